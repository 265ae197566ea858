/*
 * Keeps one streaming WebSocket open per streamer type and turns the JSON it receives into local
 * broadcasts. connect stores the credentials and addresses and enters doReconnect. doReconnect
 * checks internet access and either opens the socket through doConnect or schedules a repeating
 * ReconnectTimerTask to retry. The connect URL carries the CreateSession command, and an Ok reply
 * to it opens the session, which flushes the subscribe and unsubscribe messages queued while no
 * session existed. Each close or error marks the address in WebSocketAddressManager and, while a
 * reconnect is still requested, schedules another attempt. init must run first, because state
 * changes broadcast through the stored context reference.
 */
package com.daltatro.etnamobile.android.messaging.impl;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.codebutler.android_websockets.WebSocketClient;
import com.daltatro.etnamobile.android.InternetCallable;
import com.daltatro.etnamobile.android.entities.AccountBalance;
import com.daltatro.etnamobile.android.entities.ActiveSession;
import com.daltatro.etnamobile.android.entities.ChartData;
import com.daltatro.etnamobile.android.entities.ExchangeStatus;
import com.daltatro.etnamobile.android.entities.MarketDepthUpdateEntity;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.SignalUpdateEntity;
import com.daltatro.etnamobile.android.entities.StrategyPLUpdateEntity;
import com.daltatro.etnamobile.android.entities.StrategyUpdateEntity;
import com.daltatro.etnamobile.android.entities.UrlInfo;
import com.daltatro.etnamobile.android.entities.WatchListContentStreamedEntity;
import com.daltatro.etnamobile.android.entities.WatchListStreamedEntity;
import com.daltatro.etnamobile.android.entities.alert.PriceAlert;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.StreamerType;
import com.daltatro.etnamobile.android.entities.enums.SubscribeEntity;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl;
import com.daltatro.etnamobile.android.messaging.WebSocketSendingManager;
import com.daltatro.etnamobile.android.messaging.messages.websocket.BaseWebSocketMessage;
import com.daltatro.etnamobile.android.messaging.messages.websocket.CreateSessionMessage;
import com.daltatro.etnamobile.android.messaging.messages.websocket.SessionBasedMessage;
import com.daltatro.etnamobile.android.messaging.messages.websocket.SubscribeMessage;
import com.daltatro.etnamobile.android.messaging.messages.websocket.UnSubscribeMessage;
import com.daltatro.etnamobile.android.utils.Constant;
import com.daltatro.etnamobile.android.utils.EventFileLogger;
import com.daltatro.etnamobile.android.utils.JsonUtils;
import com.daltatro.etnamobile.android.utils.Logger;
import com.daltatro.etnamobile.android.utils.TrustCertificateUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class TraderWebSocketManager implements WebSocketSendingManager {

	/**
	 * Also compared against the cmd field of replies, to recognise the answer to session creation.
	 */
	private static final String CREATE_SESSION_COMMAND = "CreateSession.txt";
	/**
	 * The arguments are the address, the user id, the REST session id and the password slot.
	 * doConnect fills the password with the address's own session id, or with the REST id when
	 * that is blank. For address A, user 42, REST id R and a blank address id this yields
	 * A/CreateSession.txt?User=42:R&Password=R&HttpClientType=WebSocket.
	 */
	private static final String URL = "%1$s/" + CREATE_SESSION_COMMAND + "?" + "User=%2$s:%3$s&" + "Password=%4$s&" + "HttpClientType=WebSocket";

	private static final List<Pair<String, String>> EXTRA_HEADERS = Arrays.asList(new Pair<>("Cookie", "session=abcd"),
	                                                                             new Pair<>("UserAgent", "android"));

	/**
	 * Compared with equals, so only this exact case counts as success.
	 */
	private static final String STATUS_CODE_OK = "Ok";

	/**
	 * Created lazily in doConnect and reused by later connects. Only clearData and a failed
	 * session creation set it back to null, and only then are the address list and URL read again.
	 */
	private WebSocketClient client;
	/**
	 * Id from the last CreateSession reply. It is stamped into each outgoing message and stamped
	 * again into queued messages when the session opens.
	 */
	private String mWebSocketSessionId;
	private WebSocketAddressManager mWebSocketAddressManager;
	/**
	 * Set true only by a successful CreateSession reply. While false, subscribe and unsubscribe
	 * requests wait in mQueuedMessages instead of going to the socket.
	 */
	private AtomicBoolean mSessionOpened = new AtomicBoolean(false);
	/**
	 * True from onConnect until doDisconnect. While it is true, connect only stores its arguments.
	 */
	private AtomicBoolean mConnected = new AtomicBoolean(false);
	/**
	 * While true, a closed socket schedules retries. disconnect clears it, and so does any
	 * exception inside doReconnect.
	 */
	private AtomicBoolean reconnectRequested = new AtomicBoolean(false);
	/**
	 * Filled by processMessage while no session is open, sent in order and cleared by
	 * onSessionOpened, and discarded by clearData.
	 */
	private List<SessionBasedMessage> mQueuedMessages = new ArrayList<>();

	/**
	 * Held weakly, so once the context is collected sendResponse drops broadcasts silently.
	 */
	private WeakReference<Context> contextWeakReference;
	private InternetCallable internetCallable;

	private StreamerType streamerType;

	private long userId;
	private String restSessionId;
	private Timer reconnectTimer;
	/**
	 * Non-null only while a retry task is scheduled. scheduleReconnect uses this to avoid stacking
	 * tasks, and cancelReconnect resets it.
	 */
	private TimerTask reconnectTimerTask;
	/**
	 * The last list passed to connect. It reaches the address manager only when a new client is
	 * built.
	 */
	private List<UrlInfo> addresses;

	/**
	 * One Timer per instance runs ReconnectTimerTask on its own background thread, so doReconnect
	 * can run off the caller's thread.
	 */
	public TraderWebSocketManager(StreamerType streamerType) {
		super();
		this.streamerType = streamerType;
		this.reconnectTimer = new Timer();
	}

	/**
	 * Must run before any state change, because setSessionOpened and the listener read
	 * contextWeakReference without a null check. The trust managers are set on WebSocketClient
	 * statically, so they apply to every client created afterwards.
	 */
	@Override
	public void init(Context context) {
		this.internetCallable = new InternetCallable(context);
		this.contextWeakReference = new WeakReference<>(context);

		WebSocketClient.setTrustManagers(TrustCertificateUtil.getTrustManagersExtendedCertificateAuthority(context));
	}

	/**
	 * Unlike disconnect, this also drops the client and the address manager, so the next connect
	 * builds a fresh client from the latest addresses. Pending subscriptions are discarded.
	 */
	@Override
	public void clearData() {
		disconnect();

		client = null;
		mWebSocketAddressManager = null;
		mQueuedMessages.clear();
	}

	/**
	 * The parameters are always stored, but an attempt starts only when the socket is neither
	 * connected nor already retrying.
	 */
	@Override
	public void connect(long userId, String sessionId, List<UrlInfo> addresses) throws UnsupportedOperationException {
		log("connect called");

		this.userId = userId;
		this.restSessionId = sessionId;
		this.addresses = addresses;

		if (!isConnected() && !isReconnectRequested()) {
			setReconnectRequested(true);
			doReconnect();
		}
	}

	/**
	 * Clearing the request flag before doDisconnect ensures that a close reaching onSocketClosed
	 * schedules no retry. resetAddresses then empties the state map, so the next pick starts again
	 * from the stored list.
	 */
	@Override
	public void disconnect() {
		log("disconnect called");

		// first cancel any scheduled reconnects
		setReconnectRequested(false);
		cancelReconnect();

		// disconnect immediately
		doDisconnect();

		if (mWebSocketAddressManager != null) {
			mWebSocketAddressManager.resetAddresses();
		}
	}

	/**
	 * Leaves the reconnect request untouched, which lets onSocketClosed call it and still retry.
	 * setSessionOpened(false) broadcasts SESSION_CLOSED on every call, even when no session was
	 * open.
	 */
	public void doDisconnect() {
		log("doDisconnect called");

		setSessionOpened(false);
		setConnected(false);

		if (client != null) {
			client.disconnect();

			log("client disconnected");
		} else {
			log("client is null");
		}
	}

	@Override
	public void subscribe(SubscribeEntity entityType, String keys) {
		SubscribeMessage message = new SubscribeMessage();
		processMessage(message, entityType, keys);
	}

	@Override
	public void unsubscribe(SubscribeEntity entityType, String keys) {
		UnSubscribeMessage message = new UnSubscribeMessage();
		processMessage(message, entityType, keys);
	}

	@Override
	public String getCurrentStreamingAddressDescription() {
		if (mWebSocketAddressManager != null) {
			return mWebSocketAddressManager.getCurrentStreamingAddressDescription();
		} else {
			return "";
		}
	}

	/**
	 * Sending depends on the session flag, not on mConnected. Messages issued between socket open
	 * and session creation therefore wait in the queue, and their session id is overwritten when
	 * the session opens.
	 */
	private void processMessage(SessionBasedMessage message, SubscribeEntity entityType, String keys) {
		log(message.getClass().getSimpleName() + ": " + entityType.name() + ": " + keys);

		message.setSessionId(mWebSocketSessionId);
		message.setEntityType(entityType);
		message.setKeys(keys);

		if (mSessionOpened.get()) {
			sendMessage(message);
		} else {
			mQueuedMessages.add(message);
		}
	}

	/**
	 * With no client the message is only logged and lost; it is not queued again.
	 */
	private void sendMessage(SessionBasedMessage message) {
		String messageBody = JsonUtils.writeValue(message);

		if (client != null) {
			client.send(messageBody);

			EventFileLogger.getInstance().writeStreamerSend(streamerType, messageBody);

			log("message sent: " + messageBody);
		} else {
			log("client is null. message wasn't sent: " + messageBody);
		}
	}

	/**
	 * A message with a cmd is a command reply and is routed by status code. Otherwise an entity
	 * type marks streamed data. A message with neither field is ignored without logging, and a
	 * body that does not parse logs an error.
	 */
	private void parseMessage(String messageBody) {
		BaseWebSocketMessage baseWebSocketMessage = JsonUtils.readObject(messageBody, new TypeToken<BaseWebSocketMessage>() {
		});

		if (baseWebSocketMessage != null) {
			if (baseWebSocketMessage.getCmd() != null) {
				if (STATUS_CODE_OK.equals(baseWebSocketMessage.getStatusCode())) {
					onCmdOk(baseWebSocketMessage, messageBody);
				} else {
					onCmdError(baseWebSocketMessage, messageBody);
				}
			} else if (baseWebSocketMessage.getEntityType() != null) {
				onDataMessage(baseWebSocketMessage, messageBody);
			}
		} else {
			log("ERROR: NOT A BaseWebSocketMessage!");
		}
	}

	/**
	 * The body is parsed a second time into CreateSessionMessage to read the session id. Other
	 * successful command replies are only logged.
	 */
	private void onCmdOk(BaseWebSocketMessage baseWebSocketMessage, String messageBody) {
		if (CREATE_SESSION_COMMAND.equals(baseWebSocketMessage.getCmd())) {
			CreateSessionMessage createSessionMessage = JsonUtils.readObject(messageBody, new TypeToken<CreateSessionMessage>() {
			});
			onSessionOpened(createSessionMessage);
		} else {
			log("other message OK");
		}
	}

	/**
	 * Only a failed CreateSession is acted on; failed replies to other commands are ignored.
	 */
	private void onCmdError(BaseWebSocketMessage baseWebSocketMessage, String messageBody) {
		if (CREATE_SESSION_COMMAND.equals(baseWebSocketMessage.getCmd())) {
			log("ERROR CREATING SESSION");

			// reset connection. The socket is closed and the session, connected and retry flags
			// cleared, so the connect after the session refresh starts afresh.
			disconnect();
			client = null;
			mWebSocketAddressManager = null;

			// disconnect has cleared the reconnect flag, so nothing here reconnects. The next
			// connection waits for a later connect call.
			InternalMessagingManagerImpl.getInstance().notifySessionRefresh();

			log("other message ERROR");
		}
	}

	/**
	 * Ids are rewritten because queued messages were built with whatever id was current, null
	 * before the first session. The queue is cleared only after the loop, so a message sent while
	 * the client is null during the flush is lost.
	 */
	private void onSessionOpened(CreateSessionMessage createSessionMessage) {
		log("Session Opened");

		setSessionOpened(true);

		mWebSocketSessionId = createSessionMessage.getSessionId();

		for (SessionBasedMessage sessionBasedMessage : mQueuedMessages) {
			log("sending Queued Message: " + sessionBasedMessage);
			sessionBasedMessage.setSessionId(mWebSocketSessionId);
			sendMessage(sessionBasedMessage);
		}

		mQueuedMessages.clear();
	}

	/**
	 * Each case parses the whole body into the type for that entity and tags it with a response
	 * type. The resulting Response is broadcast to the app.
	 */
	private void onDataMessage(BaseWebSocketMessage baseWebSocketMessage, String messageBody) {
		Object dataObject = null;
		ResponseType responseType = null;

		switch (baseWebSocketMessage.getEntityType()) {
		case Quote:
			dataObject = JsonUtils.readObject(messageBody, Quote.class);
			responseType = ResponseType.QUOTE_STREAMED;
			break;

		case AccountBalance:
			// A plain text replace, so every occurrence changes, in keys and values alike. The key
			// Items becomes ItemsStr before AccountBalance.Update reads it, and a value such as
			// SubItems would become SubItemsStr as well.
			String parsingMessage = messageBody.replace("Items", "ItemsStr");
			dataObject = JsonUtils.readObject(parsingMessage, AccountBalance.Update.class);
			responseType = ResponseType.ACCOUNT_UPDATE;
			break;

		case Order:
			// The same whole-text rename as above, turning Legs into LegsStr before Order.Update
			// parses the body.
			parsingMessage = messageBody.replace("Legs", "LegsStr");
			dataObject = JsonUtils.readObject(parsingMessage, Order.Update.class);
			responseType = ResponseType.ORDER_UPDATE;
			break;

		case Position:
			dataObject = JsonUtils.readObject(messageBody, Position.class);
			responseType = ResponseType.POSITION_UPDATE;
			break;

		case ExchangeStatus:
			dataObject = JsonUtils.readObject(messageBody, ExchangeStatus.class);
			responseType = ResponseType.EXCHANGE_STATUS_UPDATE;
			break;

		case ActiveSession:
			dataObject = JsonUtils.readObject(messageBody, ActiveSession.class);
			responseType = ResponseType.SESSION_UPDATE;
			break;

		case Watchlist:
			dataObject = JsonUtils.readObject(messageBody, WatchListStreamedEntity.class);
			responseType = ResponseType.WATCHLIST_UPDATE;
			break;

		case WatchlistContent:
			dataObject = JsonUtils.readObject(messageBody, WatchListContentStreamedEntity.class);
			responseType = ResponseType.WATCHLIST_CONTENT_UPDATE;
			break;

		case MarketScannerSessions:
			dataObject = JsonUtils.readObject(messageBody, StrategyUpdateEntity.class);
			responseType = ResponseType.STRATEGY_UPDATE;
			break;

		case ScannerAlert:
			dataObject = JsonUtils.readObject(messageBody, SignalUpdateEntity.class);
			responseType = ResponseType.SIGNAL_UPDATE;
			break;

		case StrategyProfitLoss:
			dataObject = JsonUtils.readObject(messageBody, StrategyPLUpdateEntity.class);
			responseType = ResponseType.STRATEGY_PL;
			break;

		case MarketDepth:
			dataObject = JsonUtils.readObject(messageBody, MarketDepthUpdateEntity.class);
			responseType = ResponseType.MARKET_DEPTH_UPDATE;
			break;

		case Trade:
			// Trade bodies are read with the Quote shape but broadcast as MARKET_DEPTH_TRADE.
			dataObject = JsonUtils.readObject(messageBody, Quote.class);
			responseType = ResponseType.MARKET_DEPTH_TRADE;
			break;

		case Candle:
			dataObject = JsonUtils.readObject(messageBody, ChartData.class);
			responseType = ResponseType.CANDLE;
			break;

		case PriceAlerts:
			dataObject = JsonUtils.readObject(messageBody, PriceAlert.Update.class);
			responseType = ResponseType.ALERT_UPDATE;
			break;

		// Unhandled entity types leave dataObject null, so nothing is broadcast.
		default:
			break;
		}

		// Also skips bodies that JsonUtils could not turn into an object.
		if (dataObject != null) {
			sendResponse(contextWeakReference.get(), new Response(dataObject, responseType));
		}
	}

	@Override
	public StreamerType getStreamerType() {
		return streamerType;
	}

	/**
	 * Shared by the disconnect and error callbacks. It broadcasts SESSION_CLOSED through
	 * doDisconnect, then SOCKET_CLOSED, and retries on the timer only while a reconnect is still
	 * requested.
	 */
	private void onSocketClosed() {
		doDisconnect();

		Context context = contextWeakReference.get();
		sendResponse(context, new Response<>(streamerType, ResponseType.SOCKET_CLOSED));

		if (isReconnectRequested()) {
			scheduleReconnect();
		} else {
			cancelReconnect();
		}
	}

	// region reconnect

	private void doReconnect() {
		// Entry point for connect and for every timer tick. With internet it cancels the repeating
		// task before connecting, so further ticks stop. Without internet it schedules the task,
		// which does nothing if one is already scheduled.
		log("doReconnect called");

		if (!isReconnectRequested()) {
			return;
		}

		try {
			if (internetCallable.call()) {
				cancelReconnect();
				doConnect();
			} else {
				scheduleReconnect();
			}
		} catch (Exception e) {
			// Any exception from the internet check or from doConnect ends retrying. For example,
			// an empty address list makes getCurrentAddress return null, and urlInfo.getURL() then
			// throws here.
			log("doReconnect: exception occurred!");
			log(e);

			setReconnectRequested(false);
		}
	}

	/**
	 * A new client is built only when none exists, using the address the manager picks. An
	 * existing client is reconnected to the URI it was built with.
	 */
	private void doConnect() {
		log("doConnect called");

		if (client == null) {
			log("create new client");
			if (mWebSocketAddressManager == null) {
				log("mWebSocketAddressManager is null");
				mWebSocketAddressManager = new WebSocketAddressManager();
			}

			if (addresses != null) {
				mWebSocketAddressManager.setAddresses(addresses);
			}

			UrlInfo urlInfo = mWebSocketAddressManager.getCurrentAddress(streamerType);
			String address = urlInfo.getURL();
			String sessionId = urlInfo.getSessionId();

			if (sessionId == null || sessionId.isEmpty()) {
				log("using REST restSessionId");
				sessionId = restSessionId;
			} else {
				log("using WS restSessionId");
			}

			String wsUri = String.format(URL, address, userId, restSessionId, sessionId);
			// session ids are credentials, so they are masked in the log
			log("wsUri = " + String.format(URL, address, userId, "***", "***"));

			client = new WebSocketClient(URI.create(wsUri), new WebSocketListener(), EXTRA_HEADERS);
		}

		log("connecting...");
		client.connect();
	}

	/**
	 * The task first fires after CHECK_STATE_INTERVAL and then repeats at that interval until
	 * cancelReconnect stops it.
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
	 * Cancelling the task stops its future runs, while the timer stays alive for later schedules.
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

	// endregion

	// region reconnect flag

	private boolean isReconnectRequested() {
		boolean value = reconnectRequested.get();

		log("isReconnectRequested: " + value);

		return value;
	}

	private void setReconnectRequested(boolean value) {
		reconnectRequested.set(value);

		log("setReconnectRequested: " + value);
	}

	@Override
	public boolean isSessionOpened() {
		boolean opened = mSessionOpened.get();

		log("isSessionOpened: " + opened);

		return opened;
	}

	/**
	 * Every call broadcasts SESSION_OPENED or SESSION_CLOSED and records it in the event file,
	 * whether or not the value changed.
	 */
	private void setSessionOpened(boolean opened) {
		mSessionOpened.set(opened);

		log("setSessionOpened: " + opened);

		ResponseType responseType = opened ? ResponseType.SESSION_OPENED : ResponseType.SESSION_CLOSED;
		sendResponse(contextWeakReference.get(), new Response(streamerType, responseType));

		EventFileLogger.getInstance().writeStreamerStatus(streamerType, responseType);
	}

	@Override
	public boolean isConnected() {
		boolean connected = mConnected.get();

		log("isConnected: " + connected);

		return connected;
	}

	private void setConnected(boolean connected) {
		mConnected.set(connected);

		log("setConnected: " + connected);
	}

	// endregion

	private void log(String message) {
		Logger.printToLog(streamerType.name() + ": " + message);
	}

	/**
	 * Writes to the event file logger rather than the console log; used for disconnect reasons and
	 * stack traces.
	 */
	private void logFile(String message) {
		EventFileLogger.getInstance().writeDBGInfo(streamerType.name() + ": " + message);
	}

	private void log(Throwable throwable) {
		Logger.printToLog(throwable);
	}

	// region timer tasks

	private class ReconnectTimerTask extends TimerTask {
		/**
		 * Runs on the timer's thread, not on the thread that called connect.
		 */
		@Override
		public void run() {
			doReconnect();
		}
	}

	// endregion

	private void sendResponse(Context context, Response response) {
		// Sent through LocalBroadcastManager, so only receivers inside this app that are
		// registered for this action get the Response, under the messageResponseData extra.
		if (context != null) {
			Intent intent = new Intent("com.daltatro.etnamobile.android.BROADCAST");
			intent.putExtra("messageResponseData", response);

			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}
	}

	// region WebSocketListener

	private class WebSocketListener implements WebSocketClient.Listener {

		/**
		 * Socket open sets only mConnected. The session opens later, when the CreateSession reply
		 * arrives.
		 */
		@Override
		public void onConnect() {
			log("Connect (SOCKET_OPENED)");

			setConnected(true);

			sendResponse(contextWeakReference.get(),
			             new Response(streamerType, ResponseType.SOCKET_OPENED));
		}

		/**
		 * The raw text is written to the event file after parsing, and only for the data streamer.
		 */
		@Override
		public void onMessage(String msg) {
			log("message received: " + msg);

			parseMessage(msg);

			if (StreamerType.DATA_STREAMER.equals(streamerType)) {
				EventFileLogger.getInstance().writeStreamerReceive(streamerType, msg);
			}
		}

		/**
		 * Binary frames are ignored.
		 */
		@Override
		public void onMessage(byte[] data) {
		}

		/**
		 * The address is marked CLOSED before onSocketClosed runs, so a later pick treats it as
		 * failed.
		 */
		@Override
		public void onDisconnect(int code, String reason) {
			logFile("Disconnect (SOCKET_CLOSED), reason: " + reason);
			log("Disconnect (SOCKET_CLOSED), reason: " + reason);

			if (mWebSocketAddressManager != null) {
				mWebSocketAddressManager.onClose();
			}

			onSocketClosed();
		}

		/**
		 * The address manager marks a ConnectException as CANT_CONNECT and any other exception as
		 * EXCEPTION. The close is then handled as for a disconnect.
		 */
		@Override
		public void onError(Exception exception) {
			logFile("Error (SOCKET_CLOSED), error: ");
			log("Error (SOCKET_CLOSED), error: ");
			logError(exception);

			log(exception);

			if (mWebSocketAddressManager != null) {
				mWebSocketAddressManager.onError(exception);
			}

			onSocketClosed();
		}

		/**
		 * Required by the listener interface; writes the full stack trace to the event file.
		 */
		@Override
		public void logError(Exception e) {
			logFile(Log.getStackTraceString(e));
		}

	}

	// endregion

}
