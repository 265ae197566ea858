/*
 * Exposes six watchlist operations for one user over HTTP: list, create, delete, rename, add a
 * security and remove a security. Each operation is a pair of methods. The ...Call method turns
 * its arguments into a path, optional query pairs and headers, and gets an okhttp Call from the
 * shared ApiClient. The matching plain method passes that Call and a Gson TypeToken to
 * apiClient.execute and returns the decoded data. Path ids and version are required, because each
 * is turned to text with toString. The flags and the new name are optional query pairs, left out
 * when null, and only create sends a JSON body.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.ApiResponse;
import io.swagger.client.Pair;
import io.swagger.client.model.CreateWatchlistModel;
import io.swagger.client.model.TupleInt32String;
import io.swagger.client.model.WatchlistModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Watchlists of a user, under /v{version}/users/{userId}/watchlists.
 */
public class WatchlistsApi {
  /**
   * Used as Accept candidates on every call, and as Content-Type candidates only by create, the
   * one call here with a body.
   */
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  /**
   * One client serves every call of this instance; the constructor stores it as given.
   */
  private ApiClient apiClient;

  public WatchlistsApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for watchlistsGetUserWatchlists */
  public Call watchlistsGetUserWatchlistsCall(Integer userId, Boolean withSecurities, String version, String authorization, String etAppKey) throws ApiException {
    // Each placeholder is replaced by exact text, and a null userId or version throws
    // NullPointerException here. For userId 7 and version "1", if escapeString keeps those texts
    // unchanged, the path becomes /v1/users/7/watchlists.
    String _escapedPath =
        "/v{version}/users/{userId}/watchlists"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    // The pairs parameterToPair returns are appended; a null withSecurities sends no such pair at
    // all.
    if (withSecurities != null)
      queryParams.addAll(apiClient.parameterToPair("withSecurities", withSecurities));

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // A GET here has no body, so no Content-Type candidates are offered.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    // GET with a null body; the remaining arguments are the same empty defaults that every builder
    // in this class passes.
    return apiClient.buildCall(_escapedPath, "GET", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * All watchlists; withSecurities fills their SecurityList.
   */
  public List<WatchlistModel> watchlistsGetUserWatchlists(Integer userId, Boolean withSecurities, String version, String authorization, String etAppKey) throws ApiException {
    Call call = watchlistsGetUserWatchlistsCall(userId, withSecurities, version, authorization, etAppKey);
    // The TypeToken subclass keeps List<WatchlistModel> past erasure; List.class alone would not
    // tell Gson to decode the elements as WatchlistModel.
    Type localVarReturnType = new TypeToken<List<WatchlistModel>>(){}.getType();
    ApiResponse<List<WatchlistModel>> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for watchlistsCreateWatchlist */
  public Call watchlistsCreateWatchlistCall(Integer userId, CreateWatchlistModel body, Boolean isDefault, String version, String authorization, String etAppKey) throws ApiException {
    String _escapedPath =
        "/v{version}/users/{userId}/watchlists"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    // isDefault travels in the query string, not in the body, and is omitted when null.
    if (isDefault != null)
      queryParams.addAll(apiClient.parameterToPair("isDefault", isDefault));

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // Create is the only builder here that offers JSON Content-Type candidates, since it alone
    // sends a body.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    // POST with body in the fifth position; watchlistsCreateWatchlist decodes the created
    // watchlist from the response.
    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Creates an empty watchlist.
   */
  public WatchlistModel watchlistsCreateWatchlist(Integer userId, CreateWatchlistModel body, Boolean isDefault, String version, String authorization, String etAppKey) throws ApiException {
    Call call = watchlistsCreateWatchlistCall(userId, body, isDefault, version, authorization, etAppKey);
    Type localVarReturnType = new TypeToken<WatchlistModel>(){}.getType();
    ApiResponse<WatchlistModel> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for watchlistsDeleteWatchlist */
  public Call watchlistsDeleteWatchlistCall(Integer userId, Integer watchlistId, String version, String authorization, String etAppKey) throws ApiException {
    // Each replaceAll targets only its own {name}, so the order of the chain does not change the
    // result; a null in any of the three throws NullPointerException.
    String _escapedPath =
        "/v{version}/users/{userId}/watchlists/{watchlistId}"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "watchlistId" + "\\}", this.apiClient.escapeString(watchlistId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    // DELETE with no body and no query pairs, on the same path the rename uses.
    return apiClient.buildCall(_escapedPath, "DELETE", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Deletes a watchlist.
   */
  public Object watchlistsDeleteWatchlist(Integer userId, Integer watchlistId, String version, String authorization, String etAppKey) throws ApiException {
    Call call = watchlistsDeleteWatchlistCall(userId, watchlistId, version, authorization, etAppKey);
    // Decoded as plain Object, so the caller gets whatever Gson builds from the response, with no
    // model type.
    Type localVarReturnType = new TypeToken<Object>(){}.getType();
    ApiResponse<Object> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for watchlistsEditWatchlistName */
  public Call watchlistsEditWatchlistNameCall(Integer userId, Integer watchlistId, String name, String version, String authorization, String etAppKey) throws ApiException {
    String _escapedPath =
        "/v{version}/users/{userId}/watchlists/{watchlistId}"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "watchlistId" + "\\}", this.apiClient.escapeString(watchlistId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    // The new name is sent only as a query pair; with a null name the PUT still goes out, just
    // without that pair.
    if (name != null)
      queryParams.addAll(apiClient.parameterToPair("name", name));

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    // PUT with a null body, so the rename lives only in the query string; delete uses the same
    // path and differs only by method.
    return apiClient.buildCall(_escapedPath, "PUT", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Renames a watchlist; answers (id, new name).
   */
  public TupleInt32String watchlistsEditWatchlistName(Integer userId, Integer watchlistId, String name, String version, String authorization, String etAppKey) throws ApiException {
    Call call = watchlistsEditWatchlistNameCall(userId, watchlistId, name, version, authorization, etAppKey);
    // The tuple is decoded from the response as is; nothing here checks it against the id or name
    // that were sent.
    Type localVarReturnType = new TypeToken<TupleInt32String>(){}.getType();
    ApiResponse<TupleInt32String> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for watchlistsAddSecurityById */
  public Call watchlistsAddSecurityByIdCall(Integer userId, Integer watchlistId, Integer securityId, String version, String authorization, String etAppKey) throws ApiException {
    // Four placeholders on the securities sub-path, and a null securityId throws
    // NullPointerException like the other ids. For userId 7, watchlistId 3, securityId 12 and
    // version "1", with the texts unchanged by escaping, the path becomes
    // /v1/users/7/watchlists/3/securities/12.
    String _escapedPath =
        "/v{version}/users/{userId}/watchlists/{watchlistId}/securities/{securityId}"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "watchlistId" + "\\}", this.apiClient.escapeString(watchlistId.toString()))
            .replaceAll("\\{" + "securityId" + "\\}", this.apiClient.escapeString(securityId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    // Adding is a bodiless PUT to the security's own path; add and remove share this path and
    // differ only by method.
    return apiClient.buildCall(_escapedPath, "PUT", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Adds a security; answers the whole watchlist.
   */
  public WatchlistModel watchlistsAddSecurityById(Integer userId, Integer watchlistId, Integer securityId, String version, String authorization, String etAppKey) throws ApiException {
    Call call = watchlistsAddSecurityByIdCall(userId, watchlistId, securityId, version, authorization, etAppKey);
    // The response is decoded as the whole WatchlistModel, not only the added entry.
    Type localVarReturnType = new TypeToken<WatchlistModel>(){}.getType();
    ApiResponse<WatchlistModel> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for watchlistsRemoveSecurityById */
  public Call watchlistsRemoveSecurityByIdCall(Integer userId, Integer watchlistId, Integer securityId, String version, String authorization, String etAppKey) throws ApiException {
    String _escapedPath =
        "/v{version}/users/{userId}/watchlists/{watchlistId}/securities/{securityId}"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "watchlistId" + "\\}", this.apiClient.escapeString(watchlistId.toString()))
            .replaceAll("\\{" + "securityId" + "\\}", this.apiClient.escapeString(securityId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    // DELETE on the same path that add uses, again with no body.
    return apiClient.buildCall(_escapedPath, "DELETE", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Removes a security; answers the whole watchlist.
   */
  public WatchlistModel watchlistsRemoveSecurityById(Integer userId, Integer watchlistId, Integer securityId, String version, String authorization, String etAppKey) throws ApiException {
    Call call = watchlistsRemoveSecurityByIdCall(userId, watchlistId, securityId, version, authorization, etAppKey);
    // Decoded as the whole WatchlistModel after the removal, not only the removed entry.
    Type localVarReturnType = new TypeToken<WatchlistModel>(){}.getType();
    ApiResponse<WatchlistModel> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }
}
