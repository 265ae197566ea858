/*
 * Gives typed access to the option strike field layout: a RelativeLayout root holding one TextView
 * found by id. inflate builds the layout, may add it to a parent, and passes it to bind. bind
 * either wraps it or throws with the missing view's resource name.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class IncOptionStrikeFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView strikeField;

  private IncOptionStrikeFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView strikeField) {
    this.rootView = rootView;
    this.strikeField = strikeField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncOptionStrikeFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncOptionStrikeFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the root instead of the parent. The addView below
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.inc_option_strike_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncOptionStrikeFieldBinding bind(@NonNull View rootView) {
    // The search covers only views under the root, not the root itself.
    TextView strikeField = ViewBindings.findChildViewById(rootView, R.id.strikeField);
    if (strikeField == null) {
      String missingId = rootView.getResources().getResourceName(R.id.strikeField);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any type other than RelativeLayout fails this cast, even when strikeField was
    // found.
    return new IncOptionStrikeFieldBinding((RelativeLayout) rootView, strikeField);
  }
}
