package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.ApiResponse;
import io.swagger.client.Configuration;
import io.swagger.client.Pair;
import io.swagger.client.ProgressRequestBody;
import io.swagger.client.ProgressResponseBody;
import io.swagger.client.model.CreateOrderResource;
import io.swagger.client.model.ModifyOrderResource;
import io.swagger.client.model.OrderDetailsModel;
import io.swagger.client.model.OrderPreviewResource;
import io.swagger.client.model.OrderResource;
import io.swagger.client.model.OrderVerifiedResource;
import io.swagger.client.model.PagingResultOrderResource;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Client for the order endpoints under /v{version}/accounts/{accountId}. Each operation comes in
 * five forms: a public *Call builder that assembles the HTTP request, a private
 * *ValidateBeforeCall that rejects null required arguments with ApiException before building, a
 * plain method that returns only the decoded body, a *WithHttpInfo method that returns the whole
 * ApiResponse, and an *Async method that hands the call to a callback.
 */
public class OrdersApi {
  /**
   * Not final: setApiClient can swap it, and every method reads it when it runs, so a swap affects
   * all later calls.
   */
  private ApiClient apiClient;

  public OrdersApi() {
    // Uses the client that Configuration hands out as the default, so instances made this way
    // share it unless setApiClient replaces it.
    this(Configuration.getDefaultApiClient());
  }

  public OrdersApi(ApiClient apiClient) {
    // The given client is kept as is; no null check is done here, so a null client fails only on
    // first use.
    this.apiClient = apiClient;
  }

  public ApiClient getApiClient() {
    return apiClient;
  }

  public void setApiClient(ApiClient apiClient) {
    // Calls built after this point use the new client's base settings, interceptors and
    // serializer.
    this.apiClient = apiClient;
  }

  /* Build call for ordersCancelOrder */
  public Call ordersCancelOrderCall(Integer accountId, Integer orderId, String version, String authorization, String etAppKey, final ProgressResponseBody.ProgressListener downloadProgressListener, final ProgressRequestBody.ProgressRequestListener uploadProgressListener)
      throws ApiException {
    final OkHttpClient originalHttpClient = apiClient.getHttpClient();
    // The braces are escaped because replaceAll takes a regex. For example, version "1", accountId
    // 42 and orderId 7 give "/v1/accounts/42/orders/7" when the escaped values stay plain digits.
    // This builder is public, so calling it directly skips the null checks: a null accountId,
    // orderId or version then fails in toString() with NullPointerException, not ApiException.
    String _escapedPath =
        "/v{version}/accounts/{accountId}/orders/{orderId}"
            .replaceAll("\\{" + "accountId" + "\\}", this.apiClient.escapeString(accountId.toString()))
            .replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(orderId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    // Both lists stay empty for this operation; they are still passed because buildCall takes
    // them.
    ArrayList<Pair> queryParams = new ArrayList<Pair>();
    ArrayList<Pair> collectionQueryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    // Each header is added only when non-null. The validator already demands both values, but a
    // direct call to this builder with null just leaves the header out.
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));

    HashMap<String, Object> formParams = new HashMap<String, Object>();

    // Offered response types; when selectHeaderAccept returns null, no Accept header is sent.
    final String[] localVarAccepts = {
      "application/json", "text/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

    // Empty because a DELETE here sends no body (the body argument to buildCall is null).
    final String[] localVarContentTypes = {
      
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    // Put even when the list is empty, unlike Accept, which is skipped on null.
    headerParams.put("Content-Type", localVarContentType);

    // Only done when a download listener is given; the synchronous path passes null, so it never
    // adds one.
    if(downloadProgressListener != null) {
        apiClient.setHttpClient(apiClient.getHttpClient().newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // The response is fetched first, then rebuilt with a body wrapper so each read of
                // the body reports progress to the listener.
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), downloadProgressListener))
                .build();
            }
        }).build());
    }

    // No auth scheme names are passed; the credential is the Authorization argument set above.
    String[] localVarAuthNames = new String[] {  };
    // DELETE with a null body.
    try {
      return apiClient.buildCall(_escapedPath, "DELETE", queryParams, collectionQueryParams, null, headerParams, formParams, localVarAuthNames, uploadProgressListener);
    } finally {
      if (downloadProgressListener != null) apiClient.setHttpClient(originalHttpClient);
    }
  }

  /**
   * The checks run in declared order and stop at the first null, so the message names only the
   * first missing argument.
   */
  private Call ordersCancelOrderValidateBeforeCall(Integer accountId, Integer orderId, String version, String authorization, String etAppKey, final ProgressResponseBody.ProgressListener downloadProgressListener, final ProgressRequestBody.ProgressRequestListener uploadProgressListener)
      throws ApiException {
    

    // verify the required parameter 'accountId' is set
    if (accountId == null) {
      throw new ApiException("Missing the required parameter 'accountId' when calling ordersCancelOrder(Async)");
    }
    

    // verify the required parameter 'orderId' is set
    if (orderId == null) {
      throw new ApiException("Missing the required parameter 'orderId' when calling ordersCancelOrder(Async)");
    }
    

    // verify the required parameter 'version' is set
    if (version == null) {
      throw new ApiException("Missing the required parameter 'version' when calling ordersCancelOrder(Async)");
    }
    

    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      throw new ApiException("Missing the required parameter 'authorization' when calling ordersCancelOrder(Async)");
    }
    

    // verify the required parameter 'etAppKey' is set
    if (etAppKey == null) {
      throw new ApiException("Missing the required parameter 'etAppKey' when calling ordersCancelOrder(Async)");
    }
    

    
    // Reached only when all five required arguments are non-null.
    Call call = ordersCancelOrderCall(accountId, orderId, version, authorization, etAppKey, downloadProgressListener, uploadProgressListener);
    return call;

    
    
    
    
  }

  /**
   * Cancel order
   * @param accountId  (required)
   * @param orderId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @return Object
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public Object ordersCancelOrder(Integer accountId, Integer orderId, String version, String authorization, String etAppKey) throws ApiException {
    // Drops status and headers; use ordersCancelOrderWithHttpInfo when those are needed.
    ApiResponse<Object> resp = ordersCancelOrderWithHttpInfo(accountId, orderId, version, authorization, etAppKey);
    return resp.getData();
  }

  /**
   * Cancel order
   * @param accountId  (required)
   * @param orderId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @return ApiResponse&lt;Object&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<Object> ordersCancelOrderWithHttpInfo(Integer accountId, Integer orderId, String version, String authorization, String etAppKey) throws ApiException {
    // Both listeners are null, so no progress interceptor is installed for synchronous calls.
    Call call = ordersCancelOrderValidateBeforeCall(accountId, orderId, version, authorization, etAppKey, null, null);
    // The body is typed only as Object, so the caller gets whatever generic form the deserializer
    // yields for this type.
    Type localVarReturnType = new TypeToken<Object>(){}.getType();
    return apiClient.execute(call, localVarReturnType);
  }

  /**
   * Cancel order (asynchronously)
   * @param accountId  (required)
   * @param orderId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call ordersCancelOrderAsync(Integer accountId, Integer orderId, String version, String authorization, String etAppKey, final ApiCallback<Object> callback) throws ApiException {

    // They stay null when no callback is given, so then no progress is reported at all.
    ProgressResponseBody.ProgressListener progressListener = null;
    ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

    // The listeners forward byte counts to the callback; contentLength is passed through as
    // reported, and done marks the last update.
    if (callback != null) {
      progressListener = new ProgressResponseBody.ProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
          callback.onDownloadProgress(bytesRead, contentLength, done);
        }
      };

      progressRequestListener = new ProgressRequestBody.ProgressRequestListener() {
        @Override
        public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
          callback.onUploadProgress(bytesWritten, contentLength, done);
        }
      };
    }

    // Validation runs before anything is queued, so a missing required argument throws here
    // instead of reaching the callback.
    Call call = ordersCancelOrderValidateBeforeCall(accountId, orderId, version, authorization, etAppKey, progressListener, progressRequestListener);
    Type localVarReturnType = new TypeToken<Object>(){}.getType();
    // The same return type as the synchronous form, so callback and blocking results decode alike.
    apiClient.executeAsync(call, localVarReturnType, callback);
    // The returned Call is the one handed to executeAsync, so the caller can cancel it through
    // OkHttp.
    return call;
  }
  /* Build call for ordersGetOrder */
  public Call ordersGetOrderCall(Integer accountId, Integer orderId, String version, String authorization, String etAppKey, final ProgressResponseBody.ProgressListener downloadProgressListener, final ProgressRequestBody.ProgressRequestListener uploadProgressListener)
      throws ApiException {
    final OkHttpClient originalHttpClient = apiClient.getHttpClient();
    // Same path as the cancel operation; only the method differs (GET here, DELETE there). For
    // example, version "2", accountId 5, orderId 9 give "/v2/accounts/5/orders/9" when the escaped
    // values stay plain digits.
    String _escapedPath =
        "/v{version}/accounts/{accountId}/orders/{orderId}"
            .replaceAll("\\{" + "accountId" + "\\}", this.apiClient.escapeString(accountId.toString()))
            .replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(orderId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    ArrayList<Pair> queryParams = new ArrayList<Pair>();
    ArrayList<Pair> collectionQueryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    // Left out when null; this matters only for direct calls, since the validator rejects nulls.
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));

    HashMap<String, Object> formParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json", "text/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

    // No request content types, as a GET here sends no body.
    final String[] localVarContentTypes = {
      
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    headerParams.put("Content-Type", localVarContentType);

    // Wraps the response only when a listener is given, as in the cancel builder.
    if(downloadProgressListener != null) {
        apiClient.setHttpClient(apiClient.getHttpClient().newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), downloadProgressListener))
                .build();
            }
        }).build());
    }

    String[] localVarAuthNames = new String[] {  };
    // GET with a null body; no query parameters.
    try {
      return apiClient.buildCall(_escapedPath, "GET", queryParams, collectionQueryParams, null, headerParams, formParams, localVarAuthNames, uploadProgressListener);
    } finally {
      if (downloadProgressListener != null) apiClient.setHttpClient(originalHttpClient);
    }
  }

  /**
   * Five required arguments; the first null one stops the check with ApiException.
   */
  private Call ordersGetOrderValidateBeforeCall(Integer accountId, Integer orderId, String version, String authorization, String etAppKey, final ProgressResponseBody.ProgressListener downloadProgressListener, final ProgressRequestBody.ProgressRequestListener uploadProgressListener)
      throws ApiException {
    

    // verify the required parameter 'accountId' is set
    if (accountId == null) {
      throw new ApiException("Missing the required parameter 'accountId' when calling ordersGetOrder(Async)");
    }
    

    // verify the required parameter 'orderId' is set
    if (orderId == null) {
      throw new ApiException("Missing the required parameter 'orderId' when calling ordersGetOrder(Async)");
    }
    

    // verify the required parameter 'version' is set
    if (version == null) {
      throw new ApiException("Missing the required parameter 'version' when calling ordersGetOrder(Async)");
    }
    

    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      throw new ApiException("Missing the required parameter 'authorization' when calling ordersGetOrder(Async)");
    }
    

    // verify the required parameter 'etAppKey' is set
    if (etAppKey == null) {
      throw new ApiException("Missing the required parameter 'etAppKey' when calling ordersGetOrder(Async)");
    }
    

    
    Call call = ordersGetOrderCall(accountId, orderId, version, authorization, etAppKey, downloadProgressListener, uploadProgressListener);
    return call;

    
    
    
    
  }

  /**
   *  Get order
   * @param accountId  (required)
   * @param orderId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @return OrderResource
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public OrderResource ordersGetOrder(Integer accountId, Integer orderId, String version, String authorization, String etAppKey) throws ApiException {
    // Returns only the decoded OrderResource, without status or headers.
    ApiResponse<OrderResource> resp = ordersGetOrderWithHttpInfo(accountId, orderId, version, authorization, etAppKey);
    return resp.getData();
  }

  /**
   *  Get order
   * @param accountId  (required)
   * @param orderId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @return ApiResponse&lt;OrderResource&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<OrderResource> ordersGetOrderWithHttpInfo(Integer accountId, Integer orderId, String version, String authorization, String etAppKey) throws ApiException {
    // Null listeners keep the blocking call free of progress interceptors.
    Call call = ordersGetOrderValidateBeforeCall(accountId, orderId, version, authorization, etAppKey, null, null);
    // Decodes the body as a single OrderResource.
    Type localVarReturnType = new TypeToken<OrderResource>(){}.getType();
    return apiClient.execute(call, localVarReturnType);
  }

  /**
   *  Get order (asynchronously)
   * @param accountId  (required)
   * @param orderId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call ordersGetOrderAsync(Integer accountId, Integer orderId, String version, String authorization, String etAppKey, final ApiCallback<OrderResource> callback) throws ApiException {

    // Remain null without a callback, so nothing reports progress then.
    ProgressResponseBody.ProgressListener progressListener = null;
    ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

    if (callback != null) {
      progressListener = new ProgressResponseBody.ProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
          callback.onDownloadProgress(bytesRead, contentLength, done);
        }
      };

      progressRequestListener = new ProgressRequestBody.ProgressRequestListener() {
        @Override
        public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
          callback.onUploadProgress(bytesWritten, contentLength, done);
        }
      };
    }

    // A null required argument throws here, before anything is queued.
    Call call = ordersGetOrderValidateBeforeCall(accountId, orderId, version, authorization, etAppKey, progressListener, progressRequestListener);
    Type localVarReturnType = new TypeToken<OrderResource>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback);
    // Returned so the caller can cancel the queued request.
    return call;
  }
  /* Build call for ordersGetOrderDetails */
  public Call ordersGetOrderDetailsCall(Integer accountId, Integer orderId, String version, String authorization, String etAppKey, final ProgressResponseBody.ProgressListener downloadProgressListener, final ProgressRequestBody.ProgressRequestListener uploadProgressListener)
      throws ApiException {
    final OkHttpClient originalHttpClient = apiClient.getHttpClient();
    // The "/details" suffix is the only path difference from the single-order GET; the result is a
    // list, not one order.
    String _escapedPath =
        "/v{version}/accounts/{accountId}/orders/{orderId}/details"
            .replaceAll("\\{" + "accountId" + "\\}", this.apiClient.escapeString(accountId.toString()))
            .replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(orderId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    ArrayList<Pair> queryParams = new ArrayList<Pair>();
    ArrayList<Pair> collectionQueryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));

    HashMap<String, Object> formParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json", "text/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

    // Empty, as this GET sends no body.
    final String[] localVarContentTypes = {
      
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    headerParams.put("Content-Type", localVarContentType);

    if(downloadProgressListener != null) {
        apiClient.setHttpClient(apiClient.getHttpClient().newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), downloadProgressListener))
                .build();
            }
        }).build());
    }

    String[] localVarAuthNames = new String[] {  };
    // GET with a null body and no query parameters.
    try {
      return apiClient.buildCall(_escapedPath, "GET", queryParams, collectionQueryParams, null, headerParams, formParams, localVarAuthNames, uploadProgressListener);
    } finally {
      if (downloadProgressListener != null) apiClient.setHttpClient(originalHttpClient);
    }
  }

  /**
   * Same five required arguments as the single-order GET.
   */
  private Call ordersGetOrderDetailsValidateBeforeCall(Integer accountId, Integer orderId, String version, String authorization, String etAppKey, final ProgressResponseBody.ProgressListener downloadProgressListener, final ProgressRequestBody.ProgressRequestListener uploadProgressListener)
      throws ApiException {
    

    // verify the required parameter 'accountId' is set
    if (accountId == null) {
      throw new ApiException("Missing the required parameter 'accountId' when calling ordersGetOrderDetails(Async)");
    }
    

    // verify the required parameter 'orderId' is set
    if (orderId == null) {
      throw new ApiException("Missing the required parameter 'orderId' when calling ordersGetOrderDetails(Async)");
    }
    

    // verify the required parameter 'version' is set
    if (version == null) {
      throw new ApiException("Missing the required parameter 'version' when calling ordersGetOrderDetails(Async)");
    }
    

    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      throw new ApiException("Missing the required parameter 'authorization' when calling ordersGetOrderDetails(Async)");
    }
    

    // verify the required parameter 'etAppKey' is set
    if (etAppKey == null) {
      throw new ApiException("Missing the required parameter 'etAppKey' when calling ordersGetOrderDetails(Async)");
    }
    

    
    Call call = ordersGetOrderDetailsCall(accountId, orderId, version, authorization, etAppKey, downloadProgressListener, uploadProgressListener);
    return call;

    
    
    
    
  }

  /**
   *  Get order details
   * @param accountId  (required)
   * @param orderId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @return List&lt;OrderDetailsModel&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public List<OrderDetailsModel> ordersGetOrderDetails(Integer accountId, Integer orderId, String version, String authorization, String etAppKey) throws ApiException {
    // May be an empty list when the server returns none; this method adds no check of its own.
    ApiResponse<List<OrderDetailsModel>> resp = ordersGetOrderDetailsWithHttpInfo(accountId, orderId, version, authorization, etAppKey);
    return resp.getData();
  }

  /**
   *  Get order details
   * @param accountId  (required)
   * @param orderId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @return ApiResponse&lt;List&lt;OrderDetailsModel&gt;&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<List<OrderDetailsModel>> ordersGetOrderDetailsWithHttpInfo(Integer accountId, Integer orderId, String version, String authorization, String etAppKey) throws ApiException {
    Call call = ordersGetOrderDetailsValidateBeforeCall(accountId, orderId, version, authorization, etAppKey, null, null);
    // The anonymous TypeToken subclass keeps the element type List<OrderDetailsModel> at runtime,
    // which erasure would otherwise lose; without it the items would not decode as
    // OrderDetailsModel.
    Type localVarReturnType = new TypeToken<List<OrderDetailsModel>>(){}.getType();
    return apiClient.execute(call, localVarReturnType);
  }

  /**
   *  Get order details (asynchronously)
   * @param accountId  (required)
   * @param orderId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call ordersGetOrderDetailsAsync(Integer accountId, Integer orderId, String version, String authorization, String etAppKey, final ApiCallback<List<OrderDetailsModel>> callback) throws ApiException {

    // Remain null without a callback.
    ProgressResponseBody.ProgressListener progressListener = null;
    ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

    if (callback != null) {
      progressListener = new ProgressResponseBody.ProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
          callback.onDownloadProgress(bytesRead, contentLength, done);
        }
      };

      progressRequestListener = new ProgressRequestBody.ProgressRequestListener() {
        @Override
        public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
          callback.onUploadProgress(bytesWritten, contentLength, done);
        }
      };
    }

    Call call = ordersGetOrderDetailsValidateBeforeCall(accountId, orderId, version, authorization, etAppKey, progressListener, progressRequestListener);
    // Same list type as the blocking form, so callback results decode to OrderDetailsModel items.
    Type localVarReturnType = new TypeToken<List<OrderDetailsModel>>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback);
    return call;
  }
  /* Build call for ordersGetOrders */
  public Call ordersGetOrdersCall(Integer accountId, Integer pageNumber, Integer pageSize, String version, String authorization, String etAppKey, String filter, String sortField, Boolean desc, Boolean isReport, Boolean isBlotter, final ProgressResponseBody.ProgressListener downloadProgressListener, final ProgressRequestBody.ProgressRequestListener uploadProgressListener)
      throws ApiException {
    final OkHttpClient originalHttpClient = apiClient.getHttpClient();
    // The collection path, also used for placing orders (POST); this one is GET. For example,
    // version "1" and accountId 42 give "/v1/accounts/42/orders" when the escaped values stay
    // plain digits.
    String _escapedPath =
        "/v{version}/accounts/{accountId}/orders"
            .replaceAll("\\{" + "accountId" + "\\}", this.apiClient.escapeString(accountId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    // Unlike the single-order builders, this list gets entries: each optional parameter is added
    // only when non-null, in the order below, so the query string follows this order.
    List<Pair> queryParams = new ArrayList<Pair>();
    ArrayList<Pair> collectionQueryParams = new ArrayList<Pair>();

    
    // pageNumber and pageSize are required by the validator yet still null-checked here, because
    // this builder is public and may be called without validation.
    if (pageNumber != null)
      queryParams.addAll(apiClient.parameterToPair("pageNumber", pageNumber));

    if (pageSize != null)
      queryParams.addAll(apiClient.parameterToPair("pageSize", pageSize));

    // filter and sortField are passed through as given; an empty string is non-null and is still
    // sent.
    if (filter != null)
      queryParams.addAll(apiClient.parameterToPair("filter", filter));

    if (sortField != null)
      queryParams.addAll(apiClient.parameterToPair("sortField", sortField));

    // desc, isReport and isBlotter are Boolean, not boolean, so null means "leave out" and false
    // is sent as an explicit value.
    if (desc != null)
      queryParams.addAll(apiClient.parameterToPair("desc", desc));

    if (isReport != null)
      queryParams.addAll(apiClient.parameterToPair("isReport", isReport));

    if (isBlotter != null)
      queryParams.addAll(apiClient.parameterToPair("isBlotter", isBlotter));

    // Header handling is the same as in the other builders; null values are left out.
    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));

    HashMap<String, Object> formParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json", "text/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

    // Empty, as this GET sends no body.
    final String[] localVarContentTypes = {
      
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    headerParams.put("Content-Type", localVarContentType);

    if(downloadProgressListener != null) {
        apiClient.setHttpClient(apiClient.getHttpClient().newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), downloadProgressListener))
                .build();
            }
        }).build());
    }

    String[] localVarAuthNames = new String[] {  };
    // GET with the paging and filter parameters as query string and a null body.
    try {
      return apiClient.buildCall(_escapedPath, "GET", queryParams, collectionQueryParams, null, headerParams, formParams, localVarAuthNames, uploadProgressListener);
    } finally {
      if (downloadProgressListener != null) apiClient.setHttpClient(originalHttpClient);
    }
  }

  /**
   * Six required arguments, pageNumber and pageSize among them; filter, sortField, desc, isReport
   * and isBlotter may be null.
   */
  private Call ordersGetOrdersValidateBeforeCall(Integer accountId, Integer pageNumber, Integer pageSize, String version, String authorization, String etAppKey, String filter, String sortField, Boolean desc, Boolean isReport, Boolean isBlotter, final ProgressResponseBody.ProgressListener downloadProgressListener, final ProgressRequestBody.ProgressRequestListener uploadProgressListener)
      throws ApiException {
    

    // verify the required parameter 'accountId' is set
    if (accountId == null) {
      throw new ApiException("Missing the required parameter 'accountId' when calling ordersGetOrders(Async)");
    }
    

    // verify the required parameter 'pageNumber' is set
    if (pageNumber == null) {
      throw new ApiException("Missing the required parameter 'pageNumber' when calling ordersGetOrders(Async)");
    }
    

    // verify the required parameter 'pageSize' is set
    if (pageSize == null) {
      throw new ApiException("Missing the required parameter 'pageSize' when calling ordersGetOrders(Async)");
    }
    

    // verify the required parameter 'version' is set
    if (version == null) {
      throw new ApiException("Missing the required parameter 'version' when calling ordersGetOrders(Async)");
    }
    

    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      throw new ApiException("Missing the required parameter 'authorization' when calling ordersGetOrders(Async)");
    }
    

    // verify the required parameter 'etAppKey' is set
    if (etAppKey == null) {
      throw new ApiException("Missing the required parameter 'etAppKey' when calling ordersGetOrders(Async)");
    }
    

    
    // Optional arguments pass through unchecked; their null values simply drop out of the query
    // string.
    Call call = ordersGetOrdersCall(accountId, pageNumber, pageSize, version, authorization, etAppKey, filter, sortField, desc, isReport, isBlotter, downloadProgressListener, uploadProgressListener);
    return call;

    
    
    
    
  }

  /**
   *  Get all orders
   * @param accountId  (required)
   * @param pageNumber  (required)
   * @param pageSize  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @param filter  (optional)
   * @param sortField  (optional)
   * @param desc  (optional)
   * @param isReport  (optional)
   * @param isBlotter  (optional)
   * @return PagingResultOrderResource
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public PagingResultOrderResource ordersGetOrders(Integer accountId, Integer pageNumber, Integer pageSize, String version, String authorization, String etAppKey, String filter, String sortField, Boolean desc, Boolean isReport, Boolean isBlotter) throws ApiException {
    // Returns one page as PagingResultOrderResource; fetching more pages means calling again with
    // another pageNumber.
    ApiResponse<PagingResultOrderResource> resp = ordersGetOrdersWithHttpInfo(accountId, pageNumber, pageSize, version, authorization, etAppKey, filter, sortField, desc, isReport, isBlotter);
    return resp.getData();
  }

  /**
   *  Get all orders
   * @param accountId  (required)
   * @param pageNumber  (required)
   * @param pageSize  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @param filter  (optional)
   * @param sortField  (optional)
   * @param desc  (optional)
   * @param isReport  (optional)
   * @param isBlotter  (optional)
   * @return ApiResponse&lt;PagingResultOrderResource&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<PagingResultOrderResource> ordersGetOrdersWithHttpInfo(Integer accountId, Integer pageNumber, Integer pageSize, String version, String authorization, String etAppKey, String filter, String sortField, Boolean desc, Boolean isReport, Boolean isBlotter) throws ApiException {
    // Null listeners keep the blocking call free of progress interceptors.
    Call call = ordersGetOrdersValidateBeforeCall(accountId, pageNumber, pageSize, version, authorization, etAppKey, filter, sortField, desc, isReport, isBlotter, null, null);
    Type localVarReturnType = new TypeToken<PagingResultOrderResource>(){}.getType();
    return apiClient.execute(call, localVarReturnType);
  }

  /**
   *  Get all orders (asynchronously)
   * @param accountId  (required)
   * @param pageNumber  (required)
   * @param pageSize  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @param filter  (optional)
   * @param sortField  (optional)
   * @param desc  (optional)
   * @param isReport  (optional)
   * @param isBlotter  (optional)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call ordersGetOrdersAsync(Integer accountId, Integer pageNumber, Integer pageSize, String version, String authorization, String etAppKey, String filter, String sortField, Boolean desc, Boolean isReport, Boolean isBlotter, final ApiCallback<PagingResultOrderResource> callback) throws ApiException {

    // Remain null without a callback.
    ProgressResponseBody.ProgressListener progressListener = null;
    ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

    if (callback != null) {
      progressListener = new ProgressResponseBody.ProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
          callback.onDownloadProgress(bytesRead, contentLength, done);
        }
      };

      progressRequestListener = new ProgressRequestBody.ProgressRequestListener() {
        @Override
        public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
          callback.onUploadProgress(bytesWritten, contentLength, done);
        }
      };
    }

    // Paging arguments are checked here, before anything is queued.
    Call call = ordersGetOrdersValidateBeforeCall(accountId, pageNumber, pageSize, version, authorization, etAppKey, filter, sortField, desc, isReport, isBlotter, progressListener, progressRequestListener);
    Type localVarReturnType = new TypeToken<PagingResultOrderResource>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback);
    return call;
  }
  /* Build call for ordersGetVerifiedOrder */
  public Call ordersGetVerifiedOrderCall(Integer accountId, Integer orderId, String version, String authorization, String etAppKey, final ProgressResponseBody.ProgressListener downloadProgressListener, final ProgressRequestBody.ProgressRequestListener uploadProgressListener)
      throws ApiException {
    final OkHttpClient originalHttpClient = apiClient.getHttpClient();
    // Note the "verified" segment sits before "orders", unlike the other single-order paths. For
    // example, version "1", accountId 42, orderId 7 give "/v1/accounts/42/verified/orders/7" when
    // the escaped values stay plain digits.
    String _escapedPath =
        "/v{version}/accounts/{accountId}/verified/orders/{orderId}"
            .replaceAll("\\{" + "accountId" + "\\}", this.apiClient.escapeString(accountId.toString()))
            .replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(orderId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    ArrayList<Pair> queryParams = new ArrayList<Pair>();
    ArrayList<Pair> collectionQueryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));

    HashMap<String, Object> formParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json", "text/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

    // Empty, as this GET sends no body.
    final String[] localVarContentTypes = {
      
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    headerParams.put("Content-Type", localVarContentType);

    if(downloadProgressListener != null) {
        apiClient.setHttpClient(apiClient.getHttpClient().newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), downloadProgressListener))
                .build();
            }
        }).build());
    }

    String[] localVarAuthNames = new String[] {  };
    // GET with a null body and no query parameters.
    try {
      return apiClient.buildCall(_escapedPath, "GET", queryParams, collectionQueryParams, null, headerParams, formParams, localVarAuthNames, uploadProgressListener);
    } finally {
      if (downloadProgressListener != null) apiClient.setHttpClient(originalHttpClient);
    }
  }

  /**
   * Same five required arguments as the plain single-order GET.
   */
  private Call ordersGetVerifiedOrderValidateBeforeCall(Integer accountId, Integer orderId, String version, String authorization, String etAppKey, final ProgressResponseBody.ProgressListener downloadProgressListener, final ProgressRequestBody.ProgressRequestListener uploadProgressListener)
      throws ApiException {
    

    // verify the required parameter 'accountId' is set
    if (accountId == null) {
      throw new ApiException("Missing the required parameter 'accountId' when calling ordersGetVerifiedOrder(Async)");
    }
    

    // verify the required parameter 'orderId' is set
    if (orderId == null) {
      throw new ApiException("Missing the required parameter 'orderId' when calling ordersGetVerifiedOrder(Async)");
    }
    

    // verify the required parameter 'version' is set
    if (version == null) {
      throw new ApiException("Missing the required parameter 'version' when calling ordersGetVerifiedOrder(Async)");
    }
    

    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      throw new ApiException("Missing the required parameter 'authorization' when calling ordersGetVerifiedOrder(Async)");
    }
    

    // verify the required parameter 'etAppKey' is set
    if (etAppKey == null) {
      throw new ApiException("Missing the required parameter 'etAppKey' when calling ordersGetVerifiedOrder(Async)");
    }
    

    
    Call call = ordersGetVerifiedOrderCall(accountId, orderId, version, authorization, etAppKey, downloadProgressListener, uploadProgressListener);
    return call;

    
    
    
    
  }

  /**
   *  Get verified order
   * @param accountId  (required)
   * @param orderId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @return OrderVerifiedResource
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public OrderVerifiedResource ordersGetVerifiedOrder(Integer accountId, Integer orderId, String version, String authorization, String etAppKey) throws ApiException {
    // Returns an OrderVerifiedResource, a different model from the OrderResource of
    // ordersGetOrder.
    ApiResponse<OrderVerifiedResource> resp = ordersGetVerifiedOrderWithHttpInfo(accountId, orderId, version, authorization, etAppKey);
    return resp.getData();
  }

  /**
   *  Get verified order
   * @param accountId  (required)
   * @param orderId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @return ApiResponse&lt;OrderVerifiedResource&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<OrderVerifiedResource> ordersGetVerifiedOrderWithHttpInfo(Integer accountId, Integer orderId, String version, String authorization, String etAppKey) throws ApiException {
    Call call = ordersGetVerifiedOrderValidateBeforeCall(accountId, orderId, version, authorization, etAppKey, null, null);
    // Decodes to OrderVerifiedResource; changing this token without the signature would make the
    // cast in getData fail at runtime.
    Type localVarReturnType = new TypeToken<OrderVerifiedResource>(){}.getType();
    return apiClient.execute(call, localVarReturnType);
  }

  /**
   *  Get verified order (asynchronously)
   * @param accountId  (required)
   * @param orderId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call ordersGetVerifiedOrderAsync(Integer accountId, Integer orderId, String version, String authorization, String etAppKey, final ApiCallback<OrderVerifiedResource> callback) throws ApiException {

    // Remain null without a callback.
    ProgressResponseBody.ProgressListener progressListener = null;
    ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

    if (callback != null) {
      progressListener = new ProgressResponseBody.ProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
          callback.onDownloadProgress(bytesRead, contentLength, done);
        }
      };

      progressRequestListener = new ProgressRequestBody.ProgressRequestListener() {
        @Override
        public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
          callback.onUploadProgress(bytesWritten, contentLength, done);
        }
      };
    }

    Call call = ordersGetVerifiedOrderValidateBeforeCall(accountId, orderId, version, authorization, etAppKey, progressListener, progressRequestListener);
    Type localVarReturnType = new TypeToken<OrderVerifiedResource>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback);
    return call;
  }
  /* Build call for ordersPlaceOrder */
  public Call ordersPlaceOrderCall(CreateOrderResource resource, Integer accountId, String version, String authorization, String etAppKey, Integer userId, String currency, String exchange, final ProgressResponseBody.ProgressListener downloadProgressListener, final ProgressRequestBody.ProgressRequestListener uploadProgressListener)
      throws ApiException {
    final OkHttpClient originalHttpClient = apiClient.getHttpClient();
    // Same collection path as the order list, but sent as POST with a body. For example, version
    // "1" and accountId 42 give "/v1/accounts/42/orders" when the escaped values stay plain
    // digits.
    String _escapedPath =
        "/v{version}/accounts/{accountId}/orders"
            .replaceAll("\\{" + "accountId" + "\\}", this.apiClient.escapeString(accountId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    // userId, currency and exchange are optional and go in the query string only when non-null, in
    // this order.
    List<Pair> queryParams = new ArrayList<Pair>();
    ArrayList<Pair> collectionQueryParams = new ArrayList<Pair>();

    
    if (userId != null)
      queryParams.addAll(apiClient.parameterToPair("userId", userId));

    if (currency != null)
      queryParams.addAll(apiClient.parameterToPair("currency", currency));

    if (exchange != null)
      queryParams.addAll(apiClient.parameterToPair("exchange", exchange));

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));

    HashMap<String, Object> formParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json", "text/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

    // Unlike the GET and DELETE builders, this one lists request types, because the resource is
    // sent as the body.
    final String[] localVarContentTypes = {
      "application/json", "text/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    headerParams.put("Content-Type", localVarContentType);

    if(downloadProgressListener != null) {
        apiClient.setHttpClient(apiClient.getHttpClient().newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), downloadProgressListener))
                .build();
            }
        }).build());
    }

    String[] localVarAuthNames = new String[] {  };
    // POST with the resource as the body; buildCall serializes it under the content type chosen
    // above.
    try {
      return apiClient.buildCall(_escapedPath, "POST", queryParams, collectionQueryParams, resource, headerParams, formParams, localVarAuthNames, uploadProgressListener);
    } finally {
      if (downloadProgressListener != null) apiClient.setHttpClient(originalHttpClient);
    }
  }

  /**
   * resource is checked first; the message names it 'placeParams', so search for that text when
   * tracing a failure. The optional userId, currency and exchange are not checked.
   */
  private Call ordersPlaceOrderValidateBeforeCall(CreateOrderResource resource, Integer accountId, String version, String authorization, String etAppKey, Integer userId, String currency, String exchange, final ProgressResponseBody.ProgressListener downloadProgressListener, final ProgressRequestBody.ProgressRequestListener uploadProgressListener)
      throws ApiException {
    
    // verify the required parameter 'resource' is set
    if (resource == null) {
      throw new ApiException("Missing the required parameter 'placeParams' when calling ordersPlaceOrder(Async)");
    }
    

    // verify the required parameter 'accountId' is set
    if (accountId == null) {
      throw new ApiException("Missing the required parameter 'accountId' when calling ordersPlaceOrder(Async)");
    }
    

    // verify the required parameter 'version' is set
    if (version == null) {
      throw new ApiException("Missing the required parameter 'version' when calling ordersPlaceOrder(Async)");
    }
    

    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      throw new ApiException("Missing the required parameter 'authorization' when calling ordersPlaceOrder(Async)");
    }
    

    // verify the required parameter 'etAppKey' is set
    if (etAppKey == null) {
      throw new ApiException("Missing the required parameter 'etAppKey' when calling ordersPlaceOrder(Async)");
    }
    

    
    // The argument order here must match ordersPlaceOrderCall: resource first, then accountId.
    Call call = ordersPlaceOrderCall(resource, accountId, version, authorization, etAppKey, userId, currency, exchange, downloadProgressListener, uploadProgressListener);
    return call;

    
    
    
    
  }

  /**
   *  Place order
   * @param resource  (required)
   * @param accountId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @param userId  (optional)
   * @param currency  (optional)
   * @param exchange  (optional)
   * @return OrderResource
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public OrderResource ordersPlaceOrder(CreateOrderResource resource, Integer accountId, String version, String authorization, String etAppKey, Integer userId, String currency, String exchange) throws ApiException {
    // Returns the created order as the server reports it.
    ApiResponse<OrderResource> resp = ordersPlaceOrderWithHttpInfo(resource, accountId, version, authorization, etAppKey, userId, currency, exchange);
    return resp.getData();
  }

  /**
   *  Place order
   * @param resource  (required)
   * @param accountId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @param userId  (optional)
   * @param currency  (optional)
   * @param exchange  (optional)
   * @return ApiResponse&lt;OrderResource&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<OrderResource> ordersPlaceOrderWithHttpInfo(CreateOrderResource resource, Integer accountId, String version, String authorization, String etAppKey, Integer userId, String currency, String exchange) throws ApiException {
    Call call = ordersPlaceOrderValidateBeforeCall(resource, accountId, version, authorization, etAppKey, userId, currency, exchange, null, null);
    // Decodes to OrderResource, the same model the single-order GET returns.
    Type localVarReturnType = new TypeToken<OrderResource>(){}.getType();
    return apiClient.execute(call, localVarReturnType);
  }

  /**
   *  Place order (asynchronously)
   * @param resource  (required)
   * @param accountId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @param userId  (optional)
   * @param currency  (optional)
   * @param exchange  (optional)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call ordersPlaceOrderAsync(CreateOrderResource resource, Integer accountId, String version, String authorization, String etAppKey, Integer userId, String currency, String exchange, final ApiCallback<OrderResource> callback) throws ApiException {

    // Remain null without a callback; with one, upload progress covers sending the resource body.
    ProgressResponseBody.ProgressListener progressListener = null;
    ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

    if (callback != null) {
      progressListener = new ProgressResponseBody.ProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
          callback.onDownloadProgress(bytesRead, contentLength, done);
        }
      };

      progressRequestListener = new ProgressRequestBody.ProgressRequestListener() {
        @Override
        public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
          callback.onUploadProgress(bytesWritten, contentLength, done);
        }
      };
    }

    // A null resource or other required argument throws here, before anything is queued.
    Call call = ordersPlaceOrderValidateBeforeCall(resource, accountId, version, authorization, etAppKey, userId, currency, exchange, progressListener, progressRequestListener);
    Type localVarReturnType = new TypeToken<OrderResource>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback);
    return call;
  }
  /* Build call for ordersPreviewCreateOrder */
  public Call ordersPreviewCreateOrderCall(CreateOrderResource resource, Integer accountId, String version, String authorization, String etAppKey, String currency, String exchange, final ProgressResponseBody.ProgressListener downloadProgressListener, final ProgressRequestBody.ProgressRequestListener uploadProgressListener)
      throws ApiException {
    final OkHttpClient originalHttpClient = apiClient.getHttpClient();
    // The "/preview" segment is the only path difference from placing an order; the method, body
    // type and content types match ordersPlaceOrderCall. For example, version "1" and accountId 42
    // give "/v1/accounts/42/preview/orders" when the escaped values stay plain digits.
    String _escapedPath =
        "/v{version}/accounts/{accountId}/preview/orders"
            .replaceAll("\\{" + "accountId" + "\\}", this.apiClient.escapeString(accountId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    // Only currency and exchange are taken; unlike placing, no userId parameter exists here.
    List<Pair> queryParams = new ArrayList<Pair>();
    ArrayList<Pair> collectionQueryParams = new ArrayList<Pair>();

    
    if (currency != null)
      queryParams.addAll(apiClient.parameterToPair("currency", currency));

    if (exchange != null)
      queryParams.addAll(apiClient.parameterToPair("exchange", exchange));

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));

    HashMap<String, Object> formParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json", "text/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

    // JSON request types, since the CreateOrderResource is sent as the body.
    final String[] localVarContentTypes = {
      "application/json", "text/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    headerParams.put("Content-Type", localVarContentType);

    if(downloadProgressListener != null) {
        apiClient.setHttpClient(apiClient.getHttpClient().newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), downloadProgressListener))
                .build();
            }
        }).build());
    }

    String[] localVarAuthNames = new String[] {  };
    // POST with the resource as body, to the preview path.
    try {
      return apiClient.buildCall(_escapedPath, "POST", queryParams, collectionQueryParams, resource, headerParams, formParams, localVarAuthNames, uploadProgressListener);
    } finally {
      if (downloadProgressListener != null) apiClient.setHttpClient(originalHttpClient);
    }
  }

  /**
   * Same required checks as placing; the resource message also says 'placeParams'.
   */
  private Call ordersPreviewCreateOrderValidateBeforeCall(CreateOrderResource resource, Integer accountId, String version, String authorization, String etAppKey, String currency, String exchange, final ProgressResponseBody.ProgressListener downloadProgressListener, final ProgressRequestBody.ProgressRequestListener uploadProgressListener)
      throws ApiException {
    
    // verify the required parameter 'resource' is set
    if (resource == null) {
      throw new ApiException("Missing the required parameter 'placeParams' when calling ordersPreviewCreateOrder(Async)");
    }
    

    // verify the required parameter 'accountId' is set
    if (accountId == null) {
      throw new ApiException("Missing the required parameter 'accountId' when calling ordersPreviewCreateOrder(Async)");
    }
    

    // verify the required parameter 'version' is set
    if (version == null) {
      throw new ApiException("Missing the required parameter 'version' when calling ordersPreviewCreateOrder(Async)");
    }
    

    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      throw new ApiException("Missing the required parameter 'authorization' when calling ordersPreviewCreateOrder(Async)");
    }
    

    // verify the required parameter 'etAppKey' is set
    if (etAppKey == null) {
      throw new ApiException("Missing the required parameter 'etAppKey' when calling ordersPreviewCreateOrder(Async)");
    }
    

    
    Call call = ordersPreviewCreateOrderCall(resource, accountId, version, authorization, etAppKey, currency, exchange, downloadProgressListener, uploadProgressListener);
    return call;

    
    
    
    
  }

  /**
   * Preview creating order
   * @param resource  (required)
   * @param accountId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @param currency  (optional)
   * @param exchange  (optional)
   * @return OrderPreviewResource
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public OrderPreviewResource ordersPreviewCreateOrder(CreateOrderResource resource, Integer accountId, String version, String authorization, String etAppKey, String currency, String exchange) throws ApiException {
    // Returns an OrderPreviewResource, not an OrderResource.
    ApiResponse<OrderPreviewResource> resp = ordersPreviewCreateOrderWithHttpInfo(resource, accountId, version, authorization, etAppKey, currency, exchange);
    return resp.getData();
  }

  /**
   * Preview creating order
   * @param resource  (required)
   * @param accountId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @param currency  (optional)
   * @param exchange  (optional)
   * @return ApiResponse&lt;OrderPreviewResource&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<OrderPreviewResource> ordersPreviewCreateOrderWithHttpInfo(CreateOrderResource resource, Integer accountId, String version, String authorization, String etAppKey, String currency, String exchange) throws ApiException {
    Call call = ordersPreviewCreateOrderValidateBeforeCall(resource, accountId, version, authorization, etAppKey, currency, exchange, null, null);
    // Decodes to OrderPreviewResource, the same type the modify preview returns.
    Type localVarReturnType = new TypeToken<OrderPreviewResource>(){}.getType();
    return apiClient.execute(call, localVarReturnType);
  }

  /**
   * Preview creating order (asynchronously)
   * @param resource  (required)
   * @param accountId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @param currency  (optional)
   * @param exchange  (optional)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call ordersPreviewCreateOrderAsync(CreateOrderResource resource, Integer accountId, String version, String authorization, String etAppKey, String currency, String exchange, final ApiCallback<OrderPreviewResource> callback) throws ApiException {

    // Remain null without a callback.
    ProgressResponseBody.ProgressListener progressListener = null;
    ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

    if (callback != null) {
      progressListener = new ProgressResponseBody.ProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
          callback.onDownloadProgress(bytesRead, contentLength, done);
        }
      };

      progressRequestListener = new ProgressRequestBody.ProgressRequestListener() {
        @Override
        public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
          callback.onUploadProgress(bytesWritten, contentLength, done);
        }
      };
    }

    Call call = ordersPreviewCreateOrderValidateBeforeCall(resource, accountId, version, authorization, etAppKey, currency, exchange, progressListener, progressRequestListener);
    Type localVarReturnType = new TypeToken<OrderPreviewResource>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback);
    return call;
  }
  /* Build call for ordersPreviewModifyOrder */
  public Call ordersPreviewModifyOrderCall(ModifyOrderResource resource, Integer orderId, Integer accountId, String version, String authorization, String etAppKey, final ProgressResponseBody.ProgressListener downloadProgressListener, final ProgressRequestBody.ProgressRequestListener uploadProgressListener)
      throws ApiException {
    final OkHttpClient originalHttpClient = apiClient.getHttpClient();
    // orderId is substituted first here while the other builders start with accountId; the
    // placeholders are distinct, so the order of the replaceAll calls does not change the result.
    // For example, version "1", accountId 42, orderId 7 give "/v1/accounts/42/preview/orders/7"
    // when the escaped values stay plain digits.
    String _escapedPath =
        "/v{version}/accounts/{accountId}/preview/orders/{orderId}"
            .replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(orderId.toString()))
            .replaceAll("\\{" + "accountId" + "\\}", this.apiClient.escapeString(accountId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    ArrayList<Pair> queryParams = new ArrayList<Pair>();
    ArrayList<Pair> collectionQueryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));

    HashMap<String, Object> formParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json", "text/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

    // JSON request types for the ModifyOrderResource body.
    final String[] localVarContentTypes = {
      "application/json", "text/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    headerParams.put("Content-Type", localVarContentType);

    if(downloadProgressListener != null) {
        apiClient.setHttpClient(apiClient.getHttpClient().newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), downloadProgressListener))
                .build();
            }
        }).build());
    }

    String[] localVarAuthNames = new String[] {  };
    // PUT with the resource as body, to the preview path.
    try {
      return apiClient.buildCall(_escapedPath, "PUT", queryParams, collectionQueryParams, resource, headerParams, formParams, localVarAuthNames, uploadProgressListener);
    } finally {
      if (downloadProgressListener != null) apiClient.setHttpClient(originalHttpClient);
    }
  }

  /**
   * The argument order is resource, orderId, accountId, the reverse of ordersReplaceOrder; both
   * ids are Integer, so swapping them still compiles and targets another order or account.
   */
  private Call ordersPreviewModifyOrderValidateBeforeCall(ModifyOrderResource resource, Integer orderId, Integer accountId, String version, String authorization, String etAppKey, final ProgressResponseBody.ProgressListener downloadProgressListener, final ProgressRequestBody.ProgressRequestListener uploadProgressListener)
      throws ApiException {
    
    // verify the required parameter 'resource' is set
    if (resource == null) {
      // The message calls the resource 'modifyParams'.
      throw new ApiException("Missing the required parameter 'modifyParams' when calling ordersPreviewModifyOrder(Async)");
    }
    

    // verify the required parameter 'orderId' is set
    if (orderId == null) {
      throw new ApiException("Missing the required parameter 'orderId' when calling ordersPreviewModifyOrder(Async)");
    }
    

    // verify the required parameter 'accountId' is set
    if (accountId == null) {
      throw new ApiException("Missing the required parameter 'accountId' when calling ordersPreviewModifyOrder(Async)");
    }
    

    // verify the required parameter 'version' is set
    if (version == null) {
      throw new ApiException("Missing the required parameter 'version' when calling ordersPreviewModifyOrder(Async)");
    }
    

    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      throw new ApiException("Missing the required parameter 'authorization' when calling ordersPreviewModifyOrder(Async)");
    }
    

    // verify the required parameter 'etAppKey' is set
    if (etAppKey == null) {
      throw new ApiException("Missing the required parameter 'etAppKey' when calling ordersPreviewModifyOrder(Async)");
    }
    

    
    // Passes orderId before accountId, matching this builder's own signature.
    Call call = ordersPreviewModifyOrderCall(resource, orderId, accountId, version, authorization, etAppKey, downloadProgressListener, uploadProgressListener);
    return call;

    
    
    
    
  }

  /**
   * Preview modifying order
   * @param resource  (required)
   * @param orderId  (required)
   * @param accountId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @return OrderPreviewResource
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public OrderPreviewResource ordersPreviewModifyOrder(ModifyOrderResource resource, Integer orderId, Integer accountId, String version, String authorization, String etAppKey) throws ApiException {
    // Returns a preview only; the order itself is modified through ordersReplaceOrder.
    ApiResponse<OrderPreviewResource> resp = ordersPreviewModifyOrderWithHttpInfo(resource, orderId, accountId, version, authorization, etAppKey);
    return resp.getData();
  }

  /**
   * Preview modifying order
   * @param resource  (required)
   * @param orderId  (required)
   * @param accountId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @return ApiResponse&lt;OrderPreviewResource&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<OrderPreviewResource> ordersPreviewModifyOrderWithHttpInfo(ModifyOrderResource resource, Integer orderId, Integer accountId, String version, String authorization, String etAppKey) throws ApiException {
    Call call = ordersPreviewModifyOrderValidateBeforeCall(resource, orderId, accountId, version, authorization, etAppKey, null, null);
    // Decodes to OrderPreviewResource.
    Type localVarReturnType = new TypeToken<OrderPreviewResource>(){}.getType();
    return apiClient.execute(call, localVarReturnType);
  }

  /**
   * Preview modifying order (asynchronously)
   * @param resource  (required)
   * @param orderId  (required)
   * @param accountId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call ordersPreviewModifyOrderAsync(ModifyOrderResource resource, Integer orderId, Integer accountId, String version, String authorization, String etAppKey, final ApiCallback<OrderPreviewResource> callback) throws ApiException {

    // Remain null without a callback.
    ProgressResponseBody.ProgressListener progressListener = null;
    ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

    if (callback != null) {
      progressListener = new ProgressResponseBody.ProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
          callback.onDownloadProgress(bytesRead, contentLength, done);
        }
      };

      progressRequestListener = new ProgressRequestBody.ProgressRequestListener() {
        @Override
        public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
          callback.onUploadProgress(bytesWritten, contentLength, done);
        }
      };
    }

    // The arguments keep the orderId, accountId order of this operation.
    Call call = ordersPreviewModifyOrderValidateBeforeCall(resource, orderId, accountId, version, authorization, etAppKey, progressListener, progressRequestListener);
    Type localVarReturnType = new TypeToken<OrderPreviewResource>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback);
    return call;
  }
  /* Build call for ordersReplaceOrder */
  public Call ordersReplaceOrderCall(ModifyOrderResource resource, Integer accountId, Integer orderId, String version, String authorization, String etAppKey, final ProgressResponseBody.ProgressListener downloadProgressListener, final ProgressRequestBody.ProgressRequestListener uploadProgressListener)
      throws ApiException {
    final OkHttpClient originalHttpClient = apiClient.getHttpClient();
    // Same path as the single-order GET and cancel, sent as PUT with a body. For example, version
    // "1", accountId 42, orderId 7 give "/v1/accounts/42/orders/7" when the escaped values stay
    // plain digits.
    String _escapedPath =
        "/v{version}/accounts/{accountId}/orders/{orderId}"
            .replaceAll("\\{" + "accountId" + "\\}", this.apiClient.escapeString(accountId.toString()))
            .replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(orderId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    ArrayList<Pair> queryParams = new ArrayList<Pair>();
    ArrayList<Pair> collectionQueryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));

    HashMap<String, Object> formParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json", "text/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

    // JSON request types for the ModifyOrderResource body.
    final String[] localVarContentTypes = {
      "application/json", "text/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    headerParams.put("Content-Type", localVarContentType);

    if(downloadProgressListener != null) {
        apiClient.setHttpClient(apiClient.getHttpClient().newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), downloadProgressListener))
                .build();
            }
        }).build());
    }

    String[] localVarAuthNames = new String[] {  };
    // PUT with the resource as body.
    try {
      return apiClient.buildCall(_escapedPath, "PUT", queryParams, collectionQueryParams, resource, headerParams, formParams, localVarAuthNames, uploadProgressListener);
    } finally {
      if (downloadProgressListener != null) apiClient.setHttpClient(originalHttpClient);
    }
  }

  /**
   * The argument order is resource, accountId, orderId, the reverse of ordersPreviewModifyOrder.
   */
  private Call ordersReplaceOrderValidateBeforeCall(ModifyOrderResource resource, Integer accountId, Integer orderId, String version, String authorization, String etAppKey, final ProgressResponseBody.ProgressListener downloadProgressListener, final ProgressRequestBody.ProgressRequestListener uploadProgressListener)
      throws ApiException {
    
    // verify the required parameter 'resource' is set
    if (resource == null) {
      // The message calls the resource 'modifyParams', as in the modify preview.
      throw new ApiException("Missing the required parameter 'modifyParams' when calling ordersReplaceOrder(Async)");
    }
    

    // verify the required parameter 'accountId' is set
    if (accountId == null) {
      throw new ApiException("Missing the required parameter 'accountId' when calling ordersReplaceOrder(Async)");
    }
    

    // verify the required parameter 'orderId' is set
    if (orderId == null) {
      throw new ApiException("Missing the required parameter 'orderId' when calling ordersReplaceOrder(Async)");
    }
    

    // verify the required parameter 'version' is set
    if (version == null) {
      throw new ApiException("Missing the required parameter 'version' when calling ordersReplaceOrder(Async)");
    }
    

    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      throw new ApiException("Missing the required parameter 'authorization' when calling ordersReplaceOrder(Async)");
    }
    

    // verify the required parameter 'etAppKey' is set
    if (etAppKey == null) {
      throw new ApiException("Missing the required parameter 'etAppKey' when calling ordersReplaceOrder(Async)");
    }
    

    
    // Passes accountId before orderId, matching this builder's signature.
    Call call = ordersReplaceOrderCall(resource, accountId, orderId, version, authorization, etAppKey, downloadProgressListener, uploadProgressListener);
    return call;

    
    
    
    
  }

  /**
   * Replace order
   * @param resource  (required)
   * @param accountId  (required)
   * @param orderId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @return OrderResource
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public OrderResource ordersReplaceOrder(ModifyOrderResource resource, Integer accountId, Integer orderId, String version, String authorization, String etAppKey) throws ApiException {
    // Returns the order as the server reports it after the replace.
    ApiResponse<OrderResource> resp = ordersReplaceOrderWithHttpInfo(resource, accountId, orderId, version, authorization, etAppKey);
    return resp.getData();
  }

  /**
   * Replace order
   * @param resource  (required)
   * @param accountId  (required)
   * @param orderId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @return ApiResponse&lt;OrderResource&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<OrderResource> ordersReplaceOrderWithHttpInfo(ModifyOrderResource resource, Integer accountId, Integer orderId, String version, String authorization, String etAppKey) throws ApiException {
    Call call = ordersReplaceOrderValidateBeforeCall(resource, accountId, orderId, version, authorization, etAppKey, null, null);
    // Decodes to OrderResource, as in placing and getting an order.
    Type localVarReturnType = new TypeToken<OrderResource>(){}.getType();
    return apiClient.execute(call, localVarReturnType);
  }

  /**
   * Replace order (asynchronously)
   * @param resource  (required)
   * @param accountId  (required)
   * @param orderId  (required)
   * @param version  (required)
   * @param authorization  (required)
   * @param etAppKey  (required)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call ordersReplaceOrderAsync(ModifyOrderResource resource, Integer accountId, Integer orderId, String version, String authorization, String etAppKey, final ApiCallback<OrderResource> callback) throws ApiException {

    // Remain null without a callback; with one, upload progress covers sending the resource body.
    ProgressResponseBody.ProgressListener progressListener = null;
    ProgressRequestBody.ProgressRequestListener progressRequestListener = null;

    if (callback != null) {
      progressListener = new ProgressResponseBody.ProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
          callback.onDownloadProgress(bytesRead, contentLength, done);
        }
      };

      progressRequestListener = new ProgressRequestBody.ProgressRequestListener() {
        @Override
        public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
          callback.onUploadProgress(bytesWritten, contentLength, done);
        }
      };
    }

    // A null required argument throws here, before anything is queued.
    Call call = ordersReplaceOrderValidateBeforeCall(resource, accountId, orderId, version, authorization, etAppKey, progressListener, progressRequestListener);
    Type localVarReturnType = new TypeToken<OrderResource>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback);
    // Returned so the caller can cancel the queued request.
    return call;
  }
}
