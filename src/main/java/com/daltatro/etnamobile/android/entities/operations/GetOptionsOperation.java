/*
 * A security operation that asks for option data for one expiration, within a strike range. It
 * reports the expiration and range to analytics. The expiration date is stored in seconds and
 * multiplied back to milliseconds when formatted for the web API.
 */
package com.daltatro.etnamobile.android.entities.operations;

import android.content.Context;

import com.daltatro.etnamobile.android.entities.Expiration;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.utils.DateUtil;
import com.daltatro.etnamobile.android.utils.FlurryLoggable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GetOptionsOperation extends SecurityOperation implements FlurryLoggable {
    private Long expirationDate;
	private int expirationType;
	private int range;
	/**
	 * Transient, so serializers that honour the modifier do not send it. Callers read it through
	 * getPrice.
	 */
	private transient Double price;

	public GetOptionsOperation(String ticket, String authorization, Security security, Expiration expiration, Integer range, Double optionPrice) {
		super(ticket, authorization, security);
		// Milliseconds are converted to seconds by integer division, so 1500 ms is stored as 1.
		this.expirationDate = expiration.getDate() / 1000;
		this.expirationType = expiration.getType();
		// A null range is stored as 0.
		this.range = range != null? range : 0;
		this.price = optionPrice;
	}

	public int getRange() {
		return range;
	}

	public Expiration getExpiration() {
		// Builds a new Expiration from the stored seconds value and type on each call.
		return new Expiration(expirationDate, expirationType);
	}

	public String getExpDateWebApi() {
		// Multiplies seconds back to milliseconds for Date. Sub-second parts are lost: 1500 ms
		// comes back as 1000 ms.
		return DateUtil.getExpirationWebApiDateFormatter().format(new Date(expirationDate * 1000));
	}

    public Double getPrice() {
        return price;
    }

    @Override
    public Map<String, String> getDetailsMap(Context context) {
        Map<String, String> optionsMap = new HashMap<>();
        // The expiration entry uses Expiration.toString on a freshly built Expiration.
        optionsMap.put("Expiration", getExpiration().toString());
        optionsMap.put("Range", String.valueOf(range));

        return optionsMap;
    }
}
