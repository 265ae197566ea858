/*
 * Holds the app's feature flags and tunable values as private fields with built-in defaults, and
 * lets key/value settings overwrite them by field name through reflection. init applies settings
 * in two passes, first the bundled string resource and then the settings stored by
 * AccountInfoStoreManager, so stored values win whenever both name the same key. Plain flags and
 * numbers are read straight from their fields. JSON-valued fields are parsed by their getters on
 * first use and cached. After updateValues changes one of those strings, the cached object stays
 * stale until resetLazyInitValues clears it.
 */
package com.daltatro.etnamobile.android;

import android.content.Context;

import com.daltatro.etnamobile.android.entities.AccountFieldSettings;
import com.daltatro.etnamobile.android.entities.AppSettings;
import com.daltatro.etnamobile.android.entities.EnforcedThemeSettings;
import com.daltatro.etnamobile.android.entities.EnvironmentButtonSettings;
import com.daltatro.etnamobile.android.entities.ExtendedHoursSettings;
import com.daltatro.etnamobile.android.entities.MutualFundsOrderSettings;
import com.daltatro.etnamobile.android.entities.OrderCommentFieldSettings;
import com.daltatro.etnamobile.android.entities.OrderTypeSettings;
import com.daltatro.etnamobile.android.entities.SignUpLinkSettings;
import com.daltatro.etnamobile.android.entities.TimeInForceSettings;
import com.daltatro.etnamobile.android.entities.responses.AppSettingsResponse;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.utils.JsonUtils;
import com.daltatro.etnamobile.android.utils.Logger;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Every private field name is also a settings key. updateValues finds fields by exact,
 * case-sensitive name, so renaming a field stops the matching setting from applying; the failed
 * lookup is only logged.
 */
public class ApplicationConfigurator {

    /**
     * Values for securitySubscriptionType. updateValues stores any integer it is given without
     * checking that it is one of these.
     */
    public static final int SUBSCRIPTION_TYPE_ID = 0;
    public static final int SUBSCRIPTION_TYPE_NAME = 1;

    /**
     * Values for quoteScreenBannerType, 0 through 3. A setting outside this range is still stored
     * as-is.
     */
    public static final int QUOTE_BANNER_HIDDEN = 0;
    public static final int QUOTE_BANNER_PAPER = 1;
    public static final int QUOTE_BANNER_LIVE = 2;
    public static final int QUOTE_BANNER_DESCRIPTION = 3;

    /**
     * Values for tradeButtonAppearanceType.
     */
    public static final int BUTTON_APPEARANCE_TYPE_IMAGE = 0;
    public static final int BUTTON_APPEARANCE_TYPE_TEXT = 1;

    /**
     * Values for overflowMenuType.
     */
    public static final int OVERFLOW_MENU_TYPE_DEFAULT = 0;
    public static final int OVERFLOW_MENU_TYPE_ACTION = 1;



    /**
     * Default used until a setting with key "defaultOrdersPageSize" replaces it.
     */
    private int defaultOrdersPageSize = 15;
    private boolean enableFundingButtons = false;
    private boolean enableRateApp = false;
    private boolean enableWootric = false;
    /**
     * The capital P is part of the settings key. A setting must be named exactly "PinEnabled" to
     * reach this field.
     */
    private boolean PinEnabled = false;
    private boolean enableOrderRouting = true;
    private boolean enableLoginFooter = false;
    private boolean enableIdeasTab = false;
    /**
     * Held in seconds. getDefaultQuoteFlashingDelay converts it to whole milliseconds.
     */
    private double defaultQuoteFlashingDelay = 0.5;
    // flag to enable Disclaimer Agreement
    private boolean enableDisclaimer = false;
    // button appearance type
    private int tradeButtonAppearanceType = BUTTON_APPEARANCE_TYPE_IMAGE;
    //PIN Code length type
    private int pinCodeMode = ApplicationConfigurator.PIN_CODE_LENGTH_UNDEFINED;
    /**
     * These compile-time constants can be referenced by the pinCodeMode initializer above them.
     * Being static final, they cannot be overwritten by updateValues: its setInt call throws, and
     * the error is only logged.
     */
    public static final int PIN_CODE_LENGTH_PROVIDED = 0;
    public static final int PIN_CODE_LENGTH_UNDEFINED = 1;
    private boolean enableFlexExpirations = true;
    /**
     * Plain integer, overwritten from settings; the default is 0.
     */
    private int compatibleAndroidVersionCode = 0;
    private boolean enableSellShortSide = true;
    private boolean enableSellShortSideOption = true;
    private boolean enableTraderUpdateToolAndroid = false;
    /**
     * Default of 4 until a "maxLegsCount" setting replaces it.
     */
    private int maxLegsCount = 4;
    private boolean enableDynamicExchanges = false;
    private boolean enablePowerByBanner = true;

    private boolean enableVerificationSection = true;
    private boolean enableNotificationSection = true;
    private boolean enableAONSettings = true;
    private boolean enableSpreadSettings = true;
    private boolean enableEnvironmentSwitcher = false;
    private boolean enableQuoteExchanges = false;
    private boolean enableReplaceQuoteLastWithMark = false;
    private boolean enableShowUpdateNamesPopup = false;

    /**
     * Starts as SUBSCRIPTION_TYPE_ID (0).
     */
    private int securitySubscriptionType = SUBSCRIPTION_TYPE_ID;
    private int quoteScreenBannerType = QUOTE_BANNER_HIDDEN;
    private int overflowMenuType = OVERFLOW_MENU_TYPE_DEFAULT;

    private boolean enableAccountTerms = true;

    private boolean enableAgreements = false;

    private boolean enableAccountSwitcher = true;

    private boolean enableCustomTabRefresh = true;
    private boolean enableCompanyIcons = true;

    /**
     * JSON whose "screens" array names the tabs, with per-tab entries carrying an "htmlText" page
     * and the "SecurityTypes" it applies to. The %THEME_COLOR%, %symbol% and %style% tokens are
     * left unreplaced here. The string is parsed by SecurityDetailsTabsConfig in
     * getSecurityDetailsTabsConfig.
     */
    private String securityDetailsScreens = "{\"screens\":[\"Chart\",\"News\",\"Options\",\"MarketDepth\",\"Financials\",\"Technical Analysis\"],\"Financials\":{\"htmlText\":\"<body style=\\\"background-color:%THEME_COLOR%;\\\"><!-- TradingView Widget BEGIN --><div class=\\\"tradingview-widget-container\\\"><div class=\\\"tradingview-widget-container__widget\\\"></div><script type=\\\"text/javascript\\\" src=\\\"https://s3.tradingview.com/external-embedding/embed-widget-financials.js\\\" async>{\\\"symbol\\\": \\\"%symbol%\\\",\\\"colorTheme\\\": \\\"%style%\\\",\\\"isTransparent\\\": true,\\\"largeChartUrl\\\": \\\"\\\",\\\"displayMode\\\": \\\"regular\\\",\\\"width\\\": \\\"100%\\\",\\\"height\\\": \\\"100%\\\",\\\"locale\\\": \\\"en\\\"}</script></div><!-- TradingView Widget END --></body>\", \"SecurityTypes\":[\"CommonStock\"]},\"Technical Analysis\":{\"htmlText\":\"<body style=\\\"background-color:%THEME_COLOR%;\\\"><!-- TradingView Widget BEGIN --><div class=\\\"tradingview-widget-container\\\"><div class=\\\"tradingview-widget-container__widget\\\"></div><script type=\\\"text/javascript\\\" src=\\\"https://s3.tradingview.com/external-embedding/embed-widget-technical-analysis.js\\\" async>{\\\"interval\\\": \\\"1m\\\",\\\"width\\\": \\\"100%\\\",\\\"isTransparent\\\": true,\\\"height\\\": \\\"100%\\\",\\\"symbol\\\": \\\"%symbol%\\\",\\\"showIntervalTabs\\\": true,\\\"locale\\\": \\\"en\\\",\\\"colorTheme\\\": \\\"%style%\\\"}</script></div><!-- TradingView Widget END --></body>\", \"SecurityTypes\":[\"CommonStock\"]}}";
    /**
     * JSON list of main tabs, parsed by MainTabsConfig in getMainTabsConfig.
     */
    private String mainScreens = "{\"screens\":[\"Quotes\",\"Positions\",\"Orders\",\"Alerts\",\"Account\"]}";
    private String mainScreensTest = "{\"screens\":[\"Quotes\",\"Positions\",\"Orders\",\"Alerts\",\"Account\"]}";
    /**
     * Returned unchanged by getLinkAccountTerms.
     */
    private String linkAccountTerms = "https://wiki.vendor.example/display/DOCS/Account+Info+Terms";

    /**
     * JSON giving the security types that extended hours apply to, a byMarketStatus flag, and, per
     * time-in-force value, the session codes allowed. It is parsed into ExtendedHoursSettings on
     * first call to getExtendedHoursSettings.
     */
    private String extendedHoursSettings = "{\"SecurityTypes\":[\"CommonStock\",\"Spread\",\"Option\"],\"byMarketStatus\":false,\"Day\":[\"AUTO\",\"REG\",\"PRE\",\"POST\",\"PREREG\",\"REGPOST\",\"PREPOST\",\"ALL\"],\"GoodTillCancel\":[\"AUTO\",\"REG\",\"PRE\",\"POST\",\"PREREG\",\"REGPOST\",\"PREPOST\",\"ALL\"],\"GoodTillDate\":[\"AUTO\",\"REG\",\"PRE\",\"POST\",\"PREREG\",\"REGPOST\",\"PREPOST\",\"ALL\"]}";
    private String timeInForceSettings = "{\"timeInForce\":[\"Day\",\"GoodTillCancel\"]}";
    private String orderTypeSettings = "{\"orderTypes\":[\"Market\",\"Limit\",\"Stop\",\"StopLimit\",\"TrailingStop\",\"TrailingStopLimit\"]}";
    private String mutualFundsOrderSettings = "{\"Buy\": {\"QuantityQualifier\":[\"Shares\",\"EvenDollar\",\"GrossDollar\",\"MinusRounding\",\"PlusRounding\"]},\"Sell\": {\"QuantityQualifier\":[\"Shares\",\"EvenDollar\",\"GrossDollar\",\"MinusRounding\",\"PlusRounding\"]},\"FullExchange\":{},\"FullLiquidation\":{}}";

    private boolean displayPositionOnChartByDefault = true;
    private boolean enablePositionButtonOnChart = true;
    private boolean enableVolumeButtonOnChart = true;
    private boolean enableDayChartPolling = true;

    /**
     * Empty by default. The three button getters substitute a default-constructed
     * EnvironmentButtonSettings whenever parsing these strings yields null.
     */
    private String signUpButtonSettings = "";
    private String tryDemoButtonSettings = "";
    private String recoverButtonSettings = "";

    /**
     * JSON parsed into LogFileConfig by getLogFileConfig.
     */
    private String logFileConfig = "{\"maxFileSize\":500000,\"minFileSize\":100000,\"numberFiveSecondsInterval\":12}";

    /**
     * JSON for the order comment field: which tickets allow it, a 250-character limit and a filter
     * pattern. It is parsed into OrderCommentFieldSettings.
     */
    private String orderCommentFieldSettings = "{\"allowOnTradeTicket\":true, \"allowOnOptionTicket\":true, \"maxLength\": 250, \"filterRegex\": \"([0-9A-Za-z .]+)\"}";

    /**
     * Empty by default. Unlike the button settings, the getters for these links return the parsed
     * value without a fallback, so callers can receive null.
     */
    private String customSignUpLinkSettings = "";
    private String customSignInLinkSettings = "";
    private String customRecoverLinkSettings = "";

    private String customOpenAccountLink = "";


    private int quoteRefreshRateTargetSdk = 300;
    private int quoteRefreshRateMinSdk = 1500;

    /**
     * JSON with a "fields" list and a "BuyingPower" list, parsed into AccountFieldSettings.
     */
    private String accountFieldsSettings = " {\"fields\":[],\"BuyingPower\":[\"optionBuyingPower\",\"dayTradingBuyingPower\"]}";

    private boolean enableMark = true;
    private boolean enablePositionFormulas = true;

   private boolean enableAccountHistory = true;

   private boolean enableAddAccountButton = false;
   private String accountOpeningHTML = "";

   private boolean enableFundAccountButton = false;
   private String fundAccountHTML = "";

   private boolean enableAccessWithoutAccount = false;
   private boolean enableWelcomeEmail = false;

    /**
     * JSON parsed into EnforcedThemeSettings by getEnforcedThemeSettings.
     */
    private String enforcedThemeSettings = "{\"enforcedThemeAndroid\":\"White\",\"versionAndroid\":1}";

    /**
     * A full page embedding an iframe, with %token%, %THEME% and %APP_KEY% tokens left for the
     * caller to fill in. Its script logs info and error events. On the
     * "allAgreementsSignedOrSkipped" action it removes its logger and replaces the window location
     * with a fixed address, the only completion signal the page emits.
     */
    private String agreementsHTML = "<!DOCTYPE html>\n" +
            "<html lang=\"en\">\n" +
            "<head>\n" +
            "    <meta charset=\"UTF-8\">\n" +
            "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
            "    <title>Parent Page</title>\n" +
            "    <style>\n" +
            "        body {\n" +
            "            height: 100vh;\n" +
            "            width: 100vw;\n" +
            "            box-sizing: border-box;\n" +
            "            overflow: hidden;\n" +
            "            margin: 0;\n" +
            "        }\n" +
            "        #agreements {\n" +
            "            height: 100vh;\n" +
            "            width: 100vw;\n" +
            "        }\n" +
            "    </style>\n" +
            "    <script type=\"text/javascript\" src=\"https://agreements-dev.vendor.example/assets/agreements.client.js\"></script>\n" +
            "</head>\n" +
            "<body>\n" +
            "    <iframe\n" +
            "        id=\"agreements\"\n" +
            "        src=\"https://agreements-dev.vendor.example/\"\n" +
            "        frameborder=\"0\"\n" +
            "        name=\"agreements\"\n" +
            "        scrolling='auto',\n" +
            "        allowfullscreen=true\n" +
            "        allow=\"geolocation;\"\n" +
            "        token='%token%'\n" +
            "        theme='%THEME%'\n" +
            "        appKey='%APP_KEY%'\n" +
            "    ></iframe>\n" +
            "    <script>\n" +
            "        const\n" +
            "            frame = document.getElementById('agreements'),\n" +
            "            agreementsClient = new ETNA.AgreementsClient(frame),\n" +
            "            logger = agreementsClient.setLogger(data => {\n" +
            "                if (data.action === 'allAgreementsSignedOrSkipped') {\n" +
            "                    logger.remove();\n" +
            "                    window.location.replace(\"http://allagreementssignedorskipped\");\n" +
            "                    alert('AGREEMENTS CHECK PASSED');\n" +
            "                    return;\n" +
            "                }\n" +
            "                if (data.type === 'info') {\n" +
            "                    console.log(data);\n" +
            "                    return;\n" +
            "                }\n" +
            "                if (data.type === 'error') return console.error(data);\n" +
            "        });\n" +
            "        agreementsClient.checkAgreements();\n" +
            "  </script>\n" +
            "</body>\n" +
            "</html>";


    /**
     * Order matters: the resource defaults are applied first, then the stored settings. A key
     * present in both ends with the stored value, while keys only in the resource keep the
     * resource value.
     */
    public void init(Context context) {
        //First initial startup settings from string resources
        List<AppSettings.KVContainer> initialSettings = JsonUtils.readObject(context.getString(R.string.initialAppSettings), new TypeToken<AppSettings>(){}).Settings;
        // Parses the bundled initialAppSettings string resource as AppSettings and applies its
        // Settings list.
        updateValues(initialSettings);

        //Second the latest stored settings
        List<AppSettings.KVContainer> updatedSettings = AccountInfoStoreManager.getAppSettings().Settings;
        // Applies the settings last kept by AccountInfoStoreManager on top of the resource values.
        updateValues(updatedSettings);
    }

    //Method to read the configuration response and update keys of AppSettings Object
    public void updateValues(List<AppSettings.KVContainer> resultFromWS){
        // Applies each key/value pair to the field of the same name. The loop sits outside the
        // try, so a null list throws, while a bad entry only skips that entry. The list is applied
        // in order, so a later duplicate key overwrites an earlier one.
        java.lang.reflect.Field field;

        for (AppSettings.KVContainer custom : resultFromWS) {
            try {
                // Only fields declared on the runtime class are searched. An unknown key throws
                // NoSuchFieldException, which the catch below logs before moving on.
                field = this.getClass().getDeclaredField(custom.Key);
                Logger.printToLog("found field: " +field.getName()+" of type: " + field.getType().getName()+ ", setting value: " + custom.Value);
                // The type is chosen by its primitive name. The boolean, int and double branches
                // parse the text; every other type falls to the last branch.
                if (field.getType().getName().equals("boolean")) {
                    //1 or true
                    field.setBoolean(this,String.valueOf(1).equals(custom.Value) || Boolean.parseBoolean(custom.Value));
                } else if (field.getType().getName().equals("int")) {
                    // Non-integer text such as "1.5", or a null value, throws
                    // NumberFormatException. The field then keeps its previous value.
                    field.setInt(this, Integer.valueOf(custom.Value));
                } else if (field.getType().getName().equals("double")) {
                    // For example, "0.25" stored into defaultQuoteFlashingDelay later yields 250
                    // from getDefaultQuoteFlashingDelay.
                    field.setDouble(this, Double.valueOf(custom.Value));
                } else {
                    // Only String fields are assigned, and the test is on the field's current
                    // value. The cached parsed objects, or a String field already holding null,
                    // are therefore skipped without error.
                    Object customField = field.get(this);
                    if (customField instanceof String) {
                        // A null value is stored as-is. Because the instanceof test then fails,
                        // every later setting for that key is ignored.
                        field.set(this, custom.Value);
                    }
                }
            } catch (Exception ex) {
                // Each entry's failure is isolated: it is logged, and the remaining entries are
                // still applied.
                Logger.printToLog(ex);
            }
        }
        // Logs the short summary produced by toString, not every field.
        Logger.printToLog(toString());
    }

    /**
     * Unwraps a web service response and applies its Settings list. A response with no result
     * throws before any value changes.
     */
    public void updateValues(AppSettingsResponse response){
        updateValues(response.getResult().Settings);
    }



    /*
    Lazy initialization objects
     */
    private ExtendedHoursSettings extendedHoursSettingsObj;
    private TimeInForceSettings timeInForceSettingsObj;
    /**
     * Unlike the other cached objects, these two tab configs are built by their own constructors
     * from the raw JSON strings rather than through JsonUtils.
     */
    private SecurityDetailsTabsConfig securityDetailsTabsConfig;
    private EnvironmentButtonSettings signUpButtonSettingsObj;
    private EnvironmentButtonSettings tryDemoButtonSettingsObj;
    private EnvironmentButtonSettings recoverButtonSettingsObj;
    private LogFileConfig logFileConfigObj;
    private OrderTypeSettings orderTypeSettingsObj;
    private MutualFundsOrderSettings mutualFundsOrderSettingsObj;
    private OrderCommentFieldSettings orderCommentFieldSettingsObj;
    private SignUpLinkSettings customSignUpLinkSettingsObj;
    private SignUpLinkSettings customSignInLinkSettingsObj;
    private SignUpLinkSettings customRecoverLinkSettingsObj;
    private MainTabsConfig mainTabsConfig;
    private AccountFieldSettings accountFieldSettingsObj;
    private EnforcedThemeSettings enforcedThemeSettingsObj;

    /**
     * Clears every cached parsed object so the next getter call reparses the current JSON strings.
     * Neither updateValues nor init calls this, so callers must call it after updating settings
     * that change any JSON-valued field.
     */
    public void resetLazyInitValues(){
        extendedHoursSettingsObj = null;
        timeInForceSettingsObj = null;
        securityDetailsTabsConfig = null;
        signUpButtonSettingsObj = null;
        tryDemoButtonSettingsObj = null;
        recoverButtonSettingsObj = null;
        logFileConfigObj = null;
        orderTypeSettingsObj = null;
        mutualFundsOrderSettingsObj = null;
        orderCommentFieldSettingsObj = null;
        customSignUpLinkSettingsObj = null;
        customSignInLinkSettingsObj = null;
        customRecoverLinkSettingsObj = null;
        mainTabsConfig = null;
        accountFieldSettingsObj = null;
        enforcedThemeSettingsObj = null;
    }


    public int getDefaultOrdersPageSize() {
        return defaultOrdersPageSize;
    }

    public boolean isEnableFundingButtons() {
        return enableFundingButtons;
    }

    public boolean isEnableRateApp() {
        return enableRateApp;
    }

    public boolean isEnableWootric() {
        return enableWootric;
    }

    public boolean isPinEnabled() {
        return PinEnabled;
    }
    // Quote screen flashing delay
    public int getDefaultQuoteFlashingDelay() {
        // The cast truncates toward zero. For example, 0.5 s gives 500 ms, 0.0015 s gives 1 ms,
        // and 0.0004 s gives 0.
        int delayMilliSeconds = (int)(defaultQuoteFlashingDelay * 1000);

        return delayMilliSeconds;
    }

    // getter for Disclaimer flag
    public boolean isEnableDisclaimer() {
        return enableDisclaimer;
    }

    public boolean isEnableOrderRouting() {
        return enableOrderRouting;
    }

    public boolean isEnableLoginFooter() {
        return enableLoginFooter;
    }

    public boolean isEnableIdeasTab() {
        return enableIdeasTab;
    }

    // getter for button appearance type
    public int getTradeButtonAppearanceType() {
        return tradeButtonAppearanceType;
    }

    public int getPinCodeMode(){return pinCodeMode;}

    public boolean isEnableFlexExpirations() {
        return enableFlexExpirations;
    }

    public int getCompatibleAndroidVersionCode(){
        return compatibleAndroidVersionCode;
    }

    public boolean isEnableSellShortSide() {
        return enableSellShortSide;
    }

    public boolean isEnableSellShortSideOption() {
        return enableSellShortSideOption;
    }

    public boolean isEnableTraderUpdateToolAndroid(){
        return enableTraderUpdateToolAndroid;
    }

    public int getMaxLegsCount(){
        return maxLegsCount;
    }

    public boolean isEnableDynamicExchanges() {
        return enableDynamicExchanges;
    }

    public boolean isEnablePowerByBanner() {
        return enablePowerByBanner;
    }

    public boolean isEnableVerificationSection() {
        return enableVerificationSection;
    }

    public boolean isEnableNotificationSection() {
        return enableNotificationSection;
    }

    public boolean isEnableAONSettings() {
        return enableAONSettings;
    }

    public boolean isEnableSpreadSettings() {
        return enableSpreadSettings;
    }

    public boolean isEnableEnvironmentSwitcher(){
        return enableEnvironmentSwitcher;
    }

    public boolean isEnableQuoteExchanges(){
        return enableQuoteExchanges;
    }

    public boolean isEnableReplaceQuoteLastWithMark(){
        return enableReplaceQuoteLastWithMark;
    }

    public boolean isEnableShowUpdateNamesPopup(){
        return enableShowUpdateNamesPopup;
    }

    public int getSecuritySubscriptionType() {
        return securitySubscriptionType;
    }

    public int getQuoteScreenBannerType() {
        return quoteScreenBannerType;
    }

    public int getOverflowMenuType() {
        return overflowMenuType;
    }

    public boolean isEnableAccountTerms() {
        return enableAccountTerms;
    }

    public boolean isEnableAgreements() {
        return enableAgreements;
    }

    public boolean isEnableAccountSwitcher() {
        return enableAccountSwitcher;
    }

    public boolean isEnableCustomTabRefresh(){
        return enableCustomTabRefresh;
    }

    public boolean isEnableCompanyIcons(){
        return enableCompanyIcons;
    }

    public String getLinkAccountTerms(){
        return linkAccountTerms;
    }

    public ExtendedHoursSettings getExtendedHoursSettings() {
        // Parsed on first call and cached until resetLazyInitValues. A null parse result is not
        // cached, so the next call parses again.
        if(extendedHoursSettingsObj == null){
            extendedHoursSettingsObj = JsonUtils.readObject(this.extendedHoursSettings, ExtendedHoursSettings.class);
        }
        return extendedHoursSettingsObj;
    }

    public TimeInForceSettings getTimeInForceSettings() {
        if(timeInForceSettingsObj == null){
            timeInForceSettingsObj = JsonUtils.readObject(this.timeInForceSettings, TimeInForceSettings.class);
        }
        return timeInForceSettingsObj;
    }

    public boolean isDisplayPositionOnChartByDefault() {
        return displayPositionOnChartByDefault;
    }

    public SecurityDetailsTabsConfig getSecurityDetailsTabsConfig() {
        if(securityDetailsTabsConfig == null){
            // Built once from securityDetailsScreens and reused until resetLazyInitValues clears
            // it.
            securityDetailsTabsConfig = new SecurityDetailsTabsConfig(this.securityDetailsScreens);
        }
        return securityDetailsTabsConfig;
    }

    @Override
    public String toString() {
        // Reports only two fields, enableEnvironmentSwitcher and quoteScreenBannerType; it is what
        // updateValues logs after applying settings.
        return "ApplicationConfigurator{" +
                "enableEnvironmentSwitcher=" + enableEnvironmentSwitcher +
                ", quoteScreenBannerType=" + quoteScreenBannerType +
                '}';
    }

    public boolean isEnablePositionButtonOnChart() {
        return enablePositionButtonOnChart;
    }

    public boolean isEnableVolumeButtonOnChart() {
        return enableVolumeButtonOnChart;
    }

    public boolean isEnableDayChartPolling() {
        return enableDayChartPolling;
    }

    public EnvironmentButtonSettings getSignUpButtonSettings() {
        if(signUpButtonSettingsObj == null){
            signUpButtonSettingsObj = JsonUtils.readObject(this.signUpButtonSettings, EnvironmentButtonSettings.class);
        }
        // The fallback object is created anew on every call and never cached, so callers cannot
        // share state through it.
        return signUpButtonSettingsObj != null ? signUpButtonSettingsObj : new EnvironmentButtonSettings();
    }

    public EnvironmentButtonSettings getTryDemoButtonSettings() {
        if(tryDemoButtonSettingsObj == null){
            tryDemoButtonSettingsObj = JsonUtils.readObject(this.tryDemoButtonSettings, EnvironmentButtonSettings.class);
        }
        // Same pattern as the sign-up button: parse once, and return a fresh default object when
        // the parse yields null.
        return tryDemoButtonSettingsObj != null ? tryDemoButtonSettingsObj : new EnvironmentButtonSettings();
    }

    public EnvironmentButtonSettings getRecoverButtonSettings() {
        if(recoverButtonSettingsObj == null){
            recoverButtonSettingsObj = JsonUtils.readObject(this.recoverButtonSettings, EnvironmentButtonSettings.class);
        }
        // Same pattern for the recover button, read from recoverButtonSettings.
        return recoverButtonSettingsObj != null ? recoverButtonSettingsObj : new EnvironmentButtonSettings();
    }

    public LogFileConfig getLogFileConfig() {
        if(logFileConfigObj == null){
            // Parsed from logFileConfig with no fallback, so a null parse result reaches the
            // caller.
            logFileConfigObj = JsonUtils.readObject(this.logFileConfig, LogFileConfig.class);
        }
        return logFileConfigObj;
    }

    public OrderTypeSettings getOrderTypeSettings() {
        if(orderTypeSettingsObj == null){
            // Parsed from orderTypeSettings, which by default lists six order types.
            orderTypeSettingsObj = JsonUtils.readObject(orderTypeSettings, OrderTypeSettings.class);
        }
        return orderTypeSettingsObj;
    }

    public MutualFundsOrderSettings getMutualFundsOrderSettings() {
        if(mutualFundsOrderSettingsObj == null){
            // Parsed from mutualFundsOrderSettings, whose Buy and Sell entries each carry
            // QuantityQualifier lists.
            mutualFundsOrderSettingsObj = JsonUtils.readObject(mutualFundsOrderSettings, MutualFundsOrderSettings.class);
        }
        return mutualFundsOrderSettingsObj;
    }

    public OrderCommentFieldSettings getOrderCommentFieldSettings() {
        if(orderCommentFieldSettingsObj == null){
            orderCommentFieldSettingsObj = JsonUtils.readObject(this.orderCommentFieldSettings, OrderCommentFieldSettings.class);
        }
        return orderCommentFieldSettingsObj;
    }

    public SignUpLinkSettings getCustomSignUpLinkSettings() {
        if(customSignUpLinkSettingsObj == null){
            // With the default empty string, the result is whatever JsonUtils returns for empty
            // input, with no default substituted here.
            customSignUpLinkSettingsObj = JsonUtils.readObject(this.customSignUpLinkSettings, SignUpLinkSettings.class);
        }
        return customSignUpLinkSettingsObj;
    }

    public SignUpLinkSettings getCustomSignInLinkSettings() {
        if(customSignInLinkSettingsObj == null){
            customSignInLinkSettingsObj = JsonUtils.readObject(this.customSignInLinkSettings, SignUpLinkSettings.class);
        }
        return customSignInLinkSettingsObj;
    }

    public SignUpLinkSettings getCustomRecoverLinkSettings() {
        if(customRecoverLinkSettingsObj == null){
            customRecoverLinkSettingsObj = JsonUtils.readObject(this.customRecoverLinkSettings, SignUpLinkSettings.class);
        }
        return customRecoverLinkSettingsObj;
    }

    public MainTabsConfig getMainTabsConfig() {
        if(mainTabsConfig == null){
            // Built from mainScreens only; mainScreensTest is not read by any method in this
            // class.
            mainTabsConfig = new MainTabsConfig(mainScreens);
        }
        return mainTabsConfig;
    }

    public int getQuoteRefreshRateTargetSdk() {
        return quoteRefreshRateTargetSdk;
    }

    public int getQuoteRefreshRateMinSdk() {
        return quoteRefreshRateMinSdk;
    }

    public AccountFieldSettings getAccountFieldsSettings() {
        if(accountFieldSettingsObj == null){
            // Parsed from accountFieldsSettings into AccountFieldSettings and cached until reset.
            accountFieldSettingsObj = JsonUtils.readObject(this.accountFieldsSettings, AccountFieldSettings.class);
        }
        return accountFieldSettingsObj;
    }

    public EnforcedThemeSettings getEnforcedThemeSettings() {
        if(enforcedThemeSettingsObj == null){
            // Parsed from enforcedThemeSettings, which by default carries a theme name and a
            // version number.
            enforcedThemeSettingsObj = JsonUtils.readObject(this.enforcedThemeSettings, EnforcedThemeSettings.class);
        }
        return enforcedThemeSettingsObj;
    }

    public String getCustomOpenAccountLink() {
        return customOpenAccountLink;
    }

    public boolean isEnableMark() {
        return enableMark;
    }

    public boolean isEnablePositionFormulas() {
        return enablePositionFormulas;
    }

    public boolean isEnableAccountHistory() {
        return enableAccountHistory;
    }

    public boolean isEnableAddAccountButton() {
        return enableAddAccountButton;
    }

    public String getAccountOpeningHTML() {
       // Empty by default unless an "accountOpeningHTML" setting supplies content.
       return accountOpeningHTML;

    }

    public boolean isEnableFundAccountButton() {
        return enableFundAccountButton;
    }

    public String getFundAccountHTML() {
        // Empty by default unless a "fundAccountHTML" setting supplies content.
        return fundAccountHTML;
    }

    public boolean isEnableAccessWithoutAccount() {
        return enableAccessWithoutAccount;
    }

    public boolean isEnableWelcomeEmail() {
        return enableWelcomeEmail;
    }

    public String getAgreementsHTML() {
        // Returned with its %token%, %THEME% and %APP_KEY% tokens unreplaced, so the caller must
        // substitute them before loading the page.
        return agreementsHTML;
    }
}
