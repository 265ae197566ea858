/*
 * Names the channels a notification can be delivered through, plus a disabled choice.
 */
package com.daltatro.etnamobile.android.entities.enums;

public enum NotificationChannelType
{
	WebPopupAlert,
	Email,
	MobileText,
	MobilePush,
	Disabled
}
