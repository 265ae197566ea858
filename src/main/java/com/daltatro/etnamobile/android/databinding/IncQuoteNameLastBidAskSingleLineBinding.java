/*
 * Binds the inc_quote_name_last_bid_ask_single_line layout, a LinearLayout root, to four typed
 * TextView fields for ask, bid, change and last values. Both inflate overloads inflate the layout
 * and pass it to bind. bind checks each id in a fixed order, builds the binding only if all four
 * are found, and otherwise throws, naming the first id that is missing.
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

public final class IncQuoteNameLastBidAskSingleLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askValue;

  @NonNull
  public final TextView bidValue;

  @NonNull
  public final TextView changeValue;

  @NonNull
  public final TextView lastValue;

  /**
   * Private; the only caller is bind, once every lookup has succeeded.
   */
  private IncQuoteNameLastBidAskSingleLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView askValue, @NonNull TextView bidValue, @NonNull TextView changeValue,
      @NonNull TextView lastValue) {
    this.rootView = rootView;
    this.askValue = askValue;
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
  public static IncQuoteNameLastBidAskSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncQuoteNameLastBidAskSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root; when requested, it is
    // added to the parent below.
    View root = inflater.inflate(R.layout.inc_quote_name_last_bid_ask_single_line, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here, because parent
    // is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncQuoteNameLastBidAskSingleLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run askValue, bidValue, changeValue, lastValue. For example, if changeValue is
    // absent, the first two succeed, id stays at R.id.changeValue, and that id is reported.
    missingId: {
      id = R.id.askValue;
      TextView askValue = ViewBindings.findChildViewById(rootView, id);
      if (askValue == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new IncQuoteNameLastBidAskSingleLineBinding((LinearLayout) rootView, askValue,
          bidValue, changeValue, lastValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than returning null, so any binding that is
    // returned has all four fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
