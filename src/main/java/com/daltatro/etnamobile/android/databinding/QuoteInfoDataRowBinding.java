/*
 * Binds the seven text views of the quote_info_data_row layout, whose root is a LinearLayout, to
 * typed fields. The inflate methods build the view tree and pass it to bind. bind finds each view
 * by id below the root and either returns a fully populated instance or throws, naming the first
 * id it could not find.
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

public final class QuoteInfoDataRowBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askSizeText;

  @NonNull
  public final TextView askText;

  @NonNull
  public final TextView bidSizeText;

  @NonNull
  public final TextView bidText;

  @NonNull
  public final TextView lastSizeText;

  @NonNull
  public final TextView lastText;

  @NonNull
  public final TextView symbolText;

  /**
   * Called only from bind, once all seven lookups have returned non-null views.
   */
  private QuoteInfoDataRowBinding(@NonNull LinearLayout rootView, @NonNull TextView askSizeText,
      @NonNull TextView askText, @NonNull TextView bidSizeText, @NonNull TextView bidText,
      @NonNull TextView lastSizeText, @NonNull TextView lastText, @NonNull TextView symbolText) {
    this.rootView = rootView;
    this.askSizeText = askSizeText;
    this.askText = askText;
    this.bidSizeText = bidSizeText;
    this.bidText = bidText;
    this.lastSizeText = lastSizeText;
    this.lastText = lastText;
    this.symbolText = symbolText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteInfoDataRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params, and the root is attached by
   * addView. With attachToParent true and a null parent, the call fails at addView.
   */
  @NonNull
  public static QuoteInfoDataRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quote_info_data_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in this order: askSizeText, askText, bidSizeText, bidText, lastSizeText,
   * lastText, symbolText. The first absent id in that order is the one reported, even if later
   * ones are missing too.
   */
  @NonNull
  public static QuoteInfoDataRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.askSizeText;
      TextView askSizeText = ViewBindings.findChildViewById(rootView, id);
      if (askSizeText == null) {
        break missingId;
      }

      id = R.id.askText;
      TextView askText = ViewBindings.findChildViewById(rootView, id);
      if (askText == null) {
        break missingId;
      }

      id = R.id.bidSizeText;
      TextView bidSizeText = ViewBindings.findChildViewById(rootView, id);
      if (bidSizeText == null) {
        break missingId;
      }

      id = R.id.bidText;
      TextView bidText = ViewBindings.findChildViewById(rootView, id);
      if (bidText == null) {
        break missingId;
      }

      id = R.id.lastSizeText;
      TextView lastSizeText = ViewBindings.findChildViewById(rootView, id);
      if (lastSizeText == null) {
        break missingId;
      }

      id = R.id.lastText;
      TextView lastText = ViewBindings.findChildViewById(rootView, id);
      if (lastText == null) {
        break missingId;
      }

      id = R.id.symbolText;
      TextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      // A root of any other type than LinearLayout throws ClassCastException here, after every
      // lookup has passed.
      return new QuoteInfoDataRowBinding((LinearLayout) rootView, askSizeText, askText, bidSizeText,
          bidText, lastSizeText, lastText, symbolText);
    }
    // Each step assigns id before it searches, so id names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
