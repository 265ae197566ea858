/*
 * Binds the order_row_expandable layout resource. It keeps the LinearLayout root and thirteen
 * descendants in final public fields, so row code can fill in text, icon and marker without
 * repeated lookups. The inflate overloads create the tree from the resource, attach it to a parent
 * only on request, and pass the root to bind. bind resolves the thirteen ids in a fixed order and
 * throws NullPointerException naming the first one absent. A binding therefore exists only when
 * every view is present. OrderRowExpandedBinding is a separate class with an overlapping field
 * set, so code using both must handle each type on its own.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class OrderRowExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final LinearLayout OrderRows;

  /**
   * Declared only as View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View colorMarker;

  @NonNull
  public final ImageView expandedView;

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
   * A Material components ShapeableImageView. A plain ImageView under this id fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final ShapeableImageView symbolIcon;

  /**
   * All fifteen arguments are positional. Nine are TextViews and two are section LinearLayouts, so
   * a reordering here that bind's call does not follow compiles but binds text to the wrong
   * fields.
   */
  private OrderRowExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout OrderRows, @NonNull View colorMarker, @NonNull ImageView expandedView,
      @NonNull TextView mark, @NonNull TextView orderCredit, @NonNull TextView orderModifyDate,
      @NonNull TextView orderQuantity, @NonNull TextView orderSecurityName,
      @NonNull TextView orderSide, @NonNull TextView orderStatus, @NonNull TextView orderTypePrice,
      @NonNull LinearLayout qtySideTypePriceDateSection,
      @NonNull LinearLayout qtySideTypePriceSection, @NonNull ShapeableImageView symbolIcon) {
    this.rootView = rootView;
    this.OrderRows = OrderRows;
    this.colorMarker = colorMarker;
    this.expandedView = expandedView;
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
  public static OrderRowExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout parameters on the resource's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRowExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row root, as bind expects. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.order_row_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRowExpandableBinding bind(@NonNull View rootView) {
    // The root cannot be found by findChildViewById, which looks only below it, so it is cast
    // directly. A root that is not a LinearLayout throws ClassCastException before any lookup
    // runs.
    LinearLayout OrderRows = (LinearLayout) rootView;

    int id;
    // Thirteen lookups follow in the same order as the fields. Each assigns id first, so after a
    // break id names the first absent view.
    missingId: {
      id = R.id.colorMarker;
      View colorMarker = ViewBindings.findChildViewById(rootView, id);
      if (colorMarker == null) {
        break missingId;
      }

      id = R.id.expandedView;
      ImageView expandedView = ViewBindings.findChildViewById(rootView, id);
      if (expandedView == null) {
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

      // rootView is passed again as the root; the first two arguments are the same LinearLayout.
      return new OrderRowExpandableBinding((LinearLayout) rootView, OrderRows, colorMarker,
          expandedView, mark, orderCredit, orderModifyDate, orderQuantity, orderSecurityName,
          orderSide, orderStatus, orderTypePrice, qtySideTypePriceDateSection,
          qtySideTypePriceSection, symbolIcon);
    }
    // For example, if only symbolIcon is absent, the twelve earlier lookups pass, id holds
    // R.id.symbolIcon, and the message ends in ":id/symbolIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
