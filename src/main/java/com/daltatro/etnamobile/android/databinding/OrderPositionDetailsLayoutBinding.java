/*
 * Binds the order_position_details_layout resource. It exposes its LinearLayout root twice, as
 * getRoot() and as detailsScreenRoot, plus one RecyclerView found by id. inflate builds the tree
 * and passes its root to bind, which throws if the RecyclerView is absent.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class OrderPositionDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailsScreenRoot;

  @NonNull
  public final RecyclerView legsList;

  private OrderPositionDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsScreenRoot, @NonNull RecyclerView legsList) {
    this.rootView = rootView;
    this.detailsScreenRoot = detailsScreenRoot;
    this.legsList = legsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPositionDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent, so the root's declared layout parameters are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPositionDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root, not parent.
    View root = inflater.inflate(R.layout.order_position_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPositionDetailsLayoutBinding bind(@NonNull View rootView) {
    // findChildViewById searches only the root's descendants, so the root's own id could not be
    // found that way. The root itself is cast and used instead. detailsScreenRoot and getRoot()
    // therefore return the same object, and a root that is not a LinearLayout throws
    // ClassCastException before any lookup.
    LinearLayout detailsScreenRoot = (LinearLayout) rootView;

    int id;
    missingId: {
      // legsList is the only view looked up. If it is absent, or present but not a RecyclerView,
      // bind fails.
      id = R.id.legsList;
      RecyclerView legsList = ViewBindings.findChildViewById(rootView, id);
      if (legsList == null) {
        break missingId;
      }

      return new OrderPositionDetailsLayoutBinding((LinearLayout) rootView, detailsScreenRoot,
          legsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
