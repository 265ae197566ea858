/*
 * Wraps the chart_layout view tree and gives callers typed references to its chart, its period
 * radio buttons, its control panels, labels and buttons. Both inflate overloads end in bind, and a
 * caller may also pass an already inflated root straight to bind. bind looks up every view by id
 * beneath that root, in the same order as the fields, and calls the private constructor only when
 * all of them are found, so a finished instance holds no null view. The first id that cannot be
 * found stops the lookups and is reported by its resource name in a NullPointerException.
 */
package com.daltatro.etnamobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltatro.etnamobile.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.solnera.StockChartView;

/**
 * Every field is final and set once in the constructor, so a binding keeps the views found at bind
 * time and does not follow later changes to the tree.
 */
public final class ChartLayoutBinding implements ViewBinding {
    /**
     * Declared as NestedScrollView, so bind casts the root it receives to that type, and a layout
     * whose top view is anything else fails with ClassCastException once the lookups are done.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView rootView;

    /**
     * First of seven period RadioButtons, each held in its own field beside chartPeriods; the
     * binding does no wiring between the buttons and the group, it only looks them up.
     */
    @NonNull
    public final RadioButton changeChartPeriodToCustom;

    @NonNull
    public final RadioButton changeChartPeriodToOneDay;

    @NonNull
    public final RadioButton changeChartPeriodToOneMonth;

    @NonNull
    public final RadioButton changeChartPeriodToOneWeek;

    @NonNull
    public final RadioButton changeChartPeriodToOneYear;

    @NonNull
    public final RadioButton changeChartPeriodToThreeDays;

    @NonNull
    public final RadioButton changeChartPeriodToThreeMonth;

    @NonNull
    public final ImageButton changeChartType;

    /**
     * Its class comes from the org.solnera package, but bind treats it like any other view: one
     * lookup under id chart, with no chart-specific setup.
     */
    @NonNull
    public final StockChartView chart;

    @NonNull
    public final FloatingActionButton chartActions;

    @NonNull
    public final RelativeLayout chartContainer;

    /**
     * This HorizontalScrollView and the ScrollView below are both required, so a layout that drops
     * either id makes bind throw.
     */
    @NonNull
    public final HorizontalScrollView chartExpandableControls;

    @NonNull
    public final ScrollView chartExpandableControlsVertical;

    @NonNull
    public final RelativeLayout chartHorizontalControls;

    @NonNull
    public final TextView chartLabelBottom;

    @NonNull
    public final TextView chartLabelPosition;

    @NonNull
    public final TextView chartPeriodInterval;

    @NonNull
    public final RadioGroup chartPeriods;

    @NonNull
    public final ProgressBar chartProgress;

    @NonNull
    public final TextView chartSecurityDescription;

    @NonNull
    public final LinearLayout chartSecurityInfoSection;

    @NonNull
    public final TextView chartSecurityName;

    @NonNull
    public final TextView emptyChartLabel;

    @NonNull
    public final CheckBox resizeChartButton;

    @NonNull
    public final ImageButton showPosition;

    @NonNull
    public final ImageButton showVolumeChart;

    /**
     * Private, so bind is the only way to build an instance; it just copies references with no
     * checks of its own, which leaves the non-null guarantee entirely to bind.
     */
    private ChartLayoutBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
            @NonNull RadioButton changeChartPeriodToCustom,
            @NonNull RadioButton changeChartPeriodToOneDay,
            @NonNull RadioButton changeChartPeriodToOneMonth,
            @NonNull RadioButton changeChartPeriodToOneWeek,
            @NonNull RadioButton changeChartPeriodToOneYear,
            @NonNull RadioButton changeChartPeriodToThreeDays,
            @NonNull RadioButton changeChartPeriodToThreeMonth,
            @NonNull ImageButton changeChartType, @NonNull StockChartView chart,
            @NonNull FloatingActionButton chartActions, @NonNull RelativeLayout chartContainer,
            @NonNull HorizontalScrollView chartExpandableControls,
            @NonNull ScrollView chartExpandableControlsVertical,
            @NonNull RelativeLayout chartHorizontalControls, @NonNull TextView chartLabelBottom,
            @NonNull TextView chartLabelPosition, @NonNull TextView chartPeriodInterval,
            @NonNull RadioGroup chartPeriods, @NonNull ProgressBar chartProgress,
            @NonNull TextView chartSecurityDescription,
            @NonNull LinearLayout chartSecurityInfoSection, @NonNull TextView chartSecurityName,
            @NonNull TextView emptyChartLabel, @NonNull CheckBox resizeChartButton,
            @NonNull ImageButton showPosition, @NonNull ImageButton showVolumeChart) {
        this.rootView = rootView;
        this.changeChartPeriodToCustom = changeChartPeriodToCustom;
        this.changeChartPeriodToOneDay = changeChartPeriodToOneDay;
        this.changeChartPeriodToOneMonth = changeChartPeriodToOneMonth;
        this.changeChartPeriodToOneWeek = changeChartPeriodToOneWeek;
        this.changeChartPeriodToOneYear = changeChartPeriodToOneYear;
        this.changeChartPeriodToThreeDays = changeChartPeriodToThreeDays;
        this.changeChartPeriodToThreeMonth = changeChartPeriodToThreeMonth;
        this.changeChartType = changeChartType;
        this.chart = chart;
        this.chartActions = chartActions;
        this.chartContainer = chartContainer;
        this.chartExpandableControls = chartExpandableControls;
        this.chartExpandableControlsVertical = chartExpandableControlsVertical;
        this.chartHorizontalControls = chartHorizontalControls;
        this.chartLabelBottom = chartLabelBottom;
        this.chartLabelPosition = chartLabelPosition;
        this.chartPeriodInterval = chartPeriodInterval;
        this.chartPeriods = chartPeriods;
        this.chartProgress = chartProgress;
        this.chartSecurityDescription = chartSecurityDescription;
        this.chartSecurityInfoSection = chartSecurityInfoSection;
        this.chartSecurityName = chartSecurityName;
        this.emptyChartLabel = emptyChartLabel;
        this.resizeChartButton = resizeChartButton;
        this.showPosition = showPosition;
        this.showVolumeChart = showVolumeChart;
    }

    /**
     * Returns the exact root that bind received, already narrowed to NestedScrollView, so callers
     * need no cast.
     */
    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
     * and nothing is attached; the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach branch calls
     * parent.addView without a null check.
     */
    @NonNull
    public static ChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the inflater returns the layout's own root rather
        // than parent, while parent is still used to build the root's layout params; attaching is
        // then done by hand below.
        View root = inflater.inflate(R.layout.chart_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if an id is missing, the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry these ids, not only on one produced by inflate.
     */
    @NonNull
    public static ChartLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Each step below stores the id, looks it up and breaks on null; a break skips the return
        // at the end of the block and lands on the error code after it.
        missingId: {
            id = R.id.changeChartPeriodToCustom;
            // findChildViewById searches beneath the root and returns null when no view has the
            // id; its generic return is assigned straight to the field type, so a view of another
            // class under this id fails here with ClassCastException.
            RadioButton changeChartPeriodToCustom = ViewBindings.findChildViewById(rootView, id);
            if (changeChartPeriodToCustom == null) {
                break missingId;
            }

            id = R.id.changeChartPeriodToOneDay;
            RadioButton changeChartPeriodToOneDay = ViewBindings.findChildViewById(rootView, id);
            if (changeChartPeriodToOneDay == null) {
                break missingId;
            }

            id = R.id.changeChartPeriodToOneMonth;
            RadioButton changeChartPeriodToOneMonth = ViewBindings.findChildViewById(rootView, id);
            if (changeChartPeriodToOneMonth == null) {
                break missingId;
            }

            id = R.id.changeChartPeriodToOneWeek;
            RadioButton changeChartPeriodToOneWeek = ViewBindings.findChildViewById(rootView, id);
            if (changeChartPeriodToOneWeek == null) {
                break missingId;
            }

            id = R.id.changeChartPeriodToOneYear;
            RadioButton changeChartPeriodToOneYear = ViewBindings.findChildViewById(rootView, id);
            if (changeChartPeriodToOneYear == null) {
                break missingId;
            }

            id = R.id.changeChartPeriodToThreeDays;
            RadioButton changeChartPeriodToThreeDays = ViewBindings.findChildViewById(rootView, id);
            if (changeChartPeriodToThreeDays == null) {
                break missingId;
            }

            id = R.id.changeChartPeriodToThreeMonth;
            RadioButton changeChartPeriodToThreeMonth = ViewBindings.findChildViewById(rootView, id);
            if (changeChartPeriodToThreeMonth == null) {
                break missingId;
            }

            id = R.id.changeChartType;
            ImageButton changeChartType = ViewBindings.findChildViewById(rootView, id);
            if (changeChartType == null) {
                break missingId;
            }

            id = R.id.chart;
            StockChartView chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.chartActions;
            FloatingActionButton chartActions = ViewBindings.findChildViewById(rootView, id);
            if (chartActions == null) {
                break missingId;
            }

            id = R.id.chartContainer;
            RelativeLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
            if (chartContainer == null) {
                break missingId;
            }

            id = R.id.chartExpandableControls;
            HorizontalScrollView chartExpandableControls = ViewBindings.findChildViewById(rootView, id);
            if (chartExpandableControls == null) {
                break missingId;
            }

            id = R.id.chartExpandableControlsVertical;
            ScrollView chartExpandableControlsVertical = ViewBindings.findChildViewById(rootView, id);
            if (chartExpandableControlsVertical == null) {
                break missingId;
            }

            id = R.id.chartHorizontalControls;
            RelativeLayout chartHorizontalControls = ViewBindings.findChildViewById(rootView, id);
            if (chartHorizontalControls == null) {
                break missingId;
            }

            id = R.id.chartLabelBottom;
            TextView chartLabelBottom = ViewBindings.findChildViewById(rootView, id);
            if (chartLabelBottom == null) {
                break missingId;
            }

            id = R.id.chartLabelPosition;
            TextView chartLabelPosition = ViewBindings.findChildViewById(rootView, id);
            if (chartLabelPosition == null) {
                break missingId;
            }

            id = R.id.chartPeriodInterval;
            TextView chartPeriodInterval = ViewBindings.findChildViewById(rootView, id);
            if (chartPeriodInterval == null) {
                break missingId;
            }

            // Example: if only chartPeriods were missing, the first seventeen lookups succeed,
            // this eighteenth returns null, and id still equals R.id.chartPeriods when control
            // reaches the error code.
            id = R.id.chartPeriods;
            RadioGroup chartPeriods = ViewBindings.findChildViewById(rootView, id);
            if (chartPeriods == null) {
                break missingId;
            }

            id = R.id.chartProgress;
            ProgressBar chartProgress = ViewBindings.findChildViewById(rootView, id);
            if (chartProgress == null) {
                break missingId;
            }

            id = R.id.chartSecurityDescription;
            TextView chartSecurityDescription = ViewBindings.findChildViewById(rootView, id);
            if (chartSecurityDescription == null) {
                break missingId;
            }

            id = R.id.chartSecurityInfoSection;
            LinearLayout chartSecurityInfoSection = ViewBindings.findChildViewById(rootView, id);
            if (chartSecurityInfoSection == null) {
                break missingId;
            }

            id = R.id.chartSecurityName;
            TextView chartSecurityName = ViewBindings.findChildViewById(rootView, id);
            if (chartSecurityName == null) {
                break missingId;
            }

            id = R.id.emptyChartLabel;
            TextView emptyChartLabel = ViewBindings.findChildViewById(rootView, id);
            if (emptyChartLabel == null) {
                break missingId;
            }

            id = R.id.resizeChartButton;
            CheckBox resizeChartButton = ViewBindings.findChildViewById(rootView, id);
            if (resizeChartButton == null) {
                break missingId;
            }

            id = R.id.showPosition;
            ImageButton showPosition = ViewBindings.findChildViewById(rootView, id);
            if (showPosition == null) {
                break missingId;
            }

            // Last of the 26 lookups; any later view added to the layout and the fields has to be
            // looked up before the return below.
            id = R.id.showVolumeChart;
            ImageButton showVolumeChart = ViewBindings.findChildViewById(rootView, id);
            if (showVolumeChart == null) {
                break missingId;
            }

            // Reached only when all 26 lookups returned a view, which is why every argument here
            // can be taken as non-null.
            return new ChartLayoutBinding((androidx.core.widget.NestedScrollView) rootView,
                    changeChartPeriodToCustom, changeChartPeriodToOneDay,
                    changeChartPeriodToOneMonth, changeChartPeriodToOneWeek,
                    changeChartPeriodToOneYear, changeChartPeriodToThreeDays,
                    changeChartPeriodToThreeMonth, changeChartType, chart, chartActions,
                    chartContainer, chartExpandableControls, chartExpandableControlsVertical,
                    chartHorizontalControls, chartLabelBottom, chartLabelPosition,
                    chartPeriodInterval, chartPeriods, chartProgress, chartSecurityDescription,
                    chartSecurityInfoSection, chartSecurityName, emptyChartLabel, resizeChartButton,
                    showPosition, showVolumeChart);
        }
        // getResourceName turns the stored int back into a name of the form package:type/entry, so
        // the chartPeriods example above reports the name ending in id/chartPeriods instead of a
        // raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract of bind and both inflate
        // methods; a caller that wants to survive a layout mismatch has to catch
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
