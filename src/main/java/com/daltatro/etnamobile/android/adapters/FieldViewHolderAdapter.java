/*
 * Binds each Field's name and value into rows of the layout given to the constructor, looking up
 * the two TextViews once per holder. Colour and click state are set on every bind, including their
 * reset branches, because holders are recycled between fields.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.Field;

import java.util.List;

/**
 * Name/value rows of a details screen. With useColor, a field's colour attribute colours its
 * value; a field with a click listener makes its row tappable.
 */
public class FieldViewHolderAdapter extends BaseViewHolderAdapter<FieldViewHolderAdapter.FieldViewHolder, Field> {

    private final boolean useColor;

    public FieldViewHolderAdapter(Context context, List<Field> fields, int layoutRes, boolean useColor) {
        super(context, fields, layoutRes);
        this.useColor = useColor;
    }

    @Override
    protected FieldViewHolder getViewHolder(View view) {
        return new FieldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FieldViewHolder holder, int position) {
        Field field = getItem(position);
        String name = field.getmFieldNameStr();
        // A literal name string wins; otherwise the name comes from the field's string resource
        // id.
        holder.fieldName.setText(name != null ? name : getContext().getString(field.getFieldNameId()));
        holder.fieldValue.setText(field.getValue());
        // The colour id is a theme attribute resolved through the context's styled attributes; 0
        // means no colour.
        if (useColor && field.getColorResId() != 0) {
            TypedArray attributes = getContext().obtainStyledAttributes(new int[]{field.getColorResId()});
            // If the theme lacks the attribute, the name's current text colour is used; the array
            // is recycled right after.
            holder.fieldValue.setTextColor(attributes.getColor(0, holder.fieldName.getCurrentTextColor()));
            attributes.recycle();
        } else {
            // Resets the value to the name's colours so a recycled row does not keep an earlier
            // field's colour.
            holder.fieldValue.setTextColor(holder.fieldName.getTextColors());
        }
        // A null listener also leaves the row not clickable on the next line.
        holder.itemView.setOnClickListener(field.getOnClickListener());
        holder.itemView.setClickable(field.getOnClickListener() != null);
    }

    public class FieldViewHolder extends RecyclerView.ViewHolder {

        private final TextView fieldName;
        private final TextView fieldValue;

        private FieldViewHolder(View view) {
            super(view);
            fieldName = view.findViewById(R.id.fieldName);
            fieldValue = view.findViewById(R.id.fieldValue);
        }
    }
}
