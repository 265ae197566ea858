/*
 * Builds the form that either creates a price alert for a security or modifies an existing alert,
 * both taken from the hosting activity's intent. onActivityCreated reads the intent, computes
 * tomorrow as the earliest expiration and fills the form through setupAlert. The button handler
 * getData reads the radio groups, the argument input and the chosen date, then sends a
 * create-or-modify request through DataManager. Replies come back in onMessageOk: a create or
 * modify confirmation shows a toast and closes the activity, while quote updates, alert reloads
 * and alert-tab updates refresh the form. The shared quote field decides the input's precision and
 * supplies the price that prefills the argument.
 */
package com.daltatro.etnamobile.android.fragment.alert;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.alert.PriceAlert;
import com.daltatro.etnamobile.android.entities.alert.PriceAlertTab;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.PriceAlertOperation;
import com.daltatro.etnamobile.android.entities.operations.TriggerOperation;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.fragment.BaseInputFragment;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.DateUtil;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.daltatro.etnamobile.android.utils.Logger;
import com.flurry.android.FlurryAgent;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class CreatePriceAlertFragment extends BaseInputFragment
        implements BaseInputFragment.DatePicker.OnDateSelectedListener {

    /**
     * Assigned at the very start of onActivityCreated; every method that touches the views depends
     * on it being set.
     */
    private ScreenViewHolder vh;

    private Security security;
    /**
     * Latest quote for security; null until the first matching QUOTE_UPDATE, so no argument
     * prefill happens before then.
     */
    private Quote quote;
    /**
     * Non-null means modify mode and null means create mode; setupAlert, the title and getData all
     * branch on this.
     */
    private PriceAlert priceAlert;

    /**
     * Tomorrow at the current time of day; it is the date picker's lower bound and the default
     * expiration in create mode.
     */
    private Date minDate;
    /**
     * Set only through onDateSelected; getData sends nothing while it is null.
     */
    private Date expirationDate;

    public CreatePriceAlertFragment() {
        // The five response types that onMessageOk's switch handles.
        super(Arrays.asList(
                ResponseType.CREATE_PRICE_ALERT,
                ResponseType.MODIFY_PRICE_ALERT,

                ResponseType.QUOTE_UPDATE,

                ResponseType.GET_PRICE_ALERT_BY_ID_INTERNAL,
                ResponseType.PRICE_ALERTS_TAB_UPDATE_INTERNAL
        ));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.create_price_alert_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        vh = this.new ScreenViewHolder(getView());

        Intent i = getActivity().getIntent();
        // Create mode needs only the security extra, and modify mode needs the alert extra; with
        // neither there is nothing to edit, so the activity is closed.
        if (i.hasExtra("selectedSecurity")) {
            this.security = (Security) i.getSerializableExtra("selectedSecurity");
        }
        if (i.hasExtra("PRICE_ALERT_DATA")) {
            this.priceAlert = (PriceAlert) i.getSerializableExtra("PRICE_ALERT_DATA");
        }

        if (priceAlert == null && security == null) {
            getActivity().finish();
        }
        getActivity().setTitle(priceAlert == null ? R.string.newAlertTitleMobile : R.string.modifyAlertMobile);
        FlurryAgent.logEvent(priceAlert == null ? "Create Price Alert screen was opened" : "Modify Price Alert screen was opened");

        super.onActivityCreated(savedInstanceState);

        // Earliest allowed expiration is tomorrow
        Calendar minCalendar = Calendar.getInstance();
        // Calendar is lenient by default, so a day past the month's end rolls over: on 31 January,
        // day 32 becomes 1 February.
        minCalendar.set(Calendar.DAY_OF_MONTH, minCalendar.get(Calendar.DAY_OF_MONTH) + 1);
        this.minDate = minCalendar.getTime();

        // Runs after minDate is set, because create mode uses minDate as the default expiration.
        setupAlert();
    }

    @Override
    protected void initControls(ApplicationConfigurator applicationConfigurator) {
        super.initControls(applicationConfigurator);

        vh.alertFieldGroup.clearCheck();
        // The check calls in setupAlert fire this listener too, so every field choice, including
        // the initial one, overwrites the argument with the matching quote price.
        vh.alertFieldGroup.setOnCheckedChangeListener(new ChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setupAlertFieldGroup(checkedId);
            }
        });

        vh.alertExpirationDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this fragment as the listener so the picked date arrives in
                // onDateSelected, with minDate as the earliest choice.
                showDatePickerDialog(v, CreatePriceAlertFragment.this, minDate);
            }
        });

        vh.createAlertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    /**
     * Fills the form for the current mode. Create mode uses the Last field, the
     * alertOperatorGTEQBtn operator and tomorrow. Modify mode copies the trigger's field,
     * operator, argument and expiration. It is re-run on quote precision changes and alert
     * reloads, which replaces anything the user typed.
     */
    private void setupAlert() {
        if (priceAlert == null) {
            // RadioGroup.check does nothing when the id is already checked, so clearing first
            // makes the listener fire and prefill again.
            vh.alertFieldGroup.clearCheck();
            vh.alertFieldGroup.check(R.id.alertFieldLastBtn);
            vh.alertOperatorGroup.check(R.id.alertOperatorGTEQBtn);

            onDateSelected(minDate);
        } else {
            vh.alertFieldGroup.clearCheck();
            vh.alertFieldGroup.check(priceAlert.getTrigger().getField().getButtonID());
            vh.alertOperatorGroup.check(priceAlert.getTrigger().getOperator().getButtonID());

            double value = priceAlert.getTrigger().getArgument();
            // Set after the field check so the alert's saved argument replaces the quote price the
            // listener just wrote.
            setFieldValue(vh.alertArgumentInput, value, null, Quote.getPrecisionFor(quote));

            // The trigger keeps its expiration as epoch milliseconds.
            onDateSelected(new Date(priceAlert.getTrigger().getExpirationDate()));

            vh.createAlertButton.setText(R.string.modifyMobile);
        }
    }

    /**
     * Maps the checked field button to the quote's bid, ask or last price, formatted with the
     * quote's precision. The null check skips ids that map to no field type. A field type outside
     * these three cases leaves value null.
     */
    private void setupAlertFieldGroup(int checkedId) {
        PriceAlert.Trigger.FieldType fieldType = PriceAlert.Trigger.FieldType.getByButtonId(checkedId);

        if (quote != null && fieldType != null) {
            Double value = null;
            switch (fieldType) {
                case Bid:
                    value = quote.getBid();
                    break;
                case Ask:
                    value = quote.getAsk();
                    break;
                case Last:
                    value = quote.getLast();
                    break;
            }

            setFieldValue(vh.alertArgumentInput, value, null, Quote.getPrecisionFor(quote));
        }
    }

    /**
     * Nothing is sent if the argument fails validation or no expiration is set. In create mode
     * priceAlert is null; otherwise the existing alert is passed along with the new trigger. The
     * progress dialog appears only after a request goes out.
     */
    private void getData() {
        hideKeyboard();

        boolean hasError = isWithError(vh.alertArgumentInput);

        if (!hasError) {
            if (expirationDate != null) {
                PriceAlert.Trigger.FieldType field = PriceAlert.Trigger.FieldType.getByButtonId(vh.alertFieldGroup.getCheckedRadioButtonId());
                PriceAlert.Trigger.OperatorType operator = PriceAlert.Trigger.OperatorType.getByButtonId(vh.alertOperatorGroup.getCheckedRadioButtonId());
                Double argument = getValueFrom(vh.alertArgumentInput, Quote.getPrecisionFor(quote));

                // Field and operator are sent by their enum constant names.
                PriceAlert.Trigger trigger = new PriceAlert.Trigger(security, field.name(), operator.name(), argument, expirationDate);
                DataManager.getInstance().sendCreateOrModifyPriceAlert(priceAlert, trigger);
                showProgressDialog();
            }
        }
    }

    @Override
    public void onMessageOk(Response message) {
        super.onMessageOk(message);

        switch (message.getResponseType()) {
            case CREATE_PRICE_ALERT:
                // The toast sits in a try block, so a bad cast or missing data is only logged and
                // the screen still closes.
                try {
                    TriggerOperation operation = (TriggerOperation) message.getMessage().getData();
                    AlertBuilder.showPriceAlertToast((BaseToolbarActivity) getActivity(),
                            R.string.priceAlertCreatedMobile, security, operation.getTrigger(), quote);
                } catch (Exception e) {
                    Logger.printToLog(e);
                }

                // The reply can arrive after the fragment has been detached, when getActivity()
                // would return null.
                if (isAdded()) {
                    hideAlert();
                    getActivity().finish();
                }
                break;
            case MODIFY_PRICE_ALERT:
                try {
                    PriceAlertOperation operation = (PriceAlertOperation) message.getMessage().getData();
                    AlertBuilder.showPriceAlertToast((BaseToolbarActivity) getActivity(),
                            R.string.priceAlertModifiedMobile, security, operation.getPriceAlert().getTrigger(), quote);
                } catch (Exception e) {
                    Logger.printToLog(e);
                }

                if (isAdded()) {
                    hideAlert();
                    getActivity().finish();
                }
                break;

            // Only updates for this screen's security count.
            case QUOTE_UPDATE:
                Quote newQuote = (Quote) message.getResult();
                if (security != null && security.equals(newQuote.getSecurity())) {
                    int newPrecision = Quote.getPrecisionFor(newQuote);
                    // Because && binds tighter than ||, the form is rebuilt when there was no
                    // quote yet, when the old quote lacked fields and the new one has them, or
                    // when the precision changes. For example, a change from 2 to 4 decimals
                    // re-runs setupAlert so the argument is reformatted.
                    if (quote == null || quote.hasFields() == false && newQuote.hasFields() || quote.getPrecision() != newPrecision) {
                        // The quote is replaced before setupAlert so the prefill and precision
                        // come from the new quote.
                        quote = new Quote(newQuote);
                        setupAlert();
                    }
                    // Stored on every matching update so later field choices prefill current
                    // prices.
                    quote = new Quote(newQuote);
                }
                break;

            case GET_PRICE_ALERT_BY_ID_INTERNAL:
                PriceAlert newAlert = (PriceAlert) message.getResult();
                // A reload of the alert being edited, matched by id, replaces the form values.
                if (this.priceAlert != null && this.priceAlert.getId().equals(newAlert.getId())) {
                    priceAlert = newAlert;
                    setupAlert();
                }
                break;

            case PRICE_ALERTS_TAB_UPDATE_INTERNAL:
                PriceAlertTab tab = (PriceAlertTab) message.getResult();
                // A non-empty update to a tab whose statuses include this alert's type triggers
                // requestData, which reloads the alert and the quote.
                if (priceAlert != null
                        && tab.getType().getStatuses().contains(priceAlert.getType())
                        && tab.getPriceAlerts().isEmpty() == false) {
                    requestData();
                }
                break;
        }
    }

    @Override
    protected void onRequestDataAsync() {
        // The alert is reloaded only in modify mode; the quote for security is requested in both
        // modes.
        if (priceAlert != null) {
            DataManager.getInstance().getmPriceAlertData().requestPriceAlertByID(priceAlert.getId());
        }
        DataManager.getInstance().getmQuoteData().requestQuoteFor(security);
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
        // Subscribes for the same security that onUnsubscribeFromQuotesAsync releases.
        DataManager.getInstance().getmQuoteData().subscribeToQuotes(security);
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
        DataManager.getInstance().getmQuoteData().unsubscribeFromQuotes(security);
    }

    /**
     * Called by the date picker and by setupAlert; it stores the date that getData sends and shows
     * it on the picker button.
     */
    @Override
    public void onDateSelected(Date date) {
        this.expirationDate = date;

        String str = DateUtil.getAlertExpirationDateFormatter().format(expirationDate);

        vh.alertExpirationDatePicker.setText(FieldFormatUtil.getLabeledStringFormatted(getContext(), R.string.expirationMobile, str));
    }

    /**
     * An inner class, created with this.new, that looks up the form's views once from the inflated
     * root.
     */
    private class ScreenViewHolder {
        private RadioGroup alertFieldGroup;
        private RadioGroup alertOperatorGroup;
        private EditText alertArgumentInput;
        private Button alertExpirationDatePicker;
        private Button createAlertButton;

        public ScreenViewHolder(View rootView) {
            alertFieldGroup = rootView.findViewById(R.id.alertFieldGroup);
            alertOperatorGroup = rootView.findViewById(R.id.alertOperatorGroup);
            alertArgumentInput = rootView.findViewById(R.id.alertArgumentInput);
            createAlertButton = rootView.findViewById(R.id.createAlertButton);
            alertExpirationDatePicker = rootView.findViewById(R.id.alertExpirationDatePicker);
        }
    }

}
