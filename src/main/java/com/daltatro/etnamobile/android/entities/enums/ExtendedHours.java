/*
 * Defines trading-session choices, each tied to a display string resource, the id of the button
 * that selects it, and the exchange states listed for it. The button lookup falls back to AUTO,
 * and name parsing returns null on failure, so neither lookup throws to its caller.
 */
package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.utils.Logger;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum ExtendedHours
{
	AUTO(R.string.durationAutoHoursMobile, R.id.extendedHoursAutoBtn, ExchangeState.undefined, ExchangeState.extendedHoursOpened, ExchangeState.opened, ExchangeState.closed, ExchangeState.extendedHoursClosed),
	REG(R.string.durationRegMarketHoursMobile, R.id.extendedHoursRegularBtn, ExchangeState.undefined, ExchangeState.extendedHoursOpened, ExchangeState.opened, ExchangeState.closed, ExchangeState.extendedHoursClosed),
	PRE(R.string.durationPreMarketHoursMobile, R.id.extendedHoursPREBtn, ExchangeState.extendedHoursOpened),
	POST(R.string.durationPostMarketHoursMobile, R.id.extendedHoursPOSTBtn, ExchangeState.undefined, ExchangeState.closed),
	PREREG(R.string.durationPreRegMarketHoursMobile, R.id.extendedHoursPREREGBtn, ExchangeState.extendedHoursOpened),
	REGPOST(R.string.durationRegPostMarketHoursMobile, R.id.extendedHoursREGPOSTBtn, ExchangeState.closed),
	PREPOST(R.string.durationPrePostMarketHoursMobile, R.id.extendedHoursPREPOSTBtn),
	ALL(R.string.durationAllMarketHoursMobile, R.id.extendedHoursALLBtn);

	private final int stringResourceId;
	private final int buttonID;
	/**
	 * Fixed-size list from Arrays.asList, or an immutable empty list for PREPOST and ALL, so
	 * callers cannot add to it.
	 */
	private final List<ExchangeState> exchangeStates;

	/**
	 * Used by the constants that list no exchange states.
	 */
	ExtendedHours(int stringResourceId, int buttonId)
	{
		this.stringResourceId = stringResourceId;
		this.buttonID = buttonId;
		this.exchangeStates = Collections.emptyList();

	}

	ExtendedHours(int stringResourceId, int buttonId, final ExchangeState... exchangeStates)
	{
		this.stringResourceId = stringResourceId;
		this.buttonID = buttonId;
		this.exchangeStates = Arrays.asList(exchangeStates);
	}

	public int getStringResourceId()
	{
		return stringResourceId;
	}

	public int getButtonID()
	{
		return buttonID;
	}

	public List<ExchangeState> getExchangeStates()
	{
		return exchangeStates;
	}

	/**
	 * An id owned by no constant falls back to AUTO rather than null, so the result is never null.
	 */
	public static ExtendedHours getByButtonId(final int buttonId)
	{
		for (ExtendedHours eh : values())
		{
			if (eh.buttonID == buttonId)
				return eh;
		}
		return AUTO;
	}

	/**
	 * The name must match a constant exactly, e.g. "PREREG"; a null or unknown name is logged and
	 * gives null.
	 */
	public static ExtendedHours parse(final String hoursName)
	{
		try
		{
			return ExtendedHours.valueOf(hoursName);
		}
		catch (Exception e)
		{
			Logger.printToLog(e);
			return null;
		}
	}
}
