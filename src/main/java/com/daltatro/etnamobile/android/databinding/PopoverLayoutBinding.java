/*
 * Maps the popover_layout tree, a LinearLayout root, to three typed children: a RelativeLayout
 * container and two LinearLayouts. inflate builds the tree and delegates to bind. bind resolves
 * the three IDs in order, building the binding only when all of them are found and otherwise
 * throwing with the name of the first missing one.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class PopoverLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout popoverContainerView;

  @NonNull
  public final LinearLayout popupHeaderTriangleBottom;

  @NonNull
  public final LinearLayout popupHeaderTriangleTop;

  private PopoverLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout popoverContainerView,
      @NonNull LinearLayout popupHeaderTriangleBottom,
      @NonNull LinearLayout popupHeaderTriangleTop) {
    this.rootView = rootView;
    this.popoverContainerView = popoverContainerView;
    this.popupHeaderTriangleBottom = popupHeaderTriangleBottom;
    this.popupHeaderTriangleTop = popupHeaderTriangleTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no container, so it carries no parent-derived layout params and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the popover's own root for bind. The parent argument
    // is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.popover_layout, parent, false);
    // Callers that pass true here must also pass a non-null parent, which receives the root
    // through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopoverLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so breaking out reports that one. For example, if
    // popupHeaderTriangleTop alone is missing, the first two lookups pass and the third break
    // names it.
    missingId: {
      id = R.id.popoverContainerView;
      RelativeLayout popoverContainerView = ViewBindings.findChildViewById(rootView, id);
      if (popoverContainerView == null) {
        break missingId;
      }

      id = R.id.popupHeaderTriangleBottom;
      LinearLayout popupHeaderTriangleBottom = ViewBindings.findChildViewById(rootView, id);
      if (popupHeaderTriangleBottom == null) {
        break missingId;
      }

      id = R.id.popupHeaderTriangleTop;
      LinearLayout popupHeaderTriangleTop = ViewBindings.findChildViewById(rootView, id);
      if (popupHeaderTriangleTop == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PopoverLayoutBinding((LinearLayout) rootView, popoverContainerView,
          popupHeaderTriangleBottom, popupHeaderTriangleTop);
    }
    // The failed ID is turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
