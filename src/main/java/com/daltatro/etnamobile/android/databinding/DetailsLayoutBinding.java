/*
 * Binds the details_layout views to typed fields: a label, a fragment container and an included
 * toolbar held as its own binding. Both inflate overloads parse the layout and pass the new root
 * to bind, which finds each child by ID and builds the instance only when all of them are present.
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

public final class DetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectingLabel;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BaseActivityLayoutBinding toolbar;

  private DetailsLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static DetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // Each ID is stored before its lookup, so a break leaves id on the missing view; a layout
      // that lacks only fragmentContainer reports that name.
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
      // The included toolbar view is wrapped by BaseActivityLayoutBinding.bind, and any exception
      // it throws passes through uncaught.
      BaseActivityLayoutBinding binding_toolbar = BaseActivityLayoutBinding.bind(toolbar);

      // The root cast runs only after all lookups succeed, and it fails if the root is not a
      // RelativeLayout.
      return new DetailsLayoutBinding((RelativeLayout) rootView, connectingLabel, fragmentContainer,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
