/*
 * Binds the trailing-type selector, a RadioGroup root holding an absolute and a percent radio
 * button. inflate hands the new root to bind, which requires both buttons and otherwise throws
 * naming the missing one; trailingType and rootView end up as the same group object.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class IncTrailingTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioGroup trailingType;

  @NonNull
  public final RadioButton typeAbsolute;

  @NonNull
  public final RadioButton typePercent;

  private IncTrailingTypeSelectorBinding(@NonNull RadioGroup rootView,
      @NonNull RadioGroup trailingType, @NonNull RadioButton typeAbsolute,
      @NonNull RadioButton typePercent) {
    this.rootView = rootView;
    this.trailingType = trailingType;
    this.typeAbsolute = typeAbsolute;
    this.typePercent = typePercent;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static IncTrailingTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncTrailingTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_trailing_type_selector, parent, false);
    // Attaching happens after inflation and only when asked; with attachToParent true, parent must
    // not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncTrailingTypeSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any lookup and without setting id, since a cast cannot report a missing view;
      // a root that is not a RadioGroup throws ClassCastException here before either button is
      // checked.
      RadioGroup trailingType = (RadioGroup) rootView;

      id = R.id.typeAbsolute;
      RadioButton typeAbsolute = ViewBindings.findChildViewById(rootView, id);
      if (typeAbsolute == null) {
        break missingId;
      }

      id = R.id.typePercent;
      RadioButton typePercent = ViewBindings.findChildViewById(rootView, id);
      if (typePercent == null) {
        break missingId;
      }

      return new IncTrailingTypeSelectorBinding((RadioGroup) rootView, trailingType, typeAbsolute,
          typePercent);
    }
    // id holds typeAbsolute or typePercent, whichever lookup broke first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
