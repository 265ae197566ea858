/*
 * Gives typed access to the views of the option_chain_header layout resource. The inflate
 * overloads build the view tree from that resource, optionally add it to a parent, and pass its
 * root to bind. bind looks up six descendants by id and keeps them, with the FrameLayout root, in
 * final fields that callers read directly. Instances are only created through bind, so every field
 * holds a view found in the tree and none is null.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class OptionChainHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView callOptInt;

  @NonNull
  public final TextView callVolume;

  @NonNull
  public final LinearLayout chainHeaderMain;

  @NonNull
  public final LinearLayout chainHeaderSecondary;

  @NonNull
  public final TextView putOptInt;

  @NonNull
  public final TextView putVolume;

  /**
   * Parameters are matched by position, and four of them are TextViews. Reordering them here
   * without changing the call in bind still compiles but silently swaps the fields.
   */
  private OptionChainHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView callOptInt,
      @NonNull TextView callVolume, @NonNull LinearLayout chainHeaderMain,
      @NonNull LinearLayout chainHeaderSecondary, @NonNull TextView putOptInt,
      @NonNull TextView putVolume) {
    this.rootView = rootView;
    this.callOptInt = callOptInt;
    this.callVolume = callVolume;
    this.chainHeaderMain = chainHeaderMain;
    this.chainHeaderSecondary = chainHeaderSecondary;
    this.putOptInt = putOptInt;
    this.putVolume = putVolume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionChainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout parameters against,
    // so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionChainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // the parent, and bind needs that root. Attaching is then done by hand. If attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.option_chain_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionChainHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first absent
    // view, checked in the order below.
    missingId: {
      id = R.id.callOptInt;
      TextView callOptInt = ViewBindings.findChildViewById(rootView, id);
      if (callOptInt == null) {
        break missingId;
      }

      id = R.id.callVolume;
      TextView callVolume = ViewBindings.findChildViewById(rootView, id);
      if (callVolume == null) {
        break missingId;
      }

      id = R.id.chainHeaderMain;
      LinearLayout chainHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (chainHeaderMain == null) {
        break missingId;
      }

      id = R.id.chainHeaderSecondary;
      LinearLayout chainHeaderSecondary = ViewBindings.findChildViewById(rootView, id);
      if (chainHeaderSecondary == null) {
        break missingId;
      }

      id = R.id.putOptInt;
      TextView putOptInt = ViewBindings.findChildViewById(rootView, id);
      if (putOptInt == null) {
        break missingId;
      }

      id = R.id.putVolume;
      TextView putVolume = ViewBindings.findChildViewById(rootView, id);
      if (putVolume == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout; any other root class throws ClassCastException
      // here, after all six lookups have passed.
      return new OptionChainHeaderBinding((FrameLayout) rootView, callOptInt, callVolume,
          chainHeaderMain, chainHeaderSecondary, putOptInt, putVolume);
    }
    // For example, if the callVolume view is absent, id still holds R.id.callVolume and the
    // message ends in ":id/callVolume".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
