/*
 * Keeps one price alert tab per PriceAlertTab.Type, fills the tabs from server responses and
 * streamed updates, and announces each changed tab to listeners as
 * PRICE_ALERTS_TAB_UPDATE_INTERNAL. The tabs are created lazily: the first request or
 * requestPriceAlertByID call goes through requestTabs, which builds empty tabs and asks the server
 * for all alerts. The answer then arrives through processEvent. Every incoming alert is removed
 * from all tabs and then added to each tab whose type lists the alert's type, so one alert can
 * appear in several tabs. While the map is empty, streaming subscribe and unsubscribe calls do
 * nothing.
 */
package com.daltatro.etnamobile.android.managers.datamanagers.impl

import android.content.Context
import com.daltatro.etnamobile.android.entities.Security
import com.daltatro.etnamobile.android.entities.WatchListSecurity
import com.daltatro.etnamobile.android.entities.alert.PriceAlert
import com.daltatro.etnamobile.android.entities.alert.PriceAlertTab
import com.daltatro.etnamobile.android.entities.enums.ResponseType
import com.daltatro.etnamobile.android.entities.enums.SubscribeEntity
import com.daltatro.etnamobile.android.entities.operations.GetAlertsOperation
import com.daltatro.etnamobile.android.entities.operations.PriceAlertOperation
import com.daltatro.etnamobile.android.entities.responses.Response
import com.daltatro.etnamobile.android.managers.DataManager
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl
import com.daltatro.etnamobile.android.managers.datamanagers.PriceAlertData
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteReSubscriptionManager
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteSubscriber
import com.daltatro.etnamobile.android.managers.datamanagers.SessionData
import com.daltatro.etnamobile.android.managers.datamanagers.WatchlistData
import com.daltatro.etnamobile.android.messaging.WebSocketSendingManager
import com.daltatro.etnamobile.android.messaging.messages.GetPriceAlertMessage
import com.daltatro.etnamobile.android.messaging.messages.rest.GetUserPriceAlertsMessage
import io.swagger.client.model.PriceAlertInfoModel
import java.util.EnumMap

/**
 * Keeps and manages price alert tabs for streaming data
 */
class PriceAlertDataManagerKt constructor(
    private val sessionData: SessionData,
    securityQuoteSubscriber: QuoteSubscriber<Security>,
    private val watchlistData: WatchlistData
) : QuoteReSubscriptionManager<PriceAlert>(securityQuoteSubscriber),
    PriceAlertData {

    /**
     * EnumMap keeps the tabs in the declaration order of the Type values. An empty map means the
     * tabs have not been loaded yet.
     */
    private var tabs: MutableMap<PriceAlertTab.Type, PriceAlertTab> = EnumMap(PriceAlertTab.Type::class.java)

    /**
     * The tabs are emptied and announced before the map is cleared, so listeners see empty tabs.
     * After this, the next request call builds the tabs again and fetches all alerts again.
     */
    override fun clearData() {
        for (tab in tabs.values) {
            tab.clear()
        }
        notifyTabsUpdated(tabs.values)
        tabs.clear()
    }

    override fun processEvent(response: Response<*>) {
        when (response.responseType) {
            ResponseType.GET_PRICE_ALERTS -> {
                val result = response.result as List<PriceAlert>
                // The tabs are copied before process runs. Removing the affected tabs then leaves
                // the ones the full list did not touch. Those are notified here, so every tab is
                // announced exactly once. Example: with tabs ALL and X, if the result only changes
                // ALL, then process notifies ALL and this step notifies X.
                val unaffectedTabs: MutableSet<PriceAlertTab> = HashSet(tabs.values)
                val allAffectedTabs = process(result)
                unaffectedTabs.removeAll(allAffectedTabs)
                notifyTabsUpdated(unaffectedTabs)
            }
            ResponseType.GET_PRICE_ALERT_BY_ID, ResponseType.CREATE_PRICE_ALERT, ResponseType.MODIFY_PRICE_ALERT -> {
                val result = response.result as PriceAlertInfoModel
                val newAlerts = listOf(PriceAlert.convertAlertFromModel(result))
                process(newAlerts)
            }
            ResponseType.ALERT_UPDATE -> {
                val result = response.result as PriceAlert.Update
                result.processStreamerFormat()
                // A deletion only takes the alert out of the tabs. Any other action is treated as
                // an insert or replace through process, which sends its own notifications.
                if (PriceAlert.Update.Action.Deletion == result.entityAction) {
                    val affectedTabs = removeAlertInTabs(result as PriceAlert)
                    notifyTabsUpdated(affectedTabs)
                } else {
                    process(listOf<PriceAlert>(result))
                }
            }
            else -> {
            }
        }
    }

    override fun subscribeData(dataStreamManager: WebSocketSendingManager) {
        // The user id, as a string, is the key of the PriceAlerts subscription.
        if (tabs.isEmpty()) return
        val userId: Int = sessionData.userId
        dataStreamManager.subscribe(SubscribeEntity.PriceAlerts, userId.toString())
    }

    override fun unsubscribeData(dataStreamManager: WebSocketSendingManager) {
        if (tabs.isEmpty()) return
        val userId: Int = sessionData.userId
        dataStreamManager.unsubscribe(SubscribeEntity.PriceAlerts, userId.toString())
    }

    private fun notifyTabsUpdated(modified: Collection<PriceAlertTab>) {
        for (tab in modified) {
            InternalMessagingManagerImpl.getInstance().notifyListeners(Response(tab, ResponseType.PRICE_ALERTS_TAB_UPDATE_INTERNAL))
        }
    }

    /**
     * The affected tabs are collected in a set. A tab hit by several alerts in one call is
     * therefore notified once.
     */
    fun process(priceAlerts: List<PriceAlert>): Collection<PriceAlertTab> {
        val allAffectedTabs = HashSet<PriceAlertTab>()
        for (priceAlert in priceAlerts) {
            val affectedTabs = updateAlertInTabs(priceAlert)
            allAffectedTabs.addAll(affectedTabs)
        }
        notifyTabsUpdated(allAffectedTabs)
        return allAffectedTabs
    }

    private fun updateAlertInTabs(priceAlert: PriceAlert): Collection<PriceAlertTab> {
        val affectedTabs = HashSet<PriceAlertTab>()
        // The alert is removed first, so an alert whose type changed leaves tabs it no longer
        // matches before it is added where it matches now. If a tab loses the alert and gets it
        // back, it still appears once in the set.
        affectedTabs.addAll(removeAlertInTabs(priceAlert))
        affectedTabs.addAll(addPriceAlert(priceAlert))
        return affectedTabs
    }

    private fun removeAlertInTabs(priceAlert: PriceAlert): Collection<PriceAlertTab> {
        val removedTabs = HashSet<PriceAlertTab>()
        for (tab in tabs.values) {
            if (tab.remove(priceAlert)) {
                removedTabs.add(tab)
            }
        }
        return removedTabs
    }

    private fun addPriceAlert(priceAlert: PriceAlert): Collection<PriceAlertTab> {
        val addedTabs = HashSet<PriceAlertTab>()
        // The security from the watchlist index with the same securityId is attached to the
        // trigger. It is null if the watchlist holds no such security.
        priceAlert.trigger.security = checkWatchlistSecuritiesFor(priceAlert)
        for (tab in tabs.values) {
            if (tab.type.statuses.contains(priceAlert.type)) {
                tab.add(priceAlert)
                addedTabs.add(tab)
            }
        }
        return addedTabs
    }

    private fun checkWatchlistSecuritiesFor(priceAlert: PriceAlert): WatchListSecurity? {
        return watchlistData.securityIndex.get(priceAlert.trigger.securityId)
    }

    /**
     * If requestTabs has just sent the full fetch, nothing else happens, because that response
     * will reach listeners. Otherwise the alert cached in the ALL tab is broadcast at once, or it
     * is fetched by id if it is not there.
     */
    override fun requestPriceAlertByID(id: Long?) {
        if (!requestTabs()) {
            val priceAlert = getPriceAlertById(id)
            if (priceAlert != null) {
                InternalMessagingManagerImpl.getInstance().notifyListeners(Response(priceAlert, ResponseType.GET_PRICE_ALERT_BY_ID_INTERNAL))
            } else {
                requestPriceAlert(id)
            }
        }
    }

    private fun getPriceAlertById(id: Long?): PriceAlert? {
        if (id == null) return null
        // Only the ALL tab is searched. A null id or a missing ALL tab gives null.
        return tabs.get(PriceAlertTab.Type.ALL)?.priceAlertsMap?.get(id)
    }

    private fun requestPriceAlert(id: Long?) {
        DataManager.getInstance().sendMessage(
            GetPriceAlertMessage(
                PriceAlertOperation(
                    sessionData.ticket,
                    sessionData.webApiToken,
                    sessionData.userId.toLong(),
                    PriceAlert(id)
                )
            )
        )
    }

    /**
     * Once the tabs exist, the cached tab for the type is broadcast as it is. On the first call
     * nothing is broadcast here, because the GET_PRICE_ALERTS response notifies every tab.
     */
    override fun request(type: PriceAlertTab.Type) {
        if (!requestTabs()) {
            val tab = tabs.get(type)
            InternalMessagingManagerImpl.getInstance().notifyListeners(
                Response(
                    tab,
                    ResponseType.PRICE_ALERTS_TAB_UPDATE_INTERNAL
                )
            )
        }
    }

    /**
     * Returns true only when it has just created the tabs and sent the request for all alerts.
     */
    private fun requestTabs(): Boolean {
        if (tabs.isEmpty()) {
            val types = PriceAlertTab.Type.values()
            for (type in types) {
                if (!tabs.containsKey(type)) {
                    tabs[type] = PriceAlertTab(type)
                }
            }
            requestAllPriceAlerts()
            return true
        }
        return false
    }

    private fun requestAllPriceAlerts() {
        DataManager.getInstance()
            .sendMessage(
                GetUserPriceAlertsMessage(
                    GetAlertsOperation(
                        sessionData.ticket,
                        sessionData.webApiToken,
                        sessionData.userId.toInt()
                    )
                )
            )
    }

    /**
     * Collects the trigger security of each alert. The set merges alerts that share a security.
     */
    override fun extractSecurities(list: Collection<PriceAlert>): Set<Security> {
        val set: MutableSet<Security> = HashSet()
        for (alert in list) {
            set.add(alert.trigger.security)
        }
        return set
    }

    override fun initResources(context: Context) {}
}
