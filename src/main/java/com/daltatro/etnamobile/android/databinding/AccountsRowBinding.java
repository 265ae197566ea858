/*
 * Binds one account list row: a RelativeLayout root with an account name TextView and an edit
 * ImageView beneath it. inflate creates the row and passes it to bind. bind looks up each required
 * child in a fixed order. When one is absent, it leaves the labeled block with that id, so a
 * single throw at the end reports it. accountRow is not looked up at all: it is the root itself,
 * so accountRow and getRoot() return the same object.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

/**
 * A view binding for the {@link com.daltatro.etnamobile.android.R.layout#accounts_row} layout.
 */
public final class AccountsRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final RelativeLayout accountRow;

  @NonNull
  public final ImageView editAccountButton;

  private AccountsRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountName,
      @NonNull RelativeLayout accountRow, @NonNull ImageView editAccountButton) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountRow = accountRow;
    this.editAccountButton = editAccountButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. The row is attached by addView
    // afterwards, and only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.accounts_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsRowBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Reaching the end of this block means a lookup failed, because the successful path returns
    // from inside it.
    missingId: {
      TextView accountName = ViewBindings.findChildViewById(rootView, R.id.accountName);
      if (accountName == null) {
        id = R.id.accountName;
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a RelativeLayout throws
      // ClassCastException here, before the edit button is checked.
      RelativeLayout accountRow = (RelativeLayout) rootView;

      ImageView editAccountButton = ViewBindings.findChildViewById(rootView, R.id.editAccountButton);
      if (editAccountButton == null) {
        id = R.id.editAccountButton;
        break missingId;
      }

      return new AccountsRowBinding((RelativeLayout) rootView, accountName, accountRow,
          editAccountButton);
    }
    // For example, if editAccountButton is absent, id holds R.id.editAccountButton and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
