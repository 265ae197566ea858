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
 * The type Setting text row binding.
 */
public final class SettingTextRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Setting name.
   */
  @NonNull
  public final TextView settingName;

  /**
   * The Text value.
   */
  @NonNull
  public final TextView textValue;

  /**
   * Instances come only from bind, with both views already found.
   */
  private SettingTextRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView settingName,
      @NonNull TextView textValue) {
    this.rootView = rootView;
    this.settingName = settingName;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate setting text row binding.
   *
   * @param inflater the inflater
   * @return the setting text row binding
   */
  @NonNull
  public static SettingTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate setting text row binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the setting text row binding
   */
  @NonNull
  public static SettingTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation gives bind the layout root; parent only contributes layout params.
    View root = inflater.inflate(R.layout.setting_text_row, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind setting text row binding.
   *
   * @param rootView the root view
   * @return the setting text row binding
   */
  @NonNull
  public static SettingTextRowBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a lookup fails.
    int id;
    // The block exits at the first missing view, so a layout lacking both reports settingName.
    missingId: {
      id = R.id.settingName;
      TextView settingName = ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws.
      return new SettingTextRowBinding((RelativeLayout) rootView, settingName, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
