/*
 * Binds the single-line leg information layout, exposing the same four text views under the same
 * ids as LegInfoRowBinding (info text, price, quantity, side) but inflated from
 * leg_info_row_single_line. Code that fills either row can use the same field names on both
 * bindings, though the two classes share no common type beyond ViewBinding.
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

public final class LegInfoRowSingleLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView legInfoText;

  @NonNull
  public final TextView legPrice;

  @NonNull
  public final TextView legQuantity;

  @NonNull
  public final TextView legSide;

  private LegInfoRowSingleLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView legInfoText, @NonNull TextView legPrice, @NonNull TextView legQuantity,
      @NonNull TextView legSide) {
    this.rootView = rootView;
    this.legInfoText = legInfoText;
    this.legPrice = legPrice;
    this.legQuantity = legQuantity;
    this.legSide = legSide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegInfoRowSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegInfoRowSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Reads leg_info_row_single_line; parent only lends layout parameters unless attachToParent is
    // true, when the root is added to it afterwards.
    View root = inflater.inflate(R.layout.leg_info_row_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegInfoRowSingleLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById looks below the root only, so these ids must sit on descendants; if an
      // id appears twice, the first child subtree containing it wins.
      id = R.id.legInfoText;
      TextView legInfoText = ViewBindings.findChildViewById(rootView, id);
      if (legInfoText == null) {
        break missingId;
      }

      id = R.id.legPrice;
      TextView legPrice = ViewBindings.findChildViewById(rootView, id);
      if (legPrice == null) {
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

      return new LegInfoRowSingleLineBinding((LinearLayout) rootView, legInfoText, legPrice,
          legQuantity, legSide);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable resource
    // name for the message, and a NullPointerException is thrown instead of returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
