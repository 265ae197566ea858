/*
 * Binds the chart candle bubble: a LinearLayout root carrying a trade Button and an OHLCV
 * TextView. inflate creates the bubble and hands it to bind. bind looks up the button, takes the
 * root itself as ohlcvSection and then looks up the text. The first absent child leaves the
 * labeled block with its id for a shared throw.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

/**
 * A view binding for the {@link com.daltatro.etnamobile.android.R.layout#chart_candle_ohlcv_bubble} layout.
 */
public final class ChartCandleOhlcvBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chartTradeBtn;

  /**
   * Same object as rootView, because bind assigns the cast root here.
   */
  @NonNull
  public final LinearLayout ohlcvSection;

  @NonNull
  public final TextView ohlcvText;

  private ChartCandleOhlcvBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull Button chartTradeBtn, @NonNull LinearLayout ohlcvSection,
      @NonNull TextView ohlcvText) {
    this.rootView = rootView;
    this.chartTradeBtn = chartTradeBtn;
    this.ohlcvSection = ohlcvSection;
    this.ohlcvText = ohlcvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartCandleOhlcvBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartCandleOhlcvBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.chart_candle_ohlcv_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartCandleOhlcvBubbleBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      Button chartTradeBtn = ViewBindings.findChildViewById(rootView, R.id.chartTradeBtn);
      if (chartTradeBtn == null) {
        id = R.id.chartTradeBtn;
        break missingId;
      }

      // No lookup for the section: the root serves as it. The cast throws ClassCastException if
      // the root is not a LinearLayout, after chartTradeBtn has already been found.
      LinearLayout ohlcvSection = (LinearLayout) rootView;

      // Checked after the cast, so with a LinearLayout root missing this view, the error names
      // ohlcvText.
      TextView ohlcvText = ViewBindings.findChildViewById(rootView, R.id.ohlcvText);
      if (ohlcvText == null) {
        id = R.id.ohlcvText;
        break missingId;
      }

      return new ChartCandleOhlcvBubbleBinding((LinearLayout) rootView, chartTradeBtn, ohlcvSection,
          ohlcvText);
    }
    // Reached only by a break, with id set to the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
