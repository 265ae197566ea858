/*
 * Binds the edit_text_layout views, a text box and an error text view, to typed fields under a
 * RelativeLayout root. Inflation parses the layout and hands the root to bind. bind requires both
 * children and otherwise throws with the missing view's resource name.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class EditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText WatchlistNameTextbox;

  @NonNull
  public final TextView errorEcho;

  private EditTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText WatchlistNameTextbox, @NonNull TextView errorEcho) {
    this.rootView = rootView;
    this.WatchlistNameTextbox = WatchlistNameTextbox;
    this.errorEcho = errorEcho;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root is added to the parent at most once, by the explicit addView
    // below. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // If WatchlistNameTextbox is absent, id still holds its ID at the break, so the message
      // names it rather than errorEcho.
      id = R.id.WatchlistNameTextbox;
      EditText WatchlistNameTextbox = ViewBindings.findChildViewById(rootView, id);
      if (WatchlistNameTextbox == null) {
        break missingId;
      }

      id = R.id.errorEcho;
      TextView errorEcho = ViewBindings.findChildViewById(rootView, id);
      if (errorEcho == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null views; the cast fails for a root that is
      // not a RelativeLayout.
      return new EditTextLayoutBinding((RelativeLayout) rootView, WatchlistNameTextbox, errorEcho);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
