/*
 * Sends the app's REST messages on a pool of worker threads and broadcasts each reply inside the
 * app process. sendMessage picks one of two routes from the message's ResponseType. Types found in
 * ResponseType.API_ALL_REST go to WebApiExtension, which calls the io.swagger.client API classes.
 * All other types go to RestTemplateExtension, which sends JSON with Spring's RestTemplate and
 * parses the reply by a TypeToken chosen from the type's ordinal. Each reply is put in an Intent
 * under "messageResponseData" and sent with LocalBroadcastManager. init must run before messages
 * are sent, because it supplies the base URL, key and routing for the RestTemplate route and
 * builds the API objects for the Web API route.
 */
package com.daltatro.etnamobile.android.messaging.impl;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltatro.etnamobile.android.TrustedCertificateClientHttpRequestFactory;
import com.daltatro.etnamobile.android.entities.AppSettings;
import com.daltatro.etnamobile.android.entities.Balance;
import com.daltatro.etnamobile.android.entities.ChartData;
import com.daltatro.etnamobile.android.entities.Expiration;
import com.daltatro.etnamobile.android.entities.News;
import com.daltatro.etnamobile.android.entities.NotificationInfo;
import com.daltatro.etnamobile.android.entities.Option;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.OrdersPage;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.RestAddressData;
import com.daltatro.etnamobile.android.entities.Ticket;
import com.daltatro.etnamobile.android.entities.UserInfo;
import com.daltatro.etnamobile.android.entities.VerifyOrderInfo;
import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.alert.PriceAlert;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.TraderException;
import com.daltatro.etnamobile.android.entities.operations.AcceptOrderIdeaData;
import com.daltatro.etnamobile.android.entities.operations.AccountHistoryOperation;
import com.daltatro.etnamobile.android.entities.operations.AccountOperation;
import com.daltatro.etnamobile.android.entities.operations.AddWatchListOperation;
import com.daltatro.etnamobile.android.entities.operations.AuthorizedOperation;
import com.daltatro.etnamobile.android.entities.operations.CancelAccountRequestOperation;
import com.daltatro.etnamobile.android.entities.operations.CancelOrderData;
import com.daltatro.etnamobile.android.entities.operations.ChartDataRequest;
import com.daltatro.etnamobile.android.entities.operations.ChartDataRequestExt;
import com.daltatro.etnamobile.android.entities.operations.FeedbackData;
import com.daltatro.etnamobile.android.entities.operations.FeedbackOperation;
import com.daltatro.etnamobile.android.entities.operations.GetAlertsOperation;
import com.daltatro.etnamobile.android.entities.operations.GetOptionsOperation;
import com.daltatro.etnamobile.android.entities.operations.GetOrderByIdData;
import com.daltatro.etnamobile.android.entities.operations.MutualFundOperation;
import com.daltatro.etnamobile.android.entities.operations.OneSignalPlayerIdOperation;
import com.daltatro.etnamobile.android.entities.operations.OrderByTypeOperation;
import com.daltatro.etnamobile.android.entities.operations.OrderOperation;
import com.daltatro.etnamobile.android.entities.operations.PriceAlertOperation;
import com.daltatro.etnamobile.android.entities.operations.RejectOrderIdeaData;
import com.daltatro.etnamobile.android.entities.operations.RenameWatchlistOperation;
import com.daltatro.etnamobile.android.entities.operations.SearchSymbolData;
import com.daltatro.etnamobile.android.entities.operations.SecurityListOperation;
import com.daltatro.etnamobile.android.entities.operations.SecurityOperation;
import com.daltatro.etnamobile.android.entities.operations.SymbolBasedOperation;
import com.daltatro.etnamobile.android.entities.operations.TokenOperation;
import com.daltatro.etnamobile.android.entities.operations.TradeData;
import com.daltatro.etnamobile.android.entities.operations.TransactionOperation;
import com.daltatro.etnamobile.android.entities.operations.TriggerOperation;
import com.daltatro.etnamobile.android.entities.operations.UpdateNotificationSubscriptionOperation;
import com.daltatro.etnamobile.android.entities.operations.UpdateSettingsOperation;
import com.daltatro.etnamobile.android.entities.operations.UserOperation;
import com.daltatro.etnamobile.android.entities.operations.WatchListOperation;
import com.daltatro.etnamobile.android.entities.operations.WatchlistSymbolOperation;
import com.daltatro.etnamobile.android.entities.responses.AccountHistoryResponse;
import com.daltatro.etnamobile.android.entities.responses.AppSettingsResponse;
import com.daltatro.etnamobile.android.entities.responses.AuthResponse;
import com.daltatro.etnamobile.android.entities.responses.BalanceResponse;
import com.daltatro.etnamobile.android.entities.responses.ChangePasswordResponse;
import com.daltatro.etnamobile.android.entities.responses.ChartDataResponse;
import com.daltatro.etnamobile.android.entities.responses.DemoRegistrationResponse;
import com.daltatro.etnamobile.android.entities.responses.ExpirationArrayResponse;
import com.daltatro.etnamobile.android.entities.responses.FormulasResponse;
import com.daltatro.etnamobile.android.entities.responses.GetNotificationSubscriptionsResponse;
import com.daltatro.etnamobile.android.entities.responses.LongResponse;
import com.daltatro.etnamobile.android.entities.responses.NewsResponse;
import com.daltatro.etnamobile.android.entities.responses.OptionsArrayResponse;
import com.daltatro.etnamobile.android.entities.responses.OrdersPageResponse;
import com.daltatro.etnamobile.android.entities.responses.PositionsArrayResponse;
import com.daltatro.etnamobile.android.entities.responses.PriceAlertArrayResponse;
import com.daltatro.etnamobile.android.entities.responses.PriceAlertResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.responses.SecurityArrayResponse;
import com.daltatro.etnamobile.android.entities.responses.ServiceAddressResponse;
import com.daltatro.etnamobile.android.entities.responses.StrategyResponse;
import com.daltatro.etnamobile.android.entities.responses.StrategySignalResponse;
import com.daltatro.etnamobile.android.entities.responses.StringArrayResponse;
import com.daltatro.etnamobile.android.entities.responses.StringResponse;
import com.daltatro.etnamobile.android.entities.responses.UpdateNotificationSubscriptionResponse;
import com.daltatro.etnamobile.android.entities.responses.UserInfoResponse;
import com.daltatro.etnamobile.android.entities.responses.UserSettingsResponse;
import com.daltatro.etnamobile.android.entities.responses.VerifyOrderResponse;
import com.daltatro.etnamobile.android.entities.responses.WatchListArrayResponse;
import com.daltatro.etnamobile.android.entities.responses.WatchListResponse;
import com.daltatro.etnamobile.android.entities.settings.UserSettings;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.AccountDataManager;
import com.daltatro.etnamobile.android.messaging.RestSendingManager;
import com.daltatro.etnamobile.android.messaging.messages.GetPriceAlertMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.AcceptOrderIdeaMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.AddSymbolToWatchlistMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.AddWatchlistMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.BalanceMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.BaseRestMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.CancelOrderMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.ChartDataMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.CreateUserPriceAlertMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.DeletePriceAlertMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.DeleteSymbolFromWatchlistMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.DeleteWatchlistMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.FeedbackMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetExpirationsMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetNotificationSubscriptionsMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetOptionsMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetOrderByIdMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetSecurityByIdMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetTokenMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetUserPriceAlertsMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.ModifyPriceAlertMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.OrdersByTypeMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.OrdersPageMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.PlaceOrderMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.PositionsMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.RejectOrderIdeaMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.RenameWatchlistMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.ReplaceOrderMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.SearchSymbolMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.UpdateNotificationSubscriptionMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.UserInfoMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.VerifyOrderIdeaMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.VerifyOrderMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.WatchListMessage;
import com.daltatro.etnamobile.android.utils.EventFileLogger;
import com.daltatro.etnamobile.android.utils.JsonUtils;
import com.daltatro.etnamobile.android.utils.Logger;
import com.daltatro.etnamobile.android.utils.TrustCertificateUtil;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiClient;
import io.swagger.client.model.AcceptPasswordCodeResource;
import io.swagger.client.model.AccountValueItem;
import io.swagger.client.model.BuyMutualFundResource;
import io.swagger.client.model.ChangePasswordResource;
import io.swagger.client.model.ChartHistoryModel;
import io.swagger.client.model.ChartHistoryRequestModel;
import io.swagger.client.model.CreateOrderResource;
import io.swagger.client.model.CreateWatchlistModel;
import io.swagger.client.model.EquityResource;
import io.swagger.client.model.ExchangeMutualFundResource;
import io.swagger.client.model.Failed;
import io.swagger.client.model.Formula;
import io.swagger.client.model.LiquidateMutualFundResource;
import io.swagger.client.model.MobileApplicationSettings;
import io.swagger.client.model.ModifyOrderResource;
import io.swagger.client.model.MutualFundPreviewResource;
import io.swagger.client.model.MutualFundResource;
import io.swagger.client.model.NewsResource;
import io.swagger.client.model.OptionResource;
import io.swagger.client.model.OrderPreviewResource;
import io.swagger.client.model.OrderResource;
import io.swagger.client.model.OrderVerifiedResource;
import io.swagger.client.model.PagingResultOptionResource;
import io.swagger.client.model.PagingResultPositionResource;
import io.swagger.client.model.PagingResultPriceAlertInfoModel;
import io.swagger.client.model.PagingResultTransactionMapModel;
import io.swagger.client.model.PriceAlertEditableModel;
import io.swagger.client.model.PriceAlertInfoModel;
import io.swagger.client.model.RegistrationRequest;
import io.swagger.client.model.RequestChangePasswordResource;
import io.swagger.client.model.ResourceBasedResponse;
import io.swagger.client.model.ResourceBasedResponseString;
import io.swagger.client.model.SellMutualFundResource;
import io.swagger.client.model.SubmitFeedbackModel;
import io.swagger.client.model.SubscriptionModel;
import io.swagger.client.model.Succeed;
import io.swagger.client.model.TupleInt32String;
import io.swagger.client.model.UserInfoModel;
import io.swagger.client.model.UserTradingSettingsModel;
import io.swagger.client.model.WatchlistModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * One instance owns the executor, both extensions and the connection settings they read. The
 * constructor and init write the fields, and sendMessage reads them. sendMessage is synchronized,
 * so submissions happen one at a time, but the requests themselves run at the same time on the
 * pool threads.
 */
public class TraderRestSendingManager implements RestSendingManager {

	/**
	 * Service address taken from RestAddressData in init and joined to each message URL through
	 * NEW_SERVICE_URL. It is null until init runs. A message sent before then is formatted as
	 * "null/<url>".
	 */
	private String mBaseUrl;
	/**
	 * key and routing go out as the x-api-key and x-api-routing headers on every RestTemplate
	 * request. They are copied into each Task when it is submitted, so a later init call affects
	 * only messages sent after it.
	 */
	private String key;
	private String routing;
	/**
	 * Both extension constructors call get() on this reference, so the manager's constructor must
	 * assign it before it creates them. Only a weak reference is kept, so the manager does not
	 * keep the Context alive on its own.
	 */
	private WeakReference<Context> contextWeakReference;
	/**
	 * A fixed pool of ten threads runs every request from both routes. Replies can therefore
	 * arrive in a different order than the messages were sent.
	 */
	private ExecutorService executor;
	private RestTemplateExtension restTemplateExtension;
    private WebApiExtension webApiExtension;



	/**
	 * Inner, non-static class, so its constructor can read the enclosing manager's
	 * contextWeakReference to build the request factory. One instance, and one RestTemplate, serve
	 * every pool thread.
	 */
	public class RestTemplateExtension {
		/**
		 * Joins base URL and message URL with a single slash. A base of "svc" and a message URL of
		 * "positions/5" give "svc/positions/5". A slash already at the end of the base, or at the
		 * start of the URL, produces a double slash.
		 */
		private  final String NEW_SERVICE_URL = "%1$s/%2$s";

		private RestTemplate mRestTemplate;
		private final HttpHeaders REQUEST_HTTP_HEADERS;

		RestTemplateExtension() {
			mRestTemplate = new RestTemplate();
			// Inserted at index 0 so that this UTF-8 String converter is used before
			// RestTemplate's default converters to write the String request body and to read the
			// String response body.
			mRestTemplate.getMessageConverters().add(0, new StringHttpMessageConverter(Charset.forName("UTF-8")));
			// The context must still be present here. This holds because the manager's constructor
			// creates this object right after it stores the reference. Connect and read timeouts
			// are each 60000 ms, which is one minute.
			ClientHttpRequestFactory factory = new TrustedCertificateClientHttpRequestFactory(contextWeakReference.get());
			((TrustedCertificateClientHttpRequestFactory)factory).setConnectTimeout(60000);
			((TrustedCertificateClientHttpRequestFactory)factory).setReadTimeout(60000);
			mRestTemplate.setRequestFactory(factory);
			// Created once and copied by every exchange call. The per-request headers (routing,
			// key, ticket) are set on that call's own copy before each send.
			REQUEST_HTTP_HEADERS = new HttpHeaders();
			REQUEST_HTTP_HEADERS.setContentType(MediaType.APPLICATION_JSON);
		}

		private void log(String msg) {
			Logger.printToLog(msg);
		}

		private void log(Throwable throwable) {
			Logger.printToLog(throwable);
		}


		/**
		 * Runs on a pool thread for one message. It builds the headers, writes the data as a JSON
		 * body unless the method is GET, and sends the request. It then parses the reply through
		 * processResponse and broadcasts it. A RestClientException is answered with
		 * REST_CLIENT_EXCEPTION. Other exceptions are only logged, so the caller receives no
		 * broadcast for them.
		 */
		public void exchange(Context context, BaseRestMessage baseRestMessage, String baseUrl, String key, String routing) {
			// The feedback message is swapped for one whose data is a FeedbackOperation built with
			// the context. From here on, the new message is the one serialised and the one
			// attached to the Response.
			if (baseRestMessage instanceof FeedbackMessage)
				baseRestMessage = getFeedbackMessageModified(context, (FeedbackMessage) baseRestMessage);
			Response response = null;
			try {
				HttpHeaders requestHeaders = new HttpHeaders();
				requestHeaders.putAll(REQUEST_HTTP_HEADERS);
				// set() replaces any earlier value. Because requestHeaders is a fresh copy of the
				// template, nothing left over from another thread's request can reach this one.
				requestHeaders.set("x-api-routing", routing);
				requestHeaders.set("x-api-key", key);

				// The headers are copied for each request. A message without a Ticket has the
				// header removed, so no ticket is sent with it.
				if (baseRestMessage.getData() instanceof Ticket)
					requestHeaders.set("ticket", ((Ticket) baseRestMessage.getData()).getTicket());
				else {
					requestHeaders.remove("ticket");
				}
				HttpEntity<String> entity;
				// A GET carries headers only. Any other method sends the JSON of getData(). Ticket
				// data on a non-GET message is therefore sent twice: in the ticket header and in
				// the body.
				if (baseRestMessage.getHttpMethod().equals(HttpMethod.GET))
					entity = new HttpEntity<String>(requestHeaders);
				else
					entity = new HttpEntity<String>(JsonUtils.writeValue(baseRestMessage.getData()), requestHeaders);
				// For a GET the entity has no body, so this log line ends in "null".
				log(baseRestMessage.getResponseType() + ":" + entity.getBody());
				// The request is recorded before it is sent. The later write for the response
				// receives requestStartTime so the exchange can be timed.
				EventFileLogger.getInstance().write(entity, baseRestMessage);
				// On this branch no Response is built. The finally block then logs "response is
				// null" and sends no broadcast. The server's reply reaches only the log.
				if (baseRestMessage.getHttpMethod().equals(HttpMethod.DELETE)) {
					sendDeleteRequestWithBody(String.format(
						NEW_SERVICE_URL, baseUrl,
						baseRestMessage.getUrl()), entity);
				} else {
					// URI.create throws IllegalArgumentException if the joined string holds
					// characters a URI does not allow, such as a space. The generic Exception
					// handler catches it, so only a log entry follows.
					URI uri = URI.create(String.format(
						NEW_SERVICE_URL, baseUrl,
						baseRestMessage.getUrl()));
					log("Request to address:" + uri.toString());
					long requestStartTime = System.currentTimeMillis();
					// RestTemplate's default error handling throws a RestClientException subclass
					// for 4xx and 5xx statuses. Such replies therefore go to the
					// REST_CLIENT_EXCEPTION branch and are never parsed.
					ResponseEntity<String> responseEntity = mRestTemplate.exchange(uri, baseRestMessage.getHttpMethod(), entity, String.class);
					EventFileLogger.getInstance().write(responseEntity, baseRestMessage, requestStartTime);
					log(baseRestMessage.getResponseType() + ":" + responseEntity.toString());
					response = processResponse(baseRestMessage, responseEntity.getBody());
				}
			}
			catch (RestClientException e) {
				log(e);
				EventFileLogger.getInstance().writeDBGInfo(Log.getStackTraceString(e));
				response = new Response(baseRestMessage, TraderException.REST_CLIENT_EXCEPTION);
			} catch (NullPointerException e) {
				log("Failed request: " + e.toString());
				log(e);
			} catch (Exception e) {
				log("Failed request to address:" + baseRestMessage.getUrl());
				log(e);
			} finally {
				// The broadcast is sent from the finally block, so a reply that was built is
				// delivered even if a later step threw. A null response is only logged.
				if (response != null)
					sendResponse(context, response);
				else {
					log("response is null");
				}
			}
		}



		/**
		 * Deserialises the body into the Response subclass that getTypeToken chooses. It then
		 * attaches the request message and its type, so receivers can match the reply to the
		 * request. The type comes from the request, not from the body.
		 */
		private Response processResponse(BaseRestMessage restMessage, String s) {
			TypeToken responseType = getTypeToken(restMessage.getResponseType());
			Response response = (Response) JsonUtils.readObject(s, responseType);
			response.setMessage(restMessage);
			response.setResponseType(restMessage.getResponseType());
			return response;
		}

		// Cases are ResponseType ordinals.
		private TypeToken<? extends Response> getTypeToken(ResponseType type) {
			// Because the cases are ordinals, the mapping depends on the order of constants in
			// ResponseType. Inserting, removing or reordering a constant shifts the numbers, and
			// replies would then be parsed into the wrong class.
			switch (type.ordinal()) {
				case 31:
				case 67:
				case 68:
				case 69:
				case 89:
				case 96:
				case 98:
				case 106:
				case 107:
					// Several ordinals share one reply class. Nine of them, from 31 to 107, all
					// become LongResponse.
					return new TypeToken<LongResponse>(){};
				case 11:
				case 17:
				case 58:
				case 79:
				case 80:
				case 83:
					return new TypeToken<StringResponse>(){};
				case 9:
				case 10:
				case 18:
				case 20:
				case 27:
				case 28:
					return new TypeToken<AuthResponse>(){};
				case 6:
					return new TypeToken<ServiceAddressResponse>(){};
				case 7:
					return new TypeToken<AppSettingsResponse>(){};
				case 12:
				case 13:
					return new TypeToken<DemoRegistrationResponse>(){};
				case 49:
					return new TypeToken<PositionsArrayResponse>(){};
				case 65:
				case 66:
					return new TypeToken<VerifyOrderResponse>(){};
				case 77:
					return new TypeToken<ExpirationArrayResponse>(){};
				case 78:
					return new TypeToken<OptionsArrayResponse>(){};
				case 57:
					return new TypeToken<UserInfoResponse>(){};
				case 52:
					return new TypeToken<OrdersPageResponse>(){};
				case 29:
					return new TypeToken<WatchListArrayResponse>(){};
				case 30:
				case 32:
				case 37:
				case 38:
					return new TypeToken<WatchListResponse>(){};
				case 70:
					return new TypeToken<ChartDataResponse>(){};
				case 55:
					return new TypeToken<BalanceResponse>(){};
				case 36:
				case 82:
					return new TypeToken<SecurityArrayResponse>(){};
				case 19:
					return new TypeToken<ChangePasswordResponse>(){};
				case 40:
				case 41:
					return new TypeToken<StringArrayResponse>(){};
				case 86:
					return new TypeToken<StrategySignalResponse>(){};
				case 84:
					return new TypeToken<StrategyResponse>(){};
				case 45:
					return new TypeToken<NewsResponse>() {};
				case 104:
					return new TypeToken<GetNotificationSubscriptionsResponse>() {};
				case 105:
					return new TypeToken<UpdateNotificationSubscriptionResponse>() {};
				case 95:
					return new TypeToken<PriceAlertArrayResponse>() {};
				case 97:
					return new TypeToken<PriceAlertResponse>() {};

				// An ordinal with no case gives a null TypeToken, which processResponse passes on
				// to JsonUtils.readObject as the target type.
				default:
					return null;
			}
		}

		/**
		 * Keeps the original FeedbackData and only wraps it together with the context. The
		 * returned message replaces the caller's message for the rest of exchange.
		 */
		private FeedbackMessage getFeedbackMessageModified(Context context, FeedbackMessage baseRestMessage) {
			FeedbackData data = baseRestMessage.getData();
			FeedbackOperation feedbackOperation = new FeedbackOperation(context, data);
			return new FeedbackMessage(feedbackOperation);
		}

		/**
		 * Receivers must register with LocalBroadcastManager for this exact action string and read
		 * the "messageResponseData" extra. putExtra requires Response to be Serializable or
		 * Parcelable. The broadcast is delivered on the main thread, not on the pool thread.
		 */
		private void sendResponse(Context context, Response response) {
			Intent intent = new Intent("com.daltatro.etnamobile.android.BROADCAST");
			intent.putExtra("messageResponseData", response);
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}

		/**
		 * Sends a DELETE request that has a body over a plain HttpURLConnection. It uses the
		 * platform's default connection settings rather than the request factory and timeouts
		 * configured for RestTemplate. An IOException propagates to exchange, whose generic
		 * handler logs it.
		 */
		private void sendDeleteRequestWithBody(String url, HttpEntity<String> entity) throws IOException {
			log("custom delete request: " + url);
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				connection.setRequestMethod(HttpMethod.DELETE.toString());
				// setDoOutput(true) is required before getOutputStream can be called to write the
				// body.
				connection.setDoOutput(true);
				// Only the first value of each header is copied. In practice these are
				// Content-Type, x-api-routing, x-api-key and, when present, ticket.
				for (String header : entity.getHeaders().keySet())
					connection.setRequestProperty(header, entity.getHeaders().getFirst(header));
				// With no charset argument, the writer uses the platform default charset, which on
				// Android is UTF-8. The first getResponseCode call then completes the request.
				OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream());
				outputStreamWriter.write(entity.getBody());
				outputStreamWriter.flush();
				// Only a 200 status has its body read. Any other status, including 204, is logged
				// by its code alone.
				if (connection.getResponseCode() == HttpStatus.OK.value()) {
					InputStream in = connection.getInputStream();
					BufferedReader rd = new BufferedReader(new InputStreamReader(in));
					StringBuilder sb = new StringBuilder();
					String line;
					while ((line = rd.readLine()) != null) {
						// Each line ends in '\r' instead of its original separator. A reply of
						// "a\nb" is logged as "a\rb\r".
						sb.append(line).append('\r');
					}
					rd.close();
					log("custom delete response: " + sb.toString());
				} else {
					log("custom delete response error. code: " + connection.getResponseCode());
				}
			} finally {
				// Disconnecting in finally frees the connection even when writing or reading
				// throws.
				connection.disconnect();
			}
		}
	}


	/**
	 * Captures the message and the connection settings as they were when the Task was submitted.
	 * It also holds a strong Context reference until run returns.
	 */
	public static class Task implements Runnable {
		private String baseUrl;
		private String key;
		private String routing;
        private BaseRestMessage baseRestMessage;
		private Context context;
		private RestTemplateExtension restTemplateExtension;

        Task(Context context, RestTemplateExtension restTemplateExtension, BaseRestMessage baseRestMessage, String baseUrl, String key, String routing) {
			this.restTemplateExtension = restTemplateExtension;
			this.baseRestMessage = baseRestMessage;
			this.baseUrl = baseUrl;
			this.key = key;
			this.routing = routing;
			this.context = context;
        }

		@Override
		public void run() {
			restTemplateExtension.exchange(context, baseRestMessage, baseUrl, key, routing);
		}
	}

	/**
	 * Needs no URL, key or routing, because WebApiExtension keeps its base path and etAppKey from
	 * init.
	 */
	public static class WebApiTask implements Runnable {
		private WebApiExtension webApiExtension;
		private BaseRestMessage baseRestMessage;
		private Context context;

		public WebApiTask(Context context, WebApiExtension webApiExtension, BaseRestMessage baseRestMessage) {
			this.webApiExtension = webApiExtension;
			this.baseRestMessage = baseRestMessage;
			this.context = context;
		}


		@Override
		public void run() {
			webApiExtension.exchange(context, baseRestMessage);
		}
	}



	/**
	 * Order matters here. The weak reference is stored first, because both extension constructors
	 * read contextWeakReference.get().
	 */
	public TraderRestSendingManager(Context context) {
		this.contextWeakReference = new WeakReference<Context>(context);
		// At most ten requests are in flight at once. Further tasks wait in the queue of
		// newFixedThreadPool, which has no size limit.
		executor = Executors.newFixedThreadPool(10);
		restTemplateExtension = new RestTemplateExtension();
		webApiExtension = new WebApiExtension();
	}

	/**
	 * The RestTemplate route reads mBaseUrl, key and routing. basePath and etAppKey go to
	 * WebApiExtension, which rebuilds all of its API objects. A Web API message sent before this
	 * point finds null API fields and gets a WEB_API_ERROR0 reply.
	 */
	public void init(RestAddressData restAddressData, String key, String routing, String basePath, String etAppKey) {
		mBaseUrl = restAddressData.getServiceAddress();
		this.key = key;
		this.routing = routing;
		this.webApiExtension.init(basePath, etAppKey);
	}

	@Override
	public synchronized void sendMessage(BaseRestMessage baseRestMessage) {
		Context context = contextWeakReference.get();
		if(context != null) {
			boolean useWebApi = false;
			// API_ALL_REST is a collection of lists. The first list that holds the type sends the
			// message to the Web API route, and break stops the search, so each message is
			// submitted exactly once.
			for (List<ResponseType> list: ResponseType.API_ALL_REST)
				if (list.contains(baseRestMessage.getResponseType())) {
					useWebApi = true;
					executor.submit(new WebApiTask(context, this.webApiExtension, baseRestMessage));
					break;
				}
			// Any type missing from every API_ALL_REST list goes to the RestTemplate route with
			// the settings held at this moment.
			if (!useWebApi)
				executor.submit(new Task(context, restTemplateExtension, baseRestMessage, mBaseUrl, key, routing));
		}
		else {
			// The Context has been collected, so the message is dropped. The listener gets no
			// reply, only a log entry.
			Logger.printToLog(new Exception("send REST message failed: contextWeakReference"));
		}
	}

	@Override
	public void stopService() {

	}

	/**
	 * Holds one ApiClient that every API object shares. The base path and the event logger are set
	 * on that client in init, so all API objects use the same server and logger.
	 */
	public class WebApiExtension {
		/**
		 * Passed as the API version argument of every call.
		 */
		private final String version = "1.0";
        /**
         * Passed as the application key in every call, including the anonymous ones. It is null
         * until init.
         */
        private String etAppKey;

        private io.swagger.client.api.TransactionsApi transactionsApi;
		private io.swagger.client.api.LoginApi loginApi;
		private io.swagger.client.api.PriceAlertsApi priceAlertsApi;
		private io.swagger.client.api.WatchlistsApi watchlistsApi;
		private io.swagger.client.api.FeedbacksApi feedbacksApi;
		private io.swagger.client.api.UsersApi usersApi;
		private io.swagger.client.api.UserAccountsApi userAccountsApi;
		private io.swagger.client.api.PositionsApi positionsApi;
		private io.swagger.client.api.OrdersApi ordersApi;
		private io.swagger.client.api.DueDiligenceApi dueDiligenceApi;
		private io.swagger.client.api.SecuritiesApi securitiesApi;
		private io.swagger.client.api.HistoricalTradeDataApi historicalTradeDataApi;
		private io.swagger.client.api.SubscriptionsApi subscriptionsApi;
		private io.swagger.client.api.FormulasApi formulasApi;
		private io.swagger.client.api.NewsApi newsApi;
		private io.swagger.client.api.AccountRequestsApi accountRequestsApi;
		private io.swagger.client.api.AccountManagementSettingsApi accountManagementSettingsApi;
		private io.swagger.client.api.ApplicationsApi applicationsApi;
		private io.swagger.client.api.ExchangesApi exchangesApi;
		private io.swagger.client.api.ChangePasswordApi changePasswordApi;
		private io.swagger.client.api.RegistrationApi registrationApi;
		private io.swagger.client.api.MutualFundsApi mutualFundsApi;
		private io.swagger.client.api.AgreementsApi agreementsApi;


		private ApiClient apiClient;

		/**
		 * When trust managers are returned, the client is built from the SSLContext socket
		 * factory, the first trust manager and a 60000 ms timeout. Otherwise the default client
		 * from io.swagger.client.Configuration is used.
		 */
		public WebApiExtension() {
			TrustManager[] trustManagers = TrustCertificateUtil.getTrustManagersExtendedCertificateAuthority(contextWeakReference.get());
			SSLContext sslContext = TrustCertificateUtil.getSslContextFromTrustManagerArray(trustManagers);
            // sslContext is used only on this branch, after the array is known to be non-empty.
            if (trustManagers != null && trustManagers.length > 0) {
				this.apiClient = new ApiClient(sslContext.getSocketFactory(), trustManagers[0], 60000L);
			}
            else
				this.apiClient = io.swagger.client.Configuration.getDefaultApiClient();
		}

		/**
		 * Must run before exchange, because every API field is null until then. Calling it again
		 * rebuilds all API objects on the same apiClient with the new base path.
		 */
		public void init(String basePath, String etAppKey) {
		    this.etAppKey = etAppKey;
		    apiClient.setBasePath(basePath);
		    apiClient.setWebApiEventFileLogger(EventFileLogger.getInstance());
			loginApi = new io.swagger.client.api.LoginApi(apiClient);
			priceAlertsApi = new io.swagger.client.api.PriceAlertsApi(apiClient);
			watchlistsApi = new io.swagger.client.api.WatchlistsApi(apiClient);
			feedbacksApi = new io.swagger.client.api.FeedbacksApi(apiClient);
			usersApi = new io.swagger.client.api.UsersApi(apiClient);
			userAccountsApi = new io.swagger.client.api.UserAccountsApi(apiClient);
			positionsApi = new io.swagger.client.api.PositionsApi(apiClient);
			ordersApi = new io.swagger.client.api.OrdersApi(apiClient);
			dueDiligenceApi = new io.swagger.client.api.DueDiligenceApi(apiClient);
			securitiesApi = new io.swagger.client.api.SecuritiesApi(apiClient);
			historicalTradeDataApi = new io.swagger.client.api.HistoricalTradeDataApi(apiClient);
			subscriptionsApi = new io.swagger.client.api.SubscriptionsApi(apiClient);
			formulasApi = new io.swagger.client.api.FormulasApi(apiClient);
			newsApi = new io.swagger.client.api.NewsApi(apiClient);
			accountRequestsApi = new io.swagger.client.api.AccountRequestsApi(apiClient);
			accountManagementSettingsApi = new io.swagger.client.api.AccountManagementSettingsApi(apiClient);
			transactionsApi = new io.swagger.client.api.TransactionsApi(apiClient);
			applicationsApi = new io.swagger.client.api.ApplicationsApi(apiClient);
			exchangesApi = new io.swagger.client.api.ExchangesApi(apiClient);
			changePasswordApi = new io.swagger.client.api.ChangePasswordApi(apiClient);
			registrationApi = new io.swagger.client.api.RegistrationApi(apiClient);
			mutualFundsApi = new io.swagger.client.api.MutualFundsApi(apiClient);
			agreementsApi = new io.swagger.client.api.AgreementsApi(apiClient);
		}

		/**
		 * Runs one Web API call and broadcasts the reply. Authorization is taken only from
		 * AuthorizedOperation data and stays null otherwise. A response type with no case leaves
		 * result null, so nothing is broadcast. An ApiException is mapped to its error code. Any
		 * other exception is logged and answered with WEB_API_ERROR0.
		 */
		public void exchange(Context context, BaseRestMessage baseRestMessage) {
			Response response = null;
			Object result = null;
			// Messages whose data is not an AuthorizedOperation, such as feedback or recovery,
			// send a null authorization. The anonymous calls below take no authorization argument
			// at all.
			String authorization = null;
			if (baseRestMessage.getData() instanceof AuthorizedOperation)
				authorization = ((AuthorizedOperation) baseRestMessage.getData()).getAuthorization();
			try {
				switch (baseRestMessage.getResponseType()) {
					// On success the Succeed model is broadcast. On an ApiException whose cause
					// carries a "Failed" body, that body is broadcast with the mapped error. Any
					// other ApiException is rethrown to the outer handler.
					case GET_WEB_API_TOKEN: {
						TokenOperation operation = ((GetTokenMessage) baseRestMessage).getData();
						try {
							// authorization is passed only with a verification code. A plain
							// username, password and PIN login sends null instead.
							Succeed succeed = loginApi.getToken(etAppKey, operation.getUsername(), operation.getPassword(), operation.getPinCode(), operation.getVerificationCode(), operation.getVerificationCode() != null? authorization: null);
							response = new Response(succeed, baseRestMessage.getResponseType());
						} catch (io.swagger.client.ApiException e) {
							Object failedObject = null;
							// The Failed body is read from the cause, not from e, so an exception
							// without a cause, or with some other kind of cause, goes straight to
							// the rethrow.
							if (e.getCause() != null && (e.getCause() instanceof io.swagger.client.ApiException)) {
								final String JSON_REPRESENTATION_OF_FAILED_TAG = "\"State\":\"Failed\"";
								String responseBody = ((io.swagger.client.ApiException) e.getCause()).getResponseBody();
								// The test is an exact substring match. A body written as "State":
								// "Failed", with a space after the colon, does not match and is
								// rethrown.
								if (responseBody != null && responseBody.contains(JSON_REPRESENTATION_OF_FAILED_TAG)) {
									try {
										// A parse failure is dropped here, which leaves
										// failedObject null and leads to the rethrow.
										failedObject = JsonUtils.readObject(responseBody, Failed.class);
									}catch (Exception ex) {

									}
								}
							}
							if (failedObject != null){
								// The outer exception's code is tried first. Only when it maps to
								// NO_ERROR is the cause's code used. Here the cause is known to be
								// an ApiException, since failedObject is set only in that case.
								TraderException traderException = TraderException.getById(e.getCode());
								if (TraderException.NO_ERROR.equals(traderException)){
									try {
										io.swagger.client.ApiException apiException = (io.swagger.client.ApiException) e.getCause();
										apiException.printStackTrace();
										traderException = TraderException.getById(apiException.getCode());
									}
									catch (Exception ex) {
										ex.printStackTrace();
										traderException = TraderException.WEB_API_ERROR0;
									}
								}
								response = new Response(failedObject, baseRestMessage, traderException);
							}
							else
								throw e;
						}
						// response is null only if the catch rethrew, and then this line is never
						// reached.
						result = response;
						break;
					}
					// Collects every page. 50 is the page size and the second number is the page
					// index, which counts 0, 1, 2 and so on. With 120 alerts, pages 0, 1 and 2
					// return 50, 50 and 20, and the loop ends when the last page's next link is
					// empty.
					case GET_PRICE_ALERTS: {
						GetAlertsOperation operation = ((GetUserPriceAlertsMessage) baseRestMessage).getData();
						PagingResultPriceAlertInfoModel result0 = priceAlertsApi.priceAlertsGetPriceAlerts((int)operation.getUserId(), 50, 0, "CreatedDate", true, version, authorization, etAppKey);
						List<PriceAlert> priceAlerts = PriceAlert.convertAlertsFromModelList(result0.getResult());
						String nextPageLink = result0.getNextPageLink();
						int loadRes = 1;
						while (!nextPageLink.isEmpty()) {
							result0 = priceAlertsApi.priceAlertsGetPriceAlerts((int)operation.getUserId(), 50, loadRes++, "CreatedDate", true, version, authorization, etAppKey);
							priceAlerts.addAll(PriceAlert.convertAlertsFromModelList(result0.getResult()));
							nextPageLink = result0.getNextPageLink();
						}

						response = new Response(priceAlerts, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					// Unlike the list case, the raw PriceAlertInfoModel is broadcast without
					// conversion to PriceAlert, so receivers must expect the model class.
					case GET_PRICE_ALERT_BY_ID: {
						PriceAlertOperation operation = ((GetPriceAlertMessage) baseRestMessage).getData();
						PriceAlertInfoModel result0 = priceAlertsApi.priceAlertsGetPriceAlert((int)operation.getUserId(), operation.getPriceAlert().getId().intValue(), version, authorization, etAppKey);
						response = new Response(result0, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case CREATE_PRICE_ALERT: {
						TriggerOperation operation = ((CreateUserPriceAlertMessage) baseRestMessage).getData();
						PriceAlertInfoModel result0 = priceAlertsApi.priceAlertsCreatePriceAlert((int)operation.getUserId(), PriceAlert.convertTriggerToModel(operation.getTrigger()), version, authorization, etAppKey);
						response = new Response(result0, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case MODIFY_PRICE_ALERT: {
						PriceAlertOperation operation = ((ModifyPriceAlertMessage) baseRestMessage).getData();
						PriceAlert priceAlert = operation.getPriceAlert();
						PriceAlertEditableModel m = PriceAlert.convertAlertToModel(priceAlert);
						PriceAlertInfoModel result0 = priceAlertsApi.priceAlertsModifyPriceAlertTrigger((int) operation.getUserId(), priceAlert.getId().intValue(), m, version, authorization, etAppKey);
						response = new Response(result0, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					// The server's answer is not used. The reply echoes the alert id from the
					// request, so receivers know which alert was removed.
					case DELETE_PRICE_ALERT: {
						PriceAlertOperation operation = ((DeletePriceAlertMessage) baseRestMessage).getData();
						PriceAlert priceAlert = operation.getPriceAlert();
						priceAlertsApi.priceAlertsDeletePriceAlert((int)operation.getUserId(), priceAlert.getId().intValue(), version, authorization, etAppKey);
						response = new LongResponse(priceAlert.getId(), baseRestMessage.getResponseType());
						result = response;
						break;
					}
					// The WatchlistModel list is converted to WatchList objects before it is
					// broadcast.
					case GET_WATCHLISTS: {
						UserOperation operation = ((WatchListMessage) baseRestMessage).getData();
						List<WatchlistModel> models = watchlistsApi.watchlistsGetUserWatchlists((int)operation.getUserId(), true, version, authorization, etAppKey);
						response = new WatchListArrayResponse(WatchList.convertFromModels(models), baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case ADD_WATCHLIST: {
						AddWatchListOperation watchlistOperation = ((AddWatchlistMessage) baseRestMessage).getData();
						CreateWatchlistModel m = WatchList.convertToModel(watchlistOperation);
						WatchlistModel result0 = watchlistsApi.watchlistsCreateWatchlist((int)watchlistOperation.getUserId(), m, false, version, authorization, etAppKey);
						response = new WatchListResponse(WatchList.convertFromModel(result0), baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case DELETE_WATCHLIST: {
						WatchListOperation operation = ((DeleteWatchlistMessage) baseRestMessage).getData();
						watchlistsApi.watchlistsDeleteWatchlist((int)operation.getUserId(), (int)operation.getWatchListId(), version, authorization, etAppKey);
						response = new LongResponse(operation.getWatchListId(), baseRestMessage.getResponseType());
						result = response;
						break;
					}
					// The server returns only an id and name pair. The reply's WatchList is built
					// from those two values, so any other field keeps the default that new
					// WatchList() gives it.
					case RENAME_WATCHLIST: {
						RenameWatchlistOperation operation = ((RenameWatchlistMessage) baseRestMessage).getData();
						TupleInt32String result0 = watchlistsApi.watchlistsEditWatchlistName((int)operation.getUserId(), (int)operation.getWatchListId(), operation.getNewWatchListName(), version, authorization, etAppKey);
						WatchList watchList = new WatchList();
						watchList.setId(result0.getMItem1());
						watchList.setName(result0.getMItem2());
						response = new WatchListResponse(watchList, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case ADD_SYMBOL_TO_WATCHLIST: {
						WatchlistSymbolOperation operation = ((AddSymbolToWatchlistMessage) baseRestMessage).getData();
						WatchlistModel result0 = watchlistsApi.watchlistsAddSecurityById((int)operation.getUserId(), (int)operation.getWatchListId(), operation.getSecurityId().intValue(), version, authorization, etAppKey);
						response = new WatchListResponse(WatchList.convertFromModel(result0), baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case DELETE_SYMBOL_FROM_WATCHLIST: {
						WatchlistSymbolOperation operation = ((DeleteSymbolFromWatchlistMessage) baseRestMessage).getData();
						WatchlistModel result0 = watchlistsApi.watchlistsRemoveSecurityById((int)operation.getUserId(), (int)operation.getWatchListId(), operation.getSecurityId().intValue(), version, authorization, etAppKey);
						response = new WatchListResponse(WatchList.convertFromModel(result0), baseRestMessage.getResponseType());
						result = response;
						break;
					}

					// Sent through the anonymous endpoint, with no authorization. Success is
					// reported as a Response with an empty string payload.
					case FEEDBACK: {
						FeedbackData data = ((FeedbackMessage) baseRestMessage).getData();
						FeedbackOperation operation = new FeedbackOperation(context, data);
						SubmitFeedbackModel model = operation.convertToModel();
						feedbacksApi.feedbacksSubmitFeedbackSwaggerAnonymous(model, version, etAppKey);
						response = new Response("", baseRestMessage.getResponseType());
						result = response;
						break;
					}

					// Two calls run in sequence: the user info, then the accounts for the returned
					// user id. If the second call fails, the whole message is answered with an
					// error even though the first call succeeded.
					case GET_USER_INFO: {
						UserInfoMessage message = ((UserInfoMessage) baseRestMessage);
						UserInfoModel result0 = usersApi.usersGetUserInfo(version, authorization, etAppKey);
						UserInfo userInfo = UserInfo.convertFromModel(result0, userAccountsApi.userAccountsGetUserAccounts(result0.getUserId(), version, authorization, etAppKey));
						response = new UserInfoResponse(userInfo, baseRestMessage.getResponseType());
						result = response;
						break;
					}

					// Here the page index comes first and 100 is the page size, the opposite order
					// from the price alert call. With 250 positions, pages 0, 1 and 2 are fetched.
					case GET_POSITIONS: {
						AccountOperation operation = ((PositionsMessage) baseRestMessage).getData();
						PagingResultPositionResource result0 = positionsApi.positionsGetPositions_0(operation.getAccountId(), 0, 100, "Symbol", true, version, authorization, etAppKey, "");
						List<Position> positions = Position.convertPositionsFromModel(result0.getResult());
						String nextPageLink = result0.getNextPageLink();
						int loadRes = 1;
						while (!nextPageLink.isEmpty()) {
							result0 = positionsApi.positionsGetPositions_0(operation.getAccountId(), loadRes++, 100, "Symbol", true, version, authorization, etAppKey, "");
							positions.addAll(Position.convertPositionsFromModel(result0.getResult()));
							nextPageLink = result0.getNextPageLink();
						}
						response = new PositionsArrayResponse(positions, baseRestMessage.getResponseType());
						result = response;
						break;
					}

					// Only the page named by the operation is fetched. With null statuses the
					// filter is an empty string, not null, and the request is not filtered by
					// status.
					case GET_ORDERS_PAGE: {
						OrderOperation operation = ((OrdersPageMessage) baseRestMessage).getData();
						String filter = "";
						if (operation.getOrderStatuses() != null) {
							filter = "Status in (" + operation.getStatusesForWebApi() + ")";
						}
						log("requesting orders: " + filter);
						OrdersPage ordersPage = OrdersPage.convertFormModel(ordersApi.ordersGetOrders(operation.getAccountId(), operation.getPageNumber(), operation.getPageSize(), version, authorization, etAppKey, filter, "CreateDate", true, false, false), operation);
						response = new OrdersPageResponse(ordersPage, baseRestMessage.getResponseType());
						result = response;
						break;
					}

					case GET_ORDER_BY_ID: {
						GetOrderByIdData data = ((GetOrderByIdMessage) baseRestMessage).getData();
						Order order = Order.convertFromModel(ordersApi.ordersGetOrder(data.getAccountId(), (int) data.getOrderId(), version, authorization, etAppKey));
						Log.d("NotifDebug", "got order " + order + " for id = " + data.getOrderId());
						response = new Response(order, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					// The page size is fixed at 1, so each request returns a single order of that
					// initial type. If getOrderType() yields X, the filter reads "InitialType=X".
					case GET_ORDERS_BY_TYPE: {
						OrderByTypeOperation operation = ((OrdersByTypeMessage) baseRestMessage).getData();
						final String INITIAL_TYPE_FILTER_TEMPLATE = "InitialType=";
						String filter = INITIAL_TYPE_FILTER_TEMPLATE + operation.getOrderType();
						log("requesting orders: with type"+ filter);
						OrdersPage ordersPage = OrdersPage.convertFormModel(ordersApi.ordersGetOrders(operation.getAccountId(), operation.getPageNumber(), 1, version, authorization, etAppKey, filter, "CreateDate", true, false, false), operation);
						response = new OrdersPageResponse(ordersPage, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					// Equities and options are looked up separately, each only when its list is
					// non-empty, and only the first page of 100 results is read for each. Equities
					// come first in the combined list. If both lists are empty, no call is made
					// and an empty list is broadcast.
					case GET_SECURITY_BY_ID: {
						SecurityListOperation operation = ((GetSecurityByIdMessage) baseRestMessage).getData();
						List<WatchListSecurity> watchListSecurities = new ArrayList<>();
						if (!operation.getEquities().isEmpty()) {
							String filter0 = "Symbol in (" + operation.getEquitiesFilter() + ")";
							List<EquityResource> equities = securitiesApi.securitiesGetEquities(0, 100, "Id", true, version, authorization, etAppKey, filter0).getResult();
							watchListSecurities.addAll(WatchListSecurity.convertFromEquityModels(equities));
						}
							if (!operation.getOptions().isEmpty()) {
								String filter1 = "Symbol in (" + operation.getOptionsFilter() + ")";
								PagingResultOptionResource resultOptions = securitiesApi.securitiesGetOptions(0, 100, "StrikePrice", true, version, authorization, etAppKey, filter1);
								List<OptionResource> options = resultOptions.getResult();
								watchListSecurities.addAll(WatchListSecurity.convertFromOptionResources(options));
							}
							response = new SecurityArrayResponse(watchListSecurities, baseRestMessage.getResponseType());
							result = response;
						break;
					}

					case GET_EXPIRATIONS: {
						SecurityOperation operation = ((GetExpirationsMessage) baseRestMessage).getData();
						List<Expiration> expirations = Expiration.convertFromModels(securitiesApi.securitiesGetOptionsExpirations(operation.getSecurity().getSymbol(), version, authorization, etAppKey, null, null));
						response = new ExpirationArrayResponse(expirations, baseRestMessage.getResponseType());
						result = response;
						break;
					}

					// A range above zero adds a Range clause. A range of 5 gives "Range=5 and
					// ExpirationType=…", while a range of 0 or below leaves the clause out. %d
					// requires integral values for range and type, otherwise String.format throws
					// and the request ends as WEB_API_ERROR0.
					case GET_OPTIONS: {
						GetOptionsOperation operation = ((GetOptionsMessage) baseRestMessage).getData();
						String filter;
						if (operation.getRange() > 0)
							filter = String.format("Range=%1$d and ExpirationType=%2$d and Expiration=%3$s", operation.getRange(), operation.getExpiration().getType(), operation.getExpDateWebApi());
						else
							filter = String.format("ExpirationType=%1$d and Expiration=%2$s", operation.getExpiration().getType(), operation.getExpDateWebApi());
						List<Option> opts = Option.convertFromModel(securitiesApi.securitiesGetOptionChain(operation.getSecurity().getSymbol(), version, authorization, etAppKey, null, null, filter));
						response = new OptionsArrayResponse(opts, baseRestMessage.getResponseType());
						result = response;
						break;
					}

					// Only a preview: the server checks the order and returns its verification
					// details, and no order is placed.
					case VERIFY_TRADE: {
						TradeData operation = ((VerifyOrderMessage) baseRestMessage).getData();
						CreateOrderResource m = TradeData.convertToModel(operation);
						OrderPreviewResource result0 = ordersApi.ordersPreviewCreateOrder(m, operation.getAccountId(), version, authorization, etAppKey, null, null);
						VerifyOrderInfo verifyOrderInfo = VerifyOrderInfo.convertFromModel(result0);
						response = new VerifyOrderResponse(verifyOrderInfo, baseRestMessage.getResponseType());
						result = response;
						break;
					}

					// Reads the same VerifyOrderMessage class as VERIFY_TRADE but previews a
					// change to an existing order, identified by getOrder().getId().
					case VERIFY_REPLACE_TRADE: {
						TradeData operation = ((VerifyOrderMessage) baseRestMessage).getData();
						ModifyOrderResource m = TradeData.convertToReplaceModel(operation);
						OrderPreviewResource result0 = ordersApi.ordersPreviewModifyOrder(m, operation.getOrder().getId(), operation.getAccountId(), version, authorization, etAppKey);
						VerifyOrderInfo verifyOrderInfo = VerifyOrderInfo.convertFromModel(result0);
						response = new VerifyOrderResponse(verifyOrderInfo, baseRestMessage.getResponseType());
						result = response;
						break;
					}

					// The reply carries the new order's id from the server, converted to long.
					case PLACE_TRADE: {
						TradeData operation = ((PlaceOrderMessage) baseRestMessage).getData();
						CreateOrderResource m = TradeData.convertToModel(operation);
						OrderResource result0 = ordersApi.ordersPlaceOrder(m, operation.getAccountId(), version, authorization, etAppKey, operation.getUserId(), null, null);
						response = new LongResponse(result0.getId().longValue(), baseRestMessage.getResponseType());
						result = response;
						break;
					}

					// The reply's id is read from the returned OrderResource, not from the orderId
					// that was sent.
					case REPLACE_TRADE: {
						TradeData operation = ((ReplaceOrderMessage) baseRestMessage).getData();
						Integer accoundId = operation.getAccountId();
						Integer orderId = operation.getOrder().getId();
						ModifyOrderResource modifyOrderResource = TradeData.convertToReplaceModel(operation);
						OrderResource result0 = ordersApi.ordersReplaceOrder(modifyOrderResource, accoundId, orderId, version, authorization, etAppKey);
						response = new LongResponse(result0.getId().longValue(), baseRestMessage.getResponseType());
						result = response;
						break;
					}

					// The server's answer is not read. The reply echoes the cancelled order id
					// from the request.
					case CANCEL_ORDER: {
						CancelOrderData operation = ((CancelOrderMessage) baseRestMessage).getData();
						ordersApi.ordersCancelOrder(operation.getAccountId(), operation.getOrderId().intValue(), version, authorization, etAppKey);
						response = new LongResponse(operation.getOrderId(), baseRestMessage.getResponseType());
						result = response;
						break;
					}

					// Fetches the verification of an order that already exists, by account and
					// order id, rather than previewing new order data.
					case VERIFY_ORDER_IDEA: {
						TradeData operation = ((VerifyOrderIdeaMessage) baseRestMessage).getData();
						OrderVerifiedResource result0 = ordersApi.ordersGetVerifiedOrder(operation.getAccountId(), operation.getOrder().getId(), version, authorization, etAppKey);
						VerifyOrderInfo verifyOrderInfo = VerifyOrderInfo.convertFromModel(result0);
						response = new VerifyOrderResponse(verifyOrderInfo, baseRestMessage.getResponseType());
						result = response;
						break;
					}

					// Accept and reject both echo the order id from the request. The id is
					// narrowed to int for the call, but the full value is kept in the reply.
					case ACCEPT_ORDER_IDEA: {
						AcceptOrderIdeaData operation = ((AcceptOrderIdeaMessage) baseRestMessage).getData();
						dueDiligenceApi.dueDiligenceAcceptInvestOrder(operation.getAccountId(), (int) operation.getOrderId(), version, authorization, etAppKey);
						response = new LongResponse(operation.getOrderId(), baseRestMessage.getResponseType());
						result = response;
						break;
					}

					case REJECT_ORDER_IDEA: {
						RejectOrderIdeaData operation = ((RejectOrderIdeaMessage) baseRestMessage).getData();
						dueDiligenceApi.dueDiligenceRejectInvestOrder(operation.getAccountId(), (int) operation.getOrderId(), version, authorization, etAppKey);
						response = new LongResponse(operation.getOrderId(), baseRestMessage.getResponseType());
						result = response;
						break;
					}

					// The request's security key is passed into the conversion, so every ChartData
					// in the reply is tied to the requested security.
					case VIEW_CHART: {

						ChartDataRequest operation = ((ChartDataMessage) baseRestMessage).getData();
						ChartHistoryRequestModel 	m=ChartDataRequestExt.convertToModel(operation);
						ChartHistoryModel result0 = historicalTradeDataApi.historicalTradeDataGetChartBasicData(m, version, authorization, etAppKey);
						List<ChartData> chartData = ChartData.convertFromModel(operation.getSecurityKey(), result0);
						response = new ChartDataResponse(chartData, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					// The server answers with a map from name to value, which
					// Balance.convertFromModel turns into a Balance.
					case GET_BALANCE: {
						AccountOperation operation = ((BalanceMessage) baseRestMessage).getData();
						Map<String, Double> result0 = userAccountsApi.userAccountsGetAccountBalanceInfo(operation.getAccountId(), version, authorization, etAppKey);
						Balance balance = Balance.convertFromModel(result0);
						response = new BalanceResponse(balance, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					// Mask, result count and filter all come from SearchSymbolData. Only equity
					// models are returned, and they are converted to WatchListSecurity.
					case SEARCH_WATCHLIST_SYMBOL: {
						SearchSymbolData data = ((SearchSymbolMessage) baseRestMessage).getData();
						List<EquityResource> models = securitiesApi.securitiesGetEquitiesByMask(data.getMask(), data.getCount(), version, authorization, etAppKey, data.getFilter());
						response = new SecurityArrayResponse(WatchListSecurity.convertFromEquityModels(models), baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case GET_NOTIFICATION_SUBSCRIPTIONS: {
						UserOperation operation = ((GetNotificationSubscriptionsMessage) baseRestMessage).getData();
						List<SubscriptionModel> models = subscriptionsApi.subscriptionsGetSubscriptions((int)operation.getUserId(), version, authorization, etAppKey, null);
						List<NotificationInfo> notificationInfos = NotificationInfo.convertFromModels(models);
						response = new GetNotificationSubscriptionsResponse(notificationInfos, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					// The reply holds the subscription as the server returned it after the change,
					// not the one that was sent.
					case UPDATE_NOTIFICATION_SUBSCRIPTION: {
						UpdateNotificationSubscriptionOperation operation = ((UpdateNotificationSubscriptionMessage) baseRestMessage).getData();
						SubscriptionModel model = subscriptionsApi.subscriptionsModifySubscription((int)operation.getUserId(), NotificationInfo.convertToModel(operation.getSubscription()), version, authorization, etAppKey);
						NotificationInfo n = NotificationInfo.convertFromModel(model);
						response = new UpdateNotificationSubscriptionResponse(n, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					// The data is cast straight to OneSignalPlayerIdOperation, whatever the
					// message class. A constant 1 in the reply marks success, and the removal case
					// below does the same.
					case POST_OS_PLAYER_ID: {
						OneSignalPlayerIdOperation operation = (OneSignalPlayerIdOperation)baseRestMessage.getData();
						subscriptionsApi.subscriptionsCertifyUserUid((int)operation.getUserId(), operation.getOSPlayerId(), version, authorization, etAppKey);
						response = new LongResponse(1, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case DELETE_OS_PLAYER_ID: {
						OneSignalPlayerIdOperation operation = (OneSignalPlayerIdOperation)baseRestMessage.getData();
						subscriptionsApi.subscriptionsRemoveUserUid((int)operation.getUserId(), operation.getOSPlayerId(), version, authorization, etAppKey);
						response = new LongResponse(1, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					// No request data is read. The reply wraps the Formula models directly.
					case GET_FORMULAS: {
						List<Formula> models = formulasApi.formulasGetFormulas(version, authorization, etAppKey);
						response = new FormulasResponse(models, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					// The fetched list is ignored. Only whether the call finishes without an
					// ApiException matters: true if it does, false on any ApiException. Other
					// exceptions still reach the outer handlers.
					case CHECK_ACCOUNT_REQUESTS: {
						AccountDataManager.CheckAccountRequestsOperation operation = (AccountDataManager.CheckAccountRequestsOperation)baseRestMessage.getData();
						boolean b;
						try {
							accountRequestsApi.accountRequestsGetPendingAccountRequests(operation.account.getClearingAccountId(), version, authorization, etAppKey);
							b = true;
						} catch (io.swagger.client.ApiException e) {
							b = false;
						}
						response = new Response(b, baseRestMessage.getResponseType());
						result = response;
						break;

					}
					// The data is cast straight to UserOperation. The untyped list from the server
					// is broadcast without conversion.
					case GET_ACCOUNT_REQUESTS:{
						UserOperation operation = (UserOperation)baseRestMessage.getData();
						List models = accountRequestsApi.accountRequestsGetUserPendingAccountOpeningRequest((int)operation.getUserId(), version, authorization, etAppKey, true);
						response = new Response(models, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case CANCEL_ACCOUNT_REQUEST:{
						CancelAccountRequestOperation operation = (CancelAccountRequestOperation)baseRestMessage.getData();
						Object o = accountRequestsApi.accountRequestsCancelAccountRequestAsync(operation.getRequestId(), operation.getModel(), version, authorization, etAppKey);
						response = new Response(o, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case GET_AMS_PROVIDERS: {
						List models = accountManagementSettingsApi.accountManagementSettingsGetSettings(version, authorization, etAppKey);
						response = new Response(models, baseRestMessage.getResponseType());
						result = response;
						break;
					}

					// Here page size comes before page number, the reverse of the positions call.
					// The filter comes from the transaction type, and results are sorted by
					// "Date".
					case GET_TRANSACTIONS_PAGE:{
						TransactionOperation operation = (TransactionOperation) baseRestMessage.getData();
						PagingResultTransactionMapModel map = transactionsApi.transactionsGetActionsPage(operation.getAccountId(), operation.getPageSize(),operation.getPageNumber(),  "Date", true, version, authorization, etAppKey, operation.getType().getFilter());
						response = new Response(map, baseRestMessage.getResponseType());
						result = response;
						break;
					}

					case GET_USER_SETTINGS: {
						UserOperation operation = (UserOperation) baseRestMessage.getData();
						UserTradingSettingsModel model = usersApi.usersGetUserTradingSettings((int)operation.getUserId(), version, authorization, etAppKey);
						response = new UserSettingsResponse(model, baseRestMessage.getResponseType());
						result = response;
						break;
					}

					// The reply's payload is null. Success is shown only by the reply carrying no
					// error.
					case SET_USER_SETTINGS: {
						UpdateSettingsOperation operation = (UpdateSettingsOperation) baseRestMessage.getData();
						UserTradingSettingsModel model = UserSettings.convertToModel(operation.getUserSettings());
						usersApi.usersSettUserTradingSettings((int)operation.getUserId(), model,version, authorization, etAppKey);
						response = new Response(null, baseRestMessage.getResponseType());
						result = response;
						break;
					}

					// Anonymous endpoint: no authorization is sent, so this works before login.
					case GET_APP_SETTINGS: {
						MobileApplicationSettings model = applicationsApi.applicationsGetMobileApplicationSettingsSwaggerAnonymous(version, etAppKey);
						response = new AppSettingsResponse(AppSettings.convertFromModel(model), baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case GET_NEWS: {
						SymbolBasedOperation operation = (SymbolBasedOperation) baseRestMessage.getData();
						List<NewsResource> models = newsApi.newsGetNews(operation.getSymbol(), version, authorization, etAppKey);
						response = new NewsResponse(News.convertFromModels(models), baseRestMessage.getResponseType());
						result = response;
						break;
					}

					case GET_ACCOUNT_HISTORY:{
						AccountHistoryOperation operation = (AccountHistoryOperation)baseRestMessage.getData();
						List<AccountValueItem> models = userAccountsApi.userAccountsGetAccountHistory(operation.getAccountId(), operation.getStartDate(), operation.getEndDate(), operation.getStep(), version, authorization, etAppKey);
						response = new AccountHistoryResponse(models, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case GET_EXCHANGES:{
						UserOperation operation = (UserOperation) baseRestMessage.getData();
						List<String> models = exchangesApi.exchangesGetExchanges((int)operation.getUserId(), version, authorization, etAppKey);
						response = new StringArrayResponse(models, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					// The recovery and registration cases read the Swagger request models, or a
					// String, directly as message data and call anonymous endpoints that take no
					// authorization.
					case RECOVERY_CHANGE_PASSWORD:{
						ChangePasswordResource operation = (ChangePasswordResource) baseRestMessage.getData();
						ResourceBasedResponse models = changePasswordApi.changePasswordChangePasswordSwaggerAnonymous(operation, version, etAppKey);
						response = new Response(models, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case RECOVERY_ACCEPT_CODE:{
						AcceptPasswordCodeResource operation = (AcceptPasswordCodeResource) baseRestMessage.getData();
						ResourceBasedResponseString models = changePasswordApi.changePasswordAcceptChangePasswordCodeSwaggerAnonymous(operation, version, etAppKey);
						response = new Response(models, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case RECOVERY_SECRET_QUESTION:{
						// The data must be a String here, otherwise the cast throws and the reply
						// is WEB_API_ERROR0.
						String operation = (String) baseRestMessage.getData();
						ResourceBasedResponseString models = changePasswordApi.changePasswordGetUserSecretQuestionSwaggerAnonymous(operation, version, etAppKey);
						response = new Response(models, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case RECOVERY_FORGOT_PASSWORD:{
						RequestChangePasswordResource operation = (RequestChangePasswordResource) baseRestMessage.getData();
						ResourceBasedResponse models = changePasswordApi.changePasswordForgotPasswordSwaggerAnonymous(operation, version, etAppKey);
						response = new Response(models, baseRestMessage.getResponseType());
						result = response;
						break;

					}
					// The registered user's UserInfoModel is broadcast without conversion.
					case REGISTRATION_SUBMISSION:{
						RegistrationRequest operation = (RegistrationRequest) baseRestMessage.getData();
						UserInfoModel model = registrationApi.registrationRegisterSwaggerAnonymous(operation, version, etAppKey);
						response = new Response(model, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case REGISTRATION_SCHEMA:{
						List models = registrationApi.registrationGetSchemaSwaggerAnonymous(version, etAppKey);
						response = new Response(models, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					// Activation returns nothing, so a plain new Object() is used as the payload
					// to keep it non-null.
					case REGISTRATION_ACTIVATION:{
						String operation = (String) baseRestMessage.getData();
						registrationApi.registrationActivateUserSwaggerAnonymous(operation, version, etAppKey);
						response = new Response(new Object(), baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case MF_BUY_PREVIEW:{
						MutualFundOperation operation = (MutualFundOperation) baseRestMessage.getData();
						// getResource() must hold the resource type that matches the operation. A
						// mismatch throws ClassCastException, which ends in an error reply.
						MutualFundPreviewResource model = mutualFundsApi.mutualFundsPreviewBuyMutualFund(operation.getClearingNumber(), (BuyMutualFundResource)operation.getResource(), version, authorization, etAppKey);
						response = new Response(model, baseRestMessage.getResponseType());
						result = response;
						break;

					}
					// The preview cases return a MutualFundPreviewResource, and the place cases
					// below return a MutualFundResource. Each casts getResource() to the resource
					// type of its own operation.
					case MF_SELL_PREVIEW:{
						MutualFundOperation operation = (MutualFundOperation) baseRestMessage.getData();
						MutualFundPreviewResource model = mutualFundsApi.mutualFundsPreviewSellMutualFund(operation.getClearingNumber(), (SellMutualFundResource) operation.getResource(), version, authorization, etAppKey);
						response = new Response(model, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case MF_EXCHANGE_PREVIEW:{
						MutualFundOperation operation = (MutualFundOperation) baseRestMessage.getData();
						MutualFundPreviewResource model = mutualFundsApi.mutualFundsPreviewExchangeMutualFund(operation.getClearingNumber(), (ExchangeMutualFundResource) operation.getResource(), version, authorization, etAppKey);
						response = new Response(model, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case MF_LIQUIDATE_PREVIEW:{
						MutualFundOperation operation = (MutualFundOperation) baseRestMessage.getData();
						MutualFundPreviewResource model = mutualFundsApi.mutualFundsPreviewLiquidationOfMutualFund(operation.getClearingNumber(), (LiquidateMutualFundResource)operation.getResource(), version, authorization, etAppKey);
						response = new Response(model, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case MF_BUY:{
						MutualFundOperation operation = (MutualFundOperation) baseRestMessage.getData();
						MutualFundResource model = mutualFundsApi.mutualFundsPlaceBuyMutualFund(operation.getClearingNumber(), (BuyMutualFundResource)operation.getResource(), version, authorization, etAppKey);
						response = new Response(model, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case MF_SELL:{
						MutualFundOperation operation = (MutualFundOperation) baseRestMessage.getData();
						MutualFundResource model = mutualFundsApi.mutualFundsPlaceSellMutualFund(operation.getClearingNumber(), (SellMutualFundResource)operation.getResource(), version, authorization, etAppKey);
						response = new Response(model, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case MF_EXCHANGE:{
						MutualFundOperation operation = (MutualFundOperation) baseRestMessage.getData();
						MutualFundResource model = mutualFundsApi.mutualFundsPlaceExchangeMutualFund(operation.getClearingNumber(), (ExchangeMutualFundResource)operation.getResource(), version, authorization, etAppKey);
						response = new Response(model, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					case MF_LIQUIDATE:{
						MutualFundOperation operation = (MutualFundOperation) baseRestMessage.getData();
						MutualFundResource model = mutualFundsApi.mutualFundsPlaceLiquidationOfMutualFund(operation.getClearingNumber(), (LiquidateMutualFundResource)operation.getResource(), version, authorization, etAppKey);
						response = new Response(model, baseRestMessage.getResponseType());
						result = response;
						break;
					}
					// For a cancel, getResource() holds the order id as a Number. A value of 42L
					// is sent as the int 42 and echoed as 42 in the reply.
					case MF_CANCEL_ORDER:{
						MutualFundOperation operation = (MutualFundOperation) baseRestMessage.getData();
						Number orderId = (Number) operation.getResource();
						mutualFundsApi.mutualFundsCancelOrder(operation.getClearingNumber(), orderId.intValue(), version, authorization, etAppKey);
						response = new LongResponse(orderId.longValue(), baseRestMessage.getResponseType());
						result = response;
						break;
					}

					// The untyped list of unsigned agreements is broadcast as the server returned
					// it.
					case GET_AGREEMENTS:{
						UserOperation operation = (UserOperation) baseRestMessage.getData();
						List model = agreementsApi.agreementsGetUnsignedAgreements((int)operation.getUserId(), version, authorization, etAppKey);
						response = new Response(model, baseRestMessage.getResponseType());
						result = response;
						break;
					}
				}
			} catch (io.swagger.client.ApiException e) {
				e.printStackTrace();
				int errorCode = e.getCode();
				TraderException exception = TraderException.getById(e.getCode());
				// When the outer code maps to NO_ERROR, the cause's code is tried instead. A null
				// cause makes printStackTrace throw a NullPointerException, and a cause of another
				// kind fails the cast. Either way the error becomes WEB_API_ERROR0.
				if (TraderException.NO_ERROR.equals(exception)){
					try {
						io.swagger.client.ApiException apiException = (io.swagger.client.ApiException) e.getCause();
						apiException.printStackTrace();
						exception = TraderException.getById(apiException.getCode());
						errorCode = apiException.getCode();
					}
					catch (Exception ex) {
						ex.printStackTrace();
						exception = TraderException.WEB_API_ERROR0;
					}
				}
				EventFileLogger.getInstance().writeDBGInfo("WEB API response code " + errorCode + " for " + baseRestMessage.getResponseType() + " Exception: " + exception);
				Logger.printToLog("WEB API response code " + errorCode + " for " + baseRestMessage.getResponseType() + " Exception: " + exception);
				response = new Response(baseRestMessage, exception);
				result = response;
			} catch (Exception e) {
				log(e);
				EventFileLogger.getInstance().writeDBGInfo(Log.getStackTraceString(e));
				response = new Response(baseRestMessage, TraderException.WEB_API_ERROR0);
				result = response;
			}

			// The request message is attached here for every reply, including those built without
			// one. A response type with no case leaves result null and is only logged.
			if (result != null) {
				response.setMessage(baseRestMessage);
				sendResponse(context, response);
			}
			else {
				log(new Exception("response is null!"));
			}
		}

		private void log(String msg) {
			Logger.printToLog(msg);
		}

		private void log(Throwable throwable) {
			Logger.printToLog(throwable);
		}

		/**
		 * Uses the same action string and extra key as RestTemplateExtension, so a single receiver
		 * gets replies from both routes.
		 */
		private void sendResponse(Context context, Response response) {
			Intent intent = new Intent("com.daltatro.etnamobile.android.BROADCAST");
			intent.putExtra("messageResponseData", response);
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}

		/**
		 * Loads every option that matches the underlying symbol, expiration date and expiration
		 * type, in pages of 100 sorted by strike price, and converts them to Option objects.
		 */
		private List<Option> requestOptions(GetOptionsOperation operation, Double strikeStep, String authorization) throws io.swagger.client.ApiException {
			String filter = String.format("UnderlyingAssetSymbol='%1$s' and ExpirationDate = %2$s and ExpirationType = %3$d", operation.getSecurity().getSymbol(), operation.getExpDateWebApi(), operation.getExpiration().getType());
			// The strike window runs from range steps below the price to range plus one steps
			// above it. A price of 100, a range of 2 and a step of 5 give "between 90.0 and
			// 115.0".
			if (operation.getRange() > 0) {
				filter += " and StrikePrice between " + (operation.getPrice() - (operation.getRange() * strikeStep)) + " and " + (operation.getPrice() + ((operation.getRange() + 1) * strikeStep));
			}
			Logger.printToLog("filterOptions=" + filter);
			List<OptionResource> optionResources = new ArrayList<>();
			int loadRes = 0;
			// Page indexes start at 0, and loading stops once the collected count reaches the
			// server's total. A total of 250 loads pages 0, 1 and 2, giving 100, 200 and then 250
			// results.
			do {
				io.swagger.client.model.PagingResultOptionResource result0 = securitiesApi.securitiesGetOptions(loadRes++, 100, "StrikePrice", true, version, authorization, etAppKey, filter);
				optionResources.addAll(result0.getResult());
				if (optionResources.size() >= result0.getTotalCount())
					break;

			}
			while (true);

			return Option.convertFromModels(optionResources);
		}
	}



}
