/*
 * Binds one news_row tree, giving typed access to a date text, a header text and a preview image
 * below a LinearLayout root. inflate creates the tree and passes its root to bind. bind finds the
 * three children in order and calls the private constructor, so every instance holds all three as
 * non-null. The first id that is not found is reported in a NullPointerException.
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

public final class NewsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final TextView newsHeader;

  @NonNull
  public final ImageView newsPreview;

  private NewsRowBinding(@NonNull LinearLayout rootView, @NonNull TextView newsDate,
      @NonNull TextView newsHeader, @NonNull ImageView newsPreview) {
    this.rootView = rootView;
    this.newsDate = newsDate;
    this.newsHeader = newsHeader;
    this.newsPreview = newsPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the row's own root, while a given parent only
    // supplies layout parameters. When attachToParent is true the row is added with addView, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.news_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order newsDate, newsHeader, newsPreview, and each miss breaks out with id
    // set to that view's id. If only newsPreview is absent, the first two lookups succeed and the
    // message names newsPreview.
    missingId: {
      id = R.id.newsDate;
      TextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.newsHeader;
      TextView newsHeader = ViewBindings.findChildViewById(rootView, id);
      if (newsHeader == null) {
        break missingId;
      }

      id = R.id.newsPreview;
      ImageView newsPreview = ViewBindings.findChildViewById(rootView, id);
      if (newsPreview == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new NewsRowBinding((LinearLayout) rootView, newsDate, newsHeader, newsPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
