/*
 * Binds the account_switcher_header_row_2 layout, a LinearLayout root with accountStatus, arrow,
 * fieldName and fieldSelector TextViews, a RelativeLayout container and a LinearLayout
 * rightSection. Both inflate overloads end in bind, which resolves the six views in a fixed order
 * and builds the holder only if all exist. Unlike the Spinner in AccountSwitcherHeaderRowBinding,
 * fieldSelector here is a TextView.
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

public final class AccountSwitcherHeaderRow2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountStatus;

  @NonNull
  public final TextView arrow;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final TextView fieldSelector;

  @NonNull
  public final LinearLayout rightSection;

  private AccountSwitcherHeaderRow2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView accountStatus, @NonNull TextView arrow, @NonNull RelativeLayout container,
      @NonNull TextView fieldName, @NonNull TextView fieldSelector,
      @NonNull LinearLayout rightSection) {
    this.rootView = rootView;
    this.accountStatus = accountStatus;
    this.arrow = arrow;
    this.container = container;
    this.fieldName = fieldName;
    this.fieldSelector = fieldSelector;
    this.rightSection = rightSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSwitcherHeaderRow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSwitcherHeaderRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root, which bind expects;
    // attachToParent true then needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.account_switcher_header_row_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSwitcherHeaderRow2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block is left at the first null lookup with id set to that view: with accountStatus,
    // arrow and container found but fieldName missing, the message names fieldName and the last
    // two views are never searched.
    missingId: {
      id = R.id.accountStatus;
      TextView accountStatus = ViewBindings.findChildViewById(rootView, id);
      if (accountStatus == null) {
        break missingId;
      }

      id = R.id.arrow;
      TextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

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
      TextView fieldSelector = ViewBindings.findChildViewById(rootView, id);
      if (fieldSelector == null) {
        break missingId;
      }

      id = R.id.rightSection;
      // Each lookup is typed by its assignment, so a view with this id that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      LinearLayout rightSection = ViewBindings.findChildViewById(rootView, id);
      if (rightSection == null) {
        break missingId;
      }

      // Every field is non-null here, matching the @NonNull declarations; the root cast requires a
      // LinearLayout.
      return new AccountSwitcherHeaderRow2Binding((LinearLayout) rootView, accountStatus, arrow,
          container, fieldName, fieldSelector, rightSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
