/*
 * ArrayAdapter for spinners whose constructors all chain to the five-argument one. That
 * constructor sets the closed-view layout, the drop-down layout and the text view id, and stores
 * the id. Shorter forms default to spinner_checked_item for the drop-down, android.R.id.text1 for
 * the text view and, when no layout is given, spinner_item_size_secondary.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.daltatro.etnamobile.android.R;

import java.util.List;

public class BaseSpinnerAdapter<T> extends ArrayAdapter<T> {

    /**
     * Kept for subclasses that must locate the text view inside a row layout; 0 means no id is
     * known.
     */
    protected int textViewResourceId = 0;

    public BaseSpinnerAdapter(Context context, int resource, int dropdownResource, List<T> objects, int textViewResourceId) {
        super(context, resource, textViewResourceId, objects);
        setDropDownViewResource(dropdownResource);
        this.textViewResourceId = textViewResourceId;
    }

    public BaseSpinnerAdapter(Context context, int resource, List<T> objects) {
        this(context, resource, R.layout.spinner_checked_item, objects, android.R.id.text1);
    }

    public BaseSpinnerAdapter(Context context, List<T> objects) {
        this(context, R.layout.spinner_item_size_secondary, R.layout.spinner_checked_item, objects, android.R.id.text1);
    }

}
