package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.alert.PriceAlert;

import java.util.List;

/**
 * The user's price alerts (legacy form of GET_PRICE_ALERTS).
 */
public class PriceAlertArrayResponse extends Response<List<PriceAlert>> {
}
