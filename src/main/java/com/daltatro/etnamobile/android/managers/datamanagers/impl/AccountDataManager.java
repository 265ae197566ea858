/*
 * Caches one user's account data (user info, the active account, its balance and history, pending
 * account requests and account-opening providers) and answers requests from that cache or by
 * sending a message through DataManager. Each request method first stores an empty placeholder and
 * then sends a message. When the data is already cached, it passes the cached value to listeners
 * through InternalMessagingManagerImpl instead. Replies come back through processEvent, which
 * updates the matching cache and sometimes reshapes or re-sends the result. Providers and
 * per-account request checks are combined in updateAccountEditableState to set each account's
 * editable flag. setActiveAccount resets and re-requests providers and account requests.
 */
package com.daltatro.etnamobile.android.managers.datamanagers.impl;

import android.content.Context;
import android.util.SparseArray;

import com.daltatro.etnamobile.android.entities.Account;
import com.daltatro.etnamobile.android.entities.AccountBalance;
import com.daltatro.etnamobile.android.entities.Balance;
import com.daltatro.etnamobile.android.entities.UserInfo;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.SubscribeEntity;
import com.daltatro.etnamobile.android.entities.operations.AccountHistoryOperation;
import com.daltatro.etnamobile.android.entities.operations.AccountOperation;
import com.daltatro.etnamobile.android.entities.operations.AuthorizedOperation;
import com.daltatro.etnamobile.android.entities.operations.UserInfoOperation;
import com.daltatro.etnamobile.android.entities.operations.UserOperation;
import com.daltatro.etnamobile.android.entities.responses.AccountHistoryResponse;
import com.daltatro.etnamobile.android.entities.responses.BalanceResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.responses.UserInfoResponse;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl;
import com.daltatro.etnamobile.android.managers.datamanagers.AccountData;
import com.daltatro.etnamobile.android.managers.datamanagers.SessionData;
import com.daltatro.etnamobile.android.messaging.WebSocketSendingManager;
import com.daltatro.etnamobile.android.messaging.messages.rest.BalanceMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.UserInfoMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.WebApiMessageStub;

import io.swagger.client.model.AccountOpeningProviderResource;
import io.swagger.client.model.AccountRequestResource;
import io.swagger.client.model.AccountValueItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountDataManager implements AccountData {

    /**
     * Supplies the ticket, web API token and user id that each outgoing request here carries.
     */
    private SessionData sessionData;

    /**
     * For balance, history, account requests and providers, null means not requested since the
     * last clear, and an empty value means a request is in flight; processEvent drops replies
     * while the cache is null.
     */
    private AccountBalance mAccountBalance = null;
    /**
     * Keyed by account id.
     */
    private SparseArray<List<AccountValueItem>> mAccountHistory = null;
    /**
     * Keyed by user id.
     */
    private SparseArray<List<AccountRequestResource>> mAccountRequests = null;
    private List<AccountOpeningProviderResource> amsProviders;

    private UserInfo userInfo = null;

    /**
     * Cached account ID that was stored in the user preferences.
     */
    private Integer storedAccountID = null;
    private Account activeAccount = null;

    /**
     * Maps each account to whether the server reported account requests for it; null until the
     * first presence check, and a missing key means that account has no answer yet.
     */
    private HashMap<Account, Boolean> accountsCheckedForEditingAvailability;

    public AccountDataManager(final SessionData sessionData)
    {
        this.sessionData = sessionData;
    }

    @Override
    public void initResources(Context context) {

    }

    @Override
    public void clearData()
    {
        clearAccountData();
        mAccountRequests = null;
        userInfo = null;
        amsProviders = null;
        if (accountsCheckedForEditingAvailability != null) {
            accountsCheckedForEditingAvailability = null;
        }
    }

    @Override
    public void clearAccountData()
    {
        storedAccountID = null;
        activeAccount = null;

        mAccountBalance = null;
        mAccountHistory = null;

        // Listeners receive an empty AccountBalance under ACCOUNT_UPDATE rather than nothing, so
        // they learn the cached balance is gone.
        Response response = new Response(new AccountBalance(), ResponseType.ACCOUNT_UPDATE);
        InternalMessagingManagerImpl.getInstance().notifyListeners(response);
    }

    @Override
    public void processEvent(final Response arg)
    {
        switch (arg.getResponseType())
        {
            case GET_BALANCE:

                // A null balance means no balance request since the last clear, so a late reply is
                // ignored.
                if (mAccountBalance == null) return;
                BalanceResponse balanceResponse = (BalanceResponse) arg;

                // A reply without a result yields an empty field list instead of null.
                mAccountBalance.setFields(balanceResponse.getResult() != null
                        ? balanceResponse.getResult().getAttributes() : new ArrayList<>());

                Response balanceInternalResponse = new Response(mAccountBalance, ResponseType.ACCOUNT_UPDATE);
                InternalMessagingManagerImpl.getInstance().notifyListeners(balanceInternalResponse);
                break;

            case ACCOUNT_UPDATE:
                if (mAccountBalance == null) return;

                // The update, a kind of AccountBalance, is converted from the streamer format and
                // replaces the cached balance outright; it also goes back into arg so listeners
                // get the converted object.
                AccountBalance.Update update = (AccountBalance.Update) arg.getResult();
                update.processStreamerFormat();

                mAccountBalance = update;

                arg.setResult(update);
                break;

            case GET_ACCOUNT_HISTORY:
                if (mAccountHistory == null) return;

                AccountHistoryResponse accountHistoryResponse = (AccountHistoryResponse) arg;
                // The account id comes from the request operation attached to the reply, not from
                // the returned items.
                AccountHistoryOperation accountHistoryOperation = (AccountHistoryOperation) arg.getMessage().getData();
                mAccountHistory.put(accountHistoryOperation.getAccountId(), accountHistoryResponse.getResult());
                break;

            case CHECK_ACCOUNT_REQUESTS:
                // A failed check leaves the map as it was, so that account stays unchecked and its
                // editable flag untouched.
                if (!arg.isExceptionThrown()) {

                    Boolean hasAccountRequests = (Boolean) arg.getResult();

                    if (hasAccountRequests != null && accountsCheckedForEditingAvailability != null) {
                        // The attached operation names the account checked, whether the reply came
                        // from the server or was built from the cache in
                        // requestAccountRequestsPresence.
                        CheckAccountRequestsOperation operation = (CheckAccountRequestsOperation) arg.getMessage().getData();
                        accountsCheckedForEditingAvailability.put(operation.account, hasAccountRequests);
                    }

                    updateAccountEditableState();
                }

                break;

            case GET_ACCOUNT_REQUESTS:
                if (mAccountRequests == null) break;

                UserOperation userOperation = (UserOperation) arg.getMessage().getData();
                int userId = (int) userOperation.getUserId();

                List<AccountRequestResource> resources = (List<AccountRequestResource>) arg.getResult();

                // The whole list is stored, so that providers arriving later filter it again.
                mAccountRequests.put(userId, resources);

                // Filters against whatever providers have arrived so far. While amsProviders is
                // still the empty placeholder, the answer comes out empty.
                resources = processAmsFilter(resources, amsProviders);

                updateAccountEditableState();

                arg.setResult(resources);

                break;

            case CANCEL_ACCOUNT_REQUEST:
                if (mAccountRequests == null) break;
                // Drops the current user's entry and asks again; requestAccountRequests also
                // replaces the whole map with an empty one.
                mAccountRequests.remove(sessionData.getUserId());

                requestAccountRequests();

                break;

            case GET_AMS_PROVIDERS:
                // Null providers means none were requested since the last setActiveAccount or
                // clearData; without stored requests or a user id there is nothing to filter.
                if(amsProviders == null || mAccountRequests == null || sessionData.getUserId() == null) {
                    break;
                }
                List<AccountOpeningProviderResource> providers = (List<AccountOpeningProviderResource>) arg.getResult();
                // The list object is kept and refilled rather than replaced.
                amsProviders.clear();
                amsProviders.addAll(providers);
                // Example: stored requests from providers "X" and "Y", with X showing reminders
                // and Y not, leave only the "X" request, and that filtered list replaces the
                // stored one. If no requests are stored yet, get returns null and the filter
                // yields an empty list.
                List<AccountRequestResource> userResources = mAccountRequests.get(sessionData.getUserId());
                userResources = processAmsFilter(userResources, providers);
                mAccountRequests.put(sessionData.getUserId(), userResources);

                updateAccountEditableState();

                // Both user info and the filtered requests are re-sent, because account editable
                // flags and the request list may have changed now that providers are known.
                UserInfoResponse response = new UserInfoResponse(userInfo, ResponseType.GET_USER_INFO);
                InternalMessagingManagerImpl.getInstance().notifyListeners(response);
                Response internalResponse = new Response(userResources, ResponseType.GET_ACCOUNT_REQUESTS);
                InternalMessagingManagerImpl.getInstance().notifyListeners(internalResponse);
                break;

            case GET_USER_INFO:
                // Unlike the other cases this is stored even without a pending request, and a null
                // result clears the cached user info.
                userInfo = (UserInfo) arg.getResult();
                arg.setResult(userInfo);
                if (userInfo != null && userInfo.getAccounts() != null) {
                    // Each account gets a presence check, answered from the map when already
                    // known; those answers feed updateAccountEditableState.
                    for (Account account : userInfo.getAccounts()) {
                        requestAccountRequestsPresence(account);
                    }
                }
                break;

            case UPDATE_USER_INFO:
                if (getUserInfo() == null)
                    break;

                // Only the names are copied, from the operation that was sent, into the cached
                // object, so every holder of that object sees the change.
                UserInfoOperation userInfoOperation = (UserInfoOperation) arg.getMessage().getData();
                UserInfo updatedUserInfo = userInfoOperation.getUser();

                UserInfo currentInfo = getUserInfo();
                currentInfo.setFirstName(updatedUserInfo.getFirstName());
                currentInfo.setLastName(updatedUserInfo.getLastName());
                // Listeners read the updated user info, as they do for GET_USER_INFO.
                arg.setResult(currentInfo);
                break;
        }
    }


    /**
     * Returns a new list of the requests whose provider name matches a provider with reminders
     * shown, in the original order, each at most once. Null or empty requests, or null providers,
     * give an empty list, as does an empty provider list.
     */
    private List<AccountRequestResource> processAmsFilter(List<AccountRequestResource> resources, List<AccountOpeningProviderResource> providers) {

        if(resources == null || resources.isEmpty() || providers == null) {
            return new ArrayList<>();
        } else {
            List<AccountRequestResource> uniqueResources = new ArrayList<>();
            for (AccountRequestResource resource : resources) {
                for (AccountOpeningProviderResource provider : providers) {
                    if (provider.getName().equals(resource.getAccountProvider()) && provider.isShowReminder()) {
                        uniqueResources.add(resource);
                        break;
                    }
                }
            }
            return uniqueResources;
        }
    }

    /**
     * Runs only once providers and at least one presence answer are present. For each account
     * reported as having requests, the editable flag is taken from the first provider whose name
     * equals the account's clearing firm. Accounts reported without requests, unchecked ones, and
     * those with no matching provider keep their flag.
     */
    private void updateAccountEditableState() {
        if (amsProviders == null || amsProviders.isEmpty() || accountsCheckedForEditingAvailability == null ||
            accountsCheckedForEditingAvailability.isEmpty()) {
            return;
        }

        for (Account account : userInfo.getAccounts()) {
            boolean accountContainedInAmsRequests = accountsCheckedForEditingAvailability.containsKey(account);

            if (accountContainedInAmsRequests) {
                Boolean hasAmsRequests = accountsCheckedForEditingAvailability.get(account);

                if (hasAmsRequests != null && hasAmsRequests == true) {
                    for (AccountOpeningProviderResource resource : amsProviders) {
                        if (resource.getName().equals(account.getClearingFirm())) {
                            boolean isEditable = resource.isEditable();
                            account.setEditable(isEditable);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Subscribes to streamed balance updates for the active account, with its id as a string, only
     * after a balance was requested, so ACCOUNT_UPDATE replies have a cached balance to replace.
     */
    @Override
    public void subscribeData(final WebSocketSendingManager webSocketSendingManager)
    {
        if (mAccountBalance == null)
            return;

        if (getActiveAccount() == null)
            return;

        webSocketSendingManager.subscribe(SubscribeEntity.AccountBalance, String.valueOf(getActiveAccount().getId()));
    }

    /**
     * Uses the same guards as subscribeData and the current active account's id.
     */
    @Override
    public void unsubscribeData(final WebSocketSendingManager webSocketSendingManager)
    {
        if (mAccountBalance == null)
            return;

        if (getActiveAccount() == null)
            return;

        webSocketSendingManager.unsubscribe(SubscribeEntity.AccountBalance, String.valueOf(getActiveAccount().getId()));
    }

    /**
     * Returns true when a request was started and false when a balance is already cached. The
     * placeholder is set first, so calls before the reply send nothing more. With a null account
     * the placeholder is still set and true returned, but nothing is sent.
     */
    private boolean requestBalanceIfAbsent(final Account account)
    {
        if (mAccountBalance == null)
        {
            mAccountBalance = new AccountBalance();
            if (account == null)
                return true;

            AccountOperation data = new AccountOperation(
                                                        sessionData.getTicket(),
                                                        sessionData.getWebApiToken(),
                                                        account.getId());

            final BalanceMessage message = new BalanceMessage(data);
            DataManager.getInstance().sendMessage(message);

            return true;
        }
        return false;
    }

    /**
     * Same pattern for history. Once the map exists, no further history request is sent for any
     * account until clearAccountData resets it.
     */
    private boolean requestHistoryIfAbsent(final Account account)
    {
        if (mAccountHistory == null)
        {
            mAccountHistory = new SparseArray<List<AccountValueItem>>();
            if (account == null)
                return true;

            final AccountHistoryOperation data = new AccountHistoryOperation(
                                                                        sessionData.getTicket(),
                                                                        sessionData.getWebApiToken(),
                                                                        account.getId());

            final WebApiMessageStub message = new WebApiMessageStub(data, ResponseType.GET_ACCOUNT_HISTORY);
            DataManager.getInstance().sendMessage(message);

            return true;
        }
        return false;
    }

    private void requestAccountRequests()
    {
        // The map is reset before the user id check, so even without a user id it ends up empty
        // and non-null, and a later GET_ACCOUNT_REQUESTS reply is stored.
        mAccountRequests = new SparseArray<>();

        Integer userId = sessionData.getUserId();

        if (userId == null) {
            return;
        }

        UserOperation operation = new UserOperation(sessionData.getTicket(), sessionData.getWebApiToken(), userId);

        final WebApiMessageStub message = new WebApiMessageStub(operation, ResponseType.GET_ACCOUNT_REQUESTS);
        DataManager.getInstance().sendMessage(message);
    }

    /**
     * Carries the account being checked so that processEvent can tie the CHECK_ACCOUNT_REQUESTS
     * reply back to it.
     */
    public class CheckAccountRequestsOperation extends AuthorizedOperation {

        public Account account;

        public CheckAccountRequestsOperation(String ticket, String webApiToken, Account account) {
            super(ticket, webApiToken);
            this.account = account;
        }
    }

    /**
     * A known answer is not fetched again: a response is built locally with the same message
     * attached and passed to listeners, so readers of getMessage().getData() still find the
     * account. Accounts are matched by Account equals and hashCode.
     */
    private void requestAccountRequestsPresence(Account account) {
        if (accountsCheckedForEditingAvailability == null) {
            accountsCheckedForEditingAvailability = new HashMap<>();
        }

        CheckAccountRequestsOperation checkOperation = new CheckAccountRequestsOperation(sessionData.getTicket(), sessionData.getWebApiToken(), account);

        final WebApiMessageStub message = new WebApiMessageStub(checkOperation, ResponseType.CHECK_ACCOUNT_REQUESTS);

        if (accountsCheckedForEditingAvailability.containsKey(account)) {
            Boolean result = accountsCheckedForEditingAvailability.get(account);

            Response response = new Response(result, ResponseType.CHECK_ACCOUNT_REQUESTS);
            response.setMessage(message);

            InternalMessagingManagerImpl.getInstance().notifyListeners(response);
        } else {
            DataManager.getInstance().sendMessage(message);
        }
    }

    @Override
    public void requestAccountBalance()
    {
        final Account account = getActiveAccount();
        if (account == null)
            return;

        // When a balance is cached, or its request is pending behind the empty placeholder,
        // listeners get it at once.
        if (!requestBalanceIfAbsent(account))
        {
            final Response response = new Response(mAccountBalance, ResponseType.ACCOUNT_UPDATE);
            InternalMessagingManagerImpl.getInstance().notifyListeners(response);
        }
    }

    @Override
    public void requestAccountHistory()
    {
        final Account account = getActiveAccount();
        if (account == null)
            return;

        if (!requestHistoryIfAbsent(account))
        {
            // get returns null for an account not in the map, including while the first request is
            // pending.
            final Response response = new Response(mAccountHistory.get(account.getId()), ResponseType.GET_ACCOUNT_HISTORY);
            InternalMessagingManagerImpl.getInstance().notifyListeners(response);
        }
    }

    /**
     * Same placeholder pattern as requestBalanceIfAbsent; the empty UserInfo marks the request as
     * sent.
     */
    private boolean requestUserInfoIfAbsent()
    {
        if (userInfo == null)
        {
            userInfo = new UserInfo();

            String ticket = sessionData.getTicket();
            String webApiToken = sessionData.getWebApiToken();

            AuthorizedOperation authInfo = new AuthorizedOperation(ticket, webApiToken);

            final UserInfoMessage message = new UserInfoMessage(authInfo);
            DataManager.getInstance().sendMessage(message);
            return true;
        }
        return false;
    }

    @Override
    public void requestAccounts()
    {
        if (!requestUserInfoIfAbsent())
        {
            final Response response = new Response(userInfo, ResponseType.GET_USER_INFO);
            InternalMessagingManagerImpl.getInstance().notifyListeners(response);
        }
    }

    @Override
    public void switchToAccountById(Context context, final Integer newAccountId)
    {
        if (context == null || newAccountId == null)
            return;

        // A non-null active account also means userInfo and its account list are non-null for the
        // loop below.
        Account currentAccount = getActiveAccount();
        if (currentAccount == null)
            return;

        Account newAccount = null;

        for (final Account account : userInfo.getAccounts())
        {
            if (account.getId() == newAccountId.intValue())
            {
                newAccount = account;
                break;
            }
        }

        if (newAccount == null)
            return;

        // changeAccount runs only when the target differs, by equals, from the current account;
        // picking the current one does nothing.
        if (!currentAccount.equals(newAccount))
            DataManager.getInstance().changeAccount(context, newAccount);
    }


    @Override
    public UserInfo getUserInfo()
    {
        return userInfo;
    }

    /**
     * Returns the first account, or null when there is no user info or the list is empty.
     */
    private Account getDefaultAccount()
    {
        if (userInfo == null)
            return null;

        if (!userInfo.getAccounts().isEmpty())
            return userInfo.getAccounts().get(0);

        return null;
    }

    @Override
    public Account getActiveAccount()
    {
        if (userInfo == null || userInfo.getAccounts() == null)
            return null;

        // Resolved once and then cached: the account whose id matches the stored preference, else
        // the first account. Example: stored id 7 with accounts 3 and 7 picks 7; stored id 9 picks
        // 3.
        if (activeAccount == null)
        {
            for (final Account account : userInfo.getAccounts())
            {
                if (account.getId() == getStoredAccountID())
                {
                    activeAccount = account;
                    break;
                }
            }

            if (activeAccount == null)
                activeAccount = getDefaultAccount();
        }
        return activeAccount;
    }

    private int getStoredAccountID()
    {
        // The preference is read once and cached; clearAccountData sets it back to null so the
        // next call reads it again.
        if (storedAccountID == null)
            storedAccountID = AccountInfoStoreManager.getUserDefaultsEx().getCurrentAccountId();

        return storedAccountID;
    }

    @Override
    public void setActiveAccount(Context context, final Account account)
    {
        activeAccount = account;

        // A null account clears the active account without touching the stored preference, so
        // getActiveAccount will resolve it again from the preference.
        if (account != null)
        {
            AccountInfoStoreManager.getUserDefaultsEx().setCurrentAccountId(account.getId());
            AccountInfoStoreManager.saveUserDefaults(context, AccountInfoStoreManager.getUserDefaultsEx());
        }
        // Providers are reset and requested before account requests. If the requests reply comes
        // first it is filtered against the empty provider list, and the later providers reply
        // refilters the stored list and re-sends it.
        amsProviders = null;
        requestAMSProviders();
        mAccountRequests = null;
        requestAccountRequests();
    }

    private void requestAMSProviders() {
        // The empty list marks the request as in flight, which lets processEvent accept the
        // GET_AMS_PROVIDERS reply into it.
        amsProviders = new ArrayList<>();

        final WebApiMessageStub requestEntry = new WebApiMessageStub(
                new AuthorizedOperation(
                        sessionData.getTicket(),
                        sessionData.getWebApiToken()
                ),
                ResponseType.GET_AMS_PROVIDERS);

        DataManager.getInstance().sendMessage(requestEntry);
    }

}
