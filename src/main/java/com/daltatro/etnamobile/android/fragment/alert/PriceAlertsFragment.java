/*
 * Shows the user's price alerts in a list filtered by a radio group of tabs (active, other,
 * triggered, all), and opens alert details or a search screen for adding one. Switching tabs
 * clears the list, shows loading and asks the price alert data source for that tab type. The
 * result comes back as a PRICE_ALERTS_TAB_UPDATE_INTERNAL response, which is applied only if it
 * still matches the checked tab, and quote subscriptions are then renewed. QUOTE_UPDATE responses
 * patch matching alerts in place. The adapter, view holder and current tab are shared state set up
 * in onActivityCreated, and the methods that read them assume it has already run.
 */
package com.daltatro.etnamobile.android.fragment.alert;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.AlertSearchFragment;
import com.daltatro.etnamobile.android.activity.DetailsActivity;
import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.adapters.PriceAlertLayoutAdapter;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.alert.PriceAlert;
import com.daltatro.etnamobile.android.entities.alert.PriceAlertTab;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.TraderException;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.fragment.BaseAccountDataFragment;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Arrays;

public class PriceAlertsFragment extends BaseAccountDataFragment implements DataProcessor<PriceAlert> {

    private PriceAlertLayoutAdapter adapter;
    private ScreenViewHolder vh;
    private PriceAlertTab alertTab;

    public PriceAlertsFragment() {
        // The response types handed to the base class; onMessageOk handles only two of them itself
        // after calling the superclass.
        super(Arrays.asList(
                ResponseType.QUOTE_UPDATE,
                ResponseType.ALERT_UPDATE,
                ResponseType.GET_PRICE_ALERTS,
                ResponseType.PRICE_ALERTS_TAB_UPDATE_INTERNAL,
                ResponseType.GET_PRICE_ALERT_BY_ID_INTERNAL,
                ResponseType.GET_SECURITY_BY_ID
        ));
    }

    /**
     * Arguments are set only when a bundle is given, so a null bundle leaves the fragment without
     * arguments.
     */
    public static PriceAlertsFragment newInstance(Bundle bundle) {
        final PriceAlertsFragment fragment = new PriceAlertsFragment();
        if (null != bundle) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.price_alerts_layout, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the layout inflated in onCreateView; the holder must exist before
        // requestData or setLoading read the radio group.
        vh = new ScreenViewHolder(getView());
        adapter = new PriceAlertLayoutAdapter(getContext(), new ArrayList<>(), this);
        adapter.sortWith(new PriceAlert.Comparator());
        initRecyclerView(vh.alertsList, adapter);
        // The active tab is checked before the listener is attached, so this initial selection
        // logs no event and starts no request through the listener.
        vh.filterAlertGroup.check(R.id.activeAlertsButton);
        vh.filterAlertGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup radioGroup, final int id) {
                FlurryAgent.logEvent(getFlurryLogStrByCheckedButton(id));
                // Clearing first keeps the previous tab's alerts from showing under the new filter
                // while the request is pending.
                adapter.clearAndNotify();
                setLoading(true);
                requestData();
            }
        });
    }

    @Override
    public void initMenu(Toolbar toolbar) {
        // The add button and its click listener are installed only when price alerts are enabled
        // in the main tabs config.
        if (DataManager.getInstance().getApplicationConfigurator().getMainTabsConfig().isEnablePriceAlerts()) {
            toolbar.inflateMenu(R.menu.add_menu);
            toolbar.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.addBtn) {
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("fragmentClassData", AlertSearchFragment.class);
                    startActivity(intent);
                    return true;
                }
                return false;
            });
        }
    }

    @Override
    public void onMessageOk(final Response response) {
        super.onMessageOk(response);
        switch (response.getResponseType()) {
            case QUOTE_UPDATE:
                final Quote quote = (Quote) response.getResult();
                // Every alert whose trigger security equals the quote's security gets the new
                // quote and a row redraw, so three alerts on one security are all updated by a
                // single quote.
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    final PriceAlert priceAlertD = adapter.getDataItem(i);
                    if (quote.getSecurity().equals(priceAlertD.getTrigger().getSecurity())) {
                        priceAlertD.getTrigger().setQuote(quote);
                        adapter.notifyDataItemChanged(i);
                    }
                }
                break;
            case PRICE_ALERTS_TAB_UPDATE_INTERNAL:
                final PriceAlertTab priceAlertTab = (PriceAlertTab) response.getResult();
                // A tab that no longer matches the checked button is dropped. For example,
                // switching from ACTIVE to TRIGGERED and then receiving the ACTIVE tab leaves the
                // list empty and loading until the TRIGGERED tab arrives.
                if (priceAlertTab.getType().equals(getPriceAlertTabTypeByCheckedButton(vh.filterAlertGroup.getCheckedRadioButtonId()))) {
                    alertTab = priceAlertTab;
                    updateAlertsList();
                }
                break;
        }
    }

    @Override
    public boolean onMessageError(final Response response) {
        TraderException.getById(response.getExceptionCode());
        // An error for the alert list request only ends loading and returns true to mark it
        // handled; all other errors go to the superclass.
        if (ResponseType.GET_PRICE_ALERTS == response.getResponseType()) {
            setLoading(false);
            return true;
        } else {
            return super.onMessageError(response);
        }
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The requested tab type follows the checked radio button, so this needs vh to be set.
        DataManager.getInstance().getmPriceAlertData().request(
                getPriceAlertTabTypeByCheckedButton(vh.filterAlertGroup.getCheckedRadioButtonId()));
    }

    @Override
    protected void onRequestDataAsync() {
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
        // Quote subscriptions are renewed only for the ALL and ACTIVE tabs. A null tab or an OTHER
        // or TRIGGERED tab leaves subscriptions untouched here.
        if (alertTab != null && (alertTab.getType().equals(PriceAlertTab.Type.ALL) || alertTab.getType().equals(PriceAlertTab.Type.ACTIVE))) {
            DataManager.getInstance().getmPriceAlertData().reSubscribeToQuotes(alertTab.getPriceAlerts());
        }
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
        DataManager.getInstance().getmPriceAlertData().unsubscribeFromQuotes();
    }

    @Override
    public void processData(Op op, final PriceAlert priceAlert) {
        switch (op) {
            // Opens quote details with the alert, its trigger security and the alert details
            // fragment class; any other op is ignored.
            case ALERT_DETAILS:
                startActivity(new Intent(getActivity(), QuoteDetailsActivity.class)
                        .putExtra("PRICE_ALERT_DATA", priceAlert)
                        .putExtra("selectedSecurity", priceAlert.getTrigger().getSecurity())
                        .putExtra("fragmentClassData", PriceAlertDetailsFragment.class));
                break;
        }
    }

    /**
     * A null tab clears the list. Either way quotes are resubscribed and loading ends, which also
     * refreshes the empty-list label.
     */
    private void updateAlertsList() {
        if (alertTab != null) {
            adapter.update(alertTab.getPriceAlerts());
        } else {
            adapter.clearAndNotify();
        }
        subscribeToQuotes();
        setLoading(false);
    }

    private PriceAlertTab.Type getPriceAlertTabTypeByCheckedButton(final int id) {
        switch (id) {
            case R.id.activeAlertsButton:
                return PriceAlertTab.Type.ACTIVE;
            case R.id.otherAlertsButton:
                return PriceAlertTab.Type.OTHER;
            case R.id.triggeredAlertsButton:
                return PriceAlertTab.Type.TRIGGERED;
            case R.id.allAlertsButton:
                return PriceAlertTab.Type.ALL;
            default:
                // Any id outside the four buttons throws, including -1, which RadioGroup returns
                // when nothing is checked.
                throw new RuntimeException("Unknown PriceAlert Tab requested!");
        }
    }

    private String getNoAlertsMessage(final int id) {
        int resId;
        switch (id) {
            case R.id.activeAlertsButton:
                resId = R.string.noActiveAlertsMobile;
                break;
            case R.id.otherAlertsButton:
                resId = R.string.noOtherAlertsMobile;
                break;
            case R.id.triggeredAlertsButton:
                resId = R.string.noTriggeredAlertsMobile;
                break;
            // The all-alerts button and any unknown id both fall to the generic message.
            default:
                resId = R.string.noAlertsMobile;
                break;
        }
        return getActivity().getResources().getString(resId);
    }

    /**
     * The adapter's loading flag is set even when the fragment is detached, while the label is
     * touched only when the fragment is added. The label shows only for an empty list that is not
     * loading: a tab switch sets loading true and hides it, and an empty tab arriving then sets
     * false and shows that tab's message.
     */
    public void setLoading(final boolean loading) {
        adapter.setLoading(loading);
        if (isAdded()) {
            boolean isEmpty = adapter.isEmpty() && !loading;
            if (isEmpty) {
                vh.emptyAlertsLabel.setText(getNoAlertsMessage(vh.filterAlertGroup.getCheckedRadioButtonId()));
            }
            vh.emptyAlertsLabel.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Looks up the list, filter group and empty label once from the inflated layout.
     */
    private class ScreenViewHolder {

        private RecyclerView alertsList;
        private RadioGroup filterAlertGroup;
        private TextView emptyAlertsLabel;

        public ScreenViewHolder(final View view) {
            alertsList = view.findViewById(R.id.dataList);
            filterAlertGroup = view.findViewById(R.id.filterAlertGroup);
            emptyAlertsLabel = view.findViewById(R.id.emptyAlertsLabel);

        }

    }

    /**
     * Builds the analytics event name for a tab switch. Unlike the tab type lookup, an unknown id
     * yields a fallback string instead of throwing.
     */
    private String getFlurryLogStrByCheckedButton(int id) {
        switch (id) {
            case R.id.activeAlertsButton:
                return "Price Alerts tab ACTIVE showed";
            case R.id.otherAlertsButton:
                return "Price Alerts tab OTHER showed";
            case R.id.triggeredAlertsButton:
                return "Price Alerts tab TRIGGERED showed";
            case R.id.allAlertsButton:
                return "Price Alerts tab ALL showed";
            default:
                return "Price Alerts tab UNKNOWN button pressed";
        }
    }
}
