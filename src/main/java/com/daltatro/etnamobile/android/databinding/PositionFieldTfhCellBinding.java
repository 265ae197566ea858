/*
 * Binds the position_field_tfh_cell layout, whose root is a RelativeLayout, to a LinearLayout
 * named fields and a TextView named theField. inflate builds the cell and passes it to bind. bind
 * looks up both IDs, fields first, and throws with the name of the first one that is missing.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class PositionFieldTfhCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fields;

  @NonNull
  public final TextView theField;

  private PositionFieldTfhCellBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fields, @NonNull TextView theField) {
    this.rootView = rootView;
    this.fields = fields;
    this.theField = theField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositionFieldTfhCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the cell root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionFieldTfhCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the cell root itself, which bind expects.
    View root = inflater.inflate(R.layout.position_field_tfh_cell, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionFieldTfhCellBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a break reports the ID of the view that failed. If
    // both views are missing, the message names fields, since it is checked first.
    missingId: {
      id = R.id.fields;
      LinearLayout fields = ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }

      id = R.id.theField;
      TextView theField = ViewBindings.findChildViewById(rootView, id);
      if (theField == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new PositionFieldTfhCellBinding((RelativeLayout) rootView, fields, theField);
    }
    // The failed ID is resolved to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
