/*
 * Drives the login screen. It builds an environment selector from parallel string arrays and fills
 * the username and password from the credentials stored for each environment. It can then sign in
 * automatically, optionally behind a biometric prompt. A login goes out as a message, and the
 * replies arrive in onMessageOk and onMessageError, where dispatchAuthenticationStep branches on
 * the server's auth step into PIN entry, a password change, terms, or a web API token request.
 * proceedIfAuthorized opens the main screen only once a session ticket, a web API token, a
 * completed web API auth and an agreements check are all in place; child screens report back
 * through onActivityResult, which stores changed credentials and resumes the flow. A countdown
 * timer delays the progress dialog while the logo shows, and an SMS user consent receiver lives
 * between onStart and onStop so a verification SMS can be handed to the two-factor screen.
 */
package com.daltatro.etnamobile.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.CustomActions;
import com.daltatro.etnamobile.android.CustomActionsImpl;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.TraderApplication;
import com.daltatro.etnamobile.android.entities.AppSettings;
import com.daltatro.etnamobile.android.entities.KeyValueInfo;
import com.daltatro.etnamobile.android.entities.PasswordRecoveryResult;
import com.daltatro.etnamobile.android.entities.SignUpLinkSettings;
import com.daltatro.etnamobile.android.entities.enums.ActivityState;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.TraderException;
import com.daltatro.etnamobile.android.entities.operations.LoginData;
import com.daltatro.etnamobile.android.entities.operations.RegistrationData;
import com.daltatro.etnamobile.android.entities.operations.RequestData;
import com.daltatro.etnamobile.android.entities.operations.SetPasswordOperation;
import com.daltatro.etnamobile.android.entities.operations.TokenOperation;
import com.daltatro.etnamobile.android.entities.responses.AuthResponse;
import com.daltatro.etnamobile.android.entities.responses.DemoRegistrationResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.BiometryManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InputValidationManager;
import com.daltatro.etnamobile.android.messaging.messages.rest.DemoRegistrationMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetTokenMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.LoginMessage;
import com.daltatro.etnamobile.android.textwatchers.ClearFiledOnFocusListener;
import com.daltatro.etnamobile.android.textwatchers.HideErrorOnInputWatcher;
import com.daltatro.etnamobile.android.textwatchers.SingleFieldValidator;
import com.daltatro.etnamobile.android.utils.ApplicationUpdaterEx;
import com.daltatro.etnamobile.android.utils.Constant;
import com.daltatro.etnamobile.android.utils.EventFileLogger;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.daltatro.etnamobile.android.utils.IntentCodes;
import com.daltatro.etnamobile.android.utils.Logger;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;

import io.swagger.client.model.Succeed;
import kotlin.Unit;

import java.util.Arrays;
import java.util.List;

@Deprecated
public class LoginActivity extends BaseToolbarActivity {

    private EditText usernameInput;
    private EditText passwordInput;
    private RadioGroup environmentSelector;
    /**
     * Started with each login or token message. If nothing cancels it before LOGO_PROGRESS_DELAY
     * runs out, its onFinish shows the progress dialog. It stays null when onCreate goes straight
     * to the main screen.
     */
    private CountDownTimer showProgressTimer;

    /**
     * Visible only in the LOGIN state and GONE in LOGO, so the logo alone shows while an automatic
     * sign-in runs.
     */
    private View loginControlsSection;

    /**
     * LOGO hides the login controls and LOGIN shows them; switchContent is the only place the
     * state changes.
     */
    private enum State {
        LOGO, LOGIN
    }

    /**
     * Created in onCreate before initUI, which may call onCustomFooter on it.
     */
    private CustomActions customActions;

    /**
     * Static, so the last state outlives a recreated activity in the same process;
     * ifShowProgressOnMessage reads it to choose between immediate and delayed progress.
     */
    private static State uiState = State.LOGO;

    /**
     * Static hand-off of the last token request: set in checkDataAndGetToken and consumed (set
     * back to null) by goToTwoFactorAuthActivity, which does nothing while it is null.
     */
    private static TokenOperation tokenOperation;

    private static final String ADDRESS_INTENT = "serviceAddress";

    /**
     * Registers the login layout and the response types this screen handles; onMessageOk and
     * onMessageError switch over these same types.
     */
    public LoginActivity() {
        super(R.layout.login_layout, Arrays.asList(ResponseType.LOGIN, ResponseType.LOGIN_CUSTOM,
                ResponseType.ENTER_PIN, ResponseType.CREATE_PIN, ResponseType.DEMO_REGISTRATION,
                ResponseType.GET_APP_SETTINGS, ResponseType.ACCEPT_AGREEMENT, ResponseType.INIT, ResponseType.SESSION_REFRESH,
                ResponseType.GET_WEB_API_TOKEN, ResponseType.GET_AGREEMENTS, ResponseType.SMS_VERIFICATION_CODE_RECEIVED,
                ResponseType.THEME_CHANGE));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        customActions = new CustomActionsImpl();
        // When the application is already running, the login UI is never built: no timer, no
        // fields and no SMS consent request. The screen finishes straight into the main activity.
        if (((TraderApplication) getApplication()).isRunning()) {
            goToMainActivity();
        } else {

            // Stale update downloads are cleared only when write storage permission is granted;
            // any failure is logged and login carries on.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    new ApplicationUpdaterEx(this).clearDownload();
                } catch (Exception ex) {
                    Logger.printToLog(ex);
                }
            }

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            // The tick interval equals the whole delay, so onTick has nothing to do and the timer
            // acts as a single delayed call to showProgressDialog.
            showProgressTimer = new CountDownTimer(Constant.LOGO_PROGRESS_DELAY, Constant.LOGO_PROGRESS_DELAY) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    showProgressDialog();
                }
            };
            startSmsUserConsent();

            initUI();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop, so the SMS receiver is registered only while the screen is visible.
        registerSmsReceiver();
    }

    @Override
    protected void onResume() {
        // A pending restore or registration state reopens that flow once. The state is reset to
        // LOGIN first so a later resume does not launch it again.
        switch (activityState) {
            case RESTORE_PASSWORD:
                activityState = ActivityState.LOGIN;
                onAction(R.id.forgotPasswordBtn);
                break;
            case REGISTRATION:
                activityState = ActivityState.LOGIN;
                onAction(R.id.registrationBtn);
                break;
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterSmsReceiver();
    }

    @Override
    public void onBackPressed() {
        // Back leaves through exit() instead of the default back navigation.
        exit();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 is the built-in registration screen and the other codes come from
        // IntentCodes. Every branch acts only on RESULT_OK except two-factor auth, which acts on
        // any other result.
        switch (requestCode) {
            case 111:
                // After successful registration we can log in automatically: with the new user's
                // stored credentials, whatever the launch intent said.
                if (resultCode == Activity.RESULT_OK) {
                    getIntent().removeExtra("performAutoSignIn");
                    // signIn fills the fields from the account stored for the active environment
                    // and, with the extra gone, logs in whenever an account is stored.
                    signIn(AccountInfoStoreManager.getActiveEnvironment());
                }
                break;
            case IntentCodes.ENTER_PIN_ACTIVITY_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // checkDataAndGetToken returns early while needPin is set and pin is null, so
                    // the PIN must be stored before the call.
                    pin = data.getStringExtra("ENTERED_PIN_DATA");
                    checkDataAndGetToken();
                }
                break;
            case IntentCodes.CHANGE_PASSWORD_ACTIVITY_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    String newPassword = data.getStringExtra("NEW_PASSWORD_DATA");
                    // The extra is removed after reading, so the plain-text password does not stay
                    // in the result intent.
                    data.removeExtra("NEW_PASSWORD_DATA");

                    // The stored account is updated only when one exists for the active
                    // environment. Otherwise the new password lives only in the field until a
                    // successful LOGIN reply saves it.
                    if (AccountInfoStoreManager.isAccountInfoStored(AccountInfoStoreManager.getActiveEnvironment())) {
                        RegistrationData accountInfo = AccountInfoStoreManager.getRegistrationData(AccountInfoStoreManager.getActiveEnvironment());
                        accountInfo.setPassword(newPassword);
                        AccountInfoStoreManager.saveAccountInfo(this, accountInfo);
                    }
                    passwordInput.setText(newPassword);
                    // Logs in again right away with the changed password.
                    checkDataAndLogIn();
                }
                break;
            case IntentCodes.RECOVER_PASSWORD_ACTIVITY_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {

                    PasswordRecoveryResult recoveryResult = (PasswordRecoveryResult) data.getSerializableExtra("recoveredPassword");
                    data.removeExtra("recoveredPassword");

                    // Unlike the password change branch, recovery only fills the fields and waits
                    // for the user to press login.
                    String userName = recoveryResult.getLogin();
                    String password = recoveryResult.getPassword();

                    if (AccountInfoStoreManager.isAccountInfoStored(AccountInfoStoreManager.getActiveEnvironment())) {
                        RegistrationData accountInfo = AccountInfoStoreManager.getRegistrationData(AccountInfoStoreManager.getActiveEnvironment());
                        accountInfo.setUserId(userName);
                        accountInfo.setPassword(password);
                        AccountInfoStoreManager.saveAccountInfo(this, accountInfo);
                    }
                    usernameInput.setText(userName);
                    passwordInput.setText(password);
                }
                break;
            case IntentCodes.SET_PASSWORD_ACTIVITY_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    AuthResponse authResponse = (AuthResponse) data.getSerializableExtra("authResponse");
                    data.removeExtra("authResponse");
                    // The new password is read from the operation carried in the auth response's
                    // message. The same response is then passed on, so its auth step decides the
                    // next screen.
                    SetPasswordOperation setPassword = (SetPasswordOperation) authResponse.getMessage().getData();
                    String newPassword = setPassword.getPassword();

                    if (AccountInfoStoreManager.isAccountInfoStored(AccountInfoStoreManager.getActiveEnvironment())) {
                        RegistrationData accountInfo = AccountInfoStoreManager.getRegistrationData(AccountInfoStoreManager.getActiveEnvironment());
                        accountInfo.setPassword(newPassword);
                        AccountInfoStoreManager.saveAccountInfo(this, accountInfo);
                    }
                    passwordInput.setText(newPassword);
                    dispatchAuthenticationStep(authResponse);
                }
                break;
            case IntentCodes.TWO_FACTOR_AUTH_REQUEST_CODE:
                // Any result other than RESULT_OK shows the login form so the user can retry.
                if (resultCode != Activity.RESULT_OK) {
                    switchContent(State.LOGIN);
                }
                break;
        }
    }

    public void onClick(View v) {
        // Hides the keyboard, then routes the click by view id through onAction, which onResume
        // also uses.
        hideKeyboard();
        onAction(v.getId());
    }

    private void onAction(int viewId) {
        // Ids not listed here are ignored.
        switch (viewId) {
            case R.id.LoginButton:
                checkDataAndLogIn();
                break;
            case R.id.forgotPasswordBtn:
                hideAlert();
                launchPasswordRecovery(AccountInfoStoreManager.getActiveEnvironment());
                break;
            case R.id.registrationBtn:
                hideAlert();
                launchRegistration(AccountInfoStoreManager.getActiveEnvironment());
                break;
            case R.id.tryDemoBtn:
                signInDemo();
                break;
        }
    }

    private void launchRegistration(String environment) {
        // A custom sign-up link, when enabled for this environment, replaces the built-in
        // registration screen entirely.
        if (isCustomSignUpEnabledFor(environment)){
            onCustomSignUp(environment);
            return;
        }

        final Intent registrationIntent = new Intent(this, RegistrationActivityEx.class);
        // Request code 111 is matched in onActivityResult, where RESULT_OK starts a sign-in with
        // the new account.
        startActivityForResult(registrationIntent, 111);
    }

    private void launchPasswordRecovery(String environment) {
        if (isCustomRecoveryEnabledFor(environment)) {
            onCustomPasswordRecovery(environment);
        } else {
            // Its result (555) fills in the recovered credentials.
            startActivityForResult(new Intent(this, RecoverPasswordActivity2.class), IntentCodes.RECOVER_PASSWORD_ACTIVITY_REQUEST_CODE);
        }
    }

    private void onCustomSignUp(String environment) {
        // The environment's index in R.array.environments selects the per-environment link
        // settings; it is -1 when the name is not in the array.
        int envElementIndex = getEnvIdFor(environment);
        ApplicationConfigurator applicationConfigurator = DataManager.getInstance().getApplicationConfigurator();
        SignUpLinkSettings applicationSignUpConfig = applicationConfigurator.getCustomSignUpLinkSettings();

        String linkBase = applicationSignUpConfig.getFor(envElementIndex);
        // When the settings say to open inside the app, the base link is passed through
        // FieldFormatUtil.buildLink; otherwise it is opened as given.
        String link = applicationSignUpConfig.isToOpenInsideAppFor(envElementIndex) ? FieldFormatUtil.buildLink(this, linkBase) : linkBase;

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(link));
        i.putExtra("title", getString(R.string.registrationMobile));
        // A failed launch, for example when no app handles the VIEW intent, is logged with the
        // environment name and otherwise ignored.
        try {
            startActivity(i);
        } catch (Exception error) {
            String errorMsg = "Custom Sign Up launch error for environment: " + environment;
            Logger.printToLog(new Exception(errorMsg));
            Logger.printToLog(error);
        }
    }

    /**
     * Same steps as onCustomSignUp, but with the recovery link settings and the recovery title.
     */
    private void onCustomPasswordRecovery(String environment) {
        int envElementIndex = getEnvIdFor(environment);
        ApplicationConfigurator applicationConfigurator = DataManager.getInstance().getApplicationConfigurator();
        SignUpLinkSettings applicationRecoveryConfig = applicationConfigurator.getCustomRecoverLinkSettings();

        String linkBase = applicationRecoveryConfig.getFor(envElementIndex);
        String link = applicationRecoveryConfig.isToOpenInsideAppFor(envElementIndex) ? FieldFormatUtil.buildLink(this, linkBase) : linkBase;

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(link));
        i.putExtra("title", getString(R.string.recoverAccountMobile));
        try {
            startActivity(i);
        } catch (Exception error) {
            String errorMsg = "Custom Recovery launch error for environment: " + environment;
            Logger.printToLog(new Exception(errorMsg));
            Logger.printToLog(error);
        }
    }

    private boolean isCustomSignUpEnabledFor(String environment) {
        int envElementIndex = getEnvIdFor(environment);
        SignUpLinkSettings applicationSignUpConfig = DataManager.getInstance().getApplicationConfigurator().getCustomSignUpLinkSettings();
        // A null settings object counts as disabled, so the built-in registration screen is used.
        return applicationSignUpConfig != null && applicationSignUpConfig.isEnabledFor(envElementIndex);
    }

    private boolean isCustomRecoveryEnabledFor(String environment) {
        int envElementIndex = getEnvIdFor(environment);
        SignUpLinkSettings applicationRecoveryConfig = DataManager.getInstance().getApplicationConfigurator().getCustomRecoverLinkSettings();
        return applicationRecoveryConfig != null && applicationRecoveryConfig.isEnabledFor(envElementIndex);
    }

    private int getEnvIdFor(String environment){
        // Example: with environments A and B, the name B gives 1 and an unknown name gives -1.
        return Arrays.asList(getResources().getStringArray(R.array.environments)).indexOf(environment);
    }

    private void hideKeyboard() {
        hideKeyboard(usernameInput, passwordInput);
    }

    private void initUI() {

        // The state switches to LOGO before the fields are looked up; switchContent touches only
        // the controls section and the timer, and onCreate has already created the timer.
        loginControlsSection = findViewById(R.id.loginControlsSection2);
        switchContent(State.LOGO);

        usernameInput = findViewById(R.id.LoginTextbox);

        // hide error on any input change
        usernameInput.addTextChangedListener(new HideErrorOnInputWatcher(usernameInput));

        passwordInput = findViewById(R.id.PasswordTextbox);
        passwordInput.setTypeface(Typeface.DEFAULT);
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());

        SingleFieldValidator passwordValidator = new SingleFieldValidator(InputValidationManager.ValidationType.PASSWORD,
                getString(R.string.invalidPasswordMobile), getString(R.string.emptyField));

        passwordInput.setOnFocusChangeListener(new ClearFiledOnFocusListener());
        passwordInput.setTag(passwordValidator);
        // hide error on any input change
        passwordInput.addTextChangedListener(new HideErrorOnInputWatcher(passwordInput));

        boolean showFooter = DataManager.getInstance().getApplicationConfigurator().isEnableLoginFooter();

        View loginFooter = findViewById(R.id.loginFooterContainer);
        // INVISIBLE rather than GONE keeps the footer's space in the layout when the footer is
        // disabled.
        loginFooter.setVisibility(showFooter ? View.VISIBLE : View.INVISIBLE);
        if (showFooter) {
            customActions.onCustomFooter(this);
        }

        TextView versionName = findViewById(R.id.versionName);
        versionName.setText(FieldFormatUtil.getLabeledStringFormatted(this, R.string.versionMobile, "3.65.3"));

        // The five arrays are parallel: entry i of each belongs to the same environment. Each
        // therefore needs at least as many entries as environments, or the loop below fails with
        // an index error.
        String[] environments = getResources().getStringArray(R.array.environments);
        String[] defaultAddresses = getResources().getStringArray(R.array.defaultAddresses);
        String[] webApiAddresses = getResources().getStringArray(R.array.webApiAddresses);
        String[] xApiRoutings = getResources().getStringArray(R.array.x_api_routing_s);
        String[] xApiKeys = getResources().getStringArray(R.array.x_api_key_s);

        environmentSelector = findViewById(R.id.environmentSelector);
        DataManager.getInstance().getApplicationConfigurator().isEnableEnvironmentSwitcher();
        environmentSelector.setVisibility(View.VISIBLE);
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < environments.length; i++) {
            // With attachToRoot true, inflate adds the button to the selector and returns the
            // selector itself, so getChildAt(i) picks the button added in this pass. This holds
            // only while the selector starts empty and each inflation adds exactly one child.
            RadioGroup envFrame = (RadioGroup) inflater.inflate(R.layout.environment_radio_button, environmentSelector, true);
            RadioButton button = (RadioButton) envFrame.getChildAt(i);
            button.setText(environments[i]);
            // The tags carry the environment's name, addresses, routing and key on the button
            // itself; getButtonByEnvironment and the change listener read the name tag back.
            button.setTag(R.id.tag_env_name, environments[i]);
            button.setTag(R.id.tag_env_address, defaultAddresses[i]);
            button.setTag(R.id.tag_env_address_web_api, webApiAddresses[i]);
            button.setTag(R.id.tag_env_x_api_routing, xApiRoutings[i]);
            button.setTag(R.id.tag_env_x_api_key, xApiKeys[i]);
        }

        String envToSelect = AccountInfoStoreManager.getActiveEnvironment();
        Intent launchIntent = getIntent();
        // An environment passed in the launch intent overrides the stored active one.
        if (launchIntent != null && launchIntent.hasExtra("selectedEnvironment")) {
            envToSelect = launchIntent.getStringExtra("selectedEnvironment");
        }

        // getButtonByEnvironment gives -1 for an unknown name, and RadioGroup.check(-1) clears the
        // selection.
        environmentSelector.check(getButtonByEnvironment(envToSelect));
        selectEnvironment(envToSelect);

        // The listener is attached only after the initial check, so that check does not trigger a
        // second selectEnvironment.
        environmentSelector.setOnCheckedChangeListener(new EnvironmentChangeListener());
    }

    /**
     * Matches on the name tag, not the label text, and the first match wins; example: with A then
     * B, the name B returns the second button's id.
     */
    private int getButtonByEnvironment(String environment) {
        String[] environments = getResources().getStringArray(R.array.environments);
        for (int i = 0; i < environments.length; i++) {
            RadioButton button = (RadioButton) environmentSelector.getChildAt(i);
            String env = (String)button.getTag(R.id.tag_env_name);
            if (environment.equals(env)) {
                return button.getId();
            }
        }

        return -1;
    }

    private void selectEnvironment(String environment) {
        // Only a real change repoints DataManager at the new addresses and drops the watchlist
        // cache; the buttons and sign-in are updated in every case.
        if (!environment.equals(AccountInfoStoreManager.getActiveEnvironment())) {
            switchEnvironment(environment);
            clearDataFromOldEnv();
        }
        setUpEnvironmentButtons(environment);
        // Because sign-in runs on every selection, switching environments fills in that
        // environment's stored credentials.
        signIn(environment);
    }

    private void switchEnvironment(String environment) {
        AccountInfoStoreManager.setActiveEnvironment(this, environment);
        DataManager.getInstance().initEnvironment(this, AccountInfoStoreManager.getServerAddress(), AccountInfoStoreManager.getWebApiAddress());
    }

    private void clearDataFromOldEnv() {
        DataManager.getInstance().getmWatchlistData().clearWatchListCache();
    }

    private class EnvironmentChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            if (!isChecked(group, checkedId)) return;
            RadioButton button = group.findViewById(checkedId);
            // The environment comes from the name tag set in initUI, not from the button text.
            String environment = (String)button.getTag(R.id.tag_env_name);
            selectEnvironment(environment);
        }

        /**
         * A callback goes ahead unless checkedId names a RadioButton that is not checked; NO_ID
         * and views that are not RadioButtons count as checked.
         */
        private boolean isChecked(RadioGroup group, int checkedId) {
            if (checkedId != View.NO_ID) {
                View view = group.findViewById(checkedId);
                if (view instanceof RadioButton) return ((RadioButton) view).isChecked();
            }
            return true;
        }
    }

    private void signIn(String environment) {

        // Auto sign-in defaults to whether credentials are stored for this environment. Both
        // fields are then filled, with empty strings when nothing is stored.
        boolean performAutoSingIn = AccountInfoStoreManager.isAccountInfoStored(environment);
        String username = "";
        String password = "";

        if (performAutoSingIn) {
            RegistrationData accountInfo = AccountInfoStoreManager.getRegistrationData(environment);
            username = accountInfo.getUserId();
            password = accountInfo.getPassword();
        }
        setTextAndClearError(usernameInput, username);
        setTextAndClearError(passwordInput, password);

        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            // A performAutoSignIn extra overrides that default and is then forced to false. So
            // only the first signIn for this intent can sign in automatically, and later calls,
            // such as after an environment switch, just fill the fields. The exception is when the
            // extra has been removed, as request 111 does. Example: a stored account with an extra
            // of false shows the form.
            if (launchIntent.hasExtra("performAutoSignIn")) {
                performAutoSingIn = launchIntent.getBooleanExtra("performAutoSignIn", performAutoSingIn);
            }
            launchIntent.putExtra("performAutoSignIn", false);
        }

        if (performAutoSingIn) {
            // With the FINGERPRINT login type the stored credentials are used only after the
            // biometric check; a failed check shows the form (and moves the app to the back).
            if (BiometryManager.INSTANCE.biometricPrompt(this, true, result -> {
                checkDataAndLogIn();
                return Unit.INSTANCE;
            }, () -> {
                switchContent(State.LOGIN);
                return Unit.INSTANCE;
            })) {
                // A true return sends the login right away; otherwise the login waits for one of
                // the two callbacks above.
                checkDataAndLogIn();
            }
        } else {
            switchContent(State.LOGIN);
        }
    }

    private void switchContent(State state) {
        // Any state change cancels the delayed progress dialog, so it cannot pop up over the login
        // form.
        showProgressTimer.cancel();

        uiState = state;
        boolean showLoginControls = State.LOGIN.equals(uiState);
        loginControlsSection.setVisibility(showLoginControls ? View.VISIBLE : View.GONE);
        // Only the switch to LOGIN recolours the status bar; switching back to LOGO leaves the
        // colour as it was.
        if (showLoginControls && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // update status bar color
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColorById(R.attr.colorPrimaryApp));
        }
    }

    private void signInDemo() {
        // A stored demo account is reused. Otherwise one is requested first, and the
        // DEMO_REGISTRATION reply saves it and calls loginDemo.
        if (AccountInfoStoreManager.isDemoAccountInfoStored()) {
            loginDemo();
        } else {
            sendMessage(new DemoRegistrationMessage(new RequestData(this)));
        }
    }

    private void loginDemo() {
        RegistrationData accountInfo = AccountInfoStoreManager.getDemoRegistrationData();
        // The demo credentials go into the fields too, so the LOGIN reply saves them as the
        // regular account for the active environment.
        setTextAndClearError(usernameInput, accountInfo.getUserId());
        setTextAndClearError(passwordInput, accountInfo.getPassword());
        sendMessage(new LoginMessage(new LoginData(this, accountInfo.getUserId(), accountInfo.getPassword())));
    }

    private void checkDataAndLogIn() {
        // Reset so proceedIfAuthorized can open the main screen once for this attempt.
        tri = false;
        // Only the username field is checked for an error before sending; on error the form is
        // shown instead.
        if (!isWithError(usernameInput)) {
            String username = usernameInput.getText().toString();
            String password = passwordInput.getText().toString();
            // The second argument comes from ifShowProgressOnMessage, which also starts the
            // delayed progress timer.
            sendMessage(new LoginMessage(new LoginData(this, username, password)), ifShowProgressOnMessage());
        } else {
            switchContent(State.LOGIN);
            hideAlert();
        }
    }

    /**
     * Set when the auth step asks for a PIN. While it is true and no PIN has been entered,
     * checkDataAndGetToken sends nothing.
     */
    boolean needPin = false;
    /**
     * Filled from the PIN screen's result and cleared after one token request.
     */
    String pin;
    private void checkDataAndGetToken() {
        if (needPin && pin == null) {
            return;
        }

        if (!isWithError(usernameInput)) {
            String username = usernameInput.getText().toString();
            String password = passwordInput.getText().toString();
            // Reset, so a token reply must report Succeeded again before proceedIfAuthorized lets
            // the user through.
            webApiAuthCompleted = false;

            // Kept in the static field for goToTwoFactorAuthActivity, with the same values as the
            // request being sent.
            tokenOperation = new TokenOperation(username, password, pin, null,
                    DataManager.getInstance().getmSessionData().getWebApiToken());
            sendMessage(new GetTokenMessage(new TokenOperation(username, password, pin, null,
                    DataManager.getInstance().getmSessionData().getWebApiToken())), ifShowProgressOnMessage());

            // The PIN requirement and the entered PIN apply to one token request only.
            needPin = false;
            pin = null;
        } else {
            hideAlert();
        }
    }

    // ---------------------------------------------------------------
    // Sms User Consent
    // ---------------------------------------------------------------

    private static Intent twoFactorAuthSmsIntent;
    /**
     * Registered in onStart and unregistered in onStop; unregisterReceiver needs this same
     * instance.
     */
    BroadcastReceiver smsReceiver = new TwoFactorAuthActivity.SMSUserConsentBroadcastReceiver();

    private void startSmsUserConsent() {
        SmsRetrieverClient client = SmsRetriever.getClient(this /* context */);

        // A null sender lets the consent prompt match an SMS from any number.
        Task<Void> task = client.startSmsUserConsent(null);

        task.addOnSuccessListener(aVoid -> {
            // Successfully started retriever, expect broadcast intent
        });

        task.addOnFailureListener(e -> {
            // Failed to start retriever, inspect Exception for more details
        });
    }

    private void registerSmsReceiver() {
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // SEND_PERMISSION restricts delivery to broadcasts from senders that hold the Play
        // services permission.
        registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
    }

    private void unregisterSmsReceiver() {
        unregisterReceiver(smsReceiver);
    }

    // ---------------------------------------------------------------

    private void setTextAndClearError(EditText editText, String value) {
        editText.setText(value);
        editText.setError(null);
    }

    /**
     * finish() takes the login screen off the back stack, so back from the main screen does not
     * return here.
     */
    private void goToMainActivity() {
        hideAlert();
        startActivity(new Intent(this, TabsSwipeActivity.class));
        finish();
    }

    private void goToAgreementsActivity() {
        hideAlert();
        startActivity(new Intent(this, AgreementsActivity.class));
        finish();
    }

    private void goToTwoFactorAuthActivity() {

        hideAlert();

        // Without a pending token request there is nothing to verify, so no screen opens.
        if (tokenOperation == null) return;

        Intent intent = new Intent(this, TwoFactorAuthActivity.class);
        intent.putExtra("LAST_TOKEN_OPERATION", tokenOperation);
        // Consumed here, so a repeated Expecting reply cannot open a second two-factor screen
        // until a new token request is made.
        tokenOperation = null;
        if (twoFactorAuthSmsIntent != null) {
            intent.putExtra("SMS_USER_CONSENT", twoFactorAuthSmsIntent);
            twoFactorAuthSmsIntent = null; // show only once
        }
        // SINGLE_TOP reuses the two-factor screen when it is already on top instead of stacking a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, IntentCodes.TWO_FACTOR_AUTH_REQUEST_CODE);
    }

    @Override
    public void onMessageOk(Response response) {
        hideAlert();
        // The answer has come: the progress it would have waited for is not shown. A screen that
        // went straight on to the main screen has no timer.
        if (showProgressTimer != null) {
            showProgressTimer.cancel();
        }

        String username;
        String password;

        switch (response.getResponseType()) {
            case GET_WEB_API_TOKEN:
                // A result that is not a Succeed is ignored and leaves the screen as it is.
                if (!(response.getResult() instanceof Succeed)) break;

                Succeed authStatus = (Succeed) response.getResult();

                String authState = authStatus.getState();
                // States are compared case-insensitively. Expecting with the VerificationCode step
                // opens two-factor auth, while other Expecting steps and Failed show the form.
                // Succeeded marks web API auth as done, and any other state changes nothing.
                if ("Expecting".equalsIgnoreCase(authState)) {
                    webApiAuthCompleted = false;
                    String step = authStatus.getStep();
                    if ("VerificationCode".equalsIgnoreCase(step)) {
                        goToTwoFactorAuthActivity();
                    } else {
                        switchContent(State.LOGIN);
                    }
                } else if ("Succeeded".equalsIgnoreCase(authState)) {
                    webApiAuthCompleted = true;
                    proceedIfAuthorized();
                } else if ("Failed".equalsIgnoreCase(authState)) {
                    switchContent(State.LOGIN);
                }

                break;
            case SMS_VERIFICATION_CODE_RECEIVED:
                // Held in the static field until the next goToTwoFactorAuthActivity hands it on.
                twoFactorAuthSmsIntent = (Intent) response.getResult();
                break;
            case GET_APP_SETTINGS:
                setUpEnvironmentButtons(AccountInfoStoreManager.getActiveEnvironment());
                AccountInfoStoreManager.saveAppSettings(this, (AppSettings)response.getResult());
                break;
            case LOGIN_CUSTOM:
            case LOGIN:
            case ENTER_PIN:
            case CREATE_PIN:
            case ACCEPT_AGREEMENT:
                // The field values, not the reply, are stored as this environment's account, so a
                // successful login remembers what was typed for the next automatic sign-in.
                username = usernameInput.getText().toString();
                password = passwordInput.getText().toString();
                AccountInfoStoreManager.saveAccountInfo(this, new RegistrationData(this, username, password));
                FlurryAgent.setUserId(getString(R.string.applicationNameMobile) + ": " + username);
                EventFileLogger.getInstance().setUsername(username);
                dispatchAuthenticationStep((AuthResponse)response);
                break;
            case DEMO_REGISTRATION:
                Logger.printToLog("REGISTRATION_SUCCESS");
                Logger.printToLog(response.toString());
                DemoRegistrationResponse registrationResponse = (DemoRegistrationResponse) response;
                // The new demo credentials are stored before loginDemo reads them back.
                AccountInfoStoreManager.saveDemoAccountInfo(this, new RegistrationData(this,
                        registrationResponse.getResult().getLogin(),
                        registrationResponse.getResult().getPassword()));
                loginDemo();
                break;
            case GET_AGREEMENTS:
            {
                List<?> agreements = (List<?>) response.getResult();
                // A null or empty list means nothing is left to sign, and so does a non-empty list
                // when agreements are disabled. Both cases set agreements and retry
                // proceedIfAuthorized.
                boolean unsignedRequiredAgreementsIsAbcent = agreements == null || agreements.size() <= 0;
                if (!unsignedRequiredAgreementsIsAbcent && configurator.isEnableAgreements()) {
                    goToAgreementsActivity();
                } else {
                    this.agreements = true;
                    this.agreementsRequested = false;
                    proceedIfAuthorized();
                }
            }
            break;
            case SESSION_REFRESH:
                // recreate runs onCreate again, which rebuilds the UI and repeats environment
                // selection and sign-in.
                recreate();
                break;
            case THEME_CHANGE:
                handleThemeSwitcher();
                break;

        }
    }

    /**
     * Guards goToMainActivity so it runs at most once per login attempt.
     */
    boolean tri = false;
    /**
     * True only after a Succeeded token reply; each new token request and each Expecting reply
     * reset it.
     */
    boolean webApiAuthCompleted = false;
    /**
     * Becomes true once the unsigned-agreements check finds nothing to sign.
     */
    boolean agreements = false;
    /**
     * Keeps proceedIfAuthorized from asking for agreements twice while a request is pending.
     */
    boolean agreementsRequested = false;

    @Override
    public boolean onMessageError(Response response) {
        hideAlert();

        // Every error first shows the login form and drops the username from the analytics user
        // id.
        switchContent(State.LOGIN);
        FlurryAgent.setUserId(getString(R.string.applicationNameMobile));

        TraderException exception = TraderException.getById(response.getExceptionCode());

        String errorMessage;
        // The label lets the inner switch on the exception break out of the whole response switch
        // and fall through to the INTERNAL_SERVER_ERROR check below.
        responseTypes:
        switch (response.getResponseType()) {
            case GET_WEB_API_TOKEN:
            case LOGIN_CUSTOM:
            case LOGIN:
                switch (exception) {
                    case ERROR_DURING_AUTH:
                        AuthResponse authResponse = (AuthResponse)response;
                        errorMessage = "";
                        // Each error value is followed by a newline, so values A and B give A,
                        // newline, B, newline. With no result or no errors the message stays
                        // empty, and the generic incorrect-login text is shown.
                        if(authResponse.getResult() != null && authResponse.getResult().getErrors() != null) {
                            StringBuilder errorsBuilder = new StringBuilder();
                            for (KeyValueInfo error : authResponse.getResult().getErrors()) {
                                errorsBuilder.append(error.getValue()).append("\n");
                            }
                            errorMessage = errorsBuilder.toString();
                        }
                        break;
                    case WEB_API_ERROR401:
                        errorMessage = "";
                        break;
                    default:
                        // other errors go through the same checks as the demo registration ones
                        break responseTypes;
                }

                alertDialog = errorMessage.isEmpty() ?
                        AlertBuilder.createSimpleAlert(this, R.string.alertTitle, getString(R.string.incorrectLoginPasswordMobile)) :
                        AlertBuilder.createSimpleAlert(this, R.string.alertTitle, errorMessage);

                alertDialog.show();
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
                // Returning true reports the error as handled here, without calling the base
                // handler.
                return true;
            case DEMO_REGISTRATION:
                // Demo registration errors go straight to the INTERNAL_SERVER_ERROR check.
                break;
            case CREATE_PIN:
            case ENTER_PIN:
                // PIN errors return false and are not passed to the base handler.
                return false;
            case GET_APP_SETTINGS:
            case INIT:
                switch (exception) {
                    case REST_CLIENT_EXCEPTION:
                        hideAlert();
                        // A REST client failure is rewritten as NO_CONNECTION before the base
                        // handler sees it.
                        response.setExceptionCode(TraderException.NO_CONNECTION.getExceptionCode());
                        return super.onMessageError(response);
                    default:
                        return super.onMessageError(response);
                }
            case GET_AGREEMENTS:
                hideAlert();
                Snackbar.make(usernameInput.getRootView(), "Error while getting agreements", Snackbar.LENGTH_SHORT).show();
                // Both flags are reset so the next proceedIfAuthorized requests the agreements
                // again.
                this.agreements = false;
                this.agreementsRequested = false;
                return super.onMessageError(response);
            default:
                return super.onMessageError(response);
        }

        // Reached from DEMO_REGISTRATION and from login errors other than the two handled above;
        // only INTERNAL_SERVER_ERROR gets its own alert here.
        switch (exception) {
            case INTERNAL_SERVER_ERROR:
                alertDialog = AlertBuilder.createSimpleAlert(this, R.string.alertTitle, R.string.tryDemoNoAccessMessage);
                alertDialog.show();
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
                return true;
        }

        return super.onMessageError(response);
    }

    private boolean proceedIfAuthorized() {
        // loginAttempts counts calls: the first six calls each add one. A seventh call, finding
        // the count at 6, signs out and resets it to 0 instead of checking anything.
        if (loginAttempts >= 6) {
            hideAlert();
            onSignOut(false, false, null);
            loginAttempts = 0;
            return false;
        }

        loginAttempts++;

        String ticket = DataManager.getInstance().getmSessionData().getTicket();
        String webApiToken = DataManager.getInstance().getmSessionData().getWebApiToken();

        // The checks run in order: session ticket and token, then web API auth, then agreements.
        // The first one missing makes the method return false.
        if (ticket ==  null || webApiToken == null) { // authorization steps are not completed
            return false;
        }

        if (!webApiAuthCompleted) {
            return false;
        }

        if (!agreements) {
            // The agreements request is sent only once, and its GET_AGREEMENTS reply calls this
            // method again.
            if (!agreementsRequested) {
                DataManager.getInstance().requestUnsignedAgreements();
                agreementsRequested = true;
            }
            return false;
        }

        // Only the first fully authorized call opens the main screen; later calls return true
        // without navigating.
        if (!tri) {
            tri = true;
            goToMainActivity();
        }

        return true;
    }

    private void dispatchAuthenticationStep(AuthResponse response) {
        hideKeyboard();
        // Auth step codes: 0 asks for the web API token, 1 and 2 ask for a PIN, 3 shows the terms
        // screen, 4 asks for a new password, and 5 says the password expired and must be changed.
        // A null or any other value just shows the login controls.
        Integer authStep = response.getResult().getAuthStep();
        if (authStep != null) {
            switch (authStep) {
                case 0:
                    // Sending the request resets webApiAuthCompleted, so proceedIfAuthorized
                    // returns false until the token reply arrives, but the call still counts
                    // toward loginAttempts.
                    checkDataAndGetToken();
                    proceedIfAuthorized();
                    break;
                case 1:
                case 2:
                    // needPin makes checkDataAndGetToken wait for the PIN returned by
                    // EnterPinActivity.
                    needPin = true;
                    switchContent(State.LOGIN);
                    startActivityForResult(new Intent(this, EnterPinActivity.class).putExtra("authResponse", response), IntentCodes.ENTER_PIN_ACTIVITY_REQUEST_CODE);
                    break;
                case 4:
                    switchContent(State.LOGIN);
                    startActivityForResult(new Intent(this, SetPasswordActivity.class), IntentCodes.SET_PASSWORD_ACTIVITY_REQUEST_CODE);
                    break;
                case 3:
                    switchContent(State.LOGIN);
                    // Started without a request code, so no onActivityResult branch follows the
                    // terms screen.
                    startActivity(new Intent(this, TermsOfServiceInfoActivity.class).putExtra("authResponse", response));
                    break;
                case 5:
                    switchContent(State.LOGIN);
                    // The current password is sent along as the expired one; the new password
                    // comes back under CHANGE_PASSWORD_ACTIVITY_REQUEST_CODE.
                    startActivityForResult(new Intent(this, ChangePasswordActivity.class).putExtra(IntentCodes.EXPIRED_PASSWORD_DATA,
                            passwordInput.getText().toString()), IntentCodes.CHANGE_PASSWORD_ACTIVITY_REQUEST_CODE);
                    break;
                default:
                    switchContent(State.LOGIN);
                    break;
            }
        } else {
            switchContent(State.LOGIN);
        }
    }

    private boolean ifShowProgressOnMessage() {
        // Starts the delayed progress timer on every call and returns true only in the LOGIN
        // state. On the logo screen, progress therefore appears only if no reply or state switch
        // cancels the timer within LOGO_PROGRESS_DELAY.
        showProgressTimer.start();
        return State.LOGIN.equals(uiState);
    }

    private void setUpEnvironmentButtons(String environment) {
        String[] environments = getResources().getStringArray(R.array.environments);
        // An unknown environment gives index -1, which is passed to the button settings unchanged.
        int envElementIndex = Arrays.asList(environments).indexOf(environment);

        ApplicationConfigurator applicationConfigurator = DataManager.getInstance().getApplicationConfigurator();
        boolean isSignUpButtonEnabled = applicationConfigurator.getSignUpButtonSettings().isEnabledFor(envElementIndex);
        boolean isTryDemoButtonEnabled = applicationConfigurator.getTryDemoButtonSettings().isEnabledFor(envElementIndex);
        boolean isRecoverButtonEnabled = applicationConfigurator.getRecoverButtonSettings().isEnabledFor(envElementIndex);

        Button registrationBtn = findViewById(R.id.registrationBtn);
        Button tryDemoBtn = findViewById(R.id.tryDemoBtn);
        Button recoveryBtn = findViewById(R.id.forgotPasswordBtn);

        registrationBtn.setVisibility(isSignUpButtonEnabled ? View.VISIBLE : View.GONE);
        tryDemoBtn.setVisibility(isTryDemoButtonEnabled ? View.VISIBLE : View.GONE);
        recoveryBtn.setVisibility(isRecoverButtonEnabled ? View.VISIBLE : View.GONE);

        // The small gap between the sign-up and demo buttons is kept only when both are visible;
        // otherwise both margins are set to zero.
        if (isSignUpButtonEnabled && isTryDemoButtonEnabled) {
            ((LinearLayout.LayoutParams)registrationBtn.getLayoutParams()).leftMargin = getResources().getDimensionPixelSize(R.dimen.smallPadding);
            ((LinearLayout.LayoutParams)tryDemoBtn.getLayoutParams()).rightMargin = getResources().getDimensionPixelSize(R.dimen.smallPadding);
        } else {
            ((LinearLayout.LayoutParams)registrationBtn.getLayoutParams()).leftMargin = 0;
            ((LinearLayout.LayoutParams)tryDemoBtn.getLayoutParams()).rightMargin = 0;
        }

        registrationBtn.invalidate();
        tryDemoBtn.invalidate();
    }

}
