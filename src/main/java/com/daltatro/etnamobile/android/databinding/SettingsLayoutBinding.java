package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

/**
 * The type Settings layout binding.
 */
public final class SettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Data list.
   */
  @NonNull
  public final ListView dataList;

  /**
   * The Empty settings label.
   */
  @NonNull
  public final TextView emptySettingsLabel;

  /**
   * The Powered by label.
   */
  @NonNull
  public final TextView poweredByLabel;

  /**
   * Private; bind supplies all three child views or throws before reaching this.
   */
  private SettingsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ListView dataList,
      @NonNull TextView emptySettingsLabel, @NonNull TextView poweredByLabel) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.emptySettingsLabel = emptySettingsLabel;
    this.poweredByLabel = poweredByLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate settings layout binding.
   *
   * @param inflater the inflater
   * @return the settings layout binding
   */
  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate settings layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the settings layout binding
   */
  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind, while parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.settings_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind settings layout binding.
   *
   * @param rootView the root view
   * @return the settings layout binding
   */
  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a lookup fails.
    int id;
    // Lookups run in the order dataList, emptySettingsLabel, poweredByLabel, and the first one not
    // found is the one reported. For example, with both labels absent, the message names
    // emptySettingsLabel.
    missingId: {
      id = R.id.dataList;
      ListView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.emptySettingsLabel;
      TextView emptySettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptySettingsLabel == null) {
        break missingId;
      }

      id = R.id.poweredByLabel;
      TextView poweredByLabel = ViewBindings.findChildViewById(rootView, id);
      if (poweredByLabel == null) {
        break missingId;
      }

      // All three children are required and the root must be a RelativeLayout, or
      // ClassCastException is thrown.
      return new SettingsLayoutBinding((RelativeLayout) rootView, dataList, emptySettingsLabel,
          poweredByLabel);
    }
    // id holds the missing view's id, set just before its failed search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
