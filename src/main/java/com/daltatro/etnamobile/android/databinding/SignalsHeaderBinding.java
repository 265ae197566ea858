/*
 * Wraps the LinearLayout root of the signals_header layout, which has no children bound by ID, so
 * the binding exposes only getRoot. inflate builds the view from the resource and passes it to
 * bind.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatro.etnamobile.android.R;

public final class SignalsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SignalsHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root itself, not parent; attaching
    // happens afterwards only when asked.
    View root = inflater.inflate(R.layout.signals_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalsHeaderBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so null is rejected explicitly,
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view passed in must itself be a LinearLayout, or the cast throws ClassCastException.
    return new SignalsHeaderBinding((LinearLayout) rootView);
  }
}
