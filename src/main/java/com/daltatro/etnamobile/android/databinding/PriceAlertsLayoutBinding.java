/*
 * Binds price_alerts_layout, a RelativeLayout root with a RadioGroup filterAlertGroup, four
 * RadioButtons and an emptyAlertsLabel TextView. bind looks each view up from the root in the
 * order activeAlertsButton, allAlertsButton, emptyAlertsLabel, filterAlertGroup,
 * otherAlertsButton, triggeredAlertsButton. It returns a binding only when all six are present and
 * otherwise throws for the first one missing. Instances come only from bind, whether reached
 * directly or through either inflate overload.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class PriceAlertsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton activeAlertsButton;

  @NonNull
  public final RadioButton allAlertsButton;

  @NonNull
  public final TextView emptyAlertsLabel;

  /**
   * Looked up by its own ID from the root, like the four buttons; the binding itself records no
   * link between the group and the buttons.
   */
  @NonNull
  public final RadioGroup filterAlertGroup;

  @NonNull
  public final RadioButton otherAlertsButton;

  @NonNull
  public final RadioButton triggeredAlertsButton;

  /**
   * Private, so callers must go through bind, which guarantees all six arguments are non-null.
   */
  private PriceAlertsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton activeAlertsButton, @NonNull RadioButton allAlertsButton,
      @NonNull TextView emptyAlertsLabel, @NonNull RadioGroup filterAlertGroup,
      @NonNull RadioButton otherAlertsButton, @NonNull RadioButton triggeredAlertsButton) {
    this.rootView = rootView;
    this.activeAlertsButton = activeAlertsButton;
    this.allAlertsButton = allAlertsButton;
    this.emptyAlertsLabel = emptyAlertsLabel;
    this.filterAlertGroup = filterAlertGroup;
    this.otherAlertsButton = otherAlertsButton;
    this.triggeredAlertsButton = triggeredAlertsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceAlertsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceAlertsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while still using parent for its layout
    // parameters. The root is added by hand below when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.price_alerts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceAlertsLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the first required child view that is missing.
    int id;
    // Example: if both emptyAlertsLabel and otherAlertsButton are missing, the third check breaks
    // first, so the message names emptyAlertsLabel and the last three lookups never run.
    missingId: {
      RadioButton activeAlertsButton = ViewBindings.findChildViewById(rootView, R.id.activeAlertsButton);
      if (activeAlertsButton == null) {
        id = R.id.activeAlertsButton;
        break missingId;
      }
      RadioButton allAlertsButton = ViewBindings.findChildViewById(rootView, R.id.allAlertsButton);
      if (allAlertsButton == null) {
        id = R.id.allAlertsButton;
        break missingId;
      }
      TextView emptyAlertsLabel = ViewBindings.findChildViewById(rootView, R.id.emptyAlertsLabel);
      if (emptyAlertsLabel == null) {
        id = R.id.emptyAlertsLabel;
        break missingId;
      }
      // A view with this ID that is not a RadioGroup throws ClassCastException at this assignment
      // instead of reaching the missing-view path.
      RadioGroup filterAlertGroup = ViewBindings.findChildViewById(rootView, R.id.filterAlertGroup);
      if (filterAlertGroup == null) {
        id = R.id.filterAlertGroup;
        break missingId;
      }
      RadioButton otherAlertsButton = ViewBindings.findChildViewById(rootView, R.id.otherAlertsButton);
      if (otherAlertsButton == null) {
        id = R.id.otherAlertsButton;
        break missingId;
      }
      RadioButton triggeredAlertsButton = ViewBindings.findChildViewById(rootView, R.id.triggeredAlertsButton);
      if (triggeredAlertsButton == null) {
        id = R.id.triggeredAlertsButton;
        break missingId;
      }
      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PriceAlertsLayoutBinding((RelativeLayout) rootView, activeAlertsButton,
          allAlertsButton, emptyAlertsLabel, filterAlertGroup, otherAlertsButton,
          triggeredAlertsButton);
    }
    // The resource name, not the int ID, goes into the message, so a missing allAlertsButton is
    // reported by a name ending in id/allAlertsButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
