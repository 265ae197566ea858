/*
 * Shows a web page inside the activity, taking the address from the launching intent's data string
 * after an app-specific scheme prefix is removed. onCreate reads the title and URL, configures the
 * WebView and its client, then loads the page, hands a PDF to an external app, or finishes when
 * the URL fails validation. The WebViewClient callbacks close the progress indicator opened before
 * loading, and turn SSL failures into a dialog that cancels the load. The toolbar menu reopens the
 * same URL through a browser chooser. Any exception during setup is logged and ends the activity.
 */
package com.daltatro.etnamobile.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.utils.Logger;

import java.util.ArrayList;

public class WebViewActivity extends HomeUpToolbarActivity {

    final String pdfViewerUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=";
    private ScreenViewHolder vh;

    public WebViewActivity() {
        super(R.layout.web_view_and_toolbar, new ArrayList<>());
    }

    @Override
    public void onMessageOk(Response response) {
        // Nothing to do
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display from timing out for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            // findViewById only finds views once the content layout is in place, so the holder is
            // built after super.onCreate.
            vh = new ScreenViewHolder();

            // Take the URL with or without the title
            Intent intent = getIntent();
            // If the resource string were "pfx", the prefix would be "pfx:".
            String intentFilterPrefix = getString(R.string.web_view_intent_filter) + ":";
            String url = intent.getDataString(), title;

            // Try with the title first, not present, then synthesize it from URL
            if (intent.hasExtra("title"))
                title = intent.getStringExtra("title");
            else
                title = url.substring(url.lastIndexOf("/") + 1);

            url = url.replace(intentFilterPrefix, "");

            setTitle(title);

            WebSettings webSettings = vh.webView.getSettings();

            // JavaScript and DOM storage let script-driven pages run and keep localStorage data,
            // and the app cache lets loaded resources be reused.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setDomStorageEnabled(true);

            // Without any WebChromeClient, JavaScript alerts and similar browser-UI callbacks are
            // not shown; the default one supplies standard handling.
            vh.webView.setWebChromeClient(new WebChromeClient());
            vh.webView.setWebViewClient(new WebViewClient() {
                // The error and finish callbacks both call hideAlert, so the progress shown before
                // loadUrl is closed whether loading succeeds or fails.
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    hideAlert();
                }

                public void onPageFinished(WebView view, String url) {
                    hideAlert();
                }

                @Override
                public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                    final AlertDialog dialog = builder.create();
                    String message = "SSL Certificate error.";
                    switch (error.getPrimaryError()) {
                        case SslError.SSL_UNTRUSTED:
                            message = "The certificate authority is not trusted.";
                            break;
                        case SslError.SSL_EXPIRED:
                            message = "The certificate has expired.";
                            break;
                        case SslError.SSL_IDMISMATCH:
                            message = "The certificate Hostname mismatch.";
                            break;
                        case SslError.SSL_NOTYETVALID:
                            message = "The certificate is not yet valid.";
                            break;
                    }
                    message += " The page cannot be loaded.";

                    dialog.setTitle("SSL Certificate Error");
                    dialog.setMessage(message);
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
                    dialog.show();
                }
            });

            // The check runs on the stripped URL: it must be non-empty and match Patterns.WEB_URL,
            // or it is logged and the activity finishes.
            if (checkURLvalid(url)) {
                showProgressDialog();
                // A URL ending in ".pdf" goes to whatever app handles ACTION_VIEW, and this
                // activity finishes instead of rendering it. The test is case-sensitive, so ".PDF"
                // is loaded in the WebView.
                if (url.endsWith(".pdf")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    finish();
                } else {
                    vh.webView.loadUrl(url);
                }

                // Clearing before inflating stops the menu from holding duplicate items if it
                // already had entries.
                vh.toolbar.getMenu().clear();
                vh.toolbar.inflateMenu(R.menu.open_in_browser_menu);

                final String finalUrl = url;

                vh.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Only the share item acts, opening the URL through a chooser titled
                        // "Browser"; returning true marks every item click as handled.
                        if (menuItem.getItemId() == R.id.menu_item_share) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
                            startActivity(Intent.createChooser(browserIntent, "Browser"));
                        }
                        return true;
                    }
                });

            } else {
                Logger.printToLog("URL: '" + url + "' is invalid");
                finish();
            }
        } catch (Exception ex) {
            Logger.printToLog(ex);
            finish();
        }
    }

    private boolean checkURLvalid(String url){
        // TextUtils.isEmpty covers both null and "", so the pattern matcher is never given null.
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * Being an inner class lets the holder call the enclosing activity's findViewById; the
     * activity reads its fields directly.
     */
    public class ScreenViewHolder {
        private WebView webView;
        private Toolbar toolbar;

        public ScreenViewHolder() {
            webView = findViewById(R.id.webInfoPlaceHolder);
            toolbar = findViewById(R.id.toolbar);
        }
    }
}
