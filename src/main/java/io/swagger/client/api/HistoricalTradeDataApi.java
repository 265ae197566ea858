/*
 * Requests chart history by POSTing a ChartHistoryRequestModel as JSON and decoding a
 * ChartHistoryModel. The builder fills the version into the path, sets the optional Authorization
 * and Et-App-Key headers, and attaches the body. The public method executes the Call through the
 * shared ApiClient.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.ApiResponse;
import io.swagger.client.Pair;
import io.swagger.client.model.ChartHistoryModel;
import io.swagger.client.model.ChartHistoryRequestModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Price history for charts.
 */
public class HistoricalTradeDataApi {
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  private ApiClient apiClient;

  public HistoricalTradeDataApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for historicalTradeDataGetChartBasicData */
  public Call historicalTradeDataGetChartBasicDataCall(ChartHistoryRequestModel body, String version, String authorization, String etAppKey) throws ApiException {
    // The request criteria travel in the body, so queryParams stays empty and version is the only
    // path placeholder.
    String _escapedPath =
        "/v{version}/history/chart"
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // The body is JSON, so the content type is picked from JSON_TYPES.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    // body is passed through as given, null included; the POST is built but not sent.
    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Candles of one security.
   */
  public ChartHistoryModel historicalTradeDataGetChartBasicData(ChartHistoryRequestModel body, String version, String authorization, String etAppKey) throws ApiException {
    Call call = historicalTradeDataGetChartBasicDataCall(body, version, authorization, etAppKey);
    // Any ApiException from execute propagates; otherwise the decoded chart model is returned
    // without further checks.
    Type localVarReturnType = new TypeToken<ChartHistoryModel>(){}.getType();
    ApiResponse<ChartHistoryModel> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }
}
