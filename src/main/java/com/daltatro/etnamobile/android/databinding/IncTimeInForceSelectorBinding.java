/*
 * Binds the time-in-force radio selector layout, whose root is itself a RadioGroup holding eight
 * radio buttons. inflate creates the tree and hands the root to bind, which looks up each button
 * by id in a fixed order. It either returns a binding holding all of them or throws naming the
 * first missing one. The root is stored twice, as rootView for getRoot and as timeInForceGroup,
 * and both fields point to the same object.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class IncTimeInForceSelectorBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton atTheOpeningBtn;

  @NonNull
  public final RadioButton dayBtn;

  @NonNull
  public final RadioButton fillOrKillBtn;

  @NonNull
  public final RadioButton goodTillCancelBtn;

  @NonNull
  public final RadioButton goodTillCrossingBtn;

  @NonNull
  public final RadioButton goodTillDateBtn;

  @NonNull
  public final RadioButton goodTillTimeBtn;

  @NonNull
  public final RadioButton immediateOrCancelBtn;

  /**
   * Same object as rootView, because bind takes it by casting the root instead of searching for
   * it.
   */
  @NonNull
  public final RadioGroup timeInForceGroup;

  private IncTimeInForceSelectorBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton atTheOpeningBtn, @NonNull RadioButton dayBtn,
      @NonNull RadioButton fillOrKillBtn, @NonNull RadioButton goodTillCancelBtn,
      @NonNull RadioButton goodTillCrossingBtn, @NonNull RadioButton goodTillDateBtn,
      @NonNull RadioButton goodTillTimeBtn, @NonNull RadioButton immediateOrCancelBtn,
      @NonNull RadioGroup timeInForceGroup) {
    this.rootView = rootView;
    this.atTheOpeningBtn = atTheOpeningBtn;
    this.dayBtn = dayBtn;
    this.fillOrKillBtn = fillOrKillBtn;
    this.goodTillCancelBtn = goodTillCancelBtn;
    this.goodTillCrossingBtn = goodTillCrossingBtn;
    this.goodTillDateBtn = goodTillDateBtn;
    this.goodTillTimeBtn = goodTillTimeBtn;
    this.immediateOrCancelBtn = immediateOrCancelBtn;
    this.timeInForceGroup = timeInForceGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static IncTimeInForceSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncTimeInForceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when asked; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.inc_time_in_force_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncTimeInForceSelectorBinding bind(@NonNull View rootView) {
    int id;
    // If dayBtn is absent, atTheOpeningBtn passes, id becomes R.id.dayBtn, the lookup returns null
    // and the break skips the remaining checks, so the exception names dayBtn even if later
    // buttons are missing too.
    missingId: {
      // findChildViewById searches only below the root, checking each child's subtree in child
      // order, so a duplicated id resolves to the first match.
      id = R.id.atTheOpeningBtn;
      RadioButton atTheOpeningBtn = ViewBindings.findChildViewById(rootView, id);
      if (atTheOpeningBtn == null) {
        break missingId;
      }

      id = R.id.dayBtn;
      RadioButton dayBtn = ViewBindings.findChildViewById(rootView, id);
      if (dayBtn == null) {
        break missingId;
      }

      id = R.id.fillOrKillBtn;
      RadioButton fillOrKillBtn = ViewBindings.findChildViewById(rootView, id);
      if (fillOrKillBtn == null) {
        break missingId;
      }

      id = R.id.goodTillCancelBtn;
      RadioButton goodTillCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodTillCancelBtn == null) {
        break missingId;
      }

      id = R.id.goodTillCrossingBtn;
      RadioButton goodTillCrossingBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodTillCrossingBtn == null) {
        break missingId;
      }

      id = R.id.goodTillDateBtn;
      RadioButton goodTillDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodTillDateBtn == null) {
        break missingId;
      }

      id = R.id.goodTillTimeBtn;
      RadioButton goodTillTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodTillTimeBtn == null) {
        break missingId;
      }

      id = R.id.immediateOrCancelBtn;
      RadioButton immediateOrCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (immediateOrCancelBtn == null) {
        break missingId;
      }

      // The group is the root itself, which a child search would not return, so it is obtained by
      // cast; a root of another ViewGroup type that holds all eight buttons fails here with
      // ClassCastException.
      RadioGroup timeInForceGroup = (RadioGroup) rootView;

      return new IncTimeInForceSelectorBinding((RadioGroup) rootView, atTheOpeningBtn, dayBtn,
          fillOrKillBtn, goodTillCancelBtn, goodTillCrossingBtn, goodTillDateBtn, goodTillTimeBtn,
          immediateOrCancelBtn, timeInForceGroup);
    }
    // getResourceName turns the stored id into a name of the form package:type/entry, ending for
    // example in id/dayBtn, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
