/*
 * Lists the news of one security. On each resume it shows progress if the list is empty and asks
 * the news data for the symbol's news; the GET_NEWS answer fills the adapter, hides the progress
 * and shows the empty label when nothing came. An error ends the progress the same way.
 * UPDATE_PREVIEW redraws the rows. The adapter calls processData with NEWS_DETAILS, which opens
 * the item's attachment in a web view titled with the header, or otherwise shows the header and
 * content in a simple alert.
 */
package com.daltatro.etnamobile.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.ActivitySettings;
import com.daltatro.etnamobile.android.activity.WebViewActivity2;
import com.daltatro.etnamobile.android.adapters.NewsViewHolderAdapter;
import com.daltatro.etnamobile.android.entities.News;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * News tab of the security details: the news of the security in "selectedSecurity", newest as the
 * server sends them. A news item opens its article page, or its text when it has no page.
 */
public class NewsListFragment extends BaseDataFragment implements DataProcessor<Object> {
    private Security security;
    private NewsViewHolderAdapter adapter;
    private View newsProgress;
    private View emptyNewsLabel;

    public NewsListFragment() {
        // Only news answers and preview updates are heard, plus SESSION_OPENED added by the base
        // class.
        super(Arrays.asList(ResponseType.GET_NEWS, ResponseType.UPDATE_PREVIEW));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        security = (Security) getActivity().getIntent().getSerializableExtra("selectedSecurity");
        newsProgress = getView().findViewById(R.id.newsProgress);
        emptyNewsLabel = getView().findViewById(R.id.emptyNewsLabel);
        // Starts empty; the request made on the first resume fills it.
        adapter = new NewsViewHolderAdapter(getContext(), new ArrayList<News>(), this);
        initRecyclerView(R.id.dataList, adapter);
    }

    @Override
    protected void onLoading() {
        // The spinner only shows on a first load; a refresh keeps the old news on screen without
        // it.
        newsProgress.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        // The empty label stays hidden until the answer shows whether there is news.
        emptyNewsLabel.setVisibility(View.GONE);
    }

    @Override
    protected void onRequestDataAsync() {
        // Asks by symbol; the answer arrives later as GET_NEWS.
        DataManager.getInstance().getmNewsData().requestNewsBySymbol(security.getSymbol());
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onMessageOk(Response response) {
        super.onMessageOk(response);
        switch (response.getResponseType()) {
            case GET_NEWS:
                // The result is cast unchecked to a list of News before the adapter is updated.
                updateAdapter(adapter, (List<News>) response.getResult());
                newsProgress.setVisibility(View.GONE);
                // Emptiness is checked after the update, so an answer with no items shows the
                // label.
                emptyNewsLabel.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            case UPDATE_PREVIEW:
                // A preview image has been loaded; the rows pick it up when drawn again.
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onMessageError(Response response) {
        // Only a failed news request changes the view; every error still goes to the base class.
        if (response.getResponseType() == ResponseType.GET_NEWS) {
            newsProgress.setVisibility(View.GONE);
            emptyNewsLabel.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        }
        return super.onMessageError(response);
    }

    @Override
    public void processData(Op operation, Object data) {
        // Any other operation from the adapter is ignored.
        if (operation != Op.NEWS_DETAILS) {
            return;
        }
        News news = (News) data;
        // A null or an empty attachment both fall back to the text alert.
        if (news.getAttachment() != null && !news.getAttachment().isEmpty()) {
            // The attachment is passed as the page address and the header as the title in
            // ActivitySettings.
            startActivity(new Intent(getActivity(), WebViewActivity2.class)
                    .putExtra("WEB_VIEW_ACTIVITY_URL", news.getAttachment())
                    .putExtra("ACTIVITY_SETTINGS", new ActivitySettings(false, news.getHeader())));
        } else {
            // hideAlert runs first, so the previous alert is dealt with before alertDialog is
            // replaced.
            hideAlert();
            alertDialog = AlertBuilder.createSimpleAlert(getActivity(), news.getHeader(), news.getContent());
            alertDialog.show();
        }
    }
}
