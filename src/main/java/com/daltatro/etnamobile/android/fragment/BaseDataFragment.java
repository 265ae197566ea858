package com.daltatro.etnamobile.android.fragment;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.StreamerType;
import com.daltatro.etnamobile.android.entities.responses.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the fragments that show server data. Each time the fragment is resumed it asks for its
 * data and subscribes to its quotes; on pause it unsubscribes. The answers arrive later as
 * messages, hence the "Async" template methods. When the quote streamer opens a session again,
 * the quotes are subscribed again, since a closed session drops every quote subscription.
 */
public abstract class BaseDataFragment extends BaseFragment {

    protected BaseDataFragment(List<ResponseType> responseTypes) {
        super(includeResponseTypes(responseTypes));
    }

    private static List<ResponseType> includeResponseTypes(List<ResponseType> responseTypes) {
        List<ResponseType> result = new ArrayList<>(responseTypes);
        result.add(ResponseType.SESSION_OPENED);
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
        subscribeToQuotes();
    }

    @Override
    public void onPause() {
        super.onPause();
        unsubscribeFromQuotes();
    }

    protected void requestData() {
        onLoading();
        onRequestDataAsync();
    }

    protected void subscribeToQuotes() {
        onSubscribeToQuotesAsync();
    }

    protected void unsubscribeFromQuotes() {
        onUnsubscribeFromQuotesAsync();
    }

    /**
     * Called when a data request starts, e.g. to show progress.
     */
    protected void onLoading() {
    }

    protected abstract void onRequestDataAsync();

    protected abstract void onSubscribeToQuotesAsync();

    protected abstract void onUnsubscribeFromQuotesAsync();

    @Override
    public void onMessageOk(Response response) {
        if (response.getResponseType() == ResponseType.SESSION_OPENED
                && response.getResult() == StreamerType.QUOTE_STREAMER && isResumed()) {
            subscribeToQuotes();
        }
    }
}
