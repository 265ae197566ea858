/*
 * Binds a LinearLayout footer to thirteen typed final fields: label and value text views for three
 * order counts, two title text views, a toggle ImageView, two inner LinearLayouts, a FrameLayout
 * and a ViewPager2. Both inflate overloads end in bind, which looks up all thirteen children and
 * constructs the binding only when every one is present. A returned instance therefore has every
 * public field set, and callers reach the views directly with no further lookups.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltatro.etnamobile.android.R;

public final class OrderStatsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same resource id as the nested container in OrderStatsAllOrdersBinding, but here the
   * view must be a TextView. Each bind searches only below its own root, so the two uses do not
   * clash.
   */
  @NonNull
  public final TextView activeOrders;

  @NonNull
  public final TextView activeOrdersValue;

  @NonNull
  public final TextView canceledOrders;

  @NonNull
  public final TextView canceledOrdersValue;

  @NonNull
  public final FrameLayout expandedView;

  @NonNull
  public final TextView filledOrders;

  @NonNull
  public final TextView filledOrdersValue;

  @NonNull
  public final LinearLayout ordersCountContainer;

  @NonNull
  public final TextView ordersSummaryTitle;

  @NonNull
  public final TextView ordersSummaryTitleExpanded;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final ImageView toggleExpandIcon;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and called only by bind. Eight parameters share the TextView type, so reordering them
   * in either place still compiles but binds labels and values to the wrong fields.
   */
  private OrderStatsFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView activeOrders,
      @NonNull TextView activeOrdersValue, @NonNull TextView canceledOrders,
      @NonNull TextView canceledOrdersValue, @NonNull FrameLayout expandedView,
      @NonNull TextView filledOrders, @NonNull TextView filledOrdersValue,
      @NonNull LinearLayout ordersCountContainer, @NonNull TextView ordersSummaryTitle,
      @NonNull TextView ordersSummaryTitleExpanded, @NonNull LinearLayout titleView,
      @NonNull ImageView toggleExpandIcon, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.activeOrders = activeOrders;
    this.activeOrdersValue = activeOrdersValue;
    this.canceledOrders = canceledOrders;
    this.canceledOrdersValue = canceledOrdersValue;
    this.expandedView = expandedView;
    this.filledOrders = filledOrders;
    this.filledOrdersValue = filledOrdersValue;
    this.ordersCountContainer = ordersCountContainer;
    this.ordersSummaryTitle = ordersSummaryTitle;
    this.ordersSummaryTitleExpanded = ordersSummaryTitleExpanded;
    this.titleView = titleView;
    this.toggleExpandIcon = toggleExpandIcon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root's layout_ attributes are not applied and the
   * caller supplies layout params when adding the footer.
   */
  @NonNull
  public static OrderStatsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and adds the view manually, so bind receives the footer root rather
   * than the parent. attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static OrderStatsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_stats_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in a fixed order. The first missing id ends the search and is the only one
   * reported.
   */
  @NonNull
  public static OrderStatsFooterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Every step sets id before its lookup, so the code after the block can name the missing view.
    // For example, if viewPager is absent, the message carries the name for R.id.viewPager.
    missingId: {
      id = R.id.activeOrders;
      TextView activeOrders = ViewBindings.findChildViewById(rootView, id);
      if (activeOrders == null) {
        break missingId;
      }

      id = R.id.activeOrdersValue;
      TextView activeOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (activeOrdersValue == null) {
        break missingId;
      }

      id = R.id.canceledOrders;
      TextView canceledOrders = ViewBindings.findChildViewById(rootView, id);
      if (canceledOrders == null) {
        break missingId;
      }

      id = R.id.canceledOrdersValue;
      TextView canceledOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (canceledOrdersValue == null) {
        break missingId;
      }

      id = R.id.expandedView;
      // The expected class comes from the assignment, so a view with this id that is not a
      // FrameLayout fails with ClassCastException rather than the missing-view error.
      FrameLayout expandedView = ViewBindings.findChildViewById(rootView, id);
      if (expandedView == null) {
        break missingId;
      }

      id = R.id.filledOrders;
      TextView filledOrders = ViewBindings.findChildViewById(rootView, id);
      if (filledOrders == null) {
        break missingId;
      }

      id = R.id.filledOrdersValue;
      TextView filledOrdersValue = ViewBindings.findChildViewById(rootView, id);
      if (filledOrdersValue == null) {
        break missingId;
      }

      id = R.id.ordersCountContainer;
      LinearLayout ordersCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersCountContainer == null) {
        break missingId;
      }

      id = R.id.ordersSummaryTitle;
      TextView ordersSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ordersSummaryTitle == null) {
        break missingId;
      }

      id = R.id.ordersSummaryTitleExpanded;
      TextView ordersSummaryTitleExpanded = ViewBindings.findChildViewById(rootView, id);
      if (ordersSummaryTitleExpanded == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toggleExpandIcon;
      ImageView toggleExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleExpandIcon == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Must be an androidx ViewPager2. Any other pager class with this id fails the cast at this
      // assignment.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a root of another
      // type throws ClassCastException here.
      return new OrderStatsFooterBinding((LinearLayout) rootView, activeOrders, activeOrdersValue,
          canceledOrders, canceledOrdersValue, expandedView, filledOrders, filledOrdersValue,
          ordersCountContainer, ordersSummaryTitle, ordersSummaryTitleExpanded, titleView,
          toggleExpandIcon, viewPager);
    }
    // Turns the failing id into its resource name for a readable message, then raises it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
