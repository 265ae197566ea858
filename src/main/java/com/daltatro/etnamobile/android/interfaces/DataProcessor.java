package com.daltatro.etnamobile.android.interfaces;

import com.daltatro.etnamobile.android.entities.enums.Op;

/**
 * Receives an operation chosen on a list row together with the row's data.
 */
public interface DataProcessor<T> {

    void processData(Op operation, T data);
}
