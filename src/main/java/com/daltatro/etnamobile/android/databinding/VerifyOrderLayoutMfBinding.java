/*
 * Binds the verify_order_layout_mf resource, which must hold a LinearLayout container and three
 * TextViews with IDs legInfoText, legQuantity and legSide under a ScrollView root. inflate creates
 * the view tree and hands it to bind. bind looks the children up in a fixed order and stops at the
 * first one it cannot find. The root also serves as the scrollView field.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class VerifyOrderLayoutMfBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView legInfoText;

  @NonNull
  public final TextView legQuantity;

  @NonNull
  public final TextView legSide;

  @NonNull
  public final ScrollView scrollView;

  private VerifyOrderLayoutMfBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout container, @NonNull TextView legInfoText,
      @NonNull TextView legQuantity, @NonNull TextView legSide, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.legInfoText = legInfoText;
    this.legQuantity = legQuantity;
    this.legSide = legSide;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyOrderLayoutMfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyOrderLayoutMfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, if asked for, happens on the next
    // line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.verify_order_layout_mf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyOrderLayoutMfBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource ID.
    int id;
    // Lookups run in the order container, legInfoText, legQuantity, legSide, and id always holds
    // the ID being tried. If container is found but legInfoText is not, the break leaves id at
    // R.id.legInfoText and the later IDs are never checked.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.legInfoText;
      TextView legInfoText = ViewBindings.findChildViewById(rootView, id);
      if (legInfoText == null) {
        break missingId;
      }

      id = R.id.legQuantity;
      TextView legQuantity = ViewBindings.findChildViewById(rootView, id);
      if (legQuantity == null) {
        break missingId;
      }

      id = R.id.legSide;
      TextView legSide = ViewBindings.findChildViewById(rootView, id);
      if (legSide == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a ScrollView fails here with
      // ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      return new VerifyOrderLayoutMfBinding((ScrollView) rootView, container, legInfoText,
          legQuantity, legSide, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
