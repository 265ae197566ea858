/*
 * Fetches the list of agreements a user has not signed yet. The Call builder fills the user id and
 * version into the path template and sets the headers. The public method executes that Call
 * through the shared ApiClient and returns the decoded list.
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
 * Agreements the user must sign.
 */
public class AgreementsApi {
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  private ApiClient apiClient;

  public AgreementsApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for agreementsGetUnsignedAgreements */
  public Call agreementsGetUnsignedAgreementsCall(Integer userId, String version, String authorization, String etAppKey) throws ApiException {
    // userId is boxed, so a null id throws a NullPointerException at toString before any request
    // is made. With escaped values 42 and 1, the path is /v1/users/42/agreements/unsigned.
    String _escapedPath =
        "/v{version}/users/{userId}/agreements/unsigned"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    // Authorization and Et-App-Key are both optional; a null value skips that header rather than
    // sending it empty.
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    return apiClient.buildCall(_escapedPath, "GET", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * The agreements not signed yet; the app reads only whether there are any.
   */
  public List<Object> agreementsGetUnsignedAgreements(Integer userId, String version, String authorization, String etAppKey) throws ApiException {
    Call call = agreementsGetUnsignedAgreementsCall(userId, version, authorization, etAppKey);
    // Elements are decoded as untyped Object, so callers get the list's size and raw entries but
    // no typed fields.
    Type localVarReturnType = new TypeToken<List<Object>>(){}.getType();
    ApiResponse<List<Object>> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }
}
