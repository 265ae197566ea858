package com.daltatro.etnamobile.android.entities.alert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The price alerts of one filter tab, by id.
 */
public class PriceAlertTab {

    private final Type type;
    private final Map<Long, PriceAlert> priceAlertsMap = new HashMap<>();

    public PriceAlertTab(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public Map<Long, PriceAlert> getPriceAlertsMap() {
        return priceAlertsMap;
    }

    /**
     * A new list in display order: actionable alerts first, then newest first.
     */
    public List<PriceAlert> getPriceAlerts() {
        List<PriceAlert> result = new ArrayList<>(priceAlertsMap.values());
        Collections.sort(result, new PriceAlert.Comparator());
        return result;
    }

    /**
     * An alert with the same id is replaced.
     */
    public void add(PriceAlert priceAlert) {
        priceAlertsMap.put(priceAlert.getId(), priceAlert);
    }

    public boolean remove(PriceAlert priceAlert) {
        return priceAlertsMap.remove(priceAlert.getId()) != null;
    }

    public void clear() {
        priceAlertsMap.clear();
    }

    /**
     * Filter tabs and the alert states each one shows.
     */
    public enum Type {
        ALL(PriceAlert.Status.ALL_STATUSES),
        ACTIVE(PriceAlert.Status.ACTIVE_STATUSES),
        TRIGGERED(PriceAlert.Status.TRIGGERED_STATUSES),
        OTHER(PriceAlert.Status.OTHER_STATUSES);

        private final List<PriceAlert.Status> statuses;

        Type(List<PriceAlert.Status> statuses) {
            this.statuses = statuses;
        }

        public List<PriceAlert.Status> getStatuses() {
            return statuses;
        }
    }
}
