/*
 * Gives typed access to the views of the list_layout_inactive_elements_transactions resource: a
 * RelativeLayout root and the RecyclerView stored in dataListTransactions. Callers inflate through
 * either overload, and both end in bind, or they pass an existing tree to bind. The binding only
 * holds the references and keeps no other state.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class ListLayoutInactiveElementsTransactionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dataListTransactions;

  private ListLayoutInactiveElementsTransactionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dataListTransactions) {
    this.rootView = rootView;
    this.dataListTransactions = dataListTransactions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutInactiveElementsTransactionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutInactiveElementsTransactionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_layout_inactive_elements_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutInactiveElementsTransactionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This layout's list uses the id dataListTransactions, not dataList, so bind fails on a tree
      // built from the other list layouts.
      id = R.id.dataListTransactions;
      RecyclerView dataListTransactions = ViewBindings.findChildViewById(rootView, id);
      if (dataListTransactions == null) {
        break missingId;
      }

      return new ListLayoutInactiveElementsTransactionsBinding((RelativeLayout) rootView,
          dataListTransactions);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing list gives a
    // message ending in ":id/dataListTransactions".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
