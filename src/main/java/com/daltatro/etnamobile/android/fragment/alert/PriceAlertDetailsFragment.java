/*
 * Shows one price alert, taken from the intent, as a list of detail fields, with toolbar actions
 * to delete, modify, stop or start it. onActivityCreated sets up the list adapter and the menu.
 * onMessageOk keeps the alert, its quote and the menu up to date, and closes the screen when this
 * alert is deleted. The menu actions only send requests or open the edit screen; the local alert
 * changes when the matching response arrives.
 */
package com.daltatro.etnamobile.android.fragment.alert;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.adapters.BaseViewHolderAdapter;
import com.daltatro.etnamobile.android.adapters.FieldViewHolderAdapter;
import com.daltatro.etnamobile.android.entities.Field;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.alert.PriceAlert;
import com.daltatro.etnamobile.android.entities.alert.PriceAlertTab;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.fragment.BaseDataFragment;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Arrays;

public class PriceAlertDetailsFragment extends BaseDataFragment {

    /**
     * Replaced by each matching reload; it is null only when the intent lacks the extra, and then
     * the activity is finished.
     */
    private PriceAlert priceAlert;

    /**
     * Created only when an alert is present; it starts empty and is filled from
     * priceAlert.getDetailsFields.
     */
    private BaseViewHolderAdapter<FieldViewHolderAdapter.FieldViewHolder, Field> mDetailsAdapter;

    public PriceAlertDetailsFragment() {
        // The six response types that onMessageOk's switch handles, except that the create and
        // modify replies have no case of their own.
        super(Arrays.asList(
                ResponseType.QUOTE_UPDATE,

                ResponseType.PRICE_ALERTS_TAB_UPDATE_INTERNAL,
                ResponseType.GET_PRICE_ALERT_BY_ID_INTERNAL,

                ResponseType.CREATE_PRICE_ALERT,
                ResponseType.MODIFY_PRICE_ALERT,

                ResponseType.DELETE_PRICE_ALERT
        ));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_position_details_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getActivity().setTitle(R.string.alertMobile);

        FlurryAgent.logEvent("Price Alert details screen was opened");

        Intent i = getActivity().getIntent();
        if (i.hasExtra("PRICE_ALERT_DATA")) {
            this.priceAlert = (PriceAlert) i.getSerializableExtra("PRICE_ALERT_DATA");
        }

        // Without an alert the adapter and menu are never set up.
        if (priceAlert == null) {
            getActivity().finish();
        } else {
            mDetailsAdapter = new FieldViewHolderAdapter(getActivity(), new ArrayList<Field>(), R.layout.order_position_detailed_field_row, true);
            initRecyclerView(R.id.dataList, mDetailsAdapter);

            updateMenu();
        }
    }

    /**
     * The menu is rebuilt only when the host is a BaseToolbarActivity; this is called again after
     * each reload so the actions match the alert's new status.
     */
    private void updateMenu() {
        if (getActivity() instanceof BaseToolbarActivity) {
            initMenu(((BaseToolbarActivity) getActivity()).getToolbar());
        }
    }

    @Override
    public void initMenu(Toolbar toolbar) {
        // inflateMenu appends items, so clearing first keeps repeated calls from duplicating
        // actions.
        toolbar.getMenu().clear();

        if (priceAlert != null) {
            toolbar.setOnMenuItemClickListener(new AlertsMenuClickListener());

            // Actions appear only when isActionAvailable is true; New alerts get stop, Stopped
            // alerts get start, and any other type gets only delete and modify.
            if (priceAlert.isActionAvailable()) {
                toolbar.inflateMenu(R.menu.delete_alert_menu);
                toolbar.inflateMenu(R.menu.modify_alert_menu);

                switch (priceAlert.getType()) {
                    case New:
                        toolbar.inflateMenu(R.menu.stop_alert_menu);
                        break;
                    case Stopped:
                        toolbar.inflateMenu(R.menu.start_alert_menu);
                        break;
                }
            }
        }
        super.initMenu(toolbar);
    }

    @Override
    public void onMessageOk(Response message) {
        super.onMessageOk(message);

        switch (message.getResponseType()) {
            case QUOTE_UPDATE:
                Quote newQuote = (Quote) message.getResult();
                // The detail fields depend on the trigger's quote, so they are rebuilt whenever
                // this security's quote changes.
                if (priceAlert != null && newQuote.getSecurity().equals(priceAlert.getTrigger().getSecurity())) {
                    priceAlert.getTrigger().setQuote(newQuote);
                    updateAdapter(mDetailsAdapter, priceAlert.getDetailsFields(getActivity()));
                }
                break;

            case GET_PRICE_ALERT_BY_ID_INTERNAL:
                PriceAlert newAlert = (PriceAlert) message.getResult();
                if (this.priceAlert != null && this.priceAlert.getId().equals(newAlert.getId())) {
                    this.priceAlert = newAlert;
                    // With no quote yet, the fields are not built now; they appear once the
                    // requested quote arrives as a QUOTE_UPDATE.
                    if (newAlert.getTrigger().getQuote() == null) {
                        DataManager.getInstance().getmQuoteData().requestQuoteFor(this.priceAlert.getTrigger().getSecurity());
                    } else {
                        updateAdapter(mDetailsAdapter, this.priceAlert.getDetailsFields(getContext()));
                    }
                    updateMenu();
                }
                break;

            case PRICE_ALERTS_TAB_UPDATE_INTERNAL:
                PriceAlertTab tab = (PriceAlertTab) message.getResult();
                // A tab whose statuses include this alert's type either triggers a reload when it
                // has alerts, or empties the list and rebuilds the menu when it has none.
                if (priceAlert != null && tab.getType().getStatuses().contains(priceAlert.getType())) {
                    if (tab.getPriceAlerts().isEmpty() == false) {
                        requestData();
                    } else {
                        updateAdapter(mDetailsAdapter, new ArrayList<Field>());
                        updateMenu();
                    }
                }
                break;
            case DELETE_PRICE_ALERT:
                // The delete reply carries the deleted alert's id; only this alert's deletion
                // closes the screen.
                Long message_id = (Long) message.getResult();
                if (priceAlert != null && priceAlert.getId().equals(message_id)) {
                    // The reply may arrive after detaching, when there is no activity to finish.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onRequestDataAsync() {
        // The reload reply is matched by id in the GET_PRICE_ALERT_BY_ID_INTERNAL case.
        if (priceAlert != null) {
            DataManager.getInstance().getmPriceAlertData().requestPriceAlertByID(priceAlert.getId());
        }
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
        if (priceAlert != null) {
            // Subscribes to the trigger's security, the same one that onUnsubscribeFromQuotesAsync
            // releases.
            DataManager.getInstance().getmQuoteData().subscribeToQuotes(priceAlert.getTrigger().getSecurity());
        }
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
        if (priceAlert != null) {
            DataManager.getInstance().getmQuoteData().unsubscribeFromQuotes(priceAlert.getTrigger().getSecurity());
        }
    }

    private class AlertsMenuClickListener implements Toolbar.OnMenuItemClickListener {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.deleteAlertBtn:
                    // Deletion sends a new PriceAlert built from the current one; the screen
                    // closes only when the matching DELETE_PRICE_ALERT reply arrives.
                    PriceAlert deleteAlert = new PriceAlert(priceAlert);
                    DataManager.getInstance().sendDeletePriceAlert(deleteAlert);
                    return true;

                case R.id.modifyAlertBtn: {
                    launchModifyAlertScreen();
                }
                return true;

                case R.id.startAlertBtn: {
                    // Starting resends the alert with status New through the same create-or-modify
                    // request the edit form uses; stop below does the same with Stopped.
                    PriceAlert newAlert = new PriceAlert(priceAlert, PriceAlert.Status.New);
                    DataManager.getInstance().sendCreateOrModifyPriceAlert(newAlert, newAlert.getTrigger());
                }
                return true;

                case R.id.stopAlertBtn: {
                    PriceAlert newAlert = new PriceAlert(priceAlert, PriceAlert.Status.Stopped);
                    DataManager.getInstance().sendCreateOrModifyPriceAlert(newAlert, newAlert.getTrigger());
                }
                return true;

            }
            return false;
        }
    }

    /**
     * Uses the extra keys that CreatePriceAlertFragment reads, selectedSecurity and
     * PRICE_ALERT_DATA, so that screen opens in modify mode; fragmentClassData carries that
     * fragment's class to QuoteDetailsActivity.
     */
    private void launchModifyAlertScreen() {
        Intent intent = new Intent(getActivity(), QuoteDetailsActivity.class);
        intent.putExtra("selectedSecurity", priceAlert.getTrigger().getSecurity());
        intent.putExtra("PRICE_ALERT_DATA", priceAlert);
        intent.putExtra("fragmentClassData", CreatePriceAlertFragment.class);
        startActivity(intent);
    }
}
