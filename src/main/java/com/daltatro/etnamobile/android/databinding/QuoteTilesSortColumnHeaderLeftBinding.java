/*
 * Binds the two views of the quote_tiles_sort_column_header_left layout, a header text and an icon
 * under a RelativeLayout root. The inflate methods build the tree and call bind, which returns an
 * instance only when both views exist and otherwise throws, naming the missing id.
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

public final class QuoteTilesSortColumnHeaderLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sortHeader;

  @NonNull
  public final ImageView sortIcon;

  /**
   * Called only from bind, once sortHeader and sortIcon have both been found.
   */
  private QuoteTilesSortColumnHeaderLeftBinding(@NonNull RelativeLayout rootView,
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
  public static QuoteTilesSortColumnHeaderLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, supplies layout params for the root. attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static QuoteTilesSortColumnHeaderLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quote_tiles_sort_column_header_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * sortHeader is checked before sortIcon, so if both are absent the message names sortHeader.
   */
  @NonNull
  public static QuoteTilesSortColumnHeaderLeftBinding bind(@NonNull View rootView) {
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
      return new QuoteTilesSortColumnHeaderLeftBinding((RelativeLayout) rootView, sortHeader,
          sortIcon);
    }
    // getResourceName converts the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
