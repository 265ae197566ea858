/*
 * Lists the account's rebate transactions, newest first, and loads further pages as the user
 * scrolls to the end of the list. Requests go through the shared transaction data store, and
 * results return as TRANSACTIONS_TAB_UPDATE_INTERNAL messages. These messages are accepted only
 * when their tab type matches the checked filter button. The loadingTransactions flag and the
 * adapter's loading state move together through setLoadingRebates. That flag blocks duplicate page
 * requests and decides whether the empty-list message is shown. An ORDER_UPDATE for a finished
 * top-level order, or a change of filter button, clears the stored data and requests it again.
 */
package com.daltatro.etnamobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.adapters.TransactionsAdapter;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.TransactionsTab;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.TraderException;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.flurry.android.FlurryAgent;

import io.swagger.client.model.TransactionMapModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RebatesFragment extends BaseAccountDataFragment {

    public static final String TAG = "rebatesFragment";
    /**
     * Last tab accepted from an update; it supplies both the paging type and the more-available
     * flag for scrolling.
     */
    private TransactionsTab selectedTransactionsTab;
    private ScreenViewHolder vh;
    private TransactionsAdapter mTransactionsAdapter;
    /**
     * Set when any request starts and cleared when a matching tab arrives or a connection or
     * server error is reported; while set, scrolling cannot trigger another page request.
     */
    private boolean loadingTransactions;

    public RebatesFragment() {
        // Handles order updates and internal tab updates only; both are dispatched in onMessageOk.
        super(Arrays.asList(ResponseType.ORDER_UPDATE, ResponseType.TRANSACTIONS_TAB_UPDATE_INTERNAL));
    }

    public static RebatesFragment newInstance(@Nullable Bundle args) {
        RebatesFragment res = new RebatesFragment();
        if (args != null)
            res.setArguments(args);
        return res;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.transactions_list, container, false);
    }

    @Override
    public void initMenu(Toolbar toolbar) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        vh = new ScreenViewHolder(getView());

        // The button is checked before the listener is attached, so this initial selection neither
        // logs an event nor triggers a reload.
        vh.filterTransactionGroup.check(R.id.rebatesButton);
        vh.filterTransactionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FlurryAgent.logEvent(getFlurryLogStrByCheckedButton(checkedId));
                invalidateRequestData();
            }
        });

        mTransactionsAdapter = new TransactionsAdapter(getActivity());
        initRecyclerView(vh.transactionsList, mTransactionsAdapter);

        vh.transactionsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // load the next page once the end of the list is reached
                if (getLastVisibleItemPosition(recyclerView) >= mTransactionsAdapter.getDataList().size() - 1
                        && selectedTransactionsTab != null && selectedTransactionsTab.isMoreTransactionsAvailable()
                        && !loadingTransactions && !mTransactionsAdapter.isEmpty()) {
                    setLoadingRebates(true);
                    DataManager.getInstance().getmTransactionData().requestNextPageFor(selectedTransactionsTab.getType());
                }
            }
        });

        // Sorts by date in descending order, because o2 is compared against o1, so the newest
        // transaction comes first.
        mTransactionsAdapter.sortWith(new Comparator<TransactionMapModel>() {
            @Override
            public int compare(TransactionMapModel o1, TransactionMapModel o2) {
                return o2.getDate().compareTo(o1.getDate());
            }
        });
    }

    /**
     * Clears stored transaction data and marks loading before requesting again; the adapter only
     * receives new rows once a matching tab update comes back.
     */
    private void invalidateRequestData() {
        DataManager.getInstance().getmTransactionData().clearData();
        setLoadingRebates(true);
        requestData();
    }

    private int getLastVisibleItemPosition(RecyclerView recyclerView) {
        // Looks up the layout manager's runtime class so subclasses are also matched, for example
        // GridLayoutManager, which extends LinearLayoutManager.
        Class<? extends RecyclerView.LayoutManager> layoutManagerClass = getLayoutManager(recyclerView).getClass();

        if (layoutManagerClass == LinearLayoutManager.class || LinearLayoutManager.class.isAssignableFrom(layoutManagerClass)) {
            return ((LinearLayoutManager) getLayoutManager(recyclerView)).findLastVisibleItemPosition();
        } else if (layoutManagerClass == StaggeredGridLayoutManager.class || StaggeredGridLayoutManager.class.isAssignableFrom(layoutManagerClass)) {
            // A staggered grid reports one last position per span, and the largest one is used:
            // spans reporting [7, 9] give 9.
            int[] lastVisibleItemsPos = ((StaggeredGridLayoutManager) getLayoutManager(recyclerView)).findLastVisibleItemPositions(null);
            List<Integer> intList = new ArrayList<Integer>();
            for (int val : lastVisibleItemsPos)
                intList.add(val);
            return Collections.max(intList);
        } else {
            // Any other layout manager type throws instead of guessing a position.
            throw new RuntimeException("Unknown LayoutManager class: " + layoutManagerClass.toString());
        }
    }

    @SuppressWarnings("ConstantConditions")
    private RecyclerView.LayoutManager getLayoutManager(RecyclerView recyclerView) {
        return recyclerView.getLayoutManager();
    }

    @Override
    public void onMessageOk(Response response) {
        super.onMessageOk(response);

        switch (response.getResponseType()) {
            case ORDER_UPDATE:
                Order order = (Order) response.getResult();
                // Only a top-level order with no action left available triggers a full reload;
                // child orders and orders that can still be acted on are ignored.
                if (!order.hasParent() && order.isActionAvailable() == false)
                    invalidateRequestData();
                break;
            case TRANSACTIONS_TAB_UPDATE_INTERNAL:
                TransactionsTab result = (TransactionsTab) response.getResult();
                // The checked button is mapped to a tab type; an unmapped button gives null,
                // equals returns false, and the update is dropped.
                if (result.getType().equals(getTransactionsTabTypeByCheckedButton(vh.filterTransactionGroup.getCheckedRadioButtonId()))) {
                    selectedTransactionsTab = result;
                    updateTransactionList();
                }
                break;
        }
    }

    @Override
    protected void onRequestDataAsync() {
        DataManager.getInstance().getmTransactionData().request(TransactionsTab.Type.REBATES);
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
        // Leaving the quote subscription also clears stored transaction data, so the next request
        // starts empty.
        DataManager.getInstance().getmTransactionData().clearData();
    }

    private void updateTransactionList() {
        mTransactionsAdapter.update(selectedTransactionsTab.getTransactions());
        setLoadingRebates(false);
    }

    @Override
    public boolean onMessageError(Response response) {
        // Only these two error codes end the loading state here; the base handler still runs for
        // every error and supplies the return value.
        TraderException errorType = TraderException.getById(response.getExceptionCode());
        if (errorType == TraderException.NO_CONNECTION || errorType == TraderException.INTERNAL_SERVER_ERROR) {
            setLoadingRebates(false);
        }
        return super.onMessageError(response);
    }

    private String getNoOrdersMessage(int id) {
        // Returns the same string whatever button id is passed.
        return getActivity().getResources().getString(R.string.noDataMobile);
    }

    private TransactionsTab.Type getTransactionsTabTypeByCheckedButton(final int id) {
        //noinspection SwitchStatementWithoutDefaultBranch
        switch(id) {
            case R.id.rebatesButton:
                return TransactionsTab.Type.REBATES;
        }
        return null;
    }

    private void setLoadingRebates(boolean loading) {
        this.loadingTransactions = loading;
        mTransactionsAdapter.setLoading(loading);
        boolean isEmpty = mTransactionsAdapter.isEmpty();

        vh.emptyMessageView.setText(getNoOrdersMessage(vh.filterTransactionGroup.getCheckedRadioButtonId()));
        // The empty message is shown only when loading has finished and the adapter holds no rows;
        // during loading it stays hidden even if the list is empty.
        vh.emptyMessageView.setVisibility(!loading && isEmpty ? View.VISIBLE : View.GONE);
    }

    private String getFlurryLogStrByCheckedButton(final int id) {
        //noinspection SwitchStatementWithoutDefaultBranch
        switch(id) {
            case R.id.rebatesButton:
                // The returned text is logged as an analytics event name whenever the checked
                // button changes.
                return "Transactions tab REBATES showed";
        }
        return "Transactions tab UNKNOWN button pressed";
    }

    @Override
    protected boolean showAccountID() {
        return true;
    }

    public class ScreenViewHolder {
        private RecyclerView transactionsList;
        private RadioGroup filterTransactionGroup;
        private TextView emptyMessageView;

        public ScreenViewHolder(View rootView) {
            transactionsList = rootView.findViewById(R.id.dataListTransactions);
            filterTransactionGroup = rootView.findViewById(R.id.filterTransactionGroup);
            emptyMessageView = rootView.findViewById(R.id.emptyTransactionsLabel);
        }
    }
}
