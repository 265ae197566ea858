/*
 * Holds typed references to the views of idea_details_layout: two buttons, a switch, three text
 * views, the label, an actions container and a scroll view. Instances come only from bind, reached
 * directly or through either inflate overload, which inflates without attaching and adds the root
 * to the parent itself when asked. bind resolves each id against the tree in declaration order. It
 * returns a binding only when all nine children are found and the root casts to RelativeLayout;
 * otherwise it throws.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class IdeaDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectingLabel;

  @NonNull
  public final LinearLayout ideaActionsContainer;

  @NonNull
  public final Button ideaPlaceOrder;

  @NonNull
  public final Button ideaReject;

  @NonNull
  public final TextView ideaThesis;

  @NonNull
  public final TextView ideaThesisLabel;

  @NonNull
  public final TextView ideaTradeInfo;

  @NonNull
  public final SwitchCompat ideaWarningCheckbox;

  @NonNull
  public final ScrollView scrollableCommentContainer;

  private IdeaDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView connectingLabel, @NonNull LinearLayout ideaActionsContainer,
      @NonNull Button ideaPlaceOrder, @NonNull Button ideaReject, @NonNull TextView ideaThesis,
      @NonNull TextView ideaThesisLabel, @NonNull TextView ideaTradeInfo,
      @NonNull SwitchCompat ideaWarningCheckbox, @NonNull ScrollView scrollableCommentContainer) {
    this.rootView = rootView;
    this.connectingLabel = connectingLabel;
    this.ideaActionsContainer = ideaActionsContainer;
    this.ideaPlaceOrder = ideaPlaceOrder;
    this.ideaReject = ideaReject;
    this.ideaThesis = ideaThesis;
    this.ideaThesisLabel = ideaThesisLabel;
    this.ideaTradeInfo = ideaTradeInfo;
    this.ideaWarningCheckbox = ideaWarningCheckbox;
    this.scrollableCommentContainer = scrollableCommentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdeaDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdeaDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, not the parent, so bind receives
    // the right view; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.idea_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdeaDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed,
    // and leaving the labeled block skips the return and reaches the throw. Lookups stop at the
    // first absence: if both ideaReject and ideaThesis are missing, only ideaReject is reported.
    missingId: {
      id = R.id.connectingLabel;
      TextView connectingLabel = ViewBindings.findChildViewById(rootView, id);
      if (connectingLabel == null) {
        break missingId;
      }

      id = R.id.ideaActionsContainer;
      LinearLayout ideaActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ideaActionsContainer == null) {
        break missingId;
      }

      id = R.id.ideaPlaceOrder;
      Button ideaPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (ideaPlaceOrder == null) {
        break missingId;
      }

      id = R.id.ideaReject;
      Button ideaReject = ViewBindings.findChildViewById(rootView, id);
      if (ideaReject == null) {
        break missingId;
      }

      id = R.id.ideaThesis;
      TextView ideaThesis = ViewBindings.findChildViewById(rootView, id);
      if (ideaThesis == null) {
        break missingId;
      }

      id = R.id.ideaThesisLabel;
      TextView ideaThesisLabel = ViewBindings.findChildViewById(rootView, id);
      if (ideaThesisLabel == null) {
        break missingId;
      }

      id = R.id.ideaTradeInfo;
      TextView ideaTradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ideaTradeInfo == null) {
        break missingId;
      }

      id = R.id.ideaWarningCheckbox;
      // The result is assigned to a SwitchCompat, so the view under this id must be a SwitchCompat
      // or subclass; another widget type fails with ClassCastException instead of the missing-view
      // error.
      SwitchCompat ideaWarningCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ideaWarningCheckbox == null) {
        break missingId;
      }

      id = R.id.scrollableCommentContainer;
      ScrollView scrollableCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollableCommentContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here even after every child was found.
      return new IdeaDetailsLayoutBinding((RelativeLayout) rootView, connectingLabel,
          ideaActionsContainer, ideaPlaceOrder, ideaReject, ideaThesis, ideaThesisLabel,
          ideaTradeInfo, ideaWarningCheckbox, scrollableCommentContainer);
    }
    // getResourceName returns the package:type/entry form, so a missing thesis view yields a
    // message ending in id/ideaThesis.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
