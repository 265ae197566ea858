/*
 * Binds the inc_quote_detailed_info layout, a LinearLayout root holding a WrapGridView for
 * additional fields and a quote date label, to typed final fields. subQuoteDataContainer is the
 * root itself rather than a child found by id. bind, called directly or through either inflate
 * overload, checks the two child ids. It returns the binding or throws, naming the first id that
 * is missing.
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
import com.daltatro.etnamobile.android.views.WrapGridView;

public final class IncQuoteDetailedInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to a WrapGridView, so the view with this id must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final WrapGridView additionalFieldsGrid;

  @NonNull
  public final TextView quoteDate;

  @NonNull
  public final LinearLayout subQuoteDataContainer;

  private IncQuoteDetailedInfoBinding(@NonNull LinearLayout rootView,
      @NonNull WrapGridView additionalFieldsGrid, @NonNull TextView quoteDate,
      @NonNull LinearLayout subQuoteDataContainer) {
    this.rootView = rootView;
    this.additionalFieldsGrid = additionalFieldsGrid;
    this.quoteDate = quoteDate;
    this.subQuoteDataContainer = subQuoteDataContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncQuoteDetailedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncQuoteDetailedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is done separately so that bind gets the
    // root view.
    View root = inflater.inflate(R.layout.inc_quote_detailed_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncQuoteDetailedInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Two ids are checked, additionalFieldsGrid first. If both are absent, the message names
    // additionalFieldsGrid.
    missingId: {
      id = R.id.additionalFieldsGrid;
      WrapGridView additionalFieldsGrid = ViewBindings.findChildViewById(rootView, id);
      if (additionalFieldsGrid == null) {
        break missingId;
      }

      id = R.id.quoteDate;
      TextView quoteDate = ViewBindings.findChildViewById(rootView, id);
      if (quoteDate == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so it never causes a break and leaves id
      // unchanged.
      LinearLayout subQuoteDataContainer = (LinearLayout) rootView;

      // The root is passed both as rootView and as subQuoteDataContainer, so the two fields share
      // one LinearLayout.
      return new IncQuoteDetailedInfoBinding((LinearLayout) rootView, additionalFieldsGrid,
          quoteDate, subQuoteDataContainer);
    }
    // id here is either R.id.additionalFieldsGrid or R.id.quoteDate, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
