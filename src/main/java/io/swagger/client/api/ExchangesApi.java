/*
 * Fetches the names of the exchanges available to a user. The builder fills the user id and
 * version into the path and sets the headers. The public method executes the Call through the
 * shared ApiClient and decodes the body as a list of strings.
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
 * Exchanges a user may trade on.
 */
public class ExchangesApi {
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  private ApiClient apiClient;

  public ExchangesApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for exchangesGetExchanges */
  public Call exchangesGetExchangesCall(Integer userId, String version, String authorization, String etAppKey) throws ApiException {
    // A null userId or version throws a NullPointerException; with escaped values 42 and 1, the
    // path is /v1/users/42/exchanges.
    String _escapedPath =
        "/v{version}/users/{userId}/exchanges"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    // Both headers are optional; null leaves them out of the request.
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    return apiClient.buildCall(_escapedPath, "GET", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Exchange names.
   */
  public List<String> exchangesGetExchanges(Integer userId, String version, String authorization, String etAppKey) throws ApiException {
    Call call = exchangesGetExchangesCall(userId, version, authorization, etAppKey);
    // The TypeToken keeps the List<String> element type for decoding, which a plain List.class
    // would lose.
    Type localVarReturnType = new TypeToken<List<String>>(){}.getType();
    ApiResponse<List<String>> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }
}
