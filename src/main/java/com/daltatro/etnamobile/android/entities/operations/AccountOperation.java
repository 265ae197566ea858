/*
 * Adds an account id to an authorized operation. The currency field starts as "USD".
 */
package com.daltatro.etnamobile.android.entities.operations;

public class AccountOperation extends AuthorizedOperation {

    private int accountId;
    private String currency = "USD";

    public AccountOperation(String ticket, String authorization, int accountId) {
        super(ticket, authorization);
        this.accountId = accountId;
    }

    public int getAccountId() {
        return accountId;
    }
}
