/*
 * Shows Field entries as name/value rows, reusing views through a holder kept in each row's tag.
 * The name is the field's own string when set, otherwise the string resource for its name id, with
 * an optional colon added by FieldFormatUtil. The value is shown as given and can be colored. All
 * rows are reported as disabled.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.entities.Field;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import java.util.List;

public class FieldAdapter extends BaseAdapter<Field> {

    /**
     * When true, the value text color comes from the activity's getColorById. This needs the
     * context to be a BaseToolbarActivity, or the cast throws.
     */
    private boolean useColor = false;
    private boolean useColon = false;

    public FieldAdapter(Context context, int resource, List<Field> fields) {
        super(context, resource, fields);
    }

    public FieldAdapter(Context context, int resource, List<Field> fields, boolean useColon) {
        this(context, resource, fields);
        // The colon setting is applied while the name is formatted, on each getView.
        this.useColon = useColon;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(layoutRes, parent, false);
            FieldViewHolder vh = new FieldViewHolder(convertView);
            convertView.setTag(vh);
        }

        Field field = getItem(position);
        FieldViewHolder vh = (FieldViewHolder) convertView.getTag();
        setValue(vh.fieldName, getValueFormatted(field));
        setFieldValue(vh.fieldValue, field.getValue(), field.getColorResId());
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row is disabled, so the list does not treat any row as selectable or clickable.
        return false;
    }

    private class FieldViewHolder {

        private TextView fieldName;
        private TextView fieldValue;

        private FieldViewHolder(View view) {
            fieldName = view.findViewById(R.id.fieldName);
            fieldValue = view.findViewById(R.id.fieldValue);
        }
    }

    private SpannableString getValueFormatted(Field field) {
        String fieldName;
        int resource = field.getFieldNameId();
        fieldName = field.getmFieldNameStr();
        // An explicit name string takes precedence; the resource id is looked up only when that
        // string is null.
        if (fieldName == null) {
            fieldName = getContext().getString(resource);
        }
        if (useColon) {
            fieldName = FieldFormatUtil.getValueWithColon(getContext(), fieldName);
        }
        return new SpannableString(fieldName);
    }

    private void setFieldValue(TextView textView, SpannableString value, int colorId) {
        setValue(textView, value);
        if (useColor) {
            textView.setTextColor(((BaseToolbarActivity) getContext()).getColorById(colorId));
        }
    }

    private void setValue(TextView textView, SpannableString value) {
        // A null value leaves whatever text the view already held, which on a recycled row is the
        // previous field's text.
        if (value != null) {
            textView.setText(value);
        }
    }
}
