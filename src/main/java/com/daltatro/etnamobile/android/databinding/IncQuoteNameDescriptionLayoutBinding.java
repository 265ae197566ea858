/*
 * Binds the inc_quote_name_description_layout layout, a LinearLayout root, to two typed TextView
 * fields for a security name and description. Either inflate overload leads into bind, which looks
 * up both ids and either returns the binding or throws, naming the first one that is missing.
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

public final class IncQuoteNameDescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView securityDescription;

  @NonNull
  public final TextView securityName;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private IncQuoteNameDescriptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView securityDescription, @NonNull TextView securityName) {
    this.rootView = rootView;
    this.securityDescription = securityDescription;
    this.securityName = securityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncQuoteNameDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncQuoteNameDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below so that bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.inc_quote_name_description_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncQuoteNameDescriptionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // securityDescription is checked before securityName, so when both are missing the message
    // names securityDescription.
    missingId: {
      id = R.id.securityDescription;
      TextView securityDescription = ViewBindings.findChildViewById(rootView, id);
      if (securityDescription == null) {
        break missingId;
      }

      id = R.id.securityName;
      TextView securityName = ViewBindings.findChildViewById(rootView, id);
      if (securityName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires a LinearLayout root.
      return new IncQuoteNameDescriptionLayoutBinding((LinearLayout) rootView, securityDescription,
          securityName);
    }
    // id holds the failing lookup's id and is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
