/*
 * Binds the quotes_list_ex layout. inflate creates the tree, and bind finds an empty-list label
 * and a search box under the RelativeLayout root. The search box is itself bound through
 * SearchViewBinding, so callers reach its inner views as a nested binding.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class QuotesListExBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyWLLabel;

  @NonNull
  public final SearchViewBinding searchBox;

  private QuotesListExBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyWLLabel,
      @NonNull SearchViewBinding searchBox) {
    this.rootView = rootView;
    this.emptyWLLabel = emptyWLLabel;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuotesListExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuotesListExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quotes_list_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuotesListExBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a miss breaks out of this labelled
    // block to the throw below. The message therefore names the first required view not found,
    // checking emptyWLLabel before searchBox.
    missingId: {
      id = R.id.emptyWLLabel;
      TextView emptyWLLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyWLLabel == null) {
        break missingId;
      }

      id = R.id.searchBox;
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      // The found view is passed to SearchViewBinding.bind, so the searchBox field holds that
      // nested binding rather than the raw View.
      SearchViewBinding binding_searchBox = SearchViewBinding.bind(searchBox);

      return new QuotesListExBinding((RelativeLayout) rootView, emptyWLLabel, binding_searchBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
