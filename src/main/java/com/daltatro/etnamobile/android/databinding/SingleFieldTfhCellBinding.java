/*
 * Binds the single_field_tfh_cell layout, a RelativeLayout root holding a LinearLayout container
 * and one TextView. inflate turns the resource into a view without attaching it, attaches it if
 * asked, and then calls bind. bind resolves both children by ID in a fixed order and fails fast on
 * the first one that is absent.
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

public final class SingleFieldTfhCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fields;

  @NonNull
  public final TextView theField;

  private SingleFieldTfhCellBinding(@NonNull RelativeLayout rootView,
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
  public static SingleFieldTfhCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleFieldTfhCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent while
    // the root itself is still returned for binding.
    View root = inflater.inflate(R.layout.single_field_tfh_cell, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleFieldTfhCellBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // fields is checked before theField, so if both IDs are absent the error names fields.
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

      // This cast requires the layout's root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new SingleFieldTfhCellBinding((RelativeLayout) rootView, fields, theField);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
