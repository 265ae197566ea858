/*
 * Binds the edit_watch_list views: a label shown for an empty list and an included search box held
 * as a SearchViewBinding. bind looks up the label and then the search box, and builds the binding
 * only when both exist. Otherwise it throws, naming the first missing ID.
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

public final class EditWatchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyWLLabel;

  @NonNull
  public final SearchViewBinding searchBox;

  private EditWatchListBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyWLLabel,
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
  public static EditWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the right layout parameters,
    // while attaching stays under the control of attachToParent.
    View root = inflater.inflate(R.layout.edit_watch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditWatchListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.emptyWLLabel;
      TextView emptyWLLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyWLLabel == null) {
        break missingId;
      }

      id = R.id.searchBox;
      // Found as a plain View and then wrapped by SearchViewBinding.bind, so the field exposes
      // that binding rather than the view itself.
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      SearchViewBinding binding_searchBox = SearchViewBinding.bind(searchBox);

      return new EditWatchListBinding((RelativeLayout) rootView, emptyWLLabel, binding_searchBox);
    }
    // Only a break reaches here, with id set to the lookup that returned null; for example, id is
    // R.id.searchBox when the label exists but the search box does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
