package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

/**
 * A view binding for the terms of service layout.
 */
public final class TermsOfServiceLayoutBinding implements ViewBinding {
    /**
     * The root view of the terms of service layout.
     */
    private final LinearLayout rootView;

    /**
     * The button to agree to the terms of service.
     */
    public final Button agreeBtn;

    /**
     * The scroll view to display the terms of service.
     */
    public final ScrollView contentSection;

    /**
     * The button to disagree to the terms of service.
     */
    public final Button disagreeBtn;

    /**
     * The layout of the terms of service buttons.
     */
    public final LinearLayout tosButtons;

    /**
     * The web info activity binding.
     */
    public final WebInfoActivityBinding tosWebInfo;


    /**
     * Constructor for the TermsOfServiceLayoutBinding class. This constructor takes in a LinearLayout, Button,
     * ScrollView, Button, LinearLayout, and WebInfoActivityBinding, and sets them as the rootView,
     * agreeBtn, contentSection, disagreeBtn, tosButtons, and tosWebInfo variables respectively.
     *
     * @param rootView The root view of the Terms of Service Layout.
     * @param agreeBtn The button that will be used to agree to the Terms of Service.
     * @param contentSection The content section of the Terms of Service.
     * @param disagreeBtn The button that will be used to disagree to the Terms of Service.
     * @param tosButtons The layout containing the agree and disagree buttons.
     * @param tosWebInfo The WebInfoActivityBinding for the Terms of Service.
     */
    private TermsOfServiceLayoutBinding(
            LinearLayout rootView,
            Button agreeBtn,
            ScrollView contentSection,
            Button disagreeBtn,
            LinearLayout tosButtons,
            WebInfoActivityBinding tosWebInfo
    ) {
        this.rootView = rootView;
        this.agreeBtn = agreeBtn;
        this.contentSection = contentSection;
        this.disagreeBtn = disagreeBtn;
        this.tosButtons = tosButtons;
        this.tosWebInfo = tosWebInfo;
    }

    /**
     * Returns the root view of the Terms of Service layout.
     *
     * @return The root view of the Terms of Service layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout of the terms of service.
     *
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @return The TermsOfServiceLayoutBinding object corresponding to the inflated layout.
     */
    @NonNull
    public static TermsOfServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the Terms of Service Layout.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @param parent The parent view to which the layout will be attached.
     * @param attachToParent Whether the layout should be attached to the parent view.
     * @return The TermsOfServiceLayoutBinding object for the inflated layout.
     */
    @NonNull
    public static TermsOfServiceLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout parameters. Passing false keeps the returned view as the
        // layout root, which bind needs.
        View root = inflater.inflate(R.layout.terms_of_service_layout, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a TermsOfServiceLayoutBinding object.
     *
     * @param rootView The root view to bind to.
     * @return The TermsOfServiceLayoutBinding object.
     */
    @NonNull
    public static TermsOfServiceLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the exception reports the first missing child
        // in lookup order.
        int id;
missingId: {
            id = R.id.agreeBtn;
            Button agreeBtn = ViewBindings.findChildViewById(rootView, id);
            if (agreeBtn == null) {
                break missingId;
            }

            id = R.id.contentSection;
            ScrollView contentSection = ViewBindings.findChildViewById(rootView, id);
            if (contentSection == null) {
                break missingId;
            }

            id = R.id.disagreeBtn;
            Button disagreeBtn = ViewBindings.findChildViewById(rootView, id);
            if (disagreeBtn == null) {
                break missingId;
            }

            id = R.id.tosButtons;
            LinearLayout tosButtons = ViewBindings.findChildViewById(rootView, id);
            if (tosButtons == null) {
                break missingId;
            }

            id = R.id.tosWebInfo;
            // Fetched as a plain View because it is the root of a nested layout with its own
            // binding, not a single widget.
            View tosWebInfo = ViewBindings.findChildViewById(rootView, id);
            if (tosWebInfo == null) {
                break missingId;
            }
            // The nested binding is built from this subtree before the outer one. Any exception
            // from it propagates out of this method, and no TermsOfServiceLayoutBinding is
            // created.
            WebInfoActivityBinding binding_tosWebInfo = WebInfoActivityBinding.bind(tosWebInfo);

            // All children, including the nested layout, are present. The root must be a
            // LinearLayout or this cast fails.
            return new TermsOfServiceLayoutBinding((LinearLayout) rootView, agreeBtn, contentSection,
                    disagreeBtn, tosButtons, binding_tosWebInfo);
        }
        // Reached only through a break. The message names the missing ID, not views missing inside
        // the nested layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
