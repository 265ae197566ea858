/*
 * A single-leg trade entry screen built on BaseTradeFragment. setupTrade takes the first leg of an
 * incoming trade, or keeps or creates one, then syncs the controls and asks DataManager for that
 * security's quote and position. Quote and position responses arrive in onMessageOk, store the
 * newest quote and the first matching position, and re-run setupTradeDependencies against
 * initTrade. Changing the order side or order type fills the price fields from ask or bid and the
 * quantity from the position. getData copies quantity and side into the leg, shows a progress
 * dialog and sends a verify request.
 */
package com.daltatro.etnamobile.android.fragment.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.ExtendedHoursSettings;
import com.daltatro.etnamobile.android.entities.Leg;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.TimeInForceSettings;
import com.daltatro.etnamobile.android.entities.Trade;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.Side;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.settings.UserSettings;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.TutorialManager;
import com.daltatro.etnamobile.android.utils.Logger;
import com.flurry.android.FlurryAgent;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.ShowcaseViewType;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import java.util.Arrays;
import java.util.List;

public class TradeFragment extends BaseTradeFragment
	{
		
		/**
		 * Holds the views only this screen has: quantity and order side. The shared controls come
		 * from the base class holder vh.
		 */
		private ScreenViewHolder vhp;
		/**
		 * The only leg this screen edits. setupTrade sets it, and getData writes quantity and side
		 * into it before adding it to the trade.
		 */
		private Leg leg;
		/**
		 * A copy of the latest quote for the leg's security. Null until the first matching
		 * QUOTE_UPDATE arrives, so precision helpers must accept null.
		 */
		private Quote quoteFirstLeg;
		/**
		 * The first position update that matches the leg's security. onMessageOk never replaces it
		 * once set.
		 */
		private Position position;
		
		public TradeFragment()
			{
				// These three response types are the ones onMessageOk handles beyond the base
				// class.
				super(Arrays.asList(ResponseType.QUOTE_UPDATE, ResponseType.GET_POSITIONS, ResponseType.POSITION_UPDATE));
			}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
			{
				return inflater.inflate(R.layout.trade_layout, container, false);
			}
		
		@Override
		public void onActivityCreated(Bundle savedInstanceState)
			{
				// The holder is built before the base setup runs, because initControls and
				// setupDefaults both dereference vhp.
				vhp = new ScreenViewHolder();
				super.onActivityCreated(savedInstanceState);
				FlurryAgent.logEvent("Trade screen was opened");
			}
		
		@Override
		protected void initControls(ApplicationConfigurator configurator)
			{
				super.initControls(configurator);
				// On the first call, leg and quoteFirstLeg may still be null.
				setupButtons(getContext(), configurator, vhp.orderSideGroup, leg, quoteFirstLeg);
				// The check is cleared before the listener is attached, so the clear itself does
				// not trigger setupOrderSideGroup.
				vhp.orderSideGroup.clearCheck();
				vhp.orderSideGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
					{
						@Override
						public void onCheckedChanged(RadioGroup radioGroup, int id)
							{
								setupOrderSideGroup(id, quoteFirstLeg, position);
							}
					});
				// The extended listener keeps the base order-type behaviour and then re-runs the
				// price and quantity prefill.
				vh.orderTypeGroup.setOnCheckedChangeListener(new OrderTypeChangeListenerExtended());
			}
		
		/**
		 * Setups default values in edits & checks.
		 *
		 * @param settings
		 * 	- User settings
		 */
		@Override
		protected void setupDefaults(UserSettings settings)
			{
				super.setupDefaults(settings);
				
				// Clearing first makes check(Buy) fire the change listener even when Buy was
				// already selected, so the prices are prefilled again.
				vhp.orderSideGroup.clearCheck();
				vhp.orderSideGroup.check(Side.getButtonIdBySide(Side.Buy));
				
				// The default share count is bounded by the maximum and shown with zero decimals.
				setFieldValue(vhp.quantityField, (double) settings.getStocks(), (double) settings.getMaxStocksQuantity(), 0);
			}
		
		/**
		 * Setups initial trade data to the view
		 *
		 * @param trade
		 * 	- initial data
		 */
		@Override
		protected void setupTrade(final Trade trade)
			{
				// Only the first leg of the trade is used. If the trade is null or has no legs,
				// the previous leg is kept.
				leg = (trade != null && !trade.getLegs().isEmpty()? trade.getLegs()
					.get(0) : leg);
				if (leg == null)
					{
						// Falls back to a buy leg for the selected security with the user's
						// default quantity.
						leg = new Leg(Side.Buy, userSettings.getStocks(), selectedSecurity);
					}
				
				setupTradeDependencies(trade, quoteFirstLeg, position);
				String exc = (trade == null || trade.getExchange() == null) ? selectedExchange : trade.getExchange();
				
				// The last argument is true only for a new leg, which has no id yet.
				setupExchanges(exc, leg, leg.getId() == null);
				
				requestDataForLeg(leg);
				subscribeLegToQuotes(leg);
			}
		
		/**
		 * Resyncs every order control with leg, trade and quote. It runs from setupTrade and again
		 * whenever a better quote or the first matching position arrives.
		 */
		private void setupTradeDependencies(Trade trade, Quote quote, Position position)
			{
				setupButtons(getContext(), configurator, vhp.orderSideGroup, leg, quote);
				vhp.orderSideGroup.clearCheck();
				// Clearing and then checking forces onCheckedChanged, so limit and stop prices
				// follow the current quote.
				vhp.orderSideGroup.check(Side.getButtonIdBySide(leg.getSide()));
				
				setFieldValue(vhp.quantityField, leg.getQuantity(), (double) userSettings.getMaxStocksQuantity(), Quote.getVolumePrecision(quote));
				
				if (trade != null && trade.getOrderType() != null)
					{
						setupOrderType(trade.getOrderType(), false);
					}
				setupPriceFields(trade);
				// Applies the current extended-hours choice first. A trade that carries time in
				// force, order type and extended hours then overrides it.
				setupExtendedHours(selectedTimeInForce, selectedExtendedHours);
				if (trade != null && trade.getTimeInForce() != null && trade.getOrderType() != null)
					{
						setupTimeInForce(trade.getOrderType(), trade.getTimeInForce());
						if (trade.getExtendedHours() != null)
							{
								setupExtendedHours(selectedTimeInForce, trade.getExtendedHours());
							}
					}
				
				// The trade's all-or-none flag wins. Otherwise the checkbox keeps its current
				// state.
				setupAllOrNone(trade != null && trade.isAllOrNone() != null ? trade.isAllOrNone() : vh.allOrNoneBox.isChecked(), false, leg.getId() != null, false);
				
				// A leg with an id belongs to an existing order. Its side and order type are
				// locked, and the saved comment is restored.
				if (leg.getId() != null)
					{
						for (final View v : vhp.orderSideGroup.getTouchables())
							{
								v.setEnabled(false);
							}
						for (final View v : vh.orderTypeGroup.getTouchables())
							{
								v.setEnabled(false);
							}
						
						if (trade != null)
							{
								vh.commentField.setText(trade.getComment());
							}
					}
			}
		
		/**
		 * Processes quote, positions and position update responses
		 *
		 * @param message
		 * 	received response
		 */
		@Override
		public void onMessageOk(Response message)
			{
				super.onMessageOk(message);
				
				switch (message.getResponseType())
					{
						case QUOTE_UPDATE:
							Quote quote = (Quote) message.getResult();
							if ((leg != null && leg.getSecurity() != null) && leg.getSecurity().equals(quote.getSecurity()))
								{
									int precision = Quote.getPrecisionFor(quote);
									// The screen rebuilds only for the first quote, for a quote
									// that now has fields, or when precision changes. For example,
									// 2 decimals going to 4 reformats the trailing fields to
									// match.
									if ((quoteFirstLeg == null || (!quoteFirstLeg.hasFields() && quote.hasFields())) || quoteFirstLeg.getPrecision() != precision)
										{
											quoteFirstLeg = new Quote(quote);
											setFieldValue(vh.trailingAmountField, null, null, getTrailingPrecision(vh.trailingStopAmountType.getCheckedRadioButtonId(), precision));
											setFieldValue(vh.limitOffsetField, null, null, getTrailingPrecision(vh.limitOffsetType.getCheckedRadioButtonId(), precision));
											setupTradeDependencies(initTrade, quoteFirstLeg, position);
										}
									// The stored copy is refreshed on every matching quote, even
									// when no rebuild happened.
									quoteFirstLeg = new Quote(quote);
								}
							break;
						case GET_POSITIONS:
							// A non-empty positions list prompts a fresh position request for the
							// leg's security. That request comes back as POSITION_UPDATE.
							List<?> positions = (List<?>) message.getResult();
							if (!positions.isEmpty() && leg != null)
								{
									DataManager.getInstance().getmPositionData().requestPositionFor(leg.getSecurity());
								}
							break;
						case POSITION_UPDATE:
							Position position = (Position) message.getResult();
							// Later updates for the same security are ignored once a position is
							// stored.
							if (leg != null && position.getSecurity().equals(leg.getSecurity()) && this.position == null)
								{
									this.position = position;
									setupTradeDependencies(initTrade, quoteFirstLeg, this.position);
								}
							break;
						default:
							break;
					}
			}
		
		@Override
		protected void onRequestDataAsync()
			{
				super.onRequestDataAsync();
				requestDataForLeg(leg);
			}
		
		/**
		 * Asks for both the quote and the position of the leg's security. A null leg does nothing.
		 */
		private void requestDataForLeg(Leg leg)
			{
				if (leg != null)
					{
						DataManager.getInstance().getmQuoteData().requestQuoteFor(leg.getSecurity());
						DataManager.getInstance().getmPositionData().requestPositionFor(leg.getSecurity());
					}
			}
		
		@Override
		protected void onSubscribeToQuotesAsync()
			{
				super.onSubscribeToQuotesAsync();
				subscribeLegToQuotes(leg);
			}
		
		private void subscribeLegToQuotes(Leg leg)
			{
				if (leg != null)
					{
						DataManager.getInstance().getmQuoteData().subscribeToQuotes(leg.getSecurity());
					}
			}
		
		@Override
		protected void onUnsubscribeFromQuotesAsync()
			{
				super.onUnsubscribeFromQuotesAsync();
				if (leg != null)
					{
						// Mirrors subscribeLegToQuotes for the same security.
						DataManager.getInstance().getmQuoteData().unsubscribeFromQuotes(leg.getSecurity());
					}
			}
		
		/**
		 * Buy and Buy to Cover take the ask price. Sell and Sell Short take the bid. Any other id
		 * leaves newPrice null.
		 */
		private void setupOrderSideGroup(int id, Quote quote, Position position)
			{
				Logger.printToLog("setupOrderSideGroup");
				Double newPrice;
				if (quote != null)
					{
						newPrice = null;
						if (id == R.id.buyOrderBtn || id == R.id.buyToCoverOrderBtn)
							{
								newPrice = quote.getAsk();
							}
						else if (id == R.id.sellOrderBtn || id == R.id.sellShortOrderBtn)
							{
								newPrice = quote.getBid();
							}
						int precision = quote.getPrecision();
						setFieldValue(vh.limitPriceField, newPrice, null, precision);
						setFieldValue(vh.stopPriceField, newPrice, null, precision);
					}
				
				if (position != null)
					{
						Double quantity = position.getQuantity();
						// Quantity precision comes from the quote, which may still be null here.
						int precision = Quote.getVolumePrecision(quote);
						// For example, a position of -100 with Buy to Cover fills 100, and a
						// position of 50 with Sell fills 50. Any other combination leaves the
						// quantity unchanged.
						if (quantity < 0.0 && id == R.id.buyToCoverOrderBtn)
							{
								setFieldValue(vhp.quantityField, -quantity, null, precision);
							}
						else if (quantity > 0.0 && id == R.id.sellOrderBtn)
							{
								setFieldValue(vhp.quantityField, quantity, null, precision);
							}
					}
			}
		
		@Override
		protected boolean isExtendedHoursEnabled(ExtendedHoursSettings extendedHours)
			{
				// Extended-hours availability is decided from this screen's single leg.
				return allowExtHoursFor(leg, extendedHours);
			}
		
		@Override
		protected int getPricePrecision()
			{
				// Price precision follows the latest quote. Quote.getPrecisionFor receives null
				// before any quote arrives.
				return Quote.getPrecisionFor(quoteFirstLeg);
			}
		
		@Override
		protected boolean getData()
			{
				// The base class validates shared fields first. If it rejects them, the leg stays
				// unchanged and nothing is sent.
				boolean mayContinue = super.getData();
				if (!mayContinue)
					{
						return false;
					}
				// A new leg has a null id, so the trade is sent as a new order.
				trade.setId(leg.getId());
				
				// The quantity is read within the maximum stock count, using the quote's volume
				// precision.
				Double quantity = processBoundsGetValue(vhp.quantityField, null, (double) userSettings.getMaxStocksQuantity(), Quote.getVolumePrecision(quoteFirstLeg));
				leg.setQuantity(quantity);
				leg.setSide(Side.getByButtonId(vhp.orderSideGroup.getCheckedRadioButtonId()));
				trade.addLeg(leg);
				
				// The progress dialog is shown before sending. The verify response is handled
				// outside this method.
				alertDialog = AlertBuilder.createProgressDialog(getActivity(), getString(R.string.verifying));
				alertDialog.show();
				
				logEFL("getData: sending verify order...");
				
				DataManager.getInstance().sendVerifyTrade(trade);
				
				logEFL("getData: verify order sent");
				
				return true;
			}
		
		@Override
		protected void showTutorial()
			{
				
				try
					{
						// Each showcase opens when the previous one hides, in this order: side,
						// quantity, order type, duration, exchange. Any exception thrown while
						// showing them is caught and ignored.
						TutorialManager.getInstance().showShowcase(getActivity(), TutorialManager.TutorialKey.SHOW_ORDER_SIDE, new ViewTarget(vhp.orderSideGroup, ShowcaseViewType.OVAL), R.string.selectOrderSideTitle, R.string.selectOrderSideMessage, new TutorialManager.ShowcaseListenerAdapter()
							{
								@Override
								public void onShowcaseViewDidHide(ShowcaseView showcaseView)
									{
										TutorialManager.getInstance().showShowcase(getActivity(), TutorialManager.TutorialKey.SHOW_QUANTITY, new ViewTarget(R.id.quantityField, getActivity(), ShowcaseViewType.OVAL), R.string.quantityFieldMobile, R.string.selectQuantityMessage, new TutorialManager.ShowcaseListenerAdapter()
											{
												@Override
												public void onShowcaseViewDidHide(ShowcaseView showcaseView)
													{
														TutorialManager.getInstance().showShowcase(getActivity(), TutorialManager.TutorialKey.SHOW_ORDER_TYPE,
																																											 new ViewTarget(R.id.orderTypeGroup, getActivity(), ShowcaseViewType.OVAL), R.string.orderTypeMobile, R.string.selectOrderTypeMessage, new TutorialManager.ShowcaseListenerAdapter()
														{
															@Override
															public void onShowcaseViewDidHide(ShowcaseView showcaseView)
																{
																	TutorialManager.getInstance().showShowcase(getActivity(), TutorialManager.TutorialKey.SHOW_DURATION, new ViewTarget(R.id.timeInForceGroup, getActivity(), ShowcaseViewType.OVAL), R.string.selectTIFTitle, R.string.selectTIFMessage, new TutorialManager.ShowcaseListenerAdapter()
																		{
																			@Override
																			public void onShowcaseViewDidHide(ShowcaseView showcaseView)
																				{
																					TutorialManager.getInstance().showShowcase(getActivity(), TutorialManager.TutorialKey.SHOW_EXCHANGE, new ViewTarget(R.id.exchangePicker, getActivity(), ShowcaseViewType.OVAL), R.string.exchangeFieldMobile, R.string.selectExchangeMessage);
																				}
																		});
																}
														});
													}
											});
									}
							});
					}
				catch (Exception e)
					{
					}
			}
		
		@Override
		protected boolean isTimeInForceEnabled(TimeInForceSettings timeInForce)
			{
				// Time in force is offered for every setting on this screen.
				return true;
			}
		
		/**
		 * Looks up views through getView, so it is only valid after onCreateView has inflated
		 * trade_layout.
		 */
		private class ScreenViewHolder
			{
				
				EditText quantityField;
				RadioGroup orderSideGroup;
				
				public ScreenViewHolder()
					{
						quantityField = getView().findViewById(R.id.quantityField);
						orderSideGroup = getView().findViewById(R.id.orderSideGroup);
					}
			}
		
		private class OrderTypeChangeListenerExtended extends OrderTypeChangeListener
			{
				
				@Override
				public void onCheckedChanged(RadioGroup radioGroup, int id)
					{
						super.onCheckedChanged(radioGroup, id);
						setupOrderSideGroup(id, quoteFirstLeg, position);
					}
			}
	}
