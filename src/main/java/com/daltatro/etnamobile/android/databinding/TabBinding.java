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

/**
 * The TabBinding class provides a way to bind elements to a tab layout.
 */
public final class TabBinding implements ViewBinding {
    /**
     * This variable holds the root view of the tab layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The ImageView representing the tab image.
     */
    @NonNull
    public final ImageView tabImage;

    /**
     * This TextView stores the title of a tab.
     */
    @NonNull
    public final TextView tabTitle;


    /**
     * This private constructor sets the values for the TabBinding.
     *
     * @param rootView The root view for the TabBinding.
     * @param tabImage The tab image for the TabBinding.
     * @param tabTitle The tab title for the TabBinding.
     */
    private TabBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabImage,
            @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.tabImage = tabImage;
        this.tabTitle = tabTitle;
    }

    /**
     * Returns the root view of the tab layout.
     *
     * @return rootView - the root view of the tab layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the tab layout and returns a TabBinding instance.
     *
     * @param inflater - LayoutInflater used to inflate the tab layout.
     * @return TabBinding instance.
     */
    @NonNull
    public static TabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the tab layout, using the parent only for layout parameters, and attaches it by
     * hand when asked. A true attachToParent needs a non-null parent.
     */
    @NonNull
    public static TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        // Inflate the view
        View root = inflater.inflate(R.layout.tab, parent, false);

        // Attach the view to the parent
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }

        // Bind the child views
        return bind(root);
    }

    /**
     * Binds a view to a TabBinding.
     *
     * @param rootView The root view to bind the TabBinding to.
     * @return A new TabBinding instance.
     */
    @NonNull
    public static TabBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so the exception names the first child not found.
        int id;
missingId: {
            id = R.id.tabImage;
            ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
            if (tabImage == null) {
                break missingId;
            }

            id = R.id.tabTitle;
            TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws ClassCastException.
            return new TabBinding((LinearLayout) rootView, tabImage, tabTitle);
        }
        // Reached only after a break out of the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
