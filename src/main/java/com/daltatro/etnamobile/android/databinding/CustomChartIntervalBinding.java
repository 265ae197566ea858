/*
 * Wraps the custom_chart_interval layout, a LinearLayout holding two WheelStraightPicker views.
 * bind looks up both pickers by id and builds the binding only when both are found, and both
 * inflate overloads end in bind. A missing picker is reported by its resource name in a
 * NullPointerException instead of giving back a binding with a null field.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.view.WheelStraightPicker;
import com.daltatro.etnamobile.android.R;

public final class CustomChartIntervalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Required picker; bind fails before construction if it is absent, so this field is never null
     * on a built instance.
     */
    @NonNull
    public final WheelStraightPicker intervalValue;

    @NonNull
    public final WheelStraightPicker periodValue;

    private CustomChartIntervalBinding(@NonNull LinearLayout rootView,
            @NonNull WheelStraightPicker intervalValue, @NonNull WheelStraightPicker periodValue) {
        this.rootView = rootView;
        this.intervalValue = intervalValue;
        this.periodValue = periodValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomChartIntervalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomChartIntervalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens in the next step, and
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.custom_chart_interval, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomChartIntervalBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in order, intervalValue first, so if both ids are missing, only
        // intervalValue is named in the exception.
        missingId: {
            id = R.id.intervalValue;
            WheelStraightPicker intervalValue = ViewBindings.findChildViewById(rootView, id);
            if (intervalValue == null) {
                break missingId;
            }

            id = R.id.periodValue;
            WheelStraightPicker periodValue = ViewBindings.findChildViewById(rootView, id);
            if (periodValue == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new CustomChartIntervalBinding((LinearLayout) rootView, intervalValue, periodValue);
        }
        // id still holds the failed lookup's value, and getResourceName turns it into a readable
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
