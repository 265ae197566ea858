/*
 * Shows research content for the security passed in the host activity's intent, inside a WebView
 * that has JavaScript and DOM storage enabled. The host activity supplies a tab configuration,
 * which is either a URL template or an HTML template. A URL template gets the URL-encoded symbol
 * substituted and is loaded only if it passes a web-URL pattern check. An HTML template gets the
 * symbol, a light or dark style name and the window background color substituted, and is loaded as
 * base64 data. The fragment subscribes to no response types, and its message handler does nothing.
 */
package com.daltatro.etnamobile.android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.SecurityDetailsTabsConfig;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.activity.SecurityDetailsActivity;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.enums.Theme;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.utils.StyleUtil;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class ResearchWebFragment extends BaseFragment {
    private ScreenViewHolder vh;

    public ResearchWebFragment() {
        super(new ArrayList<>());
    }

    @SuppressWarnings("deprecation")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.web_info_tab_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        vh = new ScreenViewHolder(getView());

        // Without a selectedSecurity extra, the WebView stays unconfigured and empty.
        if (getActivity().getIntent().hasExtra("selectedSecurity")) {
            final BaseToolbarActivity activity = (BaseToolbarActivity) getActivity();
            Security sec = (Security) getActivity().getIntent().getSerializableExtra("selectedSecurity");

            vh.webView.getSettings().setJavaScriptEnabled(true);

            vh.webView.getSettings().setDomStorageEnabled(true);
            vh.webView.getSettings().setAppCacheEnabled(true);

            vh.webView.getSettings().setDomStorageEnabled(true);
            vh.webView.setWebChromeClient(new WebChromeClient());

            // The progress view is collapsed both when a page finishes and when loading fails; a
            // failure also shows the error description in a short toast.
            vh.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    StyleUtil.expandCollapseView(vh.progress, false);
                    Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    StyleUtil.expandCollapseView(vh.progress, false);
                }
            });

            // The host must be a SecurityDetailsActivity, or this cast throws.
            SecurityDetailsTabsConfig.WebInfoTab webInfoTab = ((SecurityDetailsActivity)getActivity()).getCustomTabFor(this);

            if (webInfoTab != null) {
                if (webInfoTab.getLink() != null) {
                    // The symbol is URI-encoded before substitution, so a symbol such as "AB C" is
                    // inserted as "AB%20C".
                    String url = webInfoTab.getLink().replace("%symbol%", Uri.encode(sec.getSymbol()));
                    // A URL that is empty or does not match the web-URL pattern is silently not
                    // loaded, and the progress view is left as it is.
                    if (checkURLvalid(url))
                        vh.webView.loadUrl(url);
                } else {
                    String sourceHtml = webInfoTab.getHtmlText();
                    if (sourceHtml != null) {
                        TypedValue value = new TypedValue();
                        getContext().getTheme().resolveAttribute(android.R.attr.windowBackground, value, true);
                        String colorLibraryVersionGreaterOrEqual11 = "#000000";
                        // Only color-typed attribute values are converted; the mask drops the
                        // alpha byte, so 0xFF202124 becomes "#202124". Any other type keeps the
                        // default string.
                        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT)
                            colorLibraryVersionGreaterOrEqual11 = String.format("#%06X", (0xFFFFFF & value.data));

                        String symbol = sec.getSymbol();
                        // use only the first word of a symbol containing spaces
                        if (symbol.contains(" ")) {
                            // For example, "BRK B" becomes "BRK". Unlike the URL path, this symbol
                            // is inserted into the HTML without encoding.
                            symbol = symbol.split(" ")[0];
                        }

                        sourceHtml = sourceHtml.replace("%symbol%", symbol);
                        sourceHtml = sourceHtml.replace("%style%", AccountInfoStoreManager.getUserDefaultsEx().getTheme() == Theme.White ? "light" : "dark");
                        sourceHtml = sourceHtml.replace("%THEME_COLOR%", colorLibraryVersionGreaterOrEqual11);

                        // The page is passed as base64 so that characters such as '#' and '%' in
                        // the HTML are not read as URL syntax by loadData.
                        vh.webView.loadData(getBase64Encoded(sourceHtml), "text/html; charset=utf-8", "base64");
                    }
                }
            } else {
                // A missing tab configuration is reported to analytics and leaves the view blank.
                FlurryAgent.onError("ResearchWebFragment", "getCustomTabFor returns null", new Exception("webInfoTab is null"));
            }
        }
    }

    private boolean checkURLvalid(String url) {
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    private String getBase64Encoded(String str) {
        // On Android, getBytes() without arguments uses UTF-8, which matches the charset declared
        // to loadData.
        return Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
    }

    @Override
    public void onMessageOk(Response response) {

    }

    private static class ScreenViewHolder {
        private WebView webView;
        private View progress;

        public ScreenViewHolder(View rootView) {
            progress = rootView.findViewById(R.id.pageProgress);
            webView = rootView.findViewById(R.id.webInfoPlaceHolder);
        }
    }
}
