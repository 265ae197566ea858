package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;

/**
 * This class is responsible for binding the trade layout to the code. It provides methods for
 * inflating, binding, and getting the root view of the layout.
 */
public final class TradeLayoutBinding implements ViewBinding {
    /**
     * This variable holds the root view of the TradeLayoutBinding instance.
     */
    private final RelativeLayout rootView;

    /**
     * The touch interceptor view of the TradeLayout.
     */
    public final FrameLayout touchInterceptor;

    /**
     * The Trade Button of the TradeLayout.
     */
    public final Button tradeButton;


    /**
     * The private constructor of TradeLayoutBinding, used to bind the given views to the binding.
     *
     * @param rootView The root view of the binding.
     * @param touchInterceptor The touch interceptor view.
     * @param tradeButton The trade button view.
     */
    private TradeLayoutBinding(RelativeLayout rootView, FrameLayout touchInterceptor,
            Button tradeButton) {
        this.rootView = rootView;
        this.touchInterceptor = touchInterceptor;
        this.tradeButton = tradeButton;
    }

    /**
     * The getRoot() method returns the root view of the TradeLayoutBinding.
     *
     * @return the root view of the TradeLayoutBinding.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the trade layout.
     *
     * @param inflater the layout inflater
     * @return trade layout binding
     */
    @NonNull
    public static TradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * This method inflates the 'trade_layout' binding.
     * This is used to inflate the layout and get a reference to it.
     *
     * @param inflater The LayoutInflater.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether the inflated layout should be attached to the parent.
     * @return The TradeLayoutBinding
     */
    @NonNull
    public static TradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate the layout
        View view = inflater.inflate(R.layout.trade_layout, parent, false);

        // Attach to parent, if needed
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this throws
            // NullPointerException. The view is inflated unattached so it, not the parent, is what
            // gets bound.
            parent.addView(view);
        }

        // Return the binding
        return bind(view);
    }

    /**
     * Binds the given root view to a TradeLayoutBinding instance.
     *
     * @param rootView The root view of the TradeLayoutBinding instance.
     * @return The TradeLayoutBinding instance.
     */
    @NonNull
    public static TradeLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the exception names the first missing child;
        // touchInterceptor is checked before tradeButton.
        int id;
missingId: {
            id = R.id.touchInterceptor;
            // The lookup searches below rootView, and the result must be a FrameLayout or the
            // assignment throws ClassCastException.
            FrameLayout touchInterceptor = ViewBindings.findChildViewById(rootView, id);
            if (touchInterceptor == null) {
                break missingId;
            }

            id = R.id.tradeButton;
            Button tradeButton = ViewBindings.findChildViewById(rootView, id);
            if (tradeButton == null) {
                break missingId;
            }

            // Both children were found; the root must be a RelativeLayout for this cast to
            // succeed.
            return new TradeLayoutBinding((RelativeLayout) rootView, touchInterceptor, tradeButton);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
