package com.daltatro.etnamobile.android.entities;

/**
 * Streamed profit and loss of a strategy session.
 */
public class StrategyPLUpdateEntity {
    private Double RealizedProfitLoss;
    private Double UnrealizedProfitLoss;

    public Double getRealizedProfitLoss() {
        return RealizedProfitLoss;
    }

    public Double getUnrealizedProfitLoss() {
        return UnrealizedProfitLoss;
    }
}
