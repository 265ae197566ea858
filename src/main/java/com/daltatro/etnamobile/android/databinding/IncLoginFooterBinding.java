/*
 * Gives typed access to the login footer layout, whose LinearLayout root holds two TextViews found
 * by id. inflate builds the layout, may add it to a parent, and passes it to bind. bind looks up
 * each child in a fixed order and stops at the first absent one, throwing with that view's
 * resource name. The root is stored twice, as rootView and as loginFooter.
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

public final class IncLoginFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerLine1;

  @NonNull
  public final TextView footerLine2;

  @NonNull
  public final LinearLayout loginFooter;

  private IncLoginFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView footerLine1,
      @NonNull TextView footerLine2, @NonNull LinearLayout loginFooter) {
    this.rootView = rootView;
    this.footerLine1 = footerLine1;
    this.footerLine2 = footerLine2;
    this.loginFooter = loginFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncLoginFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncLoginFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params but returns
    // the root itself. The addView call below then needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.inc_login_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncLoginFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id on the first
    // view not found. For example, a missing second line skips the constructor and reports
    // footerLine2's resource name.
    missingId: {
      id = R.id.footerLine1;
      TextView footerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (footerLine1 == null) {
        break missingId;
      }

      id = R.id.footerLine2;
      TextView footerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (footerLine2 == null) {
        break missingId;
      }

      // The footer container is the root itself, so it is cast, not searched. findChildViewById
      // only searches under the root's children. A root that is not a LinearLayout fails here with
      // a ClassCastException.
      LinearLayout loginFooter = (LinearLayout) rootView;

      return new IncLoginFooterBinding((LinearLayout) rootView, footerLine1, footerLine2,
          loginFooter);
    }
    // This is reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
