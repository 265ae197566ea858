/*
 * Gives typed access to the views of the market_depth_bid_ask_row resource: a RelativeLayout root
 * with three TextViews stored in exchange, price and quantity. Either inflate overload inflates
 * the resource, attaches the root only on request, and passes it to bind. bind checks the three
 * views in that order and returns a binding only when all are present.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class MarketDepthBidAskRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  private MarketDepthBidAskRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView exchange, @NonNull TextView price, @NonNull TextView quantity) {
    this.rootView = rootView;
    this.exchange = exchange;
    this.price = price;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDepthBidAskRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent-derived layout params, for callers that add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDepthBidAskRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the row receives layout params matching that parent even when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.market_depth_bid_ask_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDepthBidAskRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for the message: with both price and quantity missing, the loop of
      // checks stops at price, so only price is named.
      id = R.id.exchange;
      TextView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // On reaching here exchange and price are both non-null; a null quantity discards them and
      // leaves id as R.id.quantity.
      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the three TextViews are stored exactly as found.
      return new MarketDepthBidAskRowBinding((RelativeLayout) rootView, exchange, price, quantity);
    }
    // getResourceName gives the full "package:id/name" form, so a missing quantity produces a
    // message ending in ":id/quantity".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
