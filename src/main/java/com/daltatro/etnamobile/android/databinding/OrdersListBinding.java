/*
 * Binds the orders_list layout, a RelativeLayout root, to nine typed child views: five radio
 * buttons, a RadioGroup, a text view, a CheckBox and a nested RelativeLayout. The inflate
 * overloads build the tree from R.layout.orders_list and hand the root to bind. bind fetches every
 * child by ID and fails fast with a NullPointerException that names the first absent ID. The
 * result is a binding in which every public field is set.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class OrdersListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton ActiveOrdersButton;

  @NonNull
  public final RadioButton AllOrdersButton;

  @NonNull
  public final RadioButton CanceledOrdersButton;

  @NonNull
  public final RadioButton FilledOrdersButton;

  @NonNull
  public final RadioButton IdeaOrdersButton;

  @NonNull
  public final TextView emptyOrdersLabel;

  @NonNull
  public final RadioGroup filterOrderGroup;

  @NonNull
  public final CheckBox switchLegs;

  @NonNull
  public final RelativeLayout switchToWaitingLegs;

  private OrdersListBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton ActiveOrdersButton, @NonNull RadioButton AllOrdersButton,
      @NonNull RadioButton CanceledOrdersButton, @NonNull RadioButton FilledOrdersButton,
      @NonNull RadioButton IdeaOrdersButton, @NonNull TextView emptyOrdersLabel,
      @NonNull RadioGroup filterOrderGroup, @NonNull CheckBox switchLegs,
      @NonNull RelativeLayout switchToWaitingLegs) {
    this.rootView = rootView;
    this.ActiveOrdersButton = ActiveOrdersButton;
    this.AllOrdersButton = AllOrdersButton;
    this.CanceledOrdersButton = CanceledOrdersButton;
    this.FilledOrdersButton = FilledOrdersButton;
    this.IdeaOrdersButton = IdeaOrdersButton;
    this.emptyOrdersLabel = emptyOrdersLabel;
    this.filterOrderGroup = filterOrderGroup;
    this.switchLegs = switchLegs;
    this.switchToWaitingLegs = switchToWaitingLegs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes a null parent and false, so the root is left unattached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. If true were passed, the parent would be returned instead.
    View root = inflater.inflate(R.layout.orders_list, parent, false);
    // A null parent combined with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order listed, and each one writes its ID to id first. The break
    // therefore reports the earliest missing view in this order. For example, if both
    // FilledOrdersButton and switchLegs are absent, the message names FilledOrdersButton.
    missingId: {
      id = R.id.ActiveOrdersButton;
      RadioButton ActiveOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (ActiveOrdersButton == null) {
        break missingId;
      }

      id = R.id.AllOrdersButton;
      RadioButton AllOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (AllOrdersButton == null) {
        break missingId;
      }

      id = R.id.CanceledOrdersButton;
      RadioButton CanceledOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (CanceledOrdersButton == null) {
        break missingId;
      }

      id = R.id.FilledOrdersButton;
      RadioButton FilledOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (FilledOrdersButton == null) {
        break missingId;
      }

      id = R.id.IdeaOrdersButton;
      RadioButton IdeaOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (IdeaOrdersButton == null) {
        break missingId;
      }

      id = R.id.emptyOrdersLabel;
      TextView emptyOrdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrdersLabel == null) {
        break missingId;
      }

      // The group is looked up directly under the root like the other children, so it is checked
      // only after the five buttons. Lookup order affects nothing except which missing ID gets
      // reported.
      id = R.id.filterOrderGroup;
      RadioGroup filterOrderGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterOrderGroup == null) {
        break missingId;
      }

      id = R.id.switchLegs;
      CheckBox switchLegs = ViewBindings.findChildViewById(rootView, id);
      if (switchLegs == null) {
        break missingId;
      }

      id = R.id.switchToWaitingLegs;
      RelativeLayout switchToWaitingLegs = ViewBindings.findChildViewById(rootView, id);
      if (switchToWaitingLegs == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new OrdersListBinding((RelativeLayout) rootView, ActiveOrdersButton, AllOrdersButton,
          CanceledOrdersButton, FilledOrdersButton, IdeaOrdersButton, emptyOrdersLabel,
          filterOrderGroup, switchLegs, switchToWaitingLegs);
    }
    // getResourceName gives the package:id/entry form of the failed ID, and concat appends it to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
