package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

/**
 * The type Search fragment layout binding.
 */
public final class SearchFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Search box.
   */
  @NonNull
  public final SearchViewBinding searchBox;

  /**
   * Only bind calls this, so searchBox is always a binding whose own views were already found.
   */
  private SearchFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SearchViewBinding searchBox) {
    this.rootView = rootView;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate search fragment layout binding.
   *
   * @param inflater the inflater
   * @return the search fragment layout binding
   */
  @NonNull
  public static SearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate search fragment layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the search fragment layout binding
   */
  @NonNull
  public static SearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params and the inflated root itself is
    // returned, which bind needs; attaching happens below.
    View root = inflater.inflate(R.layout.search_fragment_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind search fragment layout binding.
   *
   * @param rootView the root view
   * @return the search fragment layout binding
   */
  @NonNull
  public static SearchFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a lookup fails.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found.
    missingId: {
      id = R.id.searchBox;
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      // This nested bind throws in turn if searchView is missing inside searchBox, and searchBox
      // must be a RelativeLayout.
      SearchViewBinding binding_searchBox = SearchViewBinding.bind(searchBox);

      // The layout root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new SearchFragmentLayoutBinding((FrameLayout) rootView, binding_searchBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
