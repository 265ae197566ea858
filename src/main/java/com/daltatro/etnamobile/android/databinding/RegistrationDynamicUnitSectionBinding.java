/*
 * Binds the registration_dynamic_unit_section layout. Its only held view is the LinearLayout root,
 * so bind makes no ID lookups and just checks and casts that root.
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

public final class RegistrationDynamicUnitSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RegistrationDynamicUnitSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationDynamicUnitSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationDynamicUnitSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens on the next lines and
    // only when requested, and it then requires a non-null parent.
    View root = inflater.inflate(R.layout.registration_dynamic_unit_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationDynamicUnitSectionBinding bind(@NonNull View rootView) {
    // The explicit null check yields a NullPointerException naming rootView. A non-null root of
    // another type instead fails at the LinearLayout cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RegistrationDynamicUnitSectionBinding((LinearLayout) rootView);
  }
}
