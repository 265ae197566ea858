/*
 * Reads one page of an account's positions with a GET to
 * /v{version}/accounts/{accountId}/positions. Paging, sorting and filtering are optional query
 * parameters. positionsGetPositions_0Call assembles them with the headers and has the shared
 * ApiClient build an OkHttp Call. positionsGetPositions_0 executes that call and returns the page
 * as a PagingResultPositionResource.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.ApiResponse;
import io.swagger.client.Pair;
import io.swagger.client.model.PagingResultPositionResource;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Positions of an account.
 */
public class PositionsApi {
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  private ApiClient apiClient;

  public PositionsApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for positionsGetPositions_0 */
  public Call positionsGetPositions_0Call(Integer accountId, Integer pageNumber, Integer pageSize, String sortField, Boolean desc, String version, String authorization, String etAppKey, String filter) throws ApiException {
    // accountId and version must be non-null, because toString() runs on them before any check.
    // With account 7 and version 1 the path is /v1/accounts/7/positions.
    String _escapedPath =
        "/v{version}/accounts/{accountId}/positions"
            .replaceAll("\\{" + "accountId" + "\\}", this.apiClient.escapeString(accountId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    // Each query value is added only when non-null, in the order pageNumber, pageSize, sortField,
    // desc, filter. Passing only pageNumber 2 and pageSize 50 yields two pairs, pageNumber=2 and
    // pageSize=50, and the omitted values are simply absent from the query.
    if (pageNumber != null)
      queryParams.addAll(apiClient.parameterToPair("pageNumber", pageNumber));
    if (pageSize != null)
      queryParams.addAll(apiClient.parameterToPair("pageSize", pageSize));
    if (sortField != null)
      queryParams.addAll(apiClient.parameterToPair("sortField", sortField));
    if (desc != null)
      queryParams.addAll(apiClient.parameterToPair("desc", desc));
    // filter is the method's last parameter, but it is still a query value. Authorization and
    // etAppKey, which come before it, become headers instead.
    if (filter != null)
      queryParams.addAll(apiClient.parameterToPair("filter", filter));

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    // This is a GET with a null body, so only the path, the query list and the headers describe
    // the request.
    return apiClient.buildCall(_escapedPath, "GET", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * One page of positions.
   */
  public PagingResultPositionResource positionsGetPositions_0(Integer accountId, Integer pageNumber, Integer pageSize, String sortField, Boolean desc, String version, String authorization, String etAppKey, String filter) throws ApiException {
    Call call = positionsGetPositions_0Call(accountId, pageNumber, pageSize, sortField, desc, version, authorization, etAppKey, filter);
    // The TypeToken names the paged model, so the whole page, not a bare list, is what the caller
    // receives.
    Type localVarReturnType = new TypeToken<PagingResultPositionResource>(){}.getType();
    ApiResponse<PagingResultPositionResource> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }
}
