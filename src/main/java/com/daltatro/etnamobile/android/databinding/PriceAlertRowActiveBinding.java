/*
 * Binds price_alert_row_active, a LinearLayout root with five TextViews: alertDate, alertInfo,
 * alertQuoteField, alertStatus and alertSymbol. PriceAlertRowBinding looks up alertInfo,
 * alertStatus and alertSymbol by the same ID constants, but only this binding also requires
 * alertDate and alertQuoteField. bind checks the children in the order of its fields and builds
 * the instance only when all five are found.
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

public final class PriceAlertRowActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertDate;

  @NonNull
  public final TextView alertInfo;

  @NonNull
  public final TextView alertQuoteField;

  @NonNull
  public final TextView alertStatus;

  @NonNull
  public final TextView alertSymbol;

  /**
   * Only bind calls this, once all five lookups have returned views.
   */
  private PriceAlertRowActiveBinding(@NonNull LinearLayout rootView, @NonNull TextView alertDate,
      @NonNull TextView alertInfo, @NonNull TextView alertQuoteField,
      @NonNull TextView alertStatus, @NonNull TextView alertSymbol) {
    this.rootView = rootView;
    this.alertDate = alertDate;
    this.alertInfo = alertInfo;
    this.alertQuoteField = alertQuoteField;
    this.alertStatus = alertStatus;
    this.alertSymbol = alertSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceAlertRowActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceAlertRowActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but false, the inflater sizes the root by parent's layout parameters and hands
    // back the root. When attachToParent is true, the root is added to parent below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.price_alert_row_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceAlertRowActiveBinding bind(@NonNull View rootView) {
    // Holds the ID of the first required child view that is missing.
    int id;
    // Example: if alertQuoteField and alertSymbol are both absent, the break after alertQuoteField
    // skips the last two lookups, and the message names alertQuoteField.
    missingId: {
      TextView alertDate = ViewBindings.findChildViewById(rootView, R.id.alertDate);
      if (alertDate == null) {
        id = R.id.alertDate;
        break missingId;
      }
      TextView alertInfo = ViewBindings.findChildViewById(rootView, R.id.alertInfo);
      if (alertInfo == null) {
        id = R.id.alertInfo;
        break missingId;
      }
      TextView alertQuoteField = ViewBindings.findChildViewById(rootView, R.id.alertQuoteField);
      if (alertQuoteField == null) {
        id = R.id.alertQuoteField;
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
      // Throws ClassCastException if the root is not a LinearLayout.
      return new PriceAlertRowActiveBinding((LinearLayout) rootView, alertDate, alertInfo,
          alertQuoteField, alertStatus, alertSymbol);
    }
    // getResourceName turns the int ID into a package:type/entry string, such as one ending in
    // id/alertDate, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
