/*
 * Wraps the idea_details_activity_layout tree in an object with typed final fields for the label,
 * the fragment container and a nested toolbar binding. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor. bind looks up each child by id in a fixed
 * order. If one is absent, it throws a NullPointerException naming that id, so any binding it
 * returns has every field set.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class IdeaDetailsActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectingLabel;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BaseActivityLayoutBinding toolbar;

  private IdeaDetailsActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView connectingLabel, @NonNull FrameLayout fragmentContainer,
      @NonNull BaseActivityLayoutBinding toolbar) {
    this.rootView = rootView;
    this.connectingLabel = connectingLabel;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdeaDetailsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdeaDetailsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, which is
    // what bind needs; the parent still supplies layout parameters. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.idea_details_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdeaDetailsActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connectingLabel;
      TextView connectingLabel = ViewBindings.findChildViewById(rootView, id);
      if (connectingLabel == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped in its own binding, so its children are
      // reached through the toolbar field rather than searched from this root.
      BaseActivityLayoutBinding binding_toolbar = BaseActivityLayoutBinding.bind(toolbar);

      return new IdeaDetailsActivityLayoutBinding((RelativeLayout) rootView, connectingLabel,
          fragmentContainer, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
