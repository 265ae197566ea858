/*
 * Binds news_web_layout, whose LinearLayout root holds one required child LinearLayout,
 * pageProgress. inflate builds the tree and hands the root to bind. bind finds that child and
 * builds the instance through the private constructor, or throws a NullPointerException naming the
 * id when the child is absent.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class NewsWebLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pageProgress;

  private NewsWebLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pageProgress) {
    this.rootView = rootView;
    this.pageProgress = pageProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so that the returned view is the layout root bind needs. A
    // true attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.news_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsWebLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pageProgress;
      LinearLayout pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new NewsWebLayoutBinding((LinearLayout) rootView, pageProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
