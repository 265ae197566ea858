/*
 * Binds the feedback_button layout: a LinearLayout root with one required button, feedbackBtn.
 * inflate parses the layout and delegates to bind, which finds the button or throws with its
 * resource name.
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

public final class FeedbackButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button feedbackBtn;

  private FeedbackButtonBinding(@NonNull LinearLayout rootView, @NonNull Button feedbackBtn) {
    this.rootView = rootView;
    this.feedbackBtn = feedbackBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching happens once below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // With a single lookup, any failure message names feedbackBtn, resolved from its ID by
      // getResourceName.
      id = R.id.feedbackBtn;
      Button feedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn == null) {
        break missingId;
      }

      // The root cast runs only after the button is found, and it fails if the root is not a
      // LinearLayout.
      return new FeedbackButtonBinding((LinearLayout) rootView, feedbackBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
