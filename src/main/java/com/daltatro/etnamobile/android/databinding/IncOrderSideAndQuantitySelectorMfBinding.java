/*
 * Gives typed access to the _mf variant of the order side and quantity selector. It holds the same
 * six views as IncOrderSideAndQuantitySelectorBinding but inflates
 * inc_order_side_and_quantity_selector_mf. inflate builds that layout, may add it to a parent, and
 * passes it to bind. bind looks up the views in a fixed order and throws on the first one absent,
 * so this layout must define all six ids.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

/**
 * The fields mirror the non-_mf selector binding one for one, so code can use either binding the
 * same way through matching field names.
 */
public final class IncOrderSideAndQuantitySelectorMfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton buyOrderBtn;

  @NonNull
  public final RadioButton buyToCoverOrderBtn;

  @NonNull
  public final RadioGroup orderSideGroup;

  @NonNull
  public final EditText quantityField;

  @NonNull
  public final RadioButton sellOrderBtn;

  @NonNull
  public final RadioButton sellShortOrderBtn;

  private IncOrderSideAndQuantitySelectorMfBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton buyOrderBtn, @NonNull RadioButton buyToCoverOrderBtn,
      @NonNull RadioGroup orderSideGroup, @NonNull EditText quantityField,
      @NonNull RadioButton sellOrderBtn, @NonNull RadioButton sellShortOrderBtn) {
    this.rootView = rootView;
    this.buyOrderBtn = buyOrderBtn;
    this.buyToCoverOrderBtn = buyToCoverOrderBtn;
    this.orderSideGroup = orderSideGroup;
    this.quantityField = quantityField;
    this.sellOrderBtn = sellOrderBtn;
    this.sellShortOrderBtn = sellShortOrderBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncOrderSideAndQuantitySelectorMfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncOrderSideAndQuantitySelectorMfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root, not the parent. Manual attaching
    // afterward needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.inc_order_side_and_quantity_selector_mf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncOrderSideAndQuantitySelectorMfBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches, and breaks on null. The label's exit therefore always has id on
    // the view that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.buyOrderBtn;
      RadioButton buyOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyOrderBtn == null) {
        break missingId;
      }

      id = R.id.buyToCoverOrderBtn;
      RadioButton buyToCoverOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyToCoverOrderBtn == null) {
        break missingId;
      }

      // The radio group is searched separately from the buttons, so a layout without this id fails
      // even when all four buttons exist.
      id = R.id.orderSideGroup;
      RadioGroup orderSideGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderSideGroup == null) {
        break missingId;
      }

      id = R.id.quantityField;
      EditText quantityField = ViewBindings.findChildViewById(rootView, id);
      if (quantityField == null) {
        break missingId;
      }

      id = R.id.sellOrderBtn;
      RadioButton sellOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (sellOrderBtn == null) {
        break missingId;
      }

      id = R.id.sellShortOrderBtn;
      RadioButton sellShortOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (sellShortOrderBtn == null) {
        break missingId;
      }

      // Runs only after all six views are found. The LinearLayout cast throws if the root is of
      // another type.
      return new IncOrderSideAndQuantitySelectorMfBinding((LinearLayout) rootView, buyOrderBtn,
          buyToCoverOrderBtn, orderSideGroup, quantityField, sellOrderBtn, sellShortOrderBtn);
    }
    // Converts the failed id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
