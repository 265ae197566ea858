/*
 * Wraps the horizontal shadow layout so callers get its root through the ViewBinding interface.
 * The root view is also the shadow view, so both fields hold one object. inflate builds the layout
 * and hands it to bind, and bind only wraps a view it is given.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatro.etnamobile.android.R;

public final class IncHorizontalShadowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View shadow;

  private IncHorizontalShadowBinding(@NonNull View rootView, @NonNull View shadow) {
    this.rootView = rootView;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncHorizontalShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncHorizontalShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can shape the layout params while the
    // call returns the inflated root, not the parent. Attaching is done by hand, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.inc_horizontal_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncHorizontalShadowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root is stored both as root and as shadow.
    return new IncHorizontalShadowBinding(rootView, rootView);
  }
}
