/*
 * Binds the strategies_list layout: a RelativeLayout root holding an empty-list label and a
 * progress indicator. inflate builds the tree from the resource and passes the new root to bind.
 * bind finds both children by ID, fails on the first one absent, and then stores them with the
 * root in a new instance.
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

public final class StrategiesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyStrategiesLabel;

  @NonNull
  public final ProgressBar progressBar;

  private StrategiesListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyStrategiesLabel, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyStrategiesLabel = emptyStrategiesLabel;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrategiesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrategiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's RelativeLayout root, not parent.
    // Attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.strategies_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrategiesListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The label is looked up before the progress bar, so if both are absent the message names
    // emptyStrategiesLabel.
    missingId: {
      id = R.id.emptyStrategiesLabel;
      TextView emptyStrategiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyStrategiesLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new StrategiesListBinding((RelativeLayout) rootView, emptyStrategiesLabel,
          progressBar);
    }
    // Reached only through a break; id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
