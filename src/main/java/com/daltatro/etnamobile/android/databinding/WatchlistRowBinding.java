/*
 * Binds the watchlist_row resource: a RelativeLayout root with ImageViews deleteWatchlistButton
 * and renameWatchlistButton and TextViews watchListDescr and watchListName. Both inflate overloads
 * end in bind, which stores the root as WatchlistRows and then checks the four children in that
 * order. It throws a NullPointerException for the first missing child. Callers reach the row's
 * widgets through the public final fields, which are set once in the private constructor.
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

public final class WatchlistRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root RelativeLayout itself, identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout WatchlistRows;

  @NonNull
  public final ImageView deleteWatchlistButton;

  @NonNull
  public final ImageView renameWatchlistButton;

  @NonNull
  public final TextView watchListDescr;

  @NonNull
  public final TextView watchListName;

  private WatchlistRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout WatchlistRows, @NonNull ImageView deleteWatchlistButton,
      @NonNull ImageView renameWatchlistButton, @NonNull TextView watchListDescr,
      @NonNull TextView watchListName) {
    this.rootView = rootView;
    this.WatchlistRows = WatchlistRows;
    this.deleteWatchlistButton = deleteWatchlistButton;
    this.renameWatchlistButton = renameWatchlistButton;
    this.watchListDescr = watchListDescr;
    this.watchListName = watchListName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params that fit the parent. The
    // addView below runs only when asked for and needs a non-null parent.
    View root = inflater.inflate(R.layout.watchlist_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource ID.
    RelativeLayout WatchlistRows = (RelativeLayout) rootView;

    // The root has already been cast by this point, so a root of the wrong type throws
    // ClassCastException before any missing-child error.
    int id;
    missingId: {
      id = R.id.deleteWatchlistButton;
      ImageView deleteWatchlistButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteWatchlistButton == null) {
        break missingId;
      }

      id = R.id.renameWatchlistButton;
      ImageView renameWatchlistButton = ViewBindings.findChildViewById(rootView, id);
      if (renameWatchlistButton == null) {
        break missingId;
      }

      id = R.id.watchListDescr;
      TextView watchListDescr = ViewBindings.findChildViewById(rootView, id);
      if (watchListDescr == null) {
        break missingId;
      }

      // This is the last lookup. If the three earlier children exist and watchListName does not,
      // id holds R.id.watchListName and that is the name in the message.
      id = R.id.watchListName;
      TextView watchListName = ViewBindings.findChildViewById(rootView, id);
      if (watchListName == null) {
        break missingId;
      }

      return new WatchlistRowBinding((RelativeLayout) rootView, WatchlistRows, deleteWatchlistButton, renameWatchlistButton, watchListDescr, watchListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
