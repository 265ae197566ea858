package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The type Security tfh cell binding.
 */
public final class SecurityTfhCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Fields.
   */
  @NonNull
  public final LinearLayout fields;

  /**
   * The Order marker.
   */
  @NonNull
  public final ImageView orderMarker;

  /**
   * The Position marker.
   */
  @NonNull
  public final ImageView positionMarker;

  /**
   * The Security description.
   */
  @NonNull
  public final TextView securityDescription;

  /**
   * The Security name.
   */
  @NonNull
  public final TextView securityName;

  /**
   * The Symbol icon.
   */
  @NonNull
  public final ShapeableImageView symbolIcon;

  /**
   * Private because bind is the only path, and bind either supplies all six views or throws.
   */
  private SecurityTfhCellBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout fields,
      @NonNull ImageView orderMarker, @NonNull ImageView positionMarker,
      @NonNull TextView securityDescription, @NonNull TextView securityName,
      @NonNull ShapeableImageView symbolIcon) {
    this.rootView = rootView;
    this.fields = fields;
    this.orderMarker = orderMarker;
    this.positionMarker = positionMarker;
    this.securityDescription = securityDescription;
    this.securityName = securityName;
    this.symbolIcon = symbolIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate security tfh cell binding.
   *
   * @param inflater the inflater
   * @return the security tfh cell binding
   */
  @NonNull
  public static SecurityTfhCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate security tfh cell binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the security tfh cell binding
   */
  @NonNull
  public static SecurityTfhCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.security_tfh_cell, parent, false);
    // Attaching here needs a non-null parent; a null parent with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind security tfh cell binding.
   *
   * @param rootView the root view
   * @return the security tfh cell binding
   */
  @NonNull
  public static SecurityTfhCellBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a lookup fails.
    int id;
    // Lookups run in field order and the block exits at the first null, so when several views are
    // missing only the first in this order is reported. For example, with both orderMarker and
    // symbolIcon absent, the message names orderMarker.
    missingId: {
      id = R.id.fields;
      LinearLayout fields = ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }

      id = R.id.orderMarker;
      ImageView orderMarker = ViewBindings.findChildViewById(rootView, id);
      if (orderMarker == null) {
        break missingId;
      }

      id = R.id.positionMarker;
      ImageView positionMarker = ViewBindings.findChildViewById(rootView, id);
      if (positionMarker == null) {
        break missingId;
      }

      id = R.id.securityDescription;
      TextView securityDescription = ViewBindings.findChildViewById(rootView, id);
      if (securityDescription == null) {
        break missingId;
      }

      id = R.id.securityName;
      TextView securityName = ViewBindings.findChildViewById(rootView, id);
      if (securityName == null) {
        break missingId;
      }

      id = R.id.symbolIcon;
      ShapeableImageView symbolIcon = ViewBindings.findChildViewById(rootView, id);
      if (symbolIcon == null) {
        break missingId;
      }

      // All six children are required and the root must be a RelativeLayout, or the cast throws.
      return new SecurityTfhCellBinding((RelativeLayout) rootView, fields, orderMarker,
          positionMarker, securityDescription, securityName, symbolIcon);
    }
    // Reached only through a break, so id always holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
