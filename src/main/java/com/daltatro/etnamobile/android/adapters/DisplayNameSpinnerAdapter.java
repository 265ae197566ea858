/*
 * Supplies spinner text for arbitrary objects. An item implementing DisplayNameResIdProvider with
 * a positive resource id is shown as that string resource. Any other item is shown through
 * toString, and a null item gives null text.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;

import java.util.List;

class DisplayNameSpinnerAdapter extends CustomSpinnerAdapter<Object> {

    DisplayNameSpinnerAdapter(Context context, List<Object> objects) {
        super(context, objects);
    }

    DisplayNameSpinnerAdapter(Context context, int resource, List<Object> objects) {
        super(context, resource, objects);
    }

    public DisplayNameSpinnerAdapter(Context context, int resource, int dropdownResource, List<Object> objects, int textViewResourceId) {
        super(context, resource, dropdownResource, objects, textViewResourceId);
    }

    @Override
    protected String itemToText(int position) {
        Object object = getItem(position);
        int resId = -1;

        try {
            DisplayNameResIdProvider provider = (DisplayNameResIdProvider) object;
            resId = provider.getDisplayNameResourceId();
        } catch (ClassCastException | NullPointerException e) {}

        if (resId > 0) {
            return getContext().getString(resId);
        }

        return object != null ? object.toString() : null;
    }
}
