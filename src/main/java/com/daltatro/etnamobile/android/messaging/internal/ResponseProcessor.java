package com.daltatro.etnamobile.android.messaging.internal;

import com.daltatro.etnamobile.android.entities.responses.Response;

/**
 * Receiver of the responses a {@link MessageHandler} dispatches on the UI thread.
 */
public interface ResponseProcessor {

    /**
     * Called for a successful response with a non-null result. Empty by default, so subclasses can
     * always call super.
     */
    default void onMessageOk(Response response) {
    }

    /**
     * Called for a failed response, right after {@link #hideAlert()}.
     */
    boolean onMessageError(Response response);

    void hideAlert();
}
