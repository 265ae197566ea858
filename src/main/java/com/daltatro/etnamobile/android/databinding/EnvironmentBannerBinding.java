/*
 * Binds the environment_banner views to typed fields: a section layout, a RecyclerView, a text
 * field, an image view, and environmentSelectorRoot, which is the LinearLayout root itself. bind
 * looks up the four children in a fixed order and stops at the first one missing, throwing with
 * its resource name. inflate parses the layout and delegates to bind.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class EnvironmentBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout anotherEnvironmentSection;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final TextView delayField;

  @NonNull
  public final LinearLayout environmentSelectorRoot;

  @NonNull
  public final ImageView expandedView;

  private EnvironmentBannerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout anotherEnvironmentSection, @NonNull RecyclerView dataList,
      @NonNull TextView delayField, @NonNull LinearLayout environmentSelectorRoot,
      @NonNull ImageView expandedView) {
    this.rootView = rootView;
    this.anotherEnvironmentSection = anotherEnvironmentSection;
    this.dataList = dataList;
    this.delayField = delayField;
    this.environmentSelectorRoot = environmentSelectorRoot;
    this.expandedView = expandedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnvironmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnvironmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters. addView below attaches the root, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.environment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnvironmentBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.anotherEnvironmentSection;
      RelativeLayout anotherEnvironmentSection = ViewBindings.findChildViewById(rootView, id);
      if (anotherEnvironmentSection == null) {
        break missingId;
      }

      id = R.id.dataList;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.delayField;
      TextView delayField = ViewBindings.findChildViewById(rootView, id);
      if (delayField == null) {
        break missingId;
      }

      // environmentSelectorRoot is the root view itself, not a lookup, so id is not updated and
      // this step cannot break. This field and getRoot return the same object.
      LinearLayout environmentSelectorRoot = (LinearLayout) rootView;

      id = R.id.expandedView;
      // expandedView is looked up last; if it is missing, id was moved from R.id.delayField to
      // R.id.expandedView just before, so the message names expandedView.
      ImageView expandedView = ViewBindings.findChildViewById(rootView, id);
      if (expandedView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout already fails at the earlier cast, before expandedView
      // is looked up.
      return new EnvironmentBannerBinding((LinearLayout) rootView, anotherEnvironmentSection,
          dataList, delayField, environmentSelectorRoot, expandedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
