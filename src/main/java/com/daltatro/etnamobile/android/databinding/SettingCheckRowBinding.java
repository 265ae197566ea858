package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

/**
 * The type Setting check row binding.
 */
public final class SettingCheckRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Setting check box value.
   */
  @NonNull
  public final CheckBox settingCheckBoxValue;

  /**
   * The Setting name.
   */
  @NonNull
  public final TextView settingName;

  /**
   * Only bind creates instances, passing views it has already found.
   */
  private SettingCheckRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox settingCheckBoxValue, @NonNull TextView settingName) {
    this.rootView = rootView;
    this.settingCheckBoxValue = settingCheckBoxValue;
    this.settingName = settingName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate setting check row binding.
   *
   * @param inflater the inflater
   * @return the setting check row binding
   */
  @NonNull
  public static SettingCheckRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate setting check row binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the setting check row binding
   */
  @NonNull
  public static SettingCheckRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.setting_check_row, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind setting check row binding.
   *
   * @param rootView the root view
   * @return the setting check row binding
   */
  @NonNull
  public static SettingCheckRowBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a lookup fails.
    int id;
    // Both views are required. If both are missing, the message names settingCheckBoxValue because
    // it is searched first.
    missingId: {
      id = R.id.settingCheckBoxValue;
      CheckBox settingCheckBoxValue = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckBoxValue == null) {
        break missingId;
      }

      id = R.id.settingName;
      TextView settingName = ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, otherwise ClassCastException.
      return new SettingCheckRowBinding((RelativeLayout) rootView, settingCheckBoxValue,
          settingName);
    }
    // id here is the id of the first missing view, set just before its failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
