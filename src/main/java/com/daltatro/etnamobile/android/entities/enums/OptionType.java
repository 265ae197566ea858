/*
 * Maps the Call and Put option types to display string resources and converts between them, the
 * generated API enums and a numeric code. Conversions log failures and return null rather than
 * throwing.
 */
package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.utils.Logger;

import io.swagger.client.model.OptionResource;
import io.swagger.client.model.SecurityModel;

public enum OptionType
{
	Call(R.string.callTypeMobile),
	Put(R.string.putTypeMobile);

	private final int nameResId;

	private OptionType(int nameResId)
	{
		this.nameResId = nameResId;
	}

	public int getNameResId()
	{
		return nameResId;
	}

	/**
	 * Both overloads match the API value against the constant name; null input or an unknown value
	 * is logged and yields null.
	 */
	public static OptionType convertFrom(final OptionResource.OptionTypeEnum optionTypeEnum)
	{
		try
		{
			return OptionType.valueOf(optionTypeEnum.getValue());
		}
		catch (Exception e)
		{
			Logger.printToLog("Error converting OptionType " + optionTypeEnum);
			Logger.printToLog(e);
			return null;
		}
	}

	public static OptionType convertFrom(final SecurityModel.OptionTypeEnum optionTypeEnum)
	{
		try
		{
			return OptionType.valueOf(optionTypeEnum.getValue());
		}
		catch (Exception e)
		{
			Logger.printToLog("Error converting OptionType " + optionTypeEnum);
			Logger.printToLog(e);
			return null;
		}
	}

	/**
	 * The code is the declaration index: 0 is Call, 1 is Put, and anything else is logged and
	 * gives null.
	 */
	public static OptionType getByCode(final int optionType)
	{
		try
		{
			return OptionType.values()[optionType];
		}
		catch (Exception e)
		{
			Logger.printToLog("Error converting OptionType " + optionType);
			Logger.printToLog(e);
			return null;
		}
	}

	/**
	 * Chains getByCode and name, e.g. 1 gives Put and then the API enum built from "Put". A bad
	 * code makes getByCode log and return null; name then throws, and the catch logs a second time
	 * and returns null.
	 */
	public static OptionResource.OptionTypeEnum convertToTypeEnum(final int optionType)
	{
		try
		{
			return OptionResource.OptionTypeEnum.fromValue(getByCode(optionType).name());
		}
		catch (Exception e)
		{
			Logger.printToLog("Error converting OptionType " + optionType);
			Logger.printToLog(e);
			return null;
		}
	}
}
