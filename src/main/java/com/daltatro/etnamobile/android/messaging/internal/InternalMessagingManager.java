/*
 * Declares how Android Handlers subscribe to and unsubscribe from chosen response types, how a
 * Response is sent to listeners, and notices for an environment change, a session refresh and
 * clearing data.
 */
package com.daltatro.etnamobile.android.messaging.internal;

import android.os.Handler;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;

import java.util.List;

public interface InternalMessagingManager {
    void subscribe(Handler handler, List<ResponseType> responsesOfInterest);

    void unsubscribe(Handler handler, List<ResponseType> responsesOfInterest);

    void notifyListeners(Response response);

    void notifyChangeEnvironment(String environment);

    void notifySessionRefresh();

    void clearData();
}
