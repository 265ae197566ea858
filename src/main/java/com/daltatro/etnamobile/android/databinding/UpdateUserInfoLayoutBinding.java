/*
 * Binds the two buttons of the update_user_info_layout under a LinearLayout root. Either inflate
 * overload inflates the layout and passes the root to bind. bind finds cancelBtn, then
 * submitInfoBtn, and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class UpdateUserInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button submitInfoBtn;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private UpdateUserInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button submitInfoBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.submitInfoBtn = submitInfoBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches only by the later addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.update_user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateUserInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing cancelBtn breaks out at once with id set to it, so submitInfoBtn is not looked up.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.submitInfoBtn;
      Button submitInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitInfoBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new UpdateUserInfoLayoutBinding((LinearLayout) rootView, cancelBtn, submitInfoBtn);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
