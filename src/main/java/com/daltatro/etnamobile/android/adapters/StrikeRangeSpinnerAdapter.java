/*
 * Turns each Integer range into spinner text. A negative position has no item, so it shows
 * FieldFormatUtil's null placeholder instead.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;

import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import java.util.List;

/**
 * The number of strikes to show around the last price.
 */
public class StrikeRangeSpinnerAdapter extends CustomSpinnerAdapter<Integer> {

    public StrikeRangeSpinnerAdapter(Context context, List<Integer> ranges) {
        super(context, ranges);
    }

    @Override
    protected String itemToText(int position) {
        return position < 0 ? FieldFormatUtil.getNullPrettyValue(getContext()) : String.valueOf(getItem(position));
    }
}
