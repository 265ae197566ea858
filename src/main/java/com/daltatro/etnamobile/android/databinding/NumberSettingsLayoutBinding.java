/*
 * Binds number_settings_layout, a FrameLayout root holding one NumberPicker with id
 * numberSettingPicker. inflate creates the tree and passes its root to bind. bind looks up the
 * picker and builds the instance through the private constructor, or throws a NullPointerException
 * naming the id when the picker is absent.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class NumberSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NumberPicker numberSettingPicker;

  private NumberSettingsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull NumberPicker numberSettingPicker) {
    this.rootView = rootView;
    this.numberSettingPicker = numberSettingPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root, then attaches only on request. Attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.number_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberSettingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.numberSettingPicker;
      // The lookup's return type is taken from this assignment, so a view with this id that is not
      // a NumberPicker fails here with ClassCastException rather than yielding null.
      NumberPicker numberSettingPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberSettingPicker == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new NumberSettingsLayoutBinding((FrameLayout) rootView, numberSettingPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
