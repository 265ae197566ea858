/*
 * Binds the option_chain layout, a RelativeLayout root with thirteen required child views of fixed
 * types: LinearLayouts and a RelativeLayout, two ImageViews, two TextViews, a Button, two Spinners
 * and a ProgressBar. inflate builds the tree from R.layout.option_chain and hands its root to
 * bind. bind looks up each view by id in a fixed order and calls the private constructor only when
 * all thirteen are found. The first absent id ends binding with a NullPointerException, so no
 * partly filled instance ever exists.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

/**
 * View binding for the option_chain layout.
 */
public final class OptionChainBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the layout root to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addOptionsToWlSection;

  @NonNull
  public final ImageView addSelection;

  @NonNull
  public final ImageView dismissSelection;

  @NonNull
  public final TextView emptyOptionsLabel;

  @NonNull
  public final LinearLayout filters;

  @NonNull
  public final TextView numberSelected;

  @NonNull
  public final Button openOptionTicketBtn;

  @NonNull
  public final LinearLayout optionChainHeader;

  @NonNull
  public final LinearLayout optionChainHeaderLayout;

  /**
   * Both Spinner fields are bound as plain views. The binding sets no adapter or selection on
   * them, so callers must supply those.
   */
  @NonNull
  public final Spinner optionExpirationDate;

  @NonNull
  public final Spinner optionNumberStrikes;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout toolbarContainer;

  private OptionChainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addOptionsToWlSection, @NonNull ImageView addSelection,
      @NonNull ImageView dismissSelection, @NonNull TextView emptyOptionsLabel,
      @NonNull LinearLayout filters, @NonNull TextView numberSelected,
      @NonNull Button openOptionTicketBtn, @NonNull LinearLayout optionChainHeader,
      @NonNull LinearLayout optionChainHeaderLayout, @NonNull Spinner optionExpirationDate,
      @NonNull Spinner optionNumberStrikes, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout toolbarContainer) {
    this.rootView = rootView;
    this.addOptionsToWlSection = addOptionsToWlSection;
    this.addSelection = addSelection;
    this.dismissSelection = dismissSelection;
    this.emptyOptionsLabel = emptyOptionsLabel;
    this.filters = filters;
    this.numberSelected = numberSelected;
    this.openOptionTicketBtn = openOptionTicketBtn;
    this.optionChainHeader = optionChainHeader;
    this.optionChainHeaderLayout = optionChainHeaderLayout;
    this.optionExpirationDate = optionExpirationDate;
    this.optionNumberStrikes = optionNumberStrikes;
    this.progressBar = progressBar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionChainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off so bind gets the layout root rather than the parent. parent,
    // when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.option_chain, parent, false);
    // Attaching uses addView directly on parent, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionChainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id still set to the failed id.
    // For example, if the first eleven views are found but progressBar is not, id equals
    // R.id.progressBar at the break, and the throw below names it. The block ends in a return, so
    // the throw runs only after a break.
    missingId: {
      id = R.id.addOptionsToWlSection;
      // findChildViewById searches below rootView, not rootView itself. Its result type comes from
      // this assignment, so a view under this id of a different class fails with
      // ClassCastException instead of returning null.
      RelativeLayout addOptionsToWlSection = ViewBindings.findChildViewById(rootView, id);
      if (addOptionsToWlSection == null) {
        break missingId;
      }

      id = R.id.addSelection;
      ImageView addSelection = ViewBindings.findChildViewById(rootView, id);
      if (addSelection == null) {
        break missingId;
      }

      id = R.id.dismissSelection;
      ImageView dismissSelection = ViewBindings.findChildViewById(rootView, id);
      if (dismissSelection == null) {
        break missingId;
      }

      id = R.id.emptyOptionsLabel;
      TextView emptyOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyOptionsLabel == null) {
        break missingId;
      }

      id = R.id.filters;
      LinearLayout filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.numberSelected;
      TextView numberSelected = ViewBindings.findChildViewById(rootView, id);
      if (numberSelected == null) {
        break missingId;
      }

      id = R.id.openOptionTicketBtn;
      Button openOptionTicketBtn = ViewBindings.findChildViewById(rootView, id);
      if (openOptionTicketBtn == null) {
        break missingId;
      }

      id = R.id.optionChainHeader;
      LinearLayout optionChainHeader = ViewBindings.findChildViewById(rootView, id);
      if (optionChainHeader == null) {
        break missingId;
      }

      id = R.id.optionChainHeaderLayout;
      LinearLayout optionChainHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionChainHeaderLayout == null) {
        break missingId;
      }

      id = R.id.optionExpirationDate;
      Spinner optionExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (optionExpirationDate == null) {
        break missingId;
      }

      id = R.id.optionNumberStrikes;
      Spinner optionNumberStrikes = ViewBindings.findChildViewById(rootView, id);
      if (optionNumberStrikes == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // All thirteen views were found, so every field of the new instance is non-null. The
      // RelativeLayout cast still fails if the layout root has another type.
      return new OptionChainBinding((RelativeLayout) rootView, addOptionsToWlSection, addSelection,
          dismissSelection, emptyOptionsLabel, filters, numberSelected, openOptionTicketBtn,
          optionChainHeader, optionChainHeaderLayout, optionExpirationDate, optionNumberStrikes,
          progressBar, toolbarContainer);
    }
    // getResourceName gives the full name, for example
    // "com.daltatro.etnamobile.android:id/progressBar". It runs only after a miss, so the success
    // path builds no string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
