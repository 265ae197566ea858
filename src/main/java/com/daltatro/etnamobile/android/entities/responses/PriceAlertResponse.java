package com.daltatro.etnamobile.android.entities.responses;

import io.swagger.client.model.PriceAlertInfoModel;

/**
 * One price alert (legacy form of GET_PRICE_ALERT_BY_ID).
 */
public class PriceAlertResponse extends Response<PriceAlertInfoModel> {
}
