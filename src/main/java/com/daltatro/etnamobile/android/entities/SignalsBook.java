package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.responses.SignalsPage;

import java.util.ArrayList;
import java.util.List;

/**
 * The signals of a strategy session loaded so far, page by page, plus the total the server has.
 * The list is live: screens show it directly.
 */
public class SignalsBook {

    private final List<StrategySignal> signals = new ArrayList<>();
    private int signalsCount;

    public List<StrategySignal> getSignals() {
        return signals;
    }

    /**
     * Adds the page's signals, replacing those already held with the same id, and takes the
     * page's total.
     */
    public void update(SignalsPage page) {
        if (page.getSignals() != null) {
            for (StrategySignal signal : page.getSignals()) {
                int index = indexOf(signal.getId());
                if (index >= 0) {
                    signals.set(index, signal);
                } else {
                    signals.add(signal);
                }
            }
        }
        signalsCount = page.getTotalCount();
    }

    private int indexOf(long id) {
        for (int i = 0; i < signals.size(); i++) {
            if (signals.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public void incSignalsCount() {
        signalsCount++;
    }

    public boolean isMoreSignalsAvailable() {
        return signals.size() < signalsCount;
    }

    public void clear() {
        signals.clear();
        signalsCount = 0;
    }
}
