/*
 * Binds the reason_popup_layout layout, a ScrollView root holding a text field. bind casts the
 * root, looks up reasonField by ID and throws if it is absent, and inflate feeds a newly built
 * tree into bind.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class ReasonPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final TextView reasonField;

  private ReasonPopupLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView mainScrollView, @NonNull TextView reasonField) {
    this.rootView = rootView;
    this.mainScrollView = mainScrollView;
    this.reasonField = reasonField;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reason_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonPopupLayoutBinding bind(@NonNull View rootView) {
    // mainScrollView is the root itself, so it and rootView are the same object. This cast runs
    // before the ID lookup, so a root that is not a ScrollView fails with ClassCastException
    // rather than the missing-view error.
    ScrollView mainScrollView = (ScrollView) rootView;

    int id;
    missingId: {
      id = R.id.reasonField;
      TextView reasonField = ViewBindings.findChildViewById(rootView, id);
      if (reasonField == null) {
        break missingId;
      }

      return new ReasonPopupLayoutBinding((ScrollView) rootView, mainScrollView, reasonField);
    }
    // getResourceName turns the failing ID into its full resource name for the message. It throws
    // Resources.NotFoundException instead if the root's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
