/*
 * Binds one option_chain_below_last_row row, a LinearLayout root with four included quote fields.
 * It uses the same four ids and wrapper type as OptionChainAboveLastRowBinding, so both row
 * layouts must define callAsk, callBid, putAsk and putBid. inflate builds the tree and passes its
 * root to bind. bind wraps each found view in IncOptionQuoteFieldBinding and hands the wrappers to
 * the private constructor. A missing id stops binding with a NullPointerException naming it.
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

public final class OptionChainBelowLastRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields are quote-field bindings whose roots were found by id. The inner views are
   * reached through them.
   */
  @NonNull
  public final IncOptionQuoteFieldBinding callAsk;

  @NonNull
  public final IncOptionQuoteFieldBinding callBid;

  @NonNull
  public final IncOptionQuoteFieldBinding putAsk;

  @NonNull
  public final IncOptionQuoteFieldBinding putBid;

  private OptionChainBelowLastRowBinding(@NonNull LinearLayout rootView,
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
  public static OptionChainBelowLastRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionChainBelowLastRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so the returned view is this row's root. Attaching is done
    // afterwards only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.option_chain_below_last_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionChainBelowLastRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run callAsk, callBid, putAsk, putBid, wrapping each view as soon as it is found. If
    // only putBid is absent, the first three are wrapped, then id holds R.id.putBid at the break
    // and the message names it.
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

      // The root must be a LinearLayout; any other type fails here with ClassCastException.
      return new OptionChainBelowLastRowBinding((LinearLayout) rootView, binding_callAsk,
          binding_callBid, binding_putAsk, binding_putBid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
