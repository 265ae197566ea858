/*
 * Gives typed access to the views of the option_ticket_2 layout resource. The inflate overloads
 * create the view tree and hand its RelativeLayout root to bind. bind resolves six descendants
 * (three TextViews, a FrameLayout, a Button and a LinearLayout) and stores them in final public
 * fields. A missing view stops construction with a NullPointerException naming it, so a returned
 * binding always has all six.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class OptionTicket2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView marketInfo;

  @NonNull
  public final TextView spreadsNumberText;

  @NonNull
  public final TextView strategyInfo;

  @NonNull
  public final FrameLayout touchInterceptor;

  @NonNull
  public final Button tradeButton;

  @NonNull
  public final LinearLayout tradeSection;

  /**
   * Arguments are positional and three consecutive ones are TextViews, so the order here must
   * match the call at the end of bind or fields get swapped without a compile error.
   */
  private OptionTicket2Binding(@NonNull RelativeLayout rootView, @NonNull TextView marketInfo,
      @NonNull TextView spreadsNumberText, @NonNull TextView strategyInfo,
      @NonNull FrameLayout touchInterceptor, @NonNull Button tradeButton,
      @NonNull LinearLayout tradeSection) {
    this.rootView = rootView;
    this.marketInfo = marketInfo;
    this.spreadsNumberText = spreadsNumberText;
    this.strategyInfo = strategyInfo;
    this.touchInterceptor = touchInterceptor;
    this.tradeButton = tradeButton;
    this.tradeSection = tradeSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTicket2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout parameters declared on the resource's root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTicket2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; the manual
    // addView then attaches it. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.option_ticket_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTicket2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every missing view. id is updated before each lookup so
    // the code after the block can name the view that failed.
    missingId: {
      id = R.id.marketInfo;
      TextView marketInfo = ViewBindings.findChildViewById(rootView, id);
      if (marketInfo == null) {
        break missingId;
      }

      id = R.id.spreadsNumberText;
      TextView spreadsNumberText = ViewBindings.findChildViewById(rootView, id);
      if (spreadsNumberText == null) {
        break missingId;
      }

      id = R.id.strategyInfo;
      TextView strategyInfo = ViewBindings.findChildViewById(rootView, id);
      if (strategyInfo == null) {
        break missingId;
      }

      id = R.id.touchInterceptor;
      FrameLayout touchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptor == null) {
        break missingId;
      }

      id = R.id.tradeButton;
      // The lookup is generic in its return type, so a view found under this id that is not a
      // Button throws ClassCastException at this assignment instead of producing null.
      Button tradeButton = ViewBindings.findChildViewById(rootView, id);
      if (tradeButton == null) {
        break missingId;
      }

      id = R.id.tradeSection;
      LinearLayout tradeSection = ViewBindings.findChildViewById(rootView, id);
      if (tradeSection == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new OptionTicket2Binding((RelativeLayout) rootView, marketInfo, spreadsNumberText,
          strategyInfo, touchInterceptor, tradeButton, tradeSection);
    }
    // For example, if strategyInfo is absent, the first two lookups pass, id holds
    // R.id.strategyInfo, and the message ends in ":id/strategyInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
