package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

/**
 * The type Setting row binding.
 */
public final class SettingRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Number value.
   */
  @NonNull
  public final TextView numberValue;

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
   * The Setting value.
   */
  @NonNull
  public final Spinner settingValue;

  /**
   * The Text value.
   */
  @NonNull
  public final TextView textValue;

  /**
   * Private so that every instance comes from bind with all five value views present.
   */
  private SettingRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView numberValue,
      @NonNull CheckBox settingCheckBoxValue, @NonNull TextView settingName,
      @NonNull Spinner settingValue, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.numberValue = numberValue;
    this.settingCheckBoxValue = settingCheckBoxValue;
    this.settingName = settingName;
    this.settingValue = settingValue;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate setting row binding.
   *
   * @param inflater the inflater
   * @return the setting row binding
   */
  @NonNull
  public static SettingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate setting row binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the setting row binding
   */
  @NonNull
  public static SettingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attaching is a separate step.
    View root = inflater.inflate(R.layout.setting_row, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind setting row binding.
   *
   * @param rootView the root view
   * @return the setting row binding
   */
  @NonNull
  public static SettingRowBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a lookup fails.
    int id;
    // All five value views are required, whichever one a row uses. Lookups stop at the first null,
    // in the order numberValue, settingCheckBoxValue, settingName, settingValue, textValue, and
    // that view is the one reported.
    missingId: {
      id = R.id.numberValue;
      TextView numberValue = ViewBindings.findChildViewById(rootView, id);
      if (numberValue == null) {
        break missingId;
      }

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

      id = R.id.settingValue;
      Spinner settingValue = ViewBindings.findChildViewById(rootView, id);
      if (settingValue == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise ClassCastException.
      return new SettingRowBinding((RelativeLayout) rootView, numberValue, settingCheckBoxValue,
          settingName, settingValue, textValue);
    }
    // id holds the first missing view's id, assigned just before its failed search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
