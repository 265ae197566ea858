package com.daltatro.etnamobile.android.activity;

import com.daltatro.etnamobile.android.R;

/**
 * Funding of the account in "ACCOUNT_DATA": the management page with the server-configured
 * funding page (fundAccountHTML) instead.
 */
public class AccountFundingActivity extends AccountManagementActivity {

    @Override
    protected String getPageHtml() {
        return configurator.getFundAccountHTML();
    }

    @Override
    protected int getTitleResId() {
        return R.string.accountFundingMobile;
    }
}
