/*
 * Binds the account_section_row layout: a LinearLayout root with a RelativeLayout container,
 * fieldName and fieldValue TextViews and a showDetails ImageView. Both inflate overloads inflate
 * unattached, optionally attach to parent, and call bind. bind looks the four views up in a fixed
 * order and returns the holder only when every one is present; otherwise it throws naming the
 * first absent id.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class AccountSectionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final TextView fieldValue;

  @NonNull
  public final ImageView showDetails;

  private AccountSectionRowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView fieldName,
      @NonNull TextView fieldValue, @NonNull ImageView showDetails) {
    this.rootView = rootView;
    this.container = container;
    this.fieldName = fieldName;
    this.fieldValue = fieldValue;
    this.showDetails = showDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this row's root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.account_section_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSectionRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned just before each lookup so the break leaves it on the failing view: with
    // container and fieldName present but fieldValue missing, the error names fieldValue and
    // showDetails is not searched.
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

      return new AccountSectionRowBinding((LinearLayout) rootView, container, fieldName,
          fieldValue, showDetails);
    }
    // The resource name is looked up through the root's Resources, giving the package-qualified id
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
