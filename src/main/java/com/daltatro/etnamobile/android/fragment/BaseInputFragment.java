package com.daltatro.etnamobile.android.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.managers.DataManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Base of the input forms (trade tickets, price alert). Controls are set up in initControls once
 * the view exists. Numeric fields are written and read through setFieldValue/getValueFrom, which
 * also records them in inputsInitialized so the form can validate them all.
 */
public abstract class BaseInputFragment extends BaseDataFragment {

    protected ApplicationConfigurator configurator;
    /**
     * The numeric fields written so far, by view id.
     */
    protected final Map<Integer, EditText> inputsInitialized = new HashMap<>();

    protected BaseInputFragment(List<ResponseType> responseTypes) {
        super(responseTypes);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initControls(DataManager.getInstance().getApplicationConfigurator());
    }

    /**
     * Subclasses set up their controls here, after calling super.
     */
    protected void initControls(ApplicationConfigurator configurator) {
        this.configurator = configurator;
    }

    protected void hideKeyboard() {
        hideKeyboard(inputsInitialized.values().toArray(new View[0]));
    }

    /**
     * Writes value rounded to precision digits, capped at maxValue when one is given. A null value
     * rewrites the field's own number at the new precision; an empty field stays empty.
     */
    protected void setFieldValue(EditText field, Double value, Double maxValue, int precision) {
        if (value == null) {
            value = parse(field.getText().toString());
            if (value == null) {
                return;
            }
        }
        inputsInitialized.put(field.getId(), field);
        if (maxValue != null && value > maxValue) {
            value = maxValue;
        }
        field.setText(BigDecimal.valueOf(value).setScale(precision, RoundingMode.HALF_UP).toPlainString());
    }

    /**
     * The field's number rounded to precision digits, 0 when it holds none.
     */
    protected double getValueFrom(EditText field, int precision) {
        Double value = parse(field.getText().toString());
        return value == null ? 0d : BigDecimal.valueOf(value).setScale(precision, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Reads the field, brings the value within the given bounds, writes it back and returns it.
     */
    protected Double processBoundsGetValue(EditText field, Double minValue, Double maxValue, int precision) {
        double value = getValueFrom(field, precision);
        if (minValue != null && value < minValue) {
            value = minValue;
        }
        if (maxValue != null && value > maxValue) {
            value = maxValue;
        }
        setFieldValue(field, value, null, precision);
        return value;
    }

    private static Double parse(String text) {
        try {
            return new BigDecimal(text.trim().replace(",", "")).doubleValue();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Opens a date picker that starts at and allows no day before minDate.
     */
    protected void showDatePickerDialog(View view, final DatePicker.OnDateSelectedListener listener, Date minDate) {
        Calendar start = Calendar.getInstance();
        start.setTime(minDate);
        DatePickerDialog dialog = new DatePickerDialog(view.getContext(), (picker, year, month, day) -> {
            Calendar selected = Calendar.getInstance();
            selected.set(year, month, day);
            listener.onDateSelected(selected.getTime());
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(minDate.getTime());
        dialog.show();
    }

    public static class DatePicker {
        public interface OnDateSelectedListener {
            void onDateSelected(Date date);
        }
    }

    /**
     * Listener of the form's radio groups.
     */
    public abstract static class ChangeListener implements RadioGroup.OnCheckedChangeListener {
    }

    /**
     * Drops every typed character that does not match the regular expression on its own, e.g.
     * "[0-9A-Za-z .]+" keeps letters, digits, spaces and dots. A null or empty one keeps all.
     */
    public static class RegexFilter implements InputFilter {
        private final Pattern pattern;

        public RegexFilter(String regex) {
            pattern = regex == null || regex.isEmpty() ? null : Pattern.compile(regex);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (pattern == null) {
                return null;
            }
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (pattern.matcher(String.valueOf(source.charAt(i))).matches()) {
                    kept.append(source.charAt(i));
                }
            }
            return kept.length() == end - start ? null : kept;
        }
    }
}
