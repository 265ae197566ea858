package com.daltatro.etnamobile.android.interfaces;

import com.daltatro.etnamobile.android.entities.enums.Op;

import java.util.Collection;

/**
 * A data processor that also tells which operations it supports, so callers offer only those.
 */
public interface DataProcessorEx<T> {

    Collection<Op> operations();

    void processData(Op operation, T data);
}
