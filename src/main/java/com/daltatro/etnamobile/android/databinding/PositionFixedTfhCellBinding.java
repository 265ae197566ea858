/*
 * Wraps the position_fixed_tfh_cell layout, a RelativeLayout root, in five typed children: a
 * nested RelativeLayout called PositionRows, three text views and a Material ShapeableImageView.
 * Each inflate call ends in bind. bind fetches the children by ID in a fixed order and either
 * builds the binding or throws with the first missing ID's name.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PositionFixedTfhCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout PositionRows;

  @NonNull
  public final TextView positionAvgPrice;

  @NonNull
  public final TextView positionQuantity;

  @NonNull
  public final TextView positionSecurityName;

  @NonNull
  public final ShapeableImageView symbolIcon;

  private PositionFixedTfhCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout PositionRows, @NonNull TextView positionAvgPrice,
      @NonNull TextView positionQuantity, @NonNull TextView positionSecurityName,
      @NonNull ShapeableImageView symbolIcon) {
    this.rootView = rootView;
    this.PositionRows = PositionRows;
    this.positionAvgPrice = positionAvgPrice;
    this.positionQuantity = positionQuantity;
    this.positionSecurityName = positionSecurityName;
    this.symbolIcon = symbolIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositionFixedTfhCellBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the cell root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionFixedTfhCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the cell's own root instead of parent, which is what bind needs.
    // Passing parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.position_fixed_tfh_cell, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionFixedTfhCellBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break carries the failing ID to the
    // error below. For example, if positionQuantity and symbolIcon are both absent, lookups stop
    // at positionQuantity and that is the name reported.
    missingId: {
      id = R.id.PositionRows;
      RelativeLayout PositionRows = ViewBindings.findChildViewById(rootView, id);
      if (PositionRows == null) {
        break missingId;
      }

      id = R.id.positionAvgPrice;
      TextView positionAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (positionAvgPrice == null) {
        break missingId;
      }

      id = R.id.positionQuantity;
      TextView positionQuantity = ViewBindings.findChildViewById(rootView, id);
      if (positionQuantity == null) {
        break missingId;
      }

      id = R.id.positionSecurityName;
      TextView positionSecurityName = ViewBindings.findChildViewById(rootView, id);
      if (positionSecurityName == null) {
        break missingId;
      }

      id = R.id.symbolIcon;
      // The view is typed as ShapeableImageView, so the layout must declare it with that class or
      // a subclass of it.
      ShapeableImageView symbolIcon = ViewBindings.findChildViewById(rootView, id);
      if (symbolIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PositionFixedTfhCellBinding((RelativeLayout) rootView, PositionRows,
          positionAvgPrice, positionQuantity, positionSecurityName, symbolIcon);
    }
    // The numeric ID is converted to package:id/entry form to name the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
