/*
 * Gives typed access to the option quote field layout: a LinearLayout root with a size TextView
 * and a value TextView. inflate builds the layout, may attach it, and passes it to bind. bind
 * looks up both views in order and throws on the first absent one, naming its resource.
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

public final class IncOptionQuoteFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sizeField;

  @NonNull
  public final TextView valueField;

  private IncOptionQuoteFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView sizeField,
      @NonNull TextView valueField) {
    this.rootView = rootView;
    this.sizeField = sizeField;
    this.valueField = valueField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncOptionQuoteFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncOptionQuoteFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching returns the inflated root with the parent's layout params.
    // Manual attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_option_quote_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncOptionQuoteFieldBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view being searched for. A break therefore reports that view: if
    // sizeField is found but valueField is not, the message names valueField.
    missingId: {
      id = R.id.sizeField;
      TextView sizeField = ViewBindings.findChildViewById(rootView, id);
      if (sizeField == null) {
        break missingId;
      }

      id = R.id.valueField;
      TextView valueField = ViewBindings.findChildViewById(rootView, id);
      if (valueField == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout or this cast
      // throws.
      return new IncOptionQuoteFieldBinding((LinearLayout) rootView, sizeField, valueField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
