/*
 * Wraps the create_price_alert_layout tree, a RelativeLayout holding a text input, an expiration
 * button, two RadioGroups with their buttons, a create button and a FrameLayout. The inflate
 * overloads inflate the layout and pass its root to bind, which looks up all eleven views in field
 * order and builds the binding only when every one is present. A missing id stops the lookups at
 * once and is reported by resource name in a NullPointerException, so a binding that is returned
 * has no null field.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

/**
 * Immutable holder: all twelve fields, including the root, are final and set once by the private
 * constructor.
 */
public final class CreatePriceAlertLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText alertArgumentInput;

    @NonNull
    public final Button alertExpirationDatePicker;

    @NonNull
    public final RadioButton alertFieldAskBtn;

    @NonNull
    public final RadioButton alertFieldBidBtn;

    /**
     * This RadioGroup and the three field RadioButtons are looked up independently; the binding
     * does not check that the buttons actually sit inside the group.
     */
    @NonNull
    public final RadioGroup alertFieldGroup;

    @NonNull
    public final RadioButton alertFieldLastBtn;

    @NonNull
    public final RadioButton alertOperatorGTEQBtn;

    /**
     * Same for the operator group and its two buttons: each is a separate required lookup, and the
     * group's checked state is read from the view, not kept here.
     */
    @NonNull
    public final RadioGroup alertOperatorGroup;

    @NonNull
    public final RadioButton alertOperatorLTEQBtn;

    @NonNull
    public final Button createAlertButton;

    /**
     * Plain FrameLayout, required like every other view, so a layout without this id cannot be
     * bound.
     */
    @NonNull
    public final FrameLayout touchInterceptor;

    /**
     * Private; reached only from bind after all eleven lookups succeed.
     */
    private CreatePriceAlertLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText alertArgumentInput, @NonNull Button alertExpirationDatePicker,
            @NonNull RadioButton alertFieldAskBtn, @NonNull RadioButton alertFieldBidBtn,
            @NonNull RadioGroup alertFieldGroup, @NonNull RadioButton alertFieldLastBtn,
            @NonNull RadioButton alertOperatorGTEQBtn, @NonNull RadioGroup alertOperatorGroup,
            @NonNull RadioButton alertOperatorLTEQBtn, @NonNull Button createAlertButton,
            @NonNull FrameLayout touchInterceptor) {
        this.rootView = rootView;
        this.alertArgumentInput = alertArgumentInput;
        this.alertExpirationDatePicker = alertExpirationDatePicker;
        this.alertFieldAskBtn = alertFieldAskBtn;
        this.alertFieldBidBtn = alertFieldBidBtn;
        this.alertFieldGroup = alertFieldGroup;
        this.alertFieldLastBtn = alertFieldLastBtn;
        this.alertOperatorGTEQBtn = alertOperatorGTEQBtn;
        this.alertOperatorGroup = alertOperatorGroup;
        this.alertOperatorLTEQBtn = alertOperatorLTEQBtn;
        this.createAlertButton = createAlertButton;
        this.touchInterceptor = touchInterceptor;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreatePriceAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreatePriceAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false in every case, so root is the layout's RelativeLayout,
        // and then attaches it by hand when asked; a true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.create_price_alert_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view that contains these ids, for example a root inflated elsewhere.
     */
    @NonNull
    public static CreatePriceAlertLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the view that was not found.
        missingId: {
            id = R.id.alertArgumentInput;
            // Example: if alertOperatorGroup were missing, seven lookups succeed, the eighth
            // returns null, and the break leaves id equal to R.id.alertOperatorGroup.
            EditText alertArgumentInput = ViewBindings.findChildViewById(rootView, id);
            if (alertArgumentInput == null) {
                break missingId;
            }

            id = R.id.alertExpirationDatePicker;
            Button alertExpirationDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (alertExpirationDatePicker == null) {
                break missingId;
            }

            id = R.id.alertFieldAskBtn;
            RadioButton alertFieldAskBtn = ViewBindings.findChildViewById(rootView, id);
            if (alertFieldAskBtn == null) {
                break missingId;
            }

            id = R.id.alertFieldBidBtn;
            RadioButton alertFieldBidBtn = ViewBindings.findChildViewById(rootView, id);
            if (alertFieldBidBtn == null) {
                break missingId;
            }

            id = R.id.alertFieldGroup;
            RadioGroup alertFieldGroup = ViewBindings.findChildViewById(rootView, id);
            if (alertFieldGroup == null) {
                break missingId;
            }

            id = R.id.alertFieldLastBtn;
            RadioButton alertFieldLastBtn = ViewBindings.findChildViewById(rootView, id);
            if (alertFieldLastBtn == null) {
                break missingId;
            }

            id = R.id.alertOperatorGTEQBtn;
            RadioButton alertOperatorGTEQBtn = ViewBindings.findChildViewById(rootView, id);
            if (alertOperatorGTEQBtn == null) {
                break missingId;
            }

            id = R.id.alertOperatorGroup;
            RadioGroup alertOperatorGroup = ViewBindings.findChildViewById(rootView, id);
            if (alertOperatorGroup == null) {
                break missingId;
            }

            id = R.id.alertOperatorLTEQBtn;
            RadioButton alertOperatorLTEQBtn = ViewBindings.findChildViewById(rootView, id);
            if (alertOperatorLTEQBtn == null) {
                break missingId;
            }

            id = R.id.createAlertButton;
            Button createAlertButton = ViewBindings.findChildViewById(rootView, id);
            if (createAlertButton == null) {
                break missingId;
            }

            id = R.id.touchInterceptor;
            FrameLayout touchInterceptor = ViewBindings.findChildViewById(rootView, id);
            if (touchInterceptor == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other root type throws
            // ClassCastException here, after the lookups.
            return new CreatePriceAlertLayoutBinding((RelativeLayout) rootView, alertArgumentInput,
                    alertExpirationDatePicker, alertFieldAskBtn, alertFieldBidBtn, alertFieldGroup,
                    alertFieldLastBtn, alertOperatorGTEQBtn, alertOperatorGroup,
                    alertOperatorLTEQBtn, createAlertButton, touchInterceptor);
        }
        // getResourceName gives the package:type/entry name of the failing id, which goes into the
        // message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
