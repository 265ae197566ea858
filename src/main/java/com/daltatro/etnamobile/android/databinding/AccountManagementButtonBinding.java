/*
 * Binds the account_management_button layout: both inflate overloads build the view tree and
 * delegate to bind. bind finds manageAccountButton under the LinearLayout root and wraps the root
 * and the button, throwing with the button's resource name when it is absent.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class AccountManagementButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button manageAccountButton;

  private AccountManagementButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button manageAccountButton) {
    this.rootView = rootView;
    this.manageAccountButton = manageAccountButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountManagementButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountManagementButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; the parent, when given,
    // only sets layout params until the explicit addView, which needs it non-null.
    View root = inflater.inflate(R.layout.account_management_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountManagementButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.manageAccountButton;
      Button manageAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (manageAccountButton == null) {
        break missingId;
      }

      // Only reached with a non-null button; the root cast throws ClassCastException if the bound
      // view is not a LinearLayout.
      return new AccountManagementButtonBinding((LinearLayout) rootView, manageAccountButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
