/*
 * Names the kinds of responses and events the app passes around, from app lifecycle and
 * connectivity to API results and internal UI sync. Each constant can carry a log message and a
 * flag saying whether it should be announced. Both default to "" and false when the constant is
 * declared without arguments. The static lists at the end group constants into categories.
 * API_ALL_REST collects those category lists so a caller can test membership across all of them.
 */
package com.daltatro.etnamobile.android.entities.enums;

import java.util.Arrays;
import java.util.List;

/**
 * The order of the constants matters only if a caller relies on ordinal() or values(). Lookups
 * here go by identity or by list membership.
 */
public enum  ResponseType {
    APP_MAXIMIZED,
    APP_MINIMIZED,
    INTERNET_CONNECTED,
    INTERNET_DISCONNECTED,
    SESSION_REFRESH,
    CHANGE_ENVIRONMENT,
    INIT,
    GET_APP_SETTINGS,
    THEME_CHANGE,
    // API specific responses
    LOGIN("LOGIN_"),
    LOGIN_CUSTOM("LOGIN_CUSTOM_"),
    RECOVERY("RECOVERY_"),
    REGISTRATION("REGISTRATION_"),
    DEMO_REGISTRATION("DEMO_REGISTRATION_"),
    REGISTRATION_SCHEMA,
    REGISTRATION_SUBMISSION,
    REGISTRATION_ACTIVATION,
    LOGOUT("LOGOUT_"),
    ACCEPT_AGREEMENT("ACCEPT_AGREEMENT_"),
    CHANGE_PASSWORD("CHANGE_PASSWORD_"),
    SET_PASSWORD("SET_PASSWORD_"),
    RECOVERY_CHANGE_PASSWORD,
    RECOVERY_ACCEPT_CODE,
    RECOVERY_FORGOT_PASSWORD,
    RECOVERY_SECRET_QUESTION,
    GET_WEB_API_TOKEN("GET_WEB_API_TOKEN_"),
    SESSION_UPDATE,
    ENTER_PIN("ENTER_PIN_"),
    CREATE_PIN("CREATE_PIN_"),

    // Watchlists
    GET_WATCHLISTS,
    ADD_WATCHLIST("WATCHLIST_CREATED_"),
    DELETE_WATCHLIST("WATCHLIST DELETED_"),
    RENAME_WATCHLIST("WATCHLIST_RENAMED_"),
    WATCHLIST_UPDATE,
    GET_CURRENT_WATCHLIST,
    INVALIDATE_DAY_CHART,
    SEARCH_WATCHLIST_SYMBOL,
    ADD_SYMBOL_TO_WATCHLIST("SYMBOL_ADDED_TO_WATCHLIST_"),
    DELETE_SYMBOL_FROM_WATCHLIST("SYMBOL_DELETED_FROM_WATCHLIST_"),
    WATCHLIST_CONTENT_UPDATE,

    // Exchanges
    GET_EXCHANGES,
    GET_EXCHANGES_BY_SYMBOL,
    EXCHANGE_STATUS_UPDATE,
    CURRENT_EXCHANGE_STATE_CHANGED,
    CURRENT_EXCHANGE_STATE,

    // News
    GET_NEWS,
    UPDATE_PREVIEW,

    //Market
    QUOTE_UPDATE,
    QUOTE_STREAMED,

    //  Positions
    GET_POSITIONS,
    POSITION_UPDATE,

    //  Formulas
    GET_FORMULAS,

    //Orders
    GET_ORDERS_PAGE,
    ORDER_UPDATE,
    ORDER_TAB_UPDATE_INTERNAL,
    /**
     * The argument is lowercased when the enum is initialised, so GET_BALANCE's logMessage is
     * "get_balance" rather than the upper-case literal.
     */
    GET_BALANCE("GET_BALANCE".toLowerCase()),
    ACCOUNT_UPDATE("ACCOUNT_UPDATE".toLowerCase()),
    GET_USER_INFO("GET_USER_INFO"),
    UPDATE_USER_INFO("UPDATE_USER_INFO".toLowerCase()),
    ACCOUNT_CHANGE_INTERNAL,
    GET_ACCOUNT_REQUESTS,
    CANCEL_ACCOUNT_REQUEST,
    GET_AMS_PROVIDERS,
    CHECK_ACCOUNT_REQUESTS,
    GET_ACCOUNT_HISTORY("GET_ACCOUNT_HISTORY_"),
    VERIFY_TRADE("VERIFY_TRADE_"),
    VERIFY_REPLACE_TRADE("VERIFY_REPLACE_TRADE_"),
    /**
     * Only PLACE_TRADE, REPLACE_TRADE and CANCEL_ORDER use the two-argument constructor. They are
     * therefore the only constants whose isToBeAnnounced() returns true.
     */
    PLACE_TRADE("ORDER_PLACED_", true),
    REPLACE_TRADE("ORDER_REPLACED_", true),
    CANCEL_ORDER("ORDER_CANCELED_", true),

    //  Charts
    VIEW_CHART,
    CANDLE,
    CANDLE_ADDED,
    SOCKET_OPENED,
    SOCKET_CLOSED,
    SESSION_OPENED,
    SESSION_CLOSED,

    //Derivative Markets
    GET_EXPIRATIONS,
    GET_OPTIONS,


    GET_USER_SETTINGS,
    SET_USER_SETTINGS("SETTINGS_CHANGED_"),
    USER_SETTINGS_UPDATE_INTERNAL,

    GET_SECURITY_BY_ID,
    FEEDBACK("FEEDBACK_SUBMITTED"),

    GET_STRATEGIES,
    STRATEGY_UPDATE,
    GET_SIGNALS_PAGE,
    SIGNAL_UPDATE,
    STRATEGY_PL,
    STOP_STRATEGY,

    MARKET_DEPTH_UPDATE,
    MARKET_DEPTH_RECOVERY,
    MARKET_DEPTH_ADD,
    MARKET_DEPTH_REPLACE,
    MARKET_DEPTH_TRADE,

    // Alerts
    GET_PRICE_ALERTS,
    CREATE_PRICE_ALERT("CREATE_PRICE_ALERT_"),
    GET_PRICE_ALERT_BY_ID,
    MODIFY_PRICE_ALERT("MODIFY_PRICE_ALERT_"),
    ALERT_UPDATE,
    PRICE_ALERTS_TAB_UPDATE_INTERNAL,
    GET_PRICE_ALERT_BY_ID_INTERNAL,

    //Browse positions table models scroll sync.
    POSITION_MASTER_TABLE_SCROLL_SYNC_INTERNAL,
    POSITION_TABLE_MODEL_SYNC_INTERNAL,

    //Subscriptions
    GET_NOTIFICATION_SUBSCRIPTIONS,
    UPDATE_NOTIFICATION_SUBSCRIPTION,
    POST_OS_PLAYER_ID,
    DELETE_OS_PLAYER_ID,
    PUSH_NOTIFICATION,

    //Transactions
    GET_TRANSACTIONS_PAGE,
    TRANSACTIONS_TAB_UPDATE_INTERNAL,

    //Mutual funds
    MF_BUY_PREVIEW,
    MF_SELL_PREVIEW,
    MF_EXCHANGE_PREVIEW,
    MF_LIQUIDATE_PREVIEW,
    MF_BUY,
    MF_SELL,
    MF_EXCHANGE,
    MF_LIQUIDATE,
    MF_CANCEL_ORDER,
    AUDIT,

    GET_AGREEMENTS,
    SMS_VERIFICATION_CODE_RECEIVED,
    PUSH_VERIFICATION_CODE_RECEIVED,

    DELETE_PRICE_ALERT,

    GET_ORDERS_BY_TYPE,
    ORDERS_AMOUNT_UPDATE_INTERNAL,

    VERIFY_ORDER_IDEA,
    ACCEPT_ORDER_IDEA,
    REJECT_ORDER_IDEA,
    GET_ORDER_BY_ID;

    /**
     * Field initialisers run before each constructor body. This is what gives argument-less
     * constants an empty logMessage and a false flag.
     */
    private String logMessage= "";
    private boolean toBeAnnounced = false;

    /**
     * Leaves both fields at their initialiser values of "" and false.
     */
    ResponseType() {
    }

    ResponseType(String logMessage) {
        this.logMessage = logMessage;
    }

    /**
     * Sets both fields. It is the only way a constant gets toBeAnnounced set to true.
     */
    ResponseType(String logMessage, boolean toBeAnnounced) {
        this.logMessage = logMessage;
        this.toBeAnnounced = toBeAnnounced;
    }

    /**
     * Never null, because every constructor call in this enum passes a string literal or keeps the
     * "" default.
     */
    public String getLogMessage() {
        return logMessage;
    }

    public boolean isToBeAnnounced() {
        return toBeAnnounced;
    }


    /**
     * Static fields of an enum are initialised after all constants exist, so these lists can
     * reference them, but the constructors cannot use these lists. Arrays.asList gives fixed-size
     * lists: add or remove throws UnsupportedOperationException, while set writes through.
     * GET_WEB_API_TOKEN appears both here and in API_OTHER_OPERATIONS.
     */
    public static final List<ResponseType> AUTH_OPERATIONS = Arrays.asList(LOGIN_CUSTOM, LOGIN, ENTER_PIN, CREATE_PIN,
            ACCEPT_AGREEMENT, GET_WEB_API_TOKEN);


    public static final List<ResponseType> API_OTHER_OPERATIONS = Arrays.asList(GET_WEB_API_TOKEN, FEEDBACK, GET_POSITIONS,
            VIEW_CHART, GET_FORMULAS, GET_NEWS, GET_APP_SETTINGS, GET_USER_SETTINGS, SET_USER_SETTINGS, GET_EXCHANGES,
            GET_AGREEMENTS);
    public static final List<ResponseType> API_PRICE_ALERTS_OPERATIONS = Arrays.asList(GET_PRICE_ALERTS, CREATE_PRICE_ALERT,
            GET_PRICE_ALERT_BY_ID, MODIFY_PRICE_ALERT, DELETE_PRICE_ALERT);
    public static final List<ResponseType> API_WATCHLIST_OPERATIONS = Arrays.asList(GET_WATCHLISTS, ADD_WATCHLIST, DELETE_WATCHLIST, RENAME_WATCHLIST, ADD_SYMBOL_TO_WATCHLIST, DELETE_SYMBOL_FROM_WATCHLIST);
    public static final List<ResponseType> API_SUBSCRIPTION_OPERATIONS = Arrays.asList(GET_NOTIFICATION_SUBSCRIPTIONS, UPDATE_NOTIFICATION_SUBSCRIPTION, POST_OS_PLAYER_ID, DELETE_OS_PLAYER_ID);
    public static final List<ResponseType> API_USER_AND_ACCOUNT_OPERATIONS = Arrays.asList(GET_BALANCE, GET_USER_INFO, GET_ACCOUNT_HISTORY,
            GET_ACCOUNT_REQUESTS, CANCEL_ACCOUNT_REQUEST, GET_AMS_PROVIDERS, GET_TRANSACTIONS_PAGE, CHECK_ACCOUNT_REQUESTS);
    public static final List<ResponseType> API_ORDER_OPERATIONS = Arrays.asList(VERIFY_TRADE, PLACE_TRADE, VERIFY_REPLACE_TRADE,
            REPLACE_TRADE, CANCEL_ORDER, GET_ORDERS_PAGE, GET_ORDERS_BY_TYPE, VERIFY_ORDER_IDEA, ACCEPT_ORDER_IDEA,
            REJECT_ORDER_IDEA, GET_ORDER_BY_ID);
    public static final List<ResponseType> API_SECURITIES_OPERATIONS = Arrays.asList(GET_SECURITY_BY_ID, SEARCH_WATCHLIST_SYMBOL, GET_EXPIRATIONS, GET_OPTIONS);
    public static final List<ResponseType> API_CHANGE_PASSWORD_OPERATIONS = Arrays.asList(RECOVERY_CHANGE_PASSWORD, RECOVERY_ACCEPT_CODE, RECOVERY_FORGOT_PASSWORD, RECOVERY_SECRET_QUESTION);
    public static final List<ResponseType> API_REGISTRATION_OPERATIONS = Arrays.asList(REGISTRATION_SUBMISSION, REGISTRATION_SCHEMA, REGISTRATION_ACTIVATION);
    public static final List<ResponseType> API_MUTUAL_FUNDS_OPERATIONS = Arrays.asList(MF_BUY_PREVIEW, MF_SELL_PREVIEW, MF_EXCHANGE_PREVIEW, MF_LIQUIDATE_PREVIEW, MF_BUY, MF_SELL, MF_EXCHANGE, MF_LIQUIDATE, MF_CANCEL_ORDER);
    /**
     * Holds ten category lists and excludes AUTH_OPERATIONS. A constant such as GET_WEB_API_TOKEN
     * can be found through more than one inner list. Many constants, such as INIT or QUOTE_UPDATE,
     * are in none of them. Membership means scanning each inner list in turn.
     */
    public static final List<List<ResponseType>> API_ALL_REST = Arrays.asList(
            API_OTHER_OPERATIONS,
            API_PRICE_ALERTS_OPERATIONS,
            API_WATCHLIST_OPERATIONS,
            API_SUBSCRIPTION_OPERATIONS,
            API_USER_AND_ACCOUNT_OPERATIONS,
            API_ORDER_OPERATIONS,
            API_SECURITIES_OPERATIONS,
            API_CHANGE_PASSWORD_OPERATIONS,
            API_REGISTRATION_OPERATIONS,
            API_MUTUAL_FUNDS_OPERATIONS
    );
    
}
