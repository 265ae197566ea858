/*
 * Acts as a process-wide singleton between the screens and the server: outgoing REST requests go
 * through sendMessage, and every server or internal response comes back through processEvent. A
 * request made before the service-address and application-settings handshake has finished is
 * queued, the handshake is started, and the queue is replayed once settings arrive. processEvent
 * hands each successful response to every per-domain manager in dataManagers, then reacts by
 * response type. That reaction can start a settings request, connect or drop the data and quote
 * streamers, or subscribe managers to streams. It finally forwards the response to
 * InternalMessagingManagerImpl listeners. init must be called with a Context before any send,
 * because the REST sender, the connectivity check and the context reference are only created
 * there.
 */
package com.daltatro.etnamobile.android.managers;

import android.content.Context;
import android.text.TextUtils;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.InternetCallable;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.SendToSlackTask;
import com.daltatro.etnamobile.android.entities.Account;
import com.daltatro.etnamobile.android.entities.AdvancedLeg;
import com.daltatro.etnamobile.android.entities.AdvancedTrade;
import com.daltatro.etnamobile.android.entities.Agreement;
import com.daltatro.etnamobile.android.entities.MarketDepthUpdateEntity;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.RestAddressData;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.SignUpLinkSettings;
import com.daltatro.etnamobile.android.entities.StrategySession;
import com.daltatro.etnamobile.android.entities.Ticket;
import com.daltatro.etnamobile.android.entities.Trade;
import com.daltatro.etnamobile.android.entities.TradeMF;
import com.daltatro.etnamobile.android.entities.UserInfo;
import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.alert.PriceAlert;
import com.daltatro.etnamobile.android.entities.enums.ChartPeriod;
import com.daltatro.etnamobile.android.entities.enums.ExecutionTarget;
import com.daltatro.etnamobile.android.entities.enums.QuantityQualifierEnum;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.StrategyStatusType;
import com.daltatro.etnamobile.android.entities.enums.StreamerType;
import com.daltatro.etnamobile.android.entities.enums.SubscribeEntity;
import com.daltatro.etnamobile.android.entities.enums.TraderException;
import com.daltatro.etnamobile.android.entities.operations.AcceptAgreementOperation;
import com.daltatro.etnamobile.android.entities.operations.AcceptOrderIdeaData;
import com.daltatro.etnamobile.android.entities.operations.AddWatchListOperation;
import com.daltatro.etnamobile.android.entities.operations.AuditOperation;
import com.daltatro.etnamobile.android.entities.operations.AuthorizedOperation;
import com.daltatro.etnamobile.android.entities.operations.CancelAccountRequestOperation;
import com.daltatro.etnamobile.android.entities.operations.CancelOrderData;
import com.daltatro.etnamobile.android.entities.operations.ChangePasswordOperation;
import com.daltatro.etnamobile.android.entities.operations.ChartDataRequest;
import com.daltatro.etnamobile.android.entities.operations.CreatePinOperation;
import com.daltatro.etnamobile.android.entities.operations.EnterPinOperation;
import com.daltatro.etnamobile.android.entities.operations.FeedbackData;
import com.daltatro.etnamobile.android.entities.operations.LoginData;
import com.daltatro.etnamobile.android.entities.operations.MutualFundBuyOperation;
import com.daltatro.etnamobile.android.entities.operations.MutualFundCancelOperation;
import com.daltatro.etnamobile.android.entities.operations.MutualFundExchangeOperation;
import com.daltatro.etnamobile.android.entities.operations.MutualFundLiquidateOperation;
import com.daltatro.etnamobile.android.entities.operations.MutualFundOperation;
import com.daltatro.etnamobile.android.entities.operations.MutualFundSellOperation;
import com.daltatro.etnamobile.android.entities.operations.OneSignalPlayerIdOperation;
import com.daltatro.etnamobile.android.entities.operations.PriceAlertOperation;
import com.daltatro.etnamobile.android.entities.operations.RejectOrderIdeaData;
import com.daltatro.etnamobile.android.entities.operations.RenameWatchlistOperation;
import com.daltatro.etnamobile.android.entities.operations.RequestData;
import com.daltatro.etnamobile.android.entities.operations.SearchSymbolData;
import com.daltatro.etnamobile.android.entities.operations.SetPasswordOperation;
import com.daltatro.etnamobile.android.entities.operations.TradeData;
import com.daltatro.etnamobile.android.entities.operations.TriggerOperation;
import com.daltatro.etnamobile.android.entities.operations.UserInfoOperation;
import com.daltatro.etnamobile.android.entities.operations.UserOperation;
import com.daltatro.etnamobile.android.entities.operations.WatchListOperation;
import com.daltatro.etnamobile.android.entities.operations.WatchlistSymbolOperation;
import com.daltatro.etnamobile.android.entities.responses.AppSettingsResponse;
import com.daltatro.etnamobile.android.entities.responses.AuthResponse;
import com.daltatro.etnamobile.android.entities.responses.BalanceResponse;
import com.daltatro.etnamobile.android.entities.responses.ChartDataResponse;
import com.daltatro.etnamobile.android.entities.responses.LongResponse;
import com.daltatro.etnamobile.android.entities.responses.OrdersPageResponse;
import com.daltatro.etnamobile.android.entities.responses.PositionsArrayResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.responses.SecurityArrayResponse;
import com.daltatro.etnamobile.android.entities.responses.ServiceAddressResponse;
import com.daltatro.etnamobile.android.entities.responses.StrategyResponse;
import com.daltatro.etnamobile.android.entities.responses.StringArrayResponse;
import com.daltatro.etnamobile.android.entities.responses.WatchListArrayResponse;
import com.daltatro.etnamobile.android.managers.datamanagers.AccountData;
import com.daltatro.etnamobile.android.managers.datamanagers.BaseAccountData;
import com.daltatro.etnamobile.android.managers.datamanagers.BaseData;
import com.daltatro.etnamobile.android.managers.datamanagers.ChartDataManager;
import com.daltatro.etnamobile.android.managers.datamanagers.ExchangeData;
import com.daltatro.etnamobile.android.managers.datamanagers.ExpirationData;
import com.daltatro.etnamobile.android.managers.datamanagers.MarketDepthData;
import com.daltatro.etnamobile.android.managers.datamanagers.NewsData;
import com.daltatro.etnamobile.android.managers.datamanagers.OptionData;
import com.daltatro.etnamobile.android.managers.datamanagers.OrderData;
import com.daltatro.etnamobile.android.managers.datamanagers.PositionData;
import com.daltatro.etnamobile.android.managers.datamanagers.PriceAlertData;
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteData;
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteReSubscriber;
import com.daltatro.etnamobile.android.managers.datamanagers.RegistrationData;
import com.daltatro.etnamobile.android.managers.datamanagers.SecurityData;
import com.daltatro.etnamobile.android.managers.datamanagers.SessionData;
import com.daltatro.etnamobile.android.managers.datamanagers.SettingsData;
import com.daltatro.etnamobile.android.managers.datamanagers.StrategyData;
import com.daltatro.etnamobile.android.managers.datamanagers.StreamingData;
import com.daltatro.etnamobile.android.managers.datamanagers.TransactionData;
import com.daltatro.etnamobile.android.managers.datamanagers.WatchlistData;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.AccountDataManager;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.ChartDataManagerLite;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.ExchangeDataManager;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.ExpirationDataManager;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.MarketDepthDataManager;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.NewsDataManager;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.OptionDataManager;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.OrderDataManager;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.PositionDataManager;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.PriceAlertDataManagerKt;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.RegistrationDataManager;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.SecurityDataManager;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.SessionDataManager;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.SettingsDataManager;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.StrategyDataManager;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.TransactionsDataManager;
import com.daltatro.etnamobile.android.messaging.RestSendingManager;
import com.daltatro.etnamobile.android.messaging.WebSocketSendingManager;
import com.daltatro.etnamobile.android.messaging.impl.TraderRestSendingManager;
import com.daltatro.etnamobile.android.messaging.impl.TraderWebSocketManager;
import com.daltatro.etnamobile.android.messaging.messages.rest.AcceptAgreementMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.AcceptOrderIdeaMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.AddSymbolToWatchlistMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.AddWatchlistMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.AuditMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.BaseRestMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.CancelOrderMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.ChangePasswordMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.ChartDataMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.CreatePinMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.CreateUserPriceAlertMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.DeletePriceAlertMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.DeleteSymbolFromWatchlistMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.DeleteWatchlistMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.EnterPinMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.FeedbackMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetApplicationSettingsMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetServiceAddressMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.LoginCustomMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.LoginMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.LogoutMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.ModifyPriceAlertMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.OneSignalPlayerIdMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.OneSignalRemovePlayerIdMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.PlaceOrderMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.RejectOrderIdeaMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.RenameWatchlistMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.ReplaceOrderMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.SearchSymbolMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.SetPasswordMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.UpdateUserInfoMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.VerifyOrderIdeaMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.VerifyOrderMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.VerifyReplaceOrderMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.WebApiMessageStub;
import com.daltatro.etnamobile.android.utils.Constant;
import com.daltatro.etnamobile.android.utils.EventFileLogger;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.daltatro.etnamobile.android.utils.Logger;
import com.flurry.android.FlurryAgent;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import io.swagger.client.model.BuyMutualFundResource;
import io.swagger.client.model.CancelRequestResource;
import io.swagger.client.model.ExchangeMutualFundResource;
import io.swagger.client.model.LiquidateMutualFundResource;
import io.swagger.client.model.SellMutualFundResource;
import io.swagger.client.model.Succeed;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

/**
 * Implements BaseData so it can fan the same initResources, clearData and processEvent calls out
 * to its managers. It implements RestSendingManager so callers send through its queueing and
 * connectivity checks rather than straight to the REST sender.
 */
public class DataManager implements BaseData, RestSendingManager {
    /**
     * Lock object for the double-checked creation in getInstance; being static and private, no
     * outside code can contend on it.
     */
    private static final Object mutex = new Object();
    /**
     * volatile makes a fully constructed instance visible to other threads once getInstance
     * publishes it; without it the unlocked first read in getInstance could observe a partly built
     * object.
     */
    private static volatile DataManager instance;
    /**
     * Held weakly so the singleton does not keep a Context alive. get() returns null after the
     * referent is collected, and requestInit, the login branch of sendMessage, signOut2 and
     * sendToSlack all pass or dereference that result.
     */
    private WeakReference<Context> contextWeakReference;
    /**
     * Created in init; before that, isConnected hits a NullPointerException, catches it and
     * reports no connection.
     */
    private InternetCallable internetCallable;
    /**
     * Messages sent before the handshake finished. sendMessage fills it and sendQueuedMessages
     * drains it. It is dropped when the INIT or settings step fails and when clearData runs. The
     * queue has no capacity bound.
     */
    private Queue<BaseRestMessage> queuedMessages = new LinkedBlockingQueue<>();
    /**
     * Holds server-provided settings, filled from the GET_APP_SETTINGS response. The same object
     * is handed to several managers in the constructor, so they read later updates through it.
     */
    private ApplicationConfigurator applicationConfigurator = new ApplicationConfigurator();
    /**
     * Filled with exactly two entries in the constructor: DATA_STREAMER carries account data, and
     * QUOTE_STREAMER carries quotes, candles, market depth and trades.
     */
    private Map<StreamerType, WebSocketSendingManager> mStreamManagers;
    private MarketDepthData mMarketDepthData;
    private SessionData mSessionData;
    private AccountData mAccountData;
    private SettingsData mSettingsData;
    private TransactionData mTransactionData;
    private OrderData mOrderData;
    private PositionData mPositionData;
    private OptionData mOptionData;
    private ExpirationData mExpirationData;
    private SecurityData mSecurityData;
    private ExchangeData mExchangeData;
    private PriceAlertData mPriceAlertData;
    private NewsData mNewsData;
    private StrategyData mStrategyData;
    /**
     * Concrete REST sender, created in init. requestInit and requestApplicationSettings call it
     * directly, and every other outgoing message reaches it through sendMessage.
     */
    private TraderRestSendingManager mRestSendingManager;
    /**
     * One Timer thread for the life of the singleton; only the task is cancelled and recreated, so
     * scheduleReconnect can start polling again after cancelReconnect.
     */
    private Timer reconnectTimer = new Timer();
    /**
     * Non-null exactly while a reconnect poll is scheduled; scheduleReconnect and cancelReconnect
     * use it as the guard against scheduling twice.
     */
    private TimerTask reconnectTimerTask;
    /**
     * Fixed list built in the constructor; the fan-out loops in initResources, clearData,
     * processEvent, changeAccount and the streamer handling visit managers in this order.
     */
    private List<? extends BaseData> dataManagers;
    private ChartDataManager mChartDataManager;
    /**
     * Handshake state: initialized means the service-address (INIT) step succeeded and
     * gotAppSettings means settings arrived. Both must be true before sendMessage passes a message
     * straight through instead of queueing it.
     */
    private boolean initialized;
    /**
     * Guards requestInit so only one service-address request is outstanding. It is cleared when
     * INIT fails, when the settings response arrives, or when the version check stops start-up.
     */
    private boolean initRequested;
    private boolean gotAppSettings;
    /**
     * Same guard for the settings request, cleared when GET_APP_SETTINGS arrives or start-up is
     * stopped by the version check.
     */
    private boolean appSettingsRequested;
    private RegistrationData mRegistrationData;

    /**
     * Builds the streamers first because SecurityDataManager takes the quote streamer, then the
     * session manager because nearly every other manager is built on it. The account and security
     * managers are likewise created before the managers that take them.
     */
    private DataManager() {
        mStreamManagers = new HashMap<>();
        mStreamManagers.put(StreamerType.DATA_STREAMER,
                new TraderWebSocketManager(StreamerType.DATA_STREAMER));
        mStreamManagers.put(StreamerType.QUOTE_STREAMER,
                new TraderWebSocketManager(StreamerType.QUOTE_STREAMER));

        mMarketDepthData = new MarketDepthDataManager();
        mSessionData = new SessionDataManager();
        mAccountData = new AccountDataManager(mSessionData);
        mNewsData = new NewsDataManager(mSessionData);
        mSettingsData = new SettingsDataManager(mSessionData);
        mTransactionData = new TransactionsDataManager(mSessionData, mAccountData);
        mExpirationData = new ExpirationDataManager(mSessionData, applicationConfigurator);
        // The security manager keeps the quote streamer for its own quote work. Other managers
        // receive a streamer only later, through subscribeData calls made from processEvent.
        mSecurityData = new SecurityDataManager(mSessionData,
                mStreamManagers.get(StreamerType.QUOTE_STREAMER), applicationConfigurator);
        mPositionData = new PositionDataManager(mSessionData, mAccountData, mSecurityData);
        mOrderData = new OrderDataManager(mSessionData, mAccountData, mSecurityData);
        mOptionData = new OptionDataManager(mSessionData, mSecurityData);
        mExchangeData = new ExchangeDataManager(mSessionData, mSecurityData, applicationConfigurator);
        // The same mSecurityData object fills two parameters here and in the next line; the
        // getters below show it also serves as both WatchlistData and QuoteData.
        mPriceAlertData = new PriceAlertDataManagerKt(mSessionData, mSecurityData, mSecurityData);
        mStrategyData = new StrategyDataManager(mSessionData, mSecurityData, mSecurityData);
        mChartDataManager = new ChartDataManagerLite(mSessionData, mSecurityData,
                applicationConfigurator);
        mRegistrationData = new RegistrationDataManager();

        // List order is the order in which each manager sees a response in processEvent and is
        // cleared in clearData. Arrays.asList gives a fixed-size list, so adding a manager means
        // editing this call.
        dataManagers = Arrays.asList(mMarketDepthData,
                mSessionData,
                mSecurityData,
                mPositionData,
                mOrderData,
                mTransactionData,
                mOptionData,
                mExpirationData,
                mExchangeData,
                mPriceAlertData,
                mNewsData,
                mAccountData,
                mStrategyData,
                mChartDataManager,
                mSettingsData,
                mRegistrationData);
    }

    /**
     * Lazily creates the singleton with double-checked locking. The local copy means the volatile
     * field is read only once on the common path, where the instance already exists.
     */
    public static DataManager getInstance() {
        DataManager result = instance;
        if (result == null) {
            synchronized (mutex) {
                // Read again under the lock because another thread may have created the instance
                // between the first check and acquiring mutex.
                result = instance;
                if (result == null) {
                    instance = result = new DataManager();
                }
            }
        }
        return result;
    }

    /**
     * Must run before any send. It stores the context and creates the connectivity check and the
     * REST sender, and only then calls initEnvironment, which needs both the sender and the
     * context.
     */
    public void init(Context context) {
        contextWeakReference = new WeakReference<>(context);
        applicationConfigurator.init(context);

        internetCallable = new InternetCallable(context);
        mRestSendingManager = new TraderRestSendingManager(context);
        // Managers receive their Context-based resources before initEnvironment sends the first
        // request.
        initResources(context);
        // Starts the REST layer with the stored server and web API addresses and immediately asks
        // for the service address through requestInit.
        initEnvironment(context,
                AccountInfoStoreManager.getServerAddress(),
                AccountInfoStoreManager.getWebApiAddress());

        // Streamers are only initialised here; they connect later, after a successful auth step or
        // when the app is maximized.
        for (WebSocketSendingManager webSocketSendingManager : mStreamManagers.values()) {
            webSocketSendingManager.init(context);
        }
    }

    /**
     * Switches the REST layer to new addresses and restarts the handshake. Clearing initialized
     * and gotAppSettings makes sendMessage queue everything until this environment's INIT and
     * GET_APP_SETTINGS responses succeed.
     */
    public void initEnvironment(Context context, String serviceAddress, String webApiAddress) {
        Logger.printToLog("DM: initEnvironment: baseUrl=" + serviceAddress);
        // re-init
        initREST(serviceAddress, webApiAddress);

        initialized = false;
        gotAppSettings = false;
        applicationConfigurator.resetLazyInitValues();
        // If an earlier init request is still pending, initRequested is already true and no second
        // service-address request goes out.
        requestInit();
    }

    /**
     * Stops the running REST service before re-initialising it with the new base address plus the
     * stored API key, routing value and app key. A null webApiAddress is passed through as is, as
     * the custom-login paths do.
     */
    private void initREST(String serviceAddress, String webApiAddress) {
        Logger.printToLog("DM: initREST: baseUrl=" + serviceAddress + "\nwebApiUrl=" + webApiAddress);
        mRestSendingManager.stopService();
        mRestSendingManager.init(new RestAddressData(serviceAddress), AccountInfoStoreManager
                        .getxApiKey(),
                AccountInfoStoreManager.getxApiRouting(), webApiAddress, AccountInfoStoreManager.getEtAppKey());
    }

    /**
     * Stops REST, requests push unregistration, unsubscribes and closes both streamers, then
     * passes a logout message for the current ticket to sendMessage. Local data is left in place
     * here; signOut2 clears it.
     */
    public void signOut() {
        mRestSendingManager.stopService();
        unregisterPushDevice();
        disconnectStreamers();
        sendMessage(new LogoutMessage(new Ticket(mSessionData.getTicket())));
    }

    /**
     * Clears every manager, both streamers and the queue through clearData. It then removes stored
     * session data using the weakly held context, which is null if that context has been
     * collected.
     */
    public void signOut2() {
        clearData();
        AccountInfoStoreManager.removeSessionData(contextWeakReference.get());
    }

    /**
     * Forwards the Context to each manager in list order.
     */
    @Override
    public void initResources(Context context) {
        for (BaseData manager : dataManagers) {
            manager.initResources(context);
        }
    }

    /**
     * Resets what this class owns: the reconnect poll, the REST service, each manager, both
     * streamers, the internal messaging manager and the queue. The four handshake flags are left
     * as they are.
     */
    @Override
    public void clearData() {
        cancelReconnect();

        mRestSendingManager.stopService();
        for (BaseData manager : dataManagers) {
            manager.clearData();
        }
        for (WebSocketSendingManager webSocketSendingManager : mStreamManagers.values()) {
            webSocketSendingManager.clearData();
        }

        InternalMessagingManagerImpl.getInstance().clearData();
        queuedMessages.clear();
    }

    @Override
    public synchronized void processEvent(Response response) {
        // A null response is logged and dropped before reaching any manager or listener.
        if (response == null) {
            Logger.printToLog("DM: got null response, skip processing message");
            return;
        }

        // Managers see a response only when it carries no exception; failures are left to the type
        // switch and the listeners.
        if (!response.isExceptionThrown()) {
            // process all response event by corresponding DataManagers
            for (BaseData dataManager : dataManagers) {
                // The type switch runs only after this loop, so any state the managers take from
                // this response is already stored when the cases below read mSessionData.
                dataManager.processEvent(response);
            }
        } else {
            // Maps the numeric code back to a TraderException; only the two authentication codes
            // below get special handling here.
            TraderException exceptionCode = TraderException.getById(response.getExceptionCode());

            switch (exceptionCode) {
                case ERROR_DURING_AUTH:
                case WEB_API_ERROR401: {
                    // session could be expired
                    if (!ResponseType.AUTH_OPERATIONS.contains(response.getResponseType())) {
                        InternalMessagingManagerImpl.getInstance().notifySessionRefresh();
                    }
                    break;
                }
            }
        }

        // Runs for every non-null response, failed or not, which is why most cases check
        // isExceptionThrown themselves.
        ResponseType responseType = response.getResponseType();

        switch (responseType) {
            case INIT:
                // Any failed INIT leaves initialized false, so sendMessage keeps queueing.
                initialized = !response.isExceptionThrown();
                // Second handshake step: a successful service-address response triggers the
                // settings request. It uses an operation with no ticket or token, unlike the call
                // made after a successful auth step.
                if (initialized && response instanceof ServiceAddressResponse) {
                    requestApplicationSettings(new AuthorizedOperation(null, null));
                } else {
                    //no further requests will take place and all queued messages won't ever be
                    //sent, so drop them
                    queuedMessages.clear();
                    // Clearing the flag lets the next sendMessage call start a fresh INIT attempt.
                    initRequested = false;
                }
                break;
            case GET_APP_SETTINGS:
                // A failed settings response keeps the previous value, so settings from an earlier
                // successful call still count.
                gotAppSettings = response.isExceptionThrown() ? gotAppSettings : true;
                if (!response.isExceptionThrown() && response instanceof AppSettingsResponse) {

                    applicationConfigurator.updateValues((AppSettingsResponse) response);
                    // Lazy values are reset right after updateValues, so none of them keep
                    // anything derived from the previous settings.
                    applicationConfigurator.resetLazyInitValues();

                    // When the server's compatible version code is greater than 81, start-up
                    // stops. Listeners get a CLIENT_VERSION_IS_TOO_OLD response and all four
                    // handshake flags are cleared. The early return skips the queue handling and
                    // the final notifyListeners for this response, and queued messages stay in the
                    // queue.
                    if (81 < applicationConfigurator.getCompatibleAndroidVersionCode()) {
                        InternalMessagingManagerImpl.getInstance()
                                .notifyListeners(new Response<>(response.getMessage(),
                                        TraderException.CLIENT_VERSION_IS_TOO_OLD));

                        //stop app initialization here, to allow user to upgrade the app
                        gotAppSettings = appSettingsRequested = initRequested =
                                initialized = false;
                        return;
                    }

                    // Theme enforcement applies only when settings name an enforced theme; the
                    // stored last version then decides whether listeners are told.
                    if (applicationConfigurator.getEnforcedThemeSettings().getEnforcedTheme() != null) {
                        Integer lastVersion = AccountInfoStoreManager
                                .getUserDefaultsEx().getEnforcedThemeLastVersion();
                        int currentVersion = applicationConfigurator.getEnforcedThemeSettings()
                                .getEnforcementVersion();

                        // A user with no stored version (null) or an older one gets a THEME_CHANGE
                        // carrying the new version. For example, stored 2 with current 3 notifies,
                        // while stored 3 with current 3 does not.
                        if (lastVersion == null || lastVersion < currentVersion) {
                            InternalMessagingManagerImpl.getInstance()
                                    .notifyListeners(new LongResponse((long) currentVersion,
                                            ResponseType.THEME_CHANGE));
                        }
                    }

                }
                // Both guards are released whether or not settings arrived. After a failure, the
                // next sendMessage therefore queues again and restarts the handshake from INIT.
                initRequested = appSettingsRequested = false;
                // On success the queue is replayed after the guards are released. A message that
                // sendMessage queues again during the replay is kept and restarts the handshake.
                if (!response.isExceptionThrown() && response instanceof AppSettingsResponse) {
                    // send messages queued until app settings arrived
                    sendQueuedMessages();
                } else {
                    // After a failure, the queued messages are discarded without any response
                    // being produced for them here.
                    queuedMessages.clear();
                }
                break;
            // Points REST back at the service address held in the session after a custom-link
            // login. There is no break, so it then falls through to the shared auth handling
            // below.
            case LOGIN_CUSTOM:
                // init rest with custom env address
                initREST(mSessionData.getRestAddressData().getServiceAddress(), null);
            case LOGIN:
            case ENTER_PIN:
            case CREATE_PIN:
            case ACCEPT_AGREEMENT:
                // On a successful auth response, the streamers connect at every step. Settings are
                // re-requested with the session's ticket and token only when the auth step is 0,
                // and even then nothing is sent if a settings request is already pending.
                if (!response.isExceptionThrown() && response.getResult() != null) {
                    if (((AuthResponse) response).getResult().getAuthStep() == 0) { // after success
                        // sign-in
                        requestApplicationSettings(new AuthorizedOperation(mSessionData.getTicket(),
                                mSessionData.getWebApiToken()));
                        //TEMP LOGS
                        sendToSlack("LOGIN", null);
                    }
                    // Runs for each successful step, not only step 0, so a multi-step login can
                    // ask the streamers to connect more than once.
                    connectStreamers(mSessionData.getUserId(), mSessionData.getSessionId());
                }
                break;
            case GET_WEB_API_TOKEN:
                // Push registration waits for a web API token response whose state is the literal
                // Succeeded; any other state, or a failed response, skips it.
                if (!response.isExceptionThrown() && response.getResult() != null &&
                        "Succeeded".equals(((Succeed) response.getResult()).getState())) {
                    // web api token obtained, register push device
                    registerPushDevice();
                }
                break;
            // Resuming the app: logs an analytics event, records an audit entry and reconnects the
            // streamers. Each server step is wrapped separately, so a NullPointerException from a
            // missing session value, such as a null user id unboxed for connectStreamers, is only
            // logged. The other step and the final notification still run.
            case APP_MAXIMIZED:
                FlurryAgent.logEvent("APPLICATION_MAXIMIZED_");
                //TEMP LOGS
                sendToSlack("APPLICATION_MAXIMIZED", null);
                try {
                    sendMessage(new AuditMessage(new AuditOperation(mSessionData.getTicket(), AuditOperation
                            .AuditType.MOBILE_APPLICATION_MAXIMAZED)));
                } catch (NullPointerException e) {
                    Logger.printToLog(e);
                }
                try {
                    connectStreamers(mSessionData.getUserId(), mSessionData.getSessionId());
                } catch (NullPointerException e) {
                    Logger.printToLog(e);
                }
                break;
            // Backgrounding the app: streamers are unsubscribed and closed first, then the audit
            // message is sent, then the reconnect poll, the REST service and every manager's data
            // are dropped. Unlike clearData, this keeps the streamers' own data, the internal
            // messaging manager and the queue.
            case APP_MINIMIZED:
                disconnectStreamers();
                FlurryAgent.logEvent("APPLICATION_MINIMIZED_");
                //TEMP LOGS
                sendToSlack("APPLICATION_MINIMIZED", null);
                try {
                    sendMessage(new AuditMessage(new AuditOperation(mSessionData.getTicket(), AuditOperation
                            .AuditType.MOBILE_APPLICATION_MINIMAZED)));
                } catch (NullPointerException e) {
                    Logger.printToLog(e);
                }
                cancelReconnect();
                mRestSendingManager.stopService();
                for (BaseData manager : dataManagers) {
                    manager.clearData();
                }
                EventFileLogger.getInstance().endSessionWithDelay(false);
                break;
            case GET_SECURITY_BY_ID:
                // Each security returned by id is turned into a QUOTE_UPDATE using the quote
                // mSecurityData holds for it, so quote listeners receive it alongside the security
                // response.
                if (!response.isExceptionThrown() && response.getResult() != null && response instanceof SecurityArrayResponse) {
                    for (Security security : ((SecurityArrayResponse) response).getResult()) {
                        Quote quote = mSecurityData.getQuoteFor(security);
                        Response quoteUpdateResponse = new Response<>(quote, ResponseType.QUOTE_UPDATE);
                        InternalMessagingManagerImpl.getInstance().notifyListeners(quoteUpdateResponse);
                    }
                }
                break;
            case GET_WATCHLISTS:
                // Data-stream subscriptions start only after the matching REST snapshot has loaded
                // successfully; the same pattern follows for positions, orders, price alerts,
                // strategies, exchanges and balance.
                if (!response.isExceptionThrown() && response.getResult() != null && response instanceof WatchListArrayResponse) {
                    mSecurityData.subscribeData(mStreamManagers.get(StreamerType.DATA_STREAMER));
                }
                break;
            case GET_POSITIONS:
                if (!response.isExceptionThrown() && response.getResult() != null && response instanceof PositionsArrayResponse) {
                    PositionsArrayResponse positionsArrayResponse = (PositionsArrayResponse) response;
                    mPositionData.subscribeData(mStreamManagers.get(StreamerType.DATA_STREAMER));
                }
                break;
            case GET_ORDERS_PAGE:
                if (!response.isExceptionThrown() && response.getResult() != null && response instanceof OrdersPageResponse) {
                    OrdersPageResponse ordersPageResponse = (OrdersPageResponse) response;
                    mOrderData.subscribeData(mStreamManagers.get(StreamerType.DATA_STREAMER));
                }
                break;
            case GET_PRICE_ALERTS:
                // Price alerts are accepted by the result being a List, rather than by the
                // response class as in the neighbouring cases.
                if (!response.isExceptionThrown() && response.getResult() != null && response.getResult() instanceof List) {
                    mPriceAlertData.subscribeData(mStreamManagers.get(StreamerType.DATA_STREAMER));
                }
                break;
            case GET_STRATEGIES:
                if (!response.isExceptionThrown() && response.getResult() != null && response instanceof StrategyResponse) {
                    mStrategyData.subscribeData(mStreamManagers.get(StreamerType.DATA_STREAMER));
                }
                break;
            case GET_EXCHANGES:
                if (!response.isExceptionThrown() && response.getResult() != null && response instanceof StringArrayResponse) {
                    mExchangeData.subscribeData(mStreamManagers.get(StreamerType.DATA_STREAMER));
                }
                break;
            case GET_BALANCE:
                if (!response.isExceptionThrown() && response.getResult() != null && response instanceof BalanceResponse) {
                    mAccountData.subscribeData(mStreamManagers.get(StreamerType.DATA_STREAMER));
                }
                break;
            case VIEW_CHART:
                // Candle streaming is used only when day-chart polling is disabled; with polling
                // on, no subscription is made here.
                if (!response.isExceptionThrown() && response.getResult() != null
                        && response instanceof ChartDataResponse
                        && !applicationConfigurator.isEnableDayChartPolling()) {
                    // The original request is recovered from the response's message to learn which
                    // security and period were charted.
                    ChartDataMessage chartDataMessage = (ChartDataMessage) ((ChartDataResponse) response).getMessage();
                    ChartDataRequest chartDataRequest = (ChartDataRequest) chartDataMessage.getData();

                    //subscribe for chart in candlestick mode, if chart request was successful
                    Long securityId = chartDataRequest.getSecurityId();
                    WatchListSecurity security = mSecurityData.getSecurityIndex().get(securityId);
                    ChartPeriod chartPeriod = ChartPeriod.getByPeriodValue(chartDataRequest.getPeriod());

                    // Nothing is subscribed when the security is missing from the local index or
                    // the period value has no ChartPeriod.
                    if (security != null && chartPeriod != null) {
                        String currencyText = (security.getCurrency() != null) ? security.getCurrency() : "";
                        // Joins name, exchange and currency with the period's streamer string
                        // appended directly to the currency. For name A, exchange B and currency C
                        // the result is A|B|C followed by that period string; a null currency
                        // contributes an empty string.
                        String subscribeEntityString = TextUtils.join("|", new String[]{
                                security.getName(),
                                security.getExchange(),
                                currencyText + chartPeriod.getStreamerString()
                        });
                        subscribeQuote(SubscribeEntity.Candle, subscribeEntityString);
                    }
                }
                break;
            case SESSION_OPENED:
                // The result carries the StreamerType key of the streamer that just opened, which
                // selects the matching streamer from the map.
                WebSocketSendingManager webSocketSendingManager = mStreamManagers.get(response.getResult());
                switch (webSocketSendingManager.getStreamerType()) {
                    // When the quote streamer opens, only the security manager reacts, by starting
                    // its quote timers.
                    case QUOTE_STREAMER:
                        // start quote timers
                        mSecurityData.initTimers();
                        break;
                    case DATA_STREAMER:
                        // When the data streamer opens, every streaming-capable manager subscribes
                        // on it, so each new data session receives all managers' subscriptions
                        // again.
                        for (BaseData manager : dataManagers) {
                            if (manager instanceof StreamingData) {
                                ((StreamingData) manager).subscribeData(webSocketSendingManager);
                            }
                        }
                        break;
                }
                break;
            case SESSION_CLOSED:
                // Only a closed quote streamer is handled: quote re-subscribers drop their quote
                // subscriptions and cached quote data is cleared. A closed data streamer gets no
                // action here.
                StreamerType streamerType = (StreamerType) response.getResult();
                switch (streamerType) {
                    case QUOTE_STREAMER:
                        for (BaseData manager : dataManagers) {
                            if (manager instanceof QuoteReSubscriber) {
                                ((QuoteReSubscriber) manager).unsubscribeFromQuotes();
                            }
                        }
                        mSecurityData.clearQuoteData();
                        break;
                }
                break;
            case PLACE_TRADE:
            case REPLACE_TRADE:
                // After a successful place or replace, the returned order id and the original
                // TradeData are formatted with the active account and handed to sendToSlack. The
                // response still reaches listeners below.
                if (!response.isExceptionThrown() && response.getResult() != null && response instanceof LongResponse) {
                    Long orderId = (Long) response.getResult();
                    TradeData requestData = (TradeData) response.getMessage().getData();

                    String stringForSlack = FieldFormatUtil.getDetailsFormattedForSlack(
                            contextWeakReference.get(),
                            getmAccountData().getActiveAccount(),
                            orderId,
                            requestData
                    );
                    //TEMP LOGS
                    sendToSlack("ORDER_WAS_PLACED", stringForSlack);
                }
                break;
            case CANCEL_ORDER:
                if (!response.isExceptionThrown() && response.getResult() != null && response instanceof LongResponse) {
                    // The cancelled order's id is also used to look up the locally held order,
                    // which supplies the formatted details.
                    Long orderId = (Long) response.getResult();

                    String stringForSlack = FieldFormatUtil.getDetailsFormattedForSlack(
                            contextWeakReference.get(),
                            getmAccountData().getActiveAccount(),
                            getmOrderData().getOrderById(orderId),
                            orderId
                    );
                    //TEMP LOGS
                    sendToSlack("CANCELED_ORDER", stringForSlack);
                }
                break;
            case GET_USER_INFO:
                // A successful user-info response re-applies the current active account through
                // changeAccount. Account-bound managers therefore drop their subscriptions and
                // data before the same account is set again.
                if (!response.isExceptionThrown()) {
                    changeAccount(contextWeakReference.get(), getmAccountData().getActiveAccount());
                }
                break;
            case VERIFY_TRADE:
            case VERIFY_REPLACE_TRADE:
                // Two independent checks report to sendToSlack: a REST client exception during
                // verification, and a trade whose order has no exchange. The second check runs
                // whether or not verification failed.
                if (response.isExceptionThrown() &&
                        response.getExceptionCode() == TraderException.REST_CLIENT_EXCEPTION.getExceptionCode()) {
                    sendToSlack("VERIFY_TRADE_REST_CLIENT_EXCEPTION", null);
                }
                if (response.getMessage().getData() instanceof TradeData
                        && ((TradeData) response.getMessage().getData()).getOrder().getExchange() == null) {
                    sendToSlack("VERIFY_TRADE_EXCHANGE_IS_NULL", null);
                }
        }
        // Every response that reaches this point goes to listeners, failures included; only the
        // two return statements above skip it.
        InternalMessagingManagerImpl.getInstance().notifyListeners(response);
    }

    @Override
    public void sendMessage(BaseRestMessage restMessage) throws UnsupportedOperationException {
        if (isConnected()) {
            // Either handshake flag being false queues the message. requestInit sends at most one
            // INIT request at a time, so many early messages trigger a single handshake.
            if (!initialized || !gotAppSettings) {
                queuedMessages.add(restMessage);
                // Init rest to get initial data
                requestInit();
            } else if (restMessage instanceof LoginMessage) {
                SignUpLinkSettings customSignInLinkSettings = applicationConfigurator
                        .getCustomSignInLinkSettings();

                String activeEnvironment = AccountInfoStoreManager.getActiveEnvironment();
                // The active environment's position in the environments resource array is the id
                // the custom-link settings are keyed by; a name missing from the array gives -1,
                // which is passed on as is.
                int environmentId = Arrays.asList(contextWeakReference.get().getResources()
                        .getStringArray(R.array.environments))
                        .indexOf(activeEnvironment);

                if (customSignInLinkSettings != null && customSignInLinkSettings.isEnabledFor(environmentId)) {
                    // switch Rest urls to custom login
                    String webApiUrlForEnvironment = customSignInLinkSettings.getFor(environmentId);
                    // REST is re-pointed at the custom URL with no web API address before the
                    // custom login is sent; the LOGIN_CUSTOM case in processEvent later points it
                    // back at the session's service address.
                    initREST(webApiUrlForEnvironment, null);

                    mRestSendingManager.sendMessage(new LoginCustomMessage("",
                            (LoginData) restMessage.getData()));
                } else {
                    mRestSendingManager.sendMessage(restMessage);
                }
            } else {
                mRestSendingManager.sendMessage(restMessage);
            }
        } else {
            // The failure is fed through processEvent, so it reaches listeners by the same path as
            // server responses.
            processEvent(new Response<>(restMessage, TraderException.NO_CONNECTION));
            // The poll starts before the data is cleared; it keeps checking until connectivity
            // returns and then reports INTERNET_CONNECTED.
            scheduleReconnect();
            mRestSendingManager.stopService();
            // Cached manager data is dropped while offline, but the streamers and the queue are
            // left untouched.
            for (BaseData manager : dataManagers) {
                manager.clearData();
            }
        }
    }

    /**
     * Sends the service-address request straight to the REST sender, bypassing sendMessage so it
     * is never queued behind the handshake it starts. The flag is cleared by the INIT failure path
     * or by the settings response.
     */
    private void requestInit() {
        Logger.printToLog("DM: requestInit: initRequested=" + initRequested);
        if (!initRequested) {
            mRestSendingManager.sendMessage(new GetServiceAddressMessage(new RequestData(contextWeakReference.get())));
            initRequested = true;
        }
    }

    /**
     * Same pattern for settings: sent directly, at most one outstanding, and the flag is cleared
     * when GET_APP_SETTINGS arrives or the version check stops start-up.
     */
    private void requestApplicationSettings(AuthorizedOperation operation) {
        Logger.printToLog("DM: requestApplicationSettings: appSettingsRequested=" + appSettingsRequested);
        if (!appSettingsRequested) {
            mRestSendingManager.sendMessage(new GetApplicationSettingsMessage(operation));
            appSettingsRequested = true;
        }
    }

    /**
     * Connects both streamers with the same user and session ids, each to the addresses the
     * session lists for its own streamer type.
     */
    private void connectStreamers(long userId, String sessionId) throws UnsupportedOperationException {
        Logger.printToLog("DM WS connectStreamers userId=" + userId + ", sessionId=" + sessionId);
        for (WebSocketSendingManager webSocketSendingManager : mStreamManagers.values()) {
            webSocketSendingManager.connect(userId, sessionId, mSessionData.getStreamerAddresses(webSocketSendingManager.getStreamerType()));
        }
    }

    /**
     * For each streamer, unsubscribes before disconnecting. Quote re-subscribers drop their
     * subscriptions for the quote streamer and streaming managers drop theirs for the data
     * streamer, then that streamer is closed.
     */
    private void disconnectStreamers() {
        Logger.printToLog("DM WS disconnectStreamers");
        for (WebSocketSendingManager webSocketSendingManager : mStreamManagers.values()) {
            switch (webSocketSendingManager.getStreamerType()) {
                case QUOTE_STREAMER:
                    for (BaseData manager : dataManagers) {
                        if (manager instanceof QuoteReSubscriber) {
                            ((QuoteReSubscriber) manager).unsubscribeFromQuotes();
                        }
                    }
                    break;
                case DATA_STREAMER:
                    for (BaseData manager : dataManagers) {
                        if (manager instanceof StreamingData) {
                            ((StreamingData) manager).unsubscribeData(webSocketSendingManager);
                        }
                    }
                    break;
            }
            webSocketSendingManager.disconnect();
        }
    }

    /**
     * Null-safe helper: a missing streamer makes the call a no-op instead of throwing; the
     * wrappers below pick the streamer by type.
     */
    public void subscribe(WebSocketSendingManager webSocketSendingManager, SubscribeEntity entityType, String subscribeEntityString) {
        if (webSocketSendingManager != null) {
            webSocketSendingManager.subscribe(entityType, subscribeEntityString);
        }
    }

    public void subscribeData(SubscribeEntity entityType, String subscribeEntityString) {
        subscribe(mStreamManagers.get(StreamerType.DATA_STREAMER), entityType, subscribeEntityString);
    }

    public void subscribeQuote(SubscribeEntity entityType, String subscribeEntityString) {
        subscribe(mStreamManagers.get(StreamerType.QUOTE_STREAMER), entityType, subscribeEntityString);
    }

    public void unsubscribe(WebSocketSendingManager webSocketSendingManager, SubscribeEntity entityType, String subscribeEntityString) {
        if (webSocketSendingManager != null) {
            webSocketSendingManager.unsubscribe(entityType, subscribeEntityString);
        }
    }

    public void unsubscribeData(SubscribeEntity entityType, String subscribeEntityString) {
        unsubscribe(mStreamManagers.get(StreamerType.DATA_STREAMER), entityType, subscribeEntityString);
    }

    public void unsubscribeQuote(SubscribeEntity entityType, String subscribeEntityString) {
        unsubscribe(mStreamManagers.get(StreamerType.QUOTE_STREAMER), entityType, subscribeEntityString);
    }

    /**
     * Returns the live map field, so callers can look up either streamer and any change they make
     * affects this singleton.
     */
    public Map<StreamerType, WebSocketSendingManager> getStreamManagers() {
        return mStreamManagers;
    }

    @Deprecated
    public void notifyPushNotificationReceived(OSNotification notification) {
        Logger.printToLog("TORBA: notification received: " + notification);
        JSONObject additionalData = notification.payload.additionalData;
        // check if received message contains verification code
        if (additionalData != null && additionalData.has("Token")) {
            String verificationCode = additionalData.optString("Token");
            processEvent(new Response<>(verificationCode, ResponseType.PUSH_VERIFICATION_CODE_RECEIVED));
        } else {
            processEvent(new Response<>(notification, ResponseType.PUSH_NOTIFICATION));
        }
    }

    @Deprecated
    public Quote getQuoteFor(Security security) {
        return mSecurityData.getQuoteFor(security);
    }

    /**
     * Switches the active account. Every account-bound manager first unsubscribes from the data
     * streamer and clears its account data, then the account is set and listeners get
     * ACCOUNT_CHANGE_INTERNAL. No new subscriptions are made here.
     */
    public void changeAccount(Context context, Account account) {
        WebSocketSendingManager webSocketSendingManager = mStreamManagers.get(StreamerType.DATA_STREAMER);

        // unsubscribe from old account, then change account
        for (BaseData manager : dataManagers) {
            if (manager instanceof BaseAccountData) {
                ((BaseAccountData) manager).unsubscribeData(webSocketSendingManager);
                ((BaseAccountData) manager).clearAccountData();
            }
        }

        mAccountData.setActiveAccount(context, account);
        InternalMessagingManagerImpl.getInstance().notifyListeners(
                new Response<>(account, ResponseType.ACCOUNT_CHANGE_INTERNAL));
    }

    public List<StrategySession> getStrategies() {
        // Passes a null status, unlike getActiveStrategies, which passes StatusActive.
        return mStrategyData.getStrategiesByStatus(null);
    }

    public List<StrategySession> getActiveStrategies() {
        return mStrategyData.getStrategiesByStatus(StrategyStatusType.StatusActive);
    }

    public StrategySession getStrategyById(Long strategyId) {
        return mStrategyData.getStrategyById(strategyId);
    }

    public void subscribeStrategyContent(StrategySession strategySession) {
        // Strategy content streams over the data streamer; subscribe and unsubscribe must be given
        // the same session object.
        mStrategyData.subscribeStrategyContent(strategySession, mStreamManagers.get(StreamerType.DATA_STREAMER));
    }

    public void unsubscribeStrategyContent(StrategySession strategySession) {
        mStrategyData.unsubscribeStrategyContent(strategySession, mStreamManagers.get(StreamerType.DATA_STREAMER));
    }

    public void subscribeQuotesForSignals(StrategySession strategySession) {
        // Quotes for signals are re-subscribed only when the session, its signals book and the
        // signal list are all present; otherwise nothing happens and existing quote subscriptions
        // stay.
        if (strategySession != null && strategySession.getSignalsBook() != null
                && strategySession.getSignalsBook().getSignals() != null) {
            mStrategyData.reSubscribeToQuotes(strategySession.getSignalsBook().getSignals());
        }
    }

    public void unsubscribeQuotesForSignals() {
        mStrategyData.unsubscribeFromQuotes();
    }

    public List<MarketDepthUpdateEntity> getMarketDepthDataFor(MarketDepthUpdateEntity.SideType side) {
        return mMarketDepthData.getDataFor(side);
    }

    public List<Quote> getTradesDataPatch() {
        return mMarketDepthData.getTradesDataPatch();
    }

    public void clearMarketDepthData() {
        mMarketDepthData.clearData();
    }

    public void subscribeMarketDepth(Security security) {
        // Market depth and trades share one subscription string built from the security and the
        // configurator, both on the quote streamer. unsubscribeMarketDepth builds the same string,
        // so it removes exactly these two subscriptions.
        String subscriptionString = security.getSubscriptionString(applicationConfigurator);
        subscribeQuote(SubscribeEntity.MarketDepth, subscriptionString);
        subscribeQuote(SubscribeEntity.Trade, subscriptionString);
    }

    public void unsubscribeMarketDepth(Security security) {
        String subscriptionString = security.getSubscriptionString(applicationConfigurator);
        unsubscribeQuote(SubscribeEntity.MarketDepth, subscriptionString);
        unsubscribeQuote(SubscribeEntity.Trade, subscriptionString);
    }

    public ApplicationConfigurator getApplicationConfigurator() {
        return applicationConfigurator;
    }

    public WatchlistData getmWatchlistData() {
        // mSecurityData is exposed under both the watchlist and the quote interfaces; this getter
        // and getmQuoteData return the same object.
        return mSecurityData;
    }

    public QuoteData getmQuoteData() {
        return mSecurityData;
    }

    public PositionData getmPositionData() {
        return mPositionData;
    }

    public OrderData getmOrderData() {
        return mOrderData;
    }

    public TransactionData getmTransactionData() {
        return mTransactionData;
    }

    public AccountData getmAccountData() {
        return mAccountData;
    }

    public ExchangeData getmExchangeData() {
        return mExchangeData;
    }

    public NewsData getmNewsData() {
        return mNewsData;
    }

    public StrategyData getmStrategyData() {
        return mStrategyData;
    }

    public MarketDepthData getmMarketDepthData() {
        return mMarketDepthData;
    }

    public PriceAlertData getmPriceAlertData() {
        return mPriceAlertData;
    }

    public ChartDataManager getmChartDataManager() {
        return mChartDataManager;
    }

    public SettingsData getmSettingsData() {
        return mSettingsData;
    }

    public OptionData getmOptionData() {
        return mOptionData;
    }

    public ExpirationData getmExpirationData() {
        return mExpirationData;
    }

    public SessionData getmSessionData() {
        return mSessionData;
    }

    public RegistrationData getmRegistrationData() {
        return mRegistrationData;
    }

    /**
     * Any exception from the connectivity check counts as not connected, including a call made
     * before init created internetCallable.
     */
    private boolean isConnected() {
        boolean result = false;
        try {
            result = internetCallable.call();
        } catch (Exception ex) {
            log("isConnected: exception occurred!");
            log(ex);
        }
        return result;
    }

    private void log(String message) {
        Logger.printToLog("DM: " + message);
    }

    private void log(Throwable ex) {
        Logger.printToLog(ex);
    }

    /**
     * Iterates a snapshot, so a message re-queued by sendMessage during the replay is not replayed
     * again in this pass and the loop always ends.
     */
    private void sendQueuedMessages() {
        Queue<BaseRestMessage> messageQueue = new LinkedBlockingQueue<>(queuedMessages);
        queuedMessages.clear();

        for (BaseRestMessage queuedMessage : messageQueue) {
            sendMessage(queuedMessage);
        }
    }

    /**
     * Runs on the Timer thread at each interval. Once connectivity is back it stops the poll and
     * tells listeners with an INTERNET_CONNECTED response carrying 0; it does not resend anything
     * itself.
     */
    private void doReconnect() {
        log("doReconnect called");
        if (isConnected()) {
            cancelReconnect();

            InternalMessagingManagerImpl.getInstance().notifyListeners(
                    new Response<>(0d, ResponseType.INTERNET_CONNECTED));
        } else {
            // Still offline: scheduleReconnect only logs here, because the periodic task already
            // exists.
            scheduleReconnect();
        }
    }

    /**
     * At most one periodic task exists. Its first run comes one interval after scheduling, and it
     * then repeats at the same interval until cancelReconnect.
     */
    private void scheduleReconnect() {
        log("scheduleReconnect called");
        if (reconnectTimerTask == null) {
            reconnectTimerTask = new ReconnectTimerTask();
            reconnectTimer.schedule(reconnectTimerTask,
                    Constant.CHECK_STATE_INTERVAL,
                    Constant.CHECK_STATE_INTERVAL);
            log("reconnect scheduled");
        } else {
            log("reconnect is already scheduled");
        }
    }

    /**
     * Cancelling the task and clearing the field lets the next scheduleReconnect create a fresh
     * task on the same Timer.
     */
    private void cancelReconnect() {
        log("cancelReconnect called");
        if (reconnectTimerTask != null) {
            reconnectTimerTask.cancel();
            reconnectTimerTask = null;
            log("reconnect canceled");
        } else {
            log("reconnectTimerTask is null");
        }
    }

    // Mutual funds
    public void placeOrder(MutualFundOperation mutualFundOperation) {
        // Chooses the response type from the concrete operation class, tested in this order; an
        // operation of none of the five kinds yields null and nothing is sent.
        ResponseType responseType = (mutualFundOperation instanceof MutualFundBuyOperation) ? ResponseType.MF_BUY :
                (mutualFundOperation instanceof MutualFundSellOperation) ? ResponseType.MF_SELL :
                        (mutualFundOperation instanceof MutualFundExchangeOperation) ? ResponseType.MF_EXCHANGE :
                                (mutualFundOperation instanceof MutualFundLiquidateOperation) ? ResponseType.MF_LIQUIDATE :
                                        (mutualFundOperation instanceof MutualFundCancelOperation) ? ResponseType.MF_CANCEL_ORDER :
                                                null;
        if (responseType != null) {
            sendMutualFundOrder(mutualFundOperation, responseType);
        }
    }

    public void placeOrder(TradeData tradeData) {
        EventFileLogger.getInstance().writeDBGInfo("sending placing order");
        // TradeData whose execution target equals the NEW code is placed as a new order, and any
        // other target is sent as a replace; the debug log lines bracket the send.
        if (tradeData.getExecutionTarget() == ExecutionTarget.NEW.getCode()) {
            sendMessage(new PlaceOrderMessage(tradeData));
        } else {
            sendMessage(new ReplaceOrderMessage(tradeData));
        }
        EventFileLogger.getInstance().writeDBGInfo("place order sent");
    }

    public void sendCancelOrder(Order order) {
        // Mutual fund orders are cancelled through the web API cancel operation for the active
        // account's clearing account, with the order id narrowed to int; this needs an active
        // account. Other orders use a cancel message with the order's own account id.
        if (order.isMutualFund()) {
            placeOrder(new MutualFundCancelOperation(
                    mSessionData.getTicket(),
                    mSessionData.getWebApiToken(),
                    mAccountData.getActiveAccount().getClearingAccountId(),
                    order.getId().intValue()
            ));
        } else {
            sendMessage(new CancelOrderMessage(new CancelOrderData(
                    mSessionData.getTicket(),
                    mSessionData.getWebApiToken(),
                    order.getId(),
                    order.getAccountId())
            ));
        }
    }

    public void sendVerifyOrderIdea(Order order) {
        // An order idea is verified as a NEW trade built from the order, using the order's account
        // rather than the active account.
        sendMessage(new VerifyOrderIdeaMessage(new TradeData(
                mSessionData.getTicket(),
                mSessionData.getWebApiToken(),
                ExecutionTarget.NEW,
                mSessionData.getUserId(),
                order.getAccountId(),
                new AdvancedTrade(new Trade(order))
        )));
    }

    public void sendAcceptOrderIdea(Order order) {
        sendMessage(new AcceptOrderIdeaMessage(new AcceptOrderIdeaData(
                mSessionData.getTicket(),
                mSessionData.getWebApiToken(),
                order.getId(),
                order.getAccountId())
        ));
    }

    /**
     * Mirrors sendAcceptOrderIdea with the reject message; both identify the idea by its order id
     * and account id.
     */
    public void sendRejectOrderIdea(Order order) {
        sendMessage(new RejectOrderIdeaMessage(new RejectOrderIdeaData(
                mSessionData.getTicket(),
                mSessionData.getWebApiToken(),
                order.getId(),
                order.getAccountId())
        ));
    }

    public void searchSymbol(String symbol) {
        // Differs from searchForSingleSymbol only in the last argument, 20 here and 1 there; the
        // overload below also passes exchangeStart.
        sendMessage(new SearchSymbolMessage(new SearchSymbolData(
                mSessionData.getTicket(),
                mSessionData.getWebApiToken(),
                symbol,
                20
        )));
    }

    public void searchSymbol(String symbol, String exchangeStart) {
        sendMessage(new SearchSymbolMessage(new SearchSymbolData(
                mSessionData.getTicket(),
                mSessionData.getWebApiToken(),
                symbol,
                exchangeStart,
                20
        )));
    }

    public void searchForSingleSymbol(String symbol) {
        sendMessage(new SearchSymbolMessage(new SearchSymbolData(
                mSessionData.getTicket(),
                mSessionData.getWebApiToken(),
                symbol,
                1
        )));
    }

    public void addSecurityToWatchlist(WatchList watchlist, Security security) {
        // Adding and removing a watchlist symbol send the same operation fields (user, watchlist
        // id and security id); only the message class differs.
        sendMessage(new AddSymbolToWatchlistMessage(new WatchlistSymbolOperation(
                mSessionData.getTicket(),
                mSessionData.getWebApiToken(),
                mSessionData.getUserId(),
                watchlist.getId(),
                security.getId()
        )));
    }

    public void removeSecurityFromWatchlist(WatchList watchlist, Security security) {
        sendMessage(new DeleteSymbolFromWatchlistMessage(new WatchlistSymbolOperation(
                mSessionData.getTicket(),
                mSessionData.getWebApiToken(),
                mSessionData.getUserId(),
                watchlist.getId(),
                security.getId()
        )));
    }

    public void sendFeedback(String feedbackText, String subject, String category, List<String> screenshots) {
        // Appends the user's email and login to the text: for text T, email E and login L the body
        // becomes "T (Email = E : Login = L)". Locale.US fixes the formatting, and user info must
        // already be loaded or the getters throw.
        sendMessage(new FeedbackMessage(new FeedbackData(
                mSessionData.getTicket(),
                mSessionData.getWebApiToken(),
                feedbackText + String.format(Locale.US, " (Email = %s : Login = %s)", mAccountData.getUserInfo().getEmail(),
                        mAccountData.getUserInfo().getLogin()),
                subject,
                category,
                screenshots
        )));
    }

    public void sendCreateOrModifyPriceAlert(PriceAlert priceAlert, PriceAlert.Trigger trigger) {
        final String ticket = mSessionData.getTicket();
        final String webApiToken = mSessionData.getWebApiToken();
        // The user id is unboxed into a long, so a session without one throws before any message
        // is built.
        final long userId = mSessionData.getUserId();

        // A null alert means a new alert is created from the trigger alone. An existing alert has
        // the trigger set on the object itself, so the caller's instance carries the new trigger
        // before the server answers.
        if (priceAlert == null) {
            sendMessage(new CreateUserPriceAlertMessage(new TriggerOperation(
                    ticket,
                    webApiToken,
                    userId,
                    trigger
            )));
        } else {
            priceAlert.setTrigger(trigger);

            sendMessage(new ModifyPriceAlertMessage(new PriceAlertOperation(
                    ticket,
                    webApiToken,
                    userId,
                    priceAlert
            )));
        }
    }

    public void sendDeletePriceAlert(PriceAlert priceAlert) {
        final String ticket = mSessionData.getTicket();
        final String webApiToken = mSessionData.getWebApiToken();
        final long userId = mSessionData.getUserId();

        sendMessage(new DeletePriceAlertMessage(new PriceAlertOperation(
                ticket,
                webApiToken,
                userId,
                priceAlert
        )));
    }

    /**
     * A trade without an id is verified as NEW; one with an id is verified as MODIFY through the
     * replace-verification message. With no active account, the account id sent is null.
     */
    public void sendVerifyTrade(Trade trade) {
        Integer accountId = (getmAccountData().getActiveAccount() != null)
                ? getmAccountData().getActiveAccount().getId()
                : null;
        Integer userId = mSessionData.getUserId();
        ExecutionTarget executionTarget = (trade.getId() == null) ? ExecutionTarget.NEW : ExecutionTarget.MODIFY;

        TradeData tradeData = new TradeData(
                mSessionData.getTicket(),
                mSessionData.getWebApiToken(),
                executionTarget,
                userId,
                accountId,
                new AdvancedTrade(trade)
        );
        sendMessage((executionTarget == ExecutionTarget.NEW)
                ? new VerifyOrderMessage(tradeData)
                : new VerifyReplaceOrderMessage(tradeData));
    }

    /**
     * Here modifyOrder, not the trade id, picks NEW or MODIFY. More than one leg adds the legs and
     * strategyId to TradeData, while one leg or fewer sends a plain trade and ignores both;
     * legList must be non-null.
     */
    public void sendVerifyTrade(Trade trade, List<AdvancedLeg> legList, boolean modifyOrder, int strategyId) {
        final String ticket = mSessionData.getTicket();
        final String webApiToken = mSessionData.getWebApiToken();
        final Integer accountId = (getmAccountData().getActiveAccount() != null)
                ? getmAccountData().getActiveAccount().getId()
                : null;
        final Integer userId = mSessionData.getUserId();
        boolean multilegOrder = legList.size() > 1;
        ExecutionTarget executionTarget = modifyOrder ? ExecutionTarget.MODIFY : ExecutionTarget.NEW;

        AdvancedTrade advancedTrade = new AdvancedTrade(trade);
        TradeData tradeData = null;
        if (multilegOrder) {
            tradeData = new TradeData(ticket, webApiToken, executionTarget, userId, accountId, advancedTrade, legList, strategyId);
        } else {
            tradeData = new TradeData(ticket, webApiToken, executionTarget, userId, accountId, advancedTrade);
        }

        sendMessage((executionTarget == ExecutionTarget.NEW)
                ? new VerifyOrderMessage(tradeData)
                : new VerifyReplaceOrderMessage(tradeData));
    }

    /**
     * Builds the web API operation for the trade's side and pairs it with the matching preview
     * response type; an unsupported side is logged and nothing is sent. Without an active account,
     * the clearing account id is an empty string.
     */
    public void sendVerifyTrade(TradeMF tradeMF) {
        final String ticket = mSessionData.getTicket();
        final String webApiToken = mSessionData.getWebApiToken();
        final String clearingAccountId = (mAccountData.getActiveAccount() != null) ? mAccountData.getActiveAccount().getClearingAccountId() : "";

        MutualFundOperation mutualFundOperation = null;
        ResponseType responseType = null;
        switch (tradeMF.getSide()) {
            case buy:
                // Only buy and exchange carry the three reinvest flags; sell adds a quantity
                // qualifier, and liquidation sends only the symbol.
                mutualFundOperation = new MutualFundBuyOperation(
                        ticket,
                        webApiToken,
                        clearingAccountId,
                        new BuyMutualFundResource()
                                .symbol(tradeMF.getSecurity().getSymbol())
                                .quantity(tradeMF.getQuantity())
                                .quantityQualifier(QuantityQualifierEnum.getBuyResource(tradeMF.getQuantityQualifier()))
                                .reinvestDividends(tradeMF.getReinvestDividends())
                                .reinvestLongTermGains(tradeMF.getReinvestLongTermGains())
                                .reinvestShortTermGains(tradeMF.getReinvestShortTermGains())
                );
                responseType = ResponseType.MF_BUY_PREVIEW;
                break;
            case sell:
                mutualFundOperation = new MutualFundSellOperation(
                        ticket,
                        webApiToken,
                        clearingAccountId,
                        new SellMutualFundResource()
                                .symbol(tradeMF.getSecurity().getSymbol())
                                .quantity(tradeMF.getQuantity())
                                .quantityQualifier(QuantityQualifierEnum.getSellResource(tradeMF.getQuantityQualifier()))
                );
                responseType = ResponseType.MF_SELL_PREVIEW;
                break;
            case exchange:
                // Exchange names a source and a target symbol, so the target security must be set
                // for this side.
                mutualFundOperation = new MutualFundExchangeOperation(
                        ticket,
                        webApiToken,
                        clearingAccountId,
                        new ExchangeMutualFundResource()
                                .sourceSymbol(tradeMF.getSecurity().getSymbol())
                                .targetSymbol(tradeMF.getTargetSecurity().getSymbol())
                                .reinvestDividends(tradeMF.getReinvestDividends())
                                .reinvestLongTermGains(tradeMF.getReinvestLongTermGains())
                                .reinvestShortTermGains(tradeMF.getReinvestShortTermGains())
                );
                responseType = ResponseType.MF_EXCHANGE_PREVIEW;
                break;
            case FullLiquidation:
                mutualFundOperation = new MutualFundLiquidateOperation(
                        ticket,
                        webApiToken,
                        clearingAccountId,
                        new LiquidateMutualFundResource()
                                .symbol(tradeMF.getSecurity().getSymbol())
                );
                responseType = ResponseType.MF_LIQUIDATE_PREVIEW;
                break;
            default:
                // responseType stays null on this path, which suppresses the send below.
                Logger.printToLog(new Exception("mf type not supported: " + tradeMF.getSide()));
        }

        if (responseType != null) {
            sendMutualFundOrder(mutualFundOperation, responseType);
        }
    }

    private void sendMutualFundOrder(MutualFundOperation mutualFundOperation, ResponseType responseType) {
        // Wraps the operation in a WebApiMessageStub tagged with the given response type, then
        // sends it through the normal connectivity and queueing path.
        sendMessage(new WebApiMessageStub(mutualFundOperation, responseType));
    }

    public void sendAddWatchlist(String watchlistName) {
        // Watchlist create, delete and rename send the session's ticket, token and user id, plus
        // the watchlist's id where one exists.
        sendMessage(new AddWatchlistMessage(new AddWatchListOperation(
                mSessionData.getTicket(),
                mSessionData.getWebApiToken(),
                mSessionData.getUserId(),
                watchlistName
        )));
    }

    public void sendDeleteWatchlist(WatchList watchlist) {
        sendMessage(new DeleteWatchlistMessage(new WatchListOperation(
                mSessionData.getTicket(),
                mSessionData.getWebApiToken(),
                mSessionData.getUserId(),
                watchlist.getId()
        )));
    }

    public void sendRenameWatchlist(WatchList watchlist, String newName) {
        sendMessage(new RenameWatchlistMessage(new RenameWatchlistOperation(
                mSessionData.getTicket(),
                mSessionData.getWebApiToken(),
                mSessionData.getUserId(),
                watchlist.getId(),
                newName
        )));
    }

    public void sendEnteredPin(String pin) {
        // PIN entry and creation carry only the ticket, not the web API token; their responses are
        // among the auth steps handled in processEvent.
        sendMessage(new EnterPinMessage(new EnterPinOperation(
                mSessionData.getTicket(),
                pin
        )));
    }

    public void sendCreatePin(String pin, String confirmPin, String hint) {
        sendMessage(new CreatePinMessage(new CreatePinOperation(
                mSessionData.getTicket(),
                pin,
                confirmPin,
                hint
        )));
    }

    public void sendUpdateUserInfo(String firstName, String lastName) {
        // Sends a new UserInfo built from the loaded user id and the new names; user info must
        // already be loaded.
        UserInfo activeAccountUserInfo = getmAccountData().getUserInfo();
        sendMessage(new UpdateUserInfoMessage(new UserInfoOperation(
                mSessionData.getTicket(),
                new UserInfo(activeAccountUserInfo.getUserId(), firstName, lastName)
        )));
    }

    public void sendAcceptAgreement(Agreement agreement) {
        // The ACCEPT_AGREEMENT response is handled as an auth step in processEvent, so a
        // successful one can lead to the settings request and the streamer connection there.
        sendMessage(new AcceptAgreementMessage(new AcceptAgreementOperation(
                mSessionData.getTicket(),
                agreement.getId()
        )));
    }

    public void sendChangePassword(String oldPassword, String newPassword) {
        // Password change and password set send only the ticket and the password fields.
        sendMessage(new ChangePasswordMessage(new ChangePasswordOperation(
                mSessionData.getTicket(),
                oldPassword,
                newPassword
        )));
    }

    public void sendSetPassword(String newPassword) {
        sendMessage(new SetPasswordMessage(new SetPasswordOperation(
                mSessionData.getTicket(),
                newPassword
        )));
    }

    public void sendCancelAccountRequest(UUID requestId, CancelRequestResource cancelRequestResource) {
        CancelAccountRequestOperation operation = new CancelAccountRequestOperation(
                mSessionData.getTicket(),
                mSessionData.getWebApiToken(),
                requestId,
                cancelRequestResource);
        // Sent as a WebApiMessageStub tagged CANCEL_ACCOUNT_REQUEST, so the stub carries both the
        // operation and the type used for its response.
        sendMessage(new WebApiMessageStub(operation, ResponseType.CANCEL_ACCOUNT_REQUEST));
    }

    //TEMP LOG for DEBUG
    public void tempShortcutToSlackLogTask(String tag, String message) {
        // Public route to sendToSlack for callers outside this class.
        sendToSlack(tag, message);
    }

    //TEMP LOG for DEBUG
    private void sendToSlack(String tag, String message) {
        // Creates and executes a SendToSlackTask with the weakly held context, which is null once
        // that context has been collected.
        SendToSlackTask sendToSlackTask = new SendToSlackTask(contextWeakReference.get(), tag, message);
        sendToSlackTask.execute();
    }

    private void registerPushDevice() {
        // Registration happens inside OneSignal's callback, so the player id is saved and sent
        // only when OneSignal supplies it. The session's ticket, token and user id are read at
        // that moment, not when registerPushDevice was called.
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String playerId, String registrationId) {
                AccountInfoStoreManager.saveOsPlayerId(contextWeakReference.get(), playerId);
                sendMessage(new OneSignalPlayerIdMessage(new OneSignalPlayerIdOperation(
                        mSessionData.getTicket(),
                        mSessionData.getWebApiToken(),
                        mSessionData.getUserId(),
                        playerId
                )));
                log("registerPushDevice: playerId=" + playerId);
            }
        });
    }

    private void unregisterPushDevice() {
        // Uses the player id saved by registerPushDevice; isEmpty is called on it directly, so
        // loadOsPlayerId must return a non-null string.
        String playerId = AccountInfoStoreManager.loadOsPlayerId(contextWeakReference.get());
        log("unregisterPushDevice: playerId=" + playerId);

        // Nothing is sent when no player id was stored or the session has no user id.
        if (!playerId.isEmpty() && mSessionData.getUserId() != null) {
            sendMessage(new OneSignalRemovePlayerIdMessage(new OneSignalPlayerIdOperation(
                    mSessionData.getTicket(),
                    mSessionData.getWebApiToken(),
                    mSessionData.getUserId(),
                    playerId
            )));
        }
    }

    public void requestUnsignedAgreements() {
        // Requests unsigned agreements through a WebApiMessageStub tagged GET_AGREEMENTS, using
        // the current user's ticket, token and id.
        UserOperation operation = new UserOperation(
                mSessionData.getTicket(),
                mSessionData.getWebApiToken(),
                mSessionData.getUserId()
        );
        sendMessage(new WebApiMessageStub(operation, ResponseType.GET_AGREEMENTS));
    }

    /**
     * Timer callback that only delegates to doReconnect, so the polling logic stays in the outer
     * class and runs on the Timer's thread.
     */
    private class ReconnectTimerTask extends TimerTask {
        @Override
        public void run() {
            doReconnect();
        }
    }
}
