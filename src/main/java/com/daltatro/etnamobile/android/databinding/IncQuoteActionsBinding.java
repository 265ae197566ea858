/*
 * Binds the inc_quote_actions layout, a LinearLayout root with a position quantity label, a
 * price-alert section and several image buttons, to typed final fields. quoteActionContainer is
 * the root itself rather than a child found by id, so it and getRoot return the same view. Either
 * inflate overload inflates the layout and passes the result to bind. bind resolves seven children
 * by id in field order and throws on the first one that is absent, naming it.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class IncQuoteActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView positionQty;

  @NonNull
  public final LinearLayout priceAlertSection;

  @NonNull
  public final ImageButton quoteActionAddToWatchList;

  /**
   * Holds the same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final LinearLayout quoteActionContainer;

  @NonNull
  public final ImageButton quoteActionCreatePriceAlert;

  /**
   * A LinearLayout rather than a button. The separate ImageButton below,
   * quoteActionGoToPositionDetailsDisabled, is also required, so the layout must contain both
   * views at once.
   */
  @NonNull
  public final LinearLayout quoteActionGoToPositionDetails;

  @NonNull
  public final ImageButton quoteActionGoToPositionDetailsDisabled;

  @NonNull
  public final ImageButton quoteActionGoToSecurityDetails;

  /**
   * Private; bind is the only caller, and it passes rootView once more as quoteActionContainer.
   */
  private IncQuoteActionsBinding(@NonNull LinearLayout rootView, @NonNull TextView positionQty,
      @NonNull LinearLayout priceAlertSection,
      @NonNull ImageButton quoteActionAddToWatchList,
      @NonNull LinearLayout quoteActionContainer,
      @NonNull ImageButton quoteActionCreatePriceAlert,
      @NonNull LinearLayout quoteActionGoToPositionDetails,
      @NonNull ImageButton quoteActionGoToPositionDetailsDisabled,
      @NonNull ImageButton quoteActionGoToSecurityDetails) {
    this.rootView = rootView;
    this.positionQty = positionQty;
    this.priceAlertSection = priceAlertSection;
    this.quoteActionAddToWatchList = quoteActionAddToWatchList;
    this.quoteActionContainer = quoteActionContainer;
    this.quoteActionCreatePriceAlert = quoteActionCreatePriceAlert;
    this.quoteActionGoToPositionDetails = quoteActionGoToPositionDetails;
    this.quoteActionGoToPositionDetailsDisabled = quoteActionGoToPositionDetailsDisabled;
    this.quoteActionGoToSecurityDetails = quoteActionGoToSecurityDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncQuoteActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncQuoteActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root; it is attached to the
    // parent below when requested.
    View root = inflater.inflate(R.layout.inc_quote_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncQuoteActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of the lookups decides which id is reported. If both priceAlertSection and
    // quoteActionCreatePriceAlert are absent, only priceAlertSection is named, because the block
    // is left at the first miss.
    missingId: {
      id = R.id.positionQty;
      TextView positionQty = ViewBindings.findChildViewById(rootView, id);
      if (positionQty == null) {
        break missingId;
      }

      id = R.id.priceAlertSection;
      LinearLayout priceAlertSection = ViewBindings.findChildViewById(rootView, id);
      if (priceAlertSection == null) {
        break missingId;
      }

      id = R.id.quoteActionAddToWatchList;
      ImageButton quoteActionAddToWatchList = ViewBindings.findChildViewById(rootView, id);
      if (quoteActionAddToWatchList == null) {
        break missingId;
      }

      // Taken from the root, so this step cannot fail and does not set id. The next step sets id
      // to R.id.quoteActionCreatePriceAlert before its own lookup.
      LinearLayout quoteActionContainer = (LinearLayout) rootView;

      id = R.id.quoteActionCreatePriceAlert;
      ImageButton quoteActionCreatePriceAlert = ViewBindings.findChildViewById(rootView, id);
      if (quoteActionCreatePriceAlert == null) {
        break missingId;
      }

      id = R.id.quoteActionGoToPositionDetails;
      LinearLayout quoteActionGoToPositionDetails = ViewBindings.findChildViewById(rootView, id);
      if (quoteActionGoToPositionDetails == null) {
        break missingId;
      }

      id = R.id.quoteActionGoToPositionDetailsDisabled;
      ImageButton quoteActionGoToPositionDetailsDisabled = ViewBindings.findChildViewById(rootView, id);
      if (quoteActionGoToPositionDetailsDisabled == null) {
        break missingId;
      }

      id = R.id.quoteActionGoToSecurityDetails;
      ImageButton quoteActionGoToSecurityDetails = ViewBindings.findChildViewById(rootView, id);
      if (quoteActionGoToSecurityDetails == null) {
        break missingId;
      }

      // Reached only after all seven id lookups succeed. The cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new IncQuoteActionsBinding((LinearLayout) rootView, positionQty, priceAlertSection,
          quoteActionAddToWatchList, quoteActionContainer, quoteActionCreatePriceAlert,
          quoteActionGoToPositionDetails, quoteActionGoToPositionDetailsDisabled,
          quoteActionGoToSecurityDetails);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
