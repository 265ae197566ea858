package com.daltatro.etnamobile.android.activity;

import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.Agreement;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.AuthResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.DataManager;

import java.util.Arrays;

/**
 * Sign-in step 3: shows the agreement carried by "authResponse". Agreeing sends it; the login
 * screen underneath gets the answer and goes on with the next step. Disagreeing only closes.
 */
public class TermsOfServiceInfoActivity extends BaseToolbarActivity {
    private Agreement agreement;

    public TermsOfServiceInfoActivity() {
        super(R.layout.terms_of_service_layout, Arrays.asList(ResponseType.ACCEPT_AGREEMENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        agreement = ((AuthResponse) getIntent().getSerializableExtra("authResponse")).getResult().getAgreement();
        // The include's id replaces the id of the included WebView.
        WebView webView = findViewById(R.id.tosWebInfo);
        String html = agreement != null && agreement.getContent() != null ? agreement.getContent() : "";
        webView.loadData(Base64.encodeToString(html.getBytes(), Base64.DEFAULT), "text/html; charset=utf-8", "base64");
        findViewById(R.id.agreeBtn).setOnClickListener(v -> {
            showProgressDialog();
            DataManager.getInstance().sendAcceptAgreement(agreement);
        });
        findViewById(R.id.disagreeBtn).setOnClickListener(v -> finish());
    }

    @Override
    public void onMessageOk(Response response) {
        hideAlert();
        finish();
    }
}
