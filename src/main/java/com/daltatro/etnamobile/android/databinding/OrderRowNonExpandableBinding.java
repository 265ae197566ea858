/*
 * Binds one order-row layout to typed final fields. Its root is a LinearLayout that holds text
 * views, two plain views, two LinearLayout sections and a ShapeableImageView. Callers inflate the
 * layout through either inflate overload, both of which end in bind, or pass an already inflated
 * view straight to bind. bind resolves every required child first and only then calls the private
 * constructor, so every public field of a returned instance is set.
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

public final class OrderRowNonExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not looked up by id: bind fills it with the root itself, so it and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout OrderRows;

  @NonNull
  public final View colorMarker;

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

  @NonNull
  public final ShapeableImageView symbolIcon;

  /**
   * The constructor is private, so bind is the only path that builds an instance. Many parameters
   * share the TextView type, so a swapped argument in bind would still compile but would bind the
   * wrong view.
   */
  private OrderRowNonExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout OrderRows, @NonNull View colorMarker,
      @NonNull View expandedViewReplacement, @NonNull TextView mark, @NonNull TextView orderCredit,
      @NonNull TextView orderModifyDate, @NonNull TextView orderQuantity,
      @NonNull TextView orderSecurityName, @NonNull TextView orderSide,
      @NonNull TextView orderStatus, @NonNull TextView orderTypePrice,
      @NonNull LinearLayout qtySideTypePriceDateSection,
      @NonNull LinearLayout qtySideTypePriceSection, @NonNull ShapeableImageView symbolIcon) {
    this.rootView = rootView;
    this.OrderRows = OrderRows;
    this.colorMarker = colorMarker;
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

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater ignores the
   * root's layout_ attributes, so the caller must set layout params when adding the row.
   */
  @NonNull
  public static OrderRowNonExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the view itself afterwards, because inflate
   * with attach set to true returns the parent rather than the new row, and bind needs the row.
   * Passing parent still lets the inflater build matching layout params. Passing attachToParent
   * true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static OrderRowNonExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_row_non_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and stops at the first one missing, so later ids
   * are never checked.
   */
  @NonNull
  public static OrderRowNonExpandableBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Each step writes id before its lookup, so after a break id still names the missing view. For
    // example, if mark is absent, id equals R.id.mark when control reaches the throw.
    missingId: {
      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, before any child is checked.
      LinearLayout OrderRows = (LinearLayout) rootView;

      id = R.id.colorMarker;
      // The result type is inferred from the assignment, so a child with this id but a different
      // widget class fails with ClassCastException instead of the missing-view error.
      View colorMarker = ViewBindings.findChildViewById(rootView, id);
      if (colorMarker == null) {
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

      return new OrderRowNonExpandableBinding((LinearLayout) rootView, OrderRows, colorMarker,
          expandedViewReplacement, mark, orderCredit, orderModifyDate, orderQuantity,
          orderSecurityName, orderSide, orderStatus, orderTypePrice, qtySideTypePriceDateSection,
          qtySideTypePriceSection, symbolIcon);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. The
    // failure is raised as a NullPointerException, which callers catching by type must expect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
