/*
 * Wraps three account-request endpoints of the REST service: listing the pending requests of a
 * clearing account, listing a user's pending requests, and cancelling one request. Each endpoint
 * has a pair of methods. The ...Call method fills the path template, collects query parameters and
 * headers, and hands them to the shared ApiClient's buildCall. The plain method runs that Call
 * through ApiClient.execute with a Gson TypeToken for the expected response type and returns the
 * decoded data. The only state is the ApiClient given to the constructor, which every method uses,
 * plus a constant list of JSON media types.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.ApiResponse;
import io.swagger.client.Pair;
import io.swagger.client.model.AccountRequestResource;
import io.swagger.client.model.CancelRequestResource;
import io.swagger.client.model.PagingResultAccountRequestResource;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

/**
 * Account opening requests.
 */
public class AccountRequestsApi {
  /**
   * Media types offered as the Accept header on every request, and as the Content-Type choice for
   * requests that carry a JSON body. All methods share this array, and nothing here changes it.
   */
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  /**
   * Set once by the constructor and never checked for null; with a null client, every builder
   * fails with a NullPointerException when it reaches escapeString.
   */
  private ApiClient apiClient;

  public AccountRequestsApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for accountRequestsGetPendingAccountRequests */
  public Call accountRequestsGetPendingAccountRequestsCall(String clearingAccountId, String version, String authorization, String etAppKey) throws ApiException {
    // Placeholders are matched as regular expressions, so the braces are escaped. Each id goes
    // through toString first, so a null clearingAccountId or version throws a NullPointerException
    // before any request exists. With escaped values 1 for version and A7 for the account, the
    // path becomes /v1/accounts/A7/account-requests/pending.
    String _escapedPath =
        "/v{version}/accounts/{clearingAccountId}/account-requests/pending"
            .replaceAll("\\{" + "clearingAccountId" + "\\}", this.apiClient.escapeString(clearingAccountId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    // This endpoint takes no query parameters, so the list stays empty.
    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    // Optional headers are added only when non-null, so a null argument leaves the header out of
    // the request instead of sending an empty value.
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // This GET has no body, so the content type is chosen from an empty list.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    // Passes the empty query list, a null body, and empty collections and a null for the remaining
    // arguments; the Call is only built here, not sent.
    return apiClient.buildCall(_escapedPath, "GET", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Pending requests of a clearing account.
   */
  public PagingResultAccountRequestResource accountRequestsGetPendingAccountRequests(String clearingAccountId, String version, String authorization, String etAppKey) throws ApiException {
    Call call = accountRequestsGetPendingAccountRequestsCall(clearingAccountId, version, authorization, etAppKey);
    // Any ApiException from execute propagates unchanged; on success the decoded body is returned
    // as is, with no null check.
    Type localVarReturnType = new TypeToken<PagingResultAccountRequestResource>(){}.getType();
    ApiResponse<PagingResultAccountRequestResource> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for accountRequestsGetUserPendingAccountOpeningRequest */
  public Call accountRequestsGetUserPendingAccountOpeningRequestCall(Integer userId, String version, String authorization, String etAppKey, Boolean includeRejected) throws ApiException {
    String _escapedPath =
        "/v{version}/users/{userId}/account-requests/pending"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    // includeRejected is added only when set; null omits the parameter entirely, which is not the
    // same as sending false.
    if (includeRejected != null)
      queryParams.addAll(apiClient.parameterToPair("includeRejected", includeRejected));

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    return apiClient.buildCall(_escapedPath, "GET", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * The user's open requests, rejected ones too when includeRejected.
   */
  public List<AccountRequestResource> accountRequestsGetUserPendingAccountOpeningRequest(Integer userId, String version, String authorization, String etAppKey, Boolean includeRejected) throws ApiException {
    Call call = accountRequestsGetUserPendingAccountOpeningRequestCall(userId, version, authorization, etAppKey, includeRejected);
    // An anonymous TypeToken subclass keeps the List<AccountRequestResource> element type for
    // decoding, which a plain List.class literal would lose.
    Type localVarReturnType = new TypeToken<List<AccountRequestResource>>(){}.getType();
    ApiResponse<List<AccountRequestResource>> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for accountRequestsCancelAccountRequestAsync */
  public Call accountRequestsCancelAccountRequestAsyncCall(UUID requestId, CancelRequestResource body, String version, String authorization, String etAppKey) throws ApiException {
    // requestId is a UUID, so toString yields its standard hyphenated form before escaping; a null
    // requestId throws a NullPointerException.
    String _escapedPath =
        "/v{version}/account-requests/{requestId}/cancel"
            .replaceAll("\\{" + "requestId" + "\\}", this.apiClient.escapeString(requestId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // This request carries a JSON body, so unlike the GET builders the content type is picked from
    // JSON_TYPES.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    // body is passed through as given, even when null; the POST is built but not sent.
    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Cancels a request ("Async" is part of the operation name).
   */
  public Object accountRequestsCancelAccountRequestAsync(UUID requestId, CancelRequestResource body, String version, String authorization, String etAppKey) throws ApiException {
    Call call = accountRequestsCancelAccountRequestAsyncCall(requestId, body, version, authorization, etAppKey);
    // The reply is decoded into a plain Object, so callers receive an untyped value and must
    // inspect or cast it themselves.
    Type localVarReturnType = new TypeToken<Object>(){}.getType();
    ApiResponse<Object> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }
}
