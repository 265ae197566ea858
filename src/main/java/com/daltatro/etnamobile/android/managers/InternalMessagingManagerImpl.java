package com.daltatro.etnamobile.android.managers;

import android.os.Handler;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.messaging.internal.InternalMessagingManager;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The InternalMessagingManagerImpl is in charge of internal communication passing between various classes through supplied handlers
 */
public class InternalMessagingManagerImpl implements InternalMessagingManager {

    /**
     * The lock object is static so getInstance can lock before any instance exists.
     */
    private static final Object mutex = new Object();
    /**
     * volatile so that other threads never see a partly built instance through the unlocked first
     * read.
     */
    private static volatile InternalMessagingManager instance;

    public static InternalMessagingManager getInstance() {
        // Reads the volatile field once into a local, then checks again under the lock so only one
        // instance is ever created.
        InternalMessagingManager result = instance;
        if (result == null) {
            synchronized (mutex) {
                result = instance;
                if (result == null) {
                    instance = result = new InternalMessagingManagerImpl();
                }
            }
        }
        return result;
    }

    /**
     * Runnable that subscribes to given response types
     */
    private class SubscribeHandlerRunnable implements Runnable {
        private Handler mMessageHandler;
        private List<ResponseType> mResponseTypes;
        SubscribeHandlerRunnable(Handler messageHandler, List<ResponseType> responseTypes) {
            mMessageHandler = messageHandler;
            mResponseTypes = responseTypes;
        }

        @Override
        public void run() {
            for(ResponseType type: mResponseTypes) {
                addSubscriber(mMessageHandler, type);
            }
        }
    }

    /**
     * Runnable that unsubscribes from given response types
     */
    private class UnsubscribeHandlerRunnable implements Runnable {
        private Handler mMessageHandler;
        private List<ResponseType> mResponseTypes;
        UnsubscribeHandlerRunnable(Handler messageHandler, List<ResponseType> responseTypes) {
            mMessageHandler = messageHandler;
            mResponseTypes = responseTypes;
        }

        @Override
        public void run() {
            removeSubscriber(mMessageHandler, mResponseTypes);
        }
    }


    /**
     * When true, subscribe and unsubscribe return before the change is applied, so a notification
     * sent right after may miss the handler. The two threads may also run in either order.
     */
    boolean async = false;

    /** map to keep track of listeners with their registered enumerated types of messages */
    private Map<ResponseType, Set<Handler>> mResponseListeners;

    public InternalMessagingManagerImpl() {
        // Each map call is synchronized on its own, but a containsKey followed by get or put is
        // not one atomic step.
        mResponseListeners = Collections.synchronizedMap(new HashMap<ResponseType, Set<Handler>>());
    }

    /**
     * Subscribes a given handler to given response type of internal message communication
     * @param messageHandler handler to to talk with which will serve for incoming messages from internal communication network
     * @param responseType type of the response that {@code messageHandler} is interested
     */
    private void addSubscriber(Handler messageHandler, ResponseType responseType) {

        synchronized (mResponseListeners) {
            if(!mResponseListeners.containsKey(responseType)) {
                // Copy-on-write set: notifyListeners iterates a snapshot, so adding or removing
                // handlers during delivery throws no ConcurrentModificationException. A handler added
                // twice is kept once.
                mResponseListeners.put(responseType, new CopyOnWriteArraySet<Handler>());
            }

            mResponseListeners.get(responseType).add(messageHandler);
        }

    }

    /**
     * Stops listen given response types from given handler
     * @param messageHandler handler for communication which is going to be removed
     * @param responseTypes list of preference covered messages
     */
    private void removeSubscriber(Handler messageHandler, Collection<ResponseType> responseTypes) {
        for(ResponseType type : responseTypes) {
            // Types never subscribed are skipped. Emptied sets stay in the map.
            Set<Handler> handlers = mResponseListeners.get(type);
            if(handlers != null) {
                handlers.remove(messageHandler);
            }
        }
    }



   // ------------------------ interface methods ---------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void notifyListeners(Response response) {
        Handler handler;
        // Nothing is sent when no handler subscribed to this response type.
        Set<Handler> handlers = mResponseListeners.get(response.getResponseType());
        if(handlers != null) {
            for(Iterator<Handler> iterator = handlers.iterator(); iterator.hasNext();) {
                handler = iterator.next();
                // The response goes out as the message object with what = 1 and is handled on the
                // handler's own thread, not the caller's.
                handler.sendMessage(handler.obtainMessage(1, response));
            }
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void clearData() {
        // Drops every subscription, so each handler must subscribe again to get further messages.
        mResponseListeners.clear();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void notifySessionRefresh() {
        // Notify must come before clearData; in the other order no handler would receive the
        // refresh.
        notifyListeners(new Response<>(new Exception("Ticket Expired"), ResponseType.SESSION_REFRESH));
        clearData();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void notifyChangeEnvironment(String message) {
        // Same order as the session refresh: current subscribers are told first, then all
        // subscriptions are removed.
        notifyListeners(new Response<>(message, ResponseType.CHANGE_ENVIRONMENT));
        clearData();
    }



    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribe(Handler messageHandler, List<ResponseType> responseTypes) {

        if(async) {
            new Thread(new SubscribeHandlerRunnable(messageHandler, responseTypes)).start();
        }
        else {
            for (ResponseType type : responseTypes) {
                addSubscriber(messageHandler, type);
            }
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void unsubscribe(Handler messageHandler, List<ResponseType> responseTypes) {
        if(async) {
            new Thread(new UnsubscribeHandlerRunnable(messageHandler, responseTypes)).start();
        }
        else {
            removeSubscriber(messageHandler, responseTypes);
        }
    }
}
