/*
 * Runs a screen for placing mutual fund orders that buy, sell or exchange one fund.
 * onActivityCreated reads the fund and an optional starting trade from the hosting activity's
 * intent and wires the symbol autocomplete; initControls hooks up the radio groups and trade
 * button. When user settings first arrive, the form is preset from the starting trade, and in
 * silent mode the order is sent at once. getData builds a TradeMF and sends it for verification.
 * The preview reply goes to processVerification, which places the order directly or shows a verify
 * popup, and a placement reply shows a success alert that closes the activity.
 */
package com.daltatro.etnamobile.android.fragment.trade;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.adapters.BaseSearchAdapter;
import com.daltatro.etnamobile.android.entities.MutualFundsOrderSettings;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.TradeMF;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.entities.enums.OrderSideMf;
import com.daltatro.etnamobile.android.entities.enums.QuantityQualifierEnum;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.MutualFundOperation;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.responses.SecurityArrayResponse;
import com.daltatro.etnamobile.android.entities.settings.UserSettings;
import com.daltatro.etnamobile.android.fragment.BaseInputFragment;
import com.daltatro.etnamobile.android.interfaces.DataProcessorEx;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.textwatchers.SearchTextWatcher;
import com.daltatro.etnamobile.android.views.EditTextWithClearOption;
import com.flurry.android.FlurryAgent;

import io.swagger.client.model.MutualFundPreviewResource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MutualFundTradeFragment extends BaseInputFragment {

    /**
     * Per-side lists of allowed quantity qualifiers, taken from the configurator in initControls;
     * setupQuantityTypes does nothing while this is null.
     */
    protected List<MutualFundsOrderSettings.MutualFundOrderSide> availableQuantityTypesPerSide;
    protected BaseSearchAdapter searchAdapter;
    /**
     * Non-null means silent mode: the title is left alone, the order is sent as soon as settings
     * arrive, a successful preview is placed without a popup, and the listener is told when the
     * trade succeeds or its preview fails.
     */
    protected BaseTradeFragment.SilentTradeFinishedListener silentTradeFinishedListener = null;
    protected MFControlsViewHolder vh;
    /**
     * Fund picked from the autocomplete; getData reads it only for exchange orders, as the fund to
     * exchange into.
     */
    protected Security targetSecurity;
    /**
     * The fund being traded, from the intent; quotes are requested, subscribed and unsubscribed
     * for it.
     */
    protected Security selectedSecurity;
    /**
     * Latest quote whose security equals selectedSecurity; it stays null until the first matching
     * QUOTE_UPDATE and sets the precision of the quantity field.
     */
    protected Quote quoteSelectedSecurity;
    protected UserSettings userSettings;
    /**
     * Trade built by the last getData call; the verify popup shows it next to the preview.
     */
    protected TradeMF trade;
    /**
     * Starting trade from the intent, or an empty one; QtyQualifierChangeListener also stores the
     * chosen qualifier here, and that qualifier decides the quantity precision.
     */
    protected TradeMF initTrade;
    protected DataProcessorEx<Security> dataProcessor;

    /**
     * Debounce timer for symbol search, restarted on each new input.
     */
    private CountDownTimer searchTimer;
    /**
     * Text of the latest search; null after the input is cleared.
     */
    private String sCurrentSearch;
    /**
     * Order side from the side radio group; getData switches on it.
     */
    private OrderSideMf selectedType;

    public MutualFundTradeFragment() {
        // The base class is given the fund order and quote response types, and
        // includeResponseTypes appends the account, settings and symbol search types that
        // onMessageOk also handles.
        super(includeResponseTypes(Arrays.asList(ResponseType.QUOTE_UPDATE,
                ResponseType.MF_BUY,
                ResponseType.MF_BUY_PREVIEW,
                ResponseType.MF_SELL,
                ResponseType.MF_SELL_PREVIEW,
                ResponseType.MF_EXCHANGE,
                ResponseType.MF_EXCHANGE_PREVIEW,
                ResponseType.MF_LIQUIDATE,
                ResponseType.MF_LIQUIDATE_PREVIEW,
                ResponseType.MF_CANCEL_ORDER)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the container attaches the returned view.
        return inflater.inflate(R.layout.trade_layout_mf, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // Only a visible, non-silent screen sets its title and account subtitle, so
        // setSilentTradeFinishedListener has to be called before this point for it to take effect.
        if (silentTradeFinishedListener == null) {
            getActivity().setTitle(R.string.tradeMobile);
            initAccountIdSubtitle(((BaseToolbarActivity)getActivity()).getToolbar());
        }
        final Intent intent = getActivity().getIntent();
        if (intent.hasExtra("selectedSecurity")) {
            selectedSecurity = (Security) intent.getSerializableExtra("selectedSecurity");
        }
        if (intent.hasExtra("initTrade")) {
            initTrade = (TradeMF) intent.getSerializableExtra("initTrade");
        } else {
            initTrade = new TradeMF();
        }
        // With no fund and no starting trade there is nothing to trade, so the hosting activity is
        // asked to finish.
        if (null == selectedSecurity && !intent.hasExtra("initTrade")) {
            getActivity().finish();
        }

        // The holder looks up its views through getView(), which works only after onCreateView has
        // inflated the layout; it is built before the base call so that hooks overridden here,
        // which read vh, can reach the views.
        this.vh = new MFControlsViewHolder();

        super.onActivityCreated(savedInstanceState);

        FlurryAgent.logEvent("Mutual funds trade screen was opened");

        // The processor has to exist before the adapter and setupAutoComplete, which reads its
        // supported operations.
        dataProcessor = defineDataProcessor();

        searchAdapter =new BaseSearchAdapter(getActivity(),
                dataProcessor,
                DataManager.getInstance().getApplicationConfigurator());
        setupAutoComplete();

        // start search new stock only in the case of 500 ms after input last symbol char
        searchTimer = new CountDownTimer(500, 500) {
            // The tick interval equals the duration, so only onFinish does any work.
            public void onTick(long millisUntilFinished) {
            }

            // Runs 500 ms after the last restart: it shows the loading spinner and searches for
            // mutual fund symbols only; the reply comes back as SEARCH_WATCHLIST_SYMBOL.
            public void onFinish() {
                vh.targetSecuritySelector.setLoading(true);
                DataManager.getInstance().searchSymbol(sCurrentSearch, "Type='MutualFund'");
            }
        };
    }


    /**
     * Initialize AC inputs
     */
    private void setupAutoComplete() {
        searchAdapter.setNotifyOnChange(true);
        vh.targetSecuritySelector.setHint(R.string.enterSymbolHintMobile);
        vh.targetSecuritySelector.setAdapter(searchAdapter);
        vh.targetSecuritySelector.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hidePopup();
            }
        });
        vh.targetSecuritySelector.addTextChangedListener(new SearchTextWatcher(searchAdapter, 1, new SearchTextWatcher.TextProcessor() {
            @Override
            public void processText(String sInput) {
                // Repeated identical text does not restart the timer. Typing "V", "VF" and "VFI"
                // less than 500 ms apart gives a single search for "VFI".
                if (sCurrentSearch == null || !sCurrentSearch.equals(sInput)) {
                    sCurrentSearch = sInput;
                    searchTimer.cancel();
                    searchTimer.start();
                }
            }

            @Override
            public void onInputEmptiness() {
                // Clearing the input drops any pending search and resets the last text, so typing
                // the same text again searches again.
                sCurrentSearch = null;
                searchTimer.cancel();
            }
        }));

        // The processor from defineDataProcessor supports only SECURITY_DETAILS, so item clicks
        // are wired and the search-next block below is skipped unless a subclass returns a
        // processor that supports it.
        if (dataProcessor.operations().contains(Op.SECURITY_DETAILS)) {
            vh.targetSecuritySelector.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Object obj = parent.getAdapter().getItem(position);
                    // A picked suggestion becomes targetSecurity through processData.
                    dataProcessor.processData(Op.SECURITY_DETAILS, (Security) obj);
                }
            });
        }
        if (dataProcessor.operations().contains(Op.SECURITY_SEARCH_NEXT)) {
            vh.targetSecuritySelector.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            vh.targetSecuritySelector.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Next or Enter picks the first suggestion; only a key-down event, or no event
                    // at all, acts on it, so a key press is not handled twice. Returning true
                    // consumes the action.
                    if ((actionId == EditorInfo.IME_ACTION_NEXT || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        if (null != searchAdapter && !searchAdapter.isEmpty() && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                            dataProcessor.processData(Op.SECURITY_SEARCH_NEXT, searchAdapter.getItem(0));
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Manually dismiss popup (e.g. on execution), and hide soft-keyboard
     */
    protected void hidePopup() {
        // Guards against a selector that was not found in the layout.
        if (null != vh.targetSecuritySelector) {
            vh.targetSecuritySelector.dismissDropDown();
            hideKeyboard(vh.targetSecuritySelector);
        }
    }

    /**
     * Set up list from variable
     *
     * @param data symbol search data
     */
    protected void updateSearchSymbolList(List<WatchListSecurity> data) {
        // The list is replaced and then filtered again by the current text, so the dropdown
        // matches what is typed now and not the text that started the search.
        searchAdapter.clear();
        searchAdapter.addAll(data);

        searchAdapter.getFilter().filter(vh.targetSecuritySelector.getText());
        searchAdapter.notifyDataSetChanged();

        vh.targetSecuritySelector.showDropDown();
    }

    @Override
    public void onPause() {
        // The dropdown and keyboard are dismissed before the fragment pauses, so neither is left
        // open over another screen.
        hidePopup();
        super.onPause();
    }

    @Override
    protected void hideKeyboard() {
        hideKeyboard(vh.targetSecuritySelector);
    }

    /**
     * Default processor: supports only SECURITY_DETAILS, which closes the popup and records the
     * picked fund as the exchange target.
     */
    protected DataProcessorEx<Security> defineDataProcessor() {
        return new DataProcessorEx<Security>() {
            @Override
            public Collection<Op> operations() {
                return Arrays.asList(Op.SECURITY_DETAILS);
            }

            @Override
            public void processData(Op op, Security data) {
                switch (op) {
                    case SECURITY_DETAILS:
                        hidePopup();
                        targetSecurity = data;
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onMessageOk(final Response response) {
        // The base class handles the response first.
        super.onMessageOk(response);
        switch (response.getResponseType()) {
            case QUOTE_UPDATE:
                Quote q = (Quote) response.getResult();
                // Quotes for other securities are ignored.
                if (null != selectedSecurity && selectedSecurity.equals(q.getSecurity())) {
                    quoteSelectedSecurity = q;
                }
                break;
            case MF_BUY_PREVIEW:
            case MF_SELL_PREVIEW:
            case MF_EXCHANGE_PREVIEW:
            case MF_LIQUIDATE_PREVIEW:
                // Closes the verifying progress dialog, then passes the preview on together with
                // the operation taken from the request message.
                hideAlert();
                processVerification((MutualFundPreviewResource) response.getResult(), (MutualFundOperation) response.getMessage().getData());
                break;
            case MF_BUY:
            case MF_SELL:
            case MF_EXCHANGE:
            case MF_LIQUIDATE:
                // OK notifies the silent listener, if any, and then closes the activity.
                alertDialog = AlertBuilder.createSimpleAlert(getActivity(), R.string.alertTitle, R.string.successfulPlaceMobile);
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (silentTradeFinishedListener != null) {
                                    silentTradeFinishedListener.onTradeFinished();
                                }
                                getActivity().finish();
                            }
                        });
                alertDialog.show();
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
                break;
            case ACCOUNT_UPDATE:
                if (null != getActivity()) {
                    initAccountIdSubtitle(((BaseToolbarActivity)getActivity()).getToolbar());
                }
                break;
            case USER_SETTINGS_UPDATE_INTERNAL:
                hideAlert();
                // Only the first settings response is applied, so later updates do not reset what
                // the user entered. Defaults (buy, even dollar) are applied first and then the
                // starting trade's side overrides them.
                if (userSettings == null) {
                    userSettings = (UserSettings) response.getResult();

                    setupDefaults(userSettings);
                    setupTrade(initTrade);

                    if (silentTradeFinishedListener != null) {
                        getData();
                    } else {
                        showTutorial();
                    }
                }
                break;
            case SEARCH_WATCHLIST_SYMBOL:
                // Search results fill the dropdown and stop the spinner that the timer started.
                updateSearchSymbolList((List) ((SecurityArrayResponse) response).getResult());
                vh.targetSecuritySelector.setLoading(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onLoading() {
        super.onLoading();
        // Each load shows a progress dialog.
        showProgressDialog();
    }

    @Override
    protected void onRequestDataAsync() {
        // Settings, accounts and the fund's quote are requested; their answers come back through
        // onMessageOk.
        DataManager.getInstance().getmSettingsData().requestUserSettings(); // get user settings
        DataManager.getInstance().getmAccountData().requestAccounts();
        if (null != selectedSecurity) {
            DataManager.getInstance().getmQuoteData().requestQuoteFor(selectedSecurity);
        }
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
        // Subscribes only when there is a fund, matching the unsubscribe below.
        if (selectedSecurity != null) {
            DataManager.getInstance().getmQuoteData().subscribeToQuotes(selectedSecurity);
        }
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
        if (null != selectedSecurity) {
            DataManager.getInstance().getmQuoteData().unsubscribeFromQuotes(selectedSecurity);
        }
    }

    /**
     * Returns false, and sends nothing, when any initialized input is flagged with an error or no
     * account is active; otherwise it builds the trade, shows a verifying dialog and sends the
     * trade for verification.
     */
    private boolean getData() {
        // if any error then place request is canceled
        for(EditText editField : inputsInitialized.values()) {
            if (isWithError(editField)) {
                return false;
            }
        }

        if (!isAccountPresent()) {
            hideAlert();
            alertDialog = AlertBuilder.createSimpleAlert(getActivity(), R.string.alertTitle, R.string.tradingWithoutAccountMobile);
            alertDialog.show();
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
            return false;
        }

        // The qualifier comes from whichever quantity button is checked.
        QuantityQualifierEnum qty = QuantityQualifierEnum.getByButtonId(vh.quantityTypeGroupMF.getCheckedRadioButtonId());

        // Fields depend on the side: buy sends quantity, qualifier and reinvest flags; sell sends
        // quantity and qualifier; exchange sends the target fund and reinvest flags but no
        // quantity. Quantity is parsed with the precision for the qualifier stored in initTrade.
        trade = new TradeMF().withType(selectedType)
                .withSecurity(selectedSecurity);
        switch (selectedType) {
            case buy:
                trade.withQuantity(getValueFrom(vh.quantity, getPricePrecision(initTrade.getQuantityQualifier())))
                        .withQuantityQualifier(qty)
                        .withReinvestDividends(vh.reinvestDividends.isChecked())
                        .withReinvestLongTermGains(vh.reinvestLongTermGains.isChecked())
                        .withReinvestShortTermGains(vh.reinvestShortTermGains.isChecked());
                break;
            case sell:
                trade.withQuantity(getValueFrom(vh.quantity, getPricePrecision(initTrade.getQuantityQualifier())))
                        .withQuantityQualifier(qty);
                break;
            case exchange:
                trade.withTargetSecurity(targetSecurity)
                        .withReinvestDividends(vh.reinvestDividends.isChecked())
                        .withReinvestLongTermGains(vh.reinvestLongTermGains.isChecked())
                        .withReinvestShortTermGains(vh.reinvestShortTermGains.isChecked());
                break;
            default:
                break;
        }

        // This dialog stays up until the preview response calls hideAlert.
        alertDialog = AlertBuilder.createProgressDialog(getActivity(), getString(R.string.verifying));
        alertDialog.show();
        DataManager.getInstance().sendVerifyTrade(trade);
        return true;
    }

    /**
     * Only the side is preset from the starting trade; checking a button fires TypeChangeListener,
     * which adjusts the rest of the form.
     */
    private void setupTrade(TradeMF trade) {
        if (trade != null && trade.getSide() != null) {
            vh.orderSideGroupMF.check(OrderSideMf.getButtonIdBySide(trade.getSide()));
        }
    }

    /**
     * Checking buy and even dollar fires both change listeners. The button reads as a plain trade
     * when settings are missing or skip verification, and as verify order otherwise. It is called
     * from initControls with stored settings and again when fresh settings arrive.
     */
    private void setupDefaults(UserSettings userSettings) {
        vh.orderSideGroupMF.check(R.id.buy_mf);
        vh.quantityTypeGroupMF.check(R.id.even_dollar_mf);

        vh.tradeBtn.setText(userSettings == null || userSettings.isSkipVerifyOrder() ? R.string.tradeMobile : R.string.verifyOrderButtonMobile);
    }

    private void processVerification(MutualFundPreviewResource previewData, final MutualFundOperation operation) {
        // The popup is skipped when the user skips verification or the screen runs silently.
        boolean placeWithoutPopup = (userSettings != null && userSettings.isSkipVerifyOrder()) || silentTradeFinishedListener != null;
        // The order is placed directly only if the preview also succeeded. A failed preview with
        // skip-verify on still shows the popup, but with no place button.
        if (previewData.isIsSuccessful() && placeWithoutPopup) {
            DataManager.getInstance().placeOrder(operation);
        } else {
            alertDialog = AlertBuilder.createVerifyOrderPopup(getActivity(), configurator, trade, operation, previewData, getPricePrecision(initTrade.getQuantityQualifier()));

            if (previewData.isIsSuccessful()) {
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.placeOrderMobile),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DataManager.getInstance().placeOrder(operation);
                            }
                        });
            } else if (null != silentTradeFinishedListener) {
                // A failed preview in silent mode notifies the listener before the popup is shown.
                silentTradeFinishedListener.onTradeFinished();
            }
            alertDialog.show();
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getString(R.string.placeOrderMobile));
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setContentDescription(getString(R.string.cancelMobile));
        }
    }

    /**
     * Shares use the quote's volume precision and every other qualifier uses its price precision;
     * both read quoteSelectedSecurity, which can still be null here.
     */
    private int getPricePrecision(QuantityQualifierEnum qualifier) {
        //get volume precision in case of shares and price precision otherwise
        return QuantityQualifierEnum.Shares.equals(qualifier) ?
                Quote.getVolumePrecision(quoteSelectedSecurity):
                Quote.getPrecisionFor(quoteSelectedSecurity);
    }

    @Override
    protected void initControls(final ApplicationConfigurator configurator) {
        super.initControls(configurator);

        // Loaded before the listeners are attached so setupQuantityTypes can filter qualifiers as
        // soon as a side is checked.
        availableQuantityTypesPerSide = OrderSideMf.getAllOrderSideQualifiers(configurator);

        // Clearing before attaching the listener drops any earlier check, so the listener reacts
        // only to checks made from here on.
        vh.orderSideGroupMF.clearCheck();
        vh.orderSideGroupMF.setOnCheckedChangeListener(new TypeChangeListener());

        vh.quantityTypeGroupMF.clearCheck();
        vh.quantityTypeGroupMF.setOnCheckedChangeListener(new QtyQualifierChangeListener());

        vh.tradeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trade button builds and verifies the order, then hides the keyboard.
                getData();
                hideKeyboard();
            }
        });

        setupDefaults(AccountInfoStoreManager.getUserSettings());
    }


    /**
     * Updates the quantity hint, stores the new qualifier in initTrade, and rewrites the quantity
     * field from the starting trade's quantity at the new precision. A negative quantity is shown
     * as its absolute value and a missing one as 0.0. A null qualifier leaves the hint as it was
     * but is still stored.
     */
    protected class QtyQualifierChangeListener extends ChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            QuantityQualifierEnum qualifier = QuantityQualifierEnum.getByButtonId(checkedId);
            if (qualifier != null) {
                vh.quantity.setHint(qualifier.getHintResource());
            }
            initTrade.setQuantityQualifier(qualifier);
            setFieldValue(vh.quantity,
                    initTrade.getQuantity() != null
                        ? Math.abs(initTrade.getQuantity().doubleValue())
                        : 0.0,
                    null, getPricePrecision(initTrade.getQuantityQualifier()));
        }
    }

    /**
     * Reinvest boxes are shown for buy and exchange, and the target fund selector only for
     * exchange; the allowed quantity types are then filtered for the new side.
     */
    protected class TypeChangeListener extends ChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            selectedType = OrderSideMf.getByButtonId(checkedId);

            boolean isChecked = selectedType == OrderSideMf.buy || selectedType == OrderSideMf.exchange;
            vh.reinvestDividends.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            vh.reinvestLongTermGains.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            vh.reinvestShortTermGains.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            vh.targetSecuritySelector.setVisibility(selectedType == OrderSideMf.exchange ? View.VISIBLE : View.GONE);

            setupQuantityTypes(selectedType);
        }
    }

    /**
     * Uses the first settings entry whose side matches; with no match, or no settings, the
     * controls are left as they are.
     */
    private void setupQuantityTypes(OrderSideMf side) {
        if (null != availableQuantityTypesPerSide) {
            MutualFundsOrderSettings.MutualFundOrderSide sideSettings = null;
            for (MutualFundsOrderSettings.MutualFundOrderSide candidateSettings : availableQuantityTypesPerSide) {
                if (candidateSettings.getOrderSide().equals(side)) {
                    sideSettings = candidateSettings;
                    break;
                }
            }
            if (null != sideSettings) {
                // true when nothing is checked or the checked qualifier is not available for this side
                boolean mustSelectFirstEnabled = false;
                boolean hasAtLeastOneEnabled = false;
                int firstFoundEnabledQualifierId = -1;
                int idInitiallyChecked = vh.quantityTypeGroupMF.getCheckedRadioButtonId();
                // Each button is shown only if its qualifier is allowed for the side. The first
                // allowed id is kept, and the button to check changes if the checked button gets
                // hidden. If the checked button's qualifier is not allowed but the second button's
                // is, the second button is checked, which fires QtyQualifierChangeListener.
                for (int i = 0; i < vh.quantityTypeGroupMF.getChildCount(); ++ i) {
                    View curChild = vh.quantityTypeGroupMF.getChildAt(i);
                    if (null != curChild) {
                        int curButtonId = curChild.getId();
                        QuantityQualifierEnum correspondingQualifier = QuantityQualifierEnum.getByButtonId(curButtonId);
                        boolean isEnabled = correspondingQualifier != null && sideSettings.getSideQualifiers().contains(correspondingQualifier);
                        curChild.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
                        if (isEnabled && firstFoundEnabledQualifierId == -1) {
                            firstFoundEnabledQualifierId = curButtonId;
                        }
                        hasAtLeastOneEnabled = hasAtLeastOneEnabled || isEnabled;
                        mustSelectFirstEnabled = mustSelectFirstEnabled ||
                                (idInitiallyChecked == curButtonId && !isEnabled) ||
                                idInitiallyChecked == -1;
                    }
                }
                // With no allowed qualifier, the group and the quantity field are both hidden.
                vh.quantityTypeGroupMF.setVisibility(hasAtLeastOneEnabled ? View.VISIBLE : View.GONE);
                vh.quantity.setVisibility(hasAtLeastOneEnabled ? View.VISIBLE : View.GONE);
                if (mustSelectFirstEnabled && hasAtLeastOneEnabled) {
                    vh.quantityTypeGroupMF.check(firstFoundEnabledQualifierId);
                }
            }
        }
    }

    /**
     * Trading needs an active account; getData checks this before building the order.
     */
    private boolean isAccountPresent() {
        return DataManager.getInstance().getmAccountData().getActiveAccount() != null;
    }

    /**
     * Static because it runs inside the constructor's super call, before the instance exists. The
     * list is copied because Arrays.asList returns a fixed-size list whose add would throw.
     */
    private static List<ResponseType> includeResponseTypes(List<ResponseType> types) {
        List<ResponseType> result = new ArrayList<>(types);

        result.add(ResponseType.ACCOUNT_UPDATE);
        result.add(ResponseType.USER_SETTINGS_UPDATE_INTERNAL);
        result.add(ResponseType.GET_USER_SETTINGS);
        result.add(ResponseType.SEARCH_WATCHLIST_SYMBOL);

        return result;
    }

    /**
     * Call before onActivityCreated so the title is skipped; null turns silent mode off.
     */
    public void setSilentTradeFinishedListener(BaseTradeFragment.SilentTradeFinishedListener silentTradeFinishedListener) {
        this.silentTradeFinishedListener = silentTradeFinishedListener;
    }

    private void showTutorial() {
    }

    @Override
    protected boolean showAccountID() {
        return true;
    }

    /**
     * Each view is looked up once, as the holder is built, so the holder has to be created after
     * the layout is inflated; it keeps those references while the fragment uses them.
     */
    private class MFControlsViewHolder {
        private EditText quantity = getView().findViewById(R.id.quantity_mf);

        private RadioGroup orderSideGroupMF = getView().findViewById(R.id.type_mf);

        private RadioGroup quantityTypeGroupMF = getView().findViewById(R.id.qty_qualifier_mf);

        private CheckBox reinvestDividends = getView().findViewById(R.id.reinvestDividends_mf);

        private CheckBox reinvestLongTermGains = getView().findViewById(R.id.reinvestLongTermGains_mf);

        private CheckBox reinvestShortTermGains = getView().findViewById(R.id.reinvestShortTermGains_mf);

        private EditTextWithClearOption targetSecuritySelector = getView().findViewById(R.id.targetSecuritySelector_mf);

        private Button tradeBtn = getView().findViewById(R.id.tradeBtn_mf);
    }
}
