/*
 * Covers password recovery through four endpoints that send only the optional Et-App-Key header
 * and never an Authorization header. The endpoints start recovery, read the user's secret
 * question, exchange a code, and set the new password. Each has a builder that fills the version
 * into its path, adds headers and, for the POSTs, a JSON body. A public method runs the built Call
 * through the shared ApiClient and returns the decoded response. The methods share nothing but the
 * ApiClient, so nothing here enforces the order of the steps; each call stands alone.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.ApiResponse;
import io.swagger.client.Pair;
import io.swagger.client.model.AcceptPasswordCodeResource;
import io.swagger.client.model.ChangePasswordResource;
import io.swagger.client.model.RequestChangePasswordResource;
import io.swagger.client.model.ResourceBasedResponse;
import io.swagger.client.model.ResourceBasedResponseString;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Password recovery, without a token.
 */
public class ChangePasswordApi {
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  private ApiClient apiClient;

  public ChangePasswordApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for changePasswordChangePasswordSwaggerAnonymous */
  public Call changePasswordChangePasswordSwaggerAnonymousCall(ChangePasswordResource body, String version, String etAppKey) throws ApiException {
    // Version is the only path placeholder in this class; a null version throws a
    // NullPointerException before the request is built.
    String _escapedPath =
        "/v{version}/change-password"
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // The body is JSON, so the content type is chosen from JSON_TYPES, as in the other two POST
    // builders of this class.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    // body is passed through as given, null included; the Call is built but not sent.
    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Sets the new password with the reset token.
   */
  public ResourceBasedResponse changePasswordChangePasswordSwaggerAnonymous(ChangePasswordResource body, String version, String etAppKey) throws ApiException {
    Call call = changePasswordChangePasswordSwaggerAnonymousCall(body, version, etAppKey);
    // Decoded as ResourceBasedResponse, the same type that the forgot-password call returns.
    Type localVarReturnType = new TypeToken<ResourceBasedResponse>(){}.getType();
    ApiResponse<ResourceBasedResponse> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for changePasswordAcceptChangePasswordCodeSwaggerAnonymous */
  public Call changePasswordAcceptChangePasswordCodeSwaggerAnonymousCall(AcceptPasswordCodeResource body, String version, String etAppKey) throws ApiException {
    String _escapedPath =
        "/v{version}/change-password/accept-code"
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Exchanges the mailed code for a reset token (Model).
   */
  public ResourceBasedResponseString changePasswordAcceptChangePasswordCodeSwaggerAnonymous(AcceptPasswordCodeResource body, String version, String etAppKey) throws ApiException {
    Call call = changePasswordAcceptChangePasswordCodeSwaggerAnonymousCall(body, version, etAppKey);
    // Decoded as ResourceBasedResponseString, the same type that the secret-question lookup
    // returns.
    Type localVarReturnType = new TypeToken<ResourceBasedResponseString>(){}.getType();
    ApiResponse<ResourceBasedResponseString> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for changePasswordGetUserSecretQuestionSwaggerAnonymous */
  public Call changePasswordGetUserSecretQuestionSwaggerAnonymousCall(String user, String version, String etAppKey) throws ApiException {
    String _escapedPath =
        "/v{version}/change-password/secret-question"
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    // user travels as a query parameter, not in the path; null omits it, so the request goes out
    // without any user.
    if (user != null)
      queryParams.addAll(apiClient.parameterToPair("user", user));

    Map<String, String> headerParams = new HashMap<String, String>();
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // This GET has no body, so the content type comes from an empty list.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    return apiClient.buildCall(_escapedPath, "GET", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * The user's secret question (Model).
   */
  public ResourceBasedResponseString changePasswordGetUserSecretQuestionSwaggerAnonymous(String user, String version, String etAppKey) throws ApiException {
    Call call = changePasswordGetUserSecretQuestionSwaggerAnonymousCall(user, version, etAppKey);
    Type localVarReturnType = new TypeToken<ResourceBasedResponseString>(){}.getType();
    ApiResponse<ResourceBasedResponseString> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for changePasswordForgotPasswordSwaggerAnonymous */
  public Call changePasswordForgotPasswordSwaggerAnonymousCall(RequestChangePasswordResource body, String version, String etAppKey) throws ApiException {
    String _escapedPath =
        "/v{version}/change-password/forgot"
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // Same header set as the other POSTs here: no Authorization header and a JSON content type for
    // the body.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Starts recovery; ErrorsCode ErrorIncorrectAnswer asks for the secret answer.
   */
  public ResourceBasedResponse changePasswordForgotPasswordSwaggerAnonymous(RequestChangePasswordResource body, String version, String etAppKey) throws ApiException {
    Call call = changePasswordForgotPasswordSwaggerAnonymousCall(body, version, etAppKey);
    // Errors surface as ApiException from execute; a successful response is returned without its
    // contents being inspected here.
    Type localVarReturnType = new TypeToken<ResourceBasedResponse>(){}.getType();
    ApiResponse<ResourceBasedResponse> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }
}
