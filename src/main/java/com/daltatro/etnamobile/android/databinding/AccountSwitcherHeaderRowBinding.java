/*
 * Binds the account_switcher_header_row layout, a LinearLayout root holding a RelativeLayout
 * container, a fieldName TextView and a fieldSelector Spinner. The inflate overloads inflate
 * unattached, optionally add the root to parent, and pass it to bind. bind resolves the three
 * views in order and throws naming the first one not found.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class AccountSwitcherHeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final Spinner fieldSelector;

  private AccountSwitcherHeaderRowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView fieldName,
      @NonNull Spinner fieldSelector) {
    this.rootView = rootView;
    this.container = container;
    this.fieldName = fieldName;
    this.fieldSelector = fieldSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSwitcherHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSwitcherHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view; the later addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.account_switcher_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSwitcherHeaderRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each break carries the id assigned just before the failed lookup, so a missing fieldName
    // reports fieldName even though container was found, and fieldSelector is skipped.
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
      // The found view is assigned as a Spinner; a view with this id of another class fails with
      // ClassCastException, not the missing-view error.
      Spinner fieldSelector = ViewBindings.findChildViewById(rootView, id);
      if (fieldSelector == null) {
        break missingId;
      }

      return new AccountSwitcherHeaderRowBinding((LinearLayout) rootView, container, fieldName,
          fieldSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
