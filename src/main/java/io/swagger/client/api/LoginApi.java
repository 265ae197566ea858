/*
 * Requests an access token with a POST to /token that carries every credential as a header and
 * sends no body. getTokenCall assembles the headers and hands them, with the path and method, to
 * the shared ApiClient, which builds an OkHttp Call. getToken runs that call through the same
 * client and returns the response body parsed as Succeed.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.ApiResponse;
import io.swagger.client.Pair;
import io.swagger.client.model.Succeed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Web API token: the credentials travel as headers, answer Succeed (HTTP 401 with a Failed body on
 * refusal).
 */
public class LoginApi {
  /**
   * Media types offered to selectHeaderAccept for the Accept header. The Content-Type is chosen
   * from an empty list instead, because this request has no body.
   */
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  private ApiClient apiClient;

  public LoginApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for getToken */
  public Call getTokenCall(String etAppKey, String username, String password, String pinCode, String verificationCode, String authorization) throws ApiException {
    String _escapedPath =
        "/token";

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    // A credential becomes a header only when it is non-null, so each login step sends only the
    // values it was given.
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    if (username != null)
      headerParams.put("Username", apiClient.parameterToString(username));
    if (password != null)
      headerParams.put("Password", apiClient.parameterToString(password));
    if (pinCode != null)
      headerParams.put("PinCode", apiClient.parameterToString(pinCode));
    if (verificationCode != null)
      headerParams.put("VerificationCode", apiClient.parameterToString(verificationCode));
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    // Accept and Content-Type are always put, whichever credentials are present.
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    // There are no query or form pairs and the body is null, so everything travels in the header
    // map. The fixed /token path has no placeholders to fill.
    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Asks for a token; with a verification code, authorization carries the temporary token of the
   * Expecting answer.
   */
  public Succeed getToken(String etAppKey, String username, String password, String pinCode, String verificationCode, String authorization) throws ApiException {
    Call call = getTokenCall(etAppKey, username, password, pinCode, verificationCode, authorization);
    // An anonymous TypeToken subclass records Succeed as the target type that execute parses the
    // body into.
    Type localVarReturnType = new TypeToken<Succeed>(){}.getType();
    ApiResponse<Succeed> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }
}
