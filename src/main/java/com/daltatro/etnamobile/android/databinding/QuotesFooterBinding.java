/*
 * Binds the quotes_footer layout, whose root is itself a TextView. The binding makes no child
 * lookups, and rootView and delayField both point at that one view.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatro.etnamobile.android.R;

public final class QuotesFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView delayField;

  private QuotesFooterBinding(@NonNull TextView rootView, @NonNull TextView delayField) {
    this.rootView = rootView;
    this.delayField = delayField;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuotesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuotesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quotes_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuotesFooterBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException naming the argument, before any
    // cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's root is not a TextView.
    TextView delayField = (TextView) rootView;

    return new QuotesFooterBinding((TextView) rootView, delayField);
  }
}
