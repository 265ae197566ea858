/*
 * Binds the verify_quotes_layout resource: a LinearLayout root with a TextView child whose ID is
 * timestamp. inflate builds the tree and bind checks for that child. The root is exposed twice,
 * through getRoot and as verifyQuotesContainer.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class VerifyQuotesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timestamp;

  /**
   * This is not a separate child: bind assigns the root LinearLayout itself, so views added here
   * are added to the root.
   */
  @NonNull
  public final LinearLayout verifyQuotesContainer;

  private VerifyQuotesLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView timestamp,
      @NonNull LinearLayout verifyQuotesContainer) {
    this.rootView = rootView;
    this.timestamp = timestamp;
    this.verifyQuotesContainer = verifyQuotesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyQuotesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyQuotesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, so setting attachToParent
    // to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.verify_quotes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyQuotesLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource ID.
    int id;
    missingId: {
      // timestamp is the only child that is looked up, so any NullPointerException from bind names
      // this ID.
      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout verifyQuotesContainer = (LinearLayout) rootView;

      return new VerifyQuotesLayoutBinding((LinearLayout) rootView, timestamp,
          verifyQuotesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
