/*
 * Splits a collection of securities into their ids, equity symbols and option symbols. Each group
 * is kept in a HashSet, so duplicates collapse.
 */
package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.entities.Security;

import java.util.Collection;
import java.util.HashSet;

public class EquityRequestInfo {
    private Collection<Long> securityIds;
    private Collection<String> equities;
    private Collection<String> options;

    public EquityRequestInfo(Collection<Security> securities) {
        securityIds = new HashSet<>(securities.size());
        equities = new HashSet<>();
        options = new HashSet<>();
        for (Security security : securities) {
            securityIds.add(security.getId());
            // A symbol containing a space is filed as an option, for example "XYZ C100", while
            // "XYZ" is filed as an equity. getSymbol must be non-null.
            if (security.getSymbol().contains(" ")) {
                options.add(security.getSymbol());
            } else {
                equities.add(security.getSymbol());
            }
        }
    }

    public Collection<Long> getSecurityIds() {
        return securityIds;
    }

    public Collection<String> getEquities() {
        return equities;
    }

    public Collection<String> getOptions() {
        return options;
    }
}
