/*
 * Binds the position_equity_footer layout, a LinearLayout root, to its one required text view,
 * totalEquity. Both inflate overloads route the inflated root into bind, which builds the binding
 * or throws a NullPointerException that names totalEquity.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class PositionEquityFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalEquity;

  private PositionEquityFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView totalEquity) {
    this.rootView = rootView;
    this.totalEquity = totalEquity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositionEquityFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionEquityFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the footer's own root, which bind then casts
    // and searches.
    View root = inflater.inflate(R.layout.position_equity_footer, parent, false);
    // An attach request needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionEquityFooterBinding bind(@NonNull View rootView) {
    int id;
    // A break here happens only when totalEquity is missing. id still holds that ID, so the
    // exception can name it.
    missingId: {
      id = R.id.totalEquity;
      TextView totalEquity = ViewBindings.findChildViewById(rootView, id);
      if (totalEquity == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or the cast throws ClassCastException.
      return new PositionEquityFooterBinding((LinearLayout) rootView, totalEquity);
    }
    // getResourceName gives the readable package:id/entry form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
