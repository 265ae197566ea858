package com.daltatro.etnamobile.android.activity;

import android.os.Bundle;
import android.view.View;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.BiometryManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.messaging.WebSocketSendingManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the screens that need a signed-in session. An expired session signs out and lets the
 * login screen sign in again; a switch of environment signs out to the login screen of the new
 * environment. The "connecting" label shows while any streamer has no open session.
 */
public abstract class SessionActivity extends BaseToolbarActivity {

    /**
     * Every open SessionActivity gets the session messages; only the first one signs out, the
     * others just close. Reset when a screen of the next session is created.
     */
    private static boolean signingOut = false;
    private final boolean homeUpEnabled;

    protected SessionActivity(int layoutId, List<ResponseType> responseTypes) {
        this(layoutId, responseTypes, true);
    }

    /**
     * @param homeUpEnabled false for the main screen, which has nothing to go up to.
     */
    protected SessionActivity(int layoutId, List<ResponseType> responseTypes, boolean homeUpEnabled) {
        super(layoutId, includeResponseTypes(responseTypes));
        this.homeUpEnabled = homeUpEnabled;
    }

    private static List<ResponseType> includeResponseTypes(List<ResponseType> responseTypes) {
        List<ResponseType> result = new ArrayList<>(responseTypes);
        result.addAll(Arrays.asList(ResponseType.SESSION_REFRESH, ResponseType.CHANGE_ENVIRONMENT,
                ResponseType.SESSION_OPENED, ResponseType.SESSION_CLOSED));
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signingOut = false;
        // A session has begun: the next sign-in counts its attempts from the start again.
        loginAttempts = 0;
        if (homeUpEnabled) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back in the foreground, the FINGERPRINT login type asks for the biometric check again.
        BiometryManager.INSTANCE.registerActivity(this);
        updateConnectingLabel();
    }

    /**
     * Sign-out asked for by the user: the stored credentials are dropped.
     */
    public void onSignOut() {
        signOutOnce(true, false, null);
    }

    /**
     * Sends the user back to the login screen without signing in again, keeping the stored
     * credentials.
     */
    public void kickOut() {
        signOutOnce(false, false, null);
    }

    private void signOutOnce(boolean isManual, boolean performAutoSignIn, String selectedEnvironment) {
        if (signingOut) {
            finish();
        } else {
            signingOut = true;
            onSignOut(isManual, performAutoSignIn, selectedEnvironment);
        }
    }

    @Override
    public void onMessageOk(Response response) {
        switch (response.getResponseType()) {
            case SESSION_REFRESH:
                signOutOnce(false, true, null);
                break;
            case CHANGE_ENVIRONMENT:
                signOutOnce(false, true, (String) response.getResult());
                break;
            case SESSION_OPENED:
            case SESSION_CLOSED:
                updateConnectingLabel();
                break;
            default:
                break;
        }
    }

    private void updateConnectingLabel() {
        View label = findViewById(R.id.connectingLabel);
        if (label == null) {
            return;
        }
        boolean allOpened = true;
        for (WebSocketSendingManager streamer : DataManager.getInstance().getStreamManagers().values()) {
            allOpened &= streamer.isSessionOpened();
        }
        label.setVisibility(allOpened ? View.GONE : View.VISIBLE);
    }
}
