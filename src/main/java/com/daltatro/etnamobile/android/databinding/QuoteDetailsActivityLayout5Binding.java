/*
 * Collects the required views of the quote_details_activity_layout_5 layout into one object, with
 * a typed, non-null field for each. Both inflate methods build the view tree and then call bind,
 * and bind can also be given an existing tree directly. bind looks up each view by id below the
 * root. It throws at the first one that is absent; otherwise it builds the instance through the
 * private constructor, so a returned object has every field set. Three sections are exposed as
 * nested bindings of included layouts rather than as raw views.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.views.TintedToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class QuoteDetailsActivityLayout5Binding implements ViewBinding {
  /**
   * The root of the layout, reached through getRoot. bind casts the view it is given to
   * RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView connectingLabel;

  @NonNull
  public final FrameLayout contentFooter;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout lastBidAskSection;

  @NonNull
  public final FrameLayout lastBidAskSectionCompact;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  /**
   * A nested binding, not a view: bind finds the included view by id and passes it to
   * IncQuoteActionsBinding.bind. quoteDetailedInfoSection and quoteNameDescriptionSection are
   * built the same way.
   */
  @NonNull
  public final IncQuoteActionsBinding quoteActionsSection;

  @NonNull
  public final IncQuoteDetailedInfoBinding quoteDetailedInfoSection;

  @NonNull
  public final LinearLayout quoteMainSection;

  @NonNull
  public final IncQuoteNameDescriptionLayoutBinding quoteNameDescriptionSection;

  @NonNull
  public final ImageView showDetails;

  @NonNull
  public final TintedToolbar toolbar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private QuoteDetailsActivityLayout5Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView connectingLabel,
      @NonNull FrameLayout contentFooter, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout lastBidAskSection, @NonNull FrameLayout lastBidAskSectionCompact,
      @NonNull CollapsingToolbarLayout mainCollapsing,
      @NonNull IncQuoteActionsBinding quoteActionsSection,
      @NonNull IncQuoteDetailedInfoBinding quoteDetailedInfoSection,
      @NonNull LinearLayout quoteMainSection,
      @NonNull IncQuoteNameDescriptionLayoutBinding quoteNameDescriptionSection,
      @NonNull ImageView showDetails, @NonNull TintedToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.connectingLabel = connectingLabel;
    this.contentFooter = contentFooter;
    this.fragmentContainer = fragmentContainer;
    this.lastBidAskSection = lastBidAskSection;
    this.lastBidAskSectionCompact = lastBidAskSectionCompact;
    this.mainCollapsing = mainCollapsing;
    this.quoteActionsSection = quoteActionsSection;
    this.quoteDetailedInfoSection = quoteDetailedInfoSection;
    this.quoteMainSection = quoteMainSection;
    this.quoteNameDescriptionSection = quoteNameDescriptionSection;
    this.showDetails = showDetails;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteDetailsActivityLayout5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to create layout params for the root, and
   * attaching is done separately by addView. With attachToParent true the parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static QuoteDetailsActivityLayout5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so the root is added at most once,
    // by the branch below.
    View root = inflater.inflate(R.layout.quote_details_activity_layout_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteDetailsActivityLayout5Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // break leaves this block and falls through to the throw; only the return inside the block
    // ends the method normally.
    missingId: {
      // Lookups run in field order, so when several views are absent the message names the
      // earliest. For example, if both connectingLabel and toolbar are missing, the exception
      // names connectingLabel.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.connectingLabel;
      TextView connectingLabel = ViewBindings.findChildViewById(rootView, id);
      if (connectingLabel == null) {
        break missingId;
      }

      id = R.id.contentFooter;
      FrameLayout contentFooter = ViewBindings.findChildViewById(rootView, id);
      if (contentFooter == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.lastBidAsk_section;
      FrameLayout lastBidAskSection = ViewBindings.findChildViewById(rootView, id);
      if (lastBidAskSection == null) {
        break missingId;
      }

      id = R.id.lastBidAsk_section_compact;
      FrameLayout lastBidAskSectionCompact = ViewBindings.findChildViewById(rootView, id);
      if (lastBidAskSectionCompact == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.quote_actions_section;
      // Looked up as a plain View and wrapped only after the null check, so the nested bind never
      // receives null.
      View quoteActionsSection = ViewBindings.findChildViewById(rootView, id);
      if (quoteActionsSection == null) {
        break missingId;
      }
      IncQuoteActionsBinding binding_quoteActionsSection = IncQuoteActionsBinding.bind(quoteActionsSection);

      id = R.id.quote_detailed_info_section;
      View quoteDetailedInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (quoteDetailedInfoSection == null) {
        break missingId;
      }
      IncQuoteDetailedInfoBinding binding_quoteDetailedInfoSection = IncQuoteDetailedInfoBinding.bind(quoteDetailedInfoSection);

      id = R.id.quote_main_section;
      LinearLayout quoteMainSection = ViewBindings.findChildViewById(rootView, id);
      if (quoteMainSection == null) {
        break missingId;
      }

      id = R.id.quote_name_description_section;
      View quoteNameDescriptionSection = ViewBindings.findChildViewById(rootView, id);
      if (quoteNameDescriptionSection == null) {
        break missingId;
      }
      IncQuoteNameDescriptionLayoutBinding binding_quoteNameDescriptionSection = IncQuoteNameDescriptionLayoutBinding.bind(quoteNameDescriptionSection);

      id = R.id.showDetails;
      ImageView showDetails = ViewBindings.findChildViewById(rootView, id);
      if (showDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TintedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups pass. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new QuoteDetailsActivityLayout5Binding((RelativeLayout) rootView, appbar, connectingLabel,
          contentFooter, fragmentContainer, lastBidAskSection, lastBidAskSectionCompact,
          mainCollapsing, binding_quoteActionsSection, binding_quoteDetailedInfoSection,
          quoteMainSection, binding_quoteNameDescriptionSection, showDetails, toolbar);
    }
    // id still holds the lookup that failed. getResourceName turns it into the full
    // package:type/entry name, so the message shows the declared id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
