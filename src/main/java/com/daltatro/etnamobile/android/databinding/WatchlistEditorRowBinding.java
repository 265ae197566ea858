/*
 * Binds the watchlist_editor_row resource, a LinearLayout root with an ImageView
 * deleteSymbolButton and TextViews symbolDescription and symbolName. Inflation ends in bind, which
 * takes the root as the WatchlistRows field and then looks up the three children in order. It
 * throws a NullPointerException naming the first child that is missing.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class WatchlistEditorRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root LinearLayout, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout WatchlistRows;

  @NonNull
  public final ImageView deleteSymbolButton;

  @NonNull
  public final TextView symbolDescription;

  @NonNull
  public final TextView symbolName;

  private WatchlistEditorRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WatchlistRows, @NonNull ImageView deleteSymbolButton,
      @NonNull TextView symbolDescription, @NonNull TextView symbolName) {
    this.rootView = rootView;
    this.WatchlistRows = WatchlistRows;
    this.deleteSymbolButton = deleteSymbolButton;
    this.symbolDescription = symbolDescription;
    this.symbolName = symbolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistEditorRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistEditorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and attaching waits for the addView below. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.watchlist_editor_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistEditorRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource ID.
    LinearLayout WatchlistRows = (LinearLayout) rootView;

    // The WatchlistRows cast above runs before any lookup. A root that is not a LinearLayout
    // therefore throws ClassCastException before any missing children are checked.
    int id;
    missingId: {
      // The order matters for the error: deleteSymbolButton, then symbolDescription, then
      // symbolName. With the button present and symbolDescription absent, the message names
      // symbolDescription and symbolName is not checked.
      id = R.id.deleteSymbolButton;
      ImageView deleteSymbolButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteSymbolButton == null) {
        break missingId;
      }

      id = R.id.symbolDescription;
      TextView symbolDescription = ViewBindings.findChildViewById(rootView, id);
      if (symbolDescription == null) {
        break missingId;
      }

      id = R.id.symbolName;
      TextView symbolName = ViewBindings.findChildViewById(rootView, id);
      if (symbolName == null) {
        break missingId;
      }

      return new WatchlistEditorRowBinding((LinearLayout) rootView, WatchlistRows, deleteSymbolButton, symbolDescription, symbolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
