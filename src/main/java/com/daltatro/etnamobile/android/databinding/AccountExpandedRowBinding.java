/*
 * Binds the account_expanded_row layout, a LinearLayout root with a RelativeLayout container,
 * fieldName and fieldValue TextViews, a fieldSelector Spinner and a showDetails ImageView. Both
 * inflate overloads inflate the layout unattached, optionally add it to parent, and pass it to
 * bind. bind resolves the five views in the order listed and builds the holder only when all are
 * found; otherwise it throws naming the first absent one.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class AccountExpandedRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final Spinner fieldSelector;

  @NonNull
  public final TextView fieldValue;

  @NonNull
  public final ImageView showDetails;

  private AccountExpandedRowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView fieldName,
      @NonNull Spinner fieldSelector, @NonNull TextView fieldValue, @NonNull ImageView showDetails) {
    this.rootView = rootView;
    this.container = container;
    this.fieldName = fieldName;
    this.fieldSelector = fieldSelector;
    this.fieldValue = fieldValue;
    this.showDetails = showDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountExpandedRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountExpandedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row's own root; a true attachToParent
    // therefore needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.account_expanded_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountExpandedRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks here carrying the id just assigned: if container and fieldName are
    // found but fieldSelector is not, id holds R.id.fieldSelector, and fieldValue and showDetails
    // are never searched.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fieldName;
      TextView fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.fieldSelector;
      Spinner fieldSelector = ViewBindings.findChildViewById(rootView, id);
      if (fieldSelector == null) {
        break missingId;
      }

      id = R.id.fieldValue;
      TextView fieldValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldValue == null) {
        break missingId;
      }

      id = R.id.showDetails;
      ImageView showDetails = ViewBindings.findChildViewById(rootView, id);
      if (showDetails == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; all five children are non-null by
      // this point, matching their @NonNull fields.
      return new AccountExpandedRowBinding((LinearLayout) rootView, container, fieldName,
          fieldSelector, fieldValue, showDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
