/*
 * Binds the account_funding_button layout: the inflate overloads create the view tree and pass it
 * to bind. bind locates fundAccountButton beneath the LinearLayout root and returns a holder for
 * both, or throws with the button's resource name if it is missing.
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

public final class AccountFundingButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fundAccountButton;

  private AccountFundingButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button fundAccountButton) {
    this.rootView = rootView;
    this.fundAccountButton = fundAccountButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFundingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFundingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent; attaching
    // happens afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.account_funding_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFundingButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fundAccountButton;
      Button fundAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (fundAccountButton == null) {
        break missingId;
      }

      return new AccountFundingButtonBinding((LinearLayout) rootView, fundAccountButton);
    }
    // Reached only after the break above, when id still holds R.id.fundAccountButton; the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
