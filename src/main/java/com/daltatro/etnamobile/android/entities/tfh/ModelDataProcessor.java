package com.daltatro.etnamobile.android.entities.tfh;

import android.view.View;

/**
 * Receives requests from a column's views (request code 1 sorts by the column).
 */
public interface ModelDataProcessor<T> {

    void processData(int requestCode, BaseTFHColumn<T> column, View view);
}
