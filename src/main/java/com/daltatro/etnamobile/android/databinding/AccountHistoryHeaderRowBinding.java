/*
 * Binds the account_history_header_row layout, whose LinearLayout root carries balance and date
 * TextViews and a StockChartView chart. Both inflate overloads funnel into bind, which resolves
 * balance, chart and date in that order. It returns a holder only when all three exist and
 * otherwise throws with the first missing id.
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

import org.solnera.StockChartView;

public final class AccountHistoryHeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final StockChartView chart;

  @NonNull
  public final TextView date;

  private AccountHistoryHeaderRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balance, @NonNull StockChartView chart, @NonNull TextView date) {
    this.rootView = rootView;
    this.balance = balance;
    this.chart = chart;
    this.date = date;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountHistoryHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountHistoryHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root of this row is what bind receives; with attachToParent true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.account_history_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountHistoryHeaderRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.chart;
      // The lookup is generic, so the found view is assigned as a StockChartView; a view with this
      // id of another class fails with ClassCastException rather than the missing-view error.
      StockChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      return new AccountHistoryHeaderRowBinding((LinearLayout) rootView, balance, chart, date);
    }
    // If chart is missing, balance was found but date was never checked, and the message names the
    // chart id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
