/*
 * Binds a layout that exposes only its RelativeLayout root, with no child views to check. inflate
 * creates the tree and passes it to bind, which only rejects null and casts.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatro.etnamobile.android.R;

/**
 * A view binding for the {@link com.daltatro.etnamobile.android.R.layout#base_tfh_column_editor_layout} layout.
 */
public final class BaseTfhColumnEditorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private BaseTfhColumnEditorLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTfhColumnEditorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTfhColumnEditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout params. It is added by hand afterwards,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.base_tfh_column_editor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTfhColumnEditorLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check. A null root fails with the argument name, and
    // a root that is not a RelativeLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseTfhColumnEditorLayoutBinding((RelativeLayout) rootView);
  }
}
