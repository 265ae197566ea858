package com.daltatro.etnamobile.android.managers.datamanagers;

import android.content.Context;

import com.daltatro.etnamobile.android.entities.Account;
import com.daltatro.etnamobile.android.entities.UserInfo;

/**
 * Defines interface methods for account related resources for a given account
 */
public interface AccountData extends BaseAccountData, StreamingData {


    /**
     * Returns current user info on session
     * @return the current user instance
     */
    UserInfo getUserInfo();


    /**
     * Sets given account as current account, with the context to persist data
     * in case application life cycle is interrupted
     *
     * @param context application context to store data in case application goes down during the process
     * @param account current account
     */
    void setActiveAccount(Context context, Account account);


    /**
     * Returns currently active/working account
     * @return current working account
     */
    Account getActiveAccount();


    /**
     * Request account history. Data flows through messaging channel
     */
    void requestAccountHistory();


    /**
     * Request balance info of current account. Data flows through messaging channel.
     */
    void requestAccountBalance();
    
    
    /**
     * Request accounts of current users
     */
    void requestAccounts();


    /**
     * Sets active account to the one whose account Id matching with given accountId.
     *
     * @param context application context to store data in case application goes down during the process
     * @param accountId - the accountId of the account to be set as active
     * */
    void switchToAccountById(Context context, final Integer accountId);

}
