/*
 * Wraps a view tree from position_qoute_tfh_cell, a RelativeLayout root with the children fields
 * and theField, in typed fields. Both inflate overloads end in bind, which finds each child once
 * and throws if one is absent, so no returned binding has an unset field. The private constructor
 * leaves bind as the only place an instance is built.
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

public final class PositionQouteTfhCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fields;

  @NonNull
  public final TextView theField;

  private PositionQouteTfhCellBinding(@NonNull RelativeLayout rootView,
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
  public static PositionQouteTfhCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionQouteTfhCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater set the root's layout parameters from parent and
    // still return the root itself. Attaching is then done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.position_qoute_tfh_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionQouteTfhCellBinding bind(@NonNull View rootView) {
    // Holds the ID of the first required child view that is missing.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, so lookups
    // stop at the first missing view and only that ID is reported.
    missingId: {
      LinearLayout fields = ViewBindings.findChildViewById(rootView, R.id.fields);
      if (fields == null) {
        id = R.id.fields;
        break missingId;
      }
      TextView theField = ViewBindings.findChildViewById(rootView, R.id.theField);
      if (theField == null) {
        id = R.id.theField;
        break missingId;
      }
      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new PositionQouteTfhCellBinding((RelativeLayout) rootView, fields, theField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
