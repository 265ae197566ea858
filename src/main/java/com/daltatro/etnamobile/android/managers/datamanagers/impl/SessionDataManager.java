/*
 * Holds the login session (authentication data, REST and WebSocket addresses and the web API
 * token) and persists it through AccountInfoStoreManager. initResources must run first: it keeps
 * the Context weakly and loads any saved session. getSession reloads from storage whenever the
 * in-memory session is null, so clearData drops only the memory copy. processEvent fills the
 * session from init, authentication and token responses, saving it when authentication reaches
 * step 0 or a token arrives, and the getters read through to the stored Auth.
 */
package com.daltatro.etnamobile.android.managers.datamanagers.impl;

import android.content.Context;

import com.daltatro.etnamobile.android.entities.Auth;
import com.daltatro.etnamobile.android.entities.RestAddressData;
import com.daltatro.etnamobile.android.entities.UrlInfo;
import com.daltatro.etnamobile.android.entities.WebSocketAddressData;
import com.daltatro.etnamobile.android.entities.enums.StreamerType;
import com.daltatro.etnamobile.android.entities.enums.SubscribeEntity;
import com.daltatro.etnamobile.android.entities.responses.AuthResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.responses.ServiceAddressResponse;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.datamanagers.SessionData;
import com.daltatro.etnamobile.android.messaging.WebSocketSendingManager;

import io.swagger.client.model.Succeed;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

public class SessionDataManager implements SessionData
{
    private Session session;
    /**
     * Held weakly so this manager does not keep the Context alive; if the Context has been
     * collected, get() yields null and that null is what load and save receive.
     */
    private WeakReference<Context> contextWeakReference;

    @Override
    public void initResources(Context ctx)
    {
        contextWeakReference = new WeakReference<>(ctx);
        loadSession(ctx);
    }

    @Override
    public void clearData()
    {
        // Saved data is left untouched; the next getter call reloads it through getSession.
        session = null;
    }

    @Override
    public void processEvent(Response response)
    {
        switch (response.getResponseType())
        {
            case INIT:
                ServiceAddressResponse addressResponse = (ServiceAddressResponse) response;
                // getSession may first reload the saved session, and the new REST address is then
                // set on that copy.
                getSession().setRestAddressData(new RestAddressData(addressResponse.getResult()));
                break;
            case LOGIN:
            case LOGIN_CUSTOM:
            case ENTER_PIN:
            case CREATE_PIN:
            case ACCEPT_AGREEMENT:
            case SET_PASSWORD:
                AuthResponse authResponse = (AuthResponse) response;
                Auth auth = authResponse.getResult();
                // The ticket is carried by the response wrapper rather than the Auth body, so it
                // is copied in before the Auth is stored.
                auth.setTicket(authResponse.getTicket());
                getSession().setAuth(auth);
                getSession().setWebSocketAddressData(new WebSocketAddressData(auth.getQuoteAddresses(), auth.getDataAddresses()));
                // The session is saved only when the auth step is 0; for any other step the
                // changes stay in memory until a later save.
                if(auth.getAuthStep().intValue() == 0)
                {
                    saveSession(contextWeakReference.get());
                }
                break;
            case GET_WEB_API_TOKEN:
                Object result = response.getResult();
                // Results of any other type leave the stored token unchanged.
                if (result instanceof Succeed)
                {
                    Succeed succeed = (Succeed) result;
                    // The token is stored in HTTP Bearer form, so callers can use it directly as
                    // an Authorization header value.
                    getSession().setWebApiToken("Bearer " + succeed.getToken());
                    saveSession(contextWeakReference.get());
                }
                break;
        }
    }

    @Override
    public void subscribeData(WebSocketSendingManager wsSender)
    {
        // Testing the session field before calling getSession avoids reloading from storage just
        // to subscribe. The key joins user and session id, so user 42 with session "abc" gives
        // "42@abc".
        if (session == null || getSession().getAuth() == null)
        {
            return;
        }
        wsSender.subscribe(SubscribeEntity.ActiveSession, getUserId() + "@" + getSessionId());
    }

    @Override
    public void unsubscribeData(WebSocketSendingManager wsSender)
    {
        if (session == null || getSession().getAuth() == null)
        {
            return;
        }
        wsSender.unsubscribe(SubscribeEntity.ActiveSession, getUserId() + "@" + getSessionId());
    }


    private void loadSession(Context ctx)
    {
        session = AccountInfoStoreManager.loadSessionData(ctx);
    }

    private void saveSession(Context ctx)
    {
        AccountInfoStoreManager.saveSessionData(ctx, session);
    }

    /**
     * Lazy reload: any getter called after clearData brings back the last saved session.
     */
    private Session getSession()
    {
        if (session == null)
        {
            loadSession(contextWeakReference.get());
        }
        return session;
    }

    @Override
    public String getTicket()
    {
        // These getters read through the stored Auth. A new Session starts with a freshly
        // constructed Auth, but setAuth stores whatever the response contained.
        return getSession().getAuth().getTicket();
    }

    @Override
    public String getExternalToken()
    {
        return getSession().getAuth().getExternalToken();
    }

    @Override
    public String getExternalRefreshToken()
    {
        return getSession().getAuth().getExternalRefreshToken();
    }

    @Override
    public String getWebApiToken()
    {
        return getSession().getWebApiToken();
    }

    @Override
    public String getSessionId()
    {
        return getSession().getAuth().getSessionId();
    }

    @Override
    public Integer getUserId()
    {
        return getSession().getAuth().getUserId();
    }

    @Override
    public RestAddressData getRestAddressData()
    {
        return getSession().getRestAddressData();
    }

    @Override
    public List<UrlInfo> getStreamerAddresses(StreamerType type)
    {
        return getSession().getStreamerAddresses(type);
    }

    /**
     * Serializable so the store can persist it whole; toString includes auth and both address
     * objects but not the web API token.
     */
    public static class Session implements Serializable
    {
        private Auth auth = new Auth();
        private RestAddressData restAddressData;
        private WebSocketAddressData webSocketAddressData;
        private String webApiToken;

        public Auth getAuth()
        {
            return auth;
        }

        public void setAuth(Auth auth)
        {
            this.auth = auth;
        }

        public RestAddressData getRestAddressData()
        {
            return restAddressData;
        }

        public void setRestAddressData(RestAddressData restAddressData)
        {
            this.restAddressData = restAddressData;
        }

        public WebSocketAddressData getWebSocketAddressData()
        {
            return webSocketAddressData;
        }

        public void setWebSocketAddressData(WebSocketAddressData webSocketAddressData)
        {
            this.webSocketAddressData = webSocketAddressData;
        }

        public List<UrlInfo> getStreamerAddresses(StreamerType type)
        {
            // Any type other than QUOTE_STREAMER selects the data addresses. Both branches need
            // the WebSocket addresses that a login response sets.
            return StreamerType.QUOTE_STREAMER.equals(type) ? getWebSocketAddressData().getQuoteAddresses() : getWebSocketAddressData().getDataAddresses();
        }

        public String getWebApiToken()
        {
            return webApiToken;
        }

        public void setWebApiToken(String webApiToken)
        {
            this.webApiToken = webApiToken;
        }

        @Override
        public String toString()
        {
            return "Session{" +
                    "auth=" + auth +
                    ", restAddressData=" + restAddressData +
                    ", webSocketAddressData=" + webSocketAddressData +
                    '}';
        }
    }
}
