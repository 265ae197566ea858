/*
 * Binds the recover_password_layout layout, which groups its controls into four LinearLayout
 * sections: user email, secret question, verification code and save password. inflate builds the
 * tree and hands the root to bind, which looks up all seventeen child views by ID and passes them,
 * with the root, to the private constructor. Every field is final and non-null once built, so code
 * holding the binding can reach any control without its own lookups or null checks.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class RecoverPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText answer;

  @NonNull
  public final Button answerSend;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView codeInfo;

  @NonNull
  public final TextView emailInfo;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final Button emailSend;

  @NonNull
  public final TextView newPassInfo;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText newPasswordConfirm;

  @NonNull
  public final TextView question;

  @NonNull
  public final Button savePass;

  /**
   * The four section fields are containers, not controls. The controls above are found anywhere
   * under the root, so the binding does not record which section holds which control.
   */
  @NonNull
  public final LinearLayout sectionSavePassword;

  @NonNull
  public final LinearLayout sectionSecretQuestion;

  @NonNull
  public final LinearLayout sectionUserEmail;

  @NonNull
  public final LinearLayout sectionVerificationCode;

  @NonNull
  public final Button verifyCode;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument in the tree. Arguments follow the alphabetical order of the fields.
   */
  private RecoverPasswordLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText answer,
      @NonNull Button answerSend, @NonNull EditText code, @NonNull TextView codeInfo,
      @NonNull TextView emailInfo, @NonNull EditText emailInput, @NonNull Button emailSend,
      @NonNull TextView newPassInfo, @NonNull EditText newPassword,
      @NonNull EditText newPasswordConfirm, @NonNull TextView question, @NonNull Button savePass,
      @NonNull LinearLayout sectionSavePassword, @NonNull LinearLayout sectionSecretQuestion,
      @NonNull LinearLayout sectionUserEmail, @NonNull LinearLayout sectionVerificationCode,
      @NonNull Button verifyCode) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerSend = answerSend;
    this.code = code;
    this.codeInfo = codeInfo;
    this.emailInfo = emailInfo;
    this.emailInput = emailInput;
    this.emailSend = emailSend;
    this.newPassInfo = newPassInfo;
    this.newPassword = newPassword;
    this.newPasswordConfirm = newPasswordConfirm;
    this.question = question;
    this.savePass = savePass;
    this.sectionSavePassword = sectionSavePassword;
    this.sectionSecretQuestion = sectionSecretQuestion;
    this.sectionUserEmail = sectionUserEmail;
    this.sectionVerificationCode = sectionVerificationCode;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoverPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoverPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from parent
    // without adding it. The add happens below only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.recover_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoverPasswordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID it is about to search for in id, then breaks out of this labelled
    // block on a miss. The code after the block reads id, so the error names the first missing
    // view in this lookup order. For example, if only verifyCode were absent, sixteen lookups
    // would succeed and the message would name verifyCode.
    missingId: {
      id = R.id.answer;
      // findChildViewById searches the root's descendants. Assigning the result to a typed local
      // casts it, so a view with the right ID but another widget type throws ClassCastException
      // instead of reaching the null check.
      EditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answerSend;
      Button answerSend = ViewBindings.findChildViewById(rootView, id);
      if (answerSend == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeInfo;
      TextView codeInfo = ViewBindings.findChildViewById(rootView, id);
      if (codeInfo == null) {
        break missingId;
      }

      id = R.id.emailInfo;
      TextView emailInfo = ViewBindings.findChildViewById(rootView, id);
      if (emailInfo == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailSend;
      Button emailSend = ViewBindings.findChildViewById(rootView, id);
      if (emailSend == null) {
        break missingId;
      }

      id = R.id.newPassInfo;
      TextView newPassInfo = ViewBindings.findChildViewById(rootView, id);
      if (newPassInfo == null) {
        break missingId;
      }

      id = R.id.newPassword;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.newPasswordConfirm;
      EditText newPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.savePass;
      Button savePass = ViewBindings.findChildViewById(rootView, id);
      if (savePass == null) {
        break missingId;
      }

      id = R.id.sectionSavePassword;
      LinearLayout sectionSavePassword = ViewBindings.findChildViewById(rootView, id);
      if (sectionSavePassword == null) {
        break missingId;
      }

      id = R.id.sectionSecretQuestion;
      LinearLayout sectionSecretQuestion = ViewBindings.findChildViewById(rootView, id);
      if (sectionSecretQuestion == null) {
        break missingId;
      }

      id = R.id.sectionUserEmail;
      LinearLayout sectionUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (sectionUserEmail == null) {
        break missingId;
      }

      id = R.id.sectionVerificationCode;
      LinearLayout sectionVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (sectionVerificationCode == null) {
        break missingId;
      }

      id = R.id.verifyCode;
      Button verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new RecoverPasswordLayoutBinding((LinearLayout) rootView, answer, answerSend, code,
          codeInfo, emailInfo, emailInput, emailSend, newPassInfo, newPassword, newPasswordConfirm,
          question, savePass, sectionSavePassword, sectionSecretQuestion, sectionUserEmail,
          sectionVerificationCode, verifyCode);
    }
    // The NullPointerException carries the resource name of the missing ID. A layout change that
    // drops or renames any of these IDs therefore fails here at bind time, rather than later when
    // the field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
