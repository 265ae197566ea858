/*
 * Caches the active account's positions by position id, and the formula expressions by field type,
 * filling each cache on its first request and answering later requests from it. A null cache means
 * nothing has been asked for yet. The first request creates an empty map and sends a REST message,
 * and processEvent drops responses of a kind whose map is still null. Position responses are
 * merged into the map and rewritten in place before other listeners receive them. Cached answers
 * go out through the internal messaging singleton. The manager also holds a position table model
 * that listeners can request.
 */
package com.daltatro.etnamobile.android.managers.datamanagers.impl;

import android.content.Context;
import android.util.LongSparseArray;

import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.enums.FormulaFieldType;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.SubscribeEntity;
import com.daltatro.etnamobile.android.entities.operations.AccountOperation;
import com.daltatro.etnamobile.android.entities.operations.AuthorizedOperation;
import com.daltatro.etnamobile.android.entities.responses.PositionsArrayResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.fragment.position.PositionTableModel;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl;
import com.daltatro.etnamobile.android.managers.datamanagers.AccountData;
import com.daltatro.etnamobile.android.managers.datamanagers.PositionData;
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteReSubscriptionManager;
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteSubscriber;
import com.daltatro.etnamobile.android.managers.datamanagers.SessionData;
import com.daltatro.etnamobile.android.messaging.WebSocketSendingManager;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetFormulasMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.PositionsMessage;
import com.daltatro.etnamobile.android.utils.CollectionUtil;
import com.daltatro.etnamobile.android.utils.Logger;

import io.swagger.client.model.Formula;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PositionDataManager extends QuoteReSubscriptionManager<Position> implements PositionData
{
	private SessionData sessionData;
	private AccountData accountData;

	/**
	 * Null until request() runs; processEvent, subscribeData and unsubscribeData all use null here
	 * to mean positions were never requested.
	 */
	private LongSparseArray<Position> mPositionMap = null;
	/**
	 * Null until requestFormulaData() runs; once responses arrive, this same map is handed to
	 * Position as its formula map.
	 */
	private Map<FormulaFieldType, String> mFormulaMap = null;
	private PositionTableModel model;

	public PositionDataManager(SessionData sessionData, AccountData accountData, QuoteSubscriber<Security> quoteSubscriber)
	{
		super(quoteSubscriber);
		this.sessionData = sessionData;
		this.accountData = accountData;
	}

	@Override
	public void initResources(Context ctx)
	{
	}

	@Override
	public void clearData()
	{
		// Only clearData drops the formulas; clearAccountData keeps them, so switching account
		// refetches positions but not formulas.
		clearAccountData();
		mFormulaMap = null;
	}

	@Override
	public void clearAccountData()
	{
		// The map is set to null rather than emptied, so the next request sends a fresh fetch for
		// whatever account is then active.
		mPositionMap = null;

		// An empty GET_POSITIONS list is broadcast so listeners discard the positions they show.
		List<Position> emptyList = new ArrayList<Position>();
		Response<List<Position>> response = new Response<>(emptyList, ResponseType.GET_POSITIONS);
		InternalMessagingManagerImpl.getInstance().notifyListeners(response);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void processEvent(Response response)
	{
		// Each kind of response is checked against its own cache: formula responses need
		// mFormulaMap, and every other kind needs mPositionMap. Responses that arrive before a
		// request or after a clear are ignored.
		if (response.getResponseType() == ResponseType.GET_FORMULAS ? mFormulaMap == null : mPositionMap == null)
		{
			return;
		}

		switch (response.getResponseType())
		{
			case GET_POSITIONS:
				PositionsArrayResponse positionsArrayResponse = (PositionsArrayResponse) response;
				// The double cast through the raw List lets the response's result be iterated as
				// positions.
				for (Position position : (List<Position>) (List) positionsArrayResponse.getResult())
				{
					position.processDates();
					// An entry with the same id is replaced. A full load therefore updates stale
					// entries, but keeps cached positions that are missing from the new list.
					mPositionMap.put(position.getId(), position);
				}
				// The response is rewritten to hold the whole cache, so listeners get the merged
				// list rather than only the batch just received.
				positionsArrayResponse.setResult(getPositions());
				break;

			case POSITION_UPDATE:
				Position position = (Position) response.getResult();
				position.processDates();
				mPositionMap.put(position.getId(), position);
				response.setResult(position);
				break;


			case GET_FORMULAS:
				List<Formula> formulaList = (List<Formula>) response.getResult();
				for (Formula formula : formulaList)
				{
					try
					{
						// valueOf throws for a name with no matching constant; that formula is
						// logged and skipped, and the rest still load.
						FormulaFieldType fieldType = FormulaFieldType.valueOf(formula.getName());
						// Every occurrence of "abs" becomes "Math.abs", so "abs(a-b)" is stored as
						// "Math.abs(a-b)".
						mFormulaMap.put(fieldType, formula.getExpression().replace("abs", "Math.abs"));
					}
					catch (Exception e)
					{
						Logger.printToLog(new Exception("Error parsing formula field:"));
						Logger.printToLog(e);
					}
				}
				// The map is published even when some formulas failed to parse.
				Position.setFormulaMap(mFormulaMap);
				break;
		}
	}

	private List<Position> getPositions()
	{
		return CollectionUtil.asList(mPositionMap);
	}

	private Position getPositionById(Long positionID)
	{
		return mPositionMap.get(positionID);
	}

	private Position getPositionFor(Security security)
	{
		// Linear scan by index over the sparse array; returns the first position whose security
		// equals the argument, or null if none does.
		for (int i = 0; i < mPositionMap.size(); i++)
		{
			Position position = mPositionMap.valueAt(i);
			if (position.getSecurity().equals(security))
			{
				return position;
			}
		}
		return null;
	}

	@Override
	public Set<Security> extractSecurities(Collection<Position> positions)
	{
		Set<Security> securities = new HashSet<>();
		for (Position position : positions)
		{
			securities.add(position.getSecurity());
		}
		return securities;
	}

	@Override
	public void subscribeData(WebSocketSendingManager wsSender)
	{
		// Nothing is subscribed before positions were requested or without an active account; the
		// subscription key is the active account id as text.
		if (mPositionMap == null)
		{
			return;
		}
		if (accountData.getActiveAccount() == null)
		{
			return;
		}
		wsSender.subscribe(SubscribeEntity.Position, String.valueOf(accountData.getActiveAccount().getId()));
	}

	@Override
	public void unsubscribeData(WebSocketSendingManager wsSender)
	{
		if (mPositionMap == null)
		{
			return;
		}
		if (accountData.getActiveAccount() == null)
		{
			return;
		}
		wsSender.unsubscribe(SubscribeEntity.Position, String.valueOf(accountData.getActiveAccount().getId()));
	}

	/**
	 * Returns true only when it actually sends a fetch; callers then leave the answer to
	 * processEvent. With no active account the map is still created and false is returned, so
	 * callers answer from the empty cache and no fetch is sent until clearAccountData resets the
	 * map.
	 */
	private boolean request()
	{
		if (mPositionMap == null)
		{
			mPositionMap = new LongSparseArray<Position>();

			if (accountData.getActiveAccount() == null)
			{
				return false;
			}
			AccountOperation operation = new AccountOperation(sessionData.getTicket(), sessionData.getWebApiToken(), accountData.getActiveAccount().getId());
			DataManager.getInstance().sendMessage(new PositionsMessage(operation));
			return true;
		}
		return false;
	}

	/**
	 * Same pattern for formulas; true means a formulas message was sent and the answer will arrive
	 * through processEvent.
	 */
	private boolean requestFormulaData()
	{
		if (mFormulaMap == null)
		{
			mFormulaMap = new HashMap<FormulaFieldType, String>();

			AuthorizedOperation operation = new AuthorizedOperation(sessionData.getTicket(), sessionData.getWebApiToken());
			DataManager.getInstance().sendMessage(new GetFormulasMessage(operation));
			return true;
		}
		return false;

	}

	@Override
	public void requestPositions()
	{
		Response<List<Position>> response;
		// On the first call nothing is broadcast here, because the list reaches listeners when
		// processEvent handles the server response.
		if (!request())
		{
			response = new Response<List<Position>>(getPositions(), ResponseType.GET_POSITIONS);
			InternalMessagingManagerImpl.getInstance().notifyListeners(response);
		}
	}

	@Override
	public void requestPositionById(final Long positionID)
	{
		Response<Position> response;
		if (!request())
		{
			Position position = getPositionById(positionID);
			// An id that is not cached produces no broadcast at all.
			if (position != null)
			{
				response = new Response<Position>(position, ResponseType.POSITION_UPDATE);
				InternalMessagingManagerImpl.getInstance().notifyListeners(response);
			}
		}
	}

	@Override
	public void requestPositionFor(Security security)
	{
		Response<Position> response;
		if (!request())
		{
			Position position = getPositionFor(security);
			// A security with no matching position produces no broadcast.
			if (position != null)
			{
				response = new Response<Position>(position, ResponseType.POSITION_UPDATE);
				InternalMessagingManagerImpl.getInstance().notifyListeners(response);
			}
		}
	}

	@Override
	public void requestFormulas()
	{
		Response<Long> response;
		if (!requestFormulaData())
		{
			// When formulas are already cached, a GET_FORMULAS response carrying the Long 1 is
			// broadcast rather than the map itself.
			response = new Response<Long>(1L, ResponseType.GET_FORMULAS);
			InternalMessagingManagerImpl.getInstance().notifyListeners(response);
		}
	}

	@Override
	public void requestTableModel()
	{
		// Broadcasts whichever model was last set, which is null if setTableModel has not been
		// called.
		Response<PositionTableModel> response = new Response<>(model, ResponseType.POSITION_TABLE_MODEL_SYNC_INTERNAL);
		InternalMessagingManagerImpl.getInstance().notifyListeners(response);
	}

	@Override
	public void setTableModel(PositionTableModel tableModel)
	{
		model = tableModel;
	}
}
