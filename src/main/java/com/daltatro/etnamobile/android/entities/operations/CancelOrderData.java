/*
 * Identifies an order to cancel by order id and account id. Only the order id is reported to
 * analytics.
 */
package com.daltatro.etnamobile.android.entities.operations;

import android.content.Context;

import com.daltatro.etnamobile.android.utils.FlurryLoggable;

import java.util.HashMap;
import java.util.Map;

public class CancelOrderData extends AuthorizedOperation implements FlurryLoggable {
	private Long orderId;
	private int accountId;

	public CancelOrderData(String ticket, String authorization, Long orderId, int accountId) {
		super(ticket, authorization);
		this.orderId = orderId;
		this.accountId = accountId;
	}

	public Long getOrderId() {
		return orderId;
	}

    public int getAccountId() {
        return accountId;
    }

    @Override
    public Map<String, String> getDetailsMap(Context context) {
        Map<String, String> map = new HashMap<>();
        // orderId must be non-null here, because toString is called on it directly. accountId is
        // not logged.
        map.put("orderId", orderId.toString());

        return map;
    }
}
