/*
 * Lists the active strategy sessions, newest created first, and opens the signals screen for the
 * one the user taps. The adapter starts from DataManager's current active list with a progress bar
 * visible. Each GET_STRATEGIES or STRATEGY_UPDATE response reloads the list through updateAdapter,
 * which also hides the progress bar. A failed GET_STRATEGIES clears the list so the empty label
 * can appear. Quote subscriptions are not used here, so both quote hooks are empty.
 */
package com.daltatro.etnamobile.android.fragment.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.DetailsActivity;
import com.daltatro.etnamobile.android.adapters.BaseViewHolderAdapter;
import com.daltatro.etnamobile.android.adapters.StrategyViewHolderAdapter;
import com.daltatro.etnamobile.android.entities.StrategySession;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.TraderException;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.fragment.BaseDataFragment;
import com.daltatro.etnamobile.android.interfaces.FragmentOpener;
import com.daltatro.etnamobile.android.managers.DataManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class StrategiesFragment extends BaseDataFragment implements FragmentOpener<StrategySession> {
    private BaseViewHolderAdapter<StrategyViewHolderAdapter.StrategyViewHolder, StrategySession> strategyAdapter;
    private ScreenViewHolder vh;

    /**
     * Newest creation date first; sessions that are null or have no date sort last, and two of
     * them compare equal.
     */
    private Comparator<StrategySession> strategyDateComparator = new Comparator<StrategySession>() {
        @Override
        public int compare(StrategySession o1, StrategySession o2) {
            boolean nullP1 = o1 == null || o1.getCreateDate() == null;
            boolean nullP2 = o2 == null || o2.getCreateDate() == null;
            if (nullP1 && nullP2)
                return 0;
            if (nullP1)
                return 1;
            if (nullP2)
                return -1;
            return -o1.getCreateDate().compareTo(o2.getCreateDate());
        }
    };

    /**
     * A null bundle leaves the fragment without arguments rather than setting null.
     */
    public static StrategiesFragment newInstance(Bundle args) {
        StrategiesFragment sf = new StrategiesFragment();
        if(args != null)
            sf.setArguments(args);
        return sf;
    }

    public StrategiesFragment() {
        // Only these two response types reach onMessageOk and onMessageError.
        super(Arrays.asList(ResponseType.GET_STRATEGIES, ResponseType.STRATEGY_UPDATE));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.strategies_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        vh = new ScreenViewHolder(getView());

        // The progress bar stays visible until the first response passes through updateAdapter.
        strategyAdapter = new StrategyViewHolderAdapter(getActivity(), DataManager.getInstance().getActiveStrategies(), this);
        strategyAdapter.sort(strategyDateComparator);
        initRecyclerView(vh.strategiesList, strategyAdapter);
        showProgress(true);
    }

    @Override
    public void onMessageOk(Response response) {
        super.onMessageOk(response);

        switch (response.getResponseType()) {
            case GET_STRATEGIES:
            case STRATEGY_UPDATE:
                // Re-reads the whole active list from DataManager instead of merging the response.
                updateAdapter(strategyAdapter, DataManager.getInstance().getActiveStrategies());
                break;
        }
    }

    @Override
    protected void onRequestDataAsync() {
        // The return value is not used; onMessageOk reads the list again when a response arrives.
        DataManager.getInstance().getActiveStrategies();
    }

    @Override
    protected void onSubscribeToQuotesAsync() {

    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {

    }

    @Override
    public boolean onMessageError(Response response) {
        TraderException ex = TraderException.getById(response.getExceptionCode());

        switch(response.getResponseType()) {
            case GET_STRATEGIES:
                // Replacing the list with an empty one also ends the progress state, so the empty
                // label shows instead of an endless spinner.
                updateAdapter(strategyAdapter, new ArrayList<StrategySession>());
                break;
        }

        return super.onMessageError(response);
    }


    /**
     * Every adapter refresh, whether it succeeds or follows an error, ends the progress display.
     */
    @Override
    protected <VH_ extends RecyclerView.ViewHolder, T_> void updateAdapter(BaseViewHolderAdapter<VH_,T_> adapter, List<T_> dataList) {
        super.updateAdapter(adapter, dataList);
        showProgress(false);
    }

    @Override
    public void openDataFragment(StrategySession data, Class fragmentClazz) {
        // SignalsFragment reads this ID from the intent's STRATEGY_ID extra to find the session,
        // so the key must match on both sides.
        Long strategyId = data.getSession().getId();

        startActivity(new Intent(getActivity(), DetailsActivity.class)
                .putExtra("fragmentClassData", SignalsFragment.class)
                .putExtra("STRATEGY_ID", strategyId ));
    }

    /**
     * The empty label is hidden first and then shown only when progress is off and the adapter
     * exists and has no rows; the null check covers any call made before the adapter is created.
     */
    private void showProgress(boolean show) {
        vh.emptyMessageView.setVisibility(View.GONE);
        vh.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        if(!show) {
            vh.emptyMessageView.setVisibility(strategyAdapter != null && strategyAdapter.isEmpty() ? View.VISIBLE :View.GONE);
        }
    }

    /**
     * Holds the list, the empty label and the progress bar, looked up once from the fragment's
     * root view.
     */
    public class ScreenViewHolder {
        private View emptyMessageView;
        private RecyclerView strategiesList;
        private ProgressBar progressBar;

        public ScreenViewHolder(View root) {
            emptyMessageView = root.findViewById(R.id.emptyStrategiesLabel);
            strategiesList = root.findViewById(R.id.dataList);
            progressBar = root.findViewById(R.id.progressBar);
        }
    }


}
