/*
 * Binds position_total_footer_scroll, a LinearLayout root holding the columnContainer LinearLayout
 * and a scrollablePart of type LockableHorizontalScrollView. Besides its own inflate overloads,
 * bind is also called by PositionsFooterScrollBinding.bind on the view found under
 * positionTotalFooter, so an exception raised here can surface through that caller. Lookups run
 * columnContainer first, then scrollablePart.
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
import com.daltatro.etnamobile.android.views.LockableHorizontalScrollView;

public final class PositionTotalFooterScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout columnContainer;

  /**
   * The local variable in bind has this type, so a view with this ID but of another class throws
   * ClassCastException there instead of being reported as missing.
   */
  @NonNull
  public final LockableHorizontalScrollView scrollablePart;

  private PositionTotalFooterScrollBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout columnContainer,
      @NonNull LockableHorizontalScrollView scrollablePart) {
    this.rootView = rootView;
    this.columnContainer = columnContainer;
    this.scrollablePart = scrollablePart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositionTotalFooterScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionTotalFooterScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from parent yet is itself returned because false is passed
    // here. Adding it to parent happens only when asked, and then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.position_total_footer_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionTotalFooterScrollBinding bind(@NonNull View rootView) {
    // Holds the ID of the first required child view that is missing.
    int id;
    missingId: {
      LinearLayout columnContainer = ViewBindings.findChildViewById(rootView, R.id.columnContainer);
      if (columnContainer == null) {
        id = R.id.columnContainer;
        break missingId;
      }
      LockableHorizontalScrollView scrollablePart = ViewBindings.findChildViewById(rootView, R.id.scrollablePart);
      if (scrollablePart == null) {
        id = R.id.scrollablePart;
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout, including when
      // PositionsFooterScrollBinding passes in an included footer view of another type.
      return new PositionTotalFooterScrollBinding((LinearLayout) rootView, columnContainer, scrollablePart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
