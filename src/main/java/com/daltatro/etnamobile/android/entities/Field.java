package com.daltatro.etnamobile.android.entities;

import android.text.SpannableString;
import android.view.View;

import com.daltatro.etnamobile.android.entities.enums.FieldBehavior;

/**
 * One label/value row of a details list. The label is a string resource, or a ready string when
 * one is given; the colour is a theme attribute (0 = the default text colour).
 */
public class Field {

    private final SpannableString value;
    private int fieldNameId;
    private String mFieldNameStr;
    private int colorResId;
    private View.OnClickListener onClickListener;

    public Field(CharSequence value, int fieldNameId) {
        this.value = value != null ? new SpannableString(value) : null;
        this.fieldNameId = fieldNameId;
    }

    public Field(CharSequence value, String fieldName) {
        this.value = value != null ? new SpannableString(value) : null;
        this.mFieldNameStr = fieldName;
    }

    public Field(CharSequence value, int fieldNameId, int colorResId) {
        this(value, fieldNameId);
        this.colorResId = colorResId;
    }

    public Field(CharSequence value, int fieldNameId, FieldBehavior behavior) {
        this(value, fieldNameId, behavior.getColorId());
    }

    public Field(CharSequence value, int fieldNameId, View.OnClickListener onClickListener) {
        this(value, fieldNameId);
        this.onClickListener = onClickListener;
    }

    public SpannableString getValue() {
        return value;
    }

    public int getFieldNameId() {
        return fieldNameId;
    }

    public String getmFieldNameStr() {
        return mFieldNameStr;
    }

    public int getColorResId() {
        return colorResId;
    }

    /**
     * Null when tapping the row does nothing.
     */
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
