/*
 * Names the events that can trigger a notification: order lifecycle steps, price alerts and
 * account request outcomes.
 */
package com.daltatro.etnamobile.android.entities.enums;

public enum NotificationEventType
{
	OrderExecution,
	OrderOnReview,
	OrderPlacement,
	OrderReplacement,
	OrderForReview,
	PriceAlert,
	RejectedAccountRequest,
	ApprovedAccountRequestByClearing,
	OpeningAccountRequest,
	OpeningAccountRequestRejectedByClearing
}
