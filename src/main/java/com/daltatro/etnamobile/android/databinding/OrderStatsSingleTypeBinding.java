/*
 * Gives typed access to the progress wheel and three text views of the order_stats_single_type
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind, which can also be
 * called on a view that is already inflated. bind finds each child by ID and either builds the
 * binding or throws, so a binding never holds a null child.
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
import com.daltatro.etnamobile.android.views.ProgressWheel;

public final class OrderStatsSingleTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWheel orderProgressBar;

  @NonNull
  public final TextView orderProgressValue;

  @NonNull
  public final TextView orderTypeName;

  @NonNull
  public final TextView orderTypeValue;

  private OrderStatsSingleTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWheel orderProgressBar, @NonNull TextView orderProgressValue,
      @NonNull TextView orderTypeName, @NonNull TextView orderTypeValue) {
    this.rootView = rootView;
    this.orderProgressBar = orderProgressBar;
    this.orderProgressValue = orderProgressValue;
    this.orderTypeName = orderTypeName;
    this.orderTypeValue = orderTypeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatsSingleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without a container's layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatsSingleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root instead of parent, which
    // is the view bind expects. Passing parent still lets the root's layout params be built for
    // that container.
    View root = inflater.inflate(R.layout.order_stats_single_type, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatsSingleTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, if only orderTypeName is absent, the first two lookups succeed and the exception
    // names orderTypeName.
    missingId: {
      id = R.id.orderProgressBar;
      ProgressWheel orderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressBar == null) {
        break missingId;
      }

      id = R.id.orderProgressValue;
      TextView orderProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressValue == null) {
        break missingId;
      }

      id = R.id.orderTypeName;
      TextView orderTypeName = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeName == null) {
        break missingId;
      }

      id = R.id.orderTypeValue;
      TextView orderTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OrderStatsSingleTypeBinding((LinearLayout) rootView, orderProgressBar,
          orderProgressValue, orderTypeName, orderTypeValue);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
