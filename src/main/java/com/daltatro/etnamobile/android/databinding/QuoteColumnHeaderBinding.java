/*
 * Binds quote_column_header, a RelativeLayout root with a sortHeader TextView and a sortIcon
 * ImageView. The inflate overloads and bind share one path: inflate without attaching, optionally
 * add to the parent, then look up both children in order. A missing child ends in a
 * NullPointerException that carries its resource name.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class QuoteColumnHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sortHeader;

  @NonNull
  public final ImageView sortIcon;

  private QuoteColumnHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView sortHeader,
      @NonNull ImageView sortIcon) {
    this.rootView = rootView;
    this.sortHeader = sortHeader;
    this.sortIcon = sortIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteColumnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteColumnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the root receives layout parameters from parent but is not attached, so the root
    // itself is returned. addView below handles attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.quote_column_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteColumnHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the first required child view that is missing.
    int id;
    // sortHeader is checked first, so when both views are missing the message names sortHeader
    // alone.
    missingId: {
      TextView sortHeader = ViewBindings.findChildViewById(rootView, R.id.sortHeader);
      if (sortHeader == null) {
        id = R.id.sortHeader;
        break missingId;
      }
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, R.id.sortIcon);
      if (sortIcon == null) {
        id = R.id.sortIcon;
        break missingId;
      }
      // Throws ClassCastException when the root is not a RelativeLayout.
      return new QuoteColumnHeaderBinding((RelativeLayout) rootView, sortHeader, sortIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
