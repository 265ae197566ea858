package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatro.etnamobile.android.R;

/**
 * The type Setting section row binding.
 */
public final class SettingSectionRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds only the root; no child views are looked up.
   */
  private SettingSectionRowBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflate setting section row binding.
   *
   * @param inflater the inflater
   * @return the setting section row binding
   */
  @NonNull
  public static SettingSectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate setting section row binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the setting section row binding
   */
  @NonNull
  public static SettingSectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the root TextView itself.
    View root = inflater.inflate(R.layout.setting_section_row, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind setting section row binding.
   *
   * @param rootView the root view
   * @return the setting section row binding
   */
  @NonNull
  public static SettingSectionRowBinding bind(@NonNull View rootView) {
    // A cast of null does not throw, so a null root is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TextView, otherwise ClassCastException.
    return new SettingSectionRowBinding((TextView) rootView);
  }
}
