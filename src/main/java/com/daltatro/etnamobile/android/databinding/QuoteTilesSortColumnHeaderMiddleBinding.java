/*
 * Binds a header text and an icon under a RelativeLayout root, here taken from the
 * quote_tiles_sort_column_header_middle layout. It exposes the same field names and types as the
 * left-header binding, but its inflate methods use a different layout resource. bind returns an
 * instance only when both views exist below the root, and otherwise throws, naming the missing id.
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

public final class QuoteTilesSortColumnHeaderMiddleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sortHeader;

  @NonNull
  public final ImageView sortIcon;

  /**
   * Called only from bind, once sortHeader and sortIcon have both been found.
   */
  private QuoteTilesSortColumnHeaderMiddleBinding(@NonNull RelativeLayout rootView,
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
  public static QuoteTilesSortColumnHeaderMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, supplies layout params for the root. attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static QuoteTilesSortColumnHeaderMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quote_tiles_sort_column_header_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * sortHeader is checked before sortIcon, so if both are absent the message names sortHeader.
   */
  @NonNull
  public static QuoteTilesSortColumnHeaderMiddleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new QuoteTilesSortColumnHeaderMiddleBinding((RelativeLayout) rootView, sortHeader,
          sortIcon);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
