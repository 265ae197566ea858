/*
 * Lists, reads, creates, replaces and deletes one user's price alerts under the path given in the
 * class comment. Each of the five operations is a ...Call method paired with a wrapper. The
 * ...Call method fills the userId, alertId and version placeholders and the headers, then has the
 * shared ApiClient build an OkHttp Call. The wrapper executes that call and returns the parsed
 * body. Create is a POST on the collection path, and modify and delete use PUT and DELETE on the
 * single-alert path. Both writes send a PriceAlertEditableModel body.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.ApiResponse;
import io.swagger.client.Pair;
import io.swagger.client.model.PagingResultPriceAlertInfoModel;
import io.swagger.client.model.PriceAlertEditableModel;
import io.swagger.client.model.PriceAlertInfoModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Price alerts of a user, under /v{version}/users/{userId}/price-alerts.
 */
public class PriceAlertsApi {
  /**
   * Offered for Accept on every call, and used to select Content-Type only on the create and
   * modify calls, which send a body.
   */
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  /**
   * Shared client that escapes path values, formats parameters, and builds and executes every
   * request. It is set once by the constructor.
   */
  private ApiClient apiClient;

  public PriceAlertsApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for priceAlertsGetPriceAlerts */
  public Call priceAlertsGetPriceAlertsCall(Integer userId, Integer pageSize, Integer pageNumber, String sortField, Boolean desc, String version, String authorization, String etAppKey) throws ApiException {
    // userId and version must be non-null for toString(), and their braces are escaped because
    // replaceAll takes a regular expression. With user 42 and version 1 the path is
    // /v1/users/42/price-alerts.
    String _escapedPath =
        "/v{version}/users/{userId}/price-alerts"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    // Query values are added only when non-null, with pageSize placed before pageNumber, then
    // sortField and desc. Passing only desc true gives a single pair, desc=true.
    if (pageSize != null)
      queryParams.addAll(apiClient.parameterToPair("pageSize", pageSize));
    if (pageNumber != null)
      queryParams.addAll(apiClient.parameterToPair("pageNumber", pageNumber));
    if (sortField != null)
      queryParams.addAll(apiClient.parameterToPair("sortField", sortField));
    if (desc != null)
      queryParams.addAll(apiClient.parameterToPair("desc", desc));

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    // This GET shares its path with create. The method is what tells the server to list rather
    // than add.
    return apiClient.buildCall(_escapedPath, "GET", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * One page of the user's alerts.
   */
  public PagingResultPriceAlertInfoModel priceAlertsGetPriceAlerts(Integer userId, Integer pageSize, Integer pageNumber, String sortField, Boolean desc, String version, String authorization, String etAppKey) throws ApiException {
    Call call = priceAlertsGetPriceAlertsCall(userId, pageSize, pageNumber, sortField, desc, version, authorization, etAppKey);
    // The result is a paged model of PriceAlertInfoModel entries, not a bare list.
    Type localVarReturnType = new TypeToken<PagingResultPriceAlertInfoModel>(){}.getType();
    ApiResponse<PagingResultPriceAlertInfoModel> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for priceAlertsGetPriceAlert */
  public Call priceAlertsGetPriceAlertCall(Integer userId, Integer alertId, String version, String authorization, String etAppKey) throws ApiException {
    // This single-alert path needs userId, alertId and version to be non-null. With user 42, alert
    // 9 and version 1 it is /v1/users/42/price-alerts/9.
    String _escapedPath =
        "/v{version}/users/{userId}/price-alerts/{alertId}"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "alertId" + "\\}", this.apiClient.escapeString(alertId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    // Read, modify and delete all target this same path, and only the HTTP method distinguishes
    // them.
    return apiClient.buildCall(_escapedPath, "GET", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * One alert.
   */
  public PriceAlertInfoModel priceAlertsGetPriceAlert(Integer userId, Integer alertId, String version, String authorization, String etAppKey) throws ApiException {
    Call call = priceAlertsGetPriceAlertCall(userId, alertId, version, authorization, etAppKey);
    // One alert is parsed as PriceAlertInfoModel, the same model that create and modify return.
    Type localVarReturnType = new TypeToken<PriceAlertInfoModel>(){}.getType();
    ApiResponse<PriceAlertInfoModel> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for priceAlertsCreatePriceAlert */
  public Call priceAlertsCreatePriceAlertCall(Integer userId, PriceAlertEditableModel body, String version, String authorization, String etAppKey) throws ApiException {
    // This is the collection path also used for listing. Here it receives a POST, so the request
    // adds an alert instead.
    String _escapedPath =
        "/v{version}/users/{userId}/price-alerts"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // Content-Type comes from the JSON types because the PriceAlertEditableModel is serialized as
    // the body.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Creates an alert and returns it as stored.
   */
  public PriceAlertInfoModel priceAlertsCreatePriceAlert(Integer userId, PriceAlertEditableModel body, String version, String authorization, String etAppKey) throws ApiException {
    Call call = priceAlertsCreatePriceAlertCall(userId, body, version, authorization, etAppKey);
    // The response is parsed as PriceAlertInfoModel, the same model a later read returns for the
    // alert.
    Type localVarReturnType = new TypeToken<PriceAlertInfoModel>(){}.getType();
    ApiResponse<PriceAlertInfoModel> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for priceAlertsModifyPriceAlertTrigger */
  public Call priceAlertsModifyPriceAlertTriggerCall(Integer userId, Integer alertId, PriceAlertEditableModel body, String version, String authorization, String etAppKey) throws ApiException {
    // The single-alert path for the PUT needs non-null userId, alertId and version, for example
    // /v1/users/42/price-alerts/9.
    String _escapedPath =
        "/v{version}/users/{userId}/price-alerts/{alertId}"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "alertId" + "\\}", this.apiClient.escapeString(alertId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // The editable model goes in the body, so Content-Type is selected from the JSON types as for
    // create.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    // PUT sends the whole PriceAlertEditableModel, the same type create accepts, for the alert
    // named in the path.
    return apiClient.buildCall(_escapedPath, "PUT", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Replaces an alert's trigger and state.
   */
  public PriceAlertInfoModel priceAlertsModifyPriceAlertTrigger(Integer userId, Integer alertId, PriceAlertEditableModel body, String version, String authorization, String etAppKey) throws ApiException {
    Call call = priceAlertsModifyPriceAlertTriggerCall(userId, alertId, body, version, authorization, etAppKey);
    // The alert comes back as PriceAlertInfoModel after the change.
    Type localVarReturnType = new TypeToken<PriceAlertInfoModel>(){}.getType();
    ApiResponse<PriceAlertInfoModel> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for priceAlertsDeletePriceAlert */
  public Call priceAlertsDeletePriceAlertCall(Integer userId, Integer alertId, String version, String authorization, String etAppKey) throws ApiException {
    // The DELETE uses the same single-alert path as read and modify, with the same non-null
    // requirements.
    String _escapedPath =
        "/v{version}/users/{userId}/price-alerts/{alertId}"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "alertId" + "\\}", this.apiClient.escapeString(alertId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // There is no body, so Content-Type is chosen from an empty list.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    // The body argument is null, like the other body-less GET and DELETE calls in this class.
    return apiClient.buildCall(_escapedPath, "DELETE", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Deletes an alert.
   */
  public Object priceAlertsDeletePriceAlert(Integer userId, Integer alertId, String version, String authorization, String etAppKey) throws ApiException {
    Call call = priceAlertsDeletePriceAlertCall(userId, alertId, version, authorization, etAppKey);
    // The result is typed as Object because no model is declared for the delete response.
    Type localVarReturnType = new TypeToken<Object>(){}.getType();
    ApiResponse<Object> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }
}
