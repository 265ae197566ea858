/*
 * Checks the app's start-up against the BackendServer. Launch must show the login screen's three
 * controls, and settings the server sends must reach the app's configurator. A sign-in made while
 * a handshake is pending must still lead to the main screen. A version code below the server's
 * minimum must bring an upgrade alert that leads to the store page. The server lives for the whole
 * class, so tests that change server.appSettings undo it in finally, or the next test would see
 * the change.
 */
package com.daltatro.etnamobile.android;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.daltatro.etnamobile.android.activity.LoginActivity;
import com.daltatro.etnamobile.android.activity.TabsSwipeActivity;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The program starts: TraderApplication from the manifest, the environment, the handshake. */
public class ProgramStartTest extends BackendTest {

    @Test
    public void opensOnTheLoginScreen() throws Exception {
        Activity screen = launch().get();
        assertTrue(screen instanceof LoginActivity);
        for (int id : new int[]{R.id.LoginTextbox, R.id.PasswordTextbox, R.id.LoginButton}) {
            assertTrue(screen.findViewById(id).isShown());
        }
    }

    @Test
    public void startAppliesTheSettingsTheServerSends() throws Exception {
        // Put before launch so that the first handshake already carries it.
        server.appSettings.put("enableEnvironmentSwitcher", true);
        try {
            launch();
            waitFor("application settings", () -> DataManager.getInstance()
                    .getApplicationConfigurator().isEnableEnvironmentSwitcher());
        } finally {
            server.appSettings.remove("enableEnvironmentSwitcher");
        }
    }

    @Test
    public void aSignInSentBeforeTheHandshakeIsSentAfterIt() throws Exception {
        Activity login = launch().get();
        // An environment switch starts a new handshake: a request made now must wait for it.
        DataManager.getInstance().initEnvironment(login, AccountInfoStoreManager.getServerAddress(),
                AccountInfoStoreManager.getWebApiAddress());
        // Sent right after initEnvironment restarts the handshake, so the request reaches the app
        // while the handshake is still pending. The main screen opening afterwards shows it was
        // sent once the handshake finished.
        signIn(login, "demo", "demo");

        waitFor("the main screen", () -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(TabsSwipeActivity.class.getName(),
                Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClientOlderThanTheServerAllowsIsAskedToUpgrade() throws Exception {
        // One above the build's own version code, so this client is exactly one release too old.
        server.appSettings.put("compatibleAndroidVersionCode", BuildConfig.VERSION_CODE + 1);
        try {
            Activity login = launch().get();
            waitFor("application settings", () -> DataManager.getInstance().getApplicationConfigurator()
                    .getCompatibleAndroidVersionCode() > BuildConfig.VERSION_CODE);
            // The handshake stopped there; the next request starts it again and is refused.
            signIn(login, "demo", "demo");
            // The expected text comes from the app's own resources, so the match holds under any
            // locale.
            String upgrade = login.getString(R.string.upgradeMessageMobile);
            // Polls the newest dialog. A missing dialog, one no longer showing, one without a
            // message view or one with other text keeps the wait going.
            waitFor("the upgrade alert", () -> {
                Dialog alert = ShadowDialog.getLatestDialog();
                TextView message = alert == null ? null : alert.findViewById(android.R.id.message);
                return alert != null && alert.isShowing() && message != null && upgrade.equals(message.getText().toString());
            });
            // The refused sign-in must not start any activity.
            assertNull(Shadows.shadowOf(login).getNextStartedActivity());
            // "Upgrade now" opens the store's page of the app.
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor("the store", () -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
            assertEquals("market://details?id=" + login.getPackageName(),
                    Shadows.shadowOf(login).getNextStartedActivity().getDataString());
        } finally {
            // Set back to 1 rather than removed, so later tests in the class see a minimum of 1.
            server.appSettings.put("compatibleAndroidVersionCode", 1);
        }
    }
}
