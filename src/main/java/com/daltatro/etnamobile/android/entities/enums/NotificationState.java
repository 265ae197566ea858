/*
 * Pairs each notification state with a numeric state code and an active flag; only Active is
 * flagged active.
 */
package com.daltatro.etnamobile.android.entities.enums;

public enum NotificationState
{
	NotLinked(2, false),
	Active(1, true),
	Suspended(2, false),
	NotVerified(2, false);

	private int state;
	private boolean isActive;

	private NotificationState(int state, boolean isActive)
	{
		this.state = state;
		this.isActive = isActive;
	}

	public int getState()
	{
		return state;
	}

	public boolean isActive()
	{
		return isActive;
	}

	/**
	 * Indexes by declaration order, not by the state field; values outside 0 to 3 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static NotificationState getByState(final int state)
	{
		return values()[state];
	}
}
