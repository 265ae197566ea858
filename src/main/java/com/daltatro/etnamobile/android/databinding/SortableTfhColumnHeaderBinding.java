/*
 * Gives typed access to the sortable_tfh_column_header layout: a RelativeLayout root with a header
 * TextView and an icon ImageView. Both inflate overloads end in bind, so every path applies the
 * same checks. Each child must exist under the root, and the root must be a RelativeLayout.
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

public final class SortableTfhColumnHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sortHeader;

  @NonNull
  public final ImageView sortIcon;

  private SortableTfhColumnHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sortHeader, @NonNull ImageView sortIcon) {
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
  public static SortableTfhColumnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortableTfhColumnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.sortable_tfh_column_header, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortableTfhColumnHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break skips the constructor and falls through to the error path with id still set to the
    // failed lookup. For example, a missing sortIcon reaches the throw with id equal to
    // R.id.sortIcon.
    missingId: {
      id = R.id.sortHeader;
      TextView sortHeader = ViewBindings.findChildViewById(rootView, id);
      if (sortHeader == null) {
        break missingId;
      }

      id = R.id.sortIcon;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException rather than
      // reaching the constructor.
      return new SortableTfhColumnHeaderBinding((RelativeLayout) rootView, sortHeader, sortIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
