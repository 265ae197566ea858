/*
 * Lists the login modes and supplies a display string resource for each, choosing between two
 * wordings depending on whether a PIN is enabled.
 */
package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.adapters.DisplayNameResIdProvider;
import com.daltatro.etnamobile.android.managers.DataManager;

public enum LoginType implements DisplayNameResIdProvider
{
	MANUAL(R.string.loginModeManualMobile, R.string.loginModeManualPinMobile),
	AUTO(R.string.loginModeAutoMobile, R.string.loginModeAutoPinMobile),
	FINGERPRINT(R.string.loginModeFingerprintAndroid, R.string.loginModeFingerprintPinAndroid)
	;

	private final int stringResourceId;
	private final int stringResourceWithPinEnabledId;

	LoginType(int stringResourceId, int stringResourceWithPinEnabledId)
	{
		this.stringResourceId = stringResourceId;
		this.stringResourceWithPinEnabledId = stringResourceWithPinEnabledId;
	}

	/**
	 * Reads the PIN setting from the DataManager singleton on every call, so the label follows the
	 * current setting without being cached here.
	 */
	@Override
	public int getDisplayNameResourceId()
	{
		return DataManager.getInstance().getApplicationConfigurator().isPinEnabled() ?
				stringResourceWithPinEnabledId : stringResourceId;
	}
}
