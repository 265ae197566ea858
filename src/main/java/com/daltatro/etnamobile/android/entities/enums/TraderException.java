/*
 * Maps numeric error codes from the app and its web API onto constants, each paired with an
 * R.string id for the message shown to the user. The getById method turns a raw code back into a
 * constant, and getDetailsMap builds a key/value map for analytics logging. Several codes share
 * one message resource, for example 404 and 98, which both point to the server-unavailable text.
 */
package com.daltatro.etnamobile.android.entities.enums;

import android.content.Context;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.utils.FlurryLoggable;

import java.util.HashMap;
import java.util.Map;

public enum TraderException implements FlurryLoggable {
	NO_ERROR(0, R.string.offlineMessageMobile),
	INTERNAL_SERVER_ERROR(1, R.string.internalErrorMobile),
    CLIENT_VERSION_IS_TOO_OLD(2, R.string.upgradeMessageMobile),
    ERROR_DURING_AUTH(3, R.string.incorrectLoginPasswordMobile),
    REGISTRATION_ERROR_EMAIL_IS_ALREADY_IN_USE(4, R.string.invalidEmailMobile),
    RECOVER_ERROR_INVALID_DATA(5, R.string.emailNotSentMobile),
    ADD_TO_WATCH_LIST_ERROR(6, R.string.internalErrorMobile),
    REGISTRATION_ERROR_USERNAME_IS_ALREADY_IN_USE(7, R.string.existingUsernameMobile),
	INVALID_PIN(8, R.string.invalidPinError),
	FILE_UPLOAD_ERROR(9, R.string.fileUploadError),
    COMPANY_IS_DISABLED_OR_NOT_EXISTS(10, R.string.upgradeMessageMobile),
    USER_IS_DISABLED_FOR_COMPANY(11, R.string.userIsDisabledForCompanyMobile),
	/**
	 * Uses code 1000 rather than 0, so getById(0) resolves to NO_ERROR and never to this constant.
	 */
	WEB_API_ERROR0(1000, R.string.webApiError0Mobile),
    WEB_API_ERROR202(202, R.string.webApiError202Mobile),
    WEB_API_ERROR401(401, R.string.webApiError401Mobile),
    WEB_API_ERROR403(403, R.string.webApiError403Mobile),
    WEB_API_ERROR404(404, R.string.serverIsNotAvailableMobile),
    WEB_API_ERROR409(409, R.string.webApiError409Mobile),
    WEB_API_ERROR422(422, R.string.webApiError422Mobile),
    WEB_API_ERROR500(500, R.string.webApiError500Mobile),
	REST_CLIENT_EXCEPTION(98, R.string.serverIsNotAvailableMobile),
	NO_CONNECTION(99, R.string.offlineMessageMobile),
	UNDEFINED_ERROR(100, R.string.noMobile);

	/**
	 * The numeric code that getById matches against. It is not the ordinal.
	 */
	private int exceptionCode;
    /**
     * An R.string resource id. getDetailsMap resolves it through a Context.
     */
    private int messageCode;

	TraderException(int exceptionCode, int messageCode) {
        this.exceptionCode = exceptionCode;
        this.messageCode = messageCode;
    }

    public int getExceptionCode() {
		return exceptionCode;
	}

    public int getMessageCode() {
        return messageCode;
    }

    /**
     * Codes below values().length (23 here) are used directly as an index into values() when the
     * constant at that position has that exceptionCode. Other codes are searched by exceptionCode
     * and fall back to UNDEFINED_ERROR. A
     * negative code throws ArrayIndexOutOfBoundsException.
     */
    public static TraderException getById(int code) {
		// Worked cases: for code 5, values()[5] has exceptionCode 5 and is returned directly. For
		// code 404, the code is at least 23, so the loop finds WEB_API_ERROR404. For code 12,
		// values()[12] is WEB_API_ERROR0 with exceptionCode 1000, so the loop runs, finds no match
		// and returns UNDEFINED_ERROR.
		if (code >= TraderException.values().length || values()[code].getExceptionCode() != code) {
			for (TraderException exception : TraderException.values()) {
				if (exception.getExceptionCode() == code) {
					return exception;
				}
			}
			return UNDEFINED_ERROR;
		}
		return values()[code];
	}

    @Override
    public Map<String, String> getDetailsMap(Context context) {
        // Fills three keys, "Exception", "Code" and "Message". The message is looked up through
        // the given Context, so context must be non-null.
        Map<String, String> errorMap = new HashMap<>();
        errorMap.put("Exception", name());
        errorMap.put("Code", String.valueOf(exceptionCode));
        errorMap.put("Message", context.getString(messageCode));

        return errorMap;
    }
}
