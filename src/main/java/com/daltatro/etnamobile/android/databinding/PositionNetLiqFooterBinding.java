/*
 * Binds the position_net_liq_footer layout, a LinearLayout root, to its single required text view,
 * netLiqField. The inflate overloads pass the new root to bind, which either builds the binding or
 * throws a NullPointerException that names netLiqField.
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

public final class PositionNetLiqFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView netLiqField;

  private PositionNetLiqFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView netLiqField) {
    this.rootView = rootView;
    this.netLiqField = netLiqField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositionNetLiqFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the footer root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionNetLiqFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the footer root, not the parent.
    View root = inflater.inflate(R.layout.position_net_liq_footer, parent, false);
    // parent must be non-null whenever attachToParent is true, because the root is then added to
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionNetLiqFooterBinding bind(@NonNull View rootView) {
    int id;
    // The only way to break here is a missing netLiqField, and id still holds that ID for the
    // error message.
    missingId: {
      id = R.id.netLiqField;
      TextView netLiqField = ViewBindings.findChildViewById(rootView, id);
      if (netLiqField == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new PositionNetLiqFooterBinding((LinearLayout) rootView, netLiqField);
    }
    // getResourceName renders the missing ID as package:id/entry so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
