package com.daltatro.etnamobile.android;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.activity.LoginActivity2;
import com.daltatro.etnamobile.android.activity.TabsSwipeActivity;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl;
import com.daltatro.etnamobile.android.messaging.impl.TraderRestSendingManager;
import com.daltatro.etnamobile.android.messaging.impl.TraderWebSocketManager;
import com.codebutler.android_websockets.WebSocketClient;
import com.google.android.material.tabs.TabLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Base of the tests that run the program against the back-end stand-in: the stand-in is started
 * once per class on localhost (the address res/values points the app at), the program is started
 * by Robolectric from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static BackendServer server;

    static {
        // A spinner's setSelection reports the choice after layout, as Android does, and an empty
        // list's -1 as "nothing selected".
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each test starts a new Application, as a new process would, but Robolectric keeps the
     * static LocalBroadcastManager and the app's static data manager and message hub: the app goes
     * to the background (its streamers stop), then they are dropped, so that a test's replies reach
     * only its own receivers and its sign-in starts afresh. The app's own threads answer through
     * those singletons too, so the REST calls still under way and the streamers' closing sockets
     * are let end first: else their answers (a sign-out, a closed quote session) reach the next
     * test's app.
     */
    @After
    public void dropBroadcastManager() throws Exception {
        Field client = TraderWebSocketManager.class.getDeclaredField("client");
        Field socket = WebSocketClient.class.getDeclaredField("socket");
        client.setAccessible(true);
        socket.setAccessible(true);
        List<Object> clients = new ArrayList<>();
        for (Object streamer : DataManager.getInstance().getStreamManagers().values()) {
            clients.add(client.get(streamer));
        }
        DataManager.getInstance().processEvent(new Response<>(null, ResponseType.APP_MINIMIZED));
        DataManager.getInstance().clearData();
        Field rest = DataManager.class.getDeclaredField("mRestSendingManager");
        Field pool = TraderRestSendingManager.class.getDeclaredField("executor");
        rest.setAccessible(true);
        pool.setAccessible(true);
        ThreadPoolExecutor calls = (ThreadPoolExecutor) pool.get(rest.get(DataManager.getInstance()));
        for (int i = 0; calls.getActiveCount() > 0 || !calls.getQueue().isEmpty() || streaming(clients, socket); i++) {
            if (i == 600) fail("the app's REST calls and streamer sockets did not end");
            Thread.sleep(50);
        }
        for (Class<?> c : new Class<?>[]{LocalBroadcastManager.class, DataManager.class, InternalMessagingManagerImpl.class}) {
            Field instance = c.getDeclaredField(c == LocalBroadcastManager.class ? "mInstance" : "instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Whether one of the clients' sockets is still open, or a socket's listener still reports. */
    private static boolean streaming(List<Object> clients, Field socket) throws IllegalAccessException {
        for (Object c : clients) {
            if (c != null && socket.get(c) != null) return true;
        }
        return Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.stream(stack)
                .anyMatch(f -> f.getClassName().startsWith(WebSocketClient.class.getName())));
    }

    /**
     * Starts the launcher activity as the host does: through the manifest's launcher intent. A new
     * process counts its sign-in attempts from 0; Robolectric keeps the static count between tests.
     */
    protected static ActivityController<? extends Activity> launch() throws Exception {
        Field attempts = BaseToolbarActivity.class.getDeclaredField("loginAttempts");
        attempts.setAccessible(true);
        attempts.set(null, 0);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup();
    }

    /** Types the user name and password into the login screen and presses sign-in. */
    protected static void signIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.LoginTextbox)).setText(user);
        ((EditText) login.findViewById(R.id.PasswordTextbox)).setText(password);
        login.findViewById(R.id.LoginButton).performClick();
    }

    /**
     * Starts the program, signs in through the login screen and starts the main screen the login
     * screen asks for, as the host would.
     */
    protected static TabsSwipeActivity signInToMainScreen(String user, String password) throws Exception {
        Activity login = launch().get();
        signIn(login, user, password);
        return (TabsSwipeActivity) next(login, TabsSwipeActivity.class).get();
    }

    /** Waits for the activity the screen starts next, checks its class and starts it as the host would. */
    protected static ActivityController<? extends Activity> next(Activity from, Class<? extends Activity> expected)
            throws Exception {
        waitFor(expected.getSimpleName(), () -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** As next, letting the main looper's clock run, for screens that go on after a delay. */
    protected static ActivityController<? extends Activity> nextAfterDelays(Activity from, Class<? extends Activity> expected)
            throws Exception {
        waitFor(expected.getSimpleName(), () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return Shadows.shadowOf(from).peekNextStartedActivity() != null;
        });
        return next(from, expected);
    }

    /** Logs out from the Account tab's menu and starts the login screen the app then asks for. */
    protected static Activity logOut(TabsSwipeActivity main) throws Exception {
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        waitFor("the log-out item", () -> main.getToolbar().getMenu().findItem(R.id.LogoutButton) != null);
        main.getToolbar().getMenu().performIdentifierAction(R.id.LogoutButton, 0);
        return nextAfterDelays(main, LoginActivity2.class).get();
    }

    /** Idles the main looper until the condition holds: answers arrive from the app's own threads. */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }
}
