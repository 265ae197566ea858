/*
 * Binds one row of a column editor: a RelativeLayout root with a CheckBox and an ImageView named
 * handle beneath it. inflate creates the row and hands it to bind. bind looks up the check box
 * first and the handle second, so when both are absent only the check box id is reported. The
 * labeled block exits with the missing id to a shared throw, and success returns from inside it.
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

/**
 * A view binding for the {@link com.daltatro.etnamobile.android.R.layout#base_tfh_column_editor_row} layout.
 */
public final class BaseTfhColumnEditorRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox columnCheck;

  @NonNull
  public final ImageView handle;

  private BaseTfhColumnEditorRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox columnCheck, @NonNull ImageView handle) {
    this.rootView = rootView;
    this.columnCheck = columnCheck;
    this.handle = handle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTfhColumnEditorRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTfhColumnEditorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is attached through addView only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_tfh_column_editor_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTfhColumnEditorRowBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, so the root's own id does not satisfy
      // this lookup.
      CheckBox columnCheck = ViewBindings.findChildViewById(rootView, R.id.columnCheck);
      if (columnCheck == null) {
        id = R.id.columnCheck;
        break missingId;
      }

      ImageView handle = ViewBindings.findChildViewById(rootView, R.id.handle);
      if (handle == null) {
        id = R.id.handle;
        break missingId;
      }

      // The cast runs only after both children are found. A root of another ViewGroup type with a
      // missing child therefore reports the missing child, not a ClassCastException.
      return new BaseTfhColumnEditorRowBinding((RelativeLayout) rootView, columnCheck, handle);
    }
    // Reached only by a break. id holds whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
