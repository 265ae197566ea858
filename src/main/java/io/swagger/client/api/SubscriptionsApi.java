/*
 * Reads and changes a user's notification subscriptions and registers or removes push device ids
 * through the shared ApiClient. Each operation is split into a ...Call builder and an executor.
 * The builder puts userId, and uid where used, in the path, adds the optional Authorization and
 * Et-App-Key headers and calls buildCall with the HTTP method. The executor runs the call and
 * returns the deserialized data. The list and modify calls share one path and differ by GET versus
 * PUT with a JSON body; certify and remove share another and differ by POST versus DELETE.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.ApiResponse;
import io.swagger.client.Pair;
import io.swagger.client.model.SubscriptionModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Notification subscriptions and push device ids of a user.
 */
public class SubscriptionsApi {
  /**
   * Offered as Accept on every call, and as Content-Type only for the PUT that carries a
   * SubscriptionModel.
   */
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  /**
   * Shared by all four operations of this instance.
   */
  private ApiClient apiClient;

  public SubscriptionsApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for subscriptionsGetSubscriptions */
  public Call subscriptionsGetSubscriptionsCall(Integer userId, String version, String authorization, String etAppKey, String channel) throws ApiException {
    // A null userId throws NullPointerException on toString. With userId 42 and version 1 the path
    // becomes /v1/users/42/subscriptions, given that escapeString leaves both unchanged.
    String _escapedPath =
        "/v{version}/users/{userId}/subscriptions"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    // A null channel omits the only query pair, leaving the query list empty.
    if (channel != null)
      queryParams.addAll(apiClient.parameterToPair("channel", channel));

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
   * The user's subscriptions, of one channel when given.
   */
  public List<SubscriptionModel> subscriptionsGetSubscriptions(Integer userId, String version, String authorization, String etAppKey, String channel) throws ApiException {
    // Builds and executes in one step; a caller that wants the unexecuted Call can use
    // subscriptionsGetSubscriptionsCall directly.
    Call call = subscriptionsGetSubscriptionsCall(userId, version, authorization, etAppKey, channel);
    Type localVarReturnType = new TypeToken<List<SubscriptionModel>>(){}.getType();
    ApiResponse<List<SubscriptionModel>> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for subscriptionsModifySubscription */
  public Call subscriptionsModifySubscriptionCall(Integer userId, SubscriptionModel body, String version, String authorization, String etAppKey) throws ApiException {
    // Same path as the GET above; the PUT method and the body are what select the modify
    // operation.
    String _escapedPath =
        "/v{version}/users/{userId}/subscriptions"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // JSON_TYPES is used here because body is sent as the request content, and this is the only
    // call in this class with a body.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    return apiClient.buildCall(_escapedPath, "PUT", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Sets the state of one (channel, type) subscription.
   */
  public SubscriptionModel subscriptionsModifySubscription(Integer userId, SubscriptionModel body, String version, String authorization, String etAppKey) throws ApiException {
    Call call = subscriptionsModifySubscriptionCall(userId, body, version, authorization, etAppKey);
    // The reply is read back as a SubscriptionModel, the same type that was sent.
    Type localVarReturnType = new TypeToken<SubscriptionModel>(){}.getType();
    ApiResponse<SubscriptionModel> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for subscriptionsCertifyUserUid */
  public Call subscriptionsCertifyUserUidCall(Integer userId, String uid, String version, String authorization, String etAppKey) throws ApiException {
    // Three placeholders are replaced in the order userId, uid, version, and a null in any of them
    // throws NullPointerException before the call is built.
    String _escapedPath =
        "/v{version}/users/{userId}/subscriptions/uid/{uid}"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "uid" + "\\}", this.apiClient.escapeString(uid.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    // POST with a null body: the uid in the path carries all the input.
    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Registers a push device id.
   */
  public Object subscriptionsCertifyUserUid(Integer userId, String uid, String version, String authorization, String etAppKey) throws ApiException {
    Call call = subscriptionsCertifyUserUidCall(userId, uid, version, authorization, etAppKey);
    // With Object as the target type, the reply is not mapped to a model class.
    Type localVarReturnType = new TypeToken<Object>(){}.getType();
    ApiResponse<Object> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for subscriptionsRemoveUserUid */
  public Call subscriptionsRemoveUserUidCall(Integer userId, String uid, String version, String authorization, String etAppKey) throws ApiException {
    // The path is identical to the certify call; only DELETE in buildCall sets removal apart.
    String _escapedPath =
        "/v{version}/users/{userId}/subscriptions/uid/{uid}"
            .replaceAll("\\{" + "userId" + "\\}", this.apiClient.escapeString(userId.toString()))
            .replaceAll("\\{" + "uid" + "\\}", this.apiClient.escapeString(uid.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    return apiClient.buildCall(_escapedPath, "DELETE", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Unregisters a push device id.
   */
  public Object subscriptionsRemoveUserUid(Integer userId, String uid, String version, String authorization, String etAppKey) throws ApiException {
    Call call = subscriptionsRemoveUserUidCall(userId, uid, version, authorization, etAppKey);
    Type localVarReturnType = new TypeToken<Object>(){}.getType();
    ApiResponse<Object> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }
}
