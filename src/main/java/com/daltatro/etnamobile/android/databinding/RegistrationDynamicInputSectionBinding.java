/*
 * Binds the registration_dynamic_input_section layout. Its LinearLayout root has no child views
 * with IDs to hold, so bind only checks and casts the root.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatro.etnamobile.android.R;

public final class RegistrationDynamicInputSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RegistrationDynamicInputSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationDynamicInputSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationDynamicInputSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout params. The root is attached just after only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.registration_dynamic_input_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationDynamicInputSectionBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming the argument. Otherwise the cast
    // below throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RegistrationDynamicInputSectionBinding((LinearLayout) rootView);
  }
}
