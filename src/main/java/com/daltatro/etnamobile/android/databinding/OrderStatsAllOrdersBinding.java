/*
 * Binds a LinearLayout whose three children carry the same nested layout, wrapping each one in its
 * own OrderStatsSingleTypeBinding so callers reach the inner views through the three public
 * fields. Both inflate overloads end in bind, which builds the outer binding only after all three
 * containers are found and bound.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class OrderStatsAllOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderStatsSingleTypeBinding activeOrders;

  @NonNull
  public final OrderStatsSingleTypeBinding canceledOrders;

  @NonNull
  public final OrderStatsSingleTypeBinding filledOrders;

  private OrderStatsAllOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull OrderStatsSingleTypeBinding activeOrders,
      @NonNull OrderStatsSingleTypeBinding canceledOrders,
      @NonNull OrderStatsSingleTypeBinding filledOrders) {
    this.rootView = rootView;
    this.activeOrders = activeOrders;
    this.canceledOrders = canceledOrders;
    this.filledOrders = filledOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatsAllOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatsAllOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand so that bind gets the new root, not the parent.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.order_stats_all_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatsAllOrdersBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is set before each lookup, so the throw below names the first container that is missing.
    missingId: {
      id = R.id.activeOrders;
      View activeOrders = ViewBindings.findChildViewById(rootView, id);
      if (activeOrders == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, so any exception it throws leaves
      // this method before canceledOrders and filledOrders are looked up.
      OrderStatsSingleTypeBinding binding_activeOrders = OrderStatsSingleTypeBinding.bind(activeOrders);

      id = R.id.canceledOrders;
      View canceledOrders = ViewBindings.findChildViewById(rootView, id);
      if (canceledOrders == null) {
        break missingId;
      }
      OrderStatsSingleTypeBinding binding_canceledOrders = OrderStatsSingleTypeBinding.bind(canceledOrders);

      id = R.id.filledOrders;
      View filledOrders = ViewBindings.findChildViewById(rootView, id);
      if (filledOrders == null) {
        break missingId;
      }
      OrderStatsSingleTypeBinding binding_filledOrders = OrderStatsSingleTypeBinding.bind(filledOrders);

      // The root is cast to LinearLayout only here, after all three children are already bound, so
      // a root of another type throws ClassCastException at this point.
      return new OrderStatsAllOrdersBinding((LinearLayout) rootView, binding_activeOrders,
          binding_canceledOrders, binding_filledOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
