/*
 * Takes security ids, equity symbols and option symbols out of an EquityRequestInfo and holds them
 * for one authorized request, with helpers that turn the symbol collections into quoted filter
 * strings.
 */
package com.daltatro.etnamobile.android.entities.operations;

import java.util.Collection;

import org.springframework.util.StringUtils;

public class SecurityListOperation extends AuthorizedOperation {

    private Collection<Long> securityIds;
    /**
     * The equity and option collections are transient, so serialization that honors the modifier
     * carries only securityIds.
     */
    private transient Collection<String> equities;
    private transient Collection<String> options;

    public SecurityListOperation(String ticket, String authorization, EquityRequestInfo equities) {
        super(ticket, authorization);
        this.securityIds = equities.getSecurityIds();
        this.equities = equities.getEquities();
        this.options = equities.getOptions();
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

    public String getEquitiesFilter() {
        // Quotes each entry and joins with commas, e.g. [X, Y] gives 'X','Y'; a null or empty
        // collection gives an empty string.
        return StringUtils.collectionToDelimitedString(equities, ",", "'", "'");
    }

    public String getOptionsFilter() {
        return StringUtils.collectionToDelimitedString(options, ",", "'", "'");
    }
}
