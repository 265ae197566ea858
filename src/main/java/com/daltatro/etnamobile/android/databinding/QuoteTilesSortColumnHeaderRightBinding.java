/*
 * Wraps the quote_tiles_sort_column_header_right layout in a typed holder. inflate builds the view
 * tree and hands its root to bind, which finds the header text and the sort icon by ID and keeps
 * them, with the root, in final fields. Callers can inflate a fresh tree or bind one that already
 * exists, and get the same direct access either way.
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

public final class QuoteTilesSortColumnHeaderRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sortHeader;

  @NonNull
  public final ImageView sortIcon;

  private QuoteTilesSortColumnHeaderRightBinding(@NonNull RelativeLayout rootView,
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
  public static QuoteTilesSortColumnHeaderRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteTilesSortColumnHeaderRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent without adding it. The add happens by hand below only when asked, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.quote_tiles_sort_column_header_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteTilesSortColumnHeaderRightBinding bind(@NonNull View rootView) {
    int id;
    // The ID being searched for is stored in id before each lookup, and a miss breaks out of this
    // labelled block. The error therefore names the first view not found, checked header first and
    // icon second.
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

      return new QuoteTilesSortColumnHeaderRightBinding((RelativeLayout) rootView, sortHeader,
          sortIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
