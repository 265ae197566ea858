/*
 * Binds the web_info_nested_scrolling resource, whose root is a NestedWebView from the app's views
 * package. bind rejects a null root, casts it, and stores the same object as both the root and
 * webInfoPlaceHolder. No child is searched.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.views.NestedWebView;

public final class WebInfoNestedScrollingBinding implements ViewBinding {
  @NonNull
  private final NestedWebView rootView;

  /**
   * The root itself, not a child.
   */
  @NonNull
  public final NestedWebView webInfoPlaceHolder;

  private WebInfoNestedScrollingBinding(@NonNull NestedWebView rootView,
      @NonNull NestedWebView webInfoPlaceHolder) {
    this.rootView = rootView;
    this.webInfoPlaceHolder = webInfoPlaceHolder;
  }

  @Override
  @NonNull
  public NestedWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebInfoNestedScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebInfoNestedScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params. When attachToParent is true, the addView below needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.web_info_nested_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebInfoNestedScrollingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type, including a plain WebView, fails this cast with
    // ClassCastException.
    NestedWebView webInfoPlaceHolder = (NestedWebView) rootView;

    return new WebInfoNestedScrollingBinding((NestedWebView) rootView, webInfoPlaceHolder);
  }
}
