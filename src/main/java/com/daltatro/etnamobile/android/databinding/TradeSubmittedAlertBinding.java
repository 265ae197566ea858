/*
 * Gives typed access to the four id-bearing views of the trade_submitted_alert layout: a Lottie
 * animation view, an image, a message text and a button. Either inflate overload inflates the
 * layout and passes its root to bind. bind finds the four views in a fixed order and then either
 * builds the binding or throws, naming the first id it could not find. The root must be a
 * LinearLayout, because bind casts it to that class.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.daltatro.etnamobile.android.R;

public final class TradeSubmittedAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieCheckmark;

  @NonNull
  public final ImageView tradeCompanyLogo;

  @NonNull
  public final TextView tradeSubmittedMessage;

  @NonNull
  public final Button tradeSubmittedOk;

  /**
   * Private and check-free; bind is the only caller and has already ruled out nulls.
   */
  private TradeSubmittedAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieCheckmark, @NonNull ImageView tradeCompanyLogo,
      @NonNull TextView tradeSubmittedMessage, @NonNull Button tradeSubmittedOk) {
    this.rootView = rootView;
    this.lottieCheckmark = lottieCheckmark;
    this.tradeCompanyLogo = tradeCompanyLogo;
    this.tradeSubmittedMessage = tradeSubmittedMessage;
    this.tradeSubmittedOk = tradeSubmittedOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeSubmittedAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeSubmittedAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and any attaching is done afterwards by addView, so the result
    // stays the layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.trade_submitted_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeSubmittedAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup leaves id naming the view that failed and jumps past the return to the
    // error path. With lottieCheckmark found and tradeCompanyLogo absent, the message names
    // tradeCompanyLogo, and the last two lookups are skipped.
    missingId: {
      id = R.id.lottieCheckmark;
      // The Lottie view is looked up like any plain view; a view of a different class under this
      // id throws ClassCastException at this assignment.
      LottieAnimationView lottieCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (lottieCheckmark == null) {
        break missingId;
      }

      id = R.id.tradeCompanyLogo;
      ImageView tradeCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (tradeCompanyLogo == null) {
        break missingId;
      }

      id = R.id.tradeSubmittedMessage;
      TextView tradeSubmittedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tradeSubmittedMessage == null) {
        break missingId;
      }

      id = R.id.tradeSubmittedOk;
      Button tradeSubmittedOk = ViewBindings.findChildViewById(rootView, id);
      if (tradeSubmittedOk == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind was given a root that is not a
      // LinearLayout.
      return new TradeSubmittedAlertBinding((LinearLayout) rootView, lottieCheckmark,
          tradeCompanyLogo, tradeSubmittedMessage, tradeSubmittedOk);
    }
    // Converts the int id back into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
