/*
 * An Android Handler that takes the Response out of each Message and passes it to a
 * ResponseProcessor. Failed responses go to onMessageError after the alert is hidden. Successful
 * responses that carry a result go to onMessageOk.
 */
package com.daltatro.etnamobile.android.messaging.internal;

import android.os.Handler;
import android.os.Message;

import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.utils.Logger;

import java.lang.ref.WeakReference;

/**
 * Dispatches responses to a weakly referenced {@link ResponseProcessor}.
 */
public class MessageHandler extends Handler {

    /**
     * Held weakly so that a pending message does not keep the processor alive. Once the processor
     * is collected, incoming messages are logged and dropped.
     */
    private WeakReference<ResponseProcessor> processorWeakReference;

    public MessageHandler(ResponseProcessor responseProcessor) {
        this.processorWeakReference = new WeakReference<>(responseProcessor);
    }

    @Override
    public void handleMessage(Message msg) {
        ResponseProcessor processor = this.processorWeakReference.get();
        if (processor == null) {
            Logger.printToLog("processorWeakReference is null");
            return;
        }

        // msg.obj must hold a Response. Any other object throws ClassCastException here, and a
        // null obj fails on the next line.
        Response response = (Response) msg.obj;

        if (response.isExceptionThrown()) {
            processor.hideAlert();
            processor.onMessageError(response);
        } else {
            // onMessageOk therefore never receives a response whose result is null; such responses
            // are only logged.
            if (response.getResult() == null) {
                Logger.printToLog(response.getResponseType() + " got null result, skip processing message");
                return;
            }
            processor.onMessageOk(response);
        }
    }
}
