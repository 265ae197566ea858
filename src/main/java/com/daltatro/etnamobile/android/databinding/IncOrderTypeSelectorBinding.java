/*
 * Wraps the inc_order_type_selector layout, whose root is a HorizontalScrollView, in an object
 * with typed references to six radio buttons and the radio group that holds them. Callers either
 * inflate the layout through one of the inflate overloads, both of which end in bind, or pass an
 * already inflated view straight to bind. bind looks up each child by id in a fixed order. It
 * builds the binding only when every lookup succeeds, and otherwise throws an exception that names
 * the first id it could not find. Every field is final and set once, so a binding stays tied to
 * the view tree it was built from.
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

public final class IncOrderTypeSelectorBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as HorizontalScrollView
   * rather than as a plain View.
   */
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
  public final RadioButton TrailingStopButton;

  @NonNull
  public final RadioButton TrailingStopLimitButton;

  @NonNull
  public final RadioGroup orderTypeGroup;

  /**
   * Private, so instances come only from bind, and by then all seven lookups have returned a
   * non-null view.
   */
  private IncOrderTypeSelectorBinding(@NonNull HorizontalScrollView rootView,
      @NonNull RadioButton LimitButton, @NonNull RadioButton MarketButton,
      @NonNull RadioButton StopButton, @NonNull RadioButton StopLimitButton,
      @NonNull RadioButton TrailingStopButton, @NonNull RadioButton TrailingStopLimitButton,
      @NonNull RadioGroup orderTypeGroup) {
    this.rootView = rootView;
    this.LimitButton = LimitButton;
    this.MarketButton = MarketButton;
    this.StopButton = StopButton;
    this.StopLimitButton = StopLimitButton;
    this.TrailingStopButton = TrailingStopButton;
    this.TrailingStopLimitButton = TrailingStopLimitButton;
    this.orderTypeGroup = orderTypeGroup;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncOrderTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncOrderTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when a parent is given, so the parent only supplies
    // layout params. Attaching is done separately below, because inflate with attach true would
    // return the parent and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.inc_order_type_selector, parent, false);
    // When attachToParent is true the parent is dereferenced without a check, so a null parent
    // here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncOrderTypeSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that failed. For
    // example, if StopButton is absent, LimitButton and MarketButton are found, id is left at
    // R.id.StopButton, and the message below names it.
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

      id = R.id.TrailingStopButton;
      RadioButton TrailingStopButton = ViewBindings.findChildViewById(rootView, id);
      if (TrailingStopButton == null) {
        break missingId;
      }

      id = R.id.TrailingStopLimitButton;
      RadioButton TrailingStopLimitButton = ViewBindings.findChildViewById(rootView, id);
      if (TrailingStopLimitButton == null) {
        break missingId;
      }

      id = R.id.orderTypeGroup;
      RadioGroup orderTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeGroup == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast assumes the layout root is a
      // HorizontalScrollView and throws ClassCastException for any other root type.
      return new IncOrderTypeSelectorBinding((HorizontalScrollView) rootView, LimitButton,
          MarketButton, StopButton, StopLimitButton, TrailingStopButton, TrailingStopLimitButton,
          orderTypeGroup);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the id as named in the layout rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
