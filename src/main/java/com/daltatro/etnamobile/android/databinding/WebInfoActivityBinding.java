/*
 * Binds the web_info_activity resource, whose root is a WebView and which needs no child lookups.
 * bind checks rootView for null, then exposes the same WebView through both getRoot and
 * webInfoPlaceHolder.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatro.etnamobile.android.R;

public final class WebInfoActivityBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webInfoPlaceHolder;

  private WebInfoActivityBinding(@NonNull WebView rootView, @NonNull WebView webInfoPlaceHolder) {
    this.rootView = rootView;
    this.webInfoPlaceHolder = webInfoPlaceHolder;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only. Attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.web_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebInfoActivityBinding bind(@NonNull View rootView) {
    // No child IDs are resolved here, so this null check is the only failure that bind reports
    // with a message. A root that is not a WebView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebView webInfoPlaceHolder = (WebView) rootView;

    return new WebInfoActivityBinding((WebView) rootView, webInfoPlaceHolder);
  }
}
