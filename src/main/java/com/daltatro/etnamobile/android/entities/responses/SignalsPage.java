package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.StrategySignal;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a strategy session's signals, with the total number the session has.
 */
public class SignalsPage implements Serializable {
    private List<StrategySignal> Signals;
    private int TotalCount;

    public List<StrategySignal> getSignals() {
        return Signals;
    }

    public int getTotalCount() {
        return TotalCount;
    }
}
