/*
 * Accepts or rejects an order on an account by POSTing to an accept or a reject endpoint. Both
 * endpoints are built the same way: the Call builder fills the account id, order id and version
 * into the path and sets the headers. The public method executes the Call through the shared
 * ApiClient and returns the untyped response. Neither POST sends a body.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.ApiResponse;
import io.swagger.client.Pair;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Answers to order ideas (orders proposed to the user).
 */
public class DueDiligenceApi {
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  private ApiClient apiClient;

  public DueDiligenceApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for dueDiligenceAcceptInvestOrder */
  public Call dueDiligenceAcceptInvestOrderCall(Integer accountId, Integer orderId, String version, String authorization, String etAppKey) throws ApiException {
    // Three placeholders are replaced in turn, and each value goes through toString, so a null
    // accountId, orderId or version throws a NullPointerException. With escaped values 7, 55 and
    // 1, the path is /v1/accounts/7/orders/55/accept.
    String _escapedPath =
        "/v{version}/accounts/{accountId}/orders/{orderId}/accept"
            .replaceAll("\\{" + "accountId" + "\\}", this.apiClient.escapeString(accountId.toString()))
            .replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(orderId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // Although this is a POST, there is no body, so the content type is chosen from an empty list.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    // The body argument is null; the action is carried entirely by the path.
    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Accepts an order idea.
   */
  public Object dueDiligenceAcceptInvestOrder(Integer accountId, Integer orderId, String version, String authorization, String etAppKey) throws ApiException {
    Call call = dueDiligenceAcceptInvestOrderCall(accountId, orderId, version, authorization, etAppKey);
    Type localVarReturnType = new TypeToken<Object>(){}.getType();
    // The reply is decoded into a plain Object, so the return value carries no typed fields.
    ApiResponse<Object> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for dueDiligenceRejectInvestOrder */
  public Call dueDiligenceRejectInvestOrderCall(Integer accountId, Integer orderId, String version, String authorization, String etAppKey) throws ApiException {
    // Identical to the accept path except for the last segment, so a change to one builder's path
    // or headers usually belongs in the other as well.
    String _escapedPath =
        "/v{version}/accounts/{accountId}/orders/{orderId}/reject"
            .replaceAll("\\{" + "accountId" + "\\}", this.apiClient.escapeString(accountId.toString()))
            .replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(orderId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    // Built like the accept call: a POST with a null body, not yet sent.
    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Rejects an order idea.
   */
  public Object dueDiligenceRejectInvestOrder(Integer accountId, Integer orderId, String version, String authorization, String etAppKey) throws ApiException {
    Call call = dueDiligenceRejectInvestOrderCall(accountId, orderId, version, authorization, etAppKey);
    Type localVarReturnType = new TypeToken<Object>(){}.getType();
    // As with accept, the reply is decoded into an untyped Object.
    ApiResponse<Object> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }
}
