/*
 * Binds the strategy_session_row layout: a LinearLayout root with four TextViews found by ID. The
 * PositionRows field is not looked up as a child; bind assigns it the root view itself, so
 * PositionRows and getRoot return the same LinearLayout. inflate builds the view from the resource
 * and passes it to bind, which checks the four children in a fixed order and fails on the first
 * one missing.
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

public final class StrategySessionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout PositionRows;

  @NonNull
  public final TextView strategyDate;

  @NonNull
  public final TextView strategyName;

  @NonNull
  public final TextView strategyRule;

  @NonNull
  public final TextView strategyStatus;

  private StrategySessionRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout PositionRows, @NonNull TextView strategyDate,
      @NonNull TextView strategyName, @NonNull TextView strategyRule,
      @NonNull TextView strategyStatus) {
    this.rootView = rootView;
    this.PositionRows = PositionRows;
    this.strategyDate = strategyDate;
    this.strategyName = strategyName;
    this.strategyRule = strategyRule;
    this.strategyStatus = strategyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrategySessionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrategySessionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the row's own root for bind, not parent; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.strategy_session_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrategySessionRowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast of the root runs before any lookup. A root that is not a LinearLayout therefore
      // throws ClassCastException before any missing-child check.
      LinearLayout PositionRows = (LinearLayout) rootView;

      // Lookups run in the order date, name, rule, status, and the first one absent ends the
      // search. For example, with both strategyRule and strategyStatus missing, only strategyRule
      // is reported.
      id = R.id.strategyDate;
      TextView strategyDate = ViewBindings.findChildViewById(rootView, id);
      if (strategyDate == null) {
        break missingId;
      }

      id = R.id.strategyName;
      TextView strategyName = ViewBindings.findChildViewById(rootView, id);
      if (strategyName == null) {
        break missingId;
      }

      id = R.id.strategyRule;
      TextView strategyRule = ViewBindings.findChildViewById(rootView, id);
      if (strategyRule == null) {
        break missingId;
      }

      id = R.id.strategyStatus;
      TextView strategyStatus = ViewBindings.findChildViewById(rootView, id);
      if (strategyStatus == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as PositionRows.
      return new StrategySessionRowBinding((LinearLayout) rootView, PositionRows, strategyDate,
          strategyName, strategyRule, strategyStatus);
    }
    // id here always names the lookup that failed, because each lookup sets id just before it
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
