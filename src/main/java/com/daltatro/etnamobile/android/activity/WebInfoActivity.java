/*
 * Loads one bundled asset page, named by the "Info" extra, into the layout's WebView; it asks the
 * base class for no response types and ignores any response.
 */
package com.daltatro.etnamobile.android.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;

import java.util.ArrayList;

/**
 * Shows the page of the app's assets named in "Info" (e.g. the privacy policy).
 */
public class WebInfoActivity extends HomeUpToolbarActivity {

    public WebInfoActivity() {
        super(R.layout.web_view_and_toolbar, new ArrayList<ResponseType>());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = findViewById(R.id.webInfoPlaceHolder);
        webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra("Info"));
    }

    @Override
    public void onMessageOk(Response response) {
    }
}
