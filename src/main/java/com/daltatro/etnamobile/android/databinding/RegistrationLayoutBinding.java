/*
 * Binds the registration_layout layout: a LinearLayout root with a done Button and a formContainer
 * LinearLayout. inflate creates the tree and passes the root to bind, which finds both children by
 * ID and throws with the missing resource name if either is absent.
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

public final class RegistrationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  /**
   * formContainer is held only as a container; this binding adds no children to it.
   */
  @NonNull
  public final LinearLayout formContainer;

  private RegistrationLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton,
      @NonNull LinearLayout formContainer) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.formContainer = formContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build the root's layout params. The root is added to parent below
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.registration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // doneButton is checked before formContainer, so if both are missing the message names
    // doneButton.
    missingId: {
      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      return new RegistrationLayoutBinding((LinearLayout) rootView, doneButton, formContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
