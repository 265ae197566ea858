/*
 * Shows the signals of one strategy session, found through the STRATEGY_ID intent extra, together
 * with its realized and unrealized P&L and a menu action that stops the strategy.
 * onActivityCreated resolves the session, builds the adapter over the session's signal book and
 * attaches a scroll listener that requests the next page as the end of the list nears. Server
 * responses arrive in onMessageOk: new pages and signal pushes re-sort the list newest first, and
 * quote updates recalculate the matching signals. The loading flag is shared by the scroll
 * listener, updateAdapter, onMessageError and setLoading; it blocks duplicate page requests and
 * decides when the empty label appears. Strategy content is subscribed in onRequestDataAsync and
 * unsubscribed in onDetach.
 */
package com.daltatro.etnamobile.android.fragment.strategy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.adapters.SignalViewHolderAdapter;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.StrategyPLUpdateEntity;
import com.daltatro.etnamobile.android.entities.StrategySession;
import com.daltatro.etnamobile.android.entities.StrategySignal;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.TraderException;
import com.daltatro.etnamobile.android.entities.operations.GetSignalsOperation;
import com.daltatro.etnamobile.android.entities.operations.StopStrategyOperation;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.fragment.BaseDataFragment;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetSignalsMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.StopStrategyMessage;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.daltatro.etnamobile.android.utils.Logger;
import com.flurry.android.FlurryAgent;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class SignalsFragment extends BaseDataFragment {
    /**
     * Page numbers sent to the server start at 1.
     */
    private static final int FIRST_PAGE_NUM = 1;
    /**
     * How many rows before the end of the list the next page is requested.
     */
    private static final int DOWNLOAD_IN_ADVANCE = 3;

    private ScreenViewHolder vh;
    private SignalViewHolderAdapter signalAdapter;
    private boolean loading;
    private StrategySession strategySession;
    private boolean scrollingNow;

    /**
     * Sorts newest first by parsed date; a signal that is null or has no date sorts after all
     * dated ones, and two undated signals compare equal.
     */
    private Comparator<StrategySignal> signalDateComparator = new Comparator<StrategySignal>() {
        @Override
        public int compare(StrategySignal o1, StrategySignal o2) {
            boolean nullP1 = o1 == null || o1.getDateParsed() == null;
            boolean nullP2 = o2 == null || o2.getDateParsed() == null;
            if (nullP1 && nullP2)
                return 0;
            if (nullP1)
                return 1;
            if (nullP2)
                return -1;
            return -o1.getDateParsed().compareTo(o2.getDateParsed());
        }
    };

    /**
     * Registers the response types this fragment receives in onMessageOk and onMessageError.
     */
    public SignalsFragment() {
        super(Arrays.asList(ResponseType.QUOTE_UPDATE, ResponseType.GET_SIGNALS_PAGE,
                ResponseType.SIGNAL_UPDATE, ResponseType.STRATEGY_PL, ResponseType.STOP_STRATEGY));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.signals_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        vh = new ScreenViewHolder(getView());

        Intent intent = getActivity().getIntent();
        // Stays 0 when the extra is absent; if the extra is present but not a long, getLongExtra
        // yields -1. Either value is only used in the error report below.
        long strategyId = 0;
        if(intent.hasExtra("STRATEGY_ID")) {
            strategyId = intent.getLongExtra("STRATEGY_ID", -1);
            strategySession = DataManager.getInstance().getStrategyById(strategyId);
        }
        // Without a session nothing on this screen can work, so the failure is reported and the
        // host activity is closed before any adapter exists.
        if(strategySession == null) {
            FlurryAgent.onError("SignalsFragment","onActivityCreated","Couldn't find strategySession id="+strategyId);
            getActivity().finish();
            return;
        }
        getActivity().setTitle(strategySession.getSignalName());
        FlurryAgent.logEvent("Signals screen was opened");

        if(getActivity() instanceof BaseToolbarActivity) {
            final Toolbar toolbarView = ((BaseToolbarActivity) getActivity()).getToolbar();
            initMenu(toolbarView);
        }

        signalAdapter = new SignalViewHolderAdapter(getActivity(), strategySession.getSignalsBook().getSignals());
        // Must run after vh and signalAdapter are assigned, because setLoading dereferences both;
        // an empty cached book starts in the loading state, so the empty label stays hidden until
        // the first page arrives.
        setLoading(signalAdapter.isEmpty());
        initRecyclerView(vh.signalsList, signalAdapter).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollingNow = (newState != RecyclerView.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast assumes the list uses a LinearLayoutManager.
                int lastVisibleElement = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Index of the last adapter item, not the count.
                int totalElements = signalAdapter.getItemCount()-1;

                // With 21 items, totalElements is 20, so a page is requested once the last visible
                // index reaches 16 (16 + 3 >= 19), provided the server reports more signals, no
                // request is in flight and the list already has data.
                if((lastVisibleElement+DOWNLOAD_IN_ADVANCE >= totalElements-1) && strategySession.getSignalsBook().isMoreSignalsAvailable() &&!loading && !signalAdapter.isEmpty()) {

                    setLoading(true);
                    try {
                        // Derives the number of pages already loaded from the item count, e.g. 40
                        // items with a page size of 20 give 2, so page 3 is requested next.
                        int pagesDownloaded = (int) Math.floor((totalElements + 1) / DataManager.getInstance().getApplicationConfigurator().getDefaultOrdersPageSize());
                        GetSignalsOperation rqData = new GetSignalsOperation(DataManager.getInstance().getmSessionData().getTicket(), DataManager.getInstance().getmSessionData().getWebApiToken(),
                                DataManager.getInstance().getmSessionData().getUserId().intValue(), strategySession.getSession().getId(), pagesDownloaded+1);
                        DataManager.getInstance().sendMessage(new GetSignalsMessage(rqData));
                    } catch (NullPointerException ex) {
                        Logger.printToLog(ex);
                        setLoading(false);
                    }
                }
            }
        });

        requestData();
    }

    /**
     * Adds the stop-strategy action to the host toolbar; other menu items are left to other
     * handlers by returning false.
     */
    @Override
    public void initMenu(Toolbar toolbar) {
        toolbar.inflateMenu(R.menu.stop_strategy_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.stopStrategyButton:
                        processStopButtonPressed();
                        return true;
                    default:
                        break;
                }

                return false;
            }
        });
        
    }

    /**
     * Asks for confirmation, and the dialog listener sends the stop request with the flag set to
     * true. The outcome comes back as a STOP_STRATEGY response in onMessageOk or onMessageError.
     */
    private void processStopButtonPressed() {

        alertDialog = AlertBuilder.createAlertWithButtons(getContext(),strategySession.getSignalName(),
                getString(R.string.stopStrategyMessageMobile), R.string.okMobile, R.string.cancelMobile,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        try {
                            StopStrategyOperation stopOperation = new StopStrategyOperation(DataManager.getInstance().getmSessionData().getTicket(), DataManager.getInstance().getmSessionData().getWebApiToken(),
                                    DataManager.getInstance().getmSessionData().getUserId().intValue(),strategySession.getSession().getId(),true);
                            DataManager.getInstance().sendMessage(new StopStrategyMessage(stopOperation));
                        } catch (NullPointerException ex) {
                            Logger.printToLog(ex);
                        }
                    }

                });
        alertDialog.show();

    }

    /**
     * Sorts the adapter's list in place, newest first, redraws every row and ends the loading
     * state so paging can continue.
     */
    private void updateAdapter() {
        Collections.sort(signalAdapter.getDataList(), signalDateComparator);
        signalAdapter.notifyDataSetChanged();
        setLoading(false);
    }

    @Override
    public void onMessageOk(Response response) {
        super.onMessageOk(response);

        switch (response.getResponseType()) {
            // Each signal on the quote's security recalculates from the quote, and only rows whose
            // calculate call returns true are redrawn.
            case QUOTE_UPDATE:
                Quote q = (Quote)response.getResult();
                if(signalAdapter != null && signalAdapter.getDataList() != null && q.getSecurity() != null ) {
                    for (int i = 0; i < signalAdapter.getDataList().size(); i++) {
                        if(signalAdapter.getDataList().get(i).getSecurity().equals(q.getSecurity())) {
                            if(signalAdapter.getDataList().get(i).calculate(q))
                                signalAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;
            case GET_SIGNALS_PAGE:
            // Both a new page and a pushed signal can bring signals on new securities, so the
            // quote subscription is renewed after re-sorting.
            case SIGNAL_UPDATE:
                updateAdapter();
                DataManager.getInstance().subscribeQuotesForSignals(strategySession);
                break;
            case STRATEGY_PL:
                // The P&L views do not exist before onActivityCreated has built the holder.
                if (vh == null)
                    break;
                StrategyPLUpdateEntity plUpdateEntity = (StrategyPLUpdateEntity) response.getResult();
                Double realized = plUpdateEntity.getRealizedProfitLoss();
                Double unreallized = plUpdateEntity.getUnrealizedProfitLoss();

                vh.realizedPL.setText(FieldFormatUtil.getDollarsFormatted(getActivity(), 1, realized, 2, true));
                // The color comes from the host activity, which is assumed to be a
                // BaseToolbarActivity.
                vh.realizedPL.setTextColor(((BaseToolbarActivity) getActivity()).getFieldColorByValue(realized));
                vh.unrealizedPl.setText(FieldFormatUtil.getDollarsFormatted(getActivity(), 1, unreallized, 2, true));
                vh.unrealizedPl.setTextColor(((BaseToolbarActivity) getActivity()).getFieldColorByValue(unreallized));
                break;
            // On a successful stop, the alert's OK button closes the screen, because the session
            // is no longer running.
            case STOP_STRATEGY:
                alertDialog = AlertBuilder.createSimpleAlert(getContext(), strategySession.getSignalName(), getString(R.string.scannerStrategyWasStoppedMobile),
                        getString(R.string.okMobile), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                alertDialog.dismiss();
                                getActivity().finish();
                            }
                        }
                );
                alertDialog.show();
                break;
        }
    }

    @Override
    protected void onRequestDataAsync() {
        // Always asks for the first page; later pages come from the scroll listener.
        if (strategySession != null && strategySession.getSession() != null) {
            try {
                GetSignalsOperation rqData = new GetSignalsOperation(DataManager.getInstance().getmSessionData().getTicket(), DataManager.getInstance().getmSessionData().getWebApiToken(),
                        DataManager.getInstance().getmSessionData().getUserId().intValue(), strategySession.getSession().getId(), FIRST_PAGE_NUM);
                DataManager.getInstance().sendMessage(new GetSignalsMessage(rqData));
            } catch (NullPointerException ex) {
                Logger.printToLog(ex);
            }
        }

        // Paired with the unsubscribe in onDetach.
        DataManager.getInstance().subscribeStrategyContent(strategySession);
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
        DataManager.getInstance().subscribeQuotesForSignals(strategySession);
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
        DataManager.getInstance().unsubscribeQuotesForSignals();
    }

    @Override
    public boolean onMessageError(Response response) {
        TraderException ex = TraderException.getById(response.getExceptionCode());
        // Only connection and server failures end the loading state; for any other error the flag
        // keeps its current value.
        if (ex == TraderException.NO_CONNECTION || ex == TraderException.INTERNAL_SERVER_ERROR) {
            setLoading(false);
        }

        // A failed stop only informs the user, and the screen stays open.
        if (ResponseType.STOP_STRATEGY.equals(response.getResponseType())) {
            alertDialog = AlertBuilder.createSimpleAlert(getContext(), strategySession.getSignalName(), getString(R.string.scannerStrategyWasNotStoppedMobile));
            alertDialog.show();
        }

        return super.onMessageError(response);
    }

    @Override
    public void onDetach() {
        // Releases the strategy content subscription taken in onRequestDataAsync.
        DataManager.getInstance().unsubscribeStrategyContent(strategySession);
        super.onDetach();
    }


    /**
     * Looks up the screen's views once; both P&L labels show the null placeholder until the first
     * STRATEGY_PL response fills them.
     */
    public class ScreenViewHolder {
        private View emptyMessageView;
        private RecyclerView signalsList;
        private TextView realizedPL;
        private TextView unrealizedPl;

        public ScreenViewHolder(View root) {
            emptyMessageView = root.findViewById(R.id.emptySignalsLabel);
            signalsList = root.findViewById(R.id.dataList);
            realizedPL = root.findViewById(R.id.realizedPL);
            unrealizedPl = root.findViewById(R.id.unrealizedPl);
            realizedPL.setText(FieldFormatUtil.getNullPrettyValue(SignalsFragment.this.getContext()));
            unrealizedPl.setText(FieldFormatUtil.getNullPrettyValue(SignalsFragment.this.getContext()));
        }
    }

    /**
     * Requires vh and signalAdapter to be set. The empty label shows only when no request is
     * pending and the adapter has no rows, so a slow first page shows the loading state rather
     * than "no signals".
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        signalAdapter.setLoading(loading);

        vh.emptyMessageView.setVisibility(signalAdapter.isEmpty() && ! loading ? View.VISIBLE : View.GONE);
    }
}
