/*
 * Builds the account page from an HTML template held by the configurator and fills in the %token%,
 * %APP_KEY%, %THEME% and %accountId% placeholders. It then loads the result into a WebView with
 * JavaScript and DOM storage turned on. Subclasses change only the template and the title, through
 * the two protected hooks that onCreate calls; the funding screen is one such subclass.
 */
package com.daltatro.etnamobile.android.activity;

import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.Account;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.Theme;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;

import java.util.ArrayList;

/**
 * Account opening and editing: the server-configured page (accountOpeningHTML) with the session
 * token, app key, theme and the account of "ACCOUNT_DATA" (none when opening a new one) filled in.
 * The caller reloads the accounts when it closes.
 */
public class AccountManagementActivity extends SessionActivity {

    public AccountManagementActivity() {
        // Listens to no response types of its own; SessionActivity appends the session ones.
        super(R.layout.web_view_and_toolbar, new ArrayList<ResponseType>());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getTitleResId());
        Account account = (Account) getIntent().getSerializableExtra("ACCOUNT_DATA");
        String token = DataManager.getInstance().getmSessionData().getWebApiToken();
        // Each placeholder is replaced wherever it appears. A null token or a missing account
        // gives an empty value, and "Bearer abc" becomes "abc". The theme is Dark only when the
        // stored theme counts as dark.
        String html = getPageHtml()
                .replace("%token%", token == null ? "" : token.replace("Bearer ", ""))
                .replace("%APP_KEY%", AccountInfoStoreManager.getEtAppKey())
                .replace("%THEME%", Theme.isDarkTheme(AccountInfoStoreManager.getUserSettings().getTheme()) ? "Dark" : "Light")
                .replace("%accountId%", account == null ? "" : String.valueOf(account.getId()));

        WebView webView = findViewById(R.id.webInfoPlaceHolder);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Passing the page as base64 stops loadData from reading characters such as '%' or '#' in
        // the HTML as URL syntax. getBytes uses Android's default UTF-8, which matches the
        // declared charset.
        webView.loadData(Base64.encodeToString(html.getBytes(), Base64.DEFAULT), "text/html; charset=utf-8", "base64");
    }

    protected String getPageHtml() {
        return configurator.getAccountOpeningHTML();
    }

    protected int getTitleResId() {
        return R.string.accountManagementMobile;
    }
}
