/*
 * Binds inc_comment_field, whose LinearLayout root holds a single EditText exposed as
 * commentField. Inflating or binding an existing tree both end in bind, which either returns a
 * binding with the field set or throws a NullPointerException naming the id it could not find.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class IncCommentFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentField;

  private IncCommentFieldBinding(@NonNull LinearLayout rootView, @NonNull EditText commentField) {
    this.rootView = rootView;
    this.commentField = commentField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncCommentFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncCommentFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the new root; passing the parent still gives
    // the root layout parameters from it.
    View root = inflater.inflate(R.layout.inc_comment_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncCommentFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commentField;
      EditText commentField = ViewBindings.findChildViewById(rootView, id);
      if (commentField == null) {
        break missingId;
      }

      // With one lookup, reaching here means commentField was found; the remaining failure is a
      // root that is not a LinearLayout, which throws ClassCastException.
      return new IncCommentFieldBinding((LinearLayout) rootView, commentField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
