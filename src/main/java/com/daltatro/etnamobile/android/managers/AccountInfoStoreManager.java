/*
 * Keeps the app's persisted account, environment and settings state in one private
 * SharedPreferences file and caches it in static fields. loadEnvironments must run first. It reads
 * application settings and user defaults, then picks the stored or first environment through
 * setActiveEnvironment, which fills server addresses, API keys and user settings and loads saved
 * credentials. It then fills older account and watchlist ids and loads demo credentials. Several
 * keys are built by prefixing a base name with the active environment, so switching environments
 * changes which settings, column layouts, session and credentials are read. The getters return the
 * cached statics.
 */
package com.daltatro.etnamobile.android.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.UserDefaultsEx;
import com.daltatro.etnamobile.android.entities.AppSettings;
import com.daltatro.etnamobile.android.entities.enums.LoginType;
import com.daltatro.etnamobile.android.entities.operations.RegistrationData;
import com.daltatro.etnamobile.android.entities.settings.ExtendedUserSettings;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHModel;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.SessionDataManager;
import com.daltatro.etnamobile.android.utils.JsonUtils;
import com.daltatro.etnamobile.android.utils.Logger;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountInfoStoreManager {
    private static final String TRADER_PREFERENCES = "TRADER_PREFERENCES";
    private static final String ENVIRONMENT_CODE = "TRADER_ENVIRONMENT";
    private static final String DEMO_USERNAME_CODE = "DEMO_TRADER_username";
    private static final String USERNAME_CODE = "TRADER_username";
    private static final String DEMO_PASSWORD_CODE = "DEMO_TRADER_password";
    private static final String PASSWORD_CODE = "TRADER_password";
    private static final String ACTIVE_ACCOUNT_ID = "TRADER_account_id";
    private static final String ACTIVE_WATCHLIST_ID = "TRADER_watchlist_id";
    private static final String QUOTE_COLUMNS_SETTINGS = "TRADER_QUOTE_COLUMNS_SETTINGS";
    private static final String POSITION_COLUMNS_SETTINGS = "TRADER_POSITION_COLUMNS_SETTINGS";
    private static final String OS_PLAYER_ID_DATA = "TRADER_OS_PLAYER_ID_DATA";

    private static final String USER_SETTINGS = "TRADER_USER_SETTINGS";
    private static final String APPLICATION_SETTINGS = "TRADER_APPLICATION_SETTINGS";
    private static final String SESSION_DATA = "TRADER_SESSION_DATA";
    private static final String USER_DEFAULTS = "TRADER_USER_DEFAULTS";

    /**
     * Credential keys are per environment: an environment named E gives the key
     * "ETRADER_username", so each environment keeps its own stored login.
     */
    private static String getUSERNAME_CODE(String activeEnvironment) {
        return activeEnvironment + USERNAME_CODE;
    }

    private static String getPASSWORD_CODE(String activeEnvironment) {
        return activeEnvironment + PASSWORD_CODE;
    }

    /**
     * These keys are prefixed by user id instead. They are read only by the compatibility loaders,
     * and the watchlist one is also removed in clearAccountInfo.
     */
    @Deprecated
    private static String getACTIVE_ACCOUNT_ID(String userId) {
        return userId + ACTIVE_ACCOUNT_ID;
    }

    @Deprecated
    private static String getACTIVE_WATCHLIST_ID(String userId) {
        return userId + ACTIVE_WATCHLIST_ID;
    }

    /**
     * Built from the active environment at call time, so callers get the column key for whichever
     * environment is current.
     */
    public static String getQUOTE_COLUMNS_SETTINGS() {
        return activeEnvironment + QUOTE_COLUMNS_SETTINGS;
    }

    public static String getPOSITION_COLUMNS_SETTINGS() {
        return activeEnvironment + POSITION_COLUMNS_SETTINGS;
    }

    private static String getUSER_SETTINGS_KEY() {
        return activeEnvironment + USER_SETTINGS;
    }

    private static String getAPPLICATION_SETTINGS_KEY() {
        return activeEnvironment + APPLICATION_SETTINGS;
    }

    private static String getSESSION_DATA_KEY() {
        return activeEnvironment + SESSION_DATA;
    }

    /**
     * Set only by setActiveEnvironment. Before that call it is null, and keys built from it begin
     * with the text null.
     */
    private static String activeEnvironment;
    private static int activeEnvironmentColorResId;

    private static String serverAddress;
    private static String webApiAddress;
    private static String etAppKey;
    private static String xApiRouting;
    private static String xApiKey;

    private static ExtendedUserSettings userSettings;
    private static AppSettings appSettings;
    private static UserDefaultsEx userDefaultsEx;

    /**
     * Maps an environment name to its saved credentials. A null value means no credentials are
     * kept for that environment, either because the login type is neither automatic nor
     * fingerprint or because they were cleared.
     */
    private static Map<String, RegistrationData> registrationDataMap = new HashMap<>();

    /**
     * Demo credentials use fixed keys shared by all environments. The object is created in
     * loadEnvironments, and the demo methods below depend on it existing.
     */
    private static RegistrationData sDemoData;

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(TRADER_PREFERENCES, Context.MODE_PRIVATE);
    }

    private static Editor getEditor(Context context) {
        return getSharedPreferences(context).edit();
    }
    
    public static void loadEnvironments(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        String[] environments = context.getResources().getStringArray(R.array.environments);

        // Order matters here. User defaults must exist before setActiveEnvironment, which passes
        // them to loadUserSettings. The compatibility step must come after it, because it reads
        // the credentials that setActiveEnvironment puts in the map.
        appSettings = loadAppSettings(context);
        userDefaultsEx = loadUserDefaults(context);
        // Restores the environment saved by saveAccountInfo; if none was saved, the first entry of
        // the environments array is used.
        setActiveEnvironment(context, loadEnvironment(context, environments[0]));

        userDefaultsEx = updateCompatibility(context, userDefaultsEx);

        // Missing demo keys give empty strings, which isDemoAccountInfoStored treats as nothing
        // stored.
        String username = preferences.getString(DEMO_USERNAME_CODE, "");
        String password = preferences.getString(DEMO_PASSWORD_CODE, "");
        sDemoData = new RegistrationData(context, username, password);
    }

    public static void setActiveEnvironment(Context context, String activeEnvironment) {
        List<String> environmentList = Arrays.asList(context.getResources().getStringArray(R.array.environments));
        String[] defaultAddressesArray = context.getResources().getStringArray(R.array.defaultAddresses);
        String[] webApiAddressesArray = context.getResources().getStringArray(R.array.webApiAddresses);
        String[] xApiRoutingArray = context.getResources().getStringArray(R.array.x_api_routing_s);
        String[] xApiKeyArray = context.getResources().getStringArray(R.array.x_api_key_s);
        String[] etAppKeyArray = context.getResources().getStringArray(R.array.etAppKeys);

        // A null or unknown name falls back to index 0, so a saved name no longer in the
        // environments array selects the first environment. The address, key and routing arrays
        // are indexed in parallel, so each needs at least as many entries as the environments
        // array.
        int environmentIndex = activeEnvironment != null ? environmentList.indexOf(activeEnvironment) : 0;
        if (environmentIndex < 0) {
            environmentIndex = 0;
        }
        AccountInfoStoreManager.activeEnvironment = environmentList.get(environmentIndex);
        // Only index 0 gets the live-trading color; every other environment is shown with the
        // paper-trading color.
        activeEnvironmentColorResId = environmentIndex == 0 ? R.attr.colorLiveTrading
                : R.attr.colorPaperTrading;
        AccountInfoStoreManager.serverAddress = defaultAddressesArray[environmentIndex];
        AccountInfoStoreManager.webApiAddress = webApiAddressesArray[environmentIndex];
        AccountInfoStoreManager.etAppKey = etAppKeyArray[environmentIndex];
        AccountInfoStoreManager.xApiRouting = xApiRoutingArray[environmentIndex];
        AccountInfoStoreManager.xApiKey = xApiKeyArray[environmentIndex];

        // User settings are reloaded here because their key carries the new environment's prefix.
        userSettings = loadUserSettings(context, userDefaultsEx);

        // Credentials are read back only when the login type lets the app sign in on its own. For
        // other types the map entry is set to null, so isAccountInfoStored reports false.
        boolean loadUserNameAndPassword = userSettings.getLoginType() == LoginType.AUTO ||
                userSettings.getLoginType() == LoginType.FINGERPRINT;
        if (loadUserNameAndPassword) {
            SharedPreferences preferences = getSharedPreferences(context);
            String username = preferences.getString(getUSERNAME_CODE(AccountInfoStoreManager.activeEnvironment), "");
            String password = preferences.getString(getPASSWORD_CODE(AccountInfoStoreManager.activeEnvironment), "");
            registrationDataMap.put(AccountInfoStoreManager.activeEnvironment, new RegistrationData(context, username, password));
        } else {
            registrationDataMap.put(AccountInfoStoreManager.activeEnvironment, null);
        }
    }

    private static String loadEnvironment(Context context, String defaultEnvironment) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(ENVIRONMENT_CODE, defaultEnvironment);
    }

    private static ExtendedUserSettings loadUserSettings(Context context, UserDefaultsEx userDefaultsEx) {
        SharedPreferences preferences = getSharedPreferences(context);
        String initialUserSettings = context.getString(R.string.initialUserSettings);
        // With nothing stored, the initial settings from the string resource are parsed instead.
        String settingsStr = preferences.getString(getUSER_SETTINGS_KEY(), initialUserSettings);
        ExtendedUserSettings userSettings = JsonUtils.readObject(
                settingsStr,
                ExtendedUserSettings.class
        );
        // A null parse result is treated as an older stored format: the text is converted by
        // migrateFormat and parsed again, and the outcome is only logged.
        if (userSettings == null) {
            String migratedSettingsStr = ExtendedUserSettings.migrateFormat(settingsStr);
            userSettings = JsonUtils.readObject(
                    migratedSettingsStr,
                    ExtendedUserSettings.class
            );
            Logger.printToLog("SKIP", "migrateFormat success? " + (userSettings != null));
        }
        // Loaded and saved settings both go through updateDefaultUserSettings before they are
        // cached.
        userDefaultsEx.updateDefaultUserSettings(context, userSettings);
        return userSettings;
    }

    public static void saveUserSettings(Context context, ExtendedUserSettings userSettings, UserDefaultsEx userDefaultsEx) {
        userDefaultsEx.updateDefaultUserSettings(context, userSettings);
        AccountInfoStoreManager.userSettings = userSettings;

        Editor editor = getEditor(context);
        // The cached field and the stored JSON are updated together, and commit writes
        // synchronously.
        editor.putString(getUSER_SETTINGS_KEY(), JsonUtils.writeValue(AccountInfoStoreManager.userSettings));
        editor.commit();
    }

    //login info related

    public static boolean isAccountInfoStored(String environment) {
        RegistrationData data = getRegistrationData(environment);
        // An entry counts as stored when either the user id or the password is non-empty; a
        // missing or null entry counts as not stored.
        return data != null && (!data.getUserId().isEmpty() || !data.getPassword().isEmpty());
    }

    public static RegistrationData getRegistrationData(String environment) {
        return registrationDataMap.get(environment);
    }

    public static boolean isDemoAccountInfoStored() {
        return !sDemoData.getUserId().isEmpty() || !sDemoData.getPassword().isEmpty();
    }

    public static RegistrationData getDemoRegistrationData() {
        return sDemoData;
    }

    public static void saveAccountInfo(Context context, RegistrationData data) {
        //save for current environment
        registrationDataMap.put(activeEnvironment, data);
        Editor editor = getEditor(context);
        editor.putString(ENVIRONMENT_CODE, activeEnvironment);
        editor.putString(getUSERNAME_CODE(activeEnvironment), data.getUserId());
        editor.putString(getPASSWORD_CODE(activeEnvironment), data.getPassword());
        editor.commit();
    }

    /**
     * Load old active account id for back compatibility
     * @return old active account id
     */
    @Deprecated
    private static Integer loadActiveAccountId(Context context) {
        // With no stored credentials the user id stays empty, so the key is the bare base name. A
        // missing value yields -1.
        String userId = "";
        if (isAccountInfoStored(activeEnvironment)) {
            userId = getRegistrationData(activeEnvironment).getUserId();
        }
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getInt(getACTIVE_ACCOUNT_ID(userId), -1);
    }

    /**
     * Load old current watchlist id for back compatibility
     * @return old current watchlist
     */
    @Deprecated
    private static Long loadCurrentWatchList(Context context) {
        String userId = "";
        if (isAccountInfoStored(activeEnvironment)) {
            userId = getRegistrationData(activeEnvironment).getUserId();
        }
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getLong(getACTIVE_WATCHLIST_ID(userId), -1);
    }

    public static void saveDemoAccountInfo(Context context, RegistrationData data) {
        // The shared demo object is changed in place rather than replaced, so references from
        // getDemoRegistrationData see the new values.
        sDemoData.setUserId(data.getUserId());
        sDemoData.setPassword(data.getPassword());

        Editor editor = getEditor(context);
        editor.putString(DEMO_USERNAME_CODE, sDemoData.getUserId());
        editor.putString(DEMO_PASSWORD_CODE, sDemoData.getPassword());
        editor.commit();
    }

    public static void clearAccountInfo(Context context, String environment) {
        RegistrationData data = getRegistrationData(environment);
        if (data == null) {
            return;
        }
        // The user id names the per-user watchlist id key, which is removed together with the
        // credentials.
        final String userId = data.getUserId();

        //clear for the given environment
        registrationDataMap.put(environment, null);

        Editor editor = getEditor(context);
        editor.remove(getUSERNAME_CODE(environment));
        editor.remove(getPASSWORD_CODE(environment));
        editor.remove(getACTIVE_WATCHLIST_ID(userId));
        editor.commit();
    }

    public static String getActiveEnvironment() {
        return activeEnvironment;
    }

    public static String getServerAddress() {
        return serverAddress;
    }

    public static String getWebApiAddress() {
        return webApiAddress;
    }

    public static String getxApiRouting() {
        return xApiRouting;
    }

    public static String getxApiKey() {
        return xApiKey;
    }

    public static String getEtAppKey() {
        return etAppKey;
    }

    public static ExtendedUserSettings getUserSettings() {
        return userSettings;
    }

    public static int getActiveEnvironmentColorResId() {
        return activeEnvironmentColorResId;
    }

    public static AppSettings getAppSettings() {
        return appSettings;
    }

    public static UserDefaultsEx getUserDefaultsEx() {
        return userDefaultsEx;
    }

    public static void saveSortedTFHColumns(Context context, String key, List<BaseTFHModel.ColumnSetting> columns) {
        Editor editor = getEditor(context);
        editor.putString(key, JsonUtils.writeValue(columns));
        editor.commit();
    }

    public static List<BaseTFHModel.ColumnSetting> getSortedTFHColumns(Context context, String key, int initialColumnsResId) {
        SharedPreferences preferences = getSharedPreferences(context);
        String defaultValue = context.getString(initialColumnsResId);
        // The defaults come from a string resource. When the stored text equals them exactly, the
        // merge below is skipped.
        String load = preferences.getString(key, defaultValue);
        List<BaseTFHModel.ColumnSetting> currentSettings = JsonUtils.readObject(
                load,
                new TypeToken<List<BaseTFHModel.ColumnSetting>>() {
                }
        );
        //stored columns differ from the defaults: drop columns no longer in the defaults
        //and append default columns missing from the stored order
        if (!load.equals(defaultValue)) {
            List<BaseTFHModel.ColumnSetting> originalSortedColumns = JsonUtils.readObject(
                    defaultValue,
                    new TypeToken<List<BaseTFHModel.ColumnSetting>>() {
                    }
            );

            // Example: stored [A, B, X] with defaults [A, B, C] gives newColumn [X]. Removing it
            // leaves [A, B]; the defaults minus those leave [C]; appending gives [A, B, C],
            // keeping the user's order for known columns. Matching relies on the equals method of
            // ColumnSetting.
            List<BaseTFHModel.ColumnSetting> newColumn = new ArrayList<>();
            newColumn.addAll(currentSettings);
            newColumn.removeAll(originalSortedColumns);

            currentSettings.removeAll(newColumn);
            originalSortedColumns.removeAll(currentSettings);

            currentSettings.addAll(originalSortedColumns);
        }
        return currentSettings;
    }

    public static void removeSessionData(Context context) {
        Editor editor = getEditor(context);
        // Both the plain base key and the environment-prefixed key are removed, so session data
        // stored under either form is cleared.
        editor.remove(SESSION_DATA);
        editor.remove(getSESSION_DATA_KEY());
        editor.commit();
    }

    public static void saveSessionData(Context context, SessionDataManager.Session session) {
        Editor editor = getEditor(context);
        // Passing null removes the stored session instead of writing it.
        if (session != null) {
            editor.putString(getSESSION_DATA_KEY(), JsonUtils.writeValue(session));
        } else {
            editor.remove(getSESSION_DATA_KEY());
        }
        editor.commit();
    }

    public static SessionDataManager.Session loadSessionData(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        String objStr = preferences.getString(getSESSION_DATA_KEY(), "");
        // With nothing stored, an empty Session is returned rather than null.
        if (objStr.isEmpty()) {
            return new SessionDataManager.Session();
        }
        return JsonUtils.readObject(
                objStr,
                new TypeToken<SessionDataManager.Session>() {
                }
        );
    }

    public static void saveAppSettings(Context context, AppSettings appSettings) {
        Editor editor = getEditor(context);
        editor.putString(getAPPLICATION_SETTINGS_KEY(), JsonUtils.writeValue(appSettings));
        editor.commit();
    }

    private static String loadAppSettingsCompat(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        String initialAppSettings = context.getString(R.string.initialAppSettings);
        return preferences.getString(APPLICATION_SETTINGS, initialAppSettings);
    }

    private static AppSettings loadAppSettings(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        // The environment-prefixed key is read first, then the unprefixed key, then the initial
        // settings resource.
        String objStr = preferences.getString(getAPPLICATION_SETTINGS_KEY(), loadAppSettingsCompat(context));
        return JsonUtils.readObject(
                objStr,
                new TypeToken<AppSettings>() {
                }
        );
    }

    public static void saveUserDefaults(Context context, UserDefaultsEx defaultsEx) {
        Editor editor = getEditor(context);
        // User defaults are stored under one key shared by all environments.
        editor.putString(USER_DEFAULTS, JsonUtils.writeValue(defaultsEx));
        editor.commit();
    }

    private static UserDefaultsEx loadUserDefaults(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        String objStr = preferences.getString(USER_DEFAULTS, "");
        if (objStr.isEmpty()) {
            return new UserDefaultsEx();
        }
        return JsonUtils.readObject(
                objStr,
                new TypeToken<UserDefaultsEx>() {
                }
        );
    }

    /**
     * for supporting older version
     * @param defaultsEx defaultsEx
     * @return UserDefaultEx, compatible with older version
     */
    private static UserDefaultsEx updateCompatibility(Context context, UserDefaultsEx defaultsEx) {
        // Only ids that are still unset are filled from the older per-user keys, so values already
        // in the user defaults are kept.
        if (defaultsEx.getCurrentAccountId() == null) {
            defaultsEx.setCurrentAccountId(loadActiveAccountId(context));
            Logger.printToLog("AISM: loading compat active account id: " + defaultsEx.getCurrentAccountId());
        }

        if (defaultsEx.getCurrentWatchListId() == null) {
            defaultsEx.setCurrentWatchListId(loadCurrentWatchList(context));
            Logger.printToLog("AISM: loading compat current watchlist id: " + defaultsEx.getCurrentWatchListId());
        }

        return defaultsEx;
    }

    public static void saveOsPlayerId(Context context, String encodedBase64) {
        Editor editor = getEditor(context);
        // The value is stored as given under a fixed key; loadOsPlayerId returns an empty string
        // when none was saved.
        editor.putString(OS_PLAYER_ID_DATA, encodedBase64);
        editor.commit();
    }

    public static String loadOsPlayerId(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(OS_PLAYER_ID_DATA, "");
    }
}
