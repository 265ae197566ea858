/*
 * Base for the app's screens that use a toolbar rather than an ActionBar. The constructor takes
 * the layout and the response types to listen for. onCreate applies the stored theme, or the
 * splash theme on the login screens, inflates the content and subscribes the message handler to
 * those types. onDestroy reverses the subscription, stops the timer and dismisses the dialog. One
 * alertDialog field is shared by the progress, error, update-prompt and permission dialogs, so
 * showing a new one means dismissing the old one first. Error responses reach onMessageError, and
 * sign-out hands control to LoginActivity2 after a fixed delay.
 */
package com.daltatro.etnamobile.android.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.TraderApplication;
import com.daltatro.etnamobile.android.UserDefaultsEx;
import com.daltatro.etnamobile.android.adapters.BaseViewHolderAdapter;
import com.daltatro.etnamobile.android.entities.EnforcedThemeSettings;
import com.daltatro.etnamobile.android.entities.enums.ActivityState;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.Theme;
import com.daltatro.etnamobile.android.entities.enums.TraderException;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.settings.ExtendedUserSettings;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl;
import com.daltatro.etnamobile.android.messaging.RestSendingManager;
import com.daltatro.etnamobile.android.messaging.internal.MessageHandler;
import com.daltatro.etnamobile.android.messaging.internal.ResponseProcessor;
import com.daltatro.etnamobile.android.messaging.messages.rest.BaseRestMessage;
import com.daltatro.etnamobile.android.textwatchers.FieldValidator;
import com.daltatro.etnamobile.android.utils.ApplicationUpdaterEx;
import com.daltatro.etnamobile.android.utils.Constant;
import com.daltatro.etnamobile.android.utils.EventFileLogger;
import com.daltatro.etnamobile.android.utils.Logger;
import com.daltatro.etnamobile.android.views.HorizontalItemDecoration;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The Base activity to build other activities on
 * This activity uses toolbar instead of ActionBar
 */
public abstract class BaseToolbarActivity extends AppCompatActivity implements ResponseProcessor {
    /**
     * Static, so one value is shared by every instance of every subclass for the life of the
     * process.
     */
    protected static ActivityState activityState = ActivityState.LOGIN;
    protected static int loginAttempts = 0;
    /**
     * Request code sent with the storage permission request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int TRADER_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 3;
    /**
     * The same list is passed to subscribe in onCreate and to unsubscribe in onDestroy, so both
     * calls cover exactly the same types.
     */
    protected final List<ResponseType> mResponseTypes;
    /**
     * Wraps this activity as its ResponseProcessor; it is the object registered with the internal
     * messaging manager.
     */
    protected final MessageHandler mMessageHandler;
    /**
     * Used only when inflateLayoutWithViewBinding returns null.
     */
    private int mLayoutId;
    protected RestSendingManager mRestSendingManager;
    protected ApplicationConfigurator configurator;
    protected Toolbar toolbar;
    /**
     * Set by the first exit() call and cleared again by a timer task 3 s later; while it is true,
     * the next exit() kills the process.
     */
    private boolean exiting = false;
    /**
     * One timer per activity. It is cancelled in onDestroy, and a cancelled Timer rejects any
     * further schedule calls.
     */
    protected Timer timer = new Timer();
    /**
     * The single dialog this activity currently owns; hideAlert dismisses it and most paths
     * replace it afterwards.
     */
    protected AlertDialog alertDialog;
    protected ExtendedUserSettings userSettings;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Subclasses supply their layout and the response types they handle; the handler is built here
     * so it exists before onCreate subscribes it.
     */
    protected BaseToolbarActivity(int layoutId, List<ResponseType> responseType) {
        this.mResponseTypes = responseType;
        this.mMessageHandler = new MessageHandler(this);
        this.mLayoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        final Window window = getWindow();
        // The theme is set before setContentView so the inflated views resolve the theme
        // attributes. Below Lollipop the manifest theme stays in force.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (this instanceof LoginActivity || this instanceof LoginActivity2) {
                setTheme(AccountInfoStoreManager.getUserSettings().getTheme().getSplashThemeResourceId());
            } else {
                setTheme(AccountInfoStoreManager.getUserSettings().getTheme().getThemeResourceId());
                // windowBackground is read after setTheme, so the decor background follows the
                // newly applied theme.
                getWindow().getDecorView().setBackgroundColor(getColorById(android.R.attr.windowBackground));
                // With the White theme, status bar icons switch to the dark variant so they stay
                // visible on a light bar.
                if (AccountInfoStoreManager.getUserSettings().getTheme() == Theme.White) {
                    new WindowInsetsControllerCompat(getWindow(), getWindow().peekDecorView()).setAppearanceLightStatusBars(true);
                }
            }
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Subclasses may override the hook to return a binding root; the default null falls back
        // to inflating mLayoutId.
        View contentView = inflateLayoutWithViewBinding();
        if (contentView == null) {
            setContentView(mLayoutId);
        } else {
            setContentView(contentView);
        }
        mRestSendingManager = DataManager.getInstance();
        InternalMessagingManagerImpl.getInstance().subscribe(mMessageHandler, mResponseTypes);
        configurator = DataManager.getInstance().getApplicationConfigurator();
        // Layouts must contain a view with id toolbar: setTitle and getToolbar rely on this field,
        // and setTitle throws NullPointerException when it is null.
        toolbar = findViewById(R.id.toolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. Tablets rotate freely except on the two login screens; phones are
        // always locked to portrait.
        setRequestedOrientation(Constant.IS_TABLET && !(this instanceof LoginActivity) && !(this instanceof LoginActivity2) ? ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the handler from receiving responses for a destroyed activity.
        InternalMessagingManagerImpl.getInstance().unsubscribe(mMessageHandler, mResponseTypes);
        timer.cancel();
        hideAlert();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Titles go to the toolbar rather than the window or action bar title.
        toolbar.setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        toolbar.setTitle(titleId);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * The Class argument only guides generic inference; nothing checks the view against it, so a
     * mismatch fails with ClassCastException where the result is assigned.
     */
    protected  <T extends View> T getEdit(int resourceId, Class<T> type) {
        return findViewById(resourceId);
    }

    protected void showKeyboardDelayed(final View inputField) {
        // Total time and tick interval are both 300 ms, so onTick does nothing and the only effect
        // is to call showKeyboard once after 300 ms.
        new CountDownTimer(300, 300) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                showKeyboard(inputField);
            }
        }.start();
    }

    protected void showKeyboard(final View inputField) {
        if (inputField != null) {
            // Focus is requested before showSoftInput, which targets the view that holds input
            // focus. A null view does nothing.
            inputField.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Varargs lets a screen hide the keyboard for several fields at once; null entries are
     * skipped, and flag 0 asks for an unconditional hide.
     */
    protected void hideKeyboard(final View... views) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        for (View view : views) {
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    protected <VH extends RecyclerView.ViewHolder> RecyclerView initRecyclerView(int recyclerViewId, RecyclerView.Adapter<VH> adapter) {
        return initRecyclerView((RecyclerView) findViewById(recyclerViewId), adapter);
    }

    /**
     * Builds a vertical list with HorizontalItemDecoration. Change animations are turned off so
     * item updates redraw in place without a cross-fade. The cast requires the list's item
     * animator to be a SimpleItemAnimator, as the default one is.
     */
    protected <VH extends RecyclerView.ViewHolder> RecyclerView initRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter<VH> adapter) {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new HorizontalItemDecoration(this));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        return recyclerView;
    }

    /**
     * Replaces the whole content and then triggers a full rebind rather than item-level diffs.
     */
    protected <VH extends RecyclerView.ViewHolder, T> void updateAdapter(BaseViewHolderAdapter<VH, T> adapter, List<T> list) {
        adapter.clear();
        adapter.addAll(list);
        adapter.notifyDataSetChanged();
    }

    protected <T> void updateAdapter(ArrayAdapter<T> adapter, List<T> list) {
        adapter.clear();
        adapter.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Dismisses any existing dialog, then replaces it with a loading dialog. Any exception is
     * logged and not rethrown, so callers carry on even when the dialog could not be shown.
     */
    protected void showProgressDialog() {
        try {
            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    alertDialog.hide();
                }
                alertDialog.dismiss();
            }
            alertDialog = AlertBuilder.createProgressDialog(this, getString(R.string.loading));
            alertDialog.show();
        } catch (Exception e) {
            Logger.printToLog("Can't show progress dialog: " + e.toString());
        }
    }

    /**
     * Double-press to quit: the first call shows a toast and arms the flag for 3 s, and a second
     * call inside that window kills the process. For example, presses at 0 s and 2 s kill the app,
     * while presses at 0 s and 4 s each show the toast again.
     */
    protected void exit() {
        if (exiting) {
            android.os.Process.killProcess(android.os.Process.myPid());
            exiting = false;
        } else {
            final Toast toast = Toast.makeText(this, R.string.exitMessage, Toast.LENGTH_SHORT);
            exiting = true;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    exiting = false;
                }
            }, 3000);
            toast.show();
        }
    }

    @Override
    public void hideAlert() {
        try {
            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    alertDialog.hide();
                }
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            alertDialog = null;
            Logger.printToLog(e);
        }
    }

    @Deprecated
    protected void sendMessage(BaseRestMessage message) {
        // Shows the progress dialog by default before sending.
        sendMessage(message, true);
    }

    @Deprecated
    protected void sendMessage(BaseRestMessage message, boolean showProgressDialog) {
        if (showProgressDialog) {
            showProgressDialog();
        }
        mRestSendingManager.sendMessage(message);
    }

    /**
     * A visible empty field gets the empty-field error first. A FieldValidator kept in the view's
     * tag then runs and may overwrite or clear that error. The result is whatever error is left on
     * the view, so a hidden field is judged only by its validator.
     */
    protected boolean isWithError(EditText editText) {
        if (editText.getVisibility() == View.VISIBLE && editText.getText().toString().isEmpty()) {
            editText.setError(getString(R.string.emptyField));
        }
        Object validator = editText.getTag();
        if (validator != null && validator instanceof FieldValidator) {
            ((FieldValidator) validator).validate(editText);
        }
        return editText.getError() != null;
    }

    public int getFieldColorByValue(Double value) {
        int[] colorIds = {R.attr.quoteFieldNeutralColor, R.attr.quoteFieldRiseColor, R.attr.quoteFieldFallColor};
        TypedArray quoteColors = obtainStyledAttributes(colorIds);
        // Null, NaN and zero (including -0.0, since -0.0 == 0d) map to the neutral color at index
        // 0, positive values to rise at 1 and negative values to fall at 2. For example, -0.5
        // gives index 2, the fall color.
        int idx = (value == null || Double.isNaN(value) || value == 0d) ? 0 : (value > 0d) ? 1 : 2;
        // Returns 0 when the theme does not define the attribute.
        int result = quoteColors.getColor(idx, 0);
        quoteColors.recycle();
        return result;
    }

    /**
     * Resolves a single theme attribute to a color and recycles the TypedArray right after reading
     * it.
     */
    public int getColorById(int id) {
        int[] colorIds = {id};
        TypedArray quoteColors = obtainStyledAttributes(colorIds);
        int result = quoteColors.getColor(0, 0);
        quoteColors.recycle();
        return result;
    }

    /**
     * Same lookup as getColorById, but keeps the state list so views can pick colors per state.
     */
    public ColorStateList getColorStateListById(int id) {
        int[] colorIds = {id};
        TypedArray quoteColors = obtainStyledAttributes(colorIds);
        ColorStateList result = quoteColors.getColorStateList(0);
        quoteColors.recycle();
        return result;
    }

    /**
     * true gives the rise color and false the fall color.
     */
    public int getColorByStatus(boolean status) {
        int[] colorIds = {R.attr.quoteFieldRiseColor, R.attr.quoteFieldFallColor};
        TypedArray quoteColors = obtainStyledAttributes(colorIds);
        int result = quoteColors.getColor(status ? 0 : 1, 0);
        quoteColors.recycle();
        return result;
    }

    /**
     * Resolves a theme attribute to a drawable.
     */
    public Drawable getDrawableById(int id) {
        int[] colorIds = {id};
        TypedArray quoteColors = obtainStyledAttributes(colorIds);
        Drawable result = quoteColors.getDrawable(0);
        quoteColors.recycle();
        return result;
    }

    protected void updateApplicationUsingGooglePlay() {
        String packageName = getPackageName();
        try {
            // Tries the Play Store app's market URI first. If that launch throws, for example when
            // no app handles it, it falls back to the web page for the same package id.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
            Logger.printToLog(e);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Asks for storage write permission before running the in-app updater. If the system says a
     * rationale is due, an explanation alert is shown whose OK button sends the request. Otherwise
     * the request goes out directly. The answer arrives in onRequestPermissionsResult, and the
     * update starts at once if the permission is already granted.
     */
    protected void updateApplicationUsingUpdater() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                hideAlert();
                alertDialog = AlertBuilder.createSimpleAlert(this, getString(R.string.alertTitle),
                        getString(R.string.updateApplicationWriteStoragePermissionRequestExplanationAndroid),
                        getString(R.string.okMobile),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(BaseToolbarActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        TRADER_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                            }
                        });
                alertDialog.show();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        TRADER_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        } else {
            performApplicationUpdate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case TRADER_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
                // The update starts only when the first result is a grant; a denial or an empty
                // result silently does nothing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    performApplicationUpdate();
                }
                return;
            }
        }
    }

    protected void performApplicationUpdate() {
        // The progress dialog goes up before the updater runs. If construction or run throws, it
        // is replaced by a "Upgrade failed" alert.
        showProgressDialog();
        try {
            new ApplicationUpdaterEx(this).run();
        } catch (Exception ex) {
            Logger.printToLog(ex);
            hideAlert();
            alertDialog = AlertBuilder.createSimpleAlert(this, R.string.alertTitle, "Upgrade failed");
            alertDialog.show();
            // AlertDialog buttons exist only after show(), so content descriptions are set after
            // showing.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
        }
    }

    @Override
    public boolean onMessageError(Response response) {
        // Always returns true, so the caller treats every error as handled here, including the
        // four codes that show nothing.
        boolean isHandled = true;
        TraderException traderException = TraderException.getById(response.getExceptionCode());
        // The message is resolved for every code, even the silent ones, so each TraderException
        // needs a valid string resource.
        String error = getString(traderException.getMessageCode());
        switch (traderException) {
            case CLIENT_VERSION_IS_TOO_OLD:
                hideAlert();
                // Outdated client: the positive action uses the in-app updater when configuration
                // enables it and the Play Store otherwise.
                alertDialog = AlertBuilder.createUpdateApplicationAlert(this,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                hideAlert();
                                if (DataManager.getInstance().getApplicationConfigurator().isEnableTraderUpdateToolAndroid()) {
                                    updateApplicationUsingUpdater();
                                } else {
                                    updateApplicationUsingGooglePlay();
                                }

                            }
                        });
                alertDialog.show();
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setContentDescription(getString(R.string.ForceUpgradeNowIOS));

                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setContentDescription(getString(R.string.ForceUpgradeLaterIOS));
                break;
            case NO_CONNECTION:
                hideAlert();
                alertDialog = AlertBuilder.createSimpleAlert(this, R.string.alertTitle, getString(R.string.offlineMessageMobile));
                alertDialog.show();
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setContentDescription(getString(R.string.okMobile));
                break;
            // These four codes show no alert and do not call hideAlert, so any progress dialog
            // that is showing stays up.
            case INTERNAL_SERVER_ERROR:
            case REST_CLIENT_EXCEPTION:
            case ERROR_DURING_AUTH:
            case WEB_API_ERROR401:
                break;
            // Any other code gets a generic alert carrying the exception's own message.
            default:
                hideAlert();
                alertDialog = AlertBuilder.createSimpleAlert(this, R.string.alertTitle, error);
                alertDialog.show();
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setContentDescription(getString(R.string.okMobile));
                break;
        }
        return isHandled;
    }

    /**
     * Clears internal data and signs out, showing the progress dialog meanwhile. Auto sign-in is
     * requested only for non-manual sign-outs that ask for it. An explicit environment is passed
     * on and ends the event log session at once; otherwise the session ends with a delay. After
     * 1500 ms the UI work runs: the second sign-out step, dismissing the dialog, finishing and
     * opening LoginActivity2.
     */
    protected void onSignOut(boolean isManual, final boolean performAutoSighIn, String selectedEnvironment) {
        InternalMessagingManagerImpl.getInstance().clearData();
        showProgressDialog();
        DataManager.getInstance().signOut();
        // The active environment is read before account info is cleared, so the right
        // environment's data is removed.
        String activeEnvironmentId = AccountInfoStoreManager.getActiveEnvironment();
        if (isManual) {
            AccountInfoStoreManager.clearAccountInfo(this, activeEnvironmentId);
        }
        ((TraderApplication) BaseToolbarActivity.this.getApplication()).onSighOut();
        final Intent intent = new Intent(BaseToolbarActivity.this, LoginActivity2.class).putExtra("performAutoSignIn", (!isManual) && performAutoSighIn);
        if (selectedEnvironment != null) {
            intent.putExtra("selectedEnvironment", selectedEnvironment);
            EventFileLogger.getInstance().endSession();
        } else {
            EventFileLogger.getInstance().endSessionWithDelay(true);
        }

        // The Handler binds to the calling thread's looper; runOnUiThread keeps the final UI steps
        // on the main thread either way.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseToolbarActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DataManager.getInstance().signOut2();
                        hideAlert();
                        finish();
                        startActivity(intent);
                    }
                });
            }
        }, 1500);
    }

    /**
     * Applies a configured theme once per enforcement version. It acts only when no version has
     * been stored yet or the configured one is higher, and a theme is actually set. For example,
     * stored 2 and configured 3 applies the theme and stores 3; the next call sees 3 > 3 is false,
     * so a theme the user chooses later is kept.
     */
    protected void handleThemeSwitcher() {
        EnforcedThemeSettings enforcedThemeSettings = configurator.getEnforcedThemeSettings();
        final int enforcementVersion = enforcedThemeSettings.getEnforcementVersion();
        Integer enforcedThemeLastVersion = AccountInfoStoreManager.getUserDefaultsEx().getEnforcedThemeLastVersion();
        if ((enforcedThemeLastVersion == null || enforcementVersion > enforcedThemeLastVersion)
                && enforcedThemeSettings.getEnforcedTheme() != null) {
            Theme oldTheme = AccountInfoStoreManager.getUserSettings().getTheme();
            UserDefaultsEx userDefaultsEx = AccountInfoStoreManager.getUserDefaultsEx();
            userDefaultsEx.setEnforcedThemeLastVersion(enforcementVersion);
            // This local variable shadows the userSettings field; only the stored settings are
            // changed.
            ExtendedUserSettings userSettings = AccountInfoStoreManager.getUserSettings();
            userSettings.setTheme(enforcedThemeSettings.getEnforcedTheme());
            // The version and the theme are saved together, so a theme enforcement is not applied
            // again after a restart.
            AccountInfoStoreManager.saveUserSettings(this, userSettings, userDefaultsEx);
            if (oldTheme != enforcedThemeSettings.getEnforcedTheme()) {
                if (!(this instanceof LoginActivity) && !(this instanceof LoginActivity2)) {
                    // Recreate only when the theme really changed. Login screens are skipped
                    // because they show the splash theme.
                    recreate();
                }
            }
        }
    }

    /**
     * Override to return a view-binding root; null means onCreate inflates mLayoutId instead.
     */
    protected View inflateLayoutWithViewBinding() {
        return null;
    }
}
