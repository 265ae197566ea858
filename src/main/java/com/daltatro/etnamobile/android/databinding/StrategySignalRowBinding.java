/*
 * Binds the strategy_signal_row layout: a LinearLayout root with five TextViews found by ID.
 * PositionRows is not a child lookup; bind sets it to the root view itself, so it and getRoot
 * return the same LinearLayout. inflate turns the resource into a view, attaches it if asked, and
 * calls bind, which checks the children in a fixed order and reports only the first one absent.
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

public final class StrategySignalRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the root LinearLayout itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout PositionRows;

  @NonNull
  public final TextView signalDate;

  @NonNull
  public final TextView signalName;

  @NonNull
  public final TextView signalPrice;

  @NonNull
  public final TextView signalRealizedPL;

  @NonNull
  public final TextView signalUnrealizedPL;

  private StrategySignalRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout PositionRows, @NonNull TextView signalDate,
      @NonNull TextView signalName, @NonNull TextView signalPrice,
      @NonNull TextView signalRealizedPL, @NonNull TextView signalUnrealizedPL) {
    this.rootView = rootView;
    this.PositionRows = PositionRows;
    this.signalDate = signalDate;
    this.signalName = signalName;
    this.signalPrice = signalPrice;
    this.signalRealizedPL = signalRealizedPL;
    this.signalUnrealizedPL = signalUnrealizedPL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrategySignalRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrategySignalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the row's root rather than parent; the separate addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.strategy_signal_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrategySignalRowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a LinearLayout throws
      // ClassCastException ahead of any missing-ID error.
      LinearLayout PositionRows = (LinearLayout) rootView;

      // Children are checked in the order date, name, price, realized, unrealized. For example, if
      // signalPrice and signalUnrealizedPL are both absent, only signalPrice is named in the
      // exception.
      id = R.id.signalDate;
      TextView signalDate = ViewBindings.findChildViewById(rootView, id);
      if (signalDate == null) {
        break missingId;
      }

      id = R.id.signalName;
      TextView signalName = ViewBindings.findChildViewById(rootView, id);
      if (signalName == null) {
        break missingId;
      }

      id = R.id.signalPrice;
      TextView signalPrice = ViewBindings.findChildViewById(rootView, id);
      if (signalPrice == null) {
        break missingId;
      }

      id = R.id.signalRealizedPL;
      TextView signalRealizedPL = ViewBindings.findChildViewById(rootView, id);
      if (signalRealizedPL == null) {
        break missingId;
      }

      id = R.id.signalUnrealizedPL;
      TextView signalUnrealizedPL = ViewBindings.findChildViewById(rootView, id);
      if (signalUnrealizedPL == null) {
        break missingId;
      }

      // The root appears twice in the arguments, as rootView and as PositionRows.
      return new StrategySignalRowBinding((LinearLayout) rootView, PositionRows, signalDate,
          signalName, signalPrice, signalRealizedPL, signalUnrealizedPL);
    }
    // Reached only via break; id holds the last ID tried, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
