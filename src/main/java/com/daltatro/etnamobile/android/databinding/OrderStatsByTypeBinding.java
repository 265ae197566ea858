/*
 * Binds a ConstraintLayout to seventeen typed final fields: ten TextViews paired as name and value
 * under five prefixes, five ProgressWheel views, a FrameLayout and a Barrier. Both inflate
 * overloads end in bind. bind looks up every child by id and calls the private constructor only
 * when none is missing, so a returned instance never holds a null field.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.views.ProgressWheel;

public final class OrderStatsByTypeBinding implements ViewBinding {
  /**
   * Stored as ConstraintLayout so that getRoot can return that type. bind fills it by casting the
   * view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressWheel limitProgress;

  @NonNull
  public final ProgressWheel marketProgress;

  @NonNull
  public final TextView orderTypeLimitName;

  @NonNull
  public final TextView orderTypeLimitValue;

  @NonNull
  public final TextView orderTypeMarketName;

  @NonNull
  public final TextView orderTypeMarketValue;

  @NonNull
  public final TextView orderTypeOtherName;

  @NonNull
  public final TextView orderTypeOtherValue;

  @NonNull
  public final TextView orderTypeStopLimitName;

  @NonNull
  public final TextView orderTypeStopLimitValue;

  @NonNull
  public final TextView orderTypeStopName;

  @NonNull
  public final TextView orderTypeStopValue;

  /**
   * A Barrier is a ConstraintLayout helper view. It is found and held like any other child, so the
   * layout must contain it under this id.
   */
  @NonNull
  public final Barrier orderValueBarrier;

  @NonNull
  public final ProgressWheel otherProgress;

  @NonNull
  public final FrameLayout progressDisplay;

  @NonNull
  public final ProgressWheel stopLimitProgress;

  @NonNull
  public final ProgressWheel stopProgress;

  /**
   * Private and reached only from bind after every lookup has succeeded. Ten parameters share the
   * TextView type and five share ProgressWheel, so the argument order in bind must match this
   * list, or views are bound to the wrong fields without any compile error.
   */
  private OrderStatsByTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressWheel limitProgress, @NonNull ProgressWheel marketProgress,
      @NonNull TextView orderTypeLimitName, @NonNull TextView orderTypeLimitValue,
      @NonNull TextView orderTypeMarketName, @NonNull TextView orderTypeMarketValue,
      @NonNull TextView orderTypeOtherName, @NonNull TextView orderTypeOtherValue,
      @NonNull TextView orderTypeStopLimitName, @NonNull TextView orderTypeStopLimitValue,
      @NonNull TextView orderTypeStopName, @NonNull TextView orderTypeStopValue,
      @NonNull Barrier orderValueBarrier, @NonNull ProgressWheel otherProgress,
      @NonNull FrameLayout progressDisplay, @NonNull ProgressWheel stopLimitProgress,
      @NonNull ProgressWheel stopProgress) {
    this.rootView = rootView;
    this.limitProgress = limitProgress;
    this.marketProgress = marketProgress;
    this.orderTypeLimitName = orderTypeLimitName;
    this.orderTypeLimitValue = orderTypeLimitValue;
    this.orderTypeMarketName = orderTypeMarketName;
    this.orderTypeMarketValue = orderTypeMarketValue;
    this.orderTypeOtherName = orderTypeOtherName;
    this.orderTypeOtherValue = orderTypeOtherValue;
    this.orderTypeStopLimitName = orderTypeStopLimitName;
    this.orderTypeStopLimitValue = orderTypeStopLimitValue;
    this.orderTypeStopName = orderTypeStopName;
    this.orderTypeStopValue = orderTypeStopValue;
    this.orderValueBarrier = orderValueBarrier;
    this.otherProgress = otherProgress;
    this.progressDisplay = progressDisplay;
    this.stopLimitProgress = stopLimitProgress;
    this.stopProgress = stopProgress;
  }

  /**
   * Returns the ConstraintLayout root. This is the view callers add to a parent, not any inner
   * child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes do not become layout params, and the
   * caller must set them when adding the view.
   */
  @NonNull
  public static OrderStatsByTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view by hand so that bind always receives the new root, because
   * inflate with attach set to true would return the parent instead. A null parent with
   * attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static OrderStatsByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_stats_by_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first one missing. Later ids are not examined, so
   * fixing one missing view can expose the next.
   */
  @NonNull
  public static OrderStatsByTypeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is assigned before each lookup, so after a break it holds the missing view's id. For
    // example, with no stopLimitProgress child, id is R.id.stopLimitProgress at the throw.
    missingId: {
      id = R.id.limitProgress;
      // The declared type of the assignment drives the cast, so a child with this id that is not a
      // ProgressWheel throws ClassCastException instead of reaching the missing-view path.
      ProgressWheel limitProgress = ViewBindings.findChildViewById(rootView, id);
      if (limitProgress == null) {
        break missingId;
      }

      id = R.id.marketProgress;
      ProgressWheel marketProgress = ViewBindings.findChildViewById(rootView, id);
      if (marketProgress == null) {
        break missingId;
      }

      id = R.id.orderTypeLimitName;
      TextView orderTypeLimitName = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLimitName == null) {
        break missingId;
      }

      id = R.id.orderTypeLimitValue;
      TextView orderTypeLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLimitValue == null) {
        break missingId;
      }

      id = R.id.orderTypeMarketName;
      TextView orderTypeMarketName = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeMarketName == null) {
        break missingId;
      }

      id = R.id.orderTypeMarketValue;
      TextView orderTypeMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeMarketValue == null) {
        break missingId;
      }

      id = R.id.orderTypeOtherName;
      TextView orderTypeOtherName = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeOtherName == null) {
        break missingId;
      }

      id = R.id.orderTypeOtherValue;
      TextView orderTypeOtherValue = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeOtherValue == null) {
        break missingId;
      }

      id = R.id.orderTypeStopLimitName;
      TextView orderTypeStopLimitName = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeStopLimitName == null) {
        break missingId;
      }

      id = R.id.orderTypeStopLimitValue;
      TextView orderTypeStopLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeStopLimitValue == null) {
        break missingId;
      }

      id = R.id.orderTypeStopName;
      TextView orderTypeStopName = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeStopName == null) {
        break missingId;
      }

      id = R.id.orderTypeStopValue;
      TextView orderTypeStopValue = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeStopValue == null) {
        break missingId;
      }

      id = R.id.orderValueBarrier;
      // The barrier is required like the visible views, so a layout that drops it fails here even
      // when every text view and wheel is present.
      Barrier orderValueBarrier = ViewBindings.findChildViewById(rootView, id);
      if (orderValueBarrier == null) {
        break missingId;
      }

      id = R.id.otherProgress;
      ProgressWheel otherProgress = ViewBindings.findChildViewById(rootView, id);
      if (otherProgress == null) {
        break missingId;
      }

      id = R.id.progressDisplay;
      FrameLayout progressDisplay = ViewBindings.findChildViewById(rootView, id);
      if (progressDisplay == null) {
        break missingId;
      }

      id = R.id.stopLimitProgress;
      ProgressWheel stopLimitProgress = ViewBindings.findChildViewById(rootView, id);
      if (stopLimitProgress == null) {
        break missingId;
      }

      id = R.id.stopProgress;
      ProgressWheel stopProgress = ViewBindings.findChildViewById(rootView, id);
      if (stopProgress == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a ConstraintLayout
      // but has every child therefore throws ClassCastException here, not the missing-view
      // exception.
      return new OrderStatsByTypeBinding((ConstraintLayout) rootView, limitProgress, marketProgress,
          orderTypeLimitName, orderTypeLimitValue, orderTypeMarketName, orderTypeMarketValue,
          orderTypeOtherName, orderTypeOtherValue, orderTypeStopLimitName, orderTypeStopLimitValue,
          orderTypeStopName, orderTypeStopValue, orderValueBarrier, otherProgress, progressDisplay,
          stopLimitProgress, stopProgress);
    }
    // Converts the stored id to its resource name for the message. The error type is
    // NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
