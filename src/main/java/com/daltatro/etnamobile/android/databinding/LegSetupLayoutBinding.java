/*
 * Binds the leg setup form: two radio groups, six radio buttons (buy, buy-to-cover, sell,
 * sell-short, call and put), two CustomSpinner pickers, an option section container, a quantity
 * EditText and a remove button, all under a LinearLayout root. It is used on its own through
 * inflate, or nested inside LegExpandableRowNewBinding, which passes an already-inflated container
 * view to bind. bind checks all thirteen views before building the binding, so holders of an
 * instance can use every field without null checks.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.views.CustomSpinner;

public final class LegSetupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton buyOrderBtn;

  @NonNull
  public final RadioButton buyToCoverOrderBtn;

  @NonNull
  public final RadioButton callBtn;

  @NonNull
  public final CustomSpinner optionExpirationDate;

  /**
   * Exposed alongside the controls it may contain; lookups search every child subtree, so the
   * controls are found whether or not they sit inside it.
   */
  @NonNull
  public final LinearLayout optionSection;

  @NonNull
  public final CustomSpinner optionStrikePicker;

  /**
   * The radio groups are bound as children separately from their buttons, and the binding keeps no
   * link between a button field and its group.
   */
  @NonNull
  public final RadioGroup optionTypeGroup;

  @NonNull
  public final RadioGroup orderSideGroup;

  @NonNull
  public final RadioButton putBtn;

  /**
   * Typed as EditText, so the view with this id must be an EditText or subclass; any other type
   * fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final EditText quantityField;

  @NonNull
  public final Button removeLegBtn;

  @NonNull
  public final RadioButton sellOrderBtn;

  @NonNull
  public final RadioButton sellShortOrderBtn;

  private LegSetupLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton buyOrderBtn,
      @NonNull RadioButton buyToCoverOrderBtn, @NonNull RadioButton callBtn,
      @NonNull CustomSpinner optionExpirationDate, @NonNull LinearLayout optionSection,
      @NonNull CustomSpinner optionStrikePicker, @NonNull RadioGroup optionTypeGroup,
      @NonNull RadioGroup orderSideGroup, @NonNull RadioButton putBtn,
      @NonNull EditText quantityField, @NonNull Button removeLegBtn,
      @NonNull RadioButton sellOrderBtn, @NonNull RadioButton sellShortOrderBtn) {
    this.rootView = rootView;
    this.buyOrderBtn = buyOrderBtn;
    this.buyToCoverOrderBtn = buyToCoverOrderBtn;
    this.callBtn = callBtn;
    this.optionExpirationDate = optionExpirationDate;
    this.optionSection = optionSection;
    this.optionStrikePicker = optionStrikePicker;
    this.optionTypeGroup = optionTypeGroup;
    this.orderSideGroup = orderSideGroup;
    this.putBtn = putBtn;
    this.quantityField = quantityField;
    this.removeLegBtn = removeLegBtn;
    this.sellOrderBtn = sellOrderBtn;
    this.sellShortOrderBtn = sellShortOrderBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the form's own root; with attachToParent true
    // the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.leg_setup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegSetupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups in fixed order; each sets id first, and the first null breaks out with id
    // naming that view. If both sellOrderBtn and removeLegBtn are missing, removeLegBtn comes
    // earlier and is the one reported.
    missingId: {
      id = R.id.buyOrderBtn;
      RadioButton buyOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyOrderBtn == null) {
        break missingId;
      }

      id = R.id.buyToCoverOrderBtn;
      RadioButton buyToCoverOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyToCoverOrderBtn == null) {
        break missingId;
      }

      id = R.id.callBtn;
      RadioButton callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.optionExpirationDate;
      CustomSpinner optionExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (optionExpirationDate == null) {
        break missingId;
      }

      id = R.id.optionSection;
      LinearLayout optionSection = ViewBindings.findChildViewById(rootView, id);
      if (optionSection == null) {
        break missingId;
      }

      id = R.id.optionStrikePicker;
      CustomSpinner optionStrikePicker = ViewBindings.findChildViewById(rootView, id);
      if (optionStrikePicker == null) {
        break missingId;
      }

      id = R.id.optionTypeGroup;
      RadioGroup optionTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionTypeGroup == null) {
        break missingId;
      }

      id = R.id.orderSideGroup;
      RadioGroup orderSideGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderSideGroup == null) {
        break missingId;
      }

      id = R.id.putBtn;
      RadioButton putBtn = ViewBindings.findChildViewById(rootView, id);
      if (putBtn == null) {
        break missingId;
      }

      id = R.id.quantityField;
      EditText quantityField = ViewBindings.findChildViewById(rootView, id);
      if (quantityField == null) {
        break missingId;
      }

      id = R.id.removeLegBtn;
      Button removeLegBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeLegBtn == null) {
        break missingId;
      }

      id = R.id.sellOrderBtn;
      RadioButton sellOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (sellOrderBtn == null) {
        break missingId;
      }

      id = R.id.sellShortOrderBtn;
      RadioButton sellShortOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (sellShortOrderBtn == null) {
        break missingId;
      }

      // When reached from LegExpandableRowNewBinding, rootView is the included container, so this
      // cast requires that container to be a LinearLayout.
      return new LegSetupLayoutBinding((LinearLayout) rootView, buyOrderBtn, buyToCoverOrderBtn,
          callBtn, optionExpirationDate, optionSection, optionStrikePicker, optionTypeGroup,
          orderSideGroup, putBtn, quantityField, removeLegBtn, sellOrderBtn, sellShortOrderBtn);
    }
    // Throwing NullPointerException with the resource name makes a layout that lacks one of these
    // ids fail at bind time rather than later when a field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
