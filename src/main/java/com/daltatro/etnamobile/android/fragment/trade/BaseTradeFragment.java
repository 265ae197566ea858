/*
 * Drives a shared order ticket: it reads the security or initial trade from the launching intent,
 * builds the order type, time in force, extended hours, exchange and all-or-none controls from
 * configurator and user settings, turns the chosen values into a Trade, and reacts to server
 * responses. The view holder is created before the superclass setup, initControls wires listeners
 * and applies stored defaults, and the first user settings response (or its error fallback)
 * applies defaults again and hands the initial trade to setupTrade. Choosing an order type
 * rebuilds time in force, which in turn rebuilds extended hours. A verify response either places
 * the order at once or shows a confirmation popup, and a place or replace response shows a success
 * dialog that closes the activity. Setting a SilentTradeFinishedListener switches to a silent
 * mode: no title, no order type buttons, no confirmation when verification passes, and getData
 * runs as soon as settings arrive.
 */
package com.daltatro.etnamobile.android.fragment.trade;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.adapters.BaseSpinnerAdapter;
import com.daltatro.etnamobile.android.entities.ExtendedHoursSettings;
import com.daltatro.etnamobile.android.entities.Leg;
import com.daltatro.etnamobile.android.entities.OrderCommentFieldSettings;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.TimeInForceSettings;
import com.daltatro.etnamobile.android.entities.Trade;
import com.daltatro.etnamobile.android.entities.VerifyOrderInfo;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;
import com.daltatro.etnamobile.android.entities.enums.ExchangeState;
import com.daltatro.etnamobile.android.entities.enums.ExtendedHours;
import com.daltatro.etnamobile.android.entities.enums.OrderTrailingType;
import com.daltatro.etnamobile.android.entities.enums.OrderType;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.TimeInForce;
import com.daltatro.etnamobile.android.entities.enums.TraderException;
import com.daltatro.etnamobile.android.entities.operations.TradeData;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.settings.UserSettings;
import com.daltatro.etnamobile.android.fragment.BaseInputFragment;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.Logger;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Subclasses supply the price precision, the rules that enable time in force and extended hours,
 * how an initial Trade fills the form, and the tutorial shown in interactive mode.
 */
public abstract class BaseTradeFragment extends BaseInputFragment {
	/**
	 * Created in onActivityCreated just before the superclass call, so it is null before that
	 * point and every setup method here depends on it.
	 */
	protected TradeControlsViewHolder vh;
	protected Security selectedSecurity;
	protected Trade initTrade;
	/**
	 * Replaced only by quote updates for the selected security; processVerification reads its
	 * security type for the popup.
	 */
	protected Quote quoteSelectedSecurity;
	/**
	 * Stays null until the first settings response or settings error; the null checks there make
	 * the defaults and setupTrade run once.
	 */
	protected UserSettings userSettings;

	/**
	 * Last chosen values; they are passed as the desired choice when a dependent group is rebuilt,
	 * and selectedExchange is reselected in the spinner after each exchange list load.
	 */
	protected OrderType selectedOrderType = null;
	protected TimeInForce selectedTimeInForce = null;
	protected ExtendedHours selectedExtendedHours = null;
	protected String selectedExchange = null;
	protected ArrayAdapter<String> exchangesAdapter;
	private ExtendedHoursSettings extendedHoursSettings;
	private TimeInForceSettings timeInForceSettings;

	/**
	 * Starts from the configurator's order routing flag and is overwritten by setupExchanges; it
	 * keeps the spinner disabled even after loading ends.
	 */
	private boolean enableExchangesSelector = true;
	/**
	 * Records whether the last exchange request was per symbol, so onMessageOk can ignore the
	 * other response type.
	 */
	private boolean exchangesBySymbolRequested = true;
	/**
	 * Rebuilt from scratch on each successful getData call.
	 */
	protected Trade trade;

	/**
	 * Non-null means silent mode; it must be set before onActivityCreated, because the title, the
	 * order type buttons and the verification flow all read it.
	 */
	protected SilentTradeFinishedListener silentTradeFinishedListener = null;

	/**
	 * Starts as undefined and is replaced by exchange state responses; it filters extended hours
	 * choices when the settings ask for filtering by market status.
	 */
	private ExchangeState currentExchangeState = ExchangeState.undefined;
	/**
	 * Taken from the verify popup after it is shown; the shared listener compares the clicked view
	 * against these by identity.
	 */
	private Button mPositiveButton;
	private Button mNegativeButton;

	/**
	 * One instance serves every verify popup; processVerification swaps in the current TradeData
	 * each time.
	 */
	private final VerifyDialogButtonListener mDialogButtonListener = new VerifyDialogButtonListener();

	/**
	 * Installed directly on the popup's buttons after show, it replaces the dialog's own click
	 * handling, so this class places the order and dismisses the dialog itself.
	 */
	class VerifyDialogButtonListener implements View.OnClickListener {
		/**
		 * Null until the first verification reaches the popup path.
		 */
		private TradeData tradeData;

		@Override
		public void onClick(View v) {
			// Records the popup window's visibility and showing state in the log before any
			// checks, so every click attempt leaves a trace.
			String decorViewState = "";
			if (alertDialog != null) {
				if (alertDialog.getWindow() != null) {
					int visibility = alertDialog.getWindow().getDecorView().getVisibility();

					switch (visibility) {
						case View.VISIBLE:
							decorViewState = "\nalertDialog decorView visibility = VISIBLE";
							break;
						case View.GONE:
							decorViewState = "\nalertDialog decorView visibility = GONE";
							break;
						case View.INVISIBLE:
							decorViewState = "\nalertDialog decorView visibility = INVISIBLE";
							break;
						default:
							decorViewState = "\nalertDialog decorView visibility = ";
					}
				}
			}

			String isShowingState = "";
			if (alertDialog != null) {
				isShowingState = "\nalertDialog isShowing = " + alertDialog.isShowing();
			}

			logEFL("processVerification: onClick clicked" + decorViewState + isShowingState);

			if (v == null) {
				return;
			}

			// Clicks during the one-second window after the popup appears are dropped here, since
			// both buttons start disabled and unclickable.
			if (!v.isEnabled() || !v.isClickable()) {
				return;
			}

			if (v == mPositiveButton) {
				if (tradeData != null) {
					logEFL("processVerification: placing order");
					DataManager.getInstance().placeOrder(tradeData);
				} else {
					logEFL("processVerification: tried placing order with null tradeData");
				}
			} else if (v == mNegativeButton) {
				logEFL("dismiss alert: Verify Your Order");

				// The exception is never thrown; it exists only so its stack trace shows the call
				// path that led to the cancel.
				String stackTraceString = "not a real exception";
				Exception e = new Exception(stackTraceString);
				stackTraceString = Log.getStackTraceString(e);
				logEFL("processVerification: stackTrace:\n" + stackTraceString);
			}

			// Runs for every click that passed the checks, so the popup closes after either button
			// whether or not an order was placed.
			alertDialog.dismiss();
		}
	}

	/**
	 * The subclass passes its own response types; the common trade, exchange, account and settings
	 * types are added for it.
	 */
	protected BaseTradeFragment(List<ResponseType> responseTypes) {
		super(includeResponseTypes(responseTypes));
	}

	/**
	 * Copies the list so the caller's list is left untouched, then appends twelve types; a type
	 * the caller already listed appears twice.
	 */
	private static List<ResponseType> includeResponseTypes(List<ResponseType> responseTypes) {
		List<ResponseType> allResponseTypes = new ArrayList<>(responseTypes);

		allResponseTypes.add(ResponseType.QUOTE_UPDATE);
		allResponseTypes.add(ResponseType.VERIFY_TRADE);
		allResponseTypes.add(ResponseType.VERIFY_REPLACE_TRADE);
		allResponseTypes.add(ResponseType.PLACE_TRADE);
		allResponseTypes.add(ResponseType.REPLACE_TRADE);
		allResponseTypes.add(ResponseType.GET_EXCHANGES);
		allResponseTypes.add(ResponseType.GET_EXCHANGES_BY_SYMBOL);
		allResponseTypes.add(ResponseType.ACCOUNT_UPDATE);
		allResponseTypes.add(ResponseType.CURRENT_EXCHANGE_STATE);
		allResponseTypes.add(ResponseType.CURRENT_EXCHANGE_STATE_CHANGED);
		allResponseTypes.add(ResponseType.USER_SETTINGS_UPDATE_INTERNAL);
		allResponseTypes.add(ResponseType.GET_USER_SETTINGS);

		return allResponseTypes;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Silent mode runs without a visible title or account subtitle.
		if (silentTradeFinishedListener == null) {
			getActivity().setTitle(R.string.tradeMobile);
			initAccountIdSubtitle(((BaseToolbarActivity) getActivity()).getToolbar());
		}

		final Intent intent = getActivity().getIntent();
		// Both extras are optional, but at least one must be present for the ticket to stay open.
		if (intent.hasExtra("selectedSecurity")) {
			selectedSecurity = (Security) intent.getSerializableExtra("selectedSecurity");
		}

		if (intent.hasExtra("initTrade")) {
			initTrade = (Trade) intent.getSerializableExtra("initTrade");
		}

		// finish() only asks the activity to close; execution continues below, so the view holder
		// and superclass setup still run.
		if (selectedSecurity == null && initTrade == null) {
			getActivity().finish();
		}

		// Built before super.onActivityCreated so the holder's getView lookups see the inflated
		// layout and later setup has the controls ready.
		vh = new TradeControlsViewHolder();
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Shows the order-submitted dialog; its OK button dismisses it, notifies the silent listener
	 * if there is one, and closes the activity.
	 */
	private void openOrderPlacedDialog() {
		final View dialogContent = LayoutInflater.from(getContext()).inflate(R.layout.trade_submitted_alert, null);

		Button dialogOkButton = dialogContent.findViewById(R.id.tradeSubmittedOk);
		dialogOkButton.setOnClickListener(buttonView -> {
			if (alertDialog != null) {
				alertDialog.dismiss();

				if (silentTradeFinishedListener != null) {
					silentTradeFinishedListener.onTradeFinished();
				}

				getActivity().finish();
			}
		});

		// Recolors two layers of the checkmark animation with the current theme's colors, so the
		// animation follows the app theme.
		LottieAnimationView lottieView = dialogContent.findViewById(R.id.lottieCheckmark);
		lottieView.addValueCallback(
				new KeyPath("check", "Shape 1", "Stroke 1"),
				LottieProperty.STROKE_COLOR,
				new LottieValueCallback<>(getColorById(getContext(), R.attr.colorListActiveBackground))
		);

		lottieView.addValueCallback(
				new KeyPath("*", "Ellipse 1", "Fill 1"),
				LottieProperty.COLOR,
				new LottieValueCallback<>(getColorById(getContext(), R.attr.colorPrimary))
		);

		// Replaces the shared alertDialog field, so hideAlert and the OK button act on this dialog
		// from now on.
		alertDialog = new MaterialAlertDialogBuilder(requireContext())
				.setView(dialogContent)
				.create();

		alertDialog.show();

		View view = getView();
		if (view != null) {
			view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
		}
	}

	@Override
	public void onMessageOk(Response response) {
		super.onMessageOk(response);
		switch (response.getResponseType()) {
			// Only the first settings result is applied; later updates leave the form as the user
			// has changed it.
			case USER_SETTINGS_UPDATE_INTERNAL: {
				hideAlert();

				if (userSettings == null) {
					userSettings = (UserSettings) response.getResult();
					setupDefaults(userSettings);
					setupTrade(initTrade);

					// In silent mode the order is assembled at once with no user input; otherwise
					// the tutorial is offered.
					if (silentTradeFinishedListener != null) {
						getData();
					} else {
						showTutorial();
					}
				}
				break;
			}
			// Quotes for other securities are ignored.
			case QUOTE_UPDATE: {
				Quote newQuote = (Quote) response.getResult();

				if (selectedSecurity != null && selectedSecurity.equals(newQuote.getSecurity())) {
					quoteSelectedSecurity = newQuote;
				}
				break;
			}
			case VERIFY_TRADE:
			case VERIFY_REPLACE_TRADE: {
				logEFL("verify order success");
				hideAlert();
				// The request's TradeData comes back with the response, so the popup and the
				// placement use exactly what was verified.
				processVerification((VerifyOrderInfo) response.getResult(), (TradeData) response.getMessage().getData());
				break;
			}
			case PLACE_TRADE: {
				logEFL("place order success");
				hideAlert();   // the verify popup has its answer
				openOrderPlacedDialog();
				break;
			}
			case REPLACE_TRADE: {
				logEFL("replace order success");
				hideAlert();   // the verify popup has its answer
				// A replaced order gets a plain success alert instead of the animated dialog; OK
				// closes the activity only if the fragment is still attached.
				alertDialog = AlertBuilder.createSimpleAlert(getActivity(), R.string.alertTitle, R.string.successfulPlaceMobile);
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (getActivity() != null) {
							getActivity().finish();
						}
					}
				});
				alertDialog.show();
				alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
				break;
			}
			// Example: dynamic exchanges on and a per-symbol request sent makes the left side
			// true, so only GET_EXCHANGES_BY_SYMBOL is applied; with dynamic exchanges off the
			// left side is false, so only GET_EXCHANGES is applied.
			case GET_EXCHANGES:
			case GET_EXCHANGES_BY_SYMBOL: {
				// only the response matching the last exchanges request is applied
				if ((configurator.isEnableDynamicExchanges() && exchangesBySymbolRequested) == (response.getResponseType() == ResponseType.GET_EXCHANGES_BY_SYMBOL)) {
					List<String> result = (List<String>) response.getResult();
					// Fills the adapter first, so the reselect in setupExchangesSpinner can find
					// the stored exchange by position and the spinner stops showing loading.
					updateAdapter(exchangesAdapter, result);
					setupExchangesSpinner(false);
				}
				break;
			}
			case CURRENT_EXCHANGE_STATE:
			case CURRENT_EXCHANGE_STATE_CHANGED: {
				// Both the initial state and later changes rebuild extended hours, keeping the
				// user's current time in force and extended hours choice where still offered.
				currentExchangeState = (ExchangeState) response.getResult();
				setupExtendedHours(selectedTimeInForce, selectedExtendedHours);
				break;
			}
			case ACCOUNT_UPDATE: {
				if (getActivity() != null) {
					// Refreshes the account subtitle only while attached to an activity.
					initAccountIdSubtitle(((BaseToolbarActivity) getActivity()).getToolbar());
				}
				break;
			}
		}
	}

	@Override
	public boolean onMessageError(Response response) {
		// The error code is mapped to a TraderException before the response type is checked.
		final TraderException exception = TraderException.getById(response.getExceptionCode());
		switch (response.getResponseType()) {
			case VERIFY_TRADE:
			case VERIFY_REPLACE_TRADE: {
				logEFL("verify order error: " + exception.name());
				// INTERNAL_SERVER_ERROR shows its own alert and returns true without calling
				// super; every other exception goes on to super after this switch.
				switch (exception) {
					case INTERNAL_SERVER_ERROR:
						alertDialog = AlertBuilder.createSimpleAlert(getActivity(),
								getString(R.string.errorTitle, getString(R.string.applicationNameMobile)), getString(R.string.OMSINTERNALERROR));
						alertDialog.show();
						alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
						return true;
					case NO_CONNECTION:
						// In silent mode a lost connection ends the silent trade and closes the
						// activity.
						if (silentTradeFinishedListener != null) {
							silentTradeFinishedListener.onTradeFinished();
							getActivity().finish();
						}
				}
				break;
			}
			case GET_EXCHANGES:
			case GET_EXCHANGES_BY_SYMBOL:
				// On failure the list holds one empty entry and the spinner leaves its loading
				// state, so the ticket stays usable.
				updateAdapter(exchangesAdapter, Arrays.asList(""));
				setupExchangesSpinner(false);
				break;
			case GET_USER_SETTINGS:
				hideAlert();

				// Falls back to locally stored settings with the same one-time setup as a
				// successful response, but no tutorial is shown on this path.
				if (userSettings == null) {
					userSettings = AccountInfoStoreManager.getUserSettings();
					setupDefaults(userSettings);
					setupTrade(initTrade);

					if (silentTradeFinishedListener != null) {
						getData();
					}
				}
				break;
		}
		return super.onMessageError(response);
	}

	@Override
	protected void onLoading() {
		super.onLoading();
		// The progress dialog is shown on every loading phase; the settings and verify handlers
		// hide it again.
		showProgressDialog();
	}

	@Override
	protected void onRequestDataAsync() {
		// Settings and exchange state are requested before the quote and accounts; their answers
		// reach onMessageOk or onMessageError.
		DataManager.getInstance().getmSettingsData().requestUserSettings();
		DataManager.getInstance().getmExchangeData().requestCurrentExchangeState();

		// Without a selected security, as when only an initial trade was passed, no quote is
		// requested.
		if (selectedSecurity != null) {
			DataManager.getInstance().getmQuoteData().requestQuoteFor(selectedSecurity);
		}

		DataManager.getInstance().getmAccountData().requestAccounts();
	}

	@Override
	protected void onSubscribeToQuotesAsync() {
		if (selectedSecurity != null) {
			DataManager.getInstance().getmQuoteData().subscribeToQuotes(selectedSecurity);
		}
	}

	@Override
	protected void onUnsubscribeFromQuotesAsync() {
		if (selectedSecurity != null) {
			DataManager.getInstance().getmQuoteData().unsubscribeFromQuotes(selectedSecurity);
		}
	}

	@Override
	protected void initControls(final ApplicationConfigurator configurator) {
		super.initControls(configurator);
		extendedHoursSettings = configurator.getExtendedHoursSettings();
		timeInForceSettings = configurator.getTimeInForceSettings();
		enableExchangesSelector = configurator.isEnableOrderRouting();
		// Cleared so the first extended hours rebuild picks the first visible choice instead of a
		// stale one.
		selectedExtendedHours = null;

		// Clearing before the listener is attached keeps the reset from triggering the new order
		// type cascade.
		vh.orderTypeGroup.clearCheck();
		vh.orderTypeGroup.setOnCheckedChangeListener(new OrderTypeChangeListener());

		vh.debitCreditBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isCreditChecked) {
				// The checkbox label shows Credit when checked and Debit otherwise; getData turns
				// a checked box into a negative price.
				button.setText(getString(isCreditChecked ? R.string.creditMobile : R.string.debitMobile));
			}
		});

		vh.timeInForceGroup.clearCheck();
		vh.timeInForceGroup.setOnCheckedChangeListener(new ChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				log("timeInForceGroup: onCheckedChanged");
				// A new time in force rebuilds extended hours, because the allowed extended hours
				// choices depend on it.
				selectedTimeInForce = TimeInForce.getByButtonId(checkedId);
				setupExtendedHours(selectedTimeInForce, selectedExtendedHours);
			}
		});

		vh.extendedHoursGroup.clearCheck();
		vh.extendedHoursGroup.setOnCheckedChangeListener(new ChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				log("extendedHoursGroup: onCheckedChanged");
				selectedExtendedHours = ExtendedHours.getByButtonId(checkedId);
			}
		});

		vh.exchangeSection.setVisibility(enableExchangesSelector ? View.VISIBLE : View.GONE);

		// Starts empty; the exchanges response or its error path fills it.
		exchangesAdapter = new BaseSpinnerAdapter<>(getActivity(), new ArrayList<String>());
		vh.exchangePicker.setAdapter(exchangesAdapter);
		vh.exchangePicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The spinner holds plain strings, so the selected item is the exchange name
				// itself.
				selectedExchange = (String) parent.getAdapter().getItem(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		((ViewGroup) vh.allOrNoneBox.getParent()).setVisibility(configurator.isEnableAONSettings() ? View.VISIBLE : View.GONE);

		vh.tradeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Builds the Trade from the current controls; the keyboard is hidden even when
				// validation fails.
				getData();
				hideKeyboard();
			}
		});

		vh.trailingStopAmountType.clearCheck();
		vh.trailingStopAmountType.setOnCheckedChangeListener(new ChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Switching between absolute and percentage resets the field's precision;
				// percentage uses two decimals.
				setFieldValue(vh.trailingAmountField, null, null, getTrailingPrecision(checkedId, getPricePrecision()));
			}
		});

		vh.limitOffsetType.clearCheck();
		vh.limitOffsetType.setOnCheckedChangeListener(new ChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				setFieldValue(vh.limitOffsetField, null, null, getTrailingPrecision(checkedId, getPricePrecision()));
			}
		});

		final OrderCommentFieldSettings commentFieldSettings = configurator.getOrderCommentFieldSettings();
		// The comment field appears only on TradeFragment or OptionTicketFragmentEx tickets whose
		// matching settings flag is on; other subclasses never show it.
		boolean showOrderCommentField = (this instanceof TradeFragment && commentFieldSettings.isAllowOnTradeTicket())
				|| (this instanceof OptionTicketFragmentEx && commentFieldSettings.isAllowOnOptionTicket());

		vh.commentField.setVisibility(showOrderCommentField ? View.VISIBLE : View.GONE);
		if (showOrderCommentField) {
			// Input is limited both by length and by the configured regex.
			vh.commentField.setFilters(new InputFilter[]{
					new InputFilter.LengthFilter(commentFieldSettings.getMaxLength()),
					new RegexFilter(commentFieldSettings.getFilterRegex())
			});
		}
		// Applies stored settings right away; the server settings response applies them again once
		// it arrives.
		setupDefaults(AccountInfoStoreManager.getUserSettings());
	}

	/**
	 * With null settings every selection becomes null, all-or-none is off and the button reads
	 * Trade.
	 */
	protected void setupDefaults(UserSettings settings) {
		selectedOrderType = (settings != null) ? settings.getOrderType() : null;
		selectedTimeInForce = (settings != null) ? settings.getDurationType() : null;
		selectedExchange = (settings != null) ? settings.getExchangeType() : null;

		setupOrderType(selectedOrderType, false);
		setupTimeInForce(selectedOrderType, selectedTimeInForce);
		setupExchangesSpinner(false);
		setupAllOrNone(settings != null && settings.isAON(), false, false, false);
		// Verify Order is shown unless the user has chosen to skip verification; missing settings
		// also give the Trade label.
		vh.tradeButton.setText((settings != null && !settings.isSkipVerifyOrder()) ? R.string.verifyOrderButtonMobile : R.string.tradeMobile);
		// Both trailing type groups start on absolute, which fixes their fields' precision until
		// the user switches.
		vh.trailingStopAmountType.check(R.id.typeAbsolute);
		vh.limitOffsetType.check(R.id.typeAbsolute);
	}

	/**
	 * While loading, the progress bar shows and the picker is disabled; afterwards the stored
	 * exchange is selected by its adapter position.
	 */
	private void setupExchangesSpinner(boolean loading) {
		vh.exchangeProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
		vh.exchangePicker.setEnabled(!loading && enableExchangesSelector);
		if (!loading && selectedExchange != null) {
			vh.exchangePicker.setSelection(exchangesAdapter.getPosition(selectedExchange));
		}
	}

	/**
	 * Stores the routing flag and desired exchange, puts the spinner into loading state and sends
	 * one exchange request.
	 */
	protected void setupExchanges(String exchangeType, Leg leg, boolean enableOrderRouting) {
		enableExchangesSelector = enableOrderRouting;
		selectedExchange = exchangeType;

		setupExchangesSpinner(true);

		final Security security = (leg != null ? leg.getSecurity() : null);
		// The per-symbol request is used only with dynamic exchanges and a leg security.
		// onMessageOk accepts only the response type matching the request sent.
		exchangesBySymbolRequested = (security != null);
		// Example: dynamic exchanges on and a leg with a security sends a per-symbol request; a
		// null leg, or dynamic exchanges off, sends the general request.
		if (configurator.isEnableDynamicExchanges() && security != null) {
			DataManager.getInstance().getmExchangeData().requestExchangesFor(security);
		} else {
			DataManager.getInstance().getmExchangeData().requestExchanges();
		}
	}

	/**
	 * Example: a Limit order with settings allowing Day and GTC and a desired GTC checks GTC; a
	 * Market order hides all choices, so the first configured button in group order is checked and
	 * the group is hidden.
	 */
	protected void setupTimeInForce(OrderType orderType, TimeInForce desiredTimeInForce) {
		log("setupTimeInForce: orderType=" + orderType + ", desiredTimeInForce=" + desiredTimeInForce);
		boolean isEnabled = (orderType != null && !OrderType.Market.equals(orderType) && timeInForceSettings != null
				&& isTimeInForceEnabled(timeInForceSettings));

		// getTouchables lists only visible touchable children, so this hides whatever the previous
		// call left showing.
		for (View child : vh.timeInForceGroup.getTouchables()) {
			child.setVisibility(View.GONE);
		}

		if (isEnabled) {
			for (TimeInForce choice : timeInForceSettings.getTimeInForceValues()) {
				if (choice == null) {
					continue;
				}
				// Each configured choice must have a matching button in the group, or findViewById
				// returns null here.
				View child = vh.timeInForceGroup.findViewById(choice.getButtonID());
				child.setVisibility(View.VISIBLE);
			}
		}

		int buttonToCheck;
		List<View> visible = vh.timeInForceGroup.getTouchables();
		if (visible.size() > 0) {
			log("setupTimeInForce: check first visible");
			buttonToCheck = visible.get(0).getId();
			if (desiredTimeInForce != null) {
				for (View view : visible) {
					if (view.getId() == desiredTimeInForce.getButtonID()) {
						log("setupTimeInForce: check desired");
						buttonToCheck = desiredTimeInForce.getButtonID();
						break;
					}
				}
			}
			// a single option needs no selector
			if (visible.size() == 1) {
				visible.get(0).setVisibility(View.GONE);
			}
		} else {
			log("setupTimeInForce: check first allowed");
			buttonToCheck = vh.timeInForceGroup.getChildAt(0).getId();
			if (timeInForceSettings != null && !timeInForceSettings.getTimeInForceValues().isEmpty()) {
				// Scans in the group's child order, so the first configured choice by layout
				// position wins, not by settings order.
				childLoop:
				for (int i = 0; i < vh.timeInForceGroup.getChildCount(); i++) {
					for (TimeInForce choice : timeInForceSettings.getTimeInForceValues()) {
						if (choice.getButtonID() == vh.timeInForceGroup.getChildAt(i).getId()) {
							buttonToCheck = choice.getButtonID();
							break childLoop;
						}
					}
				}
			}
		}

		log("setupTimeInForce: buttonToCheck: " + ((RadioButton) vh.timeInForceGroup.findViewById(buttonToCheck)).getText());

		// Checking fires the time in force listener, which rebuilds extended hours for the new
		// value.
		vh.timeInForceGroup.check(buttonToCheck);
		vh.timeInForceGroup.setVisibility(vh.timeInForceGroup.getTouchables().size() > 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Same pattern as setupTimeInForce, except that the choices come from the settings for the
	 * given time in force and can be filtered by market status.
	 */
	protected void setupExtendedHours(final TimeInForce timeInForce, ExtendedHours desiredExtendedHours) {
		log("setupExtendedHours: timeInForce=" + timeInForce + ", desiredExtendedHours=" + desiredExtendedHours);

		boolean isEnabled = (extendedHoursSettings != null && isExtendedHoursEnabled(extendedHoursSettings));

		for (View child : vh.extendedHoursGroup.getTouchables()) {
			child.setVisibility(View.GONE);
		}

		int buttonToCheck;
		if (isEnabled) {
			for (ExtendedHours choice : extendedHoursSettings.getByTimeInForce(timeInForce)) {
				if (choice == null) {
					continue;
				}

				boolean forExchangeState = true;
				// Example: with filtering by market status on and the state still undefined, a
				// choice whose exchange states lack undefined stays hidden.
				if (extendedHoursSettings.isByMarketStatus() && !choice.getExchangeStates().contains(currentExchangeState)) {
					forExchangeState = false;
				}

				View child = vh.extendedHoursGroup.findViewById(choice.getButtonID());
				child.setVisibility((forExchangeState) ? View.VISIBLE : View.GONE);
			}
		}

		List<View> visible = vh.extendedHoursGroup.getTouchables();
		if (visible.size() > 0) {
			log("setupExtendedHours: check first visible");
			buttonToCheck = visible.get(0).getId();
			if (desiredExtendedHours != null) {
				for (View view : visible) {
					if (view.getId() == desiredExtendedHours.getButtonID()) {
						log("setupExtendedHours: check desired");
						buttonToCheck = desiredExtendedHours.getButtonID();
						break;
					}
				}
			}
			if (visible.size() == 1) {
				visible.get(0).setVisibility(View.GONE);
			}
		} else {
			log("setupExtendedHours: check regular");
			// With nothing to show, the first child is checked, which the log calls the
			// regular-hours choice.
			buttonToCheck = vh.extendedHoursGroup.getChildAt(0).getId();
		}

		log("setupExtendedHours: buttonToCheck: " + ((RadioButton) vh.extendedHoursGroup.findViewById(buttonToCheck)).getText());

		final int finalButtonToCheck = buttonToCheck;
		// The check runs about 10 ms later on the calling thread's looper, so the group's checked
		// id changes only after this method and its caller have returned.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				vh.extendedHoursGroup.check(finalButtonToCheck);
			}
		}, 10);

		((View) vh.extendedHoursGroup.getParent()).setVisibility(vh.extendedHoursGroup.getTouchables().size() > 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Returns true when the security's type name is listed in the extended hours settings;
	 * securities not already WatchListSecurity are looked up in the watchlist index by id, and a
	 * missing entry gives false.
	 */
	protected boolean allowExtHoursFor(final Security security, ExtendedHoursSettings extendedHoursSettings) {
		if (security == null) {
			return false;
		}

		final WatchListSecurity watchListSecurity = !(security instanceof WatchListSecurity)
				? DataManager.getInstance().getmWatchlistData().getSecurityIndex().get(security.getId().longValue())
				: (WatchListSecurity) security;
		return (watchListSecurity != null && extendedHoursSettings.getSecurityTypes().contains(watchListSecurity.getSecurityType().name()));
	}

	/**
	 * Option legs match on the Option type name; other legs defer to the security check.
	 */
	protected boolean allowExtHoursFor(final Leg leg, ExtendedHoursSettings extendedHoursSettings) {
		if (leg == null) {
			return false;
		}

		return ((leg.isOption() && extendedHoursSettings.getSecurityTypes().contains(EtnaSecurityType.Option.name()))
				|| (!leg.isOption() && allowExtHoursFor(leg.getSecurity(), extendedHoursSettings)));
	}

	/**
	 * Fills price fields from an existing trade, reversing getData's conversions; Market and null
	 * trades leave the fields untouched.
	 */
	protected void setupPriceFields(Trade trade) {
		if (trade == null || trade.getOrderType() == null || OrderType.Market.equals(trade.getOrderType())) {
			return;
		}

		// A negative price is stored as a credit, so the box is checked and the field gets the
		// absolute value.
		vh.debitCreditBox.setChecked(trade.getPrice() < 0);
		switch (trade.getOrderType()) {
			case Limit:
			case Stop:
			case StopLimit:
				if (trade.getOrderType().isWithLimitPrice()) {
					setFieldValue(vh.limitPriceField, (Math.abs(trade.getPrice())), null, getPricePrecision());
				}
				if (trade.getOrderType().isWithStopPrice()) {
					setFieldValue(vh.stopPriceField, (Math.abs(trade.getStopPrice())), null, getPricePrecision());
				}
				break;

			case TrailingStop:
			case TrailingStopLimit:
				if (trade.getOrderType().isWithStopPrice()) {
					// Percentage amounts are stored as fractions and shown as percents: 0.05
					// becomes 5.
					setFieldValue(vh.trailingAmountField,
							(trade.getTrailingStopAmountType() == OrderTrailingType.ABSOLUTE_ORDER_TRAILING
									? trade.getTrailingStopAmount()
									: (100 * trade.getTrailingStopAmount())),
							null, getTrailingPrecision(vh.trailingStopAmountType.getCheckedRadioButtonId(), getPricePrecision()));
					vh.trailingStopAmountType.check(OrderTrailingType.getButtonId(trade.getTrailingStopAmountType()));
				}

				if (trade.getOrderType().isWithLimitPrice()) {
					setFieldValue(vh.limitOffsetField,
							(trade.getTrailingLimitAmountType() == OrderTrailingType.ABSOLUTE_ORDER_TRAILING
									? trade.getTrailingLimitAmount()
									: (100 * trade.getTrailingLimitAmount())),
							null, getTrailingPrecision(vh.limitOffsetType.getCheckedRadioButtonId(), getPricePrecision()));
					vh.limitOffsetType.check(OrderTrailingType.getButtonId(trade.getTrailingLimitAmountType()));
				}
				break;
		}
	}

	protected void setupAllOrNone(boolean isAon, boolean forceOff, boolean locked, boolean isPermittedByClick) {
		// Example: locked and not permitted by click disables the box and shows the lock; forceOff
		// also disables it and unchecks it whatever isAon says.
		boolean enable = !(locked && !isPermittedByClick) && !forceOff;
		vh.allOrNoneBox.setEnabled(enable);
		vh.allOrNoneLock.setVisibility(enable ? View.GONE : View.VISIBLE);
		if (forceOff) {
			vh.allOrNoneBox.setChecked(false);
		} else {
			vh.allOrNoneBox.setChecked(isAon);
		}
	}

	private boolean isAccountPresent() {
		return DataManager.getInstance().getmAccountData().getActiveAccount() != null;
	}

	/**
	 * Returns false without building a Trade when any initialized input has an error or no active
	 * account exists; otherwise builds trade from what the controls show, not from the selected*
	 * fields.
	 */
	protected boolean getData() {
		logEFL("getData started");

		for (EditText input : inputsInitialized.values()) {
			if (isWithError(input)) {
				logEFL("getData error in input: " + input.getHint());
				return false;
			}
		}

		// A missing account replaces any open alert with an explanation before stopping.
		if (!isAccountPresent()) {
			logEFL("getData error: trading account not present");
			hideAlert();
			alertDialog = AlertBuilder.createSimpleAlert(getActivity(), R.string.alertTitle, R.string.tradingWithoutAccountMobile);
			alertDialog.show();
			alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
			return false;
		}

		final int selectedOrderTypeButtonId = vh.orderTypeGroup.getCheckedRadioButtonId();
		final int selectedTrailingTypeButtonId = vh.trailingStopAmountType.getCheckedRadioButtonId();
		final int selectedLimitTrailingTypeButtonId = vh.limitOffsetType.getCheckedRadioButtonId();
		final int selectedTimeInForceButtonId = vh.timeInForceGroup.getCheckedRadioButtonId();
		final int selectedExtendedHoursButtonId = vh.extendedHoursGroup.getCheckedRadioButtonId();
		// These locals shadow the fields of the same name, so this method reads only the checked
		// buttons.
		final TimeInForce selectedTimeInForce = TimeInForce.getByButtonId(selectedTimeInForceButtonId);
		final ExtendedHours selectedExtendedHours = ExtendedHours.getByButtonId(selectedExtendedHoursButtonId);

		final OrderType selectedOrderType = OrderType.getByButtonId(selectedOrderTypeButtonId);
		String selectedExchange = (String) vh.exchangePicker.getSelectedItem();
		// An empty or unloaded spinner falls back to the exchange name Auto.
		if (selectedExchange == null) {
			selectedExchange = "Auto";
		}
		trade = new Trade();
		trade.setOrderType(selectedOrderType);
		trade.setTimeInForce(selectedTimeInForce);
		trade.setExtendedHours(selectedExtendedHours);
		trade.setExchange(selectedExchange);
		trade.setAllOrNone(vh.allOrNoneBox.isChecked());
		trade.setTrailingStopAmountType(OrderTrailingType.getByButtonId(selectedTrailingTypeButtonId));
		trade.setTrailingLimitAmountType(OrderTrailingType.getByButtonId(selectedLimitTrailingTypeButtonId));
		double amount;
		switch (selectedOrderType) {
			case Limit:
			case Stop:
			case StopLimit:
				if (selectedOrderType.isWithLimitPrice()) {
					amount = getValueFrom(vh.limitPriceField, getPricePrecision());
					// A checked debit/credit box stores the limit price as negative: 12.50 entered
					// becomes -12.50.
					trade.setPrice(vh.debitCreditBox.isChecked() ? -amount : amount);
				}
				if (selectedOrderType.isWithStopPrice()) {
					trade.setStopPrice(getValueFrom(vh.stopPriceField, getPricePrecision()));
				}
				break;

			case TrailingStop:
			case TrailingStopLimit:
				// percentage trailing amounts are entered in percent and stored as fractions
				if (selectedOrderType.isWithLimitPrice()) {
					double value = getValueFrom(vh.limitOffsetField, getTrailingPrecision(vh.limitOffsetType.getCheckedRadioButtonId(), getPricePrecision()));
					// Example: 5 entered with percentage selected is stored as 0.05; with absolute
					// it stays 5.
					amount = (OrderTrailingType.ABSOLUTE_ORDER_TRAILING == trade.getTrailingLimitAmountType()) ? value : (value / 100);
					trade.setTrailingLimitAmount(amount);
				}

				if (selectedOrderType.isWithStopPrice()) {
					double value = getValueFrom(vh.trailingAmountField, getTrailingPrecision(vh.trailingStopAmountType.getCheckedRadioButtonId(), getPricePrecision()));
					amount = (OrderTrailingType.ABSOLUTE_ORDER_TRAILING == trade.getTrailingStopAmountType()) ? value : (value / 100);
					trade.setTrailingStopAmount(amount);
				}

				break;
			default:
				break;
		}

		// The comment is read even when the field is hidden.
		trade.setComment(vh.commentField.getText().toString());
		return true;
	}

	/**
	 * Shows the order types allowed by the configurator for single or multi-leg mode and checks
	 * the desired one when visible; in silent mode nothing is shown, so the first allowed type in
	 * group order is checked.
	 */
	protected void setupOrderType(OrderType desireOrderType, boolean isMultiLegMode) {
		log("setupOrderType: desireOrderType=" + desireOrderType + ", isMultiLegMode=" + isMultiLegMode);
		boolean isEnabled = (silentTradeFinishedListener == null);

		vh.debitCreditBox.setVisibility(isMultiLegMode ? View.VISIBLE : View.GONE);

		for (int i = 0; i < vh.orderTypeGroup.getChildCount(); i++) {
			View child = vh.orderTypeGroup.getChildAt(i);
			// Every button is re-enabled and hidden first, so types allowed by an earlier call do
			// not linger.
			child.setEnabled(true);
			child.setVisibility(View.GONE);
		}

		List<OrderType> allowedTypes = OrderType.getAllowedTypes(configurator, isMultiLegMode);
		if (isEnabled) {
			for (OrderType type : allowedTypes) {
				View child = vh.orderTypeGroup.findViewById(OrderType.getButtonIdByOrderType(type));
				child.setVisibility(View.VISIBLE);
			}
		}

		int buttonToCheck;
		List<View> visible = vh.orderTypeGroup.getTouchables();
		if (visible.size() > 0) {
			log("setupOrderType: check first visible");
			buttonToCheck = visible.get(0).getId();
			if (desireOrderType != null) {
				for (View view : visible) {
					if (view.getId() == OrderType.getButtonIdByOrderType(desireOrderType)) {
						log("setupOrderType: check desired");
						buttonToCheck = view.getId();
						break;
					}
				}
			}
			// A single allowed type needs no choice; hiding it also hides the whole group below.
			if (visible.size() == 1) {
				visible.get(0).setVisibility(View.GONE);
			}
		} else {
			log("setupOrderType: check first allowed");
			buttonToCheck = vh.orderTypeGroup.getChildAt(0).getId();
			// Uses layout order, so the first allowed type by button position is checked.
			childLoop:
			for (int i = 0; i < vh.orderTypeGroup.getChildCount(); i++) {
				for (OrderType type : allowedTypes) {
					if (OrderType.getButtonIdByOrderType(type) == vh.orderTypeGroup.getChildAt(i).getId()) {
						buttonToCheck = OrderType.getButtonIdByOrderType(type);
						break childLoop;
					}
				}
			}
		}

		log("setupOrderType: buttonToCheck: " + ((RadioButton) vh.orderTypeGroup.findViewById(buttonToCheck)).getText());

		// Checking triggers OrderTypeChangeListener, which rebuilds time in force and the price
		// sections.
		vh.orderTypeGroup.check(buttonToCheck);
		vh.orderTypeGroup.setVisibility(vh.orderTypeGroup.getTouchables().size() > 0 ? View.VISIBLE : View.GONE);
	}

	private void processVerification(VerifyOrderInfo verifyOrderResult, final TradeData tradeData) {
		// Skips the popup when the user has turned off verification or the ticket is silent, but
		// only if verification passed.
		final boolean directTrade = ((userSettings != null && userSettings.isSkipVerifyOrder()) || silentTradeFinishedListener != null);

		logEFL("processVerification: directTrade=" + directTrade);

		if (verifyOrderResult.isResult() && directTrade) {
			DataManager.getInstance().placeOrder(tradeData);
		} else {
			try {
				logEFL("processVerification: creating verify popup...");

				final EtnaSecurityType securityType = (quoteSelectedSecurity != null && (quoteSelectedSecurity.getSecurity() instanceof WatchListSecurity))
						? ((WatchListSecurity) quoteSelectedSecurity.getSecurity()).getSecurityType()
						: null;
				// The debit/credit box is visible only in multi-leg mode, so its visibility tells
				// the popup which layout to use.
				alertDialog = AlertBuilder.createVerifyOrderPopup(getActivity(), configurator, tradeData, verifyOrderResult, vh.debitCreditBox.getVisibility() == View.VISIBLE,
						getPricePrecision(), securityType);

				logEFL("processVerification: verify popup created");

				if (verifyOrderResult.isResult()) {
					// This listener is replaced once the buttons get mDialogButtonListener below;
					// the label is what remains of it.
					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.placeOrderMobile), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							DataManager.getInstance().placeOrder(tradeData);
						}
					});
				} else {
					// A failed verification in silent mode reports the trade as finished before
					// the popup is shown.
					if (silentTradeFinishedListener != null) {
						silentTradeFinishedListener.onTradeFinished();
					}
				}

				mDialogButtonListener.tradeData = tradeData;

				logEFL("processVerification: showing verify popup...");

				// Not cancelable, so only the two buttons can close it.
				alertDialog.setCancelable(false);
				alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
					@Override
					public void onShow(DialogInterface alertDialog) {
						logEFL("processVerification: onShowListener called");
					}
				});
				// The buttons are fetched after show, once the dialog layout has been built.
				alertDialog.show();

				mNegativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
				mNegativeButton.setOnClickListener(mDialogButtonListener);
				mNegativeButton.setContentDescription(getString(R.string.cancelMobile));
				// Both buttons start disabled and unclickable; the shared listener ignores them
				// until the delayed task below runs.
				setDialogButton(mNegativeButton, false);

				mPositiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
				mPositiveButton.setOnClickListener(mDialogButtonListener);
				mPositiveButton.setContentDescription(getString(R.string.placeOrderMobile));
				setDialogButton(mPositiveButton, false);

				// buttons stay disabled for a second after the popup appears
				mNegativeButton.postDelayed(
						() -> {
							logEFL("processVerification: enabling buttons");
							setDialogButton(mNegativeButton, true);
							setDialogButton(mPositiveButton, true);
						},
						1000
				);

				logEFL("processVerification: verify popup showed");
			} catch (NullPointerException e) {
				logEFL("processVerification: error creating verify popup: " + Log.getStackTraceString(e));

				DataManager.getInstance().tempShortcutToSlackLogTask("VERIFY_ORDER_POPUP_NULL_EXCEPTION", null);

				Logger.printToLog(e);
			}
		}
	}

	/**
	 * Sets clickable and enabled together, the two flags the shared listener checks; a null button
	 * is skipped.
	 */
	private void setDialogButton(Button button, boolean enabled) {
		if (button == null) {
			return;
		}

		button.setClickable(enabled);
		button.setEnabled(enabled);
	}

	/**
	 * Labels and colors the four side buttons for options or stocks and shows the short-side pair
	 * only when short selling is enabled for that security type. Example: a Future quote keeps
	 * stock labels and hides both short-side buttons.
	 */
	public static void setupButtons(Context context, ApplicationConfigurator configurator, RadioGroup actionGroup, Leg optionLeg, Quote quote) {
		boolean isOption = (optionLeg != null && optionLeg.isOption());
		boolean isShortEnabled = configurator.isEnableSellShortSide();
		// The quote's security takes precedence over the leg's; the type is known only for
		// WatchListSecurity instances.
		Security security = (quote != null) ? quote.getSecurity() : ((optionLeg != null) ? optionLeg.getSecurity() : null);
		EtnaSecurityType securityType = (security != null && security instanceof WatchListSecurity)
				? ((WatchListSecurity) security).getSecurityType()
				: null;

		if (securityType != null) {
			switch (securityType) {
				case Option:
					isOption = true;
					isShortEnabled = configurator.isEnableSellShortSideOption();
					break;
				case Future:
				case ForeignExchangeContract:
					isShortEnabled = false;
					break;
				default:
					break;
			}
		}

		BaseTradeFragment.setupFontSizeAndColor(context, (RadioButton) actionGroup.findViewById(R.id.buyOrderBtn),
				isOption ? R.string.buyToOpenSideMobile : R.string.buySideMobile, isOption, R.attr.quoteFieldRiseColor);
		BaseTradeFragment.setupFontSizeAndColor(context, (RadioButton) actionGroup.findViewById(R.id.sellOrderBtn),
				isOption ? R.string.sellOptionMobile : R.string.sellStockMobile, isOption, R.attr.quoteFieldFallColor);
		BaseTradeFragment.setupFontSizeAndColor(context, (RadioButton) actionGroup.findViewById(R.id.sellShortOrderBtn),
				isOption ? R.string.sellShortOptionMobile : R.string.sellShortStockMobile, isOption, R.attr.quoteFieldRiseColor);
		BaseTradeFragment.setupFontSizeAndColor(context, (RadioButton) actionGroup.findViewById(R.id.buyToCoverOrderBtn),
				isOption ? R.string.buyToCloseSideMobile : R.string.buyToCoverSideMobile, isOption, R.attr.quoteFieldFallColor);

		actionGroup.findViewById(R.id.sellShortOrderBtn).setVisibility((isShortEnabled ? View.VISIBLE : View.GONE));
		actionGroup.findViewById(R.id.buyToCoverOrderBtn).setVisibility((!isShortEnabled ? View.GONE : View.VISIBLE));
	}

	/**
	 * Sets label and padding only; options get the single padding, other securities double.
	 */
	public static void setupFontAndSize(Context context, RadioButton radioButton, int stringRes, boolean isOption) {
		radioButton.setText(stringRes);
		int padding = context.getResources().getDimensionPixelSize(isOption ? R.dimen.padding : R.dimen.doublePadding);
		radioButton.setPadding(padding, 0, padding, 0);
	}

	/**
	 * Same as setupFontAndSize, plus a text color resolved from a theme attribute.
	 */
	public static void setupFontSizeAndColor(Context context, RadioButton radioButton, int stringRes, boolean isOption, int attributeId) {
		radioButton.setText(stringRes);
		radioButton.setTextColor(getColorById(context, attributeId));
		int padding = context.getResources().getDimensionPixelSize(isOption ? R.dimen.padding : R.dimen.doublePadding);
		radioButton.setPadding(padding, 0, padding, 0);
	}

	/**
	 * Resolves a theme color attribute from the context's theme, returning 0 when it is not
	 * defined, and recycles the typed array.
	 */
	public static int getColorById(Context context, int attributeId) {
		final TypedArray ta = context.obtainStyledAttributes(new int[]{attributeId});
		int color = ta.getColor(0, 0);
		ta.recycle();

		return color;
	}

	@Override
	protected boolean showAccountID() {
		return true;
	}

	/**
	 * Looks up every ticket control by id in the fragment's view, so it can only be built after
	 * the view exists; the outer class reads its private fields too.
	 */
	protected class TradeControlsViewHolder {
		public EditText limitPriceField;
		public EditText stopPriceField;
		public EditText trailingAmountField;
		public EditText limitOffsetField;
		public RadioGroup orderTypeGroup;
		public RadioGroup timeInForceGroup;
		public RadioGroup extendedHoursGroup;
		public Spinner exchangePicker;
		public ProgressBar exchangeProgress;
		public View exchangeSection;
		public CheckBox allOrNoneBox;

		private View allOrNoneLock;
		private Button tradeButton;
		private View stopLimitSection;
		private View trailingsSection;
		private View trailingAmountSection;
		private View limitOffsetSection;
		public RadioGroup limitOffsetType;
		public RadioGroup trailingStopAmountType;
		public CheckBox debitCreditBox;
		public EditText commentField;

		public TradeControlsViewHolder() {
			limitPriceField = getView().findViewById(R.id.limitPriceField);
			stopPriceField = getView().findViewById(R.id.stopPriceField);
			trailingAmountField = getView().findViewById(R.id.trailingAmountField);
			limitOffsetField = getView().findViewById(R.id.limitOffsetField);
			orderTypeGroup = getView().findViewById(R.id.orderTypeGroup);
			timeInForceGroup = getView().findViewById(R.id.timeInForceGroup);
			extendedHoursGroup = getView().findViewById(R.id.extendedHoursGroup);
			exchangePicker = getView().findViewById(R.id.exchangePicker);
			exchangeProgress = getView().findViewById(R.id.exchangeProgress);
			exchangeSection = getView().findViewById(R.id.exchangeSection);
			allOrNoneBox = getView().findViewById(R.id.allOrNoneBox);
			allOrNoneLock = getView().findViewById(R.id.allOrNoneLock);
			tradeButton = getView().findViewById(R.id.tradeButton);
			stopLimitSection = getView().findViewById(R.id.stopLimitSection);
			trailingsSection = getView().findViewById(R.id.trailingsSection);
			trailingAmountSection = getView().findViewById(R.id.trailingAmountSection);
			limitOffsetSection = getView().findViewById(R.id.limitOffsetSection);
			limitOffsetType = getView().findViewById(R.id.limitOffsetType);
			trailingStopAmountType = getView().findViewById(R.id.trailingStopAmountType);
			debitCreditBox = getView().findViewById(R.id.debitCreditBox);
			commentField = getView().findViewById(R.id.commentField);
		}
	}

	/**
	 * Decimal places for price fields, also the default for trailing fields.
	 */
	protected abstract int getPricePrecision();

	/**
	 * Decides whether extended hours choices may be shown at all.
	 */
	protected abstract boolean isExtendedHoursEnabled(ExtendedHoursSettings extendedHoursSettings);

	/**
	 * Decides whether time in force choices may be shown for non-Market orders.
	 */
	protected abstract boolean isTimeInForceEnabled(TimeInForceSettings timeInForceSettings);

	/**
	 * Receives the trade from the intent, which may be null, after defaults are applied.
	 */
	protected abstract void setupTrade(Trade trade);

	protected abstract void showTutorial();

	/**
	 * Example: a percentage button id gives 2 whatever defaultPrecision is; any other id returns
	 * defaultPrecision unchanged.
	 */
	protected int getTrailingPrecision(int checkedId, int defaultPrecision) {
		int result = defaultPrecision;
		OrderTrailingType type = OrderTrailingType.getByButtonId(checkedId);

		if (type == OrderTrailingType.PERCENTAGE_ORDER_TRAILING) {
			result = 2;
		}

		return result;
	}

	protected class OrderTypeChangeListener extends ChangeListener {
		protected OrderTypeChangeListener() {
			super();
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			log("orderTypeGroup: onCheckedChanged");
			// Stores the new type, then rebuilds time in force with the last chosen value.
			selectedOrderType = OrderType.getByButtonId(checkedId);
			setupTimeInForce(selectedOrderType, selectedTimeInForce);

			// Example: StopLimit shows the stop/limit section with both fields; TrailingStopLimit
			// shows the trailing section with the amount and limit offset; Market hides all of
			// them.
			vh.stopLimitSection.setVisibility((checkedId == R.id.StopButton || checkedId == R.id.LimitButton || checkedId == R.id.StopLimitButton)
					? View.VISIBLE
					: View.GONE);
			vh.trailingsSection.setVisibility((checkedId == R.id.TrailingStopButton || checkedId == R.id.TrailingStopLimitButton) ? View.VISIBLE : View.GONE);

			vh.limitPriceField.setVisibility((checkedId == R.id.LimitButton || checkedId == R.id.StopLimitButton) ? View.VISIBLE : View.GONE);
			vh.stopPriceField.setVisibility((checkedId == R.id.StopButton || checkedId == R.id.StopLimitButton) ? View.VISIBLE : View.GONE);
			vh.trailingAmountSection.setVisibility((checkedId == R.id.TrailingStopButton || checkedId == R.id.TrailingStopLimitButton) ? View.VISIBLE : View.GONE);
			vh.limitOffsetSection.setVisibility((checkedId == R.id.TrailingStopLimitButton) ? View.VISIBLE : View.GONE);
		}
	}

	protected void log(String text) {
		// Every message from this class is logged under the tag BTF.
		Logger.printToLog("BTF", text);
	}

	public void setSilentTradeFinishedListener(SilentTradeFinishedListener silentTradeFinishedListener) {
		this.silentTradeFinishedListener = silentTradeFinishedListener;
	}

	/**
	 * Called when a silent trade ends, whether after placement, a failed verification or a lost
	 * connection.
	 */
	public interface SilentTradeFinishedListener {
		void onTradeFinished();
	}
}
