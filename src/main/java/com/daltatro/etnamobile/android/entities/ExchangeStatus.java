package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.ExchangeState;

/**
 * Streamed state of one exchange; an empty exchange name stands for all of them.
 */
public class ExchangeStatus {
    private String Exchange;
    private ExchangeState Status;

    public String getExchange() {
        return Exchange;
    }

    public void setExchange(String exchange) {
        Exchange = exchange;
    }

    public ExchangeState getStatus() {
        return Status;
    }

    public void setStatus(ExchangeState status) {
        Status = status;
    }
}
