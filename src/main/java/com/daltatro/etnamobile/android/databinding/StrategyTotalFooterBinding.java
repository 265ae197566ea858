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

/**
 * A view binding for the strategy_total_footer layout.
 */
public final class StrategyTotalFooterBinding implements ViewBinding {
    /**
     * The root view of the bound layout.
     */
    private final LinearLayout rootView;

    /**
     * The realized P/L view.
     */
    public final TextView realizedPL;

    /**
     * The unrealized P/L view.
     */
    public final TextView unrealizedPl;


    /**
     * Private constructor for the StrategyTotalFooterBinding class.
     *
     * @param rootView The root view to which this binding belongs.
     * @param realizedPL The realized P/L view.
     * @param unrealizedPl The unrealized P/L view.
     */
    private StrategyTotalFooterBinding(
            LinearLayout rootView,
            TextView realizedPL,
            TextView unrealizedPl
    ) {
        this.rootView = rootView;
        this.realizedPL = realizedPL;
        this.unrealizedPl = unrealizedPl;
    }

    /**
     * This method returns the root view of the StrategyTotalFooter layout.
     *
     * @return The root view of the StrategyTotalFooter layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout for the strategy total footer.
     *
     * @param inflater The layout inflater to use to inflate the layout.
     * @return A view binding for the strategy total footer layout.
     */
    @NonNull
    public static StrategyTotalFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the strategy_total_footer layout.
     * @param inflater The layout inflater to use to inflate the layout.
     * @param parent The parent view to which the inflated layout will be added.
     * @param attachToParent If true, the inflated layout will be added to the parent.
     * @return A StrategyTotalFooterBinding instance corresponding to the inflated layout.
     */
    @NonNull
    public static StrategyTotalFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters from it. Attaching is done
        // by hand below, so this method returns the inflated footer rather than the parent.
        View root = inflater.inflate(R.layout.strategy_total_footer, parent, false);
        if (attachToParent) {
            // attachToParent is only valid with a non-null parent; with a null parent this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an instance of StrategyTotalFooterBinding to a view.
     *
     * @param rootView The root view of the StrategyTotalFooterBinding.
     * @return The new instance of StrategyTotalFooterBinding.
     */
    @NonNull
    public static StrategyTotalFooterBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the first view that was not
        // found.
        int id;
missingId: {
            id = R.id.realizedPL;
            // The lookup searches below rootView, not rootView itself. A view of another type
            // under this ID fails the assignment with ClassCastException.
            TextView realizedPL = ViewBindings.findChildViewById(rootView, id);
            if (realizedPL == null) {
                break missingId;
            }

            id = R.id.unrealizedPl;
            TextView unrealizedPl = ViewBindings.findChildViewById(rootView, id);
            if (unrealizedPl == null) {
                break missingId;
            }

            // The root of the bound view must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new StrategyTotalFooterBinding((LinearLayout) rootView, realizedPL, unrealizedPl
            );
        }
        // Reached only through a break; the numeric ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
