/*
 * Wraps the day_chart_cell_layout tree, a RelativeLayout with a StockChartView, an inner
 * RelativeLayout container and a TextView. The inflate overloads hand the inflated root to bind,
 * which looks up the three views in order and builds the binding only when all three exist. If one
 * is missing, bind throws a NullPointerException that names the first missing id, so callers never
 * receive a partial binding.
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

import org.solnera.StockChartView;

public final class DayChartCellLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Required like the other two views, even though the noData TextView sits beside it; the
     * binding shows both and hides neither.
     */
    @NonNull
    public final StockChartView chart;

    @NonNull
    public final RelativeLayout chartContainer;

    @NonNull
    public final TextView noData;

    private DayChartCellLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull StockChartView chart, @NonNull RelativeLayout chartContainer,
            @NonNull TextView noData) {
        this.rootView = rootView;
        this.chart = chart;
        this.chartContainer = chartContainer;
        this.noData = noData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DayChartCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DayChartCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so the layout's own RelativeLayout is returned and
        // parent is used only for its layout params.
        View root = inflater.inflate(R.layout.day_chart_cell_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes any view whose descendants carry the chart, chartContainer and noData ids.
     */
    @NonNull
    public static DayChartCellLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so a layout missing several of these ids reports chart before the
            // others.
            id = R.id.chart;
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

            // Runs only after all three lookups succeed; the root itself must be a RelativeLayout,
            // or the cast throws ClassCastException.
            return new DayChartCellLayoutBinding((RelativeLayout) rootView, chart, chartContainer,
                    noData);
        }
        // Example: with noData absent, the first two lookups succeed, id is left at R.id.noData,
        // and the message ends in id/noData.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
