/*
 * Binds the quote_tiles_list_layout layout: its LinearLayout root plus a sort section holding
 * three sort buttons. The inflate methods build the tree and call bind. bind takes the root itself
 * as one field, looks up the other four ids below it, and throws at the first one missing.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class QuoteTilesListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root that getRoot returns, because bind assigns it from the root
   * instead of searching for it.
   */
  @NonNull
  public final LinearLayout dataListSection;

  @NonNull
  public final RelativeLayout sortChgPcBtn;

  @NonNull
  public final RelativeLayout sortLastBtn;

  @NonNull
  public final LinearLayout sortSection;

  @NonNull
  public final RelativeLayout sortSymbolBtn;

  /**
   * Called only from bind, with rootView passed both as the root and as dataListSection.
   */
  private QuoteTilesListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataListSection, @NonNull RelativeLayout sortChgPcBtn,
      @NonNull RelativeLayout sortLastBtn, @NonNull LinearLayout sortSection,
      @NonNull RelativeLayout sortSymbolBtn) {
    this.rootView = rootView;
    this.dataListSection = dataListSection;
    this.sortChgPcBtn = sortChgPcBtn;
    this.sortLastBtn = sortLastBtn;
    this.sortSection = sortSection;
    this.sortSymbolBtn = sortSymbolBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteTilesListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static QuoteTilesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quote_tiles_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteTilesListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is done here: this field is the root view, which is cast directly. A root that
      // is not a LinearLayout throws ClassCastException at this line, before any id is checked.
      LinearLayout dataListSection = (LinearLayout) rootView;

      // The remaining four ids are checked in order, and the first absent one is reported.
      id = R.id.sortChgPcBtn;
      RelativeLayout sortChgPcBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortChgPcBtn == null) {
        break missingId;
      }

      id = R.id.sortLastBtn;
      RelativeLayout sortLastBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortLastBtn == null) {
        break missingId;
      }

      id = R.id.sortSection;
      LinearLayout sortSection = ViewBindings.findChildViewById(rootView, id);
      if (sortSection == null) {
        break missingId;
      }

      id = R.id.sortSymbolBtn;
      RelativeLayout sortSymbolBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortSymbolBtn == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both arguments refer to one view.
      return new QuoteTilesListLayoutBinding((LinearLayout) rootView, dataListSection, sortChgPcBtn,
          sortLastBtn, sortSection, sortSymbolBtn);
    }
    // id is only ever assigned from the four lookups, so the message always names one of those
    // views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
