package com.daltatro.etnamobile.android.managers.datamanagers;

import com.daltatro.etnamobile.android.entities.MarketDepthUpdateEntity;
import com.daltatro.etnamobile.android.entities.Quote;

import java.util.List;

/**
 * Defines interface methods for market depth (order book and trades)
 */
public interface MarketDepthData extends BaseData {

    List<MarketDepthUpdateEntity> getDataFor(MarketDepthUpdateEntity.SideType side);

    /**
     * Returns the trades received since the last call
     */
    List<Quote> getTradesDataPatch();
}
