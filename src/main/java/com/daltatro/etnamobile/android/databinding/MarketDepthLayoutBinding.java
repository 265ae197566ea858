/*
 * Wraps the inflated market_depth_layout tree in typed references to its views. inflate builds the
 * tree and passes its root to bind. bind looks up each required child by id, wraps the ask, bid
 * and last data rows in ListLayoutInactiveElementsBinding, and passes everything to the private
 * constructor. Since the constructor is private, bind is the only way to get an instance, so every
 * field of an instance is non-null. If an id is missing, binding stops with a NullPointerException
 * that names that id.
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

public final class MarketDepthLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askHeader;

  /**
   * askMarketData, bidMarketData and lastMarketData hold bindings of an included layout, not
   * Views. Callers reach that layout's inner views through these objects.
   */
  @NonNull
  public final ListLayoutInactiveElementsBinding askMarketData;

  @NonNull
  public final TextView bidHeader;

  @NonNull
  public final ListLayoutInactiveElementsBinding bidMarketData;

  @NonNull
  public final TextView lastHeader;

  @NonNull
  public final ListLayoutInactiveElementsBinding lastMarketData;

  @NonNull
  public final LinearLayout marketDepthHeader;

  @NonNull
  public final TextView noMarketData;

  private MarketDepthLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView askHeader,
      @NonNull ListLayoutInactiveElementsBinding askMarketData, @NonNull TextView bidHeader,
      @NonNull ListLayoutInactiveElementsBinding bidMarketData, @NonNull TextView lastHeader,
      @NonNull ListLayoutInactiveElementsBinding lastMarketData,
      @NonNull LinearLayout marketDepthHeader, @NonNull TextView noMarketData) {
    this.rootView = rootView;
    this.askHeader = askHeader;
    this.askMarketData = askMarketData;
    this.bidHeader = bidHeader;
    this.bidMarketData = bidMarketData;
    this.lastHeader = lastHeader;
    this.lastMarketData = lastMarketData;
    this.marketDepthHeader = marketDepthHeader;
    this.noMarketData = noMarketData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDepthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDepthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off even when the caller asks to attach, so parent only supplies
    // layout parameters here. Attaching happens separately below, which ensures bind receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.market_depth_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDepthLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labeled block by break, with id still holding the id that
    // failed. For example, if askHeader is found but askMarketData is not, id equals
    // R.id.askMarketData when the throw below runs. The block ends in a return, so control reaches
    // the throw only through a break.
    missingId: {
      id = R.id.askHeader;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // on a miss.
      TextView askHeader = ViewBindings.findChildViewById(rootView, id);
      if (askHeader == null) {
        break missingId;
      }

      id = R.id.askMarketData;
      View askMarketData = ViewBindings.findChildViewById(rootView, id);
      if (askMarketData == null) {
        break missingId;
      }
      // The found view becomes the root of the included layout's binding, so the field exposes
      // that layout's own views.
      ListLayoutInactiveElementsBinding binding_askMarketData = ListLayoutInactiveElementsBinding.bind(askMarketData);

      id = R.id.bidHeader;
      TextView bidHeader = ViewBindings.findChildViewById(rootView, id);
      if (bidHeader == null) {
        break missingId;
      }

      id = R.id.bidMarketData;
      View bidMarketData = ViewBindings.findChildViewById(rootView, id);
      if (bidMarketData == null) {
        break missingId;
      }
      ListLayoutInactiveElementsBinding binding_bidMarketData = ListLayoutInactiveElementsBinding.bind(bidMarketData);

      id = R.id.lastHeader;
      TextView lastHeader = ViewBindings.findChildViewById(rootView, id);
      if (lastHeader == null) {
        break missingId;
      }

      id = R.id.lastMarketData;
      View lastMarketData = ViewBindings.findChildViewById(rootView, id);
      if (lastMarketData == null) {
        break missingId;
      }
      ListLayoutInactiveElementsBinding binding_lastMarketData = ListLayoutInactiveElementsBinding.bind(lastMarketData);

      id = R.id.marketDepthHeader;
      LinearLayout marketDepthHeader = ViewBindings.findChildViewById(rootView, id);
      if (marketDepthHeader == null) {
        break missingId;
      }

      id = R.id.noMarketData;
      TextView noMarketData = ViewBindings.findChildViewById(rootView, id);
      if (noMarketData == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails here with ClassCastException,
      // even after every lookup has succeeded.
      return new MarketDepthLayoutBinding((LinearLayout) rootView, askHeader,
          binding_askMarketData, bidHeader, binding_bidMarketData, lastHeader,
          binding_lastMarketData, marketDepthHeader, noMarketData);
    }
    // The message carries the full resource name, for example
    // "com.daltatro.etnamobile.android:id/askHeader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
