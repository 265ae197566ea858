/*
 * Builds a Balance from a map of account field names to numeric values, keeping one
 * AccountBalance.AccountField for each key that names a TraderAccountFieldType constant. Keys that
 * match no constant are logged and skipped, so the resulting list can be shorter than the map.
 */
package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.TraderAccountFieldType;
import com.daltatro.etnamobile.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Balance {
    private List<AccountBalance.AccountField> _attributes;

    public List<AccountBalance.AccountField> getAttributes() {
        return _attributes;
    }

    public void set_attributes(List<AccountBalance.AccountField> _attributes) {
        this._attributes = _attributes;
    }

    /**
     * Keys are matched by exact, case-sensitive constant name through valueOf, and the map's
     * iteration order carries into the list. Values pass through unchanged, including null values.
     */
    public static Balance convertFromModel(Map<String, Double> attributes) {
        Balance result = new Balance();
        List<AccountBalance.AccountField> fields = new ArrayList<>(attributes.size());
        for (Map.Entry<String, Double> entry : attributes.entrySet()) {
            TraderAccountFieldType type;
            try {
                type = TraderAccountFieldType.valueOf(entry.getKey());
            } catch (Exception e) {
                Logger.printToLog(new Exception("Unable to process TraderAccountFieldType: " + entry.getKey()));
                continue;
            }
            fields.add(new AccountBalance.AccountField(type, entry.getValue()));
        }
        result.set_attributes(fields);
        return result;
    }
}
