/*
 * Binds the spinner_item_size_secondary layout, whose root is one TextView. That view is returned
 * by getRoot and also stored as text1. inflate creates the view from the resource without
 * attaching it, attaches it on request, and then calls bind, which checks for null and casts.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatro.etnamobile.android.R;

public final class SpinnerItemSizeSecondaryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerItemSizeSecondaryBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemSizeSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemSizeSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the TextView root needed by bind. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.spinner_item_size_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemSizeSecondaryBinding bind(@NonNull View rootView) {
    // A null argument is rejected before the cast, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view object becomes both text1 and rootView. A root of any other type throws
    // ClassCastException.
    TextView text1 = (TextView) rootView;

    return new SpinnerItemSizeSecondaryBinding((TextView) rootView, text1);
  }
}
