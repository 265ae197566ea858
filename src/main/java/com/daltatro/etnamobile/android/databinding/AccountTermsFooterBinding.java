/*
 * Wraps an inflated account terms footer, a LinearLayout root holding one TextView with id link,
 * so callers reach that view through a field instead of a lookup. Either inflate overload builds
 * the view tree and hands it to bind. bind finds the child, checks it and calls the private
 * constructor. bind can also be called directly on a tree inflated elsewhere.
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

/**
 * A view binding for the {@link com.daltatro.etnamobile.android.R.layout#account_terms_footer} layout.
 */
public final class AccountTermsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView link;

  private AccountTermsFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView link) {
    this.rootView = rootView;
    this.link = link;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountTermsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountTermsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false still lets parent supply layout params.
    // The view is then added by hand only when asked, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.account_terms_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountTermsFooterBinding bind(@NonNull View rootView) {
    TextView link = ViewBindings.findChildViewById(rootView, R.id.link);
    // A missing link view fails at once, with its resource name in the message, rather than
    // leaving a null field.
    if (link == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.link);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new AccountTermsFooterBinding((LinearLayout) rootView, link);
  }
}
