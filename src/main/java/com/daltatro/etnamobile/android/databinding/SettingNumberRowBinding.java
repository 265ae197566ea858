package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

/**
 * The type Setting number row binding.
 */
public final class SettingNumberRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Number value.
   */
  @NonNull
  public final TextView numberValue;

  /**
   * The Setting name.
   */
  @NonNull
  public final TextView settingName;

  /**
   * Only bind creates instances, after both child views were found.
   */
  private SettingNumberRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView numberValue, @NonNull TextView settingName) {
    this.rootView = rootView;
    this.numberValue = numberValue;
    this.settingName = settingName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate setting number row binding.
   *
   * @param inflater the inflater
   * @return the setting number row binding
   */
  @NonNull
  public static SettingNumberRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate setting number row binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the setting number row binding
   */
  @NonNull
  public static SettingNumberRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind expects, while parent
    // still sets layout params.
    View root = inflater.inflate(R.layout.setting_number_row, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind setting number row binding.
   *
   * @param rootView the root view
   * @return the setting number row binding
   */
  @NonNull
  public static SettingNumberRowBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a lookup fails.
    int id;
    // id is set before each search, so after a break it names the view that was not found.
    missingId: {
      id = R.id.numberValue;
      TextView numberValue = ViewBindings.findChildViewById(rootView, id);
      if (numberValue == null) {
        break missingId;
      }

      id = R.id.settingName;
      TextView settingName = ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      // Both views are required and the root must be a RelativeLayout.
      return new SettingNumberRowBinding((RelativeLayout) rootView, numberValue, settingName);
    }
    // When both views are missing, this reports numberValue, the first one searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
