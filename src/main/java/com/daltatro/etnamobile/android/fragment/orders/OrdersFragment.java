/*
 * Shows the account's orders in a list filtered by a radio group of tabs (all, active, filled,
 * cancelled and, when enabled, ideas), with paging and live quotes. Data comes in as responses
 * through onMessageOk. A tab update is kept only when it matches the checked button; it then
 * becomes selectedOrderTab and is sorted into the adapter. Scrolling to the end asks for the next
 * page of that tab. The toolbar's cancel-all item cancels every active order except idea orders,
 * and cancelOrderResponseWaiting tracks the pending ids so that one alert appears after the last
 * cancel is confirmed. Row taps come back through processData and open a details screen.
 */
package com.daltatro.etnamobile.android.fragment.orders;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.activity.IdeasActivity;
import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.adapters.OrdersLayoutAdapter;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.OrderTab;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.entities.enums.OrderStatus;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.TraderException;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.fragment.BaseAccountDataFragment;
import com.daltatro.etnamobile.android.fragment.details.DetailsFragment;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.Logger;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The adapter, the view holder and the comparator are only created in onActivityCreated.
 * setLoading and updateOrderList use them without checks, so they need that setup to have run
 * first.
 */
public class OrdersFragment extends BaseAccountDataFragment implements DataProcessor<Order> {
    public final static String TAG = "ordersFragment";
    private ScreenViewHolder viewHolder;
    private OrdersLayoutAdapter mOrderArrayAdapter;
    private Comparator<Order> orderComparator;
    /**
     * When true, a page or tab request is in flight. The scroll listener then sends no further
     * next-page request, and the empty-list message stays hidden.
     */
    private boolean loading;
    /**
     * This is the last tab update whose type matched the checked radio button. It stays null until
     * the first such update arrives, and until then updateOrderList and quote subscription do
     * nothing.
     */
    private OrderTab selectedOrderTab;
    /**
     * Holds the ids of orders whose cancel was sent by cancel-all and whose CANCEL_ORDER response
     * has not yet arrived. When null, no batch is pending and CANCEL_ORDER responses are ignored.
     */
    private Set<Long> cancelOrderResponseWaiting;

    public OrdersFragment() {
        // These response types are handed to the base class. GET_ORDERS_PAGE has no case in
        // onMessageOk, so its successful responses reach only the base handler.
        super(Arrays.asList(ResponseType.ORDER_UPDATE, ResponseType.GET_ORDERS_PAGE, ResponseType.CANCEL_ORDER,
                ResponseType.ORDER_TAB_UPDATE_INTERNAL, ResponseType.QUOTE_UPDATE));
    }

    public static OrdersFragment newInstance(Bundle arguments) {
        OrdersFragment fragment = new OrdersFragment();
        // With null arguments the fragment gets no arguments bundle at all.
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.orders_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ApplicationConfigurator configurator = DataManager.getInstance().getApplicationConfigurator();
        orderComparator = new Order.TransactionDateComparator();
        viewHolder = new ScreenViewHolder(getView());
        mOrderArrayAdapter = new OrdersLayoutAdapter(getActivity(), new ArrayList<Order>(), this);
        initRecyclerView(viewHolder.ordersListView, mOrderArrayAdapter);
        viewHolder.ordersListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The next page is wanted once the last visible row is the last item. For example,
                // with 20 orders loaded, a last visible position of 19 passes this test. For an
                // empty adapter the size check gives -1, which can also pass, so the emptiness
                // test below is what blocks a request then.
                if (getLastVisibleItemPosition() >= mOrderArrayAdapter.getDataList().size() - 1 &&
                        selectedOrderTab != null) {
                    // there is not sense to request if tab does not have more orders for load
                    // if orders are not loading
                    //      and if they are not empty
                    if (selectedOrderTab.isMoreOrdersAvailable() && !loading && !mOrderArrayAdapter.isEmpty()) {
                        setLoading(true);
                        DataManager.getInstance().getmOrderData().requestNextPageFor(selectedOrderTab.getType());
                    }
                }
            }
        });

        // default position of radio button
        int defaultRadioGroupPosition = getSavedCheckedOrderButtonId();

        if (!configurator.isEnableIdeasTab()) {
            // When the ideas tab is disabled, its button is removed from the group, and a saved
            // choice of that button falls back to ALL, since it can no longer be checked.
            viewHolder.orderStatusGroup.removeView(viewHolder.orderStatusGroup.findViewById(R.id.IdeaOrdersButton));
            // if idea tab is disabled and saved radio button is idea - show ALL
            if (defaultRadioGroupPosition == R.id.IdeaOrdersButton) {
                defaultRadioGroupPosition = R.id.AllOrdersButton;
            }
        }

        // The saved button is checked before the listener is attached. Restoring it therefore does
        // not log an event, clear the list or save the choice again.
        viewHolder.orderStatusGroup.check(defaultRadioGroupPosition);
        viewHolder.orderStatusGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FlurryAgent.logEvent(getFlurryLogStrByCheckedButton(checkedId));

                // The old tab's rows are cleared and the progress state is shown. The list is
                // refilled when a matching ORDER_TAB_UPDATE_INTERNAL arrives and updateOrderList
                // calls setLoading(false).
                mOrderArrayAdapter.clearAndNotify();
                setLoading(true);
                requestData();

                // save checkedId into the user defaults
                AccountInfoStoreManager.getUserDefaultsEx().setCurrentCheckedOrderButtonId(checkedId);
                AccountInfoStoreManager.saveUserDefaults(getContext(), AccountInfoStoreManager.getUserDefaultsEx());
            }
        });

        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-renders the list from selectedOrderTab; the checkbox state itself is not read
                // in this class.
                updateOrderList();
            }
        });
    }

    private int getSavedCheckedOrderButtonId() {
        Integer checkedId = AccountInfoStoreManager.getUserDefaultsEx().getCurrentCheckedOrderButtonId();
        return checkedId == null ? R.id.AllOrdersButton : checkedId;
    }

    /**
     * Finds the last visible adapter position for either supported layout manager. For a staggered
     * grid it takes the largest position across spans, so spans ending at 7 and 9 give 9. Any
     * other manager type throws, so the list must use one of these two.
     */
    private int getLastVisibleItemPosition() {
        Class currentLayoutManagerClass = getLayoutManager().getClass();

        // LinearLayoutManager
        if (currentLayoutManagerClass == LinearLayoutManager.class ||
                LinearLayoutManager.class.isAssignableFrom(currentLayoutManagerClass)) {
            return ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        }

        // StaggeredGridLayoutmanager
        if (currentLayoutManagerClass == StaggeredGridLayoutManager.class ||
                StaggeredGridLayoutManager.class.isAssignableFrom(currentLayoutManagerClass)) {
            int[] positions = ((StaggeredGridLayoutManager) getLayoutManager()).findLastVisibleItemPositions(null);
            List<Integer> list = new ArrayList<>();
            for (int item : positions) {
                list.add(item);
            }
            return Collections.max(list);
        }

        throw new RuntimeException("Unknown LayoutManager class: " + currentLayoutManagerClass.toString());
    }

    private RecyclerView.LayoutManager getLayoutManager() {
        return viewHolder.ordersListView.getLayoutManager();
    }

    @Override
    public void processData(Op op, final Order data) {
        Intent intent = null;
        switch (op) {
            case ORDER_DETAILS: {
                // When the ideas tab is enabled, a stopped order opens the ideas screen, and the
                // break skips the regular details screen below. Every other order, and all orders
                // while ideas are disabled, open QuoteDetailsActivity hosting DetailsFragment.
                if (DataManager.getInstance().getApplicationConfigurator().isEnableIdeasTab()) {
                    if (data != null && data.getStatus() == OrderStatus.Stopped) {
                        intent = new Intent(getActivity(), IdeasActivity.class)
                                .putExtra("orderPositionDetails", data);
                        startActivity(intent);
                        break;
                    }
                }
                intent = new Intent(getActivity(), QuoteDetailsActivity.class)
                        .putExtra("fragmentClassData", DetailsFragment.class)
                        .putExtra("orderPositionDetails", data);
                startActivity(intent);
                break;
            }
            case ORDER_CANCEL: {
                // Opens the same details screen as ORDER_DETAILS, but also passes the op under
                // "orderAction".
                intent = new Intent(getActivity(), QuoteDetailsActivity.class)
                        .putExtra("fragmentClassData", DetailsFragment.class)
                        .putExtra("orderPositionDetails", data)
                        .putExtra("orderAction", op);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onMessageError(Response response) {
        TraderException e = TraderException.getById(response.getExceptionCode());
        // Only connection and server errors clear the loading flag, which hides the progress state
        // and lets scrolling ask for a page again. Other errors leave the flag as it is.
        if (e == TraderException.NO_CONNECTION || e == TraderException.INTERNAL_SERVER_ERROR) {
            setLoading(false);
        }
        return super.onMessageError(response);
    }

    @Override
    public void onMessageOk(Response response) {
        super.onMessageOk(response);
        switch (response.getResponseType()) {
            case ORDER_UPDATE: {
                updateOrderList();
                break;
            }
            case ORDER_TAB_UPDATE_INTERNAL: {
                OrderTab tab = (OrderTab) response.getResult();
                // Every tab is requested, so updates for tabs that are not shown arrive too. Only
                // the checked tab's type is accepted; an unknown button id maps to null, and that
                // never matches.
                if (tab.getType().equals(getOrderTabTypeByCheckedButton(viewHolder.orderStatusGroup.getCheckedRadioButtonId()))) {
                    selectedOrderTab = tab;
                    updateOrderList();
                }
                break;
            }
            case CANCEL_ORDER: {
                // A null set means no cancel-all batch is pending, so a cancel response from
                // elsewhere shows no alert.
                if (cancelOrderResponseWaiting == null) {
                    break;
                }
                Long orderId = (Long) response.getResult();
                cancelOrderResponseWaiting.remove(orderId);
                // The summary alert appears only when the last pending id is removed. For example,
                // a batch of ids {5, 8} shows it after both responses, not after the first.
                if (cancelOrderResponseWaiting.isEmpty()) {
                    hideAlert();
                    alertDialog = AlertBuilder.createSimpleAlert
                            (getActivity(), R.string.alertTitle, R.string.canceledAllOrdersMessageMobile);
                    alertDialog.show();
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
                    // Nulling the set ends the batch, so later CANCEL_ORDER responses are ignored
                    // until the next cancel-all.
                    cancelOrderResponseWaiting = null;   //free memory
                }
                break;
            }
            case QUOTE_UPDATE: {
                if (mOrderArrayAdapter != null) {
                    // Quote updates come from the subscription made for the selected tab's orders,
                    // and the adapter applies them to matching rows.
                    mOrderArrayAdapter.updateQuote((Quote) response.getResult());
                }
                break;
            }
        }
    }

    @Override
    protected void onRequestDataAsync() {
        // All four standard tabs are requested, whatever tab is shown, and IDEAS is added only
        // when enabled. onMessageOk then keeps just the tab that matches the checked button.
        DataManager.getInstance().getmOrderData().request(OrderTab.Type.ALL);
        DataManager.getInstance().getmOrderData().request(OrderTab.Type.ACTIVE);
        DataManager.getInstance().getmOrderData().request(OrderTab.Type.FILLED);
        DataManager.getInstance().getmOrderData().request(OrderTab.Type.CANCELLED);

        if (DataManager.getInstance().getApplicationConfigurator().isEnableIdeasTab()) {
            DataManager.getInstance().getmOrderData().request(OrderTab.Type.IDEAS);
        }
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
        // Only the active, all and ideas tabs subscribe to quotes; filled and cancelled orders get
        // no live prices. Subscribing again replaces the previous order set.
        if (selectedOrderTab != null &&
                (selectedOrderTab.getType().equals(OrderTab.Type.ACTIVE) ||
                        selectedOrderTab.getType().equals(OrderTab.Type.ALL) ||
                        selectedOrderTab.getType().equals(OrderTab.Type.IDEAS)
                )) {
            DataManager.getInstance().getmOrderData().reSubscribeToQuotes(selectedOrderTab.getOrders());
        }
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
        DataManager.getInstance().getmOrderData().unsubscribeFromQuotes();
    }

    @Override
    public void initMenu(Toolbar toolbar) {
        toolbar.inflateMenu(R.menu.orders_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.cancelAllBtn) {
                    final List<Order> activeOrders;
                    try {
                        boolean enableIdeaTab = DataManager.getInstance().getApplicationConfigurator().isEnableIdeasTab();
                        // When the ideas tab is on, the list of active orders has idea orders
                        // removed, so cancel-all leaves them untouched.
                        activeOrders = DataManager.getInstance().getmOrderData().get(OrderTab.Type.ACTIVE).getOrders();
                        if (enableIdeaTab) {
                            activeOrders.removeAll(DataManager.getInstance().getmOrderData().get(OrderTab.Type.IDEAS).getOrders());
                        }
                        if (!activeOrders.isEmpty()) {
                            //get Orders except idea orders
                            alertDialog = AlertBuilder.createCancelOrderPopupEx
                                    ((BaseToolbarActivity) getActivity(), activeOrders);
                            // The positive button is replaced so that confirming cancels the
                            // computed list.
                            alertDialog.setButton(
                                    DialogInterface.BUTTON_POSITIVE,
                                    getString(R.string.yesMobile),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            cancelOrders(activeOrders);
                                        }
                                    });
                            alertDialog.show();
                            // The content description is set only after show(), because the
                            // dialog's buttons exist only once it has been shown.
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
                            return true;
                        } else {
                            // With no cancellable orders, a plain alert shows the "no active
                            // orders" text in place of the confirmation.
                            alertDialog = AlertBuilder.createSimpleAlert(getContext(), R.string.alertTitle, getNoOrdersMessage(R.id.ActiveOrdersButton));
                            alertDialog.show();
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
                        }

                    } catch (NullPointerException e) {
                        // A missing tab or configurator ends up here. The error is logged and the
                        // click returns false.
                        Logger.printToLog(e);
                    }
                }
                return false;
            }
        });
    }

    private boolean cancelOrder(Order order) {
        // A cancel is sent only for orders whose action is available; the other orders are
        // skipped.
        if (order.isActionAvailable()) {
            DataManager.getInstance().sendCancelOrder(order);
        }
        return false;
    }

    private boolean cancelOrders(List<Order> orders) {
        if (orders == null || orders.isEmpty()) {
            return false;
        }
        // A set that is still pending is reused, so ids from a second cancel-all join the first
        // batch and only one alert follows.
        if (cancelOrderResponseWaiting == null) {
            cancelOrderResponseWaiting = new HashSet<>();
        }
        boolean allOrdersSuccessfullyCanceled = true;
        for (Order order : orders) {
            boolean success = cancelOrder(order);
            allOrdersSuccessfullyCanceled = allOrdersSuccessfullyCanceled && success;
            // Only orders that were actually sent are added, matching the condition in
            // cancelOrder, so the set waits only for responses that can come back.
            if (order.isActionAvailable()) {
                cancelOrderResponseWaiting.add(order.getId());
            }
        }
        if (cancelOrderResponseWaiting.isEmpty()) {
            // If nothing was sent, the set is dropped, so no alert is expected.
            cancelOrderResponseWaiting = null;
        }
        return allOrdersSuccessfullyCanceled;
    }

    private void updateOrderList() {
        // The tab's orders are copied into a new list before sorting, so the order of the tab's
        // own list is left unchanged.
        List<Order> orders = new ArrayList<>();
        if (selectedOrderTab != null) {
            orders.addAll(selectedOrderTab.getOrders());
            Collections.sort(orders, orderComparator);
            mOrderArrayAdapter.update(orders);
            // Quotes are subscribed again after each refresh so the subscription follows the tab's
            // current orders.
            subscribeToQuotes();
            // -----------------------------------------------------------------------------------------
            // data in recyclerView have changed, so hide the progress bar
            // -----------------------------------------------------------------------------------------
            setLoading(false);
        }
    }

    private String getNoOrdersMessage(int checkedButtonId) {
        // the fragment may be detached from its activity
        if (!isAdded()) {
            return "";
        }
        Resources res = getActivity().getResources();
        switch (checkedButtonId) {
            case R.id.ActiveOrdersButton:
                return res.getString(R.string.noActiveOrdersMobile);
            case R.id.CanceledOrdersButton:
                return res.getString(R.string.noCanceledOrdersMobile);
            case R.id.FilledOrdersButton:
                return res.getString(R.string.noFilledOrdersMobile);
            // The all and ideas buttons, and any unknown id, fall through to the generic "no
            // orders" text.
            default:
                return res.getString(R.string.noOrdersMobile);
        }
    }

    private OrderTab.Type getOrderTabTypeByCheckedButton(int checkedId) {
        switch (checkedId) {
            case R.id.ActiveOrdersButton:
                return OrderTab.Type.ACTIVE;
            case R.id.AllOrdersButton:
                return OrderTab.Type.ALL;
            case R.id.CanceledOrdersButton:
                return OrderTab.Type.CANCELLED;
            case R.id.FilledOrdersButton:
                return OrderTab.Type.FILLED;
            case R.id.IdeaOrdersButton:
                return OrderTab.Type.IDEAS;
            default:
                return null;
        }
    }

    private void setLoading(boolean isLoading) {
        loading = isLoading;
        mOrderArrayAdapter.setLoading(isLoading);
        boolean isArrayAdapterEmpty = mOrderArrayAdapter.isEmpty();
        // The empty message follows the checked button and is shown only when nothing is loading
        // and the adapter holds no rows. It stays hidden while a request is in flight, even if the
        // list is empty.
        viewHolder.emptyMessageView.setText(getNoOrdersMessage(viewHolder.orderStatusGroup.getCheckedRadioButtonId()));
        viewHolder.emptyMessageView.setVisibility((!isLoading && isArrayAdapterEmpty) ? View.VISIBLE : View.GONE);
    }

    private String getFlurryLogStrByCheckedButton(int checkedButtonId) {
        switch (checkedButtonId) {
            case R.id.ActiveOrdersButton:
                return "Orders tab ACTIVE showed";
            case R.id.AllOrdersButton:
                return "Orders tab ALL showed";
            case R.id.CanceledOrdersButton:
                return "Orders tab CANCELED showed";
            case R.id.FilledOrdersButton:
                return "Orders tab FILLED showed";
            default:
                // Any button not matched above, including the ideas button, is logged with this
                // generic event text.
                return "Orders tab UNKNOWN button pressed";
        }
    }

    @Override
    protected boolean showAccountID() {
        return true;
    }

    /**
     * The view holder looks up the four views of the orders_list layout once. The fragment reads
     * its private fields directly.
     */
    public class ScreenViewHolder {
        private RecyclerView ordersListView;
        private CheckBox checkBox;
        private RadioGroup orderStatusGroup;
        private TextView emptyMessageView;

        public ScreenViewHolder(View v) {
            ordersListView = v.findViewById(R.id.dataList);
            checkBox = v.findViewById(R.id.switchLegs);
            orderStatusGroup = v.findViewById(R.id.filterOrderGroup);
            emptyMessageView = v.findViewById(R.id.emptyOrdersLabel);
        }
    }
}
