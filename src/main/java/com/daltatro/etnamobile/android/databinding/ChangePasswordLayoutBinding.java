/*
 * Binds the change password form: a LinearLayout root holding a done Button and two EditText
 * fields for the new password and its confirmation. inflate builds the tree and passes it to bind.
 * bind resolves the three children in the order doneBtn, newPassword, newPasswordConfirm and stops
 * at the first one absent. That id is carried out of the labeled block to one throw that names it.
 * No comparison of the two password fields happens here.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

/**
 * A view binding for the {@link com.daltatro.etnamobile.android.R.layout#change_password_layout} layout.
 */
public final class ChangePasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText newPasswordConfirm;

  private ChangePasswordLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button doneBtn,
      @NonNull EditText newPassword, @NonNull EditText newPasswordConfirm) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.newPassword = newPassword;
    this.newPasswordConfirm = newPasswordConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. The form is attached through addView when attachToParent
    // is true, so a null parent then fails.
    View root = inflater.inflate(R.layout.change_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Every break assigns id first, so id is definitely assigned on each path that reaches the
    // code after the block and needs no initial value.
    missingId: {
      Button doneBtn = ViewBindings.findChildViewById(rootView, R.id.doneBtn);
      if (doneBtn == null) {
        id = R.id.doneBtn;
        break missingId;
      }

      EditText newPassword = ViewBindings.findChildViewById(rootView, R.id.newPassword);
      if (newPassword == null) {
        id = R.id.newPassword;
        break missingId;
      }

      // If only this view is missing, the first two lookups succeed, id becomes
      // R.id.newPasswordConfirm and the message names that id.
      EditText newPasswordConfirm = ViewBindings.findChildViewById(rootView, R.id.newPasswordConfirm);
      if (newPasswordConfirm == null) {
        id = R.id.newPasswordConfirm;
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before any ClassCastException
      // from a root of the wrong type.
      return new ChangePasswordLayoutBinding((LinearLayout) rootView, doneBtn, newPassword,
          newPasswordConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
