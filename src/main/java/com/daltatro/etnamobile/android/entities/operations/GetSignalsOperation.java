/*
 * A user operation that requests one page of signals for a session. It carries the page number and
 * a page size taken from app configuration.
 */
package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.managers.DataManager;

public class GetSignalsOperation extends UserOperation {

    private long sessionId;
    private int pageNumber;
    private int pageSize;

    public GetSignalsOperation(String ticket, String authorization,
                               long userId, long sessionId, int pageNumber) {
        super(ticket, authorization, userId);
        this.sessionId = sessionId;
        this.pageNumber = pageNumber;
        // The page size is read once from the DataManager singleton, which must already be set up.
        // Changing the configuration later does not affect operations already built.
        pageSize = DataManager.getInstance().getApplicationConfigurator().getDefaultOrdersPageSize();
    }

    public long getSessionId() {
        return sessionId;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

}
