/*
 * Binds the verify_order_layout resource: it inflates the layout, checks that a LinearLayout child
 * with ID container exists, and exposes that child and the root ScrollView as final fields. Both
 * inflate overloads end in bind, so every binding, however it is created, goes through the same
 * lookup. A missing child shows up as a NullPointerException that names the resource.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class VerifyOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final ScrollView scrollView;

  private VerifyOrderLayoutBinding(@NonNull ScrollView rootView, @NonNull LinearLayout container,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false delays attaching.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.verify_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyOrderLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      ScrollView scrollView = (ScrollView) rootView;

      return new VerifyOrderLayoutBinding((ScrollView) rootView, container, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
