package com.daltatro.etnamobile.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.daltatro.etnamobile.android.BackendTest;
import com.daltatro.etnamobile.android.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Sign-in and account access, from the login screen. */
public class SignInJobsTest extends BackendTest {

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

    @Test
    public void anEmptyUserNameIsMarkedAndNothingIsSent() throws Exception {
        Activity login = launch().get();
        signIn(login, "", "demo");
        ShadowLooper.idleMainLooper();
        assertEquals(login.getString(R.string.emptyField), ((EditText) login.findViewById(R.id.LoginTextbox)).getError());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorText() throws Exception {
        Activity login = launch().get();
        signIn(login, "demo", "wrong");
        alertShows("Invalid user name or password\n");
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signsInWithThePinTheServerAsksFor() throws Exception {
        Activity login = launch().get();
        signIn(login, "pin", "demo");
        ActivityController<? extends Activity> pin = next(login, EnterPinActivity.class);
        for (int digit : new int[]{R.id.button1, R.id.button2, R.id.button3, R.id.button4}) {
            pin.get().findViewById(digit).performClick();
        }
        pin.get().findViewById(R.id.buttonSubmit).performClick();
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
    public void twoFactorSignInRefusesAWrongCodeAndTakesTheRightOne() throws Exception {
        Activity login = launch().get();
        signIn(login, "twofactor", "demo");
        ActivityController<? extends Activity> verify = next(login, TwoFactorAuthActivity.class);
        ((EditText) verify.get().findViewById(R.id.verificationInput)).setText("111111");
        verify.get().findViewById(R.id.verificationButton).performClick();
        alertShows("GET_WEB_API_TOKEN: Invalid verification code");

        ((EditText) verify.get().findViewById(R.id.verificationInput)).setText("123456");
        verify.get().findViewById(R.id.verificationButton).performClick();
        returnResult(login, verify);
        next(login, TabsSwipeActivity.class);
    }

    /** Waits until a shown alert has this message. */
    static void alertShows(String message) throws InterruptedException {
        waitFor("the alert \"" + message + "\"", () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView text = dialog.findViewById(android.R.id.message);
                if (dialog.isShowing() && text != null && message.equals(text.getText().toString())) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Waits for the screen to finish and hands its result to the one that started it, as the host does. */
    static void returnResult(Activity to, ActivityController<? extends Activity> screen) throws InterruptedException {
        waitFor("the result of " + screen.get().getClass().getSimpleName(), () -> screen.get().isFinishing());
        ShadowActivity finished = Shadows.shadowOf(screen.get());
        Shadows.shadowOf(to).receiveResult(screen.get().getIntent(), finished.getResultCode(), finished.getResultIntent());
    }

    /** Waits for the screen to start the next one and checks its class. */
    static Intent started(Activity from, Class<? extends Activity> expected) throws InterruptedException {
        waitFor(expected.getSimpleName(), () -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
