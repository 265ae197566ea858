/*
 * Binds the four text views of the quote_info_row layout, whose root is a LinearLayout, to typed
 * fields. Both inflate methods build the tree and end in bind, which either returns an instance
 * with every field set or throws on the first id it cannot find below the root.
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

public final class QuoteInfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askText;

  @NonNull
  public final TextView bidText;

  @NonNull
  public final TextView lastText;

  @NonNull
  public final TextView symbolText;

  /**
   * Called only from bind, after askText, bidText, lastText and symbolText have all been found.
   */
  private QuoteInfoRowBinding(@NonNull LinearLayout rootView, @NonNull TextView askText,
      @NonNull TextView bidText, @NonNull TextView lastText, @NonNull TextView symbolText) {
    this.rootView = rootView;
    this.askText = askText;
    this.bidText = bidText;
    this.lastText = lastText;
    this.symbolText = symbolText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null; the inflater itself never attaches the
   * root.
   */
  @NonNull
  public static QuoteInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quote_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both bidText and symbolText are absent, only bidText is reported, because the checks stop
   * at the first failure.
   */
  @NonNull
  public static QuoteInfoRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.askText;
      TextView askText = ViewBindings.findChildViewById(rootView, id);
      if (askText == null) {
        break missingId;
      }

      id = R.id.bidText;
      TextView bidText = ViewBindings.findChildViewById(rootView, id);
      if (bidText == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new QuoteInfoRowBinding((LinearLayout) rootView, askText, bidText, lastText, symbolText);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
