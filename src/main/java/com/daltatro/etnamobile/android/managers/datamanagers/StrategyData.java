package com.daltatro.etnamobile.android.managers.datamanagers;

import com.daltatro.etnamobile.android.entities.StrategySession;
import com.daltatro.etnamobile.android.entities.StrategySignal;
import com.daltatro.etnamobile.android.entities.enums.StrategyStatusType;
import com.daltatro.etnamobile.android.messaging.WebSocketSendingManager;

import java.util.List;

/**
 * Defines interface methods for strategies and their signals
 */
public interface StrategyData extends BaseData, StreamingData, QuoteReSubscriber<StrategySignal> {

    /**
     * Returns the strategies with the given status, or all of them for null
     */
    List<StrategySession> getStrategiesByStatus(StrategyStatusType status);

    StrategySession getStrategyById(Long strategyId);

    void subscribeStrategyContent(StrategySession session, WebSocketSendingManager sender);

    void unsubscribeStrategyContent(StrategySession session, WebSocketSendingManager sender);
}
