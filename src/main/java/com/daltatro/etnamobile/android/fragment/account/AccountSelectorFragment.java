/*
 * Lists the user's accounts from GET_USER_INFO responses so one can be chosen, with loading shown
 * while accounts are requested and a no-data message when the list is empty. A user info error
 * shows an empty list. Choosing an account that differs from the active one switches to it and
 * returns RESULT_OK; choosing the active one closes the screen with no result set. Rows can also
 * open the account management screen for an account.
 */
package com.daltatro.etnamobile.android.fragment.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.AccountManagementActivity;
import com.daltatro.etnamobile.android.adapters.AccountElementAdapter;
import com.daltatro.etnamobile.android.entities.Account;
import com.daltatro.etnamobile.android.entities.UserInfo;
import com.daltatro.etnamobile.android.entities.enums.Op;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.fragment.BaseDataFragment;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.IntentCodes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AccountSelectorFragment extends BaseDataFragment implements DataProcessor<Account> {

    private ScreenViewHolder vh;
    private AccountElementAdapter accountAdapter;

    /**
     * GET_USER_INFO is the only response type handled here.
     */
    public AccountSelectorFragment() {
        /* Required empty public constructor */
        super(Arrays.asList(ResponseType.GET_USER_INFO));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_selection_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the screen title before the list is built.
        getActivity().setTitle(R.string.accountsMobile);
        vh = new ScreenViewHolder(getView());
        accountAdapter = new AccountElementAdapter(getActivity(), this);
        initRecyclerView(vh.accountList, accountAdapter);
    }

    @Override
    public void onMessageOk(Response message) {
        super.onMessageOk(message);
        switch (message.getResponseType()) {
            case GET_USER_INFO:
                // The adapter gets the user info's account list directly.
                updateView(((UserInfo) message.getResult()).getAccounts());
                break;
        }
    }

    @Override
    public boolean onMessageError(Response message) {
        switch (message.getResponseType()) {
            case GET_USER_INFO:
                // On error an empty list is shown, which clears loading and shows the no-data
                // message.
                updateView(new ArrayList<Account>());
                break;
        }
        return super.onMessageError(message);
    }

    @Override
    public void processData(Op operation, Account data) {
        Intent intent;
        switch (operation) {
            case ACCOUNT_SELECT:
                // When there is no active account, nothing is switched and no result is set; the
                // screen still closes.
                if (DataManager.getInstance().getmAccountData().getActiveAccount() != null &&
                        !DataManager.getInstance().getmAccountData().getActiveAccount().equals(data)) { // Select another account
                    DataManager.getInstance().changeAccount(getContext(), data);
                    getActivity().setResult(Activity.RESULT_OK);
                }
                // Finishes in every select case, so choosing the current account just returns to
                // the caller.
                getActivity().finish();
                break;
            case ACCOUNT_MANAGEMENT_LAUNCH:
                intent = new Intent(getContext(), AccountManagementActivity.class);
                // The chosen account is passed as ACCOUNT_DATA.
                intent.putExtra("ACCOUNT_DATA", data);
                startActivityForResult(intent, IntentCodes.ACCOUNT_MANAGEMENT_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void updateView(List<Account> items) {
        // Before onActivityCreated the adapter is null; the update is skipped but the message
        // still reflects the null adapter.
        if (accountAdapter != null) {
            accountAdapter.update(items);
            accountAdapter.setLoading(false);
        }
        updateNoDataMessage();
    }

    private void updateNoDataMessage() {
        // The view holder exists only once attached, so a detached fragment skips this.
        if (isAdded()) {
            // A null adapter counts as empty, so the message shows.
            vh.emptyMessageView.setVisibility(accountAdapter == null || accountAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onRequestDataAsync() {
        if (accountAdapter != null) {
            // Loading is shown before requesting, and updateView clears it on success or error.
            accountAdapter.setLoading(true);
        }
        DataManager.getInstance().getmAccountData().requestAccounts();
    }

    @Override
    protected void onSubscribeToQuotesAsync() {

    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {

    }

    public class ScreenViewHolder {
        private View emptyMessageView;
        private RecyclerView accountList;

        public ScreenViewHolder(View view) {
            emptyMessageView = view.findViewById(R.id.noDataMessage);
            accountList = view.findViewById(R.id.dataList);
        }
    }
}
