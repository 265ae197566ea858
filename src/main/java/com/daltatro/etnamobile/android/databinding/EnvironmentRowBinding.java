/*
 * Binds the environment_row views: a text view, a button, and anotherEnvironmentRow, which is the
 * RelativeLayout root itself. bind casts the root, looks up the text view and then the button, and
 * throws with the resource name of the first one missing.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class EnvironmentRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout anotherEnvironmentRow;

  @NonNull
  public final TextView anotherEnvironmentText;

  @NonNull
  public final Button switchBtn;

  private EnvironmentRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout anotherEnvironmentRow, @NonNull TextView anotherEnvironmentText,
      @NonNull Button switchBtn) {
    this.rootView = rootView;
    this.anotherEnvironmentRow = anotherEnvironmentRow;
    this.anotherEnvironmentText = anotherEnvironmentText;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnvironmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnvironmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; the root is attached once, below, and
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.environment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnvironmentRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it cannot trigger a break. A root that is not a
      // RelativeLayout fails at this cast before any lookup runs.
      RelativeLayout anotherEnvironmentRow = (RelativeLayout) rootView;

      id = R.id.anotherEnvironmentText;
      TextView anotherEnvironmentText = ViewBindings.findChildViewById(rootView, id);
      if (anotherEnvironmentText == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      // If the text view is found but switchBtn is not, id now holds R.id.switchBtn, so the
      // message names the button.
      Button switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // anotherEnvironmentRow and the root field refer to the same view, so getRoot and the field
      // both return it.
      return new EnvironmentRowBinding((RelativeLayout) rootView, anotherEnvironmentRow,
          anotherEnvironmentText, switchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
