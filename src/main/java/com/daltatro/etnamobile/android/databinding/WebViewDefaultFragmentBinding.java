/*
 * Binds the progress container, shadow view and web view of the web_view_default_fragment layout
 * to typed fields. inflate loads the layout without attaching it, adds the root to the parent only
 * on request, and then passes it to bind. bind resolves the three children in turn and returns the
 * binding, or throws as soon as the first lookup fails.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class WebViewDefaultFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pageProgress;

  @NonNull
  public final View shadow;

  @NonNull
  public final WebView webView;

  private WebViewDefaultFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pageProgress, @NonNull View shadow, @NonNull WebView webView) {
    this.rootView = rootView;
    this.pageProgress = pageProgress;
    this.shadow = shadow;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewDefaultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewDefaultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.web_view_default_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewDefaultFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after the break it still holds the id that failed
    // and the message names that view. Lookups after the first failure are not attempted.
    missingId: {
      id = R.id.pageProgress;
      LinearLayout pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws.
      return new WebViewDefaultFragmentBinding((LinearLayout) rootView, pageProgress, shadow,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
