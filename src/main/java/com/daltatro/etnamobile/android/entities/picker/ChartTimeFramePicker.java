/*
 * Runs two chained single-choice dialogs. The first lists every ChartPeriod by its localized name;
 * a tap closes it and opens the second with that period's intervals. A tap there closes it and
 * hands a new ChartTimeFrameContainer to the listener. If either dialog is dismissed without a
 * tap, the listener is not called.
 */
package com.daltatro.etnamobile.android.entities.picker;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.daltatro.etnamobile.android.ChartTimeFrameContainer;
import com.daltatro.etnamobile.android.entities.enums.ChartInterval;
import com.daltatro.etnamobile.android.entities.enums.ChartPeriod;

import java.util.List;

/**
 * Lets the user pick a custom chart time frame in two steps: first the candle period, then one of
 * the intervals that period can be shown with. The current frame is preselected.
 */
public class ChartTimeFramePicker {

    public interface ChangeListener {
        void onTimeFrameChanged(ChartTimeFrameContainer container);
    }

    private final Context context;

    public ChartTimeFramePicker(Context context) {
        this.context = context;
    }

    public void showPicker(final ChartTimeFrameContainer current, final ChangeListener listener) {
        final ChartPeriod[] periods = ChartPeriod.values();
        String[] names = new String[periods.length];
        for (int i = 0; i < periods.length; i++) {
            names[i] = context.getString(periods[i].getNameResId());
        }
        // Names sit at the same positions as values(), which follow ordinal order, so the period's
        // ordinal preselects its row and the tapped position picks the period back out of the
        // array.
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(names, current.getChartPeriod().ordinal(), (dialog, which) -> {
                    dialog.dismiss();
                    // The interval list is built for the tapped period but still preselects the
                    // current interval when that period offers it.
                    showIntervals(periods[which], current, listener);
                })
                .show();
    }

    private void showIntervals(final ChartPeriod period, ChartTimeFrameContainer current, final ChangeListener listener) {
        final List<ChartInterval> intervals = period.getChartIntervals();
        String[] names = new String[intervals.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = context.getString(intervals.get(i).getNameResId());
        }
        // indexOf gives -1 when the current interval is not among this period's intervals, and the
        // list then opens with no row checked.
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(names, intervals.indexOf(current.getChartInterval()), (dialog, which) -> {
                    dialog.dismiss();
                    listener.onTimeFrameChanged(new ChartTimeFrameContainer(period, intervals.get(which)));
                })
                .show();
    }
}
