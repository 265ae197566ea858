/*
 * Binds the inc_pin_setup_layout layout, whose root is a LinearLayout, to typed references for two
 * text inputs and an image. The root also serves as createPinSection, so that field and getRoot
 * return the same view. Views are resolved once in bind, which is reached directly or through
 * either inflate overload. The resulting binding does not change.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class IncPinSetupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout createPinSection;

  @NonNull
  public final EditText phraseInput;

  @NonNull
  public final EditText pinInput;

  @NonNull
  public final ImageView secretImage;

  private IncPinSetupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout createPinSection, @NonNull EditText phraseInput,
      @NonNull EditText pinInput, @NonNull ImageView secretImage) {
    this.rootView = rootView;
    this.createPinSection = createPinSection;
    this.phraseInput = phraseInput;
    this.pinInput = pinInput;
    this.secretImage = secretImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncPinSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncPinSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; it is attached below, when asked, so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.inc_pin_setup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncPinSetupLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // createPinSection is the root itself, not found by id, so it can never be missing and id is
      // not set for it. The first lookup that can fail is phraseInput.
      LinearLayout createPinSection = (LinearLayout) rootView;

      id = R.id.phraseInput;
      EditText phraseInput = ViewBindings.findChildViewById(rootView, id);
      if (phraseInput == null) {
        break missingId;
      }

      id = R.id.pinInput;
      EditText pinInput = ViewBindings.findChildViewById(rootView, id);
      if (pinInput == null) {
        break missingId;
      }

      id = R.id.secretImage;
      ImageView secretImage = ViewBindings.findChildViewById(rootView, id);
      if (secretImage == null) {
        break missingId;
      }

      // rootView fills both the root and the createPinSection slot, so those two fields point at
      // the same LinearLayout.
      return new IncPinSetupLayoutBinding((LinearLayout) rootView, createPinSection, phraseInput,
          pinInput, secretImage);
    }
    // id holds whichever of phraseInput, pinInput or secretImage was not found first, in that
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
