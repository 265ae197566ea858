/*
 * Gives typed access to the views of the main_tab_web_layout resource: a LinearLayout root, an
 * included layout wrapped as WebInfoNestedScrollingBinding, and a LinearLayout stored in
 * pageProgress. inflate builds the tree and always finishes in bind. bind resolves the include
 * first, then the progress container, and throws on the first one missing.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class MainTabWebLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding whose own fields reach the views inside the included layout.
   */
  @NonNull
  public final WebInfoNestedScrollingBinding incWebView;

  @NonNull
  public final LinearLayout pageProgress;

  private MainTabWebLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WebInfoNestedScrollingBinding incWebView, @NonNull LinearLayout pageProgress) {
    this.rootView = rootView;
    this.incWebView = incWebView;
    this.pageProgress = pageProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is attached separately, and only when
    // requested.
    View root = inflater.inflate(R.layout.main_tab_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabWebLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.inc_web_view;
      View incWebView = ViewBindings.findChildViewById(rootView, id);
      if (incWebView == null) {
        break missingId;
      }
      // Runs before pageProgress is looked up, so a missing view inside the include is reported by
      // WebInfoNestedScrollingBinding.bind, not by the message below.
      WebInfoNestedScrollingBinding binding_incWebView = WebInfoNestedScrollingBinding.bind(incWebView);

      id = R.id.pageProgress;
      LinearLayout pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the nested binding, not the raw include view, is what
      // gets stored.
      return new MainTabWebLayoutBinding((LinearLayout) rootView, binding_incWebView, pageProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
