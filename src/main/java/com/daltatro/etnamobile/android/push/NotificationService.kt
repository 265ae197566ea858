/*
 * Decides, for each incoming OneSignal notification, whether the default display is suppressed;
 * returning true stops it. With the app in focus, only token-carrying notifications before Android
 * 12 are shown. Out of focus, notifications are shown only before Android 12.
 */
package com.daltatro.etnamobile.android.push

import android.os.Build
import com.onesignal.NotificationExtenderService
import com.onesignal.OSNotificationReceivedResult

@SuppressWarnings("OverriddenMethodCallDuringObjectConstruction")
/**
 * class handles notifications
 */
class NotificationService : NotificationExtenderService() {

    /**
     * A null notification returns false, leaving display to OneSignal.
     */
    override fun onNotificationProcessing(notification: OSNotificationReceivedResult?): Boolean {
        if (notification == null) {
            return false
        }
        return if (notification.isAppInFocus) {
            stopNotificationFromDisplaying(notification)
        } else {
            isAndroid12AndUp() // Out of Focus. Display notification if pre-Android 12
        }
    }

    /**
     * Example: in focus on API 30 with a Token key gives !(true && true) = false, so it is shown;
     * on API 31 it gives true. A null payload counts as no token.
     */
    private fun stopNotificationFromDisplaying(notification: OSNotificationReceivedResult): Boolean {
        return !(isTokenNotification(notification) && !isAndroid12AndUp())
    }

    private fun isTokenNotification(notification: OSNotificationReceivedResult): Boolean =
        notification.payload?.additionalData?.has(NotificationTokenKey) ?: false

    private fun isAndroid12AndUp(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    companion object {
        const val NotificationTokenKey = "Token"
    }
}
