/*
 * Binds a layout that consists of a single TextView used as a chart label. bind rejects a null
 * view and casts it, so chartLabel and getRoot() return the same TextView. inflate only builds the
 * view and delegates to bind.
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

/**
 * A view binding for the {@link com.daltatro.etnamobile.android.R.layout#chart_label_layout} layout.
 */
public final class ChartLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView chartLabel;

  private ChartLabelLayoutBinding(@NonNull TextView rootView, @NonNull TextView chartLabel) {
    this.rootView = rootView;
    this.chartLabel = chartLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params. The label is added by addView only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chart_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartLabelLayoutBinding bind(@NonNull View rootView) {
    // No child lookup exists to catch a null root, so it is checked explicitly and reported by
    // argument name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView chartLabel = (TextView) rootView;

    return new ChartLabelLayoutBinding((TextView) rootView, chartLabel);
  }
}
