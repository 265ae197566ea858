/*
 * Shows the active account's balance fields, history chart, switcher and funding rows in one list,
 * fed by balance, user info, history and account-request responses. User info and the account
 * request list are cached until onStop, and once both are present and two request responses have
 * arrived, a user with no accounts and no in-progress request is sent to the account management
 * screen. After that screen returns, the same condition kicks the user out of the session. This is
 * skipped when the configuration allows access without an account. A pending or rejected request
 * is shown once in a three-button dialog, and a GET_WEB_API_TOKEN response allows it to be shown
 * again.
 */
package com.daltatro.etnamobile.android.fragment.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.AccountFundingActivity;
import com.daltatro.etnamobile.android.activity.AccountManagementActivity;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.activity.DetailsActivity;
import com.daltatro.etnamobile.android.activity.SessionActivity;
import com.daltatro.etnamobile.android.activity.TabsSwipeActivity;
import com.daltatro.etnamobile.android.adapters.AccountFieldAdapter;
import com.daltatro.etnamobile.android.entities.Account;
import com.daltatro.etnamobile.android.entities.AccountBalance;
import com.daltatro.etnamobile.android.entities.UserInfo;
import com.daltatro.etnamobile.android.entities.enums.AccountRequestStatusType;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.fragment.BaseAccountDataFragment;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.TutorialManager;
import com.daltatro.etnamobile.android.utils.IntentCodes;
import com.daltatro.etnamobile.android.utils.Logger;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.ShowcaseViewType;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import io.swagger.client.model.AccountRequestResource;
import io.swagger.client.model.CancelRequestResource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class AccountFragment extends BaseAccountDataFragment implements DataProcessor<Account> {
    public static final String TAG = "accountFragment";

    /**
     * Built in onActivityCreated; the tutorial listener reads its list.
     */
    private ScreenViewHolder vh;
    private AccountFieldAdapter accountFieldAdapter;
    /**
     * The one pending-request dialog, or its discard confirmation, that is on screen; it is hidden
     * before being replaced and in onStop.
     */
    private AlertDialog accountPendingDialog;

    /**
     * Set when this fragment launches account management because no account exists; while set and
     * aoClosed is false, the no-account check is skipped.
     */
    private boolean aoOpened = false;
    /**
     * Set when account management returns; once set, the no-account check kicks the user out
     * instead of relaunching the screen.
     */
    private boolean aoClosed = false;
    /**
     * Counts GET_ACCOUNT_REQUESTS responses since the last onStop; the no-account check waits for
     * at least two.
     */
    private int requestsArrived = 0;
    private UserInfo userInfo;
    private List<AccountRequestResource> accountRequestResources;
    /**
     * Keeps the pending-request dialog to one showing per period; it is cleared by
     * GET_WEB_API_TOKEN and when management is launched automatically.
     */
    private boolean popupShowed = false;

    public AccountFragment() {
        /* Required empty public constructor */
        super(Arrays.asList(ResponseType.GET_ACCOUNT_HISTORY, ResponseType.GET_ACCOUNT_REQUESTS, ResponseType.GET_WEB_API_TOKEN,
                ResponseType.GET_BALANCE, ResponseType.ACCOUNT_UPDATE, ResponseType.GET_USER_INFO, ResponseType.UPDATE_USER_INFO));
    }

    public static AccountFragment newInstance(Bundle arg) {
        AccountFragment fragment = new AccountFragment();
        // A null bundle leaves the fragment with no arguments set.
        if (arg != null) {
            fragment.setArguments(arg);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        vh = new ScreenViewHolder(getView());
        // The adapter starts with no fields, gets the switcher and funding rows, and shows loading
        // until a balance update with fields or a balance error arrives.
        accountFieldAdapter = new AccountFieldAdapter(getContext(), new ArrayList<AccountBalance.AccountField>(), this);
        initRecyclerView(vh.accountList, accountFieldAdapter);
        accountFieldAdapter.updateAccountSwitcher();
        accountFieldAdapter.updateAccountFunding();
        showAccountProgress(true);
    }

    @Override
    public void initMenu(Toolbar toolbar) {
        toolbar.inflateMenu(R.menu.account_menu);
        setCaption();
        // Logout assumes the host is a TabsSwipeActivity. Settings are started on the activity, so
        // their result goes to the activity and not to this fragment's onActivityResult.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.LogoutButton) {
                    ((TabsSwipeActivity) getActivity()).onSignOut();
                    return true;
                } else if (item.getItemId() == R.id.settings) {
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("fragmentClassData", SettingsFragment.class);
                    getActivity().startActivityForResult(intent, IntentCodes.OPEN_SETTINGS_REQUEST_CODE);
                    return true;
                }
                return false;
            }
        });
        // Runs after the menu is inflated, because the first showcase targets the settings menu
        // item.
        showSettingsAndAccountTutorial();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onMessageOk(Response message) {
        super.onMessageOk(message);
        switch (message.getResponseType()) {
            case ACCOUNT_UPDATE:
                // A balance update that arrives before the adapter exists is ignored.
                if (accountFieldAdapter == null) {
                    break;
                }
                AccountBalance balance = (AccountBalance) message.getResult();
                List<AccountBalance.AccountField> fields = balance.getFieldsOrganized();
                // A full replace happens when the list is empty or the update has no fields; an
                // empty update clears the list.
                if (accountFieldAdapter.isEmpty() || fields.isEmpty()) {
                    accountFieldAdapter.update(new ArrayList<>(fields));
                } else {
                    /* Make a trick to update UI data only */
                    List<AccountBalance.AccountField> prices = balance.getFields();
                    // Otherwise each adapter entry is replaced in place by any non-null field from
                    // getFields that equals it, so list size and order stay as they are. For
                    // example, with three entries and one matching field, only that position is
                    // updated.
                    for (int i = 0; i < accountFieldAdapter.getDataList().size(); ++i) {
                        AccountBalance.AccountField accountFieldFromAdapter = accountFieldAdapter.getDataList().get(i);
                        for (AccountBalance.AccountField priceField : prices) {
                            if (priceField != null && priceField.equals(accountFieldFromAdapter)) {
                                accountFieldAdapter.update(i, priceField);
                            }
                        }
                    }
                }
                setCaption();
                // Loading stays visible while the update carries no fields.
                showAccountProgress(fields.isEmpty());
                break;
            case GET_USER_INFO:
            case UPDATE_USER_INFO:
                // Both rows are refreshed before the new user info is stored.
                accountFieldAdapter.updateAccountSwitcher();
                accountFieldAdapter.updateAccountFunding();
                userInfo = (UserInfo) message.getResult();
                // The caption shows the user's names, which an update may have just set.
                setCaption();
                // With no accounts there are no balance fields to wait for, so loading is cleared
                // here.
                if (userInfo.getAccounts() == null || userInfo.getAccounts().isEmpty()) {
                    showAccountProgress(false);
                }
                checkAccountsPresenceCondition();
                break;
            case GET_ACCOUNT_HISTORY:
                accountFieldAdapter.updateAccountChart((List) message.getResult());
                break;
            case GET_ACCOUNT_REQUESTS:
                // The count is raised before the presence check, so the second response is the
                // first one that can trigger it.
                ++requestsArrived;
                accountRequestResources = (List<AccountRequestResource>) message.getResult();
                checkAccountsPresenceCondition();
                // Works on a copy so the cached list keeps in-progress requests for
                // checkAccountsPresenceCondition. The copy keeps only requests that are not in
                // progress, and these switch the adapter into pending mode.
                List<AccountRequestResource> references = new ArrayList<>(accountRequestResources);
                Iterator<AccountRequestResource> iterator = references.iterator();
                while (iterator.hasNext()) {
                    AccountRequestResource request = iterator.next();
                    if (AccountRequestStatusType.isInProgress(request.getStatus())) {
                        iterator.remove();
                    }
                }
                accountFieldAdapter.setPendingAccountRequestsMode(!references.isEmpty());
                // Only the first remaining request is shown, and only once until popupShowed is
                // cleared.
                if (!references.isEmpty() && !popupShowed) {
                    popupShowed = true;
                    showAccountPendingPopUp(references.get(0));
                }
                break;
            case GET_WEB_API_TOKEN:
                popupShowed = false;
                break;
        }
    }

    private void checkAccountsPresenceCondition() {
        // True while a management screen this fragment opened has not yet returned.
        boolean checkBlockWithoutAccount = aoOpened && !aoClosed;
        if (!checkBlockWithoutAccount && !DataManager.getInstance().getApplicationConfigurator().isEnableAccessWithoutAccount() &&
                userInfo != null && accountRequestResources != null) {
            // For example, after onStop resets the count, the first requests response gives 1 and
            // is ignored, and the second gives 2 and lets the check run.
            if (requestsArrived >= 2) {
                // A null account list is not treated as empty, so nothing happens until user info
                // carries a list.
                if (userInfo.getAccounts() != null && userInfo.getAccounts().isEmpty()) {
                    String status = null;
                    boolean newRequestPresent = false;
                    // Uses the first in-progress request; its status goes to the adapter, and null
                    // goes there when there is none.
                    for (AccountRequestResource request : accountRequestResources) {
                        if (AccountRequestStatusType.isInProgress(request.getStatus())) {
                            status = request.getStatus();
                            newRequestPresent = true;
                            break;
                        }
                    }
                    accountFieldAdapter.setAccountProgressStatus(status);
                    if (!newRequestPresent) {
                        // No account and nothing in progress: after management has returned, the
                        // session ends; before that, management is opened once with no account
                        // data.
                        if (aoClosed) {
                            ((SessionActivity) getActivity()).kickOut();
                        } else {
                            aoOpened = true;
                            popupShowed = false;
                            processData(Op.ACCOUNT_MANAGEMENT_LAUNCH, null);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        hideAlert(accountPendingDialog);
        // Clearing the counter and caches makes the no-account check wait for fresh user info and
        // two new request responses after the next start.
        requestsArrived = 0;
        userInfo = null;
        accountRequestResources = null;
    }

    private void showAccountPendingPopUp(final AccountRequestResource resource) {
        // Hides both the general alert and the previous pending dialog, so only this one is shown.
        hideAlert();
        hideAlert(accountPendingDialog);
        // Only the exact status "New" gets the pending texts; any other status gets the rejected
        // texts, with the request comment formatted into the message.
        boolean isNew = "New".equals(resource.getStatus());
        accountPendingDialog = AlertBuilder.createAlertWith3Buttons(getActivity(), getString(isNew ? R.string.pendingAccountTitleMobile : R.string.rejectedAccountTitleMobile),
                isNew ? getString(R.string.pendingAccountMessageMobile) : String.format(getString(R.string.rejectedAccountMessageMobile), resource.getComment()),
                R.string.goAheadMobile, R.string.dicardMobile, R.string.notNowMobile, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens management with no account data; the result comes back with
                        // ACCOUNT_MANAGEMENT_REQUEST_CODE.
                        processData(Op.ACCOUNT_MANAGEMENT_LAUNCH, null);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideAlert();
                        hideAlert(accountPendingDialog);
                        // The confirmation replaces the pending dialog in the same field, so
                        // onStop still hides whichever one is showing.
                        accountPendingDialog = AlertBuilder.createAlertWithButtons(getActivity(), getString(R.string.discardAccountRequestTitleMobile),
                                getString(R.string.discardAccountRequestMessageMobile), R.string.dicardMobile, R.string.cancelMobile, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        UUID accountRequestId = resource.getId();
                                        CancelRequestResource cancelRequestResource = new CancelRequestResource().reason("User discard request manually");
                                        // Sends the cancel request for this request id with a
                                        // fixed reason; this dialog handles no response to it.
                                        DataManager.getInstance().sendCancelAccountRequest(accountRequestId, cancelRequestResource);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Declining the discard brings back the pending dialog for
                                        // the same request.
                                        showAccountPendingPopUp(resource);
                                    }
                                });
                        accountPendingDialog.show();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        /* Just close this pop up and keep tabs active */
                    }
                });
        accountPendingDialog.show();
    }

    @Override
    public boolean onMessageError(Response message) {
        // For these types the error is handled here and the base handler is not called.
        switch (message.getResponseType()) {
            case ACCOUNT_UPDATE:
            case GET_BALANCE:
                // A failed balance or update clears loading so the list does not spin forever.
                showAccountProgress(false);
                return true;
            case GET_ACCOUNT_HISTORY:
                // A failed history request is absorbed with no visible change.
                return true;
        }
        return super.onMessageError(message);
    }

    @Override
    protected void onRequestDataAsync() {
        DataManager.getInstance().getmAccountData().requestAccountBalance();
        // History is requested only when the configuration enables it, so GET_ACCOUNT_HISTORY may
        // never arrive.
        if (DataManager.getInstance().getApplicationConfigurator().isEnableAccountHistory()) {
            DataManager.getInstance().getmAccountData().requestAccountHistory();
        }
        DataManager.getInstance().getmAccountData().requestAccounts();
    }

    @Override
    protected void onSubscribeToQuotesAsync() {

    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Each branch still falls through to the base class call at the end.
        if (requestCode == IntentCodes.SELECT_ACCOUNT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            /* Nothing to do after a successful account switch */
        } else if (requestCode == IntentCodes.ACCOUNT_MANAGEMENT_REQUEST_CODE) {
            /* We returned from the account management screen, refresh accounts to get them actual */
            aoClosed = true;
            // Cached account data is cleared before the new request, so later responses rebuild
            // it.
            DataManager.getInstance().getmAccountData().clearData();
            DataManager.getInstance().getmAccountData().requestAccounts();
        } else if (requestCode == IntentCodes.ACCOUNT_FUNDING_REQUEST_CODE) {
            // Funding returns refresh accounts the same way but leave aoClosed untouched.
            DataManager.getInstance().getmAccountData().clearData();
            DataManager.getInstance().getmAccountData().requestAccounts();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void showAccountProgress(boolean show) {
        if (accountFieldAdapter != null) {
            accountFieldAdapter.setLoading(show);
        }
    }

    private void setCaption() {
        BaseToolbarActivity hostActivity = (BaseToolbarActivity) getActivity();
        // The title is set only while this tab is showing, so a hidden tab does not overwrite
        // another tab's title.
        if (hostActivity != null && isFragmentTabShowing()) {
            String caption = getContext().getResources().getString(R.string.accountMobile);
            try {
                UserInfo user = DataManager.getInstance().getmAccountData().getUserInfo();
                String activeEnvironment = AccountInfoStoreManager.getActiveEnvironment();
                // Shows the full name when both parts exist, and otherwise the registered user id
                // for the active environment.
                if (user.getFirstName() != null && user.getLastName() != null) {
                    caption = user.getFirstName() + " " + user.getLastName();
                } else {
                    caption = AccountInfoStoreManager.getRegistrationData(activeEnvironment).getUserId();
                }
            } catch (NullPointerException npe) {
                Logger.printToLog(npe);
            }
            hostActivity.setTitle(caption.toUpperCase());
        }
    }

    private void showSettingsAndAccountTutorial() {
        try {
            TutorialManager.getInstance().showShowcase(getActivity(), TutorialManager.TutorialKey.SHOW_SETTINGS, new ViewTarget(R.id.settings, getActivity()), R.string.settingsTitleMobile, R.string.settingsButtonMessage,
                    new TutorialManager.ShowcaseListenerAdapter() {
                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                            // The second showcase targets the first list row, so it runs only when
                            // the view exists and the list has rows.
                            if (getView() != null && accountFieldAdapter != null && !accountFieldAdapter.isEmpty()) {
                                TutorialManager.getInstance().showShowcase(getActivity(), TutorialManager.TutorialKey.SHOW_ACCOUNTS, new ViewTarget(vh.accountList.getChildAt(0),
                                        ShowcaseViewType.OVAL), R.string.accountChangeTitle, R.string.accountChangeMessage);
                            }
                        }
                    });
        } catch (Exception ex) {
            // Just skip this block if something wrong happens
        }
    }

    @Override
    public void processData(Op operation, Account data) {
        Intent intent;
        switch (operation) {
            case ACCOUNT_SELECTOR_LAUNCH:
                // Opens the selector inside DetailsActivity; its RESULT_OK comes back under
                // SELECT_ACCOUNT_REQUEST_CODE.
                intent = new Intent(getActivity(), DetailsActivity.class);
                intent.putExtra("fragmentClassData", AccountSelectorFragment.class);
                startActivityForResult(intent, IntentCodes.SELECT_ACCOUNT_REQUEST_CODE);
                break;
            case ACCOUNT_MANAGEMENT_LAUNCH:
                intent = new Intent(getContext(), AccountManagementActivity.class);
                // Data is null when this fragment launches management itself.
                intent.putExtra("ACCOUNT_DATA", data);
                startActivityForResult(intent, IntentCodes.ACCOUNT_MANAGEMENT_REQUEST_CODE);
                break;
            case ACCOUNT_FUNDING_LAUNCH:
                intent = new Intent(getContext(), AccountFundingActivity.class);
                // The result is handled in onActivityResult by refreshing accounts.
                intent.putExtra("ACCOUNT_DATA", data);
                startActivityForResult(intent, IntentCodes.ACCOUNT_FUNDING_REQUEST_CODE);
                break;
        }
    }

    public class ScreenViewHolder {
        private RecyclerView accountList;

        public ScreenViewHolder(View view) {
            accountList = view.findViewById(R.id.dataList);
        }
    }
}
