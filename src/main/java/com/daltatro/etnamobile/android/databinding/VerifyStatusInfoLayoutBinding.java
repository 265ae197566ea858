/*
 * Binds the verify_status_info_layout resource, a LinearLayout root with TextViews whose IDs are
 * PlaceOrderStatus and warnings. Each inflate overload ends in bind, which finds both children in
 * that order. It then either returns the binding or throws a NullPointerException carrying the
 * resource name of the first missing child.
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

public final class VerifyStatusInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView PlaceOrderStatus;

  @NonNull
  public final TextView warnings;

  private VerifyStatusInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView PlaceOrderStatus, @NonNull TextView warnings) {
    this.rootView = rootView;
    this.PlaceOrderStatus = PlaceOrderStatus;
    this.warnings = warnings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyStatusInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyStatusInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, but parent still shapes the root's layout
    // params. The addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.verify_status_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyStatusInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.PlaceOrderStatus;
      TextView PlaceOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (PlaceOrderStatus == null) {
        break missingId;
      }

      // This is reached only after PlaceOrderStatus has been found. If warnings is absent, id
      // still holds R.id.warnings when the block is left.
      id = R.id.warnings;
      TextView warnings = ViewBindings.findChildViewById(rootView, id);
      if (warnings == null) {
        break missingId;
      }

      return new VerifyStatusInfoLayoutBinding((LinearLayout) rootView, PlaceOrderStatus, warnings);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
