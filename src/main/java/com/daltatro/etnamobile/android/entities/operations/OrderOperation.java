/*
 * Describes one page of an account's orders, with an optional status filter. The three
 * constructors chain, so every instance first takes its page size from the application
 * configurator through the DataManager singleton. The widest constructor then overwrites that size
 * with the one it is given.
 */
package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.managers.DataManager;

import org.springframework.util.StringUtils;

public class OrderOperation extends AccountOperation {

    private int pageNumber;
    private int pageSize;
    /**
     * Left null by the first constructor; getStatusesForWebApi then yields an empty string.
     */
    private Integer[] orderStatuses;

    public OrderOperation(String ticket, String authorization, int accountId,
                          int pageNumber) {
        super(ticket, authorization, accountId);
        this.pageNumber = pageNumber;
        pageSize = DataManager.getInstance().getApplicationConfigurator().getDefaultOrdersPageSize();
    }

    public OrderOperation(String ticket, String authorization, int accountId,
                          int pageNumber, Integer[] orderStatuses) {
        this(ticket, authorization, accountId, pageNumber);
        this.orderStatuses = orderStatuses;
    }

    public OrderOperation(String ticket, String authorization, int accountId,
                          int pageNumber, int pageSize, Integer[] orderStatuses) {
        this(ticket, authorization, accountId, pageNumber, orderStatuses);
        this.pageSize = pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Integer[] getOrderStatuses() {
        return orderStatuses;
    }

    /**
     * Joins the status codes with commas and no spaces, e.g. {1, 4} gives "1,4".
     */
    public String getStatusesForWebApi() {
        return StringUtils.arrayToCommaDelimitedString(orderStatuses);
    }

}
