/*
 * Gives typed access to the _mf variant of the order type controls. It holds only a limit price
 * field, a stop limit section and a stop price field under a LinearLayout root. inflate builds the
 * layout, may attach it to a parent, and passes it to bind. bind searches the three ids in order
 * and throws on the first missing one, naming its resource.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

/**
 * Holds none of the trailing, offset or debit/credit members of IncOrderTypeControlsBinding, so
 * code written against that class cannot use this one in their place.
 */
public final class IncOrderTypeControlsMfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText limitPriceField;

  @NonNull
  public final LinearLayout stopLimitSection;

  @NonNull
  public final EditText stopPriceField;

  private IncOrderTypeControlsMfBinding(@NonNull LinearLayout rootView,
      @NonNull EditText limitPriceField, @NonNull LinearLayout stopLimitSection,
      @NonNull EditText stopPriceField) {
    this.rootView = rootView;
    this.limitPriceField = limitPriceField;
    this.stopLimitSection = stopLimitSection;
    this.stopPriceField = stopPriceField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncOrderTypeControlsMfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncOrderTypeControlsMfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root. Manual attaching afterward needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.inc_order_type_controls_mf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncOrderTypeControlsMfBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. If stopLimitSection is absent, the break skips the
    // stopPriceField lookup and the message names stopLimitSection.
    missingId: {
      id = R.id.limitPriceField;
      EditText limitPriceField = ViewBindings.findChildViewById(rootView, id);
      if (limitPriceField == null) {
        break missingId;
      }

      id = R.id.stopLimitSection;
      LinearLayout stopLimitSection = ViewBindings.findChildViewById(rootView, id);
      if (stopLimitSection == null) {
        break missingId;
      }

      id = R.id.stopPriceField;
      EditText stopPriceField = ViewBindings.findChildViewById(rootView, id);
      if (stopPriceField == null) {
        break missingId;
      }

      // Reached only when all three views are found. The cast throws if the root is not a
      // LinearLayout.
      return new IncOrderTypeControlsMfBinding((LinearLayout) rootView, limitPriceField,
          stopLimitSection, stopPriceField);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
