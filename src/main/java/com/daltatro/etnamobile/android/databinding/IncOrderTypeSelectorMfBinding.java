/*
 * Binds the inc_order_type_selector_mf layout, a HorizontalScrollView root with four order-type
 * radio buttons and their radio group, to typed final fields. It follows the same shape as
 * IncOrderTypeSelectorBinding, but has no trailing-stop buttons, so bind checks five ids instead
 * of seven. Both inflate overloads lead into bind. bind either returns a binding with every field
 * filled or throws, naming the first id that is missing.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class IncOrderTypeSelectorMfBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final RadioButton LimitButton;

  @NonNull
  public final RadioButton MarketButton;

  @NonNull
  public final RadioButton StopButton;

  @NonNull
  public final RadioButton StopLimitButton;

  @NonNull
  public final RadioGroup orderTypeGroup;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been found.
   */
  private IncOrderTypeSelectorMfBinding(@NonNull HorizontalScrollView rootView,
      @NonNull RadioButton LimitButton, @NonNull RadioButton MarketButton,
      @NonNull RadioButton StopButton, @NonNull RadioButton StopLimitButton,
      @NonNull RadioGroup orderTypeGroup) {
    this.rootView = rootView;
    this.LimitButton = LimitButton;
    this.MarketButton = MarketButton;
    this.StopButton = StopButton;
    this.StopLimitButton = StopLimitButton;
    this.orderTypeGroup = orderTypeGroup;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncOrderTypeSelectorMfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncOrderTypeSelectorMfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params. Attaching happens afterwards so that bind receives
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.inc_order_type_selector_mf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncOrderTypeSelectorMfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If only orderTypeGroup is absent, the four button lookups succeed, id is left at
    // R.id.orderTypeGroup, and control drops to the throw below with that id.
    missingId: {
      id = R.id.LimitButton;
      RadioButton LimitButton = ViewBindings.findChildViewById(rootView, id);
      if (LimitButton == null) {
        break missingId;
      }

      id = R.id.MarketButton;
      RadioButton MarketButton = ViewBindings.findChildViewById(rootView, id);
      if (MarketButton == null) {
        break missingId;
      }

      id = R.id.StopButton;
      RadioButton StopButton = ViewBindings.findChildViewById(rootView, id);
      if (StopButton == null) {
        break missingId;
      }

      id = R.id.StopLimitButton;
      RadioButton StopLimitButton = ViewBindings.findChildViewById(rootView, id);
      if (StopLimitButton == null) {
        break missingId;
      }

      id = R.id.orderTypeGroup;
      RadioGroup orderTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a HorizontalScrollView; any other root type throws
      // ClassCastException here.
      return new IncOrderTypeSelectorMfBinding((HorizontalScrollView) rootView, LimitButton,
          MarketButton, StopButton, StopLimitButton, orderTypeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
