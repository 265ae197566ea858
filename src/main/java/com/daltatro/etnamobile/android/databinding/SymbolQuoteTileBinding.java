/*
 * Binds the symbol_quote_tile layout to typed references for its chart, chart container, no-data
 * text, order and position markers, quote texts and symbol icon, name and description. Both
 * inflate overloads inflate the layout without attaching it, optionally add the root to the
 * parent, and then hand the root to bind. bind looks up the ten child views by id in a fixed order
 * and stops at the first one it cannot find. The private constructor is reached only through bind,
 * so every field refers to a view that was found.
 */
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

import org.solnera.StockChartView;

/**
 * ViewBinding for the symbol_quote_tile layout, including its embedded chart.
 */
public final class SymbolQuoteTileBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StockChartView chart; // Embedded StockChartView

    @NonNull
    public final RelativeLayout chartContainer; // Chart container

    @NonNull
    public final TextView noData; // No data message

    @NonNull
    public final ImageView orderMarker; // Order marker

    @NonNull
    public final ImageView positionMarker; // Position marker

    @NonNull
    public final TextView quoteChg;

    @NonNull
    public final TextView quoteLast;

    @NonNull
    public final TextView symbolDescription;

    @NonNull
    public final ShapeableImageView symbolIcon;

    @NonNull
    public final TextView symbolName;

    /**
     * Private, so the only way to get an instance is bind, which passes only views it has already
     * found.
     */
    private SymbolQuoteTileBinding(
            @NonNull LinearLayout rootView,
            @NonNull StockChartView chart,
            @NonNull RelativeLayout chartContainer,
            @NonNull TextView noData,
            @NonNull ImageView orderMarker,
            @NonNull ImageView positionMarker,
            @NonNull TextView quoteChg,
            @NonNull TextView quoteLast,
            @NonNull TextView symbolDescription,
            @NonNull ShapeableImageView symbolIcon,
            @NonNull TextView symbolName
    ) {
        this.rootView = rootView;
        this.chart = chart;
        this.chartContainer = chartContainer;
        this.noData = noData;
        this.orderMarker = orderMarker;
        this.positionMarker = positionMarker;
        this.quoteChg = quoteChg;
        this.quoteLast = quoteLast;
        this.symbolDescription = symbolDescription;
        this.symbolIcon = symbolIcon;
        this.symbolName = symbolName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflater has no parent to build layout params from, so the root's
     * layout attributes are not applied until the view is later added somewhere.
     */
    @NonNull
    public static SymbolQuoteTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SymbolQuoteTileBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only to resolve layout params. If attachToParent were passed here
        // instead, inflate would return the parent rather than the inflated root, and bind would
        // search the wrong view.
        View root = inflater.inflate(R.layout.symbol_quote_tile, parent, false);
        // Passing true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SymbolQuoteTileBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names the view that
        // was missing.
        int id;
        // A break jumps straight to the error path after the block, and the return at the end
        // skips that path.
        missingId: {
            id = R.id.chart;
            // The search runs through rootView's children and their descendants, not the root
            // itself.
            StockChartView chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.chartContainer;
            RelativeLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
            if (chartContainer == null) {
                break missingId;
            }

            id = R.id.noData;
            TextView noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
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

            id = R.id.quoteChg;
            TextView quoteChg = ViewBindings.findChildViewById(rootView, id);
            if (quoteChg == null) {
                break missingId;
            }

            id = R.id.quoteLast;
            TextView quoteLast = ViewBindings.findChildViewById(rootView, id);
            if (quoteLast == null) {
                break missingId;
            }

            id = R.id.symbolDescription;
            TextView symbolDescription = ViewBindings.findChildViewById(rootView, id);
            if (symbolDescription == null) {
                break missingId;
            }

            id = R.id.symbolIcon;
            ShapeableImageView symbolIcon = ViewBindings.findChildViewById(rootView, id);
            if (symbolIcon == null) {
                break missingId;
            }

            id = R.id.symbolName;
            TextView symbolName = ViewBindings.findChildViewById(rootView, id);
            if (symbolName == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new SymbolQuoteTileBinding((LinearLayout) rootView, chart, chartContainer, noData,
                    orderMarker, positionMarker, quoteChg, quoteLast, symbolDescription, symbolIcon,
                    symbolName);
        }
        // If, say, quoteLast is missing, id is R.id.quoteLast, and the message names it as
        // package:id/quoteLast.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
