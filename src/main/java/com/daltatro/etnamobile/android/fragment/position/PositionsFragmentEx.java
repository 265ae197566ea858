/*
 * Displays the account's positions in a table with fixed headers and keeps each row current from
 * position updates, quotes and exchange-state changes. It owns the PositionTableModel: the model
 * is created here, stored in DataManager and broadcast as POSITION_TABLE_MODEL_SYNC_INTERNAL so
 * the totals footer rebuilds its columns, and the same happens after the column editor returns a
 * new model. Horizontal scrolling of the table is broadcast as
 * POSITION_MASTER_TABLE_SCROLL_SYNC_INTERNAL for the footer to follow. Quote subscriptions are
 * renewed whenever the set of positions changes.
 */
package com.daltatro.etnamobile.android.fragment.position;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.DetailsActivity;
import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.adapters.PositionTableAdapter;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.enums.ExchangeState;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.fragment.BaseAccountDataFragment;
import com.daltatro.etnamobile.android.fragment.details.DetailsFragment;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl;
import com.daltatro.etnamobile.android.utils.IntentCodes;
import com.daltatro.etnamobile.android.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PositionsFragmentEx extends BaseAccountDataFragment
        implements DataProcessor<Position> {

    public static final String TAG = "positionsFragment";

    private PositionTableAdapter adapter;
    private ScreenViewHolder vh;
    private ExchangeState currentExchangeState = ExchangeState.undefined;
    private PositionTableModel model;

    @SuppressWarnings("unchecked")
    public PositionsFragmentEx() {
        // Response types handed to the base class; onMessageOk and onMessageError below act on
        // them.
        super(Arrays.asList(ResponseType.QUOTE_UPDATE,
                ResponseType.POSITION_UPDATE,
                ResponseType.GET_POSITIONS,
                ResponseType.CURRENT_EXCHANGE_STATE_CHANGED,
                ResponseType.GET_FORMULAS));
    }

    /**
     * A null bundle leaves the fragment without arguments.
     */
    public static PositionsFragmentEx newInstance(Bundle bundle) {
        PositionsFragmentEx instance = new PositionsFragmentEx();

        if (null != bundle) {
            instance.setArguments(bundle);
        }

        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.positions_list_ex, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        vh = new ScreenViewHolder(getView());
        // The model has to exist before the adapter is built, because the adapter takes it in its
        // constructor.
        setUpQuoteTableModel();
        adapter = new PositionTableAdapter(getActivity(), model, new ArrayList<Position>());

        // Shows the spinner until the first GET_POSITIONS answer or error arrives.
        showProgress(true);
        vh.table.setAdapter(adapter);

        vh.table.setRowClickListener(new TableFixHeaders.RowClickListener() {
            @Override
            public void onRowClick(int row) {
                // The row index is mapped to a position by the adapter; any exception there is
                // swallowed, so the click does nothing.
                try {
                    processData(Op.POSITION_DETAILS, adapter.getItem(row));
                } catch (Exception e) {
                }
            }
        });

        vh.table.setScrollListener(new TableFixHeaders.ScrollListener() {
            @Override
            public void onScrollBy(int dX, int dY) {
                // Only nonzero horizontal deltas are forwarded, since the footer scrolls only
                // sideways.
                if (dX != 0) {
                    InternalMessagingManagerImpl
                            .getInstance()
                            .notifyListeners(new Response<Integer>(
                                    dX,
                                    ResponseType.POSITION_MASTER_TABLE_SCROLL_SYNC_INTERNAL));
                }
            }
        });
    }

    /**
     * Creates the model and shares it through DataManager and an internal message, so other
     * listeners such as the footer use the same column layout.
     */
    private void setUpQuoteTableModel() {
        model = new PositionTableModel(getContext());

        DataManager.getInstance().getmPositionData().setTableModel(model);
        InternalMessagingManagerImpl
                .getInstance()
                .notifyListeners(new Response<PositionTableModel>(
                        model,
                        ResponseType.POSITION_TABLE_MODEL_SYNC_INTERNAL));
    }

    @Override
    public void onMessageOk(Response response) {
        super.onMessageOk(response);
        switch (response.getResponseType()) {
            case GET_POSITIONS:
                // A full list replaces the rows, then quotes are resubscribed for the new set and
                // the spinner gives way to either the table or the empty message.
                adapter.update((List<Position>) (response.getResult()));
                subscribeToQuotes();
                showProgress(false);
                break;
            case POSITION_UPDATE:
                Position position = (Position) response.getResult();
                if (null == position) return;

                //Check if such position exists, change data if yes - update it
                boolean needAdd = true;

                // Rows are matched by id, so an update for a known position changes its row in
                // place.
                for (int index = 0; index < adapter.getDataList().size(); index++) {
                    if (adapter.getDataList().get(index).getId().equals(position.getId())) {
                        needAdd = false;
                        adapter.update(index, position, response.getResponseType());
                        break;
                    }
                }

                //If no such position, add it
                if (needAdd) {
                    adapter.insert(position);
                    // A new position's security needs a quote subscription as well, so
                    // subscriptions are renewed for the whole list.
                    subscribeToQuotes();
                }
                break;
            case QUOTE_UPDATE:
                Quote quote = (Quote) response.getResult();
                // Stops at the first row whose security matches, so only that row is given the
                // quote and the current exchange state.
                for (int index = 0; index < adapter.getDataList().size(); index++) {
                    Position item = adapter.getDataList().get(index);
                    if (item.getSecurity().equals(quote.getSecurity())) {
                        item.setQuote(quote);
                        item.setCurrentExchangeState(currentExchangeState);
                        adapter.update(index, item, response.getResponseType());
                        break;
                    }
                }
                break;
            case CURRENT_EXCHANGE_STATE_CHANGED:
                // Stored so later quote updates also stamp this state on the rows they change.
                currentExchangeState = (ExchangeState) response.getResult();

                for (int index = 0; index < adapter.getDataList().size(); index++) {
                    Position item = adapter.getDataList().get(index);
                    item.setCurrentExchangeState(currentExchangeState);
                    // Every row is refreshed and reported as a position update, not as a quote
                    // update.
                    adapter.update(index, item, ResponseType.POSITION_UPDATE);
                }
                break;
            case GET_FORMULAS:
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * The empty message appears only when loading is over and the adapter is missing or empty;
     * while loading only the spinner shows.
     */
    private void showProgress(boolean show) {
        boolean isEmpty = adapter == null || adapter.isEmpty();

        vh.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        vh.emptyMessageView.setVisibility((!show && isEmpty) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onRequestDataAsync() {
        DataManager.getInstance().getmPositionData().requestPositions();
        DataManager.getInstance().getmPositionData().requestFormulas();
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
        if (adapter != null) {
            // Subscribes to quotes for the positions now in the adapter; before the adapter exists
            // nothing is requested.
            DataManager.getInstance().getmPositionData().reSubscribeToQuotes(adapter.getDataList());
        }
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
        DataManager.getInstance().getmPositionData().unsubscribeFromQuotes();
    }

    @Override
    public boolean onMessageError(Response response) {
        switch (response.getResponseType()) {
            case POSITION_UPDATE:
            case GET_POSITIONS:
                showProgress(false);
                break;
        }

        return super.onMessageError(response);
    }

    @Override
    protected boolean showAccountID() {
        return true;
    }

    @Override
    public void initMenu(Toolbar toolbar) {
        toolbar.inflateMenu(R.menu.edit_quotes_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.editQuotesBtn:
                        // Sort listeners are removed before the model goes into the intent to the
                        // column editor, whose answer comes back in onActivityResult under
                        // EDIT_POSITIONS_SCREEN.
                        model.removeModelSortListeners();
                        Intent intent = new Intent(getActivity(), DetailsActivity.class)
                                .putExtra("TFH_MODEL_DATA", model)
                                .putExtra("fragmentClassData", PositionColumnEditorFragment.class);
                        startActivityForResult(intent, IntentCodes.EDIT_POSITIONS_SCREEN);
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == IntentCodes.EDIT_POSITIONS_SCREEN
                && resultCode == Activity.RESULT_OK) {
            // An accepted edit replaces the model in the adapter and in DataManager and is
            // broadcast so the footer rebuilds its cells to match.
            model = (PositionTableModel) data.getSerializableExtra("TFH_MODEL_DATA_UPDATED");
            adapter.updateModel(model);

            DataManager.getInstance().getmPositionData().setTableModel(model);
            InternalMessagingManagerImpl
                    .getInstance()
                    .notifyListeners(new Response<PositionTableModel>(
                            model,ResponseType.POSITION_TABLE_MODEL_SYNC_INTERNAL));
        } else if (requestCode == IntentCodes.EDIT_POSITIONS_SCREEN) {
            // The editor returned no model, so the current one is handed back to the adapter.
            adapter.updateModel(model);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void processData(Op what, Position object) {
        switch (what) {
            case POSITION_DETAILS:
                startActivity(new Intent(getActivity(), QuoteDetailsActivity.class)
                        .putExtra("fragmentClassData", DetailsFragment.class)
                        .putExtra("orderPositionDetails", object));
                break;
        }
    }

    /**
     * Looks up the empty-list label, the table and the progress bar once from the inflated layout.
     */
    public class ScreenViewHolder {

        private View emptyMessageView;
        private TableFixHeaders table;
        private ProgressBar progressBar;

        public ScreenViewHolder(View view) {
            emptyMessageView = view.findViewById(R.id.emptyPositionsLabel);
            table = view.findViewById(R.id.dataTable);
            progressBar = view.findViewById(R.id.progress);
        }
    }
}
