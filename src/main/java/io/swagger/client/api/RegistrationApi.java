/*
 * Wraps three registration endpoints as pairs of methods. Each ...Call method turns its arguments
 * into a path, headers and, for activation, a query pair, then hands them to the shared
 * ApiClient's buildCall. Its partner without the suffix runs that call through execute and returns
 * the deserialized body. No method here sends an Authorization header; only the optional
 * Et-App-Key header is attached. Registration posts a JSON body, the schema call is a GET, and
 * activation posts the token as a query pair with no body.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.ApiResponse;
import io.swagger.client.Pair;
import io.swagger.client.model.RegistrationRequest;
import io.swagger.client.model.RegistrationUnitSchema;
import io.swagger.client.model.UserInfoModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Self-registration of new users, without a token.
 */
public class RegistrationApi {
  /**
   * Offered as Accept on every call and as Content-Type only for the registration post, the one
   * call here with a body; the others pass an empty array.
   */
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  /**
   * Set only in the constructor; a null client surfaces as a NullPointerException at the first
   * escapeString call.
   */
  private ApiClient apiClient;

  public RegistrationApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for registrationRegisterSwaggerAnonymous */
  public Call registrationRegisterSwaggerAnonymousCall(RegistrationRequest body, String version, String etAppKey) throws ApiException {
    // The braces are escaped in the regex because { is a quantifier in Java regex. With version 2
    // the path becomes /v2/registration, given that escapeString returns 2 unchanged. A null
    // version throws NullPointerException here, before any call is built.
    String _escapedPath =
        "/v{version}/registration"
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    // A null key leaves the header out instead of sending an empty value.
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // Content-Type is chosen from JSON_TYPES here because body is serialized into the request.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Registers a user.
   */
  public UserInfoModel registrationRegisterSwaggerAnonymous(RegistrationRequest body, String version, String etAppKey) throws ApiException {
    Call call = registrationRegisterSwaggerAnonymousCall(body, version, etAppKey);
    // The TypeToken gives execute the target type, so the JSON reply is read as a UserInfoModel.
    Type localVarReturnType = new TypeToken<UserInfoModel>(){}.getType();
    ApiResponse<UserInfoModel> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for registrationGetSchemaSwaggerAnonymous */
  public Call registrationGetSchemaSwaggerAnonymousCall(String version, String etAppKey) throws ApiException {
    String _escapedPath =
        "/v{version}/registration/schema"
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    return apiClient.buildCall(_escapedPath, "GET", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * The blocks and fields of the registration form.
   */
  public List<RegistrationUnitSchema> registrationGetSchemaSwaggerAnonymous(String version, String etAppKey) throws ApiException {
    Call call = registrationGetSchemaSwaggerAnonymousCall(version, etAppKey);
    // The anonymous TypeToken subclass keeps the element type that erasure would drop, so each
    // element is read as RegistrationUnitSchema and not as a generic map.
    Type localVarReturnType = new TypeToken<List<RegistrationUnitSchema>>(){}.getType();
    ApiResponse<List<RegistrationUnitSchema>> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for registrationActivateUserSwaggerAnonymous */
  public Call registrationActivateUserSwaggerAnonymousCall(String token, String version, String etAppKey) throws ApiException {
    String _escapedPath =
        "/v{version}/registration/activate"
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    // The token travels as a query pair, not in a body; a null token is left out and the request
    // then carries no token.
    if (token != null)
      queryParams.addAll(apiClient.parameterToPair("token", token));

    Map<String, String> headerParams = new HashMap<String, String>();
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Activates a registered user with the mailed token.
   */
  public Object registrationActivateUserSwaggerAnonymous(String token, String version, String etAppKey) throws ApiException {
    Call call = registrationActivateUserSwaggerAnonymousCall(token, version, etAppKey);
    // With Object as the target type, the reply is not mapped to a model class.
    Type localVarReturnType = new TypeToken<Object>(){}.getType();
    ApiResponse<Object> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }
}
