/*
 * Gives typed access to every view with an id in the trade_layout_mf layout: radio buttons, two
 * radio groups, three check boxes, a text input, a custom input field, a frame and a button.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. If every lookup succeeds, bind hands all eighteen views to the private constructor, so a
 * returned binding never has a null field and stays tied to one view tree.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.views.EditTextWithClearOption;

/**
 * Implements ViewBinding by exposing the root through getRoot; the public fields are final and set
 * once, so callers read views through them instead of calling findViewById.
 */
public final class TradeLayoutMfBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as RelativeLayout because bind casts the view it receives to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton buyMf;

  @NonNull
  public final RadioButton evenDollarMf;

  @NonNull
  public final RadioButton exchangeMf;

  @NonNull
  public final RadioButton grossDollarMf;

  @NonNull
  public final RadioButton liquidationMf;

  @NonNull
  public final RadioButton minusRoundingMf;

  @NonNull
  public final RadioButton plusRoundingMf;

  /**
   * One of two RadioGroup fields, the other being typeMf; bind only checks that each id exists,
   * not which buttons sit in which group.
   */
  @NonNull
  public final RadioGroup qtyQualifierMf;

  @NonNull
  public final EditText quantityMf;

  @NonNull
  public final CheckBox reinvestDividendsMf;

  @NonNull
  public final CheckBox reinvestLongTermGainsMf;

  @NonNull
  public final CheckBox reinvestShortTermGainsMf;

  @NonNull
  public final RadioButton sellMf;

  @NonNull
  public final RadioButton sharesMf;

  /**
   * Declared with the app's EditTextWithClearOption type, so callers can use it as that type
   * without a cast.
   */
  @NonNull
  public final EditTextWithClearOption targetSecuritySelectorMf;

  @NonNull
  public final FrameLayout touchInterceptor;

  @NonNull
  public final Button tradeBtnMf;

  @NonNull
  public final RadioGroup typeMf;

  /**
   * Private, so bind is the only way to build an instance; it stores the references without checks
   * of its own and relies on bind having already rejected nulls.
   */
  private TradeLayoutMfBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton buyMf,
      @NonNull RadioButton evenDollarMf, @NonNull RadioButton exchangeMf,
      @NonNull RadioButton grossDollarMf, @NonNull RadioButton liquidationMf,
      @NonNull RadioButton minusRoundingMf, @NonNull RadioButton plusRoundingMf,
      @NonNull RadioGroup qtyQualifierMf, @NonNull EditText quantityMf,
      @NonNull CheckBox reinvestDividendsMf, @NonNull CheckBox reinvestLongTermGainsMf,
      @NonNull CheckBox reinvestShortTermGainsMf, @NonNull RadioButton sellMf,
      @NonNull RadioButton sharesMf,
      @NonNull EditTextWithClearOption targetSecuritySelectorMf,
      @NonNull FrameLayout touchInterceptor, @NonNull Button tradeBtnMf,
      @NonNull RadioGroup typeMf) {
    this.rootView = rootView;
    this.buyMf = buyMf;
    this.evenDollarMf = evenDollarMf;
    this.exchangeMf = exchangeMf;
    this.grossDollarMf = grossDollarMf;
    this.liquidationMf = liquidationMf;
    this.minusRoundingMf = minusRoundingMf;
    this.plusRoundingMf = plusRoundingMf;
    this.qtyQualifierMf = qtyQualifierMf;
    this.quantityMf = quantityMf;
    this.reinvestDividendsMf = reinvestDividendsMf;
    this.reinvestLongTermGainsMf = reinvestLongTermGainsMf;
    this.reinvestShortTermGainsMf = reinvestShortTermGainsMf;
    this.sellMf = sellMf;
    this.sharesMf = sharesMf;
    this.targetSecuritySelectorMf = targetSecuritySelectorMf;
    this.touchInterceptor = touchInterceptor;
    this.tradeBtnMf = tradeBtnMf;
    this.typeMf = typeMf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind was given, after the cast made there.
    return rootView;
  }

  @NonNull
  public static TradeLayoutMfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root view is left detached and its layout attributes have no
    // container to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutMfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout's own root rather than
    // parent; parent is still passed so the root's layout parameters are built for that container.
    View root = inflater.inflate(R.layout.trade_layout_mf, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static TradeLayoutMfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id of the
    // failed lookup; the first null skips all later lookups. For example, if buy_mf is found but
    // even_dollar_mf is not, the break at the second check leaves id equal to R.id.even_dollar_mf,
    // and the remaining sixteen lookups never run.
    missingId: {
      id = R.id.buy_mf;
      // findChildViewById searches the views below rootView and returns null when no view has the
      // id. The result takes the local variable's type, so a view of another class under this id
      // fails with a ClassCastException rather than the missing-id error.
      RadioButton buyMf = ViewBindings.findChildViewById(rootView, id);
      if (buyMf == null) {
        break missingId;
      }

      id = R.id.even_dollar_mf;
      RadioButton evenDollarMf = ViewBindings.findChildViewById(rootView, id);
      if (evenDollarMf == null) {
        break missingId;
      }

      id = R.id.exchange_mf;
      RadioButton exchangeMf = ViewBindings.findChildViewById(rootView, id);
      if (exchangeMf == null) {
        break missingId;
      }

      id = R.id.gross_dollar_mf;
      RadioButton grossDollarMf = ViewBindings.findChildViewById(rootView, id);
      if (grossDollarMf == null) {
        break missingId;
      }

      id = R.id.liquidation_mf;
      RadioButton liquidationMf = ViewBindings.findChildViewById(rootView, id);
      if (liquidationMf == null) {
        break missingId;
      }

      id = R.id.minus_rounding_mf;
      RadioButton minusRoundingMf = ViewBindings.findChildViewById(rootView, id);
      if (minusRoundingMf == null) {
        break missingId;
      }

      id = R.id.plus_rounding_mf;
      RadioButton plusRoundingMf = ViewBindings.findChildViewById(rootView, id);
      if (plusRoundingMf == null) {
        break missingId;
      }

      id = R.id.qty_qualifier_mf;
      RadioGroup qtyQualifierMf = ViewBindings.findChildViewById(rootView, id);
      if (qtyQualifierMf == null) {
        break missingId;
      }

      id = R.id.quantity_mf;
      EditText quantityMf = ViewBindings.findChildViewById(rootView, id);
      if (quantityMf == null) {
        break missingId;
      }

      id = R.id.reinvestDividends_mf;
      CheckBox reinvestDividendsMf = ViewBindings.findChildViewById(rootView, id);
      if (reinvestDividendsMf == null) {
        break missingId;
      }

      id = R.id.reinvestLongTermGains_mf;
      CheckBox reinvestLongTermGainsMf = ViewBindings.findChildViewById(rootView, id);
      if (reinvestLongTermGainsMf == null) {
        break missingId;
      }

      id = R.id.reinvestShortTermGains_mf;
      CheckBox reinvestShortTermGainsMf = ViewBindings.findChildViewById(rootView, id);
      if (reinvestShortTermGainsMf == null) {
        break missingId;
      }

      id = R.id.sell_mf;
      RadioButton sellMf = ViewBindings.findChildViewById(rootView, id);
      if (sellMf == null) {
        break missingId;
      }

      id = R.id.shares_mf;
      RadioButton sharesMf = ViewBindings.findChildViewById(rootView, id);
      if (sharesMf == null) {
        break missingId;
      }

      id = R.id.targetSecuritySelector_mf;
      EditTextWithClearOption targetSecuritySelectorMf = ViewBindings.findChildViewById(rootView, id);
      if (targetSecuritySelectorMf == null) {
        break missingId;
      }

      id = R.id.touchInterceptor;
      FrameLayout touchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptor == null) {
        break missingId;
      }

      id = R.id.tradeBtn_mf;
      Button tradeBtnMf = ViewBindings.findChildViewById(rootView, id);
      if (tradeBtnMf == null) {
        break missingId;
      }

      id = R.id.type_mf;
      RadioGroup typeMf = ViewBindings.findChildViewById(rootView, id);
      if (typeMf == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view; the cast throws ClassCastException
      // if the view passed to bind is not a RelativeLayout.
      return new TradeLayoutMfBinding((RelativeLayout) rootView, buyMf, evenDollarMf, exchangeMf,
          grossDollarMf, liquidationMf, minusRoundingMf, plusRoundingMf, qtyQualifierMf, quantityMf,
          reinvestDividendsMf, reinvestLongTermGainsMf, reinvestShortTermGainsMf, sellMf, sharesMf,
          targetSecuritySelectorMf, touchInterceptor, tradeBtnMf, typeMf);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, such as one ending in id/even_dollar_mf, so the message names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what guarantees that every @NonNull field is set
    // on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
