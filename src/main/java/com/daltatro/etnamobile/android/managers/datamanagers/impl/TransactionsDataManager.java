/*
 * Caches paged transaction lists, one TransactionsTab per tab type, for the active account.
 * request() creates a tab and fetches its first page, or, if the tab exists, sends the cached tab
 * to listeners. Each GET_TRANSACTIONS_PAGE reply is appended to the tab named in its originating
 * operation, and listeners are notified. requestNextPageFor() works out the next page index from
 * how many rows are already loaded.
 */
package com.daltatro.etnamobile.android.managers.datamanagers.impl;

import android.content.Context;

import com.daltatro.etnamobile.android.entities.TransactionsTab;
import com.daltatro.etnamobile.android.entities.TransactionsTab.Type;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.TransactionOperation;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl;
import com.daltatro.etnamobile.android.managers.datamanagers.AccountData;
import com.daltatro.etnamobile.android.managers.datamanagers.SessionData;
import com.daltatro.etnamobile.android.managers.datamanagers.TransactionData;
import com.daltatro.etnamobile.android.messaging.WebSocketSendingManager;
import com.daltatro.etnamobile.android.messaging.messages.rest.WebApiMessageStub;

import io.swagger.client.model.PagingResultTransactionMapModel;

import java.util.HashMap;
import java.util.Map;

public class TransactionsDataManager implements TransactionData {
	/**
	 * A tab is present only after request() for its type; replies for other types are ignored.
	 */
	private Map<Type, TransactionsTab> tabs;
	
	private SessionData sessionData;
	private AccountData accountData;
	
	
	public TransactionsDataManager(SessionData sender, AccountData accountManager){
		sessionData = sender;
		accountData = accountManager;
		
		tabs = new HashMap<TransactionsTab.Type, TransactionsTab>();
	}

	@Override
	public void initResources(Context context) {
	}

	@Override
	public void subscribeData(WebSocketSendingManager sender) {
	}

	@Override
	public void unsubscribeData(WebSocketSendingManager sender) {
	}
	
	
	@Override
	public void clearData() {
		for (TransactionsTab item : tabs.values()) {
			item.clear();
		}
		
		tabs.clear();
	}
	
	@Override
	public void clearAccountData() {
		// Clears every tab, so after an account change the next request() starts again from page
		// zero.
		clearData();
	}
	

	@Override
	public void processEvent(final Response response) {
		// With no tabs, nothing was requested, so page replies are dropped.
		if (tabs.isEmpty()) return; {
			//error, nothing to update
		}
		
		switch (response.getResponseType())
		{
		case GET_TRANSACTIONS_PAGE:
			final PagingResultTransactionMapModel result = (PagingResultTransactionMapModel)response.getResult();
			// The tab type is read from the operation of the request that produced the page,
			// because the page model itself does not carry it.
			final TransactionOperation executionInfo = (TransactionOperation)response.getMessage().getData();
			TransactionsTab.Type transactionsTabType = executionInfo.getType();

			TransactionsTab tab = processTransactionPage(result, transactionsTabType);
			if (tab != null){
				Response resp = new Response(tab, ResponseType.TRANSACTIONS_TAB_UPDATE_INTERNAL);
				InternalMessagingManagerImpl.getInstance().notifyListeners(resp);
			}
			
			break;
		}
	}
	
	private TransactionsTab processTransactionPage(PagingResultTransactionMapModel model, TransactionsTab.Type transactionType) {
		final TransactionsTab tab = tabs.get(transactionType);
		if (tab != null) {
			// Rows are appended, not replaced, so pages must arrive in order; the count is the
			// server's total, not the number loaded.
			tab.getTransactions().addAll(model.getResult());
			tab.setCount(model.getTotalCount());
		}
		
		return tab;
	}
	
	@Override
	public void requestNextPageFor(final Type entity) {
		TransactionsTab tab = tabs.get(entity);
		if (tab == null) return; {
		// error, tab wasn't initialized
		}
		
		if (accountData.getActiveAccount() == null) return; {
		// error, no active account
		}
		
		final int size = DataManager.getInstance().getApplicationConfigurator().getDefaultOrdersPageSize();
		// Integer division gives the index of the next page to load: with 45 rows loaded and a
		// page size of 20, 45/20 = 2. The configured page size must be positive, since dividing by
		// zero throws ArithmeticException.
		int pageIndex = (int)Math.floor(tab.getTransactions().size() / size);
		
		DataManager.getInstance().sendMessage(new WebApiMessageStub(new TransactionOperation(sessionData.getTicket(),
				sessionData.getWebApiToken(), accountData.getActiveAccount().getId(), pageIndex, size, entity), ResponseType.GET_TRANSACTIONS_PAGE));
	}
	
	@Override
	public void request(final Type entity){
		// For an existing tab, listeners get the cached tab at once. For a null type no tab is
		// created and the response carries a null tab.
		if (!requestTab(entity)) {
			Response response = new Response(tabs.get(entity), ResponseType.TRANSACTIONS_TAB_UPDATE_INTERNAL);
			
			InternalMessagingManagerImpl.getInstance().notifyListeners(response);
		}
	}
	
	private boolean requestTab(final Type entity) {
		if (entity != null && !tabs.containsKey(entity)) {
			
			// The tab is stored before the page request, so requestNextPageFor finds it and starts
			// from page zero. If there is no active account, the tab stays empty and no page is
			// requested.
			tabs.put(entity, new TransactionsTab(entity));
			
			requestNextPageFor(entity);
			
			return true;
		}
		
		return false;
	}
}
