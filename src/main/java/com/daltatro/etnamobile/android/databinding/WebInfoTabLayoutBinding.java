/*
 * Binds the web_info_tab_layout resource, a LinearLayout root with a LinearLayout child whose ID
 * is pageProgress. Each inflate overload ends in bind, which finds that child or throws a
 * NullPointerException carrying its resource name.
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

public final class WebInfoTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is found among the root's descendants by ID, so it is distinct from rootView.
   */
  @NonNull
  public final LinearLayout pageProgress;

  private WebInfoTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pageProgress) {
    this.rootView = rootView;
    this.pageProgress = pageProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebInfoTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebInfoTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params, and attaching is done below. That step needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.web_info_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebInfoTabLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource ID.
    int id;
    missingId: {
      // pageProgress is the only required child, so every missing-view error from bind names it.
      id = R.id.pageProgress;
      LinearLayout pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast after the child has been found.
      return new WebInfoTabLayoutBinding((LinearLayout) rootView, pageProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
