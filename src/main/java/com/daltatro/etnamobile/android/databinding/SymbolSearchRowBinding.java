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
 * A view binding for the symbol_search_row layout.
 */
public final class SymbolSearchRowBinding implements ViewBinding {
    /**
     * The root view of the bound layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The "add to WL" action icon.
     */
    @NonNull
    public final ImageView actionAddToWL;

    /**
     * The "create PA" action icon.
     */
    @NonNull
    public final ImageView actionCreatePA;

    /**
     * The trade action icon.
     */
    @NonNull
    public final ImageView actionTrade;

    /**
     * The symbol description view.
     */
    @NonNull
    public final TextView symbolDescription;

    /**
     * The symbol name view.
     */
    @NonNull
    public final TextView symbolName;


    /**
     * Private constructor used to bind the elements of this layout to a View.
     *
     * @param rootView The root view of the layout.
     * @param actionAddToWL The "add to WL" action icon.
     * @param actionCreatePA The "create PA" action icon.
     * @param actionTrade The trade action icon.
     * @param symbolDescription The symbol description view.
     * @param symbolName The symbol name view.
     */
    private SymbolSearchRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView actionAddToWL,
            @NonNull ImageView actionCreatePA,
            @NonNull ImageView actionTrade,
            @NonNull TextView symbolDescription,
            @NonNull TextView symbolName
    ) {
        this.rootView = rootView;
        this.actionAddToWL = actionAddToWL;
        this.actionCreatePA = actionCreatePA;
        this.actionTrade = actionTrade;
        this.symbolDescription = symbolDescription;
        this.symbolName = symbolName;
    }

    /**
     * This method returns the root view of the symbol search row layout.
     *
     * @return LinearLayout The root view of the layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This method inflates the symbol search row layout.
     *
     * @param inflater the layout inflater
     * @return symbol search row binding
     */
    @NonNull
    public static SymbolSearchRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the symbol_search_row layout.
     * @param inflater The layout inflater to use to inflate the layout.
     * @param parent The parent view to which the inflated layout will be added.
     * @param attachToParent If true, the inflated layout will be added to the parent.
     * @return A SymbolSearchRowBinding instance corresponding to the inflated layout.
     */
    @NonNull
    public static SymbolSearchRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflate the layout
        final View view = inflater.inflate(R.layout.symbol_search_row, parent, false);

        // Attach to the parent if requested, then bind
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this throws
            // NullPointerException. Inflating with attach set to false above keeps the row, not
            // the parent, as the view that is bound.
            parent.addView(view);
        }
        // Binding runs after attaching, so a missing child still throws even though the row is
        // already in the parent.
        return bind(view);
    }

    /**
     * Binds an instance of SymbolSearchRowBinding to a view.
     *
     * @param rootView The root view of the SymbolSearchRowBinding.
     * @return The newly bound SymbolSearchRowBinding instance.
     */
    @NonNull
    public static SymbolSearchRowBinding bind(@NonNull View rootView) {
        // Records the ID of the current lookup so the exception below can name the first child
        // that is missing. The lookups run in a fixed order, and the earliest failure wins.
        int id;
missingId: {
            id = R.id.actionAddToWL;
            // Searches only the descendants of rootView. The result is cast to the declared type
            // on assignment, so a view of another type throws ClassCastException.
            ImageView actionAddToWL = ViewBindings.findChildViewById(rootView, id);
            if (actionAddToWL == null) {
                break missingId;
            }

            id = R.id.actionCreatePA;
            ImageView actionCreatePA = ViewBindings.findChildViewById(rootView, id);
            if (actionCreatePA == null) {
                break missingId;
            }

            id = R.id.actionTrade;
            ImageView actionTrade = ViewBindings.findChildViewById(rootView, id);
            if (actionTrade == null) {
                break missingId;
            }

            id = R.id.symbolDescription;
            TextView symbolDescription = ViewBindings.findChildViewById(rootView, id);
            if (symbolDescription == null) {
                break missingId;
            }

            id = R.id.symbolName;
            TextView symbolName = ViewBindings.findChildViewById(rootView, id);
            if (symbolName == null) {
                break missingId;
            }

            // Every child was found; the root must be a LinearLayout or this cast fails.
            return new SymbolSearchRowBinding((LinearLayout) rootView, actionAddToWL, actionCreatePA,
                    actionTrade, symbolDescription, symbolName);
        }
        // getResourceName gives the readable name of the missing ID for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
