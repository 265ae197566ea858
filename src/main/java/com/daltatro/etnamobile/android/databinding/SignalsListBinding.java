/*
 * Binds the signals_list layout: a RelativeLayout root holding an empty-list label plus two
 * included sub-layouts, a footer and a header. For each included part, bind finds that part's root
 * by ID and hands it to the part's own binding class, StrategyTotalFooterBinding or
 * SignalsHeaderBinding. The nested bindings are kept as fields, so their children are reached
 * through this object. inflate turns the resource into a view and then calls bind.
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

public final class SignalsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptySignalsLabel;

  /**
   * Nested binding for the included footer; its children are reached through this field, not
   * through the root view.
   */
  @NonNull
  public final StrategyTotalFooterBinding signalsFooter;

  @NonNull
  public final SignalsHeaderBinding signalsHeader;

  private SignalsListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptySignalsLabel, @NonNull StrategyTotalFooterBinding signalsFooter,
      @NonNull SignalsHeaderBinding signalsHeader) {
    this.rootView = rootView;
    this.emptySignalsLabel = emptySignalsLabel;
    this.signalsFooter = signalsFooter;
    this.signalsHeader = signalsHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signals_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalsListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.emptySignalsLabel;
      TextView emptySignalsLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptySignalsLabel == null) {
        break missingId;
      }

      id = R.id.signalsFooter;
      // The footer is fetched as a plain View because the nested binding's bind, called next, does
      // the typed wrapping.
      View signalsFooter = ViewBindings.findChildViewById(rootView, id);
      if (signalsFooter == null) {
        break missingId;
      }
      // The footer is bound before the header is even looked up, so any failure raised inside this
      // nested bind comes first.
      StrategyTotalFooterBinding binding_signalsFooter = StrategyTotalFooterBinding.bind(signalsFooter);

      id = R.id.signalsHeader;
      // The header's root is found by the include's ID, then wrapped by SignalsHeaderBinding,
      // which only requires it to be a non-null LinearLayout.
      View signalsHeader = ViewBindings.findChildViewById(rootView, id);
      if (signalsHeader == null) {
        break missingId;
      }
      SignalsHeaderBinding binding_signalsHeader = SignalsHeaderBinding.bind(signalsHeader);

      // The outer root must be a RelativeLayout; any other root type throws ClassCastException.
      return new SignalsListBinding((RelativeLayout) rootView, emptySignalsLabel,
          binding_signalsFooter, binding_signalsHeader);
    }
    // This is reached only by a break, and id then names the first lookup that came back null. For
    // example, with the label present but no footer, id equals R.id.signalsFooter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
