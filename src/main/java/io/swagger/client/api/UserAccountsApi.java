/*
 * Reads a user's account list and, for each account, its balance values and value history through
 * GET requests on the shared ApiClient. Each ...Call builder fills userId or accountId and version
 * into the path, adds the optional Authorization and Et-App-Key headers and any non-null query
 * pairs, then calls buildCall with no body. Each partner method executes the call and returns the
 * reply, read into the type given by its TypeToken. The history call is the only one with query
 * arguments: a start and end OffsetDateTime and an integer step.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.ApiResponse;
import io.swagger.client.Pair;
import io.swagger.client.model.AccountValueItem;
import io.swagger.client.model.UserAccountModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.OffsetDateTime;

import okhttp3.Call;

/**
 * Accounts of a user, their balance and value history.
 */
public class UserAccountsApi {
  /**
   * Used only for Accept, since no request in this class has a body.
   */
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  /**
   * Assigned in the constructor and used by all three operations.
   */
  private ApiClient apiClient;

  public UserAccountsApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for userAccountsGetUserAccounts */
  public Call userAccountsGetUserAccountsCall(Integer userId, String version, String authorization, String etAppKey) throws ApiException {
    // A null userId or version throws NullPointerException here. With userId 42 and version 1 the
    // path becomes /v1/users/42/accounts, given that escapeString leaves both unchanged.
    String _escapedPath =
        "/v{version}/users/{userId}/accounts"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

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
   * The user's accounts.
   */
  public List<UserAccountModel> userAccountsGetUserAccounts(Integer userId, String version, String authorization, String etAppKey) throws ApiException {
    Call call = userAccountsGetUserAccountsCall(userId, version, authorization, etAppKey);
    Type localVarReturnType = new TypeToken<List<UserAccountModel>>(){}.getType();
    ApiResponse<List<UserAccountModel>> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for userAccountsGetAccountBalanceInfo */
  public Call userAccountsGetAccountBalanceInfoCall(Integer accountId, String version, String authorization, String etAppKey) throws ApiException {
    // The path is keyed by accountId, not userId as in the account list.
    String _escapedPath =
        "/v{version}/accounts/{accountId}/info"
            .replaceAll("\\{" + "accountId" + "\\}", this.apiClient.escapeString(accountId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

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
   * Balance values by TraderAccountFieldType name.
   */
  public Map<String, Double> userAccountsGetAccountBalanceInfo(Integer accountId, String version, String authorization, String etAppKey) throws ApiException {
    Call call = userAccountsGetAccountBalanceInfoCall(accountId, version, authorization, etAppKey);
    // The TypeToken keeps Map<String, Double> through erasure, so each value is read as a Double
    // keyed by its field name.
    Type localVarReturnType = new TypeToken<Map<String, Double>>(){}.getType();
    ApiResponse<Map<String, Double>> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for userAccountsGetAccountHistory */
  public Call userAccountsGetAccountHistoryCall(Integer accountId, OffsetDateTime startDate, OffsetDateTime endDate, Integer step, String version, String authorization, String etAppKey) throws ApiException {
    String _escapedPath =
        "/v{version}/accounts/{accountId}/history"
            .replaceAll("\\{" + "accountId" + "\\}", this.apiClient.escapeString(accountId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    // The dates are handed to parameterToPair as OffsetDateTime objects, so their text form in the
    // query is set there and not here.
    if (startDate != null)
      queryParams.addAll(apiClient.parameterToPair("startDate", startDate));
    if (endDate != null)
      queryParams.addAll(apiClient.parameterToPair("endDate", endDate));
    // step is sent only when non-null; with start, end and step all null the request has no query
    // pairs.
    if (step != null)
      queryParams.addAll(apiClient.parameterToPair("step", step));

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
   * Account value between the two dates, one point every step days.
   */
  public List<AccountValueItem> userAccountsGetAccountHistory(Integer accountId, OffsetDateTime startDate, OffsetDateTime endDate, Integer step, String version, String authorization, String etAppKey) throws ApiException {
    Call call = userAccountsGetAccountHistoryCall(accountId, startDate, endDate, step, version, authorization, etAppKey);
    // The list type needs the TypeToken subclass to keep AccountValueItem as its element type.
    Type localVarReturnType = new TypeToken<List<AccountValueItem>>(){}.getType();
    ApiResponse<List<AccountValueItem>> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }
}
