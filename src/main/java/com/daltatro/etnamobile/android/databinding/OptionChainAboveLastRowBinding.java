/*
 * Binds one option_chain_above_last_row row, a LinearLayout root holding four included quote
 * fields: callAsk, callBid, putAsk and putBid. bind finds each included view by id, wraps it in
 * IncOptionQuoteFieldBinding, and passes the four wrappers to the private constructor. Callers
 * therefore reach each field's inner views through these objects. The first missing id stops
 * binding with a NullPointerException that names it.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class OptionChainAboveLastRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of these four fields is a binding of the included quote-field layout, not a View. Its
   * root is the view found under the matching id.
   */
  @NonNull
  public final IncOptionQuoteFieldBinding callAsk;

  @NonNull
  public final IncOptionQuoteFieldBinding callBid;

  @NonNull
  public final IncOptionQuoteFieldBinding putAsk;

  @NonNull
  public final IncOptionQuoteFieldBinding putBid;

  private OptionChainAboveLastRowBinding(@NonNull LinearLayout rootView,
      @NonNull IncOptionQuoteFieldBinding callAsk, @NonNull IncOptionQuoteFieldBinding callBid,
      @NonNull IncOptionQuoteFieldBinding putAsk, @NonNull IncOptionQuoteFieldBinding putBid) {
    this.rootView = rootView;
    this.callAsk = callAsk;
    this.callBid = callBid;
    this.putAsk = putAsk;
    this.putBid = putBid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionChainAboveLastRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionChainAboveLastRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the row root, and attaches afterwards only on request. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.option_chain_above_last_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionChainAboveLastRowBinding bind(@NonNull View rootView) {
    int id;
    // The order is callAsk, callBid, putAsk, putBid, and each view is wrapped right after it is
    // found, before the next id is looked up. If callBid is missing, id holds R.id.callBid at the
    // break, and the message names it.
    missingId: {
      id = R.id.callAsk;
      View callAsk = ViewBindings.findChildViewById(rootView, id);
      if (callAsk == null) {
        break missingId;
      }
      IncOptionQuoteFieldBinding binding_callAsk = IncOptionQuoteFieldBinding.bind(callAsk);

      id = R.id.callBid;
      View callBid = ViewBindings.findChildViewById(rootView, id);
      if (callBid == null) {
        break missingId;
      }
      IncOptionQuoteFieldBinding binding_callBid = IncOptionQuoteFieldBinding.bind(callBid);

      id = R.id.putAsk;
      View putAsk = ViewBindings.findChildViewById(rootView, id);
      if (putAsk == null) {
        break missingId;
      }
      IncOptionQuoteFieldBinding binding_putAsk = IncOptionQuoteFieldBinding.bind(putAsk);

      id = R.id.putBid;
      View putBid = ViewBindings.findChildViewById(rootView, id);
      if (putBid == null) {
        break missingId;
      }
      IncOptionQuoteFieldBinding binding_putBid = IncOptionQuoteFieldBinding.bind(putBid);

      // The row root must be a LinearLayout for this cast to succeed.
      return new OptionChainAboveLastRowBinding((LinearLayout) rootView, binding_callAsk,
          binding_callBid, binding_putAsk, binding_putBid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
