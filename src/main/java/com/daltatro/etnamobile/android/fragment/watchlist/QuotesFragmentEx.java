/*
 * Shows the securities of the current watchlist either as a fixed-header table or as a grid of
 * tiles, and keeps each row current from streamed responses. Once its activity exists, the
 * fragment builds a QuoteMasterAdapter. The toolbar switches between the two modes or opens
 * watchlist selection and the quote-screen editor, whose results come back through
 * onActivityResult. onMessageOk routes quotes, chart data, positions, orders and exchange state to
 * the matching rows and asks the adapter to redraw them. QuoteMasterAdapter owns both views and
 * both adapters, and its mode decides which list every row lookup and notification uses, so init
 * must run before any of them.
 */
package com.daltatro.etnamobile.android.fragment.watchlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.activity.DetailsActivity;
import com.daltatro.etnamobile.android.activity.QuoteScreenEditorActivity;
import com.daltatro.etnamobile.android.adapters.BaseTFHAdapter;
import com.daltatro.etnamobile.android.adapters.QuotesTableAdapter;
import com.daltatro.etnamobile.android.adapters.QuotesTileAdapter;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.OrderTab;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;
import com.daltatro.etnamobile.android.entities.enums.ExchangeState;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.ChartDataRequest;
import com.daltatro.etnamobile.android.entities.operations.ChartDataRequestExt;
import com.daltatro.etnamobile.android.entities.responses.ChartDataResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.tfh.BaseSortableTFHColumn;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHColumn;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHModel;
import com.daltatro.etnamobile.android.entities.tfh.CellViewHolder;
import com.daltatro.etnamobile.android.entities.tfh.SortableField;
import com.daltatro.etnamobile.android.fragment.EditorItemTouchCallback;
import com.daltatro.etnamobile.android.fragment.watchlist.columns.WatchListSecuritySortableColumn;
import com.daltatro.etnamobile.android.fragment.watchlist.fields.ChangePercentSortableField;
import com.daltatro.etnamobile.android.fragment.watchlist.fields.LastSortableField;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.messaging.messages.rest.ChartDataMessage;
import com.daltatro.etnamobile.android.utils.IntentCodes;
import com.daltatro.etnamobile.android.utils.Logger;
import com.daltatro.etnamobile.android.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Relies on the superclass for currentWatchList, dataProcessor, subscribeToQuotes,
 * setupCurrentWatchlist and the message callbacks; this class supplies the layout, the toolbar
 * menu and the per-row updates.
 */
public class QuotesFragmentEx extends BaseWatchlistContentManagementFragment {
    public final static String TAG = "watchlistFragment";

    public QuotesFragmentEx() {
        // Hands the superclass exactly the response types that the switch in onMessageOk handles.
        super(Arrays.asList(ResponseType.QUOTE_UPDATE,
                ResponseType.VIEW_CHART,
                ResponseType.CANDLE_ADDED,
                ResponseType.INVALIDATE_DAY_CHART,
                ResponseType.GET_POSITIONS,
                ResponseType.POSITION_UPDATE,
                ResponseType.ORDER_TAB_UPDATE_INTERNAL,
                ResponseType.ORDER_UPDATE,
                ResponseType.CURRENT_EXCHANGE_STATE,
                ResponseType.CURRENT_EXCHANGE_STATE_CHANGED));
    }

    /**
     * Arguments are set only when a bundle is given; a null bundle leaves the fragment with no
     * arguments.
     */
    public static QuotesFragmentEx newInstance(Bundle bundle) {

        QuotesFragmentEx f = new QuotesFragmentEx();

        if (bundle != null)
            f.setArguments(bundle);

        return f;
    }

    private TextView emptyMessageView;
    /**
     * Null until onActivityCreated; initMenu, updateMenu and onSubscribeToQuotesAsync check for
     * null before using it.
     */
    public QuoteMasterAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.quotes_list_ex, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The adapter finds its views through getView(), so it is built here, after onCreateView
        // has inflated the layout.
        super.onActivityCreated(savedInstanceState);
        emptyMessageView = getView().findViewById(R.id.emptyWLLabel);

        adapter = new QuoteMasterAdapter(getContext(), getView(), dataProcessor);
        // Restores the mode saved in user defaults; init writes that mode straight back and saves
        // the defaults again.
        adapter.init(getContext(), AccountInfoStoreManager.getUserDefaultsEx().getQuoteMasterAdapterMode());

        updateMenu(adapter.mode);
    }


    /**
     * Acts only when the host activity is a BaseToolbarActivity and the adapter exists; otherwise
     * the menu keeps its current state.
     */
    private void updateMenu(QuoteMasterAdapter.Mode mode) {
        FragmentActivity activity = getActivity();
        if(activity instanceof BaseToolbarActivity && adapter != null)
            updateMenu(mode,
                    ((BaseToolbarActivity)activity).getToolbar());
    }

    private void updateMenu(QuoteMasterAdapter.Mode mode, Toolbar toolbar){
        // Shows only the button for the mode that is not on screen. In TABLE_MODE the table button
        // is hidden and the panel button is shown, so the visible button always switches to the
        // other mode.
        boolean isTableMode = mode == QuoteMasterAdapter.Mode.TABLE_MODE;
        try {
            toolbar.getMenu().findItem(R.id.quotesTableViewBtn)
                    .setVisible(!isTableMode);
            toolbar.getMenu().findItem(R.id.quotesPanelViewBtn)
                    .setVisible(isTableMode);
        }catch(Exception e){}

    }

    @Override
    public void initMenu(Toolbar toolbar) {
        // All four menus are inflated into the same toolbar, so the watchlist, mode and edit items
        // all live in one menu.
        toolbar.inflateMenu(R.menu.watchlist_menu);
        toolbar.inflateMenu(R.menu.quotes_table_view_menu);
        toolbar.inflateMenu(R.menu.quotes_tile_view_menu);
        toolbar.inflateMenu(R.menu.edit_quotes_menu);

        // When the adapter already exists, init re-applies its current mode, which also persists
        // it again, and the mode buttons are set to match.
        if(adapter != null){
            adapter.init(getContext(), adapter.mode);
            updateMenu(adapter.mode, toolbar);
        }

        // The watchlist and editor items return true; the two mode items break out and return
        // false after switching.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.WatchlistButton:
                        Intent it = new Intent(getActivity(), DetailsActivity.class)
                                .putExtra("fragmentClassData", WatchlistSelectorFragment.class);
                        // The chosen id comes back as selectedWatchlistId and is handled in
                        // onActivityResult.
                        startActivityForResult(it, IntentCodes.SELECT_WATCHLIST_REQUEST_CODE);
                        return true;
                    case R.id.quotesTableViewBtn:
                        // init only swaps visibility. Each adapter holds its own list, and only
                        // the adapter that was active got filled, so updateView must reload the
                        // rows into the newly active one.
                        adapter.init(getContext(), QuoteMasterAdapter.Mode.TABLE_MODE);
                        updateMenu(adapter.mode, toolbar);
                        updateView();
                        break;
                    case R.id.quotesPanelViewBtn:
                        adapter.init(getContext(), QuoteMasterAdapter.Mode.TILE_MODE);
                        updateMenu(adapter.mode, toolbar);
                        updateView();
                        break;
                    case R.id.editQuotesBtn:
                        if(currentWatchList != null) {
                            // Sort listeners are detached from the table model before it is placed
                            // in the Intent, so they are not carried into the serialized extra.
                            // The model is handed back to the table adapter in onActivityResult,
                            // whether or not the editor succeeds.
                            adapter.getTableModel().removeModelSortListeners();
                            it = new Intent(getActivity(), QuoteScreenEditorActivity.class)
                                    .putExtra("TFH_MODEL_DATA", adapter.getTableModel())
                                    .putExtra("selectedWatchlistId", currentWatchList.getId());
                            startActivityForResult(it, IntentCodes.EDIT_QUOTES_SCREEN);
                        }
                        return true;
                }
                return false;
            }
        });
        updateCaption();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == IntentCodes.SELECT_WATCHLIST_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // When the extra is missing, -1 is the id passed to getWatchListById.
            long selectedWatchlistId = data.getLongExtra("selectedWatchlistId", -1);
            // The selection is applied locally first; then the current watchlist is requested from
            // DataManager, and only after that is the id extra removed.
            setupCurrentWatchlist(DataManager.getInstance().getmWatchlistData().getWatchListById(selectedWatchlistId));

            DataManager.getInstance().getmWatchlistData().requestCurrentWatchList(getContext());
            data.removeExtra("selectedWatchlistId");
        } else if (requestCode == IntentCodes.EDIT_QUOTES_SCREEN && resultCode == Activity.RESULT_OK) {
            // The editor returns a changed copy of the table model. It replaces the adapter's
            // model before the watchlist is re-applied, so the rows are rebuilt with the edited
            // columns.
            QuoteTableModel updateTableModel = (QuoteTableModel) data.getSerializableExtra("TFH_MODEL_DATA_UPDATED");
            adapter.updateModel(updateTableModel);

            long selectedWatchlistId = data.getLongExtra("selectedWatchlistId", -1);
            setupCurrentWatchlist(DataManager.getInstance().getmWatchlistData().getWatchListById(selectedWatchlistId));

            DataManager.getInstance().getmWatchlistData().requestCurrentWatchList(getContext());
            data.removeExtra("selectedWatchlistId");
        } else if (requestCode == IntentCodes.EDIT_QUOTES_SCREEN) {
            // The editor returned no model, so the current one is handed back to the table adapter.
            adapter.updateModel(adapter.getTableModel());
        }

        // The superclass sees every result after the local handling, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    public void onMessageOk(Response response) {
        super.onMessageOk(response);
        switch (response.getResponseType()) {
            case QUOTE_UPDATE: {

                // Only the first row equal to the quote's security receives it, because the loop
                // breaks on the first match.
                Quote quote = (Quote) response.getResult();

                for (int i = 0; i < adapter.getDataList().size(); i++) {

                    WatchListSecurity sec = adapter.getDataList().get(i);
                    if (sec.equals(quote.getSecurity())) {
                        sec.setQuote(quote);
                        adapter.notifyItemChanged(i, response.getResponseType());
                        break;
                    }
                }
                break;
            }
            case VIEW_CHART:
            case CANDLE_ADDED:
                ChartDataResponse chartDataResponse = (ChartDataResponse) response;
                // The chart request is recovered from the message that produced this response, and
                // its security key is what the rows are matched against.
                ChartDataRequest chartDataRequest = (ChartDataRequest) ((ChartDataMessage) chartDataResponse.getMessage()).getData();

                // Only extended chart requests are applied to rows; plain ChartDataRequest results
                // are ignored here.
                if (chartDataRequest instanceof ChartDataRequestExt) {
                    String securitySymbol = chartDataRequest.getSecurityKey();

                    for (int i = 0; i < adapter.getDataList().size(); i++) {

                        WatchListSecurity sec = adapter.getDataList().get(i);
                        // options are charted by their underlying symbol
                        String symbol = EtnaSecurityType.Option.equals(sec.getSecurityType()) ? sec.getUnderlyingSecuritySymbol() : sec.getSymbol();
                        // There is no break, so every row that shares the symbol gets the same
                        // chart list. For example, two options on one underlying and the
                        // underlying itself all update from a single response.
                        if (symbol.equals(securitySymbol)) {
                            sec.setChartDataList((List) chartDataResponse.getResult());
                            adapter.notifyItemChanged(i, response.getResponseType());
                        }
                    }
                }
                break;
            // Falls through on purpose: after the new exchange state is stored, charts are
            // invalidated just as for INVALIDATE_DAY_CHART.
            case CURRENT_EXCHANGE_STATE:
            case CURRENT_EXCHANGE_STATE_CHANGED:
                adapter.updateExchangeState((ExchangeState) response.getResult());
            case INVALIDATE_DAY_CHART:
                invalidateWatchlistCharts();
                break;
            case GET_POSITIONS:
                List<Position> repositoryList = (List<Position>) response.getResult();
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    WatchListSecurity watchListSecurity = adapter.getDataList().get(i);
                    // A non-empty position list resets every row's flag to null, and an empty list
                    // sets every row's flag to false. For example, three positions leave all rows
                    // at null, while none leaves all rows at false. Every row is redrawn either
                    // way.
                    watchListSecurity.setHasPosition(!repositoryList.isEmpty() ? null : false);
                    adapter.notifyItemChanged(i, response.getResponseType());
                }
                break;
            case POSITION_UPDATE:
                Position position = (Position) response.getResult();
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    WatchListSecurity watchListSecurity = adapter.getDataList().get(i);
                    // Only the first row equal to the position's security is updated. It is
                    // redrawn only when the new flag differs from the one stored before.
                    if (position.getSecurity().equals(watchListSecurity)) {
                        Boolean hasPosition = watchListSecurity.getHasPosition();
                        watchListSecurity.setHasPosition(position.isActionAvailable());

                        if (hasPosition != watchListSecurity.getHasPosition()) {
                            adapter.notifyItemChanged(i, response.getResponseType());
                        }
                        break;
                    }
                }
                break;
            case ORDER_TAB_UPDATE_INTERNAL:
                OrderTab orderTab = (OrderTab) response.getResult();
                // Only the ACTIVE order tab changes the flags; tabs of any other type are ignored.
                if (orderTab.getType().equals(OrderTab.Type.ACTIVE)) {
                    for (int i = 0; i < adapter.getDataList().size(); i++) {

                        WatchListSecurity wlSecurity = adapter.getDataList().get(i);
                        // Each row is first reset to null and then set to true if any order in the
                        // tab matches it. For example, with orders on two securities exactly those
                        // two rows become true and the rest stay null. Every row is redrawn.
                        wlSecurity.setHasOrder(null);

                        for (Order order : orderTab.getOrders()) {
                            if (wlSecurity.equals(order.getSecurity())) {
                                wlSecurity.setHasOrder(true);
                                break;
                            }
                        }
                        adapter.notifyItemChanged(i, response.getResponseType());
                    }
                }
                break;
            case ORDER_UPDATE:
                Order order = (Order) response.getResult();
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    WatchListSecurity wlSecurity = adapter.getDataList().get(i);
                    // Mirrors POSITION_UPDATE: the first matching row takes the order's
                    // availability, and it is redrawn only when the flag changed.
                    if (order.getSecurity().equals(wlSecurity)) {
                        Boolean hasOrder = wlSecurity.getHasOrder();
                        wlSecurity.setHasOrder(order.isActionAvailable());

                        if (hasOrder != wlSecurity.getHasOrder()) {
                            adapter.notifyItemChanged(i, response.getResponseType());
                        }
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Matches on the enum's ordinal, so the listed cases depend on the declaration order of
     * ResponseType. Every other error goes on to the superclass's handling.
     */
    @Override
    public boolean onMessageError(Response errorMessage) {
        // errors of these response types (by ordinal) are swallowed here
        switch (errorMessage.getResponseType().ordinal()) {
            case 70:
            case 49:
            case 50:
            case 54:
            case 53:
            case 31:
            case 32:
                return true;
        }
        return super.onMessageError(errorMessage);
    }

    @Override
    protected void onRequestDataAsync() {
        // Requests exchange state, positions and active orders; their replies come back through
        // onMessageOk as CURRENT_EXCHANGE_STATE, GET_POSITIONS and ORDER_TAB_UPDATE_INTERNAL-style
        // updates.
        super.onRequestDataAsync();
        DataManager.getInstance().getmExchangeData().requestCurrentExchangeState();
        DataManager.getInstance().getmPositionData().requestPositions();
        DataManager.getInstance().getmOrderData().request(OrderTab.Type.ACTIVE);
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
        // Resubscribes using the rows of whichever adapter is active. Nothing is sent before the
        // adapter exists.
        if(adapter != null)
            DataManager.getInstance().getmWatchlistData().reSubscribeToQuotes(adapter.getDataList());
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
        DataManager.getInstance().getmWatchlistData().unsubscribeFromQuotes();
    }


    private void invalidateWatchlistCharts() {
        Logger.printToLog("CHARTS", "invalidateWatchlistCharts: watchList=" + currentWatchList);
        // Does nothing until the active adapter knows an exchange state other than undefined.
        // After that it clears each loaded chart and redraws only those rows, with VIEW_CHART as
        // the change type.
        if(adapter != null && adapter.hasExchangeState()) {

            for (int i = 0; i < adapter.getDataList().size(); i++) {
                WatchListSecurity watchListSecurity = adapter.getDataList().get(i);
                if (watchListSecurity.getChartDataList() != null) {
                    watchListSecurity.setChartDataList(null);
                    adapter.notifyItemChanged(i, ResponseType.VIEW_CHART);
                }
            }
        }
    }


    @Override
    protected void setupWatchlistContentAdapter(WatchList watchList, boolean shouldAllowToRemoveItem) {
        // Rows are loaded first, because invalidateWatchlistCharts walks the adapter's current
        // list and would otherwise act on the previous watchlist's rows.
        updateView();
        updateCaption();
        // Whether tiles may be swiped away follows the flag the superclass passes for this
        // watchlist.
        adapter.setModificationAllowed(shouldAllowToRemoveItem);
        subscribeToQuotes();
        invalidateWatchlistCharts();
    }

    private void updateView() {

        if (currentWatchList != null) {
            // With no watchlist the active adapter is emptied, so stale rows from a previous list
            // are not shown.
            adapter.update(currentWatchList.getSecurityList());
        } else {
            adapter.clearAndNotify();
        }

        // getString needs the fragment attached to a context, so the empty-state label is touched
        // only when it is added.
        if (isAdded()) {
            // A null watchlist shows the "absent" text, while an existing but empty one shows the
            // "empty" text. The label is visible only when the active list has no rows.
            emptyMessageView.setText(getString(currentWatchList
                    != null ? R.string.wlEmptyMessage : R.string.wlAbsentMessage));
            emptyMessageView.setVisibility(adapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void updateCaption() {
        // Sets the title only while this tab is showing and a watchlist is selected, so a hidden
        // tab cannot overwrite another tab's title.
        if (getActivity() != null && isFragmentTabShowing() && currentWatchList != null)
            getActivity().setTitle(currentWatchList.getName().toUpperCase());
    }

    /**
     * Wraps a table adapter and a tile adapter over separate views and lists, and routes each call
     * to the adapter for the current mode. The tile grid is sorted through its own listModel,
     * whose column headers are drawn into three sort buttons.
     */
    public static class QuoteMasterAdapter {

        public QuoteMasterAdapter(Context context, View f, DataProcessor<Security> dataListener) {
            this.dataProcessor = dataListener;

            dataTable = f.findViewById(R.id.dataTable);
            tableModel = new QuoteTableModel(context);
            tableAdapter = new QuotesTableAdapter(context, tableModel, new ArrayList<WatchListSecurity>());
            dataTable.setAdapter(tableAdapter);
            dataTable.setRowClickListener(new TableFixHeaders.RowClickListener() {
                @Override
                public void onRowClick(int row) {
                    // The row object at the clicked index is passed on as a Security for the
                    // details operation.
                    dataProcessor.processData(Op.SECURITY_DETAILS, (Security) tableAdapter.getItem(row));
                }
            });

            dataListSection = f.findViewById(R.id.dataListSection);
            sortSection = dataListSection.findViewById(R.id.sortSection);
            dataList = dataListSection.findViewById(R.id.dataList);
            tileAdapter = new QuotesTileAdapter(context, new ArrayList<WatchListSecurity>(), dataListener);
            dataList.setAdapter(tileAdapter);
            // Drag flags are 0 and swipe flags are left or right, so tiles can be swiped but not
            // reordered by dragging.
            new ItemTouchHelper(new EditorItemTouchCallback(tileAdapter, 0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT))
                    .attachToRecyclerView(dataList);
            // The number of tiles per row comes from an integer resource. Change animations are
            // turned off, so the frequent notifyItemChanged calls redraw tiles without a
            // cross-fade.
            dataList.setLayoutManager(new GridLayoutManager(context, context.getResources().getInteger(R.integer.tilesItRow)));
            ((SimpleItemAnimator) dataList.getItemAnimator()).setSupportsChangeAnimations(false);

            // The model only drives tile sorting: a fixed symbol column plus Last and Change%
            // columns. There are no saved settings, since the key is null, the columns are
            // returned unchanged and the initial settings resource is 0.
            listModel = new BaseTFHModel<WatchListSecurity>(context) {
                @Override
                protected BaseTFHColumn<WatchListSecurity> defineFixedColumn() {
                    return new SecuritySortableCol(true);
                }

                @Override
                protected List<BaseTFHColumn<WatchListSecurity>> defineScrollingColumns() {
                    List<BaseTFHColumn<WatchListSecurity>> cols = new ArrayList<>();
                    cols.add(new LastSortableCol(true));
                    cols.add(new ChangePcSortableCol(true));
                    return cols;
                }

                @Override
                protected List<BaseTFHColumn<WatchListSecurity>> applySavedColumnSettings(List<BaseTFHColumn<WatchListSecurity>> cols) {
                    return cols;
                }

                @Override
                protected String getColumnSettingsKey() {
                    return null;
                }

                @Override
                public int getInitialSettingsStringRes() {
                    return 0;
                }
            };

            sortSymbolBtn = sortSection.findViewById(R.id.sortSymbolBtn);
            sortLastBtn = sortSection.findViewById(R.id.sortLastBtn);
            sortChgPcBtn = sortSection.findViewById(R.id.sortChgPcBtn);

            listModel.setUpModelSorting(new BaseTFHAdapter.TableSortListener<WatchListSecurity>() {
                @Override
                public void onPerformTableSort(Comparator<WatchListSecurity> comparator) {
                    // Sorts the tiles and then rebuilds the three header views, so each button
                    // shows the current sort state. Indexes 0 and 1 follow the order in
                    // defineScrollingColumns, so reordering that list would swap the Last and
                    // Change% buttons.
                    tileAdapter.sortWith(comparator);
                    replace(sortSymbolBtn, listModel.getFixedColumn().getHeaderView(null, sortSymbolBtn));
                    replace(sortLastBtn, ((BaseTFHColumn) listModel.getScrollingColumns().get(0)).getHeaderView(null, sortLastBtn));
                    replace(sortChgPcBtn, ((BaseTFHColumn) listModel.getScrollingColumns().get(1)).getHeaderView(null, sortChgPcBtn));
                }
            });

            // This first sort also fills the three sort buttons, which stay empty until a sort has
            // run.
            listModel.performSortFirstAvailableColumn();
        }

        private DataProcessor<Security> dataProcessor;
        private View dataListSection;
        private RecyclerView dataList;
        private LinearLayout sortSection;
        private ViewGroup sortSymbolBtn, sortLastBtn, sortChgPcBtn;
        /**
         * Package-private so the fragment can read it. It stays null until init, and getDataList
         * returns null in that state.
         */
        Mode mode;
        private TableFixHeaders dataTable;
        private BaseTFHModel<WatchListSecurity> listModel;
        private QuotesTableAdapter tableAdapter;
        private QuotesTileAdapter tileAdapter;
        /**
         * Replaced by updateModel; it is what getTableModel returns and what the editor receives.
         */
        private QuoteTableModel tableModel;

        private void replace(ViewGroup parent, View child) {
            // Clears the button before adding the new header, so repeated sorts never stack header
            // views.
            parent.removeAllViews();
            parent.addView(child);
        }

        public void setModificationAllowed(boolean b) {
            tileAdapter.setModificationAllowed(b);
        }

        /**
         * Persists the mode to user defaults on every call, including calls that re-apply the same
         * mode. Only visibility changes here; the data is not moved between adapters.
         */
        public void init(Context context, Mode mode) {
            this.mode = mode;
            AccountInfoStoreManager.getUserDefaultsEx().setQuoteMasterAdapterMode(mode);
            AccountInfoStoreManager.saveUserDefaults(context, AccountInfoStoreManager.getUserDefaultsEx());
            switch (mode) {
                case TABLE_MODE:
                    dataTable.setVisibility(View.VISIBLE);
                    dataListSection.setVisibility(View.GONE);
                    break;
                case TILE_MODE:
                    dataTable.setVisibility(View.GONE);
                    dataListSection.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * Returns the live list of the active adapter, which callers mutate row by row before
         * notifying.
         */
        public List<WatchListSecurity> getDataList() {
            switch (mode) {
                case TABLE_MODE:
                    return tableAdapter.getDataList();
                case TILE_MODE:
                    return tileAdapter.getDataList();
            }
            return null;
        }

        /**
         * The table adapter receives the response type as a partial-update payload, while the tile
         * adapter gets a plain change notification with no payload.
         */
        public void notifyItemChanged(int position, ResponseType responseType) {
            switch (mode) {
                case TABLE_MODE:
                    tableAdapter.notifyItemChanged(position, responseType);
                    break;
                case TILE_MODE:
                    tileAdapter.notifyItemChanged(position);
                    break;
            }
        }

        public void clearAndNotify() {
            switch (mode) {
                case TABLE_MODE:
                    tableAdapter.clearAndNotify();
                    break;
                case TILE_MODE:
                    tileAdapter.clearAndNotify();
                    break;
            }
        }

        public void update(List<WatchListSecurity> list) {
            switch (mode) {
                case TABLE_MODE:
                    tableAdapter.update(list);
                    break;
                case TILE_MODE:
                    tileAdapter.update(list);
                    break;
            }
        }

        /**
         * Only the table side uses the model; the tile sort model is left untouched.
         */
        public void updateModel(QuoteTableModel updateTableModel) {
            tableModel = updateTableModel;
            tableAdapter.updateModel(updateTableModel);
        }

        public void updateExchangeState(ExchangeState currentExchangeState) {
            // Both adapters get the state, so switching modes keeps it and hasExchangeState stays
            // true afterwards.
            tileAdapter.setCurrentExchangeState(currentExchangeState);
            tableAdapter.setCurrentExchangeState(currentExchangeState);
        }

        /**
         * Checks only the active adapter and compares against ExchangeState.undefined. It returns
         * false while mode is unset.
         */
        public boolean hasExchangeState() {
            switch (mode) {
                case TABLE_MODE:
                    return tableAdapter.getCurrentExchangeState() != ExchangeState.undefined;
                case TILE_MODE:
                    return tileAdapter.getCurrentExchangeState() != ExchangeState.undefined;
            }
            return false;
        }

        public QuoteTableModel getTableModel() {
            return tableModel;
        }

        public enum Mode {
            TABLE_MODE,
            TILE_MODE
        }

        /**
         * The fixed symbol column of the tile sort model; its header goes into the left sort
         * button.
         */
        class SecuritySortableCol extends WatchListSecuritySortableColumn {
            public SecuritySortableCol(boolean sortable) {
                super(sortable);
            }

            @Override
            protected int defineHeaderLayoutResId() {
                return R.layout.quote_tiles_sort_column_header_left;
            }

        }

        /**
         * Sorts tiles by LastSortableField as a Double. In this file the column only sorts and
         * builds a header, so its cell methods return 0 or empty values and onBindCell is empty.
         */
        class LastSortableCol extends BaseSortableTFHColumn<WatchListSecurity, Double> {
            LastSortableCol(boolean sortable) {
                super(sortable);
            }

            @Override
            protected List<SortableField<WatchListSecurity, Double>> defineSortableFields() {
                List fields = new ArrayList<>();
                fields.add(new LastSortableField());
                return fields;
            }

            @Override
            protected Collection<ResponseType> defineResponseTypes() {
                return Collections.emptyList();
            }

            @Override
            protected int defineColumnWidthResId() {
                return 0;
            }

            @Override
            protected int defineId() {
                return 0;
            }

            @Override
            protected int defineCellHeightResId() {
                return 0;
            }

            @Override
            protected int defineCellLayoutResId() {
                return 0;
            }

            @Override
            protected void onBindCell(CellViewHolder cv, WatchListSecurity rowObject) {
            }

            @Override
            protected int[] defineCellViewIDs() {
                return new int[0];
            }

            @Override
            protected int defineHeaderLayoutResId() {
                // Uses the middle header layout, matching the position of sortLastBtn between the
                // symbol and Change% buttons.
                return R.layout.quote_tiles_sort_column_header_middle;
            }

        }

        /**
         * Same shape as LastSortableCol, but sorts by ChangePercentSortableField. It is the second
         * scrolling column and feeds sortChgPcBtn.
         */
        class ChangePcSortableCol extends BaseSortableTFHColumn<WatchListSecurity, Double> {
            ChangePcSortableCol(boolean sortable) {
                super(sortable);
            }

            @Override
            protected List<SortableField<WatchListSecurity, Double>> defineSortableFields() {
                List fields = new ArrayList<>();
                fields.add(new ChangePercentSortableField());
                return fields;
            }


            @Override
            protected Collection<ResponseType> defineResponseTypes() {
                return Collections.emptyList();
            }


            @Override
            protected int defineColumnWidthResId() {
                return 0;
            }

            @Override
            protected int defineId() {
                return 0;
            }

            @Override
            protected int defineCellHeightResId() {
                return 0;
            }

            @Override
            protected int defineCellLayoutResId() {
                return 0;
            }

            @Override
            protected void onBindCell(CellViewHolder cv, WatchListSecurity rowObject) {

            }

            @Override
            protected int[] defineCellViewIDs() {
                return new int[0];
            }

            @Override
            protected int defineHeaderLayoutResId() {
                // Uses the right header layout, the last of the three sort buttons.
                return R.layout.quote_tiles_sort_column_header_right;
            }

        }
    }
}
