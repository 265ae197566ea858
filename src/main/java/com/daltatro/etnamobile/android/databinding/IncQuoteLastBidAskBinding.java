/*
 * Binds the inc_quote_last_bid_ask layout, a LinearLayout root, to six typed TextView fields:
 * headers and values for ask and bid, plus change and last values. Both inflate overloads inflate
 * the layout and hand it to bind. bind looks up each child by id in a fixed order and returns the
 * binding only when all six are present. Otherwise it throws an exception that names the first
 * missing id. The fields are final, so one binding always refers to the same views.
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

public final class IncQuoteLastBidAskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askHeader;

  @NonNull
  public final TextView askValue;

  @NonNull
  public final TextView bidHeader;

  @NonNull
  public final TextView bidValue;

  @NonNull
  public final TextView changeValue;

  @NonNull
  public final TextView lastValue;

  /**
   * Private; bind calls it only after each of the six TextViews has been found.
   */
  private IncQuoteLastBidAskBinding(@NonNull LinearLayout rootView, @NonNull TextView askHeader,
      @NonNull TextView askValue, @NonNull TextView bidHeader, @NonNull TextView bidValue,
      @NonNull TextView changeValue, @NonNull TextView lastValue) {
    this.rootView = rootView;
    this.askHeader = askHeader;
    this.askValue = askValue;
    this.bidHeader = bidHeader;
    this.bidValue = bidValue;
    this.changeValue = changeValue;
    this.lastValue = lastValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncQuoteLastBidAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params from a container are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncQuoteLastBidAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. With attach true, inflate would return the parent, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.inc_quote_last_bid_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncQuoteLastBidAskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in the order askHeader, askValue, bidHeader, bidValue, changeValue,
    // lastValue. For example, a layout missing only lastValue passes five lookups and then throws,
    // naming lastValue.
    missingId: {
      id = R.id.askHeader;
      TextView askHeader = ViewBindings.findChildViewById(rootView, id);
      if (askHeader == null) {
        break missingId;
      }

      id = R.id.askValue;
      TextView askValue = ViewBindings.findChildViewById(rootView, id);
      if (askValue == null) {
        break missingId;
      }

      id = R.id.bidHeader;
      TextView bidHeader = ViewBindings.findChildViewById(rootView, id);
      if (bidHeader == null) {
        break missingId;
      }

      id = R.id.bidValue;
      TextView bidValue = ViewBindings.findChildViewById(rootView, id);
      if (bidValue == null) {
        break missingId;
      }

      id = R.id.changeValue;
      TextView changeValue = ViewBindings.findChildViewById(rootView, id);
      if (changeValue == null) {
        break missingId;
      }

      id = R.id.lastValue;
      TextView lastValue = ViewBindings.findChildViewById(rootView, id);
      if (lastValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new IncQuoteLastBidAskBinding((LinearLayout) rootView, askHeader, askValue, bidHeader,
          bidValue, changeValue, lastValue);
    }
    // getResourceName gives the package:type/entry form of the id that failed, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
