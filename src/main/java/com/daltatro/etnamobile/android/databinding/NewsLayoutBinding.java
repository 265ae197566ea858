/*
 * Binds news_layout. inflate builds the tree, and bind pulls out the empty-state label and the
 * progress bar by id before calling the private constructor. The RelativeLayout root is stored
 * twice, as rootView and as newsContainer, since newsContainer is the root itself rather than a
 * looked-up child. A missing label or progress bar stops binding with a NullPointerException that
 * names its id.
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

public final class NewsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyNewsLabel;

  @NonNull
  public final RelativeLayout newsContainer;

  @NonNull
  public final ProgressBar newsProgress;

  private NewsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyNewsLabel,
      @NonNull RelativeLayout newsContainer, @NonNull ProgressBar newsProgress) {
    this.rootView = rootView;
    this.emptyNewsLabel = emptyNewsLabel;
    this.newsContainer = newsContainer;
    this.newsProgress = newsProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout root. A true
    // attachToParent then adds that root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, break leaves the block with id still naming the view that failed, and the throw
    // below reports it.
    missingId: {
      id = R.id.emptyNewsLabel;
      TextView emptyNewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyNewsLabel == null) {
        break missingId;
      }

      // No lookup is done for newsContainer because findChildViewById searches only below rootView
      // and would never return the root. As a result, newsContainer and getRoot() are the same
      // object.
      RelativeLayout newsContainer = (RelativeLayout) rootView;

      id = R.id.newsProgress;
      ProgressBar newsProgress = ViewBindings.findChildViewById(rootView, id);
      if (newsProgress == null) {
        break missingId;
      }

      return new NewsLayoutBinding((RelativeLayout) rootView, emptyNewsLabel, newsContainer,
          newsProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
