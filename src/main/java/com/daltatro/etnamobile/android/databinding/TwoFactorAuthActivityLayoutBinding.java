/*
 * Binds the two_factor_auth_activity_layout: a LinearLayout section, a button, a text input and a
 * text view, all under a LinearLayout root. Either inflate overload inflates the layout and hands
 * the root to bind. bind checks the four ids in a fixed order and builds the binding only when all
 * are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class TwoFactorAuthActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout looked up by id like the other views; because the lookup searches below
   * the root, a layout whose root itself carries this id would not satisfy it.
   */
  @NonNull
  public final LinearLayout enterPinSection;

  @NonNull
  public final Button verificationButton;

  @NonNull
  public final EditText verificationInput;

  @NonNull
  public final TextView verificationResend;

  /**
   * Private, so instances exist only through bind; it stores the four views and the root
   * unchecked.
   */
  private TwoFactorAuthActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout enterPinSection, @NonNull Button verificationButton,
      @NonNull EditText verificationInput, @NonNull TextView verificationResend) {
    this.rootView = rootView;
    this.enterPinSection = enterPinSection;
    this.verificationButton = verificationButton;
    this.verificationInput = verificationInput;
    this.verificationResend = verificationResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorAuthActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorAuthActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned root is the layout's own; when
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.two_factor_auth_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorAuthActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here with id still set; if verificationInput is absent, for instance,
    // the first two checks pass and verificationResend is never looked up.
    missingId: {
      id = R.id.enterPinSection;
      LinearLayout enterPinSection = ViewBindings.findChildViewById(rootView, id);
      if (enterPinSection == null) {
        break missingId;
      }

      id = R.id.verificationButton;
      Button verificationButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationButton == null) {
        break missingId;
      }

      id = R.id.verificationInput;
      EditText verificationInput = ViewBindings.findChildViewById(rootView, id);
      if (verificationInput == null) {
        break missingId;
      }

      id = R.id.verificationResend;
      TextView verificationResend = ViewBindings.findChildViewById(rootView, id);
      if (verificationResend == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was given a different kind of
      // root.
      return new TwoFactorAuthActivityLayoutBinding((LinearLayout) rootView, enterPinSection,
          verificationButton, verificationInput, verificationResend);
    }
    // Reached only through a break; the resource name makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
