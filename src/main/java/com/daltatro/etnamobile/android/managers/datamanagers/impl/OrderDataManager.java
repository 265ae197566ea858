/*
 * Keeps the active account's orders in tabs keyed by OrderTab.Type, each with an order map and a
 * count, plus per-order-type totals. request and requestOrderById create a tab and ask the server
 * for a page, or republish the existing tab. processEvent merges order pages, streamed updates,
 * single orders and per-type counts, then notifies listeners through InternalMessagingManagerImpl.
 * Legs whose parent is not yet in any tab wait in mLegsWaitingForParent until it arrives. No
 * event, subscription or unsubscription is handled while no tab exists, so a tab must be requested
 * first.
 */
package com.daltatro.etnamobile.android.managers.datamanagers.impl;

import android.content.Context;

import androidx.collection.LongSparseArray;

import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.OrderCountByStatus;
import com.daltatro.etnamobile.android.entities.OrderCountByType;
import com.daltatro.etnamobile.android.entities.OrderSummaryType;
import com.daltatro.etnamobile.android.entities.OrderTab;
import com.daltatro.etnamobile.android.entities.OrdersPage;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.SimpleOrderType;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.SubscribeEntity;
import com.daltatro.etnamobile.android.entities.operations.GetOrderByIdData;
import com.daltatro.etnamobile.android.entities.operations.OrderByTypeOperation;
import com.daltatro.etnamobile.android.entities.operations.OrderOperation;
import com.daltatro.etnamobile.android.entities.responses.OrdersPageResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl;
import com.daltatro.etnamobile.android.managers.datamanagers.AccountData;
import com.daltatro.etnamobile.android.managers.datamanagers.OrderData;
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteReSubscriptionManager;
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteSubscriber;
import com.daltatro.etnamobile.android.managers.datamanagers.SessionData;
import com.daltatro.etnamobile.android.messaging.WebSocketSendingManager;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetOrderByIdMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.OrdersByTypeMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.OrdersPageMessage;
import com.daltatro.etnamobile.android.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderDataManager extends QuoteReSubscriptionManager<Order> implements OrderData
{
	/**
	 * Keyed by parent order id; holds legs that arrived before their parent was in any tab.
	 */
	private LongSparseArray<Collection<Order>> mLegsWaitingForParent = new LongSparseArray<>();
	/**
	 * A type gets an entry only from a server count reply. After that, new parent orders entering
	 * a tab with no status list add one to it.
	 */
	private Map<SimpleOrderType, Integer> orderNumbersByType = new HashMap<>();


	private SessionData sessionData;
	private AccountData accountData;

	public OrderDataManager(SessionData sessionData, AccountData accountData,
							QuoteSubscriber<Security> quoteSubscriber)
	{
		super(quoteSubscriber);

		this.sessionData = sessionData;
		this.accountData = accountData;
	}

	/**
	 * One tab per type; order lookups search every tab.
	 */
	private Map<OrderTab.Type, OrderTab> tabs = new HashMap<>();

	@Override
	public void clearData()
	{
		clearAccountData();
	}

	@Override
	public void clearAccountData()
	{
		mLegsWaitingForParent.clear();

		orderNumbersByType.clear();

		// Each tab is cleared and published before the map is dropped, so listeners show it empty.
		for (OrderTab orderTab : tabs.values())
		{
			orderTab.clear();

			InternalMessagingManagerImpl.getInstance().notifyListeners(new Response<>(orderTab,
					ResponseType.ORDER_TAB_UPDATE_INTERNAL));
		}

		tabs.clear();
	}

	@Override
	public void initResources(Context context)
	{
	}

	@Override
	public void processEvent(Response response)
	{
		// With no tabs, nothing has been requested since the last clear, so every event is
		// ignored.
		if (tabs.isEmpty())
			return;

		switch (response.getResponseType())
		{
			case GET_ORDERS_PAGE:

				OrdersPageResponse ordersPageResponse = (OrdersPageResponse) response;
				// Null when no tab matches the page's statuses; then nothing is published.
				OrderTab orderTab = processOrdersPage(ordersPageResponse.getResult());

				if (orderTab != null)
					InternalMessagingManagerImpl.getInstance().notifyListeners(new Response<>(orderTab,
							ResponseType.ORDER_TAB_UPDATE_INTERNAL));

				break;

			case ORDER_UPDATE:

				Order.Update orderUpdate = (Order.Update) response.getResult();
				processOrderUpdate(orderUpdate);

				// The result becomes the same update object, after the merge steps have changed
				// it.
				response.setResult(orderUpdate);
				break;
			case GET_ORDER_BY_ID:

				Order updateOrder = (Order) response.getResult();
				processOrderInTabs(updateOrder);

				// Republished as ORDER_UPDATE so listeners of streamed updates also see the
				// fetched order.
				InternalMessagingManagerImpl.getInstance().notifyListeners(new Response<>(updateOrder, ResponseType.ORDER_UPDATE));

				break;

			case GET_ORDERS_BY_TYPE:

				OrdersPage ordersPage = ((OrdersPageResponse) response).getResult();

				OrderByTypeOperation operation = ((OrdersByTypeMessage) response.getMessage()).getData();

				try
				{
					// The operation holds the order type as an ordinal string built in
					// requestOrderCountByOrderType. A parse or index failure leaves the counts
					// unchanged and notifies nothing.
					int orderTypeNumber = Integer.parseInt(operation.getOrderType());
					SimpleOrderType orderType = SimpleOrderType.values()[orderTypeNumber];

					orderNumbersByType.put(orderType, ordersPage.getOrderCount());

					notifyOrderByTypeCount(orderType);
				}
				catch (Exception ex)
				{

				}

				break;
		}
	}

	private OrderTab processOrdersPage(OrdersPage ordersPage)
	{
		// A page with no status list belongs to the ALL tab.
		OrderTab orderTab = getOrderTabForStatuses(ordersPage.getOrderStatuses() != null ? Arrays.asList(ordersPage.getOrderStatuses()) : null);

		if (orderTab != null)
		{
			processOrderList(ordersPage.getOrders(), orderTab);
			orderTab.setOrderCount(ordersPage.getOrderCount());
		}

		return orderTab;
	}

	private void processOrderList(List<Order> orders, OrderTab orderTab)
	{
		for (Order order : orders)
		{
			processParentOrder(order, orderTab);
		}
	}

	private void processOrderUpdate(Order.Update orderUpdate)
	{
		log("processOrderUpdate: " + orderUpdate);

		orderUpdate.processStreamerFormat();

		log("process initial legs");
		// Legs go first, so each either updates a parent already in a tab or waits. The update
		// itself then picks up waiting legs when checkWaitingLegsFor runs for it.
		for (Order leg : orderUpdate.getInitialLegs())
		{
			processOrderInTabs(leg);
		}

		log("process orderUpdate");
		processOrderInTabs(orderUpdate);
	}

	private void processOrderInTabs(Order order)
	{
		log("processOrderInTabs: " + order);

		if (order.hasParent())
		{
			log("order is child");
			processChildOrder(order);
		}
		else
		{
			log("order is parent");
			for (OrderTab orderTab : tabs.values())
			{
				log("checking tab: " + orderTab.getType());
				// A tab with no status list accepts every status. A tab whose list lacks the
				// order's status loses the order, if it held it, and its count drops by one.
				if (orderTab.getType().getStatuses() != null
						&& !orderTab.getType().getStatuses().contains(order.getStatus().getOrderStatusCode()))
				{
					log("not a destination tab");
					if (orderTab.getOrderMap().get(order.getId()) != null)
					{
						log("tab contains the order. removing");

						orderTab.getOrderMap().remove(order.getId());
						orderTab.decOrderCount();

						// Set to true when the tab losing the order is ACTIVE.
						order.setActiveStatusChanged(OrderTab.Type.ACTIVE.equals(orderTab.getType()));
					}
					else
					{
						log("tab doesn't contain the order");
					}
				}
				else
				{
					log("destination tab");

					if (orderTab.getOrderMap().get(order.getId()) == null)
					{
						log("tab doesn't contain the order");
						// The count grows only for orders new to this tab; orders already held are
						// just merged.
						orderTab.incOrderCount();

						// Per-type totals are advanced only through the tab without a status list,
						// so each new order counts once.
						if (orderTab.getType().getStatuses() == null)
							updateOrderNumberByType(order);
					}
					else
					{
						log("tab contains the order");
					}

					processParentOrder(order, orderTab);
				}
			}
		}
	}

	private void processParentOrder(Order order, OrderTab orderTab)
	{
		log("processParentOrder: order: " + order);

		// Dates and legs are normalised, waiting legs attached and the stored copy merged into the
		// incoming object. The incoming object then replaces the map entry, so the tab holds the
		// newest instance.
		order.processDates();

		for (Order leg : order.getLegs())
		{
			log("processing leg: " + leg);
			leg.processLeg(order);
		}

		checkWaitingLegsFor(order);

		if (orderTab.getOrderMap().get(order.getId()) != null)
		{
			log("tab contains the order");
			order.updateOrder(orderTab.getOrderMap().get(order.getId()));
			log("order updated with stored");
		}
		else
		{
			log("tab doesn't contain the order");
		}

		order.sortLegs();

		orderTab.getOrderMap().put(order.getId(), order);
		log("order map updated");
	}

	private void updateOrderNumberByType(Order order)
	{
		if (order.getType() == null)
			return;

		SimpleOrderType nextType;

		switch (order.getType())
		{

			case Market:
				nextType = SimpleOrderType.Market;
				break;
			case Limit:
				nextType = SimpleOrderType.Limit;
				break;
			case Stop:
				nextType = SimpleOrderType.Stop;
				break;
			case StopLimit:
				nextType = SimpleOrderType.StopLimit;
				break;
			default:
				return;
		}

		// A type not counted yet is left to the server's count, which requestOrderCountByOrderType
		// asks for only while the type has no entry.
		if (orderNumbersByType.containsKey(nextType))
		{
			Integer orderNumber = orderNumbersByType.get(nextType);
			orderNumbersByType.put(nextType, orderNumber + 1);
		}
	}

	private void processChildOrder(Order order)
	{
		log("processChildOrder: " + order);

		// The parent is searched for in every tab.
		Order parent = getOrderById(order.getParentId());

		log("parent: " + parent);

		if (parent != null)
		{
			log("updating parent");

			// The child may itself be the parent of waiting legs; they are attached before it is
			// merged into its parent.
			checkWaitingLegsFor(order);

			parent.updateLeg(order);
		}
		else
			putLegToWaiting(order);
	}

	private void putLegToWaiting(Order order)
	{
		log("putLegToWaiting: " + order);

		// The list for this parent is created on its first waiting leg.
		if (mLegsWaitingForParent.get(order.getParentId()) == null)
		{
			mLegsWaitingForParent.put(order.getParentId(), new ArrayList<>());

			log("record created for parent: " + order.getParentId());
		}
		else
			log("the record exists for parent: " + order.getParentId());

		Collection<Order> waitingForParent = mLegsWaitingForParent.get(order.getParentId());

		// Removing and then adding replaces an equal leg with the newer object, as judged by Order
		// equality.
		if (waitingForParent.contains(order))
		{
			log("waiting legs already contain such leg. removing");

			waitingForParent.remove(order);
		}
		else
		{
			log("there are no legs already waiting for parent: " + order.getParentId());
		}

		waitingForParent.add(order);

		log("leg added: " + order);
	}

	private void checkWaitingLegsFor(Order order)
	{
		log("checkWaitingLegsFor: " + order);

		// Recursion makes each waiting leg first collect its own waiting legs, so nested legs
		// attach depth first. The record is removed afterwards, so each leg is merged once.
		if (mLegsWaitingForParent.get(order.getId()) != null)
		{
			log("there are waiting legs for parent: " + order.getId());

			for (Order leg : mLegsWaitingForParent.get(order.getId()))
			{
				log("processing child: " + leg);
				checkWaitingLegsFor(leg);

				order.updateLeg(leg);
			}

			mLegsWaitingForParent.remove(order.getId());

			log("record for this order removed");
		}
		else
		{
			log("there are no legs waiting for parent: " + order.getId());
		}
	}

	/**
	 * An exact status match wins. Otherwise the first tab whose statuses include all of the page's
	 * is used; with several such tabs, HashMap iteration order decides which.
	 */
	private OrderTab getOrderTabForStatuses(List<Integer> statuses)
	{
		if (statuses == null)
		{
			return tabs.get(OrderTab.Type.ALL);
		}
		else
		{
			for (OrderTab orderTab : tabs.values())
			{
				if (orderTab.getType().getStatuses() != null && orderTab.getType().getStatuses().equals(statuses))
					return orderTab;
			}

			for (OrderTab orderTab : tabs.values())
			{
				if (orderTab.getType().getStatuses() != null && orderTab.getType().getStatuses().containsAll(statuses))
					return orderTab;
			}

			return null;
		}
	}

	@Override
	public Order getOrderById(Long orderId)
	{
		if (orderId == null)
			return null;

		for (OrderTab orderTab : tabs.values())
		{
			Order orderById = orderTab.getOrderMap().get(orderId);
			if (orderById != null)
				return orderById;
		}

		return null;
	}

	@Override
	public Set<Security> extractSecurities(Collection<Order> orders)
	{
		Set<Security> orderSecurities = new HashSet<>();

		for (Order order : orders)
		{
			orderSecurities.add(order.getSecurity());

			if (!order.getLegs().isEmpty())
				orderSecurities.addAll(extractSecurities(order.getLegs()));
		}

		return orderSecurities;
	}

	@Override
	public void subscribeData(WebSocketSendingManager webSocketSendingManager)
	{
		// With no tab there is no order stream to follow; the subscription is keyed by the active
		// account id.
		if (tabs.isEmpty())
			return;

		if (accountData.getActiveAccount() == null)
			return;

		webSocketSendingManager.subscribe(SubscribeEntity.Order, String.valueOf(accountData.getActiveAccount().getId()));
	}

	@Override
	public void unsubscribeData(WebSocketSendingManager webSocketSendingManager)
	{
		if (tabs.isEmpty())
			return;

		if (accountData.getActiveAccount() == null)
			return;

		webSocketSendingManager.unsubscribe(SubscribeEntity.Order, String.valueOf(accountData.getActiveAccount().getId()));
	}

	@Override
	public void requestNextPageFor(OrderTab.Type orderType)
	{
		OrderTab orderTab = tabs.get(orderType);

		if (orderTab == null)
			return;

		if (accountData.getActiveAccount() == null)
			return;

		int pageSize = DataManager.getInstance().getApplicationConfigurator().getDefaultOrdersPageSize();
		// The page number comes from the number of orders already held; for example, 45 orders
		// with a page size of 20 gives integer division 2, so page 2 is requested.
		int pageNumber = (int) Math.floor(orderTab.getOrderMap().size() / pageSize);

		DataManager.getInstance().sendMessage(new OrdersPageMessage(
				new OrderOperation(sessionData.getTicket(), sessionData.getWebApiToken(),
						accountData.getActiveAccount().getId(), pageNumber, orderType.getStatusesArr())
				));
	}

	@Override
	public void request(OrderTab.Type orderType)
	{
		// A new tab waits for its page reply. An existing tab is republished at once, even if it
		// is still empty while its first page is pending.
		if (!requestTab(orderType))
		{
			Response<OrderTab> knownTab = new Response<>(tabs.get(orderType), ResponseType.ORDER_TAB_UPDATE_INTERNAL);
			InternalMessagingManagerImpl.getInstance().notifyListeners(knownTab);
		}
	}

	private boolean requestTab(OrderTab.Type orderType)
	{
		if (orderType != null && !tabs.containsKey(orderType))
		{
			tabs.put(orderType, new OrderTab(orderType));
			requestNextPageFor(orderType);
			return true;
		}

		return false;
	}

	@Override
	public void requestOrderById(Long orderId)
	{
		// Lookups by id need the ALL tab. If that tab was just created, nothing is published now;
		// the page reply fills it.
		if (!requestTab(OrderTab.Type.ALL))
		{
			Response<Order> knownOrder = new Response<>(getOrderById(orderId), ResponseType.ORDER_UPDATE);
			InternalMessagingManagerImpl.getInstance().notifyListeners(knownOrder);
		}
	}

	@Override
	public void requestOrderCountByOrderStatus()
	{
		for (OrderTab.Type orderType : OrderTab.Type.values())
		{
			requestOrderCountByOrderStatus(orderType);
		}
	}

	@Override
	public void requestOrderCountByOrderStatus(OrderTab.Type orderType)
	{
		if (tabs.containsKey(orderType))
		{
			OrderTab orderTab = tabs.get(orderType);

			Integer orderCount = orderTab.getOrderCount();

			Response<OrderCountByStatus> ordersAmount;
			// A tab with no count yet is reported as 0.
			ordersAmount = new Response<>(new OrderCountByStatus(OrderSummaryType.AllOrders, orderType,
					orderCount != null ? orderCount : 0), ResponseType.ORDERS_AMOUNT_UPDATE_INTERNAL);

			InternalMessagingManagerImpl.getInstance().notifyListeners(ordersAmount);
		}
	}

	@Override
	public void requestOrderCountTodayByOrderStatus()
	{
		for (OrderTab.Type orderType : OrderTab.Type.values())
		{
			requestOrderCountTodayByOrderStatus(orderType);
		}
	}

	@Override
	public void requestOrderCountTodayByOrderStatus(OrderTab.Type orderType)
	{
		// The ALL tab gets no today count.
		if (orderType == OrderTab.Type.ALL)
			return;

		Date today = new Date();

		if (tabs.containsKey(orderType))
		{
			OrderTab orderTab = tabs.get(orderType);
			Collection<Order> orders = orderTab.getOrders();

			int orderTodayCount = 0;

			// counts orders from the last 24 hours
			for (Order order : orders)
				orderTodayCount += order.getDate() >= today.getTime() - 86400000L ? 1 : 0;

			Response<OrderCountByStatus> ordersAmount;
			ordersAmount = new Response<>(new OrderCountByStatus(OrderSummaryType.TodayOrders, orderType, orderTodayCount),
					ResponseType.ORDERS_AMOUNT_UPDATE_INTERNAL);

			InternalMessagingManagerImpl.getInstance().notifyListeners(ordersAmount);
		}
	}

	@Override
	public void requestOrderCountByOrderType()
	{
		List<SimpleOrderType> simpleOrderTypes = Arrays.asList(SimpleOrderType.Market, SimpleOrderType.Limit,
				SimpleOrderType.Stop, SimpleOrderType.StopLimit);

		if (accountData.getActiveAccount() == null)
			return;

		for (SimpleOrderType orderType : simpleOrderTypes)
		{
			// Types already counted are published at once; each other type needs its own server
			// request, answered through processEvent.
			if (orderNumbersByType.containsKey(orderType))
				notifyOrderByTypeCount(orderType);

			else
			{
				DataManager.getInstance().sendMessage(new OrdersByTypeMessage(
						new OrderByTypeOperation(sessionData.getTicket(),
								sessionData.getWebApiToken(),
								accountData.getActiveAccount().getId(),
								String.valueOf(orderType.ordinal()))));
			}
		}
	}

	private void notifyOrderByTypeCount(SimpleOrderType orderType)
	{
		if (orderNumbersByType.containsKey(orderType))
		{
			Response<OrderCountByType> ordersAmount;
			ordersAmount = new Response<>(new OrderCountByType(orderType, orderNumbersByType.get(orderType)),
					ResponseType.ORDERS_AMOUNT_UPDATE_INTERNAL);

			InternalMessagingManagerImpl.getInstance().notifyListeners(ordersAmount);
		}
	}

	@Override
	public void requestOrderByIdAndAccount(Long orderId, int accountId)
	{
		// The reply is handled as GET_ORDER_BY_ID in processEvent, and only while some tab exists.
		DataManager.getInstance().sendMessage(new GetOrderByIdMessage(
				new GetOrderByIdData(sessionData.getTicket(), sessionData.getWebApiToken(), orderId, accountId)));
	}

	@Override
	public OrderTab get(OrderTab.Type type)
	{
		return tabs.get(type);
	}

	private void log(String text)
	{
		// Every debug line goes under one fixed tag.
		Logger.printToLog("ORDERDEBUG", text);
	}
}
