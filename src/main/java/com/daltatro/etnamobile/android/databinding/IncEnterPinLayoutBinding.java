/*
 * Binds inc_enter_pin_layout: eleven numbered buttons, a submit button, a text view, a RatingBar
 * and an ImageView, all under a LinearLayout root. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, then call bind. bind resolves the children one
 * by one in the order written and takes the section view straight from the root, so that view
 * never needs a lookup. Any absent child stops the search and raises a NullPointerException naming
 * its id, so a binding exists only when all fifteen looked-up views are present.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class IncEnterPinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button10;

  @NonNull
  public final Button button11;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  @NonNull
  public final Button buttonSubmit;

  /**
   * The same object that getRoot returns, exposed under its own name.
   */
  @NonNull
  public final LinearLayout enterPinSection;

  @NonNull
  public final TextView phrase;

  @NonNull
  public final RatingBar pinProgress;

  @NonNull
  public final ImageView secretImage;

  /**
   * Private, so only bind can build an instance; the views are captured once in final fields and
   * never reassigned.
   */
  private IncEnterPinLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull Button button10, @NonNull Button button11, @NonNull Button button2,
      @NonNull Button button3, @NonNull Button button4, @NonNull Button button5,
      @NonNull Button button6, @NonNull Button button7, @NonNull Button button8,
      @NonNull Button button9, @NonNull Button buttonSubmit, @NonNull LinearLayout enterPinSection,
      @NonNull TextView phrase, @NonNull RatingBar pinProgress, @NonNull ImageView secretImage) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button10 = button10;
    this.button11 = button11;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonSubmit = buttonSubmit;
    this.enterPinSection = enterPinSection;
    this.phrase = phrase;
    this.pinProgress = pinProgress;
    this.secretImage = secretImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncEnterPinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncEnterPinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the LinearLayout root itself; when attachToParent is
    // true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.inc_enter_pin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncEnterPinLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the most recent id tried, so a break leaves it naming the view that was not found,
    // and the code after the block turns it into the error. The order is button1, button10,
    // button11, then button2 up to button9, submit, phrase, pinProgress, secretImage. So with
    // button2 and button5 both absent, the message names button2.
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button10;
      Button button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button11;
      Button button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      Button button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      // The section is the root itself, cast rather than searched for. findChildViewById only
      // searches below the root, so a lookup could not match it; this step cannot break out of the
      // block but throws ClassCastException if the root is not a LinearLayout.
      LinearLayout enterPinSection = (LinearLayout) rootView;

      id = R.id.phrase;
      TextView phrase = ViewBindings.findChildViewById(rootView, id);
      if (phrase == null) {
        break missingId;
      }

      id = R.id.pinProgress;
      RatingBar pinProgress = ViewBindings.findChildViewById(rootView, id);
      if (pinProgress == null) {
        break missingId;
      }

      id = R.id.secretImage;
      ImageView secretImage = ViewBindings.findChildViewById(rootView, id);
      if (secretImage == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as enterPinSection, so both fields
      // refer to one view.
      return new IncEnterPinLayoutBinding((LinearLayout) rootView, button1, button10, button11,
          button2, button3, button4, button5, button6, button7, button8, button9, buttonSubmit,
          enterPinSection, phrase, pinProgress, secretImage);
    }
    // getResourceName yields package:type/entry, so a missing pinProgress gives a message ending
    // in id/pinProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
