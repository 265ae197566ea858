/*
 * Binds a layout whose root is itself a TintedToolbar, with no child views looked up. Both inflate
 * overloads inflate the layout and pass the root to bind. AgreementsLayoutBinding also calls bind
 * on its included toolbar view.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.views.TintedToolbar;

/**
 * A view binding for the {@link com.daltatro.etnamobile.android.R.layout#base_activity_layout} layout.
 */
public final class BaseActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final TintedToolbar rootView;

  /**
   * Same object as rootView, exposed under the toolbar name.
   */
  @NonNull
  public final TintedToolbar toolbar;

  private BaseActivityLayoutBinding(@NonNull TintedToolbar rootView,
      @NonNull TintedToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public TintedToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_activity_layout, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityLayoutBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup runs here that would fail on a null root. The
    // message names the argument rather than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TintedToolbar.
    TintedToolbar toolbar = (TintedToolbar) rootView;

    return new BaseActivityLayoutBinding((TintedToolbar) rootView, toolbar);
  }
}
