/*
 * Wraps the order_status_toast layout, a LinearLayout holding three text views, a FrameLayout and
 * an ImageView, in typed fields. inflate builds the view tree and passes it to bind. bind resolves
 * the five children by ID in a fixed order and throws on the first one that is absent. It also
 * exposes the root a second time as toastLayoutRoot.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class OrderStatusToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderQtySideTypePrice;

  @NonNull
  public final TextView orderSecurityName;

  @NonNull
  public final FrameLayout space;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView text;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by looking it up
   * by ID.
   */
  @NonNull
  public final LinearLayout toastLayoutRoot;

  private OrderStatusToastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderQtySideTypePrice, @NonNull TextView orderSecurityName,
      @NonNull FrameLayout space, @NonNull ImageView statusImage, @NonNull TextView text,
      @NonNull LinearLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.orderQtySideTypePrice = orderQtySideTypePrice;
    this.orderSecurityName = orderSecurityName;
    this.space = space;
    this.statusImage = statusImage;
    this.text = text;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root itself comes back, not the parent. The
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.order_status_toast, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusToastBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the lookup. A break then carries that ID to the error
    // below. For example, if space and text are both missing, the loop stops at space and the
    // exception names space, not text.
    missingId: {
      id = R.id.orderQtySideTypePrice;
      TextView orderQtySideTypePrice = ViewBindings.findChildViewById(rootView, id);
      if (orderQtySideTypePrice == null) {
        break missingId;
      }

      id = R.id.orderSecurityName;
      TextView orderSecurityName = ViewBindings.findChildViewById(rootView, id);
      if (orderSecurityName == null) {
        break missingId;
      }

      id = R.id.space;
      FrameLayout space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // No lookup is needed here, because this field and the first constructor argument are the
      // same root view. If the root is not a LinearLayout, the cast throws ClassCastException.
      LinearLayout toastLayoutRoot = (LinearLayout) rootView;

      return new OrderStatusToastBinding((LinearLayout) rootView, orderQtySideTypePrice,
          orderSecurityName, space, statusImage, text, toastLayoutRoot);
    }
    // The numeric ID is converted to its package:id/entry name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
