/*
 * Checks three refusals on the sign-in path, each ending with the user still on the current
 * screen: the demo button when the server reports no demo, a wrong PIN that clears the entered
 * digits, and signing in with no active network. It reuses alertShows from SignInJobsTest to wait
 * for the alert text.
 */
package com.daltatro.etnamobile.android.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.RatingBar;

import com.daltatro.etnamobile.android.BackendTest;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.managers.DataManager;

import org.junit.Test;
import org.robolectric.Shadows;

import static com.daltatro.etnamobile.android.activity.SignInJobsTest.alertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The sign-in screens' answers to a refused demo, a wrong PIN and a lost connection. */
public class SignInRulesTest extends BackendTest {

    @Test
    public void aDemoTheServerRefusesShowsTheNoAccessAlert() throws Exception {
        server.appSettings.put("tryDemoButtonSettings", "{\"environments\":[\"1\"]}");
        // Both the flag and the setting are reset in finally, so the shared server does not carry
        // them into later tests.
        server.demoAvailable = false;
        try {
            Activity login = launch().get();
            login.findViewById(R.id.tryDemoBtn).performClick();
            alertShows(login.getString(R.string.tryDemoNoAccessMessage));
            assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        } finally {
            server.demoAvailable = true;
            server.appSettings.remove("tryDemoButtonSettings");
        }
    }

    @Test
    public void aWrongPinIsTypedAgainFromTheStart() throws Exception {
        Activity login = launch().get();
        signIn(login, "pin", "demo");
        Activity pin = next(login, EnterPinActivity.class).get();
        for (int i = 0; i < 4; i++) {
            // Four nines, a PIN the server refuses.
            pin.findViewById(R.id.button9).performClick();
        }
        RatingBar progress = pin.findViewById(R.id.pinProgress);
        // The progress bar counts entered digits, one star each, so four taps give four.
        assertEquals(4, progress.getRating(), 0);
        pin.findViewById(R.id.buttonSubmit).performClick();
        // Back to zero stars means entry starts over from the first digit.
        waitFor("the refused PIN", () -> progress.getRating() == 0);
        // The PIN screen stays open instead of finishing with a result.
        assertFalse(pin.isFinishing());
    }

    @Test
    public void signingInOfflineShowsTheOfflineAlert() throws Exception {
        Activity login = launch().get();
        // Waits for the start-up exchange with the server first, so cutting the network afterwards
        // only affects the sign-in.
        waitFor("the start-up handshake", () -> DataManager.getInstance().getApplicationConfigurator()
                .getCompatibleAndroidVersionCode() > 0);
        // With no active network the device looks offline to the app.
        Shadows.shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        signIn(login, "demo", "demo");
        alertShows(login.getString(R.string.offlineMessageMobile));
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }
}
