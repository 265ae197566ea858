/*
 * Binds the registration layout: a LinearLayout root with username, email, password,
 * password-confirmation and secret-answer fields, a secret-question Spinner and a privacy-policy
 * Button. inflate builds the tree and passes its root to bind, which finds each of the seven views
 * by ID and hands them to the private constructor. Callers then read the public final fields
 * directly.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class RegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText passwordConfirmationInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final Button privacyPolicyBtn;

  @NonNull
  public final EditText secretQuestionAnswerInput;

  /**
   * Only the Spinner widget is held here; this binding does not set what it lists.
   */
  @NonNull
  public final Spinner secretQuestionSpinner;

  @NonNull
  public final EditText usernameInput;

  private RegistrationBinding(@NonNull LinearLayout rootView, @NonNull EditText emailInput,
      @NonNull EditText passwordConfirmationInput, @NonNull EditText passwordInput,
      @NonNull Button privacyPolicyBtn, @NonNull EditText secretQuestionAnswerInput,
      @NonNull Spinner secretQuestionSpinner, @NonNull EditText usernameInput) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.passwordConfirmationInput = passwordConfirmationInput;
    this.passwordInput = passwordInput;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.secretQuestionAnswerInput = secretQuestionAnswerInput;
    this.secretQuestionSpinner = secretQuestionSpinner;
    this.usernameInput = usernameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root joins parent just below when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in alphabetical field order, and id holds the ID being searched for, so a
    // break leaves id naming the first missing view. For example, a layout lacking both
    // passwordInput and usernameInput reports passwordInput.
    missingId: {
      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.passwordConfirmationInput;
      EditText passwordConfirmationInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.privacyPolicyBtn;
      Button privacyPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.secretQuestionAnswerInput;
      EditText secretQuestionAnswerInput = ViewBindings.findChildViewById(rootView, id);
      if (secretQuestionAnswerInput == null) {
        break missingId;
      }

      id = R.id.secretQuestionSpinner;
      // The typed assignment casts the found view, so an ID that matches a non-Spinner widget
      // throws ClassCastException rather than the missing-view error.
      Spinner secretQuestionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (secretQuestionSpinner == null) {
        break missingId;
      }

      id = R.id.usernameInput;
      EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      return new RegistrationBinding((LinearLayout) rootView, emailInput,
          passwordConfirmationInput, passwordInput, privacyPolicyBtn, secretQuestionAnswerInput,
          secretQuestionSpinner, usernameInput);
    }
    // Turns the failing ID into its full resource name, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
