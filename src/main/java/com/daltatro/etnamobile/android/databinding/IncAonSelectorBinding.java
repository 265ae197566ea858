/*
 * Binds the inc_aon_selector tree, exposing a CheckBox and an ImageView that sit under a
 * RelativeLayout root. Inflation and direct binding both go through bind, which resolves
 * allOrNoneBox first and then allOrNoneLock. It throws on the first one not found, so a returned
 * binding always holds both views.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class IncAonSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox allOrNoneBox;

  @NonNull
  public final ImageView allOrNoneLock;

  private IncAonSelectorBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox allOrNoneBox,
      @NonNull ImageView allOrNoneLock) {
    this.rootView = rootView;
    this.allOrNoneBox = allOrNoneBox;
    this.allOrNoneLock = allOrNoneLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncAonSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncAonSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the root itself; attaching happens
    // afterwards by hand, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_aon_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncAonSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id in id, which is what lets the code after the labeled block
      // name the view that was absent.
      id = R.id.allOrNoneBox;
      CheckBox allOrNoneBox = ViewBindings.findChildViewById(rootView, id);
      if (allOrNoneBox == null) {
        break missingId;
      }

      id = R.id.allOrNoneLock;
      ImageView allOrNoneLock = ViewBindings.findChildViewById(rootView, id);
      if (allOrNoneLock == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it must be a RelativeLayout or this line throws
      // ClassCastException.
      return new IncAonSelectorBinding((RelativeLayout) rootView, allOrNoneBox, allOrNoneLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
