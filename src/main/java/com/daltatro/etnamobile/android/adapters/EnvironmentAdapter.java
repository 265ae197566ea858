/*
 * Lists environment names as rows of one layout and reports the tapped row's name to the data
 * processor as an ENVIRONMENT_SELECT operation.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;

import java.util.ArrayList;

/**
 * The environments one can switch to; each row's switch button selects its environment.
 */
public class EnvironmentAdapter extends LayoutAdapter<String> {

    private final DataProcessor<String> dataProcessor;

    public EnvironmentAdapter(Context context, DataProcessor<String> dataProcessor) {
        // Starts empty; names arrive through the base adapter's update.
        super(context, new ArrayList<String>());
        this.dataProcessor = dataProcessor;
    }

    @Override
    public DataType defineDefaultDataType() {
        return new DataType() {
            @Override
            LayoutViewHolder createViewHolder(ViewGroup parent) {
                return new LayoutViewHolder(parent, R.layout.environment_row, R.id.anotherEnvironmentText, R.id.switchBtn) {
                    @Override
                    void onBind(final String environment) {
                        // Only the shown text is upper-cased; the listener passes the name exactly
                        // as stored, so "demo" displays as "DEMO" but "demo" is what gets
                        // selected.
                        getTextView(R.id.anotherEnvironmentText).setText(environment.toUpperCase());
                        getView(R.id.switchBtn).setOnClickListener(v -> dataProcessor.processData(Op.ENVIRONMENT_SELECT, environment));
                    }
                };
            }
        };
    }
}
