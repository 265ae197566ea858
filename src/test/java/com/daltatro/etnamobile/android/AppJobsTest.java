/*
 * Robolectric tests that drive the app against the backend held in server, inherited from
 * BackendTest. They sign in, trigger app-wide jobs such as feedback upload, push handling, web
 * tabs, the rate prompt, the forced update, the survey and a tutorial, then check what the backend
 * recorded or which screen, dialog or intent followed. Push tests reach the handlers the app
 * registered with OneSignal by reading the library's private static builder through reflection,
 * then call those handlers directly with hand-built notifications. Tests that switch a feature on
 * through server.appSettings remove or reset the key in a finally block, so the feature does not
 * stay on after the test, even when an assertion fails. Helpers locate the rate dialog, a tutorial
 * overlay and HTML loaded into any web view in the view tree.
 */
package com.daltatro.etnamobile.android;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daltatro.etnamobile.android.activity.IdeasActivity;
import com.daltatro.etnamobile.android.activity.LoginActivity2;
import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.activity.SecurityDetailsActivity;
import com.daltatro.etnamobile.android.activity.TabsSwipeActivity;
import com.daltatro.etnamobile.android.activity.TwoFactorAuthActivity;
import com.daltatro.etnamobile.android.activity.WebViewActivity;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.enums.Theme;
import com.daltatro.etnamobile.android.fragment.orders.OrdersFragment;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.RateDialogUtil;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Base64;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Feedback, push notifications, rate-app prompt, forced update, survey and tutorials. */
public class AppJobsTest extends BackendTest {

    /**
     * Sign-in runs first so the feedback carries the demo user's email and login. The screenshot
     * is written as a JPEG, and the checks expect PNG data, so the send path must re-encode it
     * before upload.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackGoesWithTheUsersDetailsAndAPngScreenshot() throws Exception {
        signInToMainScreen("demo", "demo");
        // The file lives in the app's cache directory and is passed as a file URI string, the form
        // the attachment list of sendFeedback takes here.
        File screenshot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "screenshot.jpg");
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            // A blank 64 by 48 bitmap at quality 80 is enough, since only the image format matters
            // to the checks below.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        DataManager.getInstance().sendFeedback("Charts are slow", "Charts", "Performance",
                Collections.singletonList(Uri.fromFile(screenshot).toString()));

        // Polls until the backend has recorded a feedback instead of reading the list at once.
        waitFor("the feedback", () -> !server.feedbacks.isEmpty());
        String feedback = server.feedbacks.get(0).toString();
        // The message must come back with the signed-in user's email and login appended in exactly
        // this form.
        assertTrue(feedback, feedback.contains("Charts are slow (Email = demo@example.com : Login = demo)"));
        // The first attachment in ImagesToUpload carries a MIME type and base64 data.
        JsonObject image = server.feedbacks.get(0).getAsJsonObject().getAsJsonArray("ImagesToUpload").get(0).getAsJsonObject();
        assertEquals("image/png", image.get("Type").getAsString());
        // The MIME decoder skips line breaks inside the base64 text. A PNG signature puts the
        // letters PNG at bytes 1 to 3, so that slice proves the format.
        byte[] png = Base64.getMimeDecoder().decode(image.get("Data").getAsString());
        assertEquals("PNG", new String(png, 1, 3, java.nio.charset.StandardCharsets.US_ASCII));
    }

    /** The handlers TraderApplication registered with OneSignal. */
    private static OneSignal.Builder oneSignal() throws Exception {
        // Reads OneSignal's private static init builder by reflection; get(null) works because the
        // field is static, and the builder holds the handlers the app set.
        Field builder = OneSignal.class.getDeclaredField("mInitBuilder");
        builder.setAccessible(true);
        return (OneSignal.Builder) builder.get(null);
    }

    private static Object handler(String name) throws Exception {
        // Looks the field up by its exact private name, so if the library renames it this throws
        // NoSuchFieldException.
        Field handler = OneSignal.Builder.class.getDeclaredField(name);
        handler.setAccessible(true);
        return handler.get(oneSignal());
    }

    private static OSNotification push(String data) throws Exception {
        // Builds a notification whose payload carries only the given JSON as additional data;
        // malformed text makes JSONObject throw a JSONException.
        OSNotification notification = new OSNotification();
        notification.payload = new OSNotificationPayload();
        notification.payload.additionalData = new JSONObject(data);
        return notification;
    }

    /**
     * Covers the round trip of the OneSignal player id: it is reported after sign-in, stored by
     * the backend for the user, and cleared at log-out.
     */
    @Test
    public void theDevicesPushIdIsCertifiedAfterSignInAndRemovedAtSignOut() throws Exception {
        // The static handler is cleared first so the wait below can tell when this sign-in
        // registers a new one, rather than seeing one left over from before.
        Field ids = OneSignal.class.getDeclaredField("idsAvailableHandler");
        ids.setAccessible(true);
        ids.set(null, null);
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        // The lambda cannot throw the checked IllegalAccessException, so a reflection failure is
        // rethrown as an AssertionError.
        waitFor("the push id request", () -> {
            try {
                return ids.get(null) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // OneSignal answers with the device's player id once its service registered the device.
        ((OneSignal.IdsAvailableHandler) ids.get(null)).idsAvailable("player-1", null);
        // The backend stores ids as a JSON array, so one certified id compares equal to the text
        // ["player-1"].
        waitFor("the certified player id", () -> server.userJson("demo", "playerIds").equals("[\"player-1\"]"));

        logOut(main);
        // Logging out must leave the stored array empty.
        waitFor("the removed player id", () -> server.userJson("demo", "playerIds").equals("[]"));
    }

    /**
     * Simulates tapping an order push while signed out. The app should launch a screen carrying
     * the push, and after sign-in it should select the third tab and open that order's details.
     */
    @Test
    public void anOpenedOrderPushLeadsThroughSignInToTheOrder() throws Exception {
        // Takes the first of the demo user's orders so the push names an order the backend knows.
        JsonObject order = JsonParser.parseString(server.userJson("demo", "orders")).getAsJsonArray().get(0).getAsJsonObject();
        OSNotificationOpenResult opened = new OSNotificationOpenResult();
        // Both ids go in as JSON strings, not numbers; for example, order 5 of account 2 gives
        // {"OrderId":"5","AccountId":"2"}.
        opened.notification = push("{\"OrderId\":\"" + order.get("Id").getAsInt() + "\",\"AccountId\":\"" + order.get("AccountId").getAsInt() + "\"}");
        opened.action = new OSNotificationAction();
        opened.action.type = OSNotificationAction.ActionType.Opened;
        ((OneSignal.NotificationOpenedHandler) handler("mNotificationOpenedHandler")).notificationOpened(opened);

        Application app = RuntimeEnvironment.getApplication();
        // The handler starts an activity on the application. Its class is read from the intent
        // rather than assumed, and the same intent is passed to buildActivity so the push extras
        // reach that screen.
        Intent launch = Shadows.shadowOf(app).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        signIn(login, "demo", "demo");
        TabsSwipeActivity main = (TabsSwipeActivity) next(login, TabsSwipeActivity.class).get();

        // The main screen must open with the tab at index 2 selected, not the first tab.
        assertEquals(2, ((TabLayout) main.findViewById(R.id.sliding_tabs)).getSelectedTabPosition());
        Activity details = next(main, QuoteDetailsActivity.class).get();
        // The details screen gets the order as a serializable extra; both ids are compared as long
        // values so Integer and Long types cannot clash.
        assertEquals(order.get("Id").getAsLong(), ((Order) details.getIntent().getSerializableExtra("orderPositionDetails")).getId().longValue());
    }

    /**
     * With no additional data the push names nothing to open, and tapping it must simply start the
     * sign-in screen.
     */
    @Test
    public void anOpenedPushWithoutDataStartsTheApp() throws Exception {
        OSNotificationOpenResult opened = new OSNotificationOpenResult();
        opened.notification = new OSNotification();
        opened.notification.payload = new OSNotificationPayload();
        opened.action = new OSNotificationAction();
        opened.action.type = OSNotificationAction.ActionType.Opened;
        ((OneSignal.NotificationOpenedHandler) handler("mNotificationOpenedHandler")).notificationOpened(opened);
        Intent launch = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity2.class.getName(), launch.getComponent().getClassName());
    }

    /**
     * A stopped order opens its idea rather than its quote details when the ideas tab is switched
     * on in the backend's settings.
     */
    @Test
    public void anOpenedPushForAStoppedOrderOpensItsIdea() throws Exception {
        // Streams the demo orders to find the first one with status Stopped; get() throws, failing
        // the test, if the demo data has none.
        JsonObject order = java.util.stream.StreamSupport.stream(JsonParser.parseString(server.userJson("demo", "orders"))
                .getAsJsonArray().spliterator(), false).map(o -> o.getAsJsonObject()).filter(o -> o.get("Status").getAsString().equals("Stopped")).findFirst().get();
        server.appSettings.put("enableIdeasTab", true);
        try {
            OSNotificationOpenResult opened = new OSNotificationOpenResult();
            opened.notification = push("{\"OrderId\":\"" + order.get("Id").getAsInt() + "\",\"AccountId\":\"" + order.get("AccountId").getAsInt() + "\"}");
            opened.action = new OSNotificationAction();
            opened.action.type = OSNotificationAction.ActionType.Opened;
            ((OneSignal.NotificationOpenedHandler) handler("mNotificationOpenedHandler")).notificationOpened(opened);
            Intent launch = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The launch intent is passed on so the sign-in screen keeps the push's order ids.
            Activity login = Robolectric.buildActivity(LoginActivity2.class, launch).setup().get();
            signIn(login, "demo", "demo");
            TabsSwipeActivity main = (TabsSwipeActivity) next(login, TabsSwipeActivity.class).get();
            // After sign-in the main screen must go on to the ideas screen with the same order.
            Activity idea = next(main, IdeasActivity.class).get();
            assertEquals(order.get("Id").getAsLong(), ((Order) idea.getIntent().getSerializableExtra("orderPositionDetails")).getId().longValue());
        } finally {
            server.appSettings.remove("enableIdeasTab");
        }
    }

    /**
     * A view intent whose URI is the app's own scheme followed by an https address must resolve to
     * the in-app web view, which then loads the address without the scheme prefix.
     */
    @Test
    public void aLinkWithTheAppsSchemeOpensInTheAppsWebView() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(RuntimeEnvironment.getApplication()
                .getString(R.string.web_view_intent_filter) + ":https://www.example.com/help"));
        // resolveActivity goes through the manifest's intent filters, so this checks that such
        // links reach this screen.
        android.content.pm.ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(WebViewActivity.class.getName(), target.activityInfo.name);
        Activity page = Robolectric.buildActivity(WebViewActivity.class, view).setup().get();
        assertEquals("https://www.example.com/help", Shadows.shadowOf((WebView) page.findViewById(R.id.webInfoPlaceHolder)).getLastLoadedUrl());
    }

    /**
     * Signing in as the two-factor user leads to the code screen. A received push with a Token
     * field must then fill the code input without typing.
     */
    @Test
    public void aPushedTwoFactorCodeFillsTheCodeField() throws Exception {
        Activity login = launch().get();
        signIn(login, "twofactor", "demo");
        Activity twoFactor = next(login, TwoFactorAuthActivity.class).get();
        ((OneSignal.NotificationReceivedHandler) handler("mNotificationReceivedHandler"))
                .notificationReceived(push("{\"Token\":\"" + BackendServer.VERIFICATION_CODE + "\"}"));
        TextView code = twoFactor.findViewById(R.id.verificationInput);
        // Polls because the code may reach the field after the handler returns.
        waitFor("the pushed code", () -> BackendServer.VERIFICATION_CODE.equals(code.getText().toString()));
    }

    @Test
    public void aConfiguredWebTabLoadsItsLinkAndItsInAppLinksSwitchTabs() throws Exception {
        // Turns on the toolbar refresh action for custom tabs, which is used below after the page
        // is blanked.
        server.appSettings.put("enableCustomTabRefresh", true);
        // Configures four main screens. The third, Research, is a web page whose link contains a
        // %userId% placeholder, and the fourth, Notes, is inline HTML with a %theme% placeholder.
        server.appSettings.put("mainScreens", "{\"screens\":[\"Quotes\",\"Orders\",\"Research\",\"Notes\"],"
                + "\"Research\":{\"link\":\"https://www.example.com/research?user=%userId%\"},"
                + "\"Notes\":{\"htmlText\":\"<p>%theme%</p>\"}}");
        try {
            TabsSwipeActivity main = signInToMainScreen("demo", "demo");
            ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(2).select();
            // Selecting index 2 opens Research, and its web view appears only once the tab has
            // loaded, so the test waits for it.
            waitFor("the web tab", () -> main.findViewById(R.id.inc_web_view) != null);
            WebView page = main.findViewById(R.id.inc_web_view);
            waitFor("the page", () -> Shadows.shadowOf(page).getLastLoadedUrl() != null);
            // The placeholder becomes the signed-in user's id, which is 1 for the demo user here,
            // giving user=1.
            assertEquals("https://www.example.com/research?user=1", Shadows.shadowOf(page).getLastLoadedUrl());

            // Blanking the page first means the next check passes only if the refresh action
            // reloads the configured link.
            page.loadUrl("about:blank");
            main.getToolbar().getMenu().performIdentifierAction(R.id.customTabRefresh, 0);
            assertEquals("https://www.example.com/research?user=1", Shadows.shadowOf(page).getLastLoadedUrl());

            // Links to the host internalnavigation are handled in the app: returning true stops
            // the web view from loading them, and the path names a screen.
            assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://internalnavigation/Orders"));
            Intent tab = Shadows.shadowOf(main).getNextStartedActivity();
            // Switching main screens starts an activity that names the tab's fragment class in the
            // selectedTab extra.
            assertEquals(OrdersFragment.class, tab.getSerializableExtra("selectedTab"));

            // A Quotes path with a symbol opens that security's details instead of the quotes tab.
            assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://internalnavigation/Quotes/AAPL"));
            Activity security = next(main, SecurityDetailsActivity.class).get();
            assertEquals("AAPL", ((Security) security.getIntent().getSerializableExtra("selectedSecurity")).getName());

            Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "share://www.example.com/research");
            Intent share = Shadows.shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("https://www.example.com/research", share.getStringExtra(Intent.EXTRA_TEXT));
            // A link with the external prefix leaves the app, again through a chooser that wraps a
            // view intent for the bare address.
            Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                    main.getString(R.string.web_view_external_prefix) + "https://www.example.com/more");
            Intent browser = Shadows.shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("https://www.example.com/more", browser.getDataString());

            ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(3).select();
            // Index 3 shows Notes, whose HTML is loaded as data, so the test searches the whole
            // view tree for a web view holding load data.
            waitFor("the HTML", () -> htmlPage(main.getWindow().getDecorView()) != null);
            // The load data is base64 encoded, and flag 0 is Base64.DEFAULT in Android's codec.
            String html = new String(android.util.Base64.decode(htmlPage(main.getWindow().getDecorView()).data, 0));
            // %theme% becomes light for the White theme and dark for any other, taken from the
            // current user settings.
            assertEquals("<p>" + (AccountInfoStoreManager.getUserSettings().getTheme() == Theme.White ? "light" : "dark") + "</p>", html);
        } finally {
            server.appSettings.remove("mainScreens");
            server.appSettings.remove("enableCustomTabRefresh");
        }
    }

    /** Starts the app as its tenth launch of this install would. */
    private static void tenthLaunch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Stores 9 earlier launches and commits synchronously, so the init calls below read the
        // count straight away.
        app.getSharedPreferences("rate_app_data", 0).edit().putInt("launch_counter", 9).commit();
        // Clearing initiated on the instance that init returns lets the second init call run as a
        // new launch would, with the stored count.
        Field initiated = RateDialogUtil.class.getDeclaredField("initiated");
        initiated.setAccessible(true);
        initiated.set(RateDialogUtil.init(app), false);
        RateDialogUtil.init(app);
    }

    /** The rate prompt, if it shows. */
    private static AlertDialog ratePrompt(Activity screen) {
        // Matches the rate title with the app name filled in, so other dialogs are ignored, and
        // only dialogs still showing count.
        String title = String.format(screen.getString(R.string.rateDialogTitle), screen.getString(R.string.applicationNameMobile));
        // Returns null when nothing matches, which lets waitFor poll for the prompt either to
        // appear or to close.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && title.equals(((TextView) d.findViewById(
                androidx.appcompat.R.id.alertTitle)).getText().toString())).findFirst().map(d -> (AlertDialog) d).orElse(null);
    }

    /** The HTML a web view in the view tree loaded, if one did. */
    private static ShadowWebView.LoadData htmlPage(View view) {
        // Depth-first search. A web view answers with its last load data, which is null if it
        // loaded none, and groups are searched child by child until one yields data.
        if (view instanceof WebView) {
            return Shadows.shadowOf((WebView) view).getLastLoadData();
        }
        // The loop condition also checks the type, so a plain view that is not a web view ends
        // with null at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ShadowWebView.LoadData data = htmlPage(((ViewGroup) view).getChildAt(i));
            if (data != null) {
                return data;
            }
        }
        return null;
    }

    /**
     * With ten launches counted and the rate feature on, the main screen shows the prompt, and
     * accepting it opens the store page.
     */
    @Test
    public void theRatePromptOpensTheStoreOnceLaunchesAreEnough() throws Exception {
        tenthLaunch();
        server.appSettings.put("enableRateApp", true);
        try {
            TabsSwipeActivity main = signInToMainScreen("demo", "demo");
            waitFor("the rate prompt", () -> ratePrompt(main) != null);
            ratePrompt(main).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The store intent is started after the click, so the test peeks without consuming it
            // until one exists.
            waitFor("the store", () -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
            Intent store = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store link is built from this app's package name.
            assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        } finally {
            server.appSettings.remove("enableRateApp");
        }
    }

    /**
     * Declining the prompt is remembered: after another tenth launch, a new main screen shows no
     * prompt.
     */
    @Test
    public void neverStopsTheRatePrompt() throws Exception {
        tenthLaunch();
        server.appSettings.put("enableRateApp", true);
        try {
            TabsSwipeActivity main = signInToMainScreen("demo", "demo");
            waitFor("the rate prompt", () -> ratePrompt(main) != null);
            ratePrompt(main).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            // Waits for the dialog to close so the later check cannot see this same prompt.
            waitFor("the prompt to close", () -> ratePrompt(main) == null);

            // A later launch past the threshold: the main screen starts again.
            tenthLaunch();
            // Builds a new main screen from the old screen's intent to stand for the later launch.
            Activity later = Robolectric.buildActivity(TabsSwipeActivity.class, main.getIntent()).setup().get();
            assertNull(ratePrompt(later));
        } finally {
            server.appSettings.remove("enableRateApp");
        }
    }

    /**
     * Raises the backend's minimum compatible version above this build after sign-in, so the next
     * handshake shows the forced-update dialog, whose positive button must queue the update
     * download.
     */
    @Test
    public void theUpgradeDialogDownloadsTheUpdateWhenTheUpdaterIsOn() throws Exception {
        server.appSettings.put("enableTraderUpdateToolAndroid", true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        // Set only after sign-in so that sign-in itself passes the version check; the value is one
        // more than this build's version code.
        server.appSettings.put("compatibleAndroidVersionCode", BuildConfig.VERSION_CODE + 1);
        try {
            // The next handshake (a new environment) finds the client too old.
            DataManager.getInstance().initEnvironment(main, AccountInfoStoreManager.getServerAddress(),
                    AccountInfoStoreManager.getWebApiAddress());
            // The alert is recognised by its message text, not by its title.
            String upgrade = main.getString(R.string.upgradeMessageMobile);
            waitFor("the upgrade alert", () -> {
                Dialog alert = ShadowDialog.getLatestDialog();
                TextView message = alert == null ? null : alert.findViewById(android.R.id.message);
                // Each poll reads the newest dialog and requires it to be showing with exactly the
                // upgrade message, since another dialog may show first.
                return alert != null && alert.isShowing() && message != null && upgrade.equals(message.getText().toString());
            });
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
            ShadowLog.getLogs().stream().filter(l -> l.throwable != null && !l.tag.equals("Glide")).forEach(l -> System.out.println("DBG " + l.tag + " " + l.throwable));
            // Exactly one download request is expected, for the update file name under the
            // configured source address.
            waitFor("the download", () -> Shadows.shadowOf(downloads).getRequestCount() == 1);
            assertEquals(main.getString(R.string.update_app_source_url) + "/" + main.getString(R.string.update_app_file_name),
                    Shadows.shadowOf(Shadows.shadowOf(downloads).getRequest(0)).getUri().toString());

        } finally {
            // Resets the minimum to 1 rather than removing it, putting back a value low enough for
            // later sign-ins.
            server.appSettings.put("compatibleAndroidVersionCode", 1);
            server.appSettings.remove("enableTraderUpdateToolAndroid");
        }
    }

    @Test
    public void theSurveyIsAskedForWhenEnabled() throws Exception {
        // The only check is that something was logged under the survey's log tag while signing in
        // with the feature on.
        server.appSettings.put("enableWootric", true);
        try {
            signInToMainScreen("demo", "demo");
            assertFalse(ShadowLog.getLogsForTag("Wootric").isEmpty());
        } finally {
            server.appSettings.remove("enableWootric");
        }
    }

    /** The tutorial overlay over the screen, if one shows. */
    private static ShowcaseView showcase(Activity screen) {
        // Looks only at direct children of the decor view and skips any that are not shown.
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child instanceof ShowcaseView && child.isShown()) {
                return (ShowcaseView) child;
            }
        }
        return null;
    }

    /**
     * The settings tutorial shows the first time the fifth tab is opened and does not show again
     * after it is hidden.
     */
    @Test
    public void theSettingsTutorialShowsOnce() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        tabs.getTabAt(4).select();
        // Waits for the settings item in the toolbar menu so the tab is in place before the test
        // looks for the overlay.
        waitFor("the account menu", () -> main.getToolbar().getMenu().findItem(R.id.settings) != null);
        ShowcaseView tutorial = showcase(main);
        assertTrue(tutorial != null && Shadows.shadowOf(tutorial).innerText().contains(main.getString(R.string.settingsButtonMessage)));
        // Hiding the overlay stands for the user dismissing it.
        tutorial.hide();

        // Leaving and reopening the tab repeats the path that first showed the tutorial.
        tabs.getTabAt(0).select();
        tabs.getTabAt(4).select();
        waitFor("the account menu", () -> main.getToolbar().getMenu().findItem(R.id.settings) != null);
        ShowcaseView again = showcase(main);
        // Another overlay may show, so the check is only that none carries the settings message.
        assertTrue(again == null || !Shadows.shadowOf(again).innerText().contains(main.getString(R.string.settingsButtonMessage)));
    }
}
