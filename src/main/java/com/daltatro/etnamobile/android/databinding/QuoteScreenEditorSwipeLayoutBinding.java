/*
 * Binds the toolbar, tab strip, pager, content area and connecting label of the
 * quote_screen_editor_swipe_layout layout to typed fields under a LinearLayout root. The inflate
 * methods build the tree and call bind. bind looks up each id below the root and throws at the
 * first one that is absent, so a returned instance has all five fields set.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.views.TintedToolbar;
import com.daltatro.etnamobile.android.views.pager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class QuoteScreenEditorSwipeLayoutBinding implements ViewBinding {
  /**
   * Set from the view given to bind, which is cast to LinearLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activityContent;

  @NonNull
  public final TextView connectingLabel;

  /**
   * The generic result of findChildViewById takes its type from the assignment in bind. A view
   * with this id that is not a CustomViewPager fails there with ClassCastException rather than
   * being reported as missing; toolbar works the same way with TintedToolbar.
   */
  @NonNull
  public final CustomViewPager pagerContent;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final TintedToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private QuoteScreenEditorSwipeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityContent, @NonNull TextView connectingLabel,
      @NonNull CustomViewPager pagerContent, @NonNull TabLayout slidingTabs,
      @NonNull TintedToolbar toolbar) {
    this.rootView = rootView;
    this.activityContent = activityContent;
    this.connectingLabel = connectingLabel;
    this.pagerContent = pagerContent;
    this.slidingTabs = slidingTabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteScreenEditorSwipeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, shapes the root's layout params during inflation; attachToParent true
   * with a null parent fails at addView.
   */
  @NonNull
  public static QuoteScreenEditorSwipeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quote_screen_editor_swipe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteScreenEditorSwipeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activityContent;
      RelativeLayout activityContent = ViewBindings.findChildViewById(rootView, id);
      if (activityContent == null) {
        break missingId;
      }

      id = R.id.connectingLabel;
      TextView connectingLabel = ViewBindings.findChildViewById(rootView, id);
      if (connectingLabel == null) {
        break missingId;
      }

      id = R.id.pagerContent;
      CustomViewPager pagerContent = ViewBindings.findChildViewById(rootView, id);
      if (pagerContent == null) {
        break missingId;
      }

      // The field slidingTabs is looked up under the id sliding_tabs.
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

      // Reached only when all five views exist below the root.
      return new QuoteScreenEditorSwipeLayoutBinding((LinearLayout) rootView, activityContent,
          connectingLabel, pagerContent, slidingTabs, toolbar);
    }
    // id still holds the failing lookup, so the message names the first absent view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
