/*
 * Holds typed references to the views of the settings_layout_ex layout: a RelativeLayout root with
 * a RecyclerView and two TextViews. Callers get an instance in one of two ways: inflate builds the
 * tree from the layout resource and then hands it to bind, or they call bind directly on a view
 * tree that already exists. bind resolves every child once by ID, so later code reads the public
 * fields instead of searching the tree again.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class SettingsLayoutExBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final TextView emptySettingsLabel;

  @NonNull
  public final TextView poweredByLabel;

  private SettingsLayoutExBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dataList, @NonNull TextView emptySettingsLabel,
      @NonNull TextView poweredByLabel) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.emptySettingsLabel = emptySettingsLabel;
    this.poweredByLabel = poweredByLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLayoutExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLayoutExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout's own root rather than the
    // parent, while still giving the root layout params from parent. That root is what bind
    // expects.
    View root = inflater.inflate(R.layout.settings_layout_ex, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLayoutExBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // For example, if dataList is found but emptySettingsLabel is not, the message after the block
    // names the emptySettingsLabel resource.
    missingId: {
      id = R.id.dataList;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.emptySettingsLabel;
      TextView emptySettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptySettingsLabel == null) {
        break missingId;
      }

      id = R.id.poweredByLabel;
      TextView poweredByLabel = ViewBindings.findChildViewById(rootView, id);
      if (poweredByLabel == null) {
        break missingId;
      }

      // The root of the layout must be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new SettingsLayoutExBinding((RelativeLayout) rootView, dataList, emptySettingsLabel,
          poweredByLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
