/*
 * Wraps the detailed_quote_field_row layout, a RelativeLayout holding two TextViews. bind looks up
 * both TextViews beneath the given root and constructs the binding only when both are found, while
 * the inflate overloads inflate the layout first and then call bind. A missing TextView makes bind
 * throw a NullPointerException naming its id.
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

/**
 * Final fields set once by the private constructor; a binding is tied to one inflated row and is
 * not rebound to another view.
 */
public final class DetailedQuoteFieldRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView fieldName;

    @NonNull
    public final TextView fieldValue;

    private DetailedQuoteFieldRowBinding(@NonNull RelativeLayout rootView,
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

    @NonNull
    public static DetailedQuoteFieldRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailedQuoteFieldRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the row is attached in the next step when
        // attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.detailed_quote_field_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any root whose descendants carry fieldName and fieldValue can be bound this way, not only
     * one made by inflate.
     */
    @NonNull
    public static DetailedQuoteFieldRowBinding bind(@NonNull View rootView) {
        int id;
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

            // Both TextViews have been found by this point; the cast requires the root to be a
            // RelativeLayout.
            return new DetailedQuoteFieldRowBinding((RelativeLayout) rootView, fieldName,
                    fieldValue);
        }
        // id holds the lookup that failed, fieldName before fieldValue, and getResourceName gives
        // its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
