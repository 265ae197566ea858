/*
 * Binds the vertical_double_field_tfh_cell resource: a RelativeLayout root holding a LinearLayout
 * with ID fields and TextViews with IDs firstField and secondField. Inflation goes through bind,
 * which finds each of the three by ID in that order. The first one missing ends the search and is
 * named in a NullPointerException. Each lookup searches the root's descendants, not only its
 * direct children.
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

public final class VerticalDoubleFieldTfhCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fields;

  @NonNull
  public final TextView firstField;

  @NonNull
  public final TextView secondField;

  private VerticalDoubleFieldTfhCellBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fields, @NonNull TextView firstField, @NonNull TextView secondField) {
    this.rootView = rootView;
    this.fields = fields;
    this.firstField = firstField;
    this.secondField = secondField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalDoubleFieldTfhCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalDoubleFieldTfhCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. When attachToParent is true, the next line adds the
    // view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.vertical_double_field_tfh_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalDoubleFieldTfhCellBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.fields;
      LinearLayout fields = ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }

      // If fields is present but firstField is not, id is left at R.id.firstField and secondField
      // is never searched.
      id = R.id.firstField;
      TextView firstField = ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = R.id.secondField;
      TextView secondField = ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a wrong root type is reported only after all three
      // children have been found.
      return new VerticalDoubleFieldTfhCellBinding((RelativeLayout) rootView, fields, firstField,
          secondField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
