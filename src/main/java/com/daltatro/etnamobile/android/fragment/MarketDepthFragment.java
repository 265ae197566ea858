/*
 * Shows market depth for one security in three lists: bids, asks and trades. Resuming subscribes
 * the security's depth through DataManager. Pausing unsubscribes and clears the stored depth data.
 * Each MARKET_DEPTH_UPDATE redraws both books from DataManager, and each MARKET_DEPTH_TRADE puts
 * the new trades at the top of the trades list. Prices are formatted to the security's precision
 * and quantities with no decimals, and a no-data label shows while both books are empty.
 */
package com.daltatro.etnamobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.MarketDepthUpdateEntity;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Level II tab of the security details: the bid and ask books of the security in
 * "selectedSecurity" and its trades, newest first, as the quote streamer sends them.
 */
public class MarketDepthFragment extends BaseDataFragment {
    private Security security;
    /**
     * The adapters are built with the fragment rather than with its view, and all three share the
     * same row layout.
     */
    private final DepthAdapter bidAdapter = new DepthAdapter();
    private final DepthAdapter askAdapter = new DepthAdapter();
    private final DepthAdapter lastAdapter = new DepthAdapter();
    private View noMarketData;

    public MarketDepthFragment() {
        // BaseDataFragment adds SESSION_OPENED to these types, so depth is subscribed again after
        // the quote streamer reopens its session.
        super(Arrays.asList(ResponseType.MARKET_DEPTH_UPDATE, ResponseType.MARKET_DEPTH_TRADE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.market_depth_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read here, before onResume, because the subscribe and format calls depend on it.
        security = (Security) getActivity().getIntent().getSerializableExtra("selectedSecurity");
        noMarketData = getView().findViewById(R.id.noMarketData);
        // Each list sits in its own container, so the same R.id.dataList is looked up inside each
        // of the three.
        initRecyclerView(getView().findViewById(R.id.bidMarketData), R.id.dataList, bidAdapter);
        initRecyclerView(getView().findViewById(R.id.askMarketData), R.id.dataList, askAdapter);
        initRecyclerView(getView().findViewById(R.id.lastMarketData), R.id.dataList, lastAdapter);
        // Draws whatever depth DataManager already holds, so the books are not blank until the
        // next update.
        updateBooks();
    }

    @Override
    protected void onRequestDataAsync() {
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
        DataManager.getInstance().subscribeMarketDepth(security);
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
        DataManager.getInstance().unsubscribeMarketDepth(security);
        // Also clears DataManager's stored depth, so data kept after the unsubscribe is not shown
        // again by a later updateBooks.
        DataManager.getInstance().clearMarketDepthData();
    }

    @Override
    public void onMessageOk(Response response) {
        super.onMessageOk(response);
        switch (response.getResponseType()) {
            case MARKET_DEPTH_UPDATE:
                // An update rebuilds both books in full, not just the side that changed.
                updateBooks();
                break;
            case MARKET_DEPTH_TRADE:
                // Each trade is handed out once, so the list keeps them.
                List<String[]> trades = new ArrayList<>();
                for (Quote trade : DataManager.getInstance().getTradesDataPatch()) {
                    // Each trade becomes exchange, last price at the security's precision and
                    // volume with no decimals, the same columns as the book rows.
                    trades.add(new String[]{trade.getLastExchange(), format(trade.getLast()),
                            FieldFormatUtil.getNumberFormatted(getContext(), trade.getVolume(), 0)});
                }
                // Inserting the batch at index 0 keeps its order and puts it above older trades;
                // for example, rows [C] plus batch [A, B] give [A, B, C].
                lastAdapter.rows.addAll(0, trades);
                lastAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private void updateBooks() {
        bidAdapter.show(DataManager.getInstance().getMarketDepthDataFor(MarketDepthUpdateEntity.SideType.Bid));
        askAdapter.show(DataManager.getInstance().getMarketDepthDataFor(MarketDepthUpdateEntity.SideType.Ask));
        // Only the two books count; trades do not affect the label.
        noMarketData.setVisibility(bidAdapter.rows.isEmpty() && askAdapter.rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private String format(Double price) {
        // Reads security.Precision, so security must be set before any row is formatted.
        return FieldFormatUtil.getNumberFormatted(getContext(), price, security.Precision);
    }

    /**
     * Rows of exchange, price and quantity.
     */
    private class DepthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String[]> rows = new ArrayList<>();

        /**
         * Replaces every row with the given entries, in the order given.
         */
        private void show(List<MarketDepthUpdateEntity> entries) {
            rows.clear();
            for (MarketDepthUpdateEntity entry : entries) {
                rows.add(new String[]{entry.getExchange(), format(entry.getPrice()),
                        FieldFormatUtil.getNumberFormatted(getContext(), entry.getQuantity(), 0)});
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass; the row's views are
            // looked up again on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.market_depth_bid_ask_row, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Columns by index: 0 is exchange, 1 is price and 2 is quantity, as built in show and
            // for trades.
            String[] row = rows.get(position);
            ((TextView) holder.itemView.findViewById(R.id.exchange)).setText(row[0]);
            ((TextView) holder.itemView.findViewById(R.id.price)).setText(row[1]);
            ((TextView) holder.itemView.findViewById(R.id.quantity)).setText(row[2]);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
