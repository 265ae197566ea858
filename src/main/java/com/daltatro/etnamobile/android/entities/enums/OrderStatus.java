/*
 * Models order execution statuses, each with a numeric status code, a status text resource and a
 * label resource for its finish time. Static lists group the statuses as active, filled, cancelled
 * or dated, and the instance checks test membership in those lists. Helpers turn a list of
 * statuses into their numeric codes, and the converters map generated API enums to constants by
 * name.
 */
package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.R;

import io.swagger.client.model.OrderResource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum OrderStatus
{
	/**
	 * Declaration order differs from code order: Canceled comes last but has code 4, so take the
	 * numeric code from getOrderStatusCode, not from ordinal.
	 */
	New(0, R.string.newOrderStatusMobile),
	PartiallyFilled(1, R.string.orderStatusPartiallyFilledMobile),
	Filled(2, R.string.orderStatusFilledMobile, R.string.filledOnMobile),
	Rejected(8, R.string.orderStatusRejectedMobile, R.string.rejectedOnMobile),
	DoneForDay(3, R.string.orderStatusDoneForDayMobile),
	Replaced(5, R.string.orderStatusReplacedMobile),
	PendingCancel(6, R.string.orderStatusPendingCancelMobile),
	Stopped(7, R.string.orderStatusStoppedMobile),
	Suspended(9, R.string.orderStatusSuspendedMobile),
	PendingNew(10, R.string.orderStatusPendingNewMobile),
	Calculated(11, R.string.orderStatusCalculatedMobile),
	Expired(12, R.string.orderStatusExpiredMobile),
	AcceptedForBidding(13, R.string.orderStatusAcceptedForBiddingMobile),
	PendingReplace(14, R.string.orderStatusPendingReplaceMobile),
	Error(15, R.string.orderStatusErrorMobile),
	Held(16, R.string.orderStatusHeldMobile),
	Canceled(4, R.string.orderStatusCanceledMobile, R.string.canceledOnMobile);

	/**
	 * Filled, Canceled and Rejected, the only constants given their own finish-time label.
	 */
	public static final List<OrderStatus> STATUSES_WITH_DATE = Arrays.asList(Filled, Canceled, Rejected);

	/**
	 * PartiallyFilled is in both this list and FILLED_STATUSES, so isActive and isFilled are both
	 * true for it.
	 */
	public static final List<OrderStatus> ACTIVE_STATUSES = Arrays.asList(
			New, PartiallyFilled, Replaced, PendingCancel, PendingNew, Calculated, AcceptedForBidding, PendingReplace, Held, Suspended, Stopped
	);

	public static final List<OrderStatus> FILLED_STATUSES = Arrays.asList(
			Filled, PartiallyFilled);

	public static final List<OrderStatus> CANCELLED_STATUSES = Arrays.asList(
			Canceled, Rejected, DoneForDay, Expired, Error
	);

	private final int orderStatusCode;
	private final int textCode;
	private final int finishTimeLabel;

	/**
	 * Statuses without their own finish-time label get the noMobile resource.
	 */
	private OrderStatus(final int orderStatusCode, final int textCode)
	{
		this.orderStatusCode = orderStatusCode;
		this.textCode = textCode;
		this.finishTimeLabel = R.string.noMobile;
	}

	private OrderStatus(final int orderStatusCode, final int textCode, final int finishTimeLabel)
	{
		this.orderStatusCode = orderStatusCode;
		this.textCode = textCode;
		this.finishTimeLabel = finishTimeLabel;
	}


	public int getTextCode()
	{
		return textCode;
	}

	public int getFinishTimeLabel()
	{
		return finishTimeLabel;
	}

	public int getOrderStatusCode()
	{
		return orderStatusCode;
	}


	/**
	 * Array form of getOrderStatusesFromList, keeping list order; null gives null, and an empty
	 * list gives an empty array.
	 */
	public static Integer[] getOrderStatusArrFromList(final List<OrderStatus> statusList)
	{
		if (statusList == null)
			return null;

		final List<Integer> statusArrList = getOrderStatusesFromList(statusList);
		return statusArrList.toArray(new Integer[statusArrList.size()]);
	}

	/**
	 * Maps each status to its numeric code, e.g. [Filled, Canceled] gives [2, 4]; a null element
	 * throws NullPointerException.
	 */
	public static List<Integer> getOrderStatusesFromList(final List<OrderStatus> statusList)
	{
		if (statusList == null)
			return null;

		final List<Integer> result = new ArrayList<>();
		for (OrderStatus status : statusList)
		{
			result.add(status.getOrderStatusCode());
		}
		return result;
	}

	public boolean isActive()
	{
		return ACTIVE_STATUSES.contains(this);
	}

	public boolean isFilled()
	{
		return FILLED_STATUSES.contains(this);
	}

	public boolean isCanceled()
	{
		return CANCELLED_STATUSES.contains(this);
	}

	/**
	 * Matches by constant name; null gives null, but an unknown value makes valueOf throw
	 * IllegalArgumentException, which is not caught here.
	 */
	public static OrderStatus convertFrom(final OrderResource.ExecutionStatusEnum executionStatusEnum)
	{
		if (executionStatusEnum != null)
			return valueOf(executionStatusEnum.getValue());
		return null;
	}

	public static OrderStatus convertFrom(final OrderResource.StatusEnum statusEnum)
	{
		if (statusEnum != null)
			return valueOf(statusEnum.getValue());
		return null;
	}
}
