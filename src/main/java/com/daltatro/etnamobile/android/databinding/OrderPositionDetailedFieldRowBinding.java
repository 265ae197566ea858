/*
 * Binds the order_position_detailed_field_row layout. inflate creates it from that resource, and
 * bind finds its fieldName and fieldValue text views under a RelativeLayout root. If either view
 * is absent, bind throws NullPointerException naming it.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

public final class OrderPositionDetailedFieldRowBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final TextView fieldName;

	@NonNull
	public final TextView fieldValue;

	private OrderPositionDetailedFieldRowBinding(@NonNull RelativeLayout rootView,
			@NonNull TextView fieldName, @NonNull TextView fieldValue) {
		this.rootView = rootView;
		this.fieldName = fieldName;
		this.fieldValue = fieldValue;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	/**
	 * Without a parent, the layout parameters on the resource's root are not applied.
	 */
	@NonNull
	public static OrderPositionDetailedFieldRowBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static OrderPositionDetailedFieldRowBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates unattached so the returned view is the row root; adding it to parent follows
		// only on request. That path requires a non-null parent.
		View root = inflater.inflate(R.layout.order_position_detailed_field_row, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static OrderPositionDetailedFieldRowBinding bind(@NonNull View rootView) {
		int id;
		// fieldName is checked first, so if both views are absent the exception names fieldName.
		missingId: {
			id = R.id.fieldName;
			TextView fieldName = ViewBindings.findChildViewById(rootView, id);
			if (fieldName == null) {
				break missingId;
			}

			id = R.id.fieldValue;
			TextView fieldValue = ViewBindings.findChildViewById(rootView, id);
			if (fieldValue == null) {
				break missingId;
			}

			// The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
			return new OrderPositionDetailedFieldRowBinding((RelativeLayout) rootView, fieldName, fieldValue);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
