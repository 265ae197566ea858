/*
 * Shows a status banner in the quotes footer layout, with text, colour and visibility chosen by
 * the configured quote banner type. The banner is refreshed after the view is built, on each
 * GET_USER_INFO response and whenever quote subscription is requested. The static setBannerView
 * holds all the banner logic, so any toolbar activity can apply it to its own text view. The
 * request and unsubscribe hooks do nothing here.
 */
package com.daltatro.etnamobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.StreamerType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.messaging.WebSocketSendingManager;

import java.util.Arrays;

public class TradingBannerFragment extends BaseDataFragment {

    /**
     * Holds the banner text view; it is built in onActivityCreated, and setTradingBanner reads it,
     * so refreshes rely on that step having run first.
     */
    protected ScreenViewHolder vh;

    public TradingBannerFragment() {
        // GET_USER_INFO is the only response type that onMessageOk acts on here.
        super(Arrays.asList(ResponseType.GET_USER_INFO));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.quotes_footer, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        vh = new ScreenViewHolder(getView());
        setTradingBanner();
    }

    protected void setTradingBanner() {
        // Only while attached does getActivity return an activity that can be cast; a detached
        // fragment skips the refresh.
        if (isAdded()) {
            setBannerView((BaseToolbarActivity) getActivity(), vh.delayField);
        }
    }

    @Override
    public void onMessageOk(Response message) {
        super.onMessageOk(message);
        switch (message.getResponseType()) {
            case GET_USER_INFO:
                setTradingBanner();
                break;
        }
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onRequestDataAsync() {

    }

    @Override
    protected void onSubscribeToQuotesAsync() {

    }

    @Override
    protected void subscribeToQuotes() {
        // No quote subscription is made here; this hook only redraws the banner.
        setTradingBanner();
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {

    }

    @Override
    protected void unsubscribeFromQuotes() {

    }

    public class ScreenViewHolder {

        public TextView delayField;

        public ScreenViewHolder(View view) {
            delayField = view.findViewById(R.id.delayField);
        }
    }

    /**
     * For example, in QUOTE_BANNER_PAPER mode the text is the static string resource in upper
     * case, the background is left as it is, and the view is shown unless that string is empty.
     */
    public static void setBannerView(BaseToolbarActivity activity, TextView bannerView) {
        int currentStreamingMode = DataManager.getInstance().getApplicationConfigurator().getQuoteScreenBannerType();
        // A mode matching none of the three cases leaves this empty, so the view ends up hidden.
        String banner = "";
        Integer bgColor = null;
        switch (currentStreamingMode) {
            case ApplicationConfigurator.QUOTE_BANNER_PAPER: // static banner message
                banner = activity.getResources().getString(R.string.quotesBannerMobile);
                break;
            case ApplicationConfigurator.QUOTE_BANNER_LIVE: // live streamer banner
                banner = activity.getResources().getString(R.string.quotesLiveBannerMobile);
                bgColor = activity.getColorById(R.attr.chart_ohlcFallColor);
                break;
            case ApplicationConfigurator.QUOTE_BANNER_DESCRIPTION: // description of the current streaming address
                WebSocketSendingManager wsManager = DataManager.getInstance().getStreamManagers().get(StreamerType.QUOTE_STREAMER);
                // With no quote streamer manager registered, the banner stays empty and is hidden.
                if (wsManager != null) {
                    banner = wsManager.getCurrentStreamingAddressDescription();
                }
        }
        // Only the live mode sets a background, so other modes keep whatever colour the view
        // already has, including one set by an earlier live-mode call.
        if (bgColor != null) {
            bannerView.setBackgroundColor(bgColor);
        }
        bannerView.setText(banner.toUpperCase());
        // An empty banner collapses the view with GONE, so it takes no layout space.
        bannerView.setVisibility(banner.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
