/*
 * An account request that adds a time range and a step to the account id. The short constructor
 * fills in a default range that ends now.
 */
package com.daltatro.etnamobile.android.entities.operations;

import org.threeten.bp.OffsetDateTime;

public class AccountHistoryOperation extends AccountOperation {

    private OffsetDateTime startDate;
    private OffsetDateTime endDate;
    private Integer step;

    public AccountHistoryOperation(String ticket, String authorization,
                                   int accountId,
                                   OffsetDateTime startDate, OffsetDateTime endDate,
                                   Integer step) {
        super(ticket, authorization, accountId);
        this.startDate = startDate;
        this.endDate = endDate;
        this.step = step;
    }

    public AccountHistoryOperation(String ticket, String authorization, int accountId) {
        // Passes null for startDate because startDate can only be derived once endDate is set, and
        // the step defaults to 1. Example: an end time of 14:37:22.5 gives a start of 14:00:00.0
        // in 1970, with the same month, day and offset. A 29 February end date becomes 28
        // February, because 1970 is not a leap year.
        this(ticket, authorization, accountId, null, OffsetDateTime.now(),  1);
        // Start in 1970 at the current month, day and hour
        startDate = endDate.withYear(1970).withMinute(0).withSecond(0).withNano(0);
    }

    public OffsetDateTime getStartDate() {
        return startDate;
    }

    public OffsetDateTime getEndDate() {
        return endDate;
    }

    public Integer getStep() {
        return step;
    }
}
