/*
 * Spinner adapter whose subclasses supply each row's text through itemToText. The base
 * ArrayAdapter builds both the closed view and the drop-down views, and this class then rewrites
 * their text and typeface. A negative position is accepted: item 0 is used to obtain a view, but
 * itemToText receives the original negative position and the text is shown in italics.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

abstract class CustomSpinnerAdapter<T> extends BaseSpinnerAdapter<T> {

    CustomSpinnerAdapter(Context context, List<T> objects) {
        super(context, objects);
    }

    CustomSpinnerAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }

    public CustomSpinnerAdapter(Context context, int resource, int dropdownResource, List<T> objects, int textViewResourceId) {
        super(context, resource, dropdownResource, objects, textViewResourceId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Clamps to 0 only for the base adapter's view lookup; the unclamped position is still
        // passed on below.
        int mPosition = position < 0 ? 0 : position;
        View newView = super.getView(mPosition, convertView, parent);
        return overrideItemToText(newView, position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        int mPosition = position < 0 ? 0 : position;
        View newView = super.getDropDownView(mPosition, convertView, parent);
        return overrideItemToText(newView, position);
    }

    private View overrideItemToText(View view, int position) {
        TextView textView = null;

        if (view instanceof TextView) {
            textView = (TextView) view;
        } else if (textViewResourceId != 0) {
            View fromXml = view.findViewById(textViewResourceId);
            textView = (TextView) fromXml;
        }

        if (textView != null) {
            textView.setText(itemToText(position));
            textView.setTypeface(Typeface.DEFAULT, (position < 0 ? Typeface.ITALIC : Typeface.NORMAL));
        }

        return view;
    }

    protected abstract String itemToText(int position);
}
