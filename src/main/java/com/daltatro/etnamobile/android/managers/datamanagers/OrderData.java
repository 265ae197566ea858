package com.daltatro.etnamobile.android.managers.datamanagers;

import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.OrderTab;

/**
 *
 * Defines interface methods for order related resources (e.g., OpenOrders, ExecutedOrders) for a given account
 *
 */
public interface OrderData extends BaseAccountData, StreamingData, QuoteReSubscriber<Order> {


    /**
     * Requests a new set of data (first page) depending on the given tab model.
     *
     * @param tabType model of the tab such as OpenOrders and ExecutedOrders
     */
    void request(OrderTab.Type tabType);






    /**
     * Requests next page of data depending on the given tab model
     *
     * @param tabType model of the tab such as OpenOrders and ExecutedOrders
     */
    void requestNextPageFor(OrderTab.Type tabType);



    /**
     * Looks up the order with given order Id
     * @param orderId of the order applicant
     * @return order instance corresponding to given order Id
     */
    Order getOrderById(Long orderId);

    /**
     * Requests the order with given order id
     * @param orderId of the order applicant
     */
    void requestOrderById(Long orderId);


    /**
     * Requests a specific order matching with given orderId and account
     *
     * @param orderId
     * @param accountId
     */
    void requestOrderByIdAndAccount(Long orderId, int accountId);






    /**
     * requests order count grouped by order status on current trading account
     */
    public void requestOrderCountByOrderStatus();






    /**
     * Requests order count today grouped by order status on current trading account
     */
    void requestOrderCountTodayByOrderStatus();

    /**
     * Requests order count today grouped by order status on current trading account
     *
     * @param tabType order tab type e.g, open orders, executed orders
     */
    void requestOrderCountTodayByOrderStatus(OrderTab.Type tabType);

    /**
     * requests order count grouped by order type on current trading account
     */
    void requestOrderCountByOrderType();


    /**
     * Method to get order model for the given type
     *
     * @param type {@link com.daltatro.etnamobile.android.entities.OrderTab.Type}
     * @return {@link com.daltatro.etnamobile.android.entities.OrderTab} of given type
     */
    @Deprecated
    OrderTab get(OrderTab.Type type);



    /**
     * requests order count grouped by order status for the given tab type
     *
     * @param tabType tab type e.g, open orders, executed orders
     */
    void requestOrderCountByOrderStatus(final OrderTab.Type tabType);



}
