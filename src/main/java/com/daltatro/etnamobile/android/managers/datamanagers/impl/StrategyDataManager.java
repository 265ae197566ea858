/*
 * Holds the user's strategy sessions in a map keyed by session id and fills it from REST replies
 * and pushed updates. The first read of the map creates it and sends the request for all
 * strategies, so any lookup, including inside processEvent, can start that fetch. Strategy updates
 * create sessions that are not yet known. Signal pages and signal updates only touch sessions that
 * already exist. Web-socket subscriptions are per user for the session list and per session for
 * alerts and profit/loss. As a QuoteReSubscriptionManager it supplies the securities of signals
 * and recalculates each signal against the current quote.
 */
package com.daltatro.etnamobile.android.managers.datamanagers.impl;

import android.content.Context;

import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.SignalUpdateEntity;
import com.daltatro.etnamobile.android.entities.SignalsBook;
import com.daltatro.etnamobile.android.entities.StrategySession;
import com.daltatro.etnamobile.android.entities.StrategySignal;
import com.daltatro.etnamobile.android.entities.StrategyUpdateEntity;
import com.daltatro.etnamobile.android.entities.enums.StrategyStatusType;
import com.daltatro.etnamobile.android.entities.enums.SubscribeEntity;
import com.daltatro.etnamobile.android.entities.operations.GetSignalsOperation;
import com.daltatro.etnamobile.android.entities.operations.UserOperation;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.responses.SignalsPage;
import com.daltatro.etnamobile.android.entities.responses.StrategyResponse;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteData;
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteReSubscriptionManager;
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteSubscriber;
import com.daltatro.etnamobile.android.managers.datamanagers.SessionData;
import com.daltatro.etnamobile.android.managers.datamanagers.StrategyData;
import com.daltatro.etnamobile.android.messaging.WebSocketSendingManager;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetStrategiesMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StrategyDataManager extends QuoteReSubscriptionManager<StrategySignal> implements StrategyData{
	/**
	 * Null means not yet requested; getStrategySessionMap() creates it and sends the fetch, and
	 * clearData() sets it back so the next access fetches again.
	 */
	private Map<Long, StrategySession> strategySessionMap = null;
	
	private SessionData sessionData;
	private QuoteData quoteData;
	
	
	public StrategyDataManager(SessionData sender, QuoteSubscriber<Security> quoteSubscriber, QuoteData data){
		super(quoteSubscriber);
		
		sessionData = sender;
		quoteData = data;
	}
	
	

	@Override
	public void initResources(Context context) {
	}
	
	@Override
	public void clearData() {
		strategySessionMap = null; 
	}

	@Override
	public void processEvent(Response response) {
		switch (response.getResponseType()) {
		case GET_STRATEGIES:
			final StrategyResponse strategyResponse = (StrategyResponse)response;
			final List<StrategySession> strategySessions = (List<StrategySession>)(List)strategyResponse.getResult();
			
			// Sessions are keyed by their session id, so a repeated id replaces the earlier entry
			// rather than adding one.
			for (StrategySession item : strategySessions) {
				getStrategySessionMap().put(item.getSession().getId(), item);
			}
			
			break;
			
		case STRATEGY_UPDATE:
			final StrategyUpdateEntity update = (StrategyUpdateEntity)response.getResult();
			
			final long sessionId = Long.valueOf(update.getId());
			StrategySession strategySession = getStrategySessionMap().get(sessionId);
			// An update for an unknown id creates an empty session and stores it, so pushed
			// updates arriving before the strategies list are not lost.
			if (strategySession == null) {
				strategySession = new StrategySession(sessionId);
				getStrategySessionMap().put(sessionId, strategySession);
			}
			strategySession.update(update);
			
			break;
			
		case GET_SIGNALS_PAGE:
			final SignalsPage signalsPage = (SignalsPage)response.getResult();
			
			// The reply carries no session id of its own, so it is taken from the operation of the
			// request that produced it; a page for an unknown session is ignored.
			final GetSignalsOperation getSignalsOperation = (GetSignalsOperation)response.getMessage().getData();
			final long scannerSessionId = getSignalsOperation.getSessionId();
			
			strategySession = getStrategySessionMap().get(scannerSessionId);
			if (strategySession == null) break;
			
			final SignalsBook signalsBook = strategySession.getSignalsBook();
			signalsBook.update(signalsPage);
			
			break;
		case SIGNAL_UPDATE:
			SignalUpdateEntity updateEntity = (SignalUpdateEntity)response.getResult();
			
			final long scannerSessionId1;
			final long signalId;
			// If either id is not a parseable long, the whole update is dropped.
			try {
				scannerSessionId1 = Long.parseLong(updateEntity.getScannerSessionId());
				signalId = Long.parseLong(updateEntity.getId());
			}
			catch (final Exception e) {
				break;
			}
				
			strategySession = getStrategySessionMap().get(scannerSessionId1);
			if (strategySession == null) break;
			final SignalsBook signalsBookUpdate = strategySession.getSignalsBook();
			
			StrategySignal signal = null;
			// Linear search by id over the book. For example, with signals 5 and 7 loaded, an
			// update for 7 edits that signal in place, while an update for 9 appends a new signal
			// and increments the count.
			for (final StrategySignal signalItem : signalsBookUpdate.getSignals()) {
				if (signalItem.getId() == signalId) {
					signal = signalItem;
					break;
				}
			}
			
			final boolean added = signal == null;
			
			if (added) {
				signal = new StrategySignal(signalId);
				
				signalsBookUpdate.getSignals().add(signal);
				signalsBookUpdate.incSignalsCount();
			}
			
			signal.update(updateEntity);
			
			break;
		}
	}

	@Override
	public void subscribeData(WebSocketSendingManager sender) {
		// The user-wide subscription is made only after the strategies were requested, so pushed
		// session updates have a map to land in.
		if (strategySessionMap == null) return; {
		// error, wasn't requested yet
		}
		
		// subscribing to receiving all strategy sessions belonging to current user
		sender.subscribe(SubscribeEntity.MarketScannerSessions, String.valueOf(sessionData.getUserId()));
	}

	@Override
	public void unsubscribeData(WebSocketSendingManager sender) {
		if (strategySessionMap == null) return; {
		// error, wasn't requested yet
		}
		
		sender.unsubscribe(SubscribeEntity.MarketScannerSessions, String.valueOf(sessionData.getUserId()));
	}

	private Map<Long, StrategySession> getStrategySessionMap() {
		if (strategySessionMap == null) {
			
			strategySessionMap = new HashMap<Long, StrategySession>();
			

		// Fetch is sent only when the map is created; later calls just return the same map, which
		// stays empty until the GET_STRATEGIES reply arrives.
		DataManager.getInstance().sendMessage(new GetStrategiesMessage(new UserOperation(sessionData.getTicket(), sessionData.getWebApiToken(), sessionData.getUserId().intValue())));

		}
		
		return strategySessionMap;
	}
	
	@Override
	public List<StrategySession> getStrategiesByStatus(final StrategyStatusType entity) {
		final List<StrategySession> result = new ArrayList<StrategySession>();

		for (final StrategySession item : getStrategySessionMap().values()) {
			if (entity == null || entity.equals(item.getStrategyStatusType())) {
				result.add(item);
			}
		}
		
		return result;
	}
	
	@Override
	public StrategySession getStrategyById(Long strategyId) {
		return getStrategySessionMap().get(strategyId);
	}
	
	@Override
	public void subscribeStrategyContent(final StrategySession session, final WebSocketSendingManager sender) {
		// Subscribes two channels, alerts and profit/loss, both keyed by the session id as a
		// string; a null session or sender does nothing.
		if (session == null) return; {
		// error, nothing to do
		}
		
		if (sender == null) { // error, sender is null
		}
		else {
			sender.subscribe(SubscribeEntity.ScannerAlert, session.getSession().getId().toString());
			sender.subscribe(SubscribeEntity.StrategyProfitLoss, session.getSession().getId().toString());
		}
	}
	
	@Override
	public void unsubscribeStrategyContent(final StrategySession session, final WebSocketSendingManager sender) {
		if (session == null) return; {
		// error, nothing to do
		}

		if (sender == null) { // error, sender is null
		}
		else {
			sender.unsubscribe(SubscribeEntity.ScannerAlert, session.getSession().getId().toString());
			sender.unsubscribe(SubscribeEntity.StrategyProfitLoss, session.getSession().getId().toString());
			
			// Clearing the signals book after unsubscribing means no pushed updates are applied to
			// it until the next subscription.
			session.getSignalsBook().clear();
		}
	}

	
	private void calculateQuoteFor(final StrategySignal signal){
		// Recalculates the signal with the quote that quoteData currently holds for its security.
		signal.calculate(quoteData.getQuoteFor(signal.getSecurity()));
	}
	
	@Override
	public Set<Security> extractSecurities(final Collection<StrategySignal> items){
		Set<Security> result = new HashSet<Security>();
		
		for(final StrategySignal signal : items){
			result.add(signal.getSecurity());
			
			calculateQuoteFor(signal);
		}
		
		return result;
	}
}
