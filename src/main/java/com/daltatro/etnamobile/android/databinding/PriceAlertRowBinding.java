/*
 * Binds price_alert_row, a LinearLayout root with three TextViews: alertInfo, alertStatus and
 * alertSymbol. bind resolves them in that order and stops at the first one absent. It shares these
 * ID constants with PriceAlertRowActiveBinding, which requires two more children.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class PriceAlertRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertInfo;

  @NonNull
  public final TextView alertStatus;

  @NonNull
  public final TextView alertSymbol;

  /**
   * Reached only from bind after all three children are found, so every field is non-null.
   */
  private PriceAlertRowBinding(@NonNull LinearLayout rootView, @NonNull TextView alertInfo,
      @NonNull TextView alertStatus, @NonNull TextView alertSymbol) {
    this.rootView = rootView;
    this.alertInfo = alertInfo;
    this.alertStatus = alertStatus;
    this.alertSymbol = alertSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceAlertRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceAlertRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, but parent still supplies its layout parameters.
    // attachToParent true adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.price_alert_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceAlertRowBinding bind(@NonNull View rootView) {
    // Holds the ID of the first required child view that is missing.
    int id;
    // Example: with alertStatus missing, alertInfo is found, the second check sets id and breaks,
    // and alertSymbol is never looked up.
    missingId: {
      TextView alertInfo = ViewBindings.findChildViewById(rootView, R.id.alertInfo);
      if (alertInfo == null) {
        id = R.id.alertInfo;
        break missingId;
      }
      TextView alertStatus = ViewBindings.findChildViewById(rootView, R.id.alertStatus);
      if (alertStatus == null) {
        id = R.id.alertStatus;
        break missingId;
      }
      TextView alertSymbol = ViewBindings.findChildViewById(rootView, R.id.alertSymbol);
      if (alertSymbol == null) {
        id = R.id.alertSymbol;
        break missingId;
      }
      // A root of any class other than LinearLayout throws ClassCastException at this cast.
      return new PriceAlertRowBinding((LinearLayout) rootView, alertInfo, alertStatus, alertSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
