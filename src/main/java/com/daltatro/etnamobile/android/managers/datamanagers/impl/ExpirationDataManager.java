/*
 * Caches option expiration lists per security id and fetches each security's list once from the
 * server. requestExpirationDatesFor either sends the request or publishes the cached list at once
 * to internal listeners. When a reply comes back, processEvent sorts it, stores it and rewrites
 * its result. Flex expirations are removed on the way out unless the configurator enables them.
 */
package com.daltatro.etnamobile.android.managers.datamanagers.impl;

import android.content.Context;
import android.util.LongSparseArray;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.entities.Expiration;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.SecurityOperation;
import com.daltatro.etnamobile.android.entities.responses.ExpirationArrayResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl;
import com.daltatro.etnamobile.android.managers.datamanagers.ExpirationData;
import com.daltatro.etnamobile.android.managers.datamanagers.SessionData;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetExpirationsMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ExpirationDataManager implements ExpirationData {

    /**
     * Keyed by security id. An empty list marks a request in flight, so a second request before
     * the reply publishes that empty list instead of sending again.
     */
    private LongSparseArray<List<Expiration>> mExpirationMap = new LongSparseArray<>();
    private ApplicationConfigurator configurator;
    private SessionData sessionData;

    @Override
    public void initResources(Context context) {
    }

    public ExpirationDataManager(SessionData sessionData, ApplicationConfigurator configurator) {
        this.configurator  = configurator;
        this.sessionData   = sessionData;
    }

    @Override
    public void clearData() {
        mExpirationMap.clear();
    }

    @Override
    public void processEvent(Response response) {
        // An empty cache means no request was made since construction or clearData, so replies are
        // dropped.
        if (mExpirationMap.size() == 0) {
            return;
        }

        SecurityOperation oper;

        switch(response.getResponseType()) {
            case GET_EXPIRATIONS:
                List<Expiration> expirations = ((ExpirationArrayResponse)response).getResult();
                // Sorted in place by Expiration's natural order before caching.
                Collections.sort(expirations);
                oper = (SecurityOperation) response.getMessage().getData();
                // Keyed by the id in the sent operation, so the reply replaces the in-flight
                // placeholder.
                mExpirationMap.put(oper.getSecurityId(), expirations);
                response.setResult(getExpirationDatesFor(oper.getSecurityId()));
                break;
        }
    }

    @Override
    public void requestExpirationDatesFor(Security security) {
        // A null security is ignored and no response is published.
        if (security != null) {
            if (!request(security)) {
                Response response = new Response<List<Expiration>>(getExpirationDatesFor(security.getId()), ResponseType.GET_EXPIRATIONS);
                InternalMessagingManagerImpl.getInstance().notifyListeners(response);
            }
        }
    }

    private boolean request(Security security) {
        long secId = security.getId();
        if (mExpirationMap.get(secId) == null) {
            mExpirationMap.put(secId, new ArrayList<Expiration>());
            SecurityOperation secOper = new SecurityOperation(sessionData.getTicket(), sessionData.getWebApiToken(), security);
            DataManager.getInstance().sendMessage(new GetExpirationsMessage(secOper));
            return true;
        }
        return false;
    }

    private List<Expiration> getExpirationDatesFor(Long securityId) {

        List<Expiration> expirations = mExpirationMap.get(securityId);

        // Flex entries are removed from the cached list itself, not from a copy, so after one read
        // with the option off the cache holds only non-Flex entries. The type code is compared
        // with the Flex constant's ordinal.
        if(!configurator.isEnableFlexExpirations())
        {
            Iterator<Expiration> expIterator = expirations.iterator();
            while(expIterator.hasNext())
            {
                Expiration expiration = expIterator.next();
                if(expiration.getType() == Expiration.OptionExpirationType.Flex.ordinal())
                    expIterator.remove();
            }
        }

        return expirations;
    }
}
