package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.StrategyStatusType;

/**
 * Streamed change of a strategy session (MarketScannerSessions); the id comes as text.
 */
public class StrategyUpdateEntity {
    private String Id;
    private String SignalName;
    private String CreateDate;
    private StrategyStatusType Status;

    public String getId() {
        return Id;
    }

    public String getSignalName() {
        return SignalName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public StrategyStatusType getStatus() {
        return Status;
    }
}
