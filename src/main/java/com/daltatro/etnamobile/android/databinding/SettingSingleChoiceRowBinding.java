package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

/**
 * The type Setting single choice row binding.
 */
public final class SettingSingleChoiceRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * Only bind constructs this, once both views have been found.
   */
  private SettingSingleChoiceRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView settingName, @NonNull Spinner settingValue) {
    this.rootView = rootView;
    this.settingName = settingName;
    this.settingValue = settingValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate setting single choice row binding.
   *
   * @param inflater the inflater
   * @return the setting single choice row binding
   */
  @NonNull
  public static SettingSingleChoiceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate setting single choice row binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the setting single choice row binding
   */
  @NonNull
  public static SettingSingleChoiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent, which bind requires.
    View root = inflater.inflate(R.layout.setting_single_choice_row, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind setting single choice row binding.
   *
   * @param rootView the root view
   * @return the setting single choice row binding
   */
  @NonNull
  public static SettingSingleChoiceRowBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a lookup fails.
    int id;
    // Both views are required. If both are missing, settingName is reported because it is searched
    // first.
    missingId: {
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

      // The layout root must be a RelativeLayout, otherwise ClassCastException.
      return new SettingSingleChoiceRowBinding((RelativeLayout) rootView, settingName,
          settingValue);
    }
    // id is always assigned here, since this line is reached only by a break after a failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
