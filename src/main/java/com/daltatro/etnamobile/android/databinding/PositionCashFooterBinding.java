/*
 * Binds the position_cash_footer layout, a LinearLayout root with one required text view named
 * cash. Inflation flows through bind, which looks up cash and throws with its resource name if it
 * is absent.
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

public final class PositionCashFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cash;

  private PositionCashFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView cash) {
    this.rootView = rootView;
    this.cash = cash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositionCashFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionCashFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the footer root rather than the parent.
    View root = inflater.inflate(R.layout.position_cash_footer, parent, false);
    // parent must be non-null when attachToParent is true, since the root is added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionCashFooterBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean cash is missing, and id still holds its ID for
    // the message.
    missingId: {
      id = R.id.cash;
      TextView cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PositionCashFooterBinding((LinearLayout) rootView, cash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
