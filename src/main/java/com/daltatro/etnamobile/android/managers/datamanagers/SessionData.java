package com.daltatro.etnamobile.android.managers.datamanagers;

import com.daltatro.etnamobile.android.entities.RestAddressData;
import com.daltatro.etnamobile.android.entities.UrlInfo;
import com.daltatro.etnamobile.android.entities.enums.StreamerType;

import java.util.List;

/**
 * Defines fundamental interface methods for Session Data
 */
public interface SessionData extends BaseData, StreamingData {


    /**
     * Current authentication ticket of the session
     * @return ticket of current session
     */
    String getTicket();


    /**
     * Retrieves External Token of current authenticated user
     * @return external token
     */
    String getExternalToken();


    /**
     * Retrieves External Refresh Token of current authenticated user
     * @return external refresh token
     */
    String getExternalRefreshToken();


    /**
     * Retrieves WebApi Token of current authenticated user
     * @return WebApi Token
     */
    String getWebApiToken();


    /**
     * Session id of current user
     * @return session id
     */
    String getSessionId();


    /**
     * Returns current user id
     * @return user Id
     */
    Integer getUserId();


    /**
     * Returns list of addresses for the requested streamer type
     * @param streamerType type of the streamer
     * @return list of URL info for the {@code streamerType}
     */
    List<UrlInfo> getStreamerAddresses(StreamerType streamerType);

    /**
     * Returns one RestAddressData for the session. Unlike getStreamerAddresses, it takes no
     * StreamerType and does not return a list.
     */
    RestAddressData getRestAddressData();
}
