/*
 * Wraps the endpoints for the signed-in user and for one user's trading settings as blocking calls
 * on one shared ApiClient. Each endpoint has a pair of methods. The ...Call method fills the path
 * template, builds the query list and the header map, and gets an okhttp Call from
 * apiClient.buildCall. The plain method then passes that Call and a Gson TypeToken to
 * apiClient.execute and returns the decoded body. The two reads use GET with no body, and the
 * settings update uses PUT with a JSON body.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.ApiResponse;
import io.swagger.client.Pair;
import io.swagger.client.model.UserInfoModel;
import io.swagger.client.model.UserTradingSettingsModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The signed-in user and their trading settings.
 */
public class UsersApi {
  /**
   * Passed to selectHeaderAccept on every call, and to selectHeaderContentType only by the PUT,
   * which is the one call here with a body.
   */
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  /**
   * One client serves every call of this instance; the constructor stores it as given.
   */
  private ApiClient apiClient;

  public UsersApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for usersGetUserInfo */
  public Call usersGetUserInfoCall(String version, String authorization, String etAppKey) throws ApiException {
    // version.toString() throws NullPointerException on a null version before any request exists.
    // With version "1", and if escapeString leaves that text unchanged, the path becomes
    // /v1/users/current.
    String _escapedPath =
        "/v{version}/users/current"
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    // Stays empty because this endpoint takes no query parameters, but buildCall still takes a
    // list.
    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    // Authorization and Et-App-Key are added only when non-null, so passing null leaves that
    // header out entirely.
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // Built from an empty candidate list because this GET carries no body; whatever
    // selectHeaderContentType returns for that still goes into the map.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    // Arguments in order: path, method, query pairs, an empty second pair list, a null body,
    // headers, an empty map, an empty string array and a final null.
    return apiClient.buildCall(_escapedPath, "GET", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * The user the token belongs to.
   */
  public UserInfoModel usersGetUserInfo(String version, String authorization, String etAppKey) throws ApiException {
    Call call = usersGetUserInfoCall(version, authorization, etAppKey);
    // The anonymous TypeToken subclass keeps the target type at run time so execute can tell Gson
    // what to decode into.
    Type localVarReturnType = new TypeToken<UserInfoModel>(){}.getType();
    ApiResponse<UserInfoModel> resp = apiClient.execute(call, localVarReturnType);
    // Only the decoded data is returned; anything else resp carries is dropped here.
    return resp.getData();
  }

  /* Build call for usersGetUserTradingSettings */
  public Call usersGetUserTradingSettingsCall(Integer userId, String version, String authorization, String etAppKey) throws ApiException {
    // userId is substituted first, then version, and a null for either throws NullPointerException
    // from toString. For userId 7 and version "1", if the escaped texts stay as they are, the path
    // becomes /v1/users/7/trading-settings.
    String _escapedPath =
        "/v{version}/users/{userId}/trading-settings"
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
   * Trading defaults and confirmation settings.
   */
  public UserTradingSettingsModel usersGetUserTradingSettings(Integer userId, String version, String authorization, String etAppKey) throws ApiException {
    Call call = usersGetUserTradingSettingsCall(userId, version, authorization, etAppKey);
    Type localVarReturnType = new TypeToken<UserTradingSettingsModel>(){}.getType();
    ApiResponse<UserTradingSettingsModel> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for usersSettUserTradingSettings */
  public Call usersSettUserTradingSettingsCall(Integer userId, UserTradingSettingsModel body, String version, String authorization, String etAppKey) throws ApiException {
    String _escapedPath =
        "/v{version}/users/{userId}/trading-settings"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // Unlike the two GET builders, this PUT offers the JSON types as Content-Type candidates
    // because it sends a body.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    // body goes in the fifth position, where the GET builders pass null; it is handed on as is,
    // null included.
    return apiClient.buildCall(_escapedPath, "PUT", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Stores the trading settings.
   */
  public Object usersSettUserTradingSettings(Integer userId, UserTradingSettingsModel body, String version, String authorization, String etAppKey) throws ApiException {
    Call call = usersSettUserTradingSettingsCall(userId, body, version, authorization, etAppKey);
    // Decoded as plain Object, so the caller gets whatever Gson builds from the response, with no
    // model type.
    Type localVarReturnType = new TypeToken<Object>(){}.getType();
    ApiResponse<Object> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }
}
