/*
 * Gives typed access to the option interest field layout: a FrameLayout root with one TextView
 * found by id. inflate builds the layout, may add it to a parent, and passes it to bind. bind
 * returns the binding or throws naming the absent view.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class IncOptionInterestFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView optionInterestField;

  private IncOptionInterestFieldBinding(@NonNull FrameLayout rootView,
      @NonNull TextView optionInterestField) {
    this.rootView = rootView;
    this.optionInterestField = optionInterestField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncOptionInterestFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncOptionInterestFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the inflated root rather than the parent because attach is false here.
    // attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_option_interest_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncOptionInterestFieldBinding bind(@NonNull View rootView) {
    // The lookup searches beneath the root's children, so a root that carries this id itself would
    // not count as a match.
    TextView optionInterestField = ViewBindings.findChildViewById(rootView, R.id.optionInterestField);
    if (optionInterestField == null) {
      String missingId = rootView.getResources().getResourceName(R.id.optionInterestField);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout; any other type fails this cast with a ClassCastException.
    return new IncOptionInterestFieldBinding((FrameLayout) rootView, optionInterestField);
  }
}
