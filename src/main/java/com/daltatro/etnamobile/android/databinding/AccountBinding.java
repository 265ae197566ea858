/*
 * Binds the account layout, whose RelativeLayout root holds an included list section and an
 * emptyAccountLabel TextView. Inflating runs through bind, which finds each child by id in a fixed
 * order. It wraps the list view in its own ListLayoutInactiveElementsBinding and stops at the
 * first id that is missing.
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

public final class AccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListLayoutInactiveElementsBinding accountList;

  @NonNull
  public final TextView emptyAccountLabel;

  private AccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ListLayoutInactiveElementsBinding accountList,
      @NonNull TextView emptyAccountLabel) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.emptyAccountLabel = emptyAccountLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is this layout's root; attaching happens afterwards and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup so that, on a break, it names the view that failed; if
      // accountList is absent, emptyAccountLabel is never looked up.
      id = R.id.accountList;
      View accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }
      ListLayoutInactiveElementsBinding binding_accountList = ListLayoutInactiveElementsBinding.bind(accountList);

      id = R.id.emptyAccountLabel;
      TextView emptyAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyAccountLabel == null) {
        break missingId;
      }

      return new AccountBinding((RelativeLayout) rootView, binding_accountList, emptyAccountLabel);
    }
    // getResourceName yields the package-qualified name, such as one ending in
    // id/emptyAccountLabel, so the thrown message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
