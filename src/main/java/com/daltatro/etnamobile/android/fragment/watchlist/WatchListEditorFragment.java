/*
 * Edits the watchlist whose id comes in the activity's intent. onActivityCreated builds the row
 * adapter with the inherited dataProcessor and a swipe helper, then looks the list up in the data
 * manager and passes it to setupCurrentWatchlist. Later replies handled in the base class call
 * setupWatchlistContentAdapter again. The quote subscription hooks are empty here.
 */
package com.daltatro.etnamobile.android.fragment.watchlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.adapters.SymbolsLayoutAdapterEx;
import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.fragment.EditorItemTouchCallback;
import com.daltatro.etnamobile.android.managers.DataManager;

import java.util.ArrayList;

/**
 * "Symbols" tab of the quote screen editor: the securities of the watchlist in
 * "selectedWatchlistId", which are added from the search box and removed by swipe or the row's
 * delete button.
 */
public class WatchListEditorFragment extends BaseWatchlistContentManagementFragment {
    private SymbolsLayoutAdapterEx adapter;
    private TextView emptyMessageView;

    public WatchListEditorFragment() {
        // Adds no reply types of its own; the base adds the watchlist ones.
        super(new ArrayList<ResponseType>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.edit_watch_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        emptyMessageView = getView().findViewById(R.id.emptyWLLabel);
        // The adapter starts empty and is filled by setupWatchlistContentAdapter. Its rows report
        // details and removal through the base's dataProcessor.
        adapter = new SymbolsLayoutAdapterEx(getContext(), new ArrayList<WatchListSecurity>(), dataProcessor, false);
        RecyclerView dataList = initRecyclerView(R.id.dataList, adapter);
        // Left and right swipes on the rows are passed to EditorItemTouchCallback along with this
        // adapter.
        new ItemTouchHelper(new EditorItemTouchCallback(adapter, 0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT))
                .attachToRecyclerView(dataList);
        // A missing extra gives -1. The lookup result for it is passed on as it is, and a null
        // list shows the "absent" message instead of the "empty" one.
        long watchListId = getActivity().getIntent().getLongExtra("selectedWatchlistId", -1);
        setupCurrentWatchlist(DataManager.getInstance().getmWatchlistData().getWatchListById(watchListId));
    }

    @Override
    protected void setupWatchlistContentAdapter(WatchList watchList, boolean shouldAllowToRemoveItem) {
        // Passes a copy, so the watchlist's own list is not the adapter's list; the rows are then
        // sorted by symbol.
        adapter.update(watchList != null ? new ArrayList<>(watchList.getSecurityList()) : new ArrayList<WatchListSecurity>());
        adapter.sortWith(new WatchListSecurity.SymbolOrderComparator());
        adapter.setModificationAllowed(shouldAllowToRemoveItem);
        // The text tells a list with no securities apart from no list at all. It is shown only
        // when the adapter holds no rows.
        emptyMessageView.setText(watchList != null ? R.string.wlEmptyMessage : R.string.wlAbsentMessage);
        emptyMessageView.setVisibility(adapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
    }
}
