/*
 * Binds the verify_price_field_row resource, a RelativeLayout root that holds two TextViews with
 * IDs fieldName and fieldValue. Both inflate overloads end in bind, which finds the two children
 * and builds the binding. If a child is missing, bind throws a NullPointerException naming the
 * first ID it could not find.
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

public final class VerifyPriceFieldRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final TextView fieldValue;

  private VerifyPriceFieldRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fieldName, @NonNull TextView fieldValue) {
    this.rootView = rootView;
    this.fieldName = fieldName;
    this.fieldValue = fieldValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyPriceFieldRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyPriceFieldRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params that fit the parent.
    // The optional addView follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.verify_price_field_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyPriceFieldRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.fieldName;
      TextView fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      // This is reached only once fieldName has been found, so a failure from here reports the
      // resource name of fieldValue.
      id = R.id.fieldValue;
      TextView fieldValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldValue == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after both lookups, so a root of another type fails with
      // ClassCastException only once both children exist.
      return new VerifyPriceFieldRowBinding((RelativeLayout) rootView, fieldName, fieldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
