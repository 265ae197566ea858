/*
 * Gives typed access to the views of the login_layout resource, including the login and password
 * fields, several buttons, an environment RadioGroup, and a footer included from another layout.
 * inflate builds the tree and passes its root to bind. bind finds each required view in a fixed
 * order and stops at the first one missing, throwing an exception that names it. The footer is
 * wrapped in its own IncLoginFooterBinding, so its views are reached through that nested object,
 * not through fields here.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class LoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button LoginButton;

  @NonNull
  public final EditText LoginTextbox;

  @NonNull
  public final EditText PasswordTextbox;

  @NonNull
  public final LinearLayout accountInfoBox;

  @NonNull
  public final RadioGroup environmentSelector;

  @NonNull
  public final Button forgotPasswordBtn;

  /**
   * This is the same object as rootView, typed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout loginControlsSection2;

  /**
   * A nested binding over the included footer's root view, built by IncLoginFooterBinding.bind.
   */
  @NonNull
  public final IncLoginFooterBinding loginFooterContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button registrationBtn;

  @NonNull
  public final Button tryDemoBtn;

  @NonNull
  public final TextView versionName;

  private LoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button LoginButton,
      @NonNull EditText LoginTextbox, @NonNull EditText PasswordTextbox,
      @NonNull LinearLayout accountInfoBox, @NonNull RadioGroup environmentSelector,
      @NonNull Button forgotPasswordBtn, @NonNull LinearLayout loginControlsSection2,
      @NonNull IncLoginFooterBinding loginFooterContainer, @NonNull ImageView logo,
      @NonNull Button registrationBtn, @NonNull Button tryDemoBtn,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.LoginButton = LoginButton;
    this.LoginTextbox = LoginTextbox;
    this.PasswordTextbox = PasswordTextbox;
    this.accountInfoBox = accountInfoBox;
    this.environmentSelector = environmentSelector;
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.loginControlsSection2 = loginControlsSection2;
    this.loginFooterContainer = loginFooterContainer;
    this.logo = logo;
    this.registrationBtn = registrationBtn;
    this.tryDemoBtn = tryDemoBtn;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it in the next step when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, and the first null one decides the message; for example,
      // if only PasswordTextbox is missing, id holds R.id.PasswordTextbox when the block is left,
      // and the two views already found are discarded.
      id = R.id.LoginButton;
      Button LoginButton = ViewBindings.findChildViewById(rootView, id);
      if (LoginButton == null) {
        break missingId;
      }

      id = R.id.LoginTextbox;
      EditText LoginTextbox = ViewBindings.findChildViewById(rootView, id);
      if (LoginTextbox == null) {
        break missingId;
      }

      id = R.id.PasswordTextbox;
      EditText PasswordTextbox = ViewBindings.findChildViewById(rootView, id);
      if (PasswordTextbox == null) {
        break missingId;
      }

      id = R.id.accountInfoBox;
      LinearLayout accountInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoBox == null) {
        break missingId;
      }

      id = R.id.environmentSelector;
      RadioGroup environmentSelector = ViewBindings.findChildViewById(rootView, id);
      if (environmentSelector == null) {
        break missingId;
      }

      id = R.id.forgotPasswordBtn;
      Button forgotPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBtn == null) {
        break missingId;
      }

      // The root itself carries this element, so it is taken by casting rootView instead of by
      // lookup, and id is left unchanged.
      LinearLayout loginControlsSection2 = (LinearLayout) rootView;

      id = R.id.loginFooterContainer;
      View loginFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFooterContainer == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root is found; if a view inside the footer
      // is missing, that call throws its own exception before the remaining lookups here run.
      IncLoginFooterBinding binding_loginFooterContainer = IncLoginFooterBinding.bind(loginFooterContainer);

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.registrationBtn;
      Button registrationBtn = ViewBindings.findChildViewById(rootView, id);
      if (registrationBtn == null) {
        break missingId;
      }

      id = R.id.tryDemoBtn;
      Button tryDemoBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryDemoBtn == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // rootView appears twice in the result, once as the root and once as loginControlsSection2,
      // so both fields refer to one view.
      return new LoginLayoutBinding((LinearLayout) rootView, LoginButton, LoginTextbox,
          PasswordTextbox, accountInfoBox, environmentSelector, forgotPasswordBtn,
          loginControlsSection2, binding_loginFooterContainer, logo, registrationBtn, tryDemoBtn,
          versionName);
    }
    // id still holds the value set just before the failed lookup, which is why each step assigns
    // it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
