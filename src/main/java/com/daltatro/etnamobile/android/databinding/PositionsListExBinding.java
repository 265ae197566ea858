/*
 * Binds positions_list_ex, a RelativeLayout root with the emptyPositionsLabel TextView and the
 * progress ProgressBar, and exposes them as typed fields. Callers can inflate the layout through
 * either inflate overload or hand an existing tree to bind, and both paths run the same child
 * checks. The one-argument overload passes a null parent and false.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class PositionsListExBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyPositionsLabel;

  @NonNull
  public final ProgressBar progress;

  private PositionsListExBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyPositionsLabel, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.emptyPositionsLabel = emptyPositionsLabel;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositionsListExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionsListExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout parameters but
    // returns the root, not parent. The manual addView below runs only for attachToParent true and
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.positions_list_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionsListExBinding bind(@NonNull View rootView) {
    // Holds the ID of the first required child view that is missing.
    int id;
    // Checks emptyPositionsLabel before progress. If both are missing, the message names
    // emptyPositionsLabel, since the break skips the second lookup.
    missingId: {
      TextView emptyPositionsLabel = ViewBindings.findChildViewById(rootView, R.id.emptyPositionsLabel);
      if (emptyPositionsLabel == null) {
        id = R.id.emptyPositionsLabel;
        break missingId;
      }
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }
      // The cast fails with ClassCastException when the tree's root is not a RelativeLayout.
      return new PositionsListExBinding((RelativeLayout) rootView, emptyPositionsLabel, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
