/*
 * Binds the agreements screen: a RelativeLayout root holding a connecting label, a FrameLayout
 * fragment container and an included toolbar layout. bind checks the three children in that order.
 * It jumps out of the labeled block with the first absent id, so one throw reports it. The toolbar
 * view is not kept as a raw View. It is wrapped in a nested BaseActivityLayoutBinding, so callers
 * reach the TintedToolbar through toolbar.toolbar or toolbar.getRoot().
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

/**
 * A view binding for the {@link com.daltatro.etnamobile.android.R.layout#agreements_layout} layout.
 */
public final class AgreementsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectingLabel;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Nested binding whose root is the view found under R.id.toolbar.
   */
  @NonNull
  public final BaseActivityLayoutBinding toolbar;

  private AgreementsLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static AgreementsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation. Attaching happens through addView and only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.agreements_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementsLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      TextView connectingLabel = ViewBindings.findChildViewById(rootView, R.id.connectingLabel);
      if (connectingLabel == null) {
        id = R.id.connectingLabel;
        break missingId;
      }

      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
      if (fragmentContainer == null) {
        id = R.id.fragmentContainer;
        break missingId;
      }

      // Fetched as a plain View because it is the root of an included layout. Its concrete type is
      // checked only by the nested bind below.
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // The nested bind casts this view to TintedToolbar. If the toolbar id is on any other view
      // type, this throws ClassCastException instead of the missing-view error.
      BaseActivityLayoutBinding binding_toolbar = BaseActivityLayoutBinding.bind(toolbar);

      return new AgreementsLayoutBinding((RelativeLayout) rootView, connectingLabel,
          fragmentContainer, binding_toolbar);
    }
    // Only reached through a break. getResourceName turns the saved int id into a readable name,
    // such as the name of fragmentContainer when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
