package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.views.EditTextWithClearOption;

/**
 * The type Search view binding.
 */
public final class SearchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Search view.
   */
  @NonNull
  public final EditTextWithClearOption searchView;

  /**
   * Instances come only from bind, which passes a non-null root and searchView.
   */
  private SearchViewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextWithClearOption searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate search view binding.
   *
   * @param inflater the inflater
   * @return the search view binding
   */
  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate search view binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the search view binding
   */
  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent, so bind gets the view it
    // expects.
    View root = inflater.inflate(R.layout.search_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind search view binding.
   *
   * @param rootView the root view
   * @return the search view binding
   */
  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a lookup fails.
    int id;
    // On a failed lookup, id still holds that view's id for the message below.
    missingId: {
      id = R.id.searchView;
      EditTextWithClearOption searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SearchViewBinding((RelativeLayout) rootView, searchView);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
