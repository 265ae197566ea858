package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * An ArrayAdapter that keeps its row layout and its (shared, not copied) value list at hand for
 * subclasses that build their own rows.
 */
public abstract class BaseAdapter<T> extends ArrayAdapter<T> {

    protected int layoutRes;
    protected List<T> mValues;

    public BaseAdapter(Context context, int layoutRes, List<T> values) {
        super(context, layoutRes, values);
        this.layoutRes = layoutRes;
        this.mValues = values;
    }
}
