/*
 * Turns option expirations into spinner text through the shared formatter.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;

import com.daltatro.etnamobile.android.entities.Expiration;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import java.util.List;

/**
 * Option expiration dates; a missing selection shows the null placeholder.
 */
public class ExpirationDatesCustomSpinnerAdapter extends CustomSpinnerAdapter<Expiration> {

    public ExpirationDatesCustomSpinnerAdapter(Context context, List<Expiration> expirations) {
        super(context, expirations);
    }

    @Override
    protected String itemToText(int position) {
        // A negative position, for example -1 when nothing is selected, gives the placeholder
        // instead of calling getItem.
        return position < 0 ? FieldFormatUtil.getNullPrettyValue(getContext())
                : FieldFormatUtil.getExpirationFormatted(getContext(), getItem(position));
    }
}
