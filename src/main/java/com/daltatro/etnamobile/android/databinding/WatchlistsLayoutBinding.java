/*
 * Binds the watchlists_layout resource, a RelativeLayout root with a FloatingActionButton whose ID
 * is AddWatchlistButton and a TextView whose ID is noDataMessage. Inflation goes through bind,
 * which finds both children, the button first. It returns the binding or throws a
 * NullPointerException naming the missing ID.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class WatchlistsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton AddWatchlistButton;

  @NonNull
  public final TextView noDataMessage;

  private WatchlistsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton AddWatchlistButton, @NonNull TextView noDataMessage) {
    this.rootView = rootView;
    this.AddWatchlistButton = AddWatchlistButton;
    this.noDataMessage = noDataMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The root is attached by the addView below when
    // asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.watchlists_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistsLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.AddWatchlistButton;
      // The lookup is generic, so a view with this ID but of another type fails with
      // ClassCastException at this assignment rather than with the missing-view error.
      FloatingActionButton AddWatchlistButton = ViewBindings.findChildViewById(rootView, id);
      if (AddWatchlistButton == null) {
        break missingId;
      }

      id = R.id.noDataMessage;
      TextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both children are found.
      return new WatchlistsLayoutBinding((RelativeLayout) rootView, AddWatchlistButton, noDataMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
