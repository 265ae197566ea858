/*
 * Binds the views of the web_view_and_toolbar layout to typed fields. inflate loads the layout
 * without attaching it, adds it to the parent only on request, and then hands the root to bind.
 * bind looks up the web view by id and builds the binding, or throws with the missing id's
 * resource name.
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

public final class WebViewAndToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webInfoPlaceHolder;

  private WebViewAndToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webInfoPlaceHolder) {
    this.rootView = rootView;
    this.webInfoPlaceHolder = webInfoPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewAndToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewAndToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the root by hand keeps the returned root
    // as the inflated view itself. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.web_view_and_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewAndToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webInfoPlaceHolder;
      WebView webInfoPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (webInfoPlaceHolder == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws.
      return new WebViewAndToolbarBinding((LinearLayout) rootView, webInfoPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
