/*
 * Handles a OneSignal notification tap by relaunching the app through its package launch intent.
 * When the payload names an order and an account, those ids are copied into intent extras along
 * with a routing flag. The activity is started whether or not any extras were added.
 */
package com.daltatro.etnamobile.android.push

import android.content.Context
import android.content.Intent
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import org.json.JSONException
import org.json.JSONObject

class NotificationOpenedHandler(context: Context) :
    OneSignal.NotificationOpenedHandler {

    /**
     * The application context is kept instead of the passed one, so the handler does not hold an
     * activity; startActivity is later called on it.
     */
    private val appContext: Context = context.applicationContext

    /**
     * Starts the app's launch activity when a notification is opened. If the payload carries both
     * an order id and an account id, the intent is marked for routing to that order.
     *
     * @param result The opened notification together with the action taken on it.
     */
    @SuppressWarnings("NPathComplexity")
    override fun notificationOpened(result: OSNotificationOpenResult?) {
        // Only the Opened action type proceeds; a null result or any other action type does
        // nothing.
        if (result?.action?.type == OSNotificationAction.ActionType.Opened) {
            val packageManager = appContext.packageManager
            // A package without a launchable activity ends the handler here, before the payload is
            // read.
            val launchIntent = packageManager.getLaunchIntentForPackage(
                appContext.packageName
            ) ?: return

            val data = result.notification.payload.additionalData
            try {
                // Short-circuit: the account id is read only when the order id was present, and
                // the routing flag is set only when both were; an order id alone still stays on
                // the intent.
                if (data != null && data.addExtraIfNeeded(launchIntent, ORDER_ID_NOTIFICATION_FIELD, ORDER_ID_INTENT_CODE) &&
                    data.addExtraIfNeeded(launchIntent, ACCOUNT_ID_NOTIFICATION_FIELD, ACCOUNT_ID_INTENT_CODE)) {
                        launchIntent.putExtra(ROUTING_INTENT_CODE, true)
                }
            } catch (e: JSONException) {
                // A JSONException from reading the payload is printed, and the launch below still
                // happens, possibly with only some extras.
                e.printStackTrace()
            }
            appContext.startActivity(launchIntent)
        }
    }

    /**
     * Copies the string at notificationKey into launchIntent under intentCode and returns true; an
     * absent key returns false and leaves the intent untouched. Example: {"OrderId":"42"} adds
     * NOTIFICATION_ORDER_ID = "42".
     */
    private fun JSONObject.addExtraIfNeeded(
        launchIntent: Intent,
        notificationKey: String,
        intentCode: String
    ) : Boolean {
        if (!has(notificationKey)) {
            return false
        }
        launchIntent.putExtra(intentCode, getString(notificationKey))
        return true
    }

    private companion object {

        /**
         * The first two names are payload keys in additionalData; the other three are the extra
         * names the launched activity receives.
         */
        private const val ORDER_ID_NOTIFICATION_FIELD = "OrderId"
        private const val ACCOUNT_ID_NOTIFICATION_FIELD = "AccountId"
        private const val ORDER_ID_INTENT_CODE = "NOTIFICATION_ORDER_ID"
        private const val ACCOUNT_ID_INTENT_CODE = "NOTIFICATION_ACCOUNT_ID"
        private const val ROUTING_INTENT_CODE = "NOTIFICATION_ROUTING"
    }
}
