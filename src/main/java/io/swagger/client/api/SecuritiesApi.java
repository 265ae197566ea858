/*
 * Builds and runs GET requests for equity and option data: paged equity and option lists, an
 * equity search by symbol prefix, and the expirations and chain of one underlying. Each ...Call
 * method fills the path placeholders, appends only the non-null query arguments in a fixed order,
 * adds the optional Authorization and Et-App-Key headers and passes everything to the shared
 * ApiClient's buildCall. Its partner without the suffix executes that call with a TypeToken for
 * the expected result and returns the data. No request here has a body, so each asks for JSON in
 * Accept and passes an empty array for Content-Type.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.ApiResponse;
import io.swagger.client.Pair;
import io.swagger.client.model.EquityResource;
import io.swagger.client.model.OptionChainResource;
import io.swagger.client.model.OptionExpirationResource;
import io.swagger.client.model.PagingResultEquityResource;
import io.swagger.client.model.PagingResultOptionResource;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Equities, options and option chains.
 */
public class SecuritiesApi {
  /**
   * Used only for Accept in this class, since none of its requests sends a body.
   */
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  /**
   * The one client used by all calls of this instance, assigned in the constructor.
   */
  private ApiClient apiClient;

  public SecuritiesApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for securitiesGetEquities */
  public Call securitiesGetEquitiesCall(Integer pageNumber, Integer pageSize, String sortField, Boolean desc, String version, String authorization, String etAppKey, String filter) throws ApiException {
    // version must be non-null: calling toString on null throws NullPointerException before any
    // call exists.
    String _escapedPath =
        "/v{version}/equities"
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    // Each null argument is dropped. For example, pageNumber 2 and pageSize 50 with the rest null
    // yield exactly two pairs: pageNumber=2, then pageSize=50.
    if (pageNumber != null)
      queryParams.addAll(apiClient.parameterToPair("pageNumber", pageNumber));
    if (pageSize != null)
      queryParams.addAll(apiClient.parameterToPair("pageSize", pageSize));
    if (sortField != null)
      queryParams.addAll(apiClient.parameterToPair("sortField", sortField));
    if (desc != null)
      queryParams.addAll(apiClient.parameterToPair("desc", desc));
    // The filter expression is handed to parameterToPair as one string, with no check or parsing
    // here.
    if (filter != null)
      queryParams.addAll(apiClient.parameterToPair("filter", filter));

    Map<String, String> headerParams = new HashMap<String, String>();
    // The Authorization value goes through parameterToString as given; no scheme or prefix is
    // added here.
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // An empty array is passed because the GET has no body.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    return apiClient.buildCall(_escapedPath, "GET", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * One page of equities matching the filter, e.g. "Symbol in ('A','B')".
   */
  public PagingResultEquityResource securitiesGetEquities(Integer pageNumber, Integer pageSize, String sortField, Boolean desc, String version, String authorization, String etAppKey, String filter) throws ApiException {
    Call call = securitiesGetEquitiesCall(pageNumber, pageSize, sortField, desc, version, authorization, etAppKey, filter);
    // The TypeToken names the paging wrapper so execute reads the page into
    // PagingResultEquityResource.
    Type localVarReturnType = new TypeToken<PagingResultEquityResource>(){}.getType();
    ApiResponse<PagingResultEquityResource> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for securitiesGetOptions */
  public Call securitiesGetOptionsCall(Integer pageNumber, Integer pageSize, String sortField, Boolean desc, String version, String authorization, String etAppKey, String filter) throws ApiException {
    // Built the same way as securitiesGetEquitiesCall; only the /options path and the result type
    // differ.
    String _escapedPath =
        "/v{version}/options"
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    if (pageNumber != null)
      queryParams.addAll(apiClient.parameterToPair("pageNumber", pageNumber));
    if (pageSize != null)
      queryParams.addAll(apiClient.parameterToPair("pageSize", pageSize));
    if (sortField != null)
      queryParams.addAll(apiClient.parameterToPair("sortField", sortField));
    if (desc != null)
      queryParams.addAll(apiClient.parameterToPair("desc", desc));
    if (filter != null)
      queryParams.addAll(apiClient.parameterToPair("filter", filter));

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
   * One page of options matching the filter.
   */
  public PagingResultOptionResource securitiesGetOptions(Integer pageNumber, Integer pageSize, String sortField, Boolean desc, String version, String authorization, String etAppKey, String filter) throws ApiException {
    Call call = securitiesGetOptionsCall(pageNumber, pageSize, sortField, desc, version, authorization, etAppKey, filter);
    Type localVarReturnType = new TypeToken<PagingResultOptionResource>(){}.getType();
    ApiResponse<PagingResultOptionResource> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for securitiesGetOptionsExpirations */
  public Call securitiesGetOptionsExpirationsCall(String symbol, String version, String authorization, String etAppKey, String currency, String exchange) throws ApiException {
    // Two placeholders are filled, symbol first and then version, and a null in either throws
    // NullPointerException. With symbol ABC and version 1 the path becomes
    // /v1/equities/ABC/options/expirations, given that escapeString leaves both unchanged.
    String _escapedPath =
        "/v{version}/equities/{symbol}/options/expirations"
            .replaceAll("\\{" + "symbol" + "\\}", this.apiClient.escapeString(symbol.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    // currency and exchange are sent only when non-null; if both are null the query list stays
    // empty.
    if (currency != null)
      queryParams.addAll(apiClient.parameterToPair("currency", currency));
    if (exchange != null)
      queryParams.addAll(apiClient.parameterToPair("exchange", exchange));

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
   * Option expirations of an underlying.
   */
  public List<OptionExpirationResource> securitiesGetOptionsExpirations(String symbol, String version, String authorization, String etAppKey, String currency, String exchange) throws ApiException {
    Call call = securitiesGetOptionsExpirationsCall(symbol, version, authorization, etAppKey, currency, exchange);
    // List<OptionExpirationResource> keeps its element type through erasure only via the TypeToken
    // subclass.
    Type localVarReturnType = new TypeToken<List<OptionExpirationResource>>(){}.getType();
    ApiResponse<List<OptionExpirationResource>> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for securitiesGetOptionChain */
  public Call securitiesGetOptionChainCall(String symbol, String version, String authorization, String etAppKey, String currency, String exchange, String filter) throws ApiException {
    // Same placeholders as the expirations path but ending in /chain; the filter added below
    // carries the chain selection.
    String _escapedPath =
        "/v{version}/equities/{symbol}/options/chain"
            .replaceAll("\\{" + "symbol" + "\\}", this.apiClient.escapeString(symbol.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    if (currency != null)
      queryParams.addAll(apiClient.parameterToPair("currency", currency));
    if (exchange != null)
      queryParams.addAll(apiClient.parameterToPair("exchange", exchange));
    // The filter follows currency and exchange in the pair list, and a whole expression such as
    // the Range/ExpirationType/Expiration one goes in as a single value.
    if (filter != null)
      queryParams.addAll(apiClient.parameterToPair("filter", filter));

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
   * Option chain of an underlying, e.g. filter "Range=5 and ExpirationType=0 and
   * Expiration=#...#".
   */
  public OptionChainResource securitiesGetOptionChain(String symbol, String version, String authorization, String etAppKey, String currency, String exchange, String filter) throws ApiException {
    Call call = securitiesGetOptionChainCall(symbol, version, authorization, etAppKey, currency, exchange, filter);
    Type localVarReturnType = new TypeToken<OptionChainResource>(){}.getType();
    ApiResponse<OptionChainResource> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for securitiesGetEquitiesByMask */
  public Call securitiesGetEquitiesByMaskCall(String mask, Integer count, String version, String authorization, String etAppKey, String filter) throws ApiException {
    // mask is a path segment, not a query value, so it is escaped like symbol, and a null mask
    // throws NullPointerException. With mask AB and version 1 the path becomes
    // /v1/equities/AB/search, given that escapeString leaves both unchanged.
    String _escapedPath =
        "/v{version}/equities/{mask}/search"
            .replaceAll("\\{" + "mask" + "\\}", this.apiClient.escapeString(mask.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    // count is sent only when non-null and comes before filter in the pair list.
    if (count != null)
      queryParams.addAll(apiClient.parameterToPair("count", count));
    if (filter != null)
      queryParams.addAll(apiClient.parameterToPair("filter", filter));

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
   * Up to count equities whose symbol starts with mask.
   */
  public List<EquityResource> securitiesGetEquitiesByMask(String mask, Integer count, String version, String authorization, String etAppKey, String filter) throws ApiException {
    Call call = securitiesGetEquitiesByMaskCall(mask, count, version, authorization, etAppKey, filter);
    // The result is a bare list, not a paging wrapper like the equities and options lists.
    Type localVarReturnType = new TypeToken<List<EquityResource>>(){}.getType();
    ApiResponse<List<EquityResource>> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }
}
