/*
 * Binds positions_footer_scroll, whose RelativeLayout root holds an expandedView image, an
 * included footer bound as a nested PositionTotalFooterScrollBinding, and a LinearLayout
 * positionsFooterExpandableSection. bind checks them in that order, and the nested bind runs
 * before the expandable section is looked up. So a missing columnContainer or scrollablePart
 * inside the footer is reported ahead of a missing section. positionsFooter is not searched for,
 * because it is the root view itself.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class PositionsFooterScrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView expandedView;

  /**
   * Holds the nested binding rather than the included view; its getRoot() returns the LinearLayout
   * found under positionTotalFooter.
   */
  @NonNull
  public final PositionTotalFooterScrollBinding positionTotalFooter;

  /**
   * Same object as getRoot(), taken from the root by a cast instead of an ID lookup.
   */
  @NonNull
  public final RelativeLayout positionsFooter;

  @NonNull
  public final LinearLayout positionsFooterExpandableSection;

  private PositionsFooterScrollBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expandedView,
      @NonNull PositionTotalFooterScrollBinding positionTotalFooter,
      @NonNull RelativeLayout positionsFooter,
      @NonNull LinearLayout positionsFooterExpandableSection) {
    this.rootView = rootView;
    this.expandedView = expandedView;
    this.positionTotalFooter = positionTotalFooter;
    this.positionsFooter = positionsFooter;
    this.positionsFooterExpandableSection = positionsFooterExpandableSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositionsFooterScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionsFooterScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.positions_footer_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionsFooterScrollBinding bind(@NonNull View rootView) {
    // Holds the ID of the first required child view that is missing.
    int id;
    missingId: {
      ImageView expandedView = ViewBindings.findChildViewById(rootView, R.id.expandedView);
      if (expandedView == null) {
        id = R.id.expandedView;
        break missingId;
      }
      // Kept as a plain View because only the nested bind needs its concrete type. That bind casts
      // it to LinearLayout and throws ClassCastException if the included root is another class.
      View positionTotalFooter = ViewBindings.findChildViewById(rootView, R.id.positionTotalFooter);
      if (positionTotalFooter == null) {
        id = R.id.positionTotalFooter;
        break missingId;
      }
      // A missing child inside the included layout throws the nested binding's own
      // NullPointerException here, leaving this method before positionsFooterExpandableSection is
      // checked.
      PositionTotalFooterScrollBinding binding_positionTotalFooter = PositionTotalFooterScrollBinding.bind(positionTotalFooter);
      // The root itself fills this field, so it needs neither a lookup nor a null check.
      RelativeLayout positionsFooter = (RelativeLayout) rootView;
      LinearLayout positionsFooterExpandableSection = ViewBindings.findChildViewById(rootView, R.id.positionsFooterExpandableSection);
      if (positionsFooterExpandableSection == null) {
        id = R.id.positionsFooterExpandableSection;
        break missingId;
      }
      return new PositionsFooterScrollBinding((RelativeLayout) rootView, expandedView,
          binding_positionTotalFooter, positionsFooter, positionsFooterExpandableSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
