/*
 * Wraps the environment_radio_button layout, whose root is itself a RadioButton, so the binding
 * has no child fields and getRoot returns that button. inflate parses the layout and delegates to
 * bind.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatro.etnamobile.android.R;

public final class EnvironmentRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private EnvironmentRadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static EnvironmentRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnvironmentRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.environment_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnvironmentRadioButtonBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this explicit null test, which throws with the
    // message rootView, and the cast below, which fails for a root that is not a RadioButton.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EnvironmentRadioButtonBinding((RadioButton) rootView);
  }
}
