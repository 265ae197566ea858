/*
 * Drives the login screen end to end against the shared test server, one test per sign-in path:
 * password, PIN entry and creation, two-factor code, biometric with stored credentials,
 * agreements, terms of service, new or expired password, the names popup, password recovery,
 * registration, demo, environment switching, logout and an expired session. Each test picks its
 * path by the user name it signs in with ("pin", "twofactor", "expired" and so on), the only input
 * that differs between them. A test launches the login activity, acts on its views, follows the
 * started screens with next, and feeds each finished screen back through returnResult so the login
 * screen can continue. Tests that turn on a server app setting remove it in finally so later tests
 * see the default.
 */
package com.daltatro.etnamobile.android.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.hardware.biometrics.BiometricManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltatro.etnamobile.android.BackendTest;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.enums.LoginType;
import com.daltatro.etnamobile.android.entities.operations.RegistrationData;
import com.daltatro.etnamobile.android.entities.settings.ExtendedUserSettings;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

/** Sign-in and account access, from the login screen. */
public class SignInJobsTest extends BackendTest {

    /**
     * The count is checked before the titles, so an extra or missing tab fails there rather than
     * at getTabAt, which has no tab to return past the end.
     */
    @Test
    public void signsInWithUserAndPasswordToTheMainScreenWithItsTabs() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        String[] titles = {main.getString(R.string.quotesMobile), main.getString(R.string.positionsMobile),
                main.getString(R.string.ordersMobile), main.getString(R.string.priceAlertsMobile),
                main.getString(R.string.accountMobile)};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }

    /**
     * Two checks together show the empty field was refused: an error on the user field, and no
     * activity started from the login screen.
     */
    @Test
    public void anEmptyUserNameIsMarkedAndNothingIsSent() throws Exception {
        Activity login = launch().get();
        signIn(login, "", "demo");
        // Runs the main-thread work the click posted, so any validation or navigation it queued
        // has happened before the assertions.
        ShadowLooper.idleMainLooper();
        assertEquals(login.getString(R.string.emptyField), ((EditText) login.findViewById(R.id.LoginTextbox)).getError());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorText() throws Exception {
        Activity login = launch().get();
        signIn(login, "demo", "wrong");
        // alertShows compares with equals, so the expected text must match the server's message
        // exactly, trailing newline included.
        alertShows("Invalid user name or password\n");
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signsInWithThePinTheServerAsksFor() throws Exception {
        Activity login = launch().get();
        signIn(login, "pin", "demo");
        ActivityController<? extends Activity> pin = next(login, EnterPinActivity.class);
        // Taps the keypad digits 1, 2, 3 and 4 one view click at a time, so the array's order is
        // the PIN that is entered.
        for (int digit : new int[]{R.id.button1, R.id.button2, R.id.button3, R.id.button4}) {
            pin.get().findViewById(digit).performClick();
        }
        pin.get().findViewById(R.id.buttonSubmit).performClick();
        // The PIN screen finishes with a result, and returnResult hands it to the login screen,
        // which only then goes on to the main screen.
        returnResult(login, pin);
        next(login, TabsSwipeActivity.class);
    }

    @Test
    public void createsThePinTheServerAsksForAndSignsInWithIt() throws Exception {
        Activity login = launch().get();
        signIn(login, "newpin", "demo");
        ActivityController<? extends Activity> pin = next(login, EnterPinActivity.class);
        ((EditText) pin.get().findViewById(R.id.phraseInput)).setText("my phrase");
        ((EditText) pin.get().findViewById(R.id.pinInput)).setText("4321");
        ((EnterPinActivity) pin.get()).toolbar.getMenu().performIdentifierAction(R.id.doneBtn, 0);
        returnResult(login, pin);
        next(login, TabsSwipeActivity.class);
    }

    @Test
    public void twoFactorSignInRefusesAWrongCodeResendsAndTakesTheRightOne() throws Exception {
        Activity login = launch().get();
        signIn(login, "twofactor", "demo");
        ActivityController<? extends Activity> verify = next(login, TwoFactorAuthActivity.class);
        ((EditText) verify.get().findViewById(R.id.verificationInput)).setText("111111");
        verify.get().findViewById(R.id.verificationButton).performClick();
        // A wrong code leaves the user on the verification screen with the server's message.
        alertShows("GET_WEB_API_TOKEN: Invalid verification code");
        // After the 30 s wait, "resend" asks for a new code, which replaces the first.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        // Read before resend so the wait below can tell that a new token has arrived; it must
        // already be set here, since the wait calls equals on it.
        String firstCode = DataManager.getInstance().getmSessionData().getWebApiToken();
        verify.get().findViewById(R.id.verificationResend).performClick();
        // Polls until the session holds a token different from the captured one.
        waitFor("the new code", () -> !firstCode.equals(DataManager.getInstance().getmSessionData().getWebApiToken()));

        ((EditText) verify.get().findViewById(R.id.verificationInput)).setText("123456");
        // The right code after the resend is the one that finishes the screen.
        verify.get().findViewById(R.id.verificationButton).performClick();
        returnResult(login, verify);
        next(login, TabsSwipeActivity.class);
    }

    @Test
    public void signsInWithTheStoredCredentialsOnlyAfterTheBiometricCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Shadow.extract reaches the Robolectric shadow behind the system BiometricManager, so the
        // capability answers below are the ones the app reads.
        ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(BiometricManager.class));
        // Available and of the strong type, so the login screen can offer the biometric prompt.
        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        // The user signed in before and chose the fingerprint login type in the settings.
        AccountInfoStoreManager.saveAccountInfo(app, new RegistrationData(app, "demo", "demo"));
        ExtendedUserSettings settings = AccountInfoStoreManager.getUserSettings();
        settings.setLoginType(LoginType.FINGERPRINT);
        // The updated settings are saved together with the default user settings the store
        // returns.
        AccountInfoStoreManager.saveUserSettings(app, settings, AccountInfoStoreManager.getUserDefaultsEx());

        Activity login = launch().get();
        // The prompt comes up on launch alone, with no tap on Sign in.
        waitFor("the biometric prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // peek rather than get, so the queue of started activities is left untouched for next to
        // read after authentication.
        assertNull(Shadows.shadowOf(login).peekNextStartedActivity());
        // Only after the successful check does the main screen start from the login screen.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        next(login, TabsSwipeActivity.class);
    }

    @Test
    public void unsignedAgreementsOpenTheAgreementsScreenWhichGoesOnWhenAllAreSigned() throws Exception {
        // The agreements screen is only reached with this app setting on; finally removes it
        // again.
        server.appSettings.put("enableAgreements", true);
        try {
            Activity login = launch().get();
            signIn(login, "agreements", "demo");
            Activity agreements = next(login, AgreementsActivity.class).get();
            // The include's id replaces the id of the page's WebView.
            waitFor("the agreements page", () -> agreements.findViewById(R.id.inc_web_view) != null);
            WebView page = agreements.findViewById(R.id.inc_web_view);
            // Calls the page's WebViewClient directly with the URL that signals all agreements are
            // signed or skipped, as if the page had navigated there.
            Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://allagreementssignedorskipped");
            // The main screen is started from the agreements screen, not from the login screen.
            next(agreements, TabsSwipeActivity.class);
        } finally {
            server.appSettings.remove("enableAgreements");
        }
    }

    @Test
    public void acceptsTheTermsOfServiceTheServerAsksFor() throws Exception {
        Activity login = launch().get();
        signIn(login, "terms", "demo");
        Activity terms = next(login, TermsOfServiceInfoActivity.class).get();
        // Agreeing sends the flow back to the login screen, which then starts the main screen.
        terms.findViewById(R.id.agreeBtn).performClick();
        next(login, TabsSwipeActivity.class);
    }

    @Test
    public void setsTheNewPasswordTheServerAsksForAndSignsInWithIt() throws Exception {
        Activity login = launch().get();
        signIn(login, "newpassword", "demo");
        ActivityController<? extends Activity> set = next(login, SetPasswordActivity.class);
        ((EditText) set.get().findViewById(R.id.newPassword)).setText("password2");
        ((EditText) set.get().findViewById(R.id.newPasswordConfirm)).setText("password2");
        // Both fields hold the same new password, so the screen can finish with a result.
        set.get().findViewById(R.id.doneBtn).performClick();
        returnResult(login, set);
        next(login, TabsSwipeActivity.class);
        // The new password ends up in the login screen's password field, which shows the result
        // carried it back.
        assertEquals("password2", ((EditText) login.findViewById(R.id.PasswordTextbox)).getText().toString());
    }

    @Test
    public void changesAnExpiredPasswordAndSignsInWithTheNewOne() throws Exception {
        Activity login = launch().get();
        signIn(login, "expired", "demo");
        ActivityController<? extends Activity> change = next(login, ChangePasswordActivity.class);
        for (String password : new String[]{"demo", "password3"}) {   // the old password again, then a new one
            ((EditText) change.get().findViewById(R.id.newPassword)).setText(password);
            ((EditText) change.get().findViewById(R.id.newPasswordConfirm)).setText(password);
            change.get().findViewById(R.id.doneBtn).performClick();
            // Only the first round, which re-enters the old password, is refused with this alert;
            // the second round lets the screen finish.
            if (password.equals("demo")) alertShows(login.getString(R.string.changePasswordNewPasswordEqualsOld));
        }
        returnResult(login, change);
        next(login, TabsSwipeActivity.class);
        // The login screen holds the new password after the change.
        assertEquals("password3", ((EditText) login.findViewById(R.id.PasswordTextbox)).getText().toString());
    }

    @Test
    public void aUserWithoutNamesEntersThemInThePopup() throws Exception {
        // The names popup only appears with this app setting on; finally removes it again.
        server.appSettings.put("enableShowUpdateNamesPopup", true);
        try {
            TabsSwipeActivity main = signInToMainScreen("noname", "demo");
            // The Account tab loads the user's info.
            ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
            // The popup is found by its first-name field, since the test has no other handle on
            // it.
            waitFor("the names popup", () -> shownDialogWith(R.id.firstNameInput) != null);
            Dialog popup = shownDialogWith(R.id.firstNameInput);
            ((EditText) popup.findViewById(R.id.firstNameInput)).setText("Ann");
            ((EditText) popup.findViewById(R.id.lastNameInput)).setText("Lee");
            popup.findViewById(R.id.submitInfoBtn).performClick();
            // Waits for the server to store the first and last name joined by a space.
            waitFor("the names on the server", () -> "Ann Lee".equals(server.userName("noname")));
            // One popup only, and the progress its Save showed (the latest dialog) closes.
            waitFor("no popup or progress left", () -> shownDialogWith(R.id.firstNameInput) == null
                    && !ShadowDialog.getLatestDialog().isShowing());
            // The toolbar shows the saved name in capitals.
            waitFor("the names on the Account tab", () -> "ANN LEE".equals(main.getToolbar().getTitle().toString()));
        } finally {
            server.appSettings.remove("enableShowUpdateNamesPopup");
        }
    }

    @Test
    public void recoversThePasswordThroughSecretQuestionAndCodeAndSignsInWithIt() throws Exception {
        // Turns on the forgot-password button through the server's app settings; finally removes
        // it again.
        server.appSettings.put("recoverButtonSettings", "{\"environments\":[\"1\"]}");
        try {
            Activity login = launch().get();
            login.findViewById(R.id.forgotPasswordBtn).performClick();
            ActivityController<? extends Activity> recover = next(login, RecoverPasswordActivity2.class);
            Activity screen = recover.get();
            ((EditText) screen.findViewById(R.id.emailInput)).setText("recover");
            screen.findViewById(R.id.emailSend).performClick();
            // Each step waits for the server's answer, because the next field or text only appears
            // once it comes back.
            waitFor("the secret question", () -> "What is your favourite colour?".equals(
                    ((TextView) screen.findViewById(R.id.question)).getText().toString()));
            ((EditText) screen.findViewById(R.id.answer)).setText("blue");
            screen.findViewById(R.id.answerSend).performClick();
            // The code field is shown only after the answer to the secret question is accepted.
            waitFor("the code field", () -> screen.findViewById(R.id.code).isShown());
            ((EditText) screen.findViewById(R.id.code)).setText("123456");
            screen.findViewById(R.id.verifyCode).performClick();
            // The new password fields are shown only after the code is verified.
            waitFor("the new password field", () -> screen.findViewById(R.id.newPassword).isShown());
            ((EditText) screen.findViewById(R.id.newPassword)).setText("recovered1");
            ((EditText) screen.findViewById(R.id.newPasswordConfirm)).setText("recovered1");
            screen.findViewById(R.id.savePass).performClick();
            // The recovery screen's result puts the new password into the login screen's password
            // field.
            returnResult(login, recover);
            assertEquals("recovered1", ((EditText) login.findViewById(R.id.PasswordTextbox)).getText().toString());
            // The event log masks the new password, which comes before the reset token in the body.
            assertTrue(ShadowLog.getLogsForTag("FEL").stream().anyMatch(l -> l.msg.contains("\"Password\":\"***\"")));
            // The plain new password appears in no line of the FEL log.
            assertTrue(ShadowLog.getLogsForTag("FEL").stream().noneMatch(l -> l.msg.contains("recovered1")));
            // Signs in with what the result left in the fields; nothing is typed on the login
            // screen itself.
            login.findViewById(R.id.LoginButton).performClick();
            next(login, TabsSwipeActivity.class);
        } finally {
            server.appSettings.remove("recoverButtonSettings");
        }
    }

    @Test
    public void registersFromTheServersFormAndSignsInAsTheNewUser() throws Exception {
        // Turns on the registration button through the server's app settings; finally removes it
        // again.
        server.appSettings.put("signUpButtonSettings", "{\"environments\":[\"1\"]}");
        try {
            Activity login = launch().get();
            login.findViewById(R.id.registrationBtn).performClick();
            ActivityController<? extends Activity> registration = next(login, RegistrationActivityEx.class);
            ViewGroup form = registration.get().findViewById(R.id.formContainer);
            // The form is built from the server's answer, so the rows appear only after it comes
            // back.
            waitFor("the form", () -> form.getChildCount() > 0);
            // Values by label text; any field whose label is not in this map gets "1".
            Map<String, String> values = new HashMap<>();
            values.put("Login", "newuser");
            values.put("Password", "newpass12");
            values.put("FirstName", "New");
            values.put("LastName", "User");
            values.put("State", "NY");
            // Rows without a view tagged "label" are skipped; for the others the input tagged
            // "input" is filled, and every asterisk is stripped from the label first, so a label
            // "Login*" looks up "Login".
            for (int i = 0; i < form.getChildCount(); i++) {
                TextView label = form.getChildAt(i).findViewWithTag("label");
                if (label != null) {
                    ((EditText) form.getChildAt(i).findViewWithTag("input"))
                            .setText(values.getOrDefault(label.getText().toString().replace("*", ""), "1"));
                }
            }
            registration.get().findViewById(R.id.doneButton).performClick();
            returnResult(login, registration);
            next(login, TabsSwipeActivity.class);
            // The server stores the new user's first and last name joined by a space.
            assertEquals("New User", server.userName("newuser"));
        } finally {
            server.appSettings.remove("signUpButtonSettings");
        }
    }

    @Test
    public void triesADemoAccount() throws Exception {
        // Turns on the demo button through the server's app settings; finally removes it again.
        server.appSettings.put("tryDemoButtonSettings", "{\"environments\":[\"1\"]}");
        try {
            Activity login = launch().get();
            // The demo button signs in without any user name or password being typed.
            login.findViewById(R.id.tryDemoBtn).performClick();
            next(login, TabsSwipeActivity.class);
        } finally {
            server.appSettings.remove("tryDemoButtonSettings");
        }
    }

    @Test
    public void switchesTheEnvironmentOnTheLoginScreenAndSignsInThere() throws Exception {
        server.appSettings.put("tryDemoButtonSettings", "{\"environments\":[\"0\",\"1\"]}");
        try {
            Activity login = launch().get();
            RadioGroup environments = login.findViewById(R.id.environmentSelector);
            // One radio button for each of the two environments.
            assertEquals(2, environments.getChildCount());
            // Waits until the server's settings reach the configurator, so the hidden button below
            // is hidden by the settings and not only because nothing has loaded yet.
            waitFor("the settings", () -> DataManager.getInstance().getApplicationConfigurator().getTryDemoButtonSettings().isEnabledFor(1));
            // Hidden on the environment the screen starts with.
            assertFalse(login.findViewById(R.id.tryDemoBtn).isShown());
            environments.getChildAt(1).performClick();
            // The demo button is on for the second environment only.
            waitFor("the Paper environment's buttons", () -> login.findViewById(R.id.tryDemoBtn).isShown());
            // The checked button's id is looked up among the group's children to get its index,
            // which must be the second.
            assertEquals(1, environments.indexOfChild(environments.findViewById(environments.getCheckedRadioButtonId())));
            signIn(login, "demo", "demo");
            next(login, TabsSwipeActivity.class);
        } finally {
            server.appSettings.remove("tryDemoButtonSettings");
        }
    }

    @Test
    public void logsOutFromTheAccountTabToTheLoginScreenWithoutStoredCredentials() throws Exception {
        Activity login = logOut(signInToMainScreen("demo", "demo"));
        // An empty user field shows the login screen was not prefilled after logout.
        assertEquals("", ((EditText) login.findViewById(R.id.LoginTextbox)).getText().toString());
        assertTrue(login.findViewById(R.id.LoginButton).isShown());
    }

    @Test
    public void anExpiredSessionSignsInAgainWithTheStoredCredentials() throws Exception {
        Activity login = launch().get();
        signIn(login, "demo", "demo");
        ActivityController<? extends Activity> main = next(login, TabsSwipeActivity.class);
        // The user leaves the app; meanwhile the session expires; the user comes back.
        main.pause().stop();
        // Sends the trim-memory level Android uses when the app's UI is hidden, as on leaving the
        // app.
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        server.expireSessions();
        // Runs the callbacks in the order Android uses for returning to a stopped activity.
        main.restart().start().resume();
        // The main screen opens a new login screen, which reaches the main screen on its own with
        // the stored credentials; no signIn is called on it.
        Activity again = nextAfterDelays(main.get(), LoginActivity2.class).get();
        next(again, TabsSwipeActivity.class);
        // The streams that the expired session could not open are closed: only the new session's two stay.
        waitFor("the rejected streams closed", () -> server.openStreams() == 2);
    }

    /** The shown dialog that holds this view, or null. */
    static Dialog shownDialogWith(int viewId) {
        // getShownDialogs can include dialogs already closed, so isShowing is checked too; the
        // first match in that list is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        // Null when no open dialog holds the view, which is what the waits above test for.
        return null;
    }

    /** Waits until a shown alert has this message. */
    static void alertShows(String message) throws InterruptedException {
        // The description names what was awaited, so a timeout reports the expected message.
        waitFor("the alert \"" + message + "\"", () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // android.R.id.message is the message view of a standard AlertDialog; dialogs
                // without one give null and are skipped.
                TextView text = dialog.findViewById(android.R.id.message);
                // An exact match, so partial or extra text fails the wait.
                if (dialog.isShowing() && text != null && message.equals(text.getText().toString())) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Waits for the screen to finish and hands its result to the one that started it, as the host does. */
    static void returnResult(Activity to, ActivityController<? extends Activity> screen) throws InterruptedException {
        // Polls until the screen has called finish, by which time its result code and data are
        // set.
        waitFor("the result of " + screen.get().getClass().getSimpleName(), () -> screen.get().isFinishing());
        ShadowActivity finished = Shadows.shadowOf(screen.get());
        // receiveResult looks up the original request by the screen's starting intent, so the
        // login activity's onActivityResult gets the request code it used.
        Shadows.shadowOf(to).receiveResult(screen.get().getIntent(), finished.getResultCode(), finished.getResultIntent());
    }
}
