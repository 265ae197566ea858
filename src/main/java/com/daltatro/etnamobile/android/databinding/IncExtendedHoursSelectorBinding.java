/*
 * Binds inc_extended_hours_selector: a HorizontalScrollView root containing a RadioGroup and eight
 * radio buttons, each exposed as a typed final field. Instances are built only by bind, which both
 * inflate overloads call after inflating without attaching. bind looks up the nine views in
 * declaration order, breaks out at the first one absent and throws a NullPointerException carrying
 * its resource name. A returned binding therefore has every button and the group set. The buttons
 * are searched from the root, not from the group, so the code does not check that they sit inside
 * it.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class IncExtendedHoursSelectorBinding implements ViewBinding {
  /**
   * The root type here is HorizontalScrollView rather than a plain layout, so bind's final cast
   * expects that class.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final RadioButton extendedHoursALLBtn;

  @NonNull
  public final RadioButton extendedHoursAutoBtn;

  /**
   * Exposed separately from the buttons; listeners or checked-state queries can go through the
   * group while each button stays reachable by its own field.
   */
  @NonNull
  public final RadioGroup extendedHoursGroup;

  @NonNull
  public final RadioButton extendedHoursPOSTBtn;

  @NonNull
  public final RadioButton extendedHoursPREBtn;

  @NonNull
  public final RadioButton extendedHoursPREPOSTBtn;

  @NonNull
  public final RadioButton extendedHoursPREREGBtn;

  @NonNull
  public final RadioButton extendedHoursREGPOSTBtn;

  @NonNull
  public final RadioButton extendedHoursRegularBtn;

  private IncExtendedHoursSelectorBinding(@NonNull HorizontalScrollView rootView,
      @NonNull RadioButton extendedHoursALLBtn, @NonNull RadioButton extendedHoursAutoBtn,
      @NonNull RadioGroup extendedHoursGroup, @NonNull RadioButton extendedHoursPOSTBtn,
      @NonNull RadioButton extendedHoursPREBtn, @NonNull RadioButton extendedHoursPREPOSTBtn,
      @NonNull RadioButton extendedHoursPREREGBtn, @NonNull RadioButton extendedHoursREGPOSTBtn,
      @NonNull RadioButton extendedHoursRegularBtn) {
    this.rootView = rootView;
    this.extendedHoursALLBtn = extendedHoursALLBtn;
    this.extendedHoursAutoBtn = extendedHoursAutoBtn;
    this.extendedHoursGroup = extendedHoursGroup;
    this.extendedHoursPOSTBtn = extendedHoursPOSTBtn;
    this.extendedHoursPREBtn = extendedHoursPREBtn;
    this.extendedHoursPREPOSTBtn = extendedHoursPREPOSTBtn;
    this.extendedHoursPREREGBtn = extendedHoursPREREGBtn;
    this.extendedHoursREGPOSTBtn = extendedHoursREGPOSTBtn;
    this.extendedHoursRegularBtn = extendedHoursRegularBtn;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncExtendedHoursSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncExtendedHoursSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the scroll view root; when attachToParent is
    // true the parent must be non-null before addView runs.
    View root = inflater.inflate(R.layout.inc_extended_hours_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncExtendedHoursSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the id being tried is stored, so a break leaves the failing id in place
    // for the message below. Lookups follow declaration order, ALL, Auto, the group, POST, PRE,
    // PREPOST, PREREG, REGPOST, Regular. So if PRE and Regular are both absent, PRE is the one
    // reported.
    missingId: {
      id = R.id.extendedHoursALLBtn;
      RadioButton extendedHoursALLBtn = ViewBindings.findChildViewById(rootView, id);
      if (extendedHoursALLBtn == null) {
        break missingId;
      }

      id = R.id.extendedHoursAutoBtn;
      RadioButton extendedHoursAutoBtn = ViewBindings.findChildViewById(rootView, id);
      if (extendedHoursAutoBtn == null) {
        break missingId;
      }

      id = R.id.extendedHoursGroup;
      // findChildViewById searches the root's descendants, so the group is found even though it is
      // not a direct child of the scroll view.
      RadioGroup extendedHoursGroup = ViewBindings.findChildViewById(rootView, id);
      if (extendedHoursGroup == null) {
        break missingId;
      }

      id = R.id.extendedHoursPOSTBtn;
      RadioButton extendedHoursPOSTBtn = ViewBindings.findChildViewById(rootView, id);
      if (extendedHoursPOSTBtn == null) {
        break missingId;
      }

      id = R.id.extendedHoursPREBtn;
      RadioButton extendedHoursPREBtn = ViewBindings.findChildViewById(rootView, id);
      if (extendedHoursPREBtn == null) {
        break missingId;
      }

      id = R.id.extendedHoursPREPOSTBtn;
      RadioButton extendedHoursPREPOSTBtn = ViewBindings.findChildViewById(rootView, id);
      if (extendedHoursPREPOSTBtn == null) {
        break missingId;
      }

      id = R.id.extendedHoursPREREGBtn;
      RadioButton extendedHoursPREREGBtn = ViewBindings.findChildViewById(rootView, id);
      if (extendedHoursPREREGBtn == null) {
        break missingId;
      }

      id = R.id.extendedHoursREGPOSTBtn;
      RadioButton extendedHoursREGPOSTBtn = ViewBindings.findChildViewById(rootView, id);
      if (extendedHoursREGPOSTBtn == null) {
        break missingId;
      }

      id = R.id.extendedHoursRegularBtn;
      RadioButton extendedHoursRegularBtn = ViewBindings.findChildViewById(rootView, id);
      if (extendedHoursRegularBtn == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a HorizontalScrollView throws
      // ClassCastException here even when all nine children were found.
      return new IncExtendedHoursSelectorBinding((HorizontalScrollView) rootView,
          extendedHoursALLBtn, extendedHoursAutoBtn, extendedHoursGroup, extendedHoursPOSTBtn,
          extendedHoursPREBtn, extendedHoursPREPOSTBtn, extendedHoursPREREGBtn,
          extendedHoursREGPOSTBtn, extendedHoursRegularBtn);
    }
    // getResourceName gives package:type/entry, so a missing group yields a message ending in
    // id/extendedHoursGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
