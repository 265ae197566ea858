package com.daltatro.etnamobile.android.fragment.details;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.adapters.BaseViewHolderAdapter;
import com.daltatro.etnamobile.android.adapters.FieldViewHolderAdapter;
import com.daltatro.etnamobile.android.adapters.OrdersLayoutAdapter;
import com.daltatro.etnamobile.android.entities.AdvancedLeg;
import com.daltatro.etnamobile.android.entities.BaseTradeInfo;
import com.daltatro.etnamobile.android.entities.Field;
import com.daltatro.etnamobile.android.entities.Leg;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.OrderTab;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Trade;
import com.daltatro.etnamobile.android.entities.TradeMF;
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.entities.enums.OrderSideMf;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.Side;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.settings.UserSettings;
import com.daltatro.etnamobile.android.fragment.BaseDataFragment;
import com.daltatro.etnamobile.android.fragment.trade.BaseTradeFragment;
import com.daltatro.etnamobile.android.fragment.trade.MutualFundTradeFragment;
import com.daltatro.etnamobile.android.fragment.trade.OptionTicketFragmentEx;
import com.daltatro.etnamobile.android.fragment.trade.TradeFragment;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.TutorialManager;
import com.daltatro.etnamobile.android.utils.Logger;
import com.flurry.android.FlurryAgent;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailsFragment extends BaseDataFragment implements DataProcessor<Order> {

    private BaseViewHolderAdapter<FieldViewHolderAdapter.FieldViewHolder, Field> mDetailsAdapter;
    private Quote quoteBaseTradeInfo;
    protected UserSettings userSettings;
    private BaseTradeInfo mBaseTradeInfo;
    private Fragment silentTradeFragment;

    private OrdersLayoutAdapter legsAdapter;

    public DetailsFragment() {
        // Only these response types reach onMessageOk.
        super(Arrays.asList(ResponseType.QUOTE_UPDATE,
                ResponseType.GET_POSITIONS,
                ResponseType.POSITION_UPDATE,
                ResponseType.ORDER_TAB_UPDATE_INTERNAL,
                ResponseType.ORDER_UPDATE,
                ResponseType.CANCEL_ORDER,
                ResponseType.MF_CANCEL_ORDER,
                ResponseType.GET_FORMULAS,
                ResponseType.USER_SETTINGS_UPDATE_INTERNAL));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_position_details_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent intent = getActivity().getIntent();

        if (intent.hasExtra("orderPositionDetails")) {
            mBaseTradeInfo = (BaseTradeInfo) getActivity().getIntent().getSerializableExtra("orderPositionDetails");
            FlurryAgent.logEvent(mBaseTradeInfo instanceof Position ?
                    "Position details screen was opened" :
                    "Order details screen was opened");
            // The action runs before user settings are guaranteed to have arrived. While
            // userSettings is null, a cancel always goes through the confirmation popup.
            if (mBaseTradeInfo instanceof Order && intent.hasExtra("orderAction")) {
                Order order = (Order) mBaseTradeInfo;
                Op op = (Op) intent.getSerializableExtra("orderAction");
                switch (op) {
                    case ORDER_CANCEL:
                        doCancelOrder(order);
                        break;
                    case ORDER_OPPOSITE:
                        doOppositeOrder(order);
                        break;
                    case ORDER_SIMILAR:
                        doSimilarOrder(order);
                        break;
                }
                // The action extra is removed once handled. The activity intent outlives this
                // fragment, so a recreated fragment would otherwise cancel or copy the order a
                // second time.
                intent.removeExtra("orderAction");
            }
        }

        mDetailsAdapter = new FieldViewHolderAdapter(getActivity(), new ArrayList<>(), R.layout.order_position_detailed_field_row, true);
        initRecyclerView(R.id.dataList, mDetailsAdapter);

        if (getActivity() instanceof BaseToolbarActivity)
            initMenu(((BaseToolbarActivity) getActivity()).getToolbar());
    }

    @Override
    public void initMenu(Toolbar toolbar) {
        // initMenu runs again after every position or order update, so the toolbar is cleared
        // first. Without this, menu items would pile up.
        toolbar.getMenu().clear();

        // SupportMenuInflater is used because items may go into a submenu. toolbar.inflateMenu can
        // only fill the top-level menu.
        MenuInflater mInflater = new SupportMenuInflater(getContext());
        Menu mainMenu = toolbar.getMenu();

        if (mBaseTradeInfo != null) {
            toolbar.setOnMenuItemClickListener(new menuItemClickListener());

            if (mBaseTradeInfo instanceof Position) {
                Logger.printToLog("mBaseTradeInfo is Position");
                if (mBaseTradeInfo.isActionAvailable()) {
                    Logger.printToLog("Position isActionAvailable");
                    toolbar.inflateMenu(R.menu.close_position_menu_text);
                } else {
                    Logger.printToLog("Position not isActionAvailable");
                }
            } else if (mBaseTradeInfo instanceof Order) {
                Logger.printToLog("mBaseTradeInfo is Order");

                if (DataManager.getInstance().getApplicationConfigurator().getOverflowMenuType() == ApplicationConfigurator.OVERFLOW_MENU_TYPE_ACTION) {
                    toolbar.inflateMenu(R.menu.overflow_custom_menu);
                    // With overflow menu type 1, every order item below goes into the submenu of
                    // the openMenu item instead of the toolbar itself.
                    mainMenu = mainMenu.findItem(R.id.openMenu).getSubMenu();
                }

                Order order = (Order) mBaseTradeInfo;
                // Similar and opposite are offered only for top-level, single, non-mutual-fund
                // orders.
                if (!order.hasParent() && !order.isComplex() && !order.isMutualFund())
                    mInflater.inflate(R.menu.similar_opposite_order_menu, mainMenu);

                if (mBaseTradeInfo.isActionAvailable()) {
                    Logger.printToLog("Order isActionAvailable");
                    if (!order.isComplex() && !order.isMutualFund()) {
                        mInflater.inflate(R.menu.replace_order_menu, mainMenu);
                    }
                    mInflater.inflate(R.menu.cancel_order_menu, mainMenu);

                    // The replace tutorial points at replaceOrderBtn, which is not inflated for
                    // complex or mutual-fund orders. Any exception from the tutorial is swallowed
                    // so the menu setup still finishes. Hiding the replace showcase chains the
                    // cancel showcase.
                    try {
                        TutorialManager.getInstance().showShowcase(getActivity(), TutorialManager.TutorialKey.REPLACE_ORDER,
                                new ViewTarget(R.id.replaceOrderBtn, getActivity()),
                                R.string.replaceOrderTitle, R.string.replaceOrderMessage,
                                new TutorialManager.ShowcaseListenerAdapter() {
                                    @Override
                                    public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                                        TutorialManager.getInstance().showShowcase(getActivity(), TutorialManager.TutorialKey.CANCEL_ORDER,
                                                new ViewTarget(R.id.cancelOrderBtn, getActivity()),
                                                R.string.cancelOrderTitle, R.string.cancelOrderMessage);
                                    }
                                });
                    } catch (Exception ignore) {
                    }
                } else {
                    Logger.printToLog("Order not isActionAvailable");
                }
            } else {
                Logger.printToLog("mBaseTradeInfo is neither Position nor Order!");
            }
        } else {
            Logger.printToLog("mBaseTradeInfo is null!");
        }
        // The base class runs only after this class has added its own items.
        super.initMenu(toolbar);
    }

    @Override
    public void onMessageOk(Response response) {
        super.onMessageOk(response);
        switch (response.getResponseType()) {
            case QUOTE_UPDATE: {
                Quote tmp = (Quote) response.getResult();
                if (tmp.getSecurity().equals(mBaseTradeInfo.getSecurity())) {
                    int precision = Quote.getPrecisionFor(tmp);
                    // Orders only refresh their details when the quote first arrives, gains fields or changes precision
                    if (mBaseTradeInfo instanceof Position ||
                            quoteBaseTradeInfo == null ||
                            (!quoteBaseTradeInfo.hasFields() && tmp.hasFields()) ||
                            quoteBaseTradeInfo.getPrecision() != precision) {
                        quoteBaseTradeInfo = new Quote(tmp);
                        updateQuote();
                        updateAdapter(mDetailsAdapter, mBaseTradeInfo.getDetailsFields(quoteBaseTradeInfo, getActivity()));
                    }
                    // The latest quote is always stored, even when no refresh happened, so the
                    // next tick is compared against it and later order or position updates attach
                    // the newest quote.
                    quoteBaseTradeInfo = new Quote(tmp);
                }

                if (legsAdapter != null)
                    legsAdapter.updateQuote(tmp);
                break;
            }
            case GET_POSITIONS: {
                List<Position> posData = (List<Position>) response.getResult();

                // A non-empty positions list triggers a refresh of just this position by id. The
                // result comes back as POSITION_UPDATE.
                if (mBaseTradeInfo instanceof Position && !posData.isEmpty()) {
                    DataManager.getInstance().getmPositionData().requestPositionById(mBaseTradeInfo.getId());
                }
                break;
            }
            case POSITION_UPDATE: {
                Position position = (Position) response.getResult();

                // Updates for other positions are ignored. A matching one replaces the shown
                // position, takes the stored quote and rebuilds the menu, since action
                // availability may change.
                if (mBaseTradeInfo instanceof Position && mBaseTradeInfo.getId().equals(position.getId())) {
                    mBaseTradeInfo = position;
                    updateQuote();
                    updateAdapter(mDetailsAdapter, mBaseTradeInfo.getDetailsFields(quoteBaseTradeInfo, getActivity()));
                    if (getActivity() instanceof BaseToolbarActivity)
                        initMenu(((BaseToolbarActivity) getActivity()).getToolbar());
                }
                break;
            }
            case ORDER_TAB_UPDATE_INTERNAL: {
                OrderTab orderTab = (OrderTab) response.getResult();

                // A non-empty order tab triggers a refresh of just this order by id. The result
                // comes back as ORDER_UPDATE.
                if (mBaseTradeInfo instanceof Order && !orderTab.getOrders().isEmpty()) {
                    DataManager.getInstance().getmOrderData().requestOrderById(mBaseTradeInfo.getId());
                }
                break;
            }
            case ORDER_UPDATE: {
                Order data = (Order) response.getResult();

                // Updates for other orders are ignored. A matching one replaces the shown order,
                // takes the stored quote and rebuilds the menu.
                if (mBaseTradeInfo instanceof Order && mBaseTradeInfo.getId().equals(data.getId())) {
                    mBaseTradeInfo = data;
                    updateQuote();
                    updateAdapter(mDetailsAdapter, mBaseTradeInfo.getDetailsFields(quoteBaseTradeInfo, getActivity()));
                    // The legs adapter is rebuilt on every update of an order with legs. The legs
                    // are then resubscribed so their quotes follow the new list.
                    if (!data.getLegs().isEmpty()) {
                        legsAdapter = new OrdersLayoutAdapter(getActivity(), data.getLegs(), this);
                        RecyclerView legsList = getView().findViewById(R.id.legsList);
                        legsList.setAdapter(legsAdapter);
                        legsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        ((SimpleItemAnimator) legsList.getItemAnimator()).setSupportsChangeAnimations(false);
                        subscribeLegs();
                    }

                    if (getActivity() instanceof BaseToolbarActivity)
                        initMenu(((BaseToolbarActivity) getActivity()).getToolbar());
                }
                break;
            }
            case CANCEL_ORDER:
            case MF_CANCEL_ORDER: {
                Long orderId = (Long) response.getResult();
                // Only a cancel result that matches this order shows the success alert. An id of
                // -1 just dismisses the progress dialog. Other ids are ignored.
                if (mBaseTradeInfo instanceof Order && ((Order) mBaseTradeInfo).isAssignableId(orderId)) {
                    hideAlert();
                    alertDialog = AlertBuilder.createSimpleAlert(getActivity(), R.string.alertTitle, R.string.successfulOrderCancel);
                    alertDialog.show();
                    // The content description is set after show(), because AlertDialog creates its
                    // buttons only when shown.
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
                } else if (orderId == -1L) {
                    hideAlert();
                }
                break;
            }
            case USER_SETTINGS_UPDATE_INTERNAL:
                userSettings = (UserSettings) response.getResult();
                break;
            case GET_FORMULAS:
                // Formulas change how the existing rows are rendered, so the rows are rebound
                // without rebuilding the field list.
                mDetailsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onRequestDataAsync() {
        // Settings are requested on every data request, so changes to the skip-verify flags are
        // picked up.
        DataManager.getInstance().getmSettingsData().requestUserSettings();
        if (mBaseTradeInfo != null) {
            if (mBaseTradeInfo instanceof Position) {
                DataManager.getInstance().getmPositionData().requestPositionById(mBaseTradeInfo.getId());
            } else if (mBaseTradeInfo instanceof Order) {
                DataManager.getInstance().getmOrderData().requestOrderById(mBaseTradeInfo.getId());
            }
            // The quote request follows the order or position request, so both the details and the
            // legs can be refreshed.
            DataManager.getInstance().getmQuoteData().requestQuoteFor(mBaseTradeInfo.getSecurity());
        }
        DataManager.getInstance().getmPositionData().requestFormulas();
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
        if (mBaseTradeInfo != null) {
            DataManager.getInstance().getmQuoteData().subscribeToQuotes(mBaseTradeInfo.getSecurity());
        }
        subscribeLegs();
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
        if (mBaseTradeInfo != null) {
            DataManager.getInstance().getmQuoteData().unsubscribeFromQuotes(mBaseTradeInfo.getSecurity());
        }
        if (legsAdapter != null) {
            unsubscribeLegs();
        }
    }

    private void subscribeLegs() {
        if (legsAdapter != null) {
            DataManager.getInstance().getmOrderData().reSubscribeToQuotes(legsAdapter.getDataList());
        }
    }

    private void unsubscribeLegs() {
        DataManager.getInstance().getmOrderData().unsubscribeFromQuotes();
    }

    /**
     * The progress dialog stays open until a CANCEL_ORDER or MF_CANCEL_ORDER response hides it.
     * Orders with no action available are skipped silently.
     */
    private void cancelOrder(final Order order) {
        if (order.isActionAvailable()) {
            alertDialog = AlertBuilder.createProgressDialog(getActivity(),
                    getString(R.string.cancellingOrder));
            alertDialog.show();
            DataManager.getInstance().sendCancelOrder(order);
        }
    }

    /**
     * A quote is attached only when its security matches the shown item, so a quote for another
     * security never leaks into the details.
     */
    private void updateQuote() {
        if (mBaseTradeInfo != null && quoteBaseTradeInfo != null &&
                mBaseTradeInfo.getSecurity().equals(quoteBaseTradeInfo.getSecurity())) {
            mBaseTradeInfo.setQuote(quoteBaseTradeInfo);
        }
    }

    private void editOrderOrShowError(Order orderData, boolean isActiveCopyOperation,
                                      boolean isNeedRevertSide) {
        if (!editOrder(orderData, isActiveCopyOperation, isNeedRevertSide)) {
            hideAlert();
            alertDialog = AlertBuilder.createSimpleAlert(getContext(),
                    R.string.alertTitle,
                    R.string.notSupportedOperationAndroid);
            alertDialog.show();
        }
    }

    /**
     * Builds a trade from the shown order and opens a ticket for it. A copy operation (similar or
     * opposite) clears leg ids and sets the parent id to -1, so a new order is placed instead of a
     * replacement. isNeedRevertSide flips each leg's side. Returns false only when childOrder is
     * null.
     */
    private boolean editOrder(Order childOrder, boolean isActiveCopyOperation, boolean isNeedRevertSide) {

        if (childOrder != null) {
            Order orderReplace = (Order) mBaseTradeInfo;
            Trade initTrade = new Trade(orderReplace);

            for (Leg leg : initTrade.getLegs()) {
                if (isActiveCopyOperation) {
                    leg.setId(null);
                    if (leg instanceof AdvancedLeg)
                        ((AdvancedLeg) leg).setParentOrderId(-1L);
                }
                if (isNeedRevertSide) {
                    leg.setSide(Side.getOppositeSide(leg.getSide()));
                }
            }

            // Option and multi-leg trades open the option ticket. Similar mode is on for similar
            // and opposite orders. optionTicket_Mode_Data is true only for a replace.
            if (initTrade.isOption() || initTrade.getLegs().size() > 1) {
                startActivity(new Intent(getActivity(), QuoteDetailsActivity.class)
                        .putExtra("fragmentClassData", OptionTicketFragmentEx.class)
                        .putExtra("quoteDetailsVisible", false)
                        .putExtra("selectedSecurity", mBaseTradeInfo.getSecurity())
                        .putExtra("initTrade", initTrade)
                        .putExtra("OPTION_TICKET_SIMILAR_MODE", isActiveCopyOperation || isNeedRevertSide)
                        .putExtra("optionTicket_Mode_Data", !isActiveCopyOperation));

            } else if (initTrade.getLegs().size() < 2) {
                startActivity(new Intent(getActivity(), QuoteDetailsActivity.class)
                        .putExtra("fragmentClassData", TradeFragment.class)
                        .putExtra("selectedSecurity", mBaseTradeInfo.getSecurity())
                        .putExtra("initTrade", initTrade));

            } else
                return false;

            return true;
        }
        return false;
    }

    /**
     * Closes a position either silently or through a trade ticket. It always returns true, so the
     * menu click is consumed.
     */
    private boolean doClosePosition(Position currentPosition) {
        FlurryAgent.logEvent("User pressed close position button");
        boolean isClosePositionWithoutPopup, isSellPosition;
        Leg tradeLeg;

        if (EtnaSecurityType.MutualFund.equals(currentPosition.getEtnaSecurityType())) {

            // Mutual funds are closed with a full liquidation. The silent path needs only the
            // skip-verify setting.
            TradeMF order = new TradeMF(currentPosition);
            order.withType(OrderSideMf.FullLiquidation);

            isClosePositionWithoutPopup = userSettings != null && userSettings.isSkipVerifyClosingPosition();
            if (isClosePositionWithoutPopup) {
                // Trade is placed by a headless fragment that reads its parameters from the activity intent
                getActivity().getIntent().putExtra("fragmentClassData",
                        MutualFundTradeFragment.class)
                        .putExtra("selectedSecurity", mBaseTradeInfo.getSecurity())
                        .putExtra("initTrade", order);

                // The headless fragment places the trade without a screen and removes itself
                // through the listener once the trade finishes.
                silentTradeFragment = Fragment.instantiate(getActivity(), MutualFundTradeFragment.class.getName());
                ((MutualFundTradeFragment) silentTradeFragment).setSilentTradeFinishedListener(new BaseTradeFragment.SilentTradeFinishedListener() {
                    @Override
                    public void onTradeFinished() {
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.remove(silentTradeFragment);
                        ft.commit();
                        silentTradeFragment = null;
                    }
                });
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                // The fragment is added without a container, under a fixed tag.
                ft.add(silentTradeFragment, "silentTradeFragment");
                ft.commit();
            } else {
                startActivity(new Intent(getActivity(), QuoteDetailsActivity.class)
                        .putExtra("fragmentClassData", MutualFundTradeFragment.class)
                        .putExtra("selectedSecurity", mBaseTradeInfo.getSecurity())
                        .putExtra("initTrade", order));
            }
        } else {
            Trade order = new Trade(currentPosition);

            tradeLeg = order.getLegs().get(0);
            // Only sell-side legs (Sell or BuyToCover) may skip the popup. Every other side always
            // opens the ticket.
            isSellPosition = tradeLeg.getSide().equals(Side.Sell) ||
                    tradeLeg.getSide().equals(Side.BuyToCover);

            isClosePositionWithoutPopup = isSellPosition && userSettings != null && userSettings.isSkipVerifyClosingPosition();

            if (isClosePositionWithoutPopup) {
                // Trade is placed by a headless fragment that reads its parameters from the
                // activity intent.
                getActivity().getIntent().putExtra("fragmentClassData", TradeFragment.class)
                        .putExtra("selectedSecurity", mBaseTradeInfo.getSecurity())
                        .putExtra("initTrade", order);

                silentTradeFragment = Fragment.instantiate(getActivity(), TradeFragment.class.getName());
                ((TradeFragment) silentTradeFragment).setSilentTradeFinishedListener(new BaseTradeFragment.SilentTradeFinishedListener() {
                    @Override
                    public void onTradeFinished() {
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.remove(silentTradeFragment);
                        ft.commit();
                        silentTradeFragment = null;
                    }
                });
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.add(silentTradeFragment, "silentTradeFragment");
                ft.commit();

            } else {
                startActivity(new Intent(getActivity(), QuoteDetailsActivity.class)
                        .putExtra("fragmentClassData", TradeFragment.class)
                        .putExtra("selectedSecurity", mBaseTradeInfo.getSecurity())
                        .putExtra("initTrade", order));
            }
        }
        return true;
    }

    private boolean doCancelOrder(final Order order) {
        // With skip-verify cancel on, the order is cancelled at once. Otherwise a confirmation
        // popup asks first.
        boolean isCancelWithoutPopup = userSettings != null && userSettings.isSkipVerifyCancelOrder();
        if (isCancelWithoutPopup) {
            cancelOrder(order);
        } else {
            BaseToolbarActivity activity = (BaseToolbarActivity) getActivity();
            try {
                alertDialog = AlertBuilder.createCancelOrderPopupEx(activity, Arrays.asList(order));
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yesMobile), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelOrder(order);
                    }
                });

                alertDialog.show();
                // The content description is set after show(), because AlertDialog creates its
                // buttons only when shown.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
            } catch (NullPointerException e) {
                Logger.printToLog(e);
                return false;
            }
        }
        return true;
    }

    private void doReplaceOrder(Order order) {
        FlurryAgent.logEvent("User pressed replace order button");
        editOrderOrShowError(order, false, false);
    }

    private void doSimilarOrder(Order order) {
        editOrderOrShowError(order, true, false);
    }

    private void doOppositeOrder(Order order) {
        editOrderOrShowError(order, true, true);
    }


    @Override
    public void processData(Op action, Order data) {

    }

    /**
     * Returns true only for close position and a successful cancel. Opposite, replace, similar and
     * unknown items return false after they run.
     */
    private class menuItemClickListener implements Toolbar.OnMenuItemClickListener {

        @Override
        public boolean onMenuItemClick(MenuItem item) {

            switch (item.getItemId()) {
                case R.id.StockInfoTradeButton:
                    if (mBaseTradeInfo instanceof Position) {
                        return doClosePosition((Position) mBaseTradeInfo);
                    }
                    break;
                case R.id.cancelOrderBtn:
                    if (mBaseTradeInfo instanceof Order) {
                        return doCancelOrder((Order) mBaseTradeInfo);
                    }
                    break;
                case R.id.oppositeOrderBtn:
                    if (mBaseTradeInfo instanceof Order) {
                        doOppositeOrder((Order) mBaseTradeInfo);
                    }
                    break;
                case R.id.replaceOrderBtn:
                    if (mBaseTradeInfo instanceof Order) {
                        doReplaceOrder((Order) mBaseTradeInfo);
                    }
                    break;
                case R.id.similarOrderBtn:
                    if (mBaseTradeInfo instanceof Order) {
                        doSimilarOrder((Order) mBaseTradeInfo);
                    }
                    break;
            }

            return false;
        }
    }
}
