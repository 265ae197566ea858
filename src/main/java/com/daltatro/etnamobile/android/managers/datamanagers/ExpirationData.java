package com.daltatro.etnamobile.android.managers.datamanagers;

import com.daltatro.etnamobile.android.entities.Security;

/**
 * Defines interface methods for option expiration dates
 */
public interface ExpirationData extends BaseData {

    void requestExpirationDatesFor(Security security);
}
