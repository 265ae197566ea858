/*
 * Binds a leg row of nine views (eight text fields for ask, bid, quantity, side, option expiry,
 * strike, type and security name, plus an image) and one included sub-layout bound through
 * LegSetupLayoutBinding. bind checks the views in a fixed order, and after finding the container
 * it delegates to LegSetupLayoutBinding.bind. A successful result therefore carries a nested
 * binding whose own views are also all present. Callers reach the nested controls through
 * setupLegContainer rather than through fields on this class.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class LegExpandableRowNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askField;

  @NonNull
  public final TextView bidField;

  @NonNull
  public final ImageView expandedView;

  @NonNull
  public final TextView legQuantity;

  @NonNull
  public final TextView legSide;

  @NonNull
  public final TextView optionExpirationDateText;

  @NonNull
  public final TextView optionStrike;

  @NonNull
  public final TextView optionType;

  @NonNull
  public final TextView securityName;

  /**
   * Nested binding for the included setup layout; its root is the view found under id
   * setupLegContainer, which must be a LinearLayout because the nested bind casts it.
   */
  @NonNull
  public final LegSetupLayoutBinding setupLegContainer;

  private LegExpandableRowNewBinding(@NonNull LinearLayout rootView, @NonNull TextView askField,
      @NonNull TextView bidField, @NonNull ImageView expandedView, @NonNull TextView legQuantity,
      @NonNull TextView legSide, @NonNull TextView optionExpirationDateText,
      @NonNull TextView optionStrike, @NonNull TextView optionType, @NonNull TextView securityName,
      @NonNull LegSetupLayoutBinding setupLegContainer) {
    this.rootView = rootView;
    this.askField = askField;
    this.bidField = bidField;
    this.expandedView = expandedView;
    this.legQuantity = legQuantity;
    this.legSide = legSide;
    this.optionExpirationDateText = optionExpirationDateText;
    this.optionStrike = optionStrike;
    this.optionType = optionType;
    this.securityName = securityName;
    this.setupLegContainer = setupLegContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegExpandableRowNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegExpandableRowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind receives the row root itself; passing parent lets the
    // root take that parent's layout parameters.
    View root = inflater.inflate(R.layout.leg_expandable_row_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegExpandableRowNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; id is assigned before each one so the
    // throw below can name it.
    missingId: {
      id = R.id.askField;
      TextView askField = ViewBindings.findChildViewById(rootView, id);
      if (askField == null) {
        break missingId;
      }

      id = R.id.bidField;
      TextView bidField = ViewBindings.findChildViewById(rootView, id);
      if (bidField == null) {
        break missingId;
      }

      id = R.id.expandedView;
      ImageView expandedView = ViewBindings.findChildViewById(rootView, id);
      if (expandedView == null) {
        break missingId;
      }

      id = R.id.legQuantity;
      TextView legQuantity = ViewBindings.findChildViewById(rootView, id);
      if (legQuantity == null) {
        break missingId;
      }

      id = R.id.legSide;
      TextView legSide = ViewBindings.findChildViewById(rootView, id);
      if (legSide == null) {
        break missingId;
      }

      id = R.id.optionExpirationDateText;
      TextView optionExpirationDateText = ViewBindings.findChildViewById(rootView, id);
      if (optionExpirationDateText == null) {
        break missingId;
      }

      id = R.id.optionStrike;
      TextView optionStrike = ViewBindings.findChildViewById(rootView, id);
      if (optionStrike == null) {
        break missingId;
      }

      id = R.id.optionType;
      TextView optionType = ViewBindings.findChildViewById(rootView, id);
      if (optionType == null) {
        break missingId;
      }

      id = R.id.securityName;
      TextView securityName = ViewBindings.findChildViewById(rootView, id);
      if (securityName == null) {
        break missingId;
      }

      id = R.id.setupLegContainer;
      // Found as a plain View because its type is only checked by the nested bind.
      View setupLegContainer = ViewBindings.findChildViewById(rootView, id);
      if (setupLegContainer == null) {
        break missingId;
      }
      // A missing view inside the setup layout throws from the nested bind with that layout's id,
      // not from this method's throw, so the message can name a view such as removeLegBtn even
      // though all of this row's own views were found.
      LegSetupLayoutBinding binding_setupLegContainer = LegSetupLayoutBinding.bind(setupLegContainer);

      // A root of another type fails this LinearLayout cast with ClassCastException, and only
      // after every lookup has succeeded.
      return new LegExpandableRowNewBinding((LinearLayout) rootView, askField, bidField,
          expandedView, legQuantity, legSide, optionExpirationDateText, optionStrike, optionType,
          securityName, binding_setupLegContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
