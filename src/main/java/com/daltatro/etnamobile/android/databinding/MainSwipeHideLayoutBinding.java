/*
 * Gives typed access to the views of the main_swipe_hide_layout resource: a CoordinatorLayout root
 * with an app bar, toolbar, sliding tabs, a ViewPager, a footer fragment container, and a few
 * labels and containers. The inflate overloads build the tree and pass its root to bind. bind
 * looks up each required view in a fixed order and throws on the first one missing. The
 * coordinatorLayout field is the root itself, not a separate child.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.views.TintedToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class MainSwipeHideLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView connectingLabel;

  @NonNull
  public final FragmentContainerView contentFooter;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout floatingTradeButton;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final ViewPager pagerContent;

  @NonNull
  public final TabLayout slidingTabs;

  /**
   * Typed as the project's TintedToolbar; the lookup result is used as that type.
   */
  @NonNull
  public final TintedToolbar toolbar;

  private MainSwipeHideLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView connectingLabel,
      @NonNull FragmentContainerView contentFooter, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout floatingTradeButton, @NonNull ConstraintLayout footerContainer,
      @NonNull ViewPager pagerContent, @NonNull TabLayout slidingTabs,
      @NonNull TintedToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.connectingLabel = connectingLabel;
    this.contentFooter = contentFooter;
    this.coordinatorLayout = coordinatorLayout;
    this.floatingTradeButton = floatingTradeButton;
    this.footerContainer = footerContainer;
    this.pagerContent = pagerContent;
    this.slidingTabs = slidingTabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSwipeHideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSwipeHideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params during inflation; attaching, if
    // requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_swipe_hide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSwipeHideLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.connectingLabel;
      TextView connectingLabel = ViewBindings.findChildViewById(rootView, id);
      if (connectingLabel == null) {
        break missingId;
      }

      id = R.id.contentFooter;
      FragmentContainerView contentFooter = ViewBindings.findChildViewById(rootView, id);
      if (contentFooter == null) {
        break missingId;
      }

      // Taken by casting the root, so no id is assigned and no lookup can fail at this step.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.floatingTradeButton;
      LinearLayout floatingTradeButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingTradeButton == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.pagerContent;
      ViewPager pagerContent = ViewBindings.findChildViewById(rootView, id);
      if (pagerContent == null) {
        break missingId;
      }

      // The resource id is sliding_tabs while the field is slidingTabs, so a failure here names
      // sliding_tabs in the message.
      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TintedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast and the earlier one; otherwise
      // ClassCastException is thrown instead of the missing-view exception.
      return new MainSwipeHideLayoutBinding((CoordinatorLayout) rootView, appBarLayout,
          connectingLabel, contentFooter, coordinatorLayout, floatingTradeButton, footerContainer,
          pagerContent, slidingTabs, toolbar);
    }
    // For example, if only pagerContent is missing, the first five lookups succeed, id ends as
    // R.id.pagerContent, and the message names pagerContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
