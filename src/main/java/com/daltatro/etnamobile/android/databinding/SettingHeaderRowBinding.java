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
 * The type Setting header row binding.
 */
public final class SettingHeaderRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Only the root is held; this layout has no child views to look up.
   */
  private SettingHeaderRowBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflate setting header row binding.
   *
   * @param inflater the inflater
   * @return the setting header row binding
   */
  @NonNull
  public static SettingHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate setting header row binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the setting header row binding
   */
  @NonNull
  public static SettingHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the root TextView, not parent.
    View root = inflater.inflate(R.layout.setting_header_row, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind setting header row binding.
   *
   * @param rootView the root view
   * @return the setting header row binding
   */
  @NonNull
  public static SettingHeaderRowBinding bind(@NonNull View rootView) {
    // A null root would pass through the cast below unnoticed, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TextView, otherwise ClassCastException.
    return new SettingHeaderRowBinding((TextView) rootView);
  }
}
