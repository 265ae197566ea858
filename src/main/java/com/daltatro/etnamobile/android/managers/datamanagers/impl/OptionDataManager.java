/*
 * Caches option lists by underlying security id, then expiration, then range, and hands them to
 * listeners. requestOptions either sends a server request, after first creating empty placeholders
 * for any missing level, or at once publishes the cached list as a GET_OPTIONS response through
 * InternalMessagingManagerImpl. processEvent fills the placeholder with the sorted server reply
 * and swaps the response's result for the cached list. Quote subscriptions for legs go to a
 * LegSubscriptionManager that shares the quote subscriber given to the superclass.
 */
package com.daltatro.etnamobile.android.managers.datamanagers.impl;

import android.content.Context;

import com.daltatro.etnamobile.android.entities.AdvancedLeg;
import com.daltatro.etnamobile.android.entities.Expiration;
import com.daltatro.etnamobile.android.entities.Option;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.GetOptionsOperation;
import com.daltatro.etnamobile.android.entities.responses.OptionsArrayResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl;
import com.daltatro.etnamobile.android.managers.LegSubscriptionManager;
import com.daltatro.etnamobile.android.managers.datamanagers.OptionData;
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteReSubscriptionManager;
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteSubscriber;
import com.daltatro.etnamobile.android.managers.datamanagers.SessionData;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetOptionsMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OptionDataManager extends QuoteReSubscriptionManager<Option> implements OptionData
{
	/**
	 * Keyed by underlying security id, then expiration, then range. An empty list is either the
	 * placeholder request() created while a reply is pending or a reply with no options.
	 */
	private Map<Long, Map<Expiration, Map<Integer, List<Option>>>> mOptions = new HashMap<>();

	private SessionData sessionData;
	private LegSubscriptionManager legSubscriptionManager;

	public OptionDataManager(SessionData sessionData, QuoteSubscriber<Security> quoteSubscriber)
	{
		super(quoteSubscriber);

		this.legSubscriptionManager = new LegSubscriptionManager(quoteSubscriber);
		this.sessionData = sessionData;
	}

	@Override
	public void clearData()
	{
		mOptions.clear();
	}

	@Override
	public void initResources(Context context)
	{

	}

	@Override
	public void processEvent(Response response)
	{
		// An empty cache means nothing was requested since the last clear, so every reply is
		// ignored.
		if (mOptions.isEmpty())
			return;

		switch (response.getResponseType())
		{
			case GET_OPTIONS:

				GetOptionsOperation getOptions = (GetOptionsOperation) response.getMessage().getData();
				// The outer two levels were created by request() before the message was sent, but
				// clearData() may have removed them since, so a reply without them is skipped.
				Map<Expiration, Map<Integer, List<Option>>> expirations = mOptions.get(getOptions.getSecurityId());
				Map<Integer, List<Option>> optionsRanges = expirations == null ? null : expirations.get(getOptions.getExpiration());
				if (optionsRanges == null)
					break;

				OptionsArrayResponse optionsArrayResponse = (OptionsArrayResponse) response;
				// Sorts in place by Option's natural ordering; the same list object is then
				// stored.
				Collections.sort(optionsArrayResponse.getResult());
				// Replaces the empty placeholder list that request() put under this range.
				optionsRanges.put(getOptions.getRange(), optionsArrayResponse.getResult());

				// Listeners receive the very list instance now held in the cache.
				response.setResult(getOptions(getOptions.getSecurityId(), getOptions.getExpiration(), getOptions.getRange()));
				break;
		}
	}

	@Override
	public void requestOptions(Security underlying, Expiration expiration, Integer range, Double underlyingQuote)
	{
		if (underlying == null)
			return;

		// A true result means a server message was sent; its reply comes back through
		// processEvent.
		if (request(underlying, expiration, range, underlyingQuote))
			return;

		// Carries no ticket or token and is never sent; it only tells listeners which security,
		// expiration and range the list belongs to.
		GetOptionsMessage knownMessage = new GetOptionsMessage(new GetOptionsOperation(null, null, underlying, expiration, range, underlyingQuote));

		// All three levels already existed here, so the list may still be the empty placeholder if
		// an earlier request has not been answered.
		Response<List<Option>> knownOptionsRange = new Response<>(getOptions(underlying.getId(), expiration, range),
				ResponseType.GET_OPTIONS);
		knownOptionsRange.setMessage(knownMessage);
		InternalMessagingManagerImpl.getInstance().notifyListeners(knownOptionsRange);
	}

	/**
	 * Creates each missing map level and sends one request if any was missing. For example, a
	 * known security with a new expiration gets a new expiration map and range list, and one
	 * message. It returns false only when all three levels were present.
	 */
	private boolean request(Security underlying, Expiration expiration, Integer range, Double underlyingQuote)
	{
		boolean requestRequired = false;
		Long mLastUnderlyingSecurityId = underlying.getId();

		if (!mOptions.containsKey(mLastUnderlyingSecurityId))
		{
			mOptions.put(mLastUnderlyingSecurityId, new HashMap<>());
			requestRequired = true;
		}

		if (!mOptions.get(mLastUnderlyingSecurityId).containsKey(expiration))
		{
			mOptions.get(mLastUnderlyingSecurityId).put(expiration, new HashMap<>());
			requestRequired = true;
		}

		if (!mOptions.get(mLastUnderlyingSecurityId).get(expiration).containsKey(range))
		{
			mOptions.get(mLastUnderlyingSecurityId).get(expiration).put(range, new ArrayList<>());
			requestRequired = true;
		}

		if (requestRequired)
		{
			DataManager.getInstance().sendMessage(new GetOptionsMessage(
					new GetOptionsOperation(sessionData.getTicket(), sessionData.getWebApiToken(), underlying, expiration, range, underlyingQuote)
			));
			return true;
		}
		else
			return false;
	}

	private List<Option> getOptions(Long securityId, Expiration expiration, Integer range)
	{
		// Each level must exist, or this throws; callers reach it only after request() or
		// processEvent has ensured the levels.
		return mOptions.get(securityId).get(expiration).get(range);
	}

	@Override
	public Set<Security> extractSecurities(Collection<Option> options)
	{
		// Both the call and the put security of each option are collected; the set drops
		// duplicates.
		Set<Security> securities = new HashSet<>();

		for (Option option : options)
		{
			if (option.getCall() != null)
				securities.add(option.getCall().getSecurity());

			if (option.getPut() != null)
				securities.add(option.getPut().getSecurity());
		}

		return securities;
	}

	@Override
	public void subscribeLegsToQuotes(List<AdvancedLeg> legs)
	{
		legSubscriptionManager.reSubscribeToQuotes(legs);
	}

	@Override
	public void unsubscribeLegsFromQuotes()
	{
		legSubscriptionManager.unsubscribeFromQuotes();
	}
}
