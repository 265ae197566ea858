/*
 * Lists the states an account request can be in and decides from a status name whether the request
 * still counts as in progress.
 */
package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.utils.Logger;

import java.util.Arrays;
import java.util.Collection;

public enum AccountRequestStatusType
{
	New, Submitted, Approved, Rejected, Cancelled, ApprovedByClearing, RejectedByClearing, ProcessingByClearing;

	public static Collection<AccountRequestStatusType> IN_PROGRESS = Arrays.asList(Submitted,Approved,ProcessingByClearing);

	/**
	 * Unknown or null names make valueOf throw; the exception is logged and false is returned, so
	 * only Submitted, Approved and ProcessingByClearing give true.
	 */
	public static boolean isInProgress(final String accountRequestStatusTypeName)
	{
		AccountRequestStatusType type;
		try
		{
			type = AccountRequestStatusType.valueOf(accountRequestStatusTypeName);
			return IN_PROGRESS.contains(type);
		}
		catch (Exception e)
		{
			Logger.printToLog(e);
			return false;
		}
	}
}
