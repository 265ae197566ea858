/*
 * Binds the order_row_expanded layout resource. It keeps its LinearLayout root and fourteen
 * descendants in final public fields. It matches OrderRowExpandableBinding field for field, except
 * that expandedView is replaced by detailsButton and expandedViewReplacement. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves the fourteen ids in a
 * fixed order and either returns a complete binding or throws NullPointerException with the
 * resource name of the first view not found. No instance can hold a null view.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class OrderRowExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, taken by cast in bind; it is identical to what getRoot() returns.
   */
  @NonNull
  public final LinearLayout OrderRows;

  @NonNull
  public final View colorMarker;

  /**
   * A LinearLayout rather than a Button. A view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout detailsButton;

  /**
   * Typed as plain View, so the lookup accepts any view class for this id.
   */
  @NonNull
  public final View expandedViewReplacement;

  @NonNull
  public final TextView mark;

  @NonNull
  public final TextView orderCredit;

  @NonNull
  public final TextView orderModifyDate;

  @NonNull
  public final TextView orderQuantity;

  @NonNull
  public final TextView orderSecurityName;

  @NonNull
  public final TextView orderSide;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTypePrice;

  @NonNull
  public final LinearLayout qtySideTypePriceDateSection;

  @NonNull
  public final LinearLayout qtySideTypePriceSection;

  /**
   * Must be a Material components ShapeableImageView for bind's assignment to succeed.
   */
  @NonNull
  public final ShapeableImageView symbolIcon;

  /**
   * Sixteen positional arguments, nine of them TextViews. The order must match the constructor
   * call at the end of bind, because a mismatch between same-typed parameters compiles and
   * silently misassigns views.
   */
  private OrderRowExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout OrderRows, @NonNull View colorMarker,
      @NonNull LinearLayout detailsButton, @NonNull View expandedViewReplacement,
      @NonNull TextView mark, @NonNull TextView orderCredit, @NonNull TextView orderModifyDate,
      @NonNull TextView orderQuantity, @NonNull TextView orderSecurityName,
      @NonNull TextView orderSide, @NonNull TextView orderStatus, @NonNull TextView orderTypePrice,
      @NonNull LinearLayout qtySideTypePriceDateSection,
      @NonNull LinearLayout qtySideTypePriceSection, @NonNull ShapeableImageView symbolIcon) {
    this.rootView = rootView;
    this.OrderRows = OrderRows;
    this.colorMarker = colorMarker;
    this.detailsButton = detailsButton;
    this.expandedViewReplacement = expandedViewReplacement;
    this.mark = mark;
    this.orderCredit = orderCredit;
    this.orderModifyDate = orderModifyDate;
    this.orderQuantity = orderQuantity;
    this.orderSecurityName = orderSecurityName;
    this.orderSide = orderSide;
    this.orderStatus = orderStatus;
    this.orderTypePrice = orderTypePrice;
    this.qtySideTypePriceDateSection = qtySideTypePriceDateSection;
    this.qtySideTypePriceSection = qtySideTypePriceSection;
    this.symbolIcon = symbolIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRowExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the resource are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRowExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row root that bind needs. A requested attach
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.order_row_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRowExpandedBinding bind(@NonNull View rootView) {
    // Looked up by cast rather than findChildViewById, which searches only descendants and would
    // miss the root's own id. A root that is not a LinearLayout throws ClassCastException here,
    // before any lookup.
    LinearLayout OrderRows = (LinearLayout) rootView;

    int id;
    // id is overwritten before every lookup. After a break it holds the id of the first missing
    // view in the order below, and the code after the block reports that view.
    missingId: {
      id = R.id.colorMarker;
      View colorMarker = ViewBindings.findChildViewById(rootView, id);
      if (colorMarker == null) {
        break missingId;
      }

      // Checked right after colorMarker, so a row missing both detailsButton and later views
      // reports detailsButton.
      id = R.id.detailsButton;
      LinearLayout detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.expandedViewReplacement;
      View expandedViewReplacement = ViewBindings.findChildViewById(rootView, id);
      if (expandedViewReplacement == null) {
        break missingId;
      }

      id = R.id.mark;
      TextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.orderCredit;
      TextView orderCredit = ViewBindings.findChildViewById(rootView, id);
      if (orderCredit == null) {
        break missingId;
      }

      id = R.id.orderModifyDate;
      TextView orderModifyDate = ViewBindings.findChildViewById(rootView, id);
      if (orderModifyDate == null) {
        break missingId;
      }

      id = R.id.orderQuantity;
      TextView orderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (orderQuantity == null) {
        break missingId;
      }

      id = R.id.orderSecurityName;
      TextView orderSecurityName = ViewBindings.findChildViewById(rootView, id);
      if (orderSecurityName == null) {
        break missingId;
      }

      id = R.id.orderSide;
      TextView orderSide = ViewBindings.findChildViewById(rootView, id);
      if (orderSide == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderTypePrice;
      TextView orderTypePrice = ViewBindings.findChildViewById(rootView, id);
      if (orderTypePrice == null) {
        break missingId;
      }

      id = R.id.qtySideTypePriceDateSection;
      LinearLayout qtySideTypePriceDateSection = ViewBindings.findChildViewById(rootView, id);
      if (qtySideTypePriceDateSection == null) {
        break missingId;
      }

      id = R.id.qtySideTypePriceSection;
      LinearLayout qtySideTypePriceSection = ViewBindings.findChildViewById(rootView, id);
      if (qtySideTypePriceSection == null) {
        break missingId;
      }

      id = R.id.symbolIcon;
      ShapeableImageView symbolIcon = ViewBindings.findChildViewById(rootView, id);
      if (symbolIcon == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. rootView fills both the root and
      // OrderRows arguments.
      return new OrderRowExpandedBinding((LinearLayout) rootView, OrderRows, colorMarker,
          detailsButton, expandedViewReplacement, mark, orderCredit, orderModifyDate, orderQuantity,
          orderSecurityName, orderSide, orderStatus, orderTypePrice, qtySideTypePriceDateSection,
          qtySideTypePriceSection, symbolIcon);
    }
    // For example, if expandedViewReplacement is absent, colorMarker and detailsButton pass, id
    // holds R.id.expandedViewReplacement, and the message ends in ":id/expandedViewReplacement".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
