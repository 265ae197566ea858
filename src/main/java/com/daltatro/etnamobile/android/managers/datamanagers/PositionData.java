package com.daltatro.etnamobile.android.managers.datamanagers;

import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.fragment.position.PositionTableModel;

/**
 * <p/>
 * Defines interface methods for position related resources for a given account
 */
public interface PositionData extends BaseAccountData, StreamingData, QuoteReSubscriber<Position> {


    /**
     * Request positions of current user and active account
     */
    void requestPositions();


    /**
     * Request formulas related to selected account
     */
    void requestFormulas();


    /**
     * Requests position data for a specific security
     *
     * @param security
     */
    void requestPositionFor(Security security);


    /**
     * Requests position data with given TradePosition Id
     *
     * @param tradePositionId
     */
    void requestPositionById(Long tradePositionId);


    /**
     * Sets the table model for positions tab
     *
     * @param model of the {@link PositionTableModel}
     */
    void setTableModel(PositionTableModel model);


    /**
     * Fetches table model of positions tab
     */
    void requestTableModel();

}
