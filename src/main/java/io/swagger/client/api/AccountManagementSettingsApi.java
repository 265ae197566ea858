/*
 * Builds and sends the GET that lists account opening providers: the Call method puts the version
 * into the path and sets the headers, and the plain method runs that call on the caller's thread
 * through the ApiClient and decodes the JSON list.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.ApiResponse;
import io.swagger.client.Pair;
import io.swagger.client.model.AccountOpeningProviderResource;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Account opening providers.
 */
public class AccountManagementSettingsApi {
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  private ApiClient apiClient;

  public AccountManagementSettingsApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for accountManagementSettingsGetSettings */
  public Call accountManagementSettingsGetSettingsCall(String version, String authorization, String etAppKey) throws ApiException {
    // version must not be null, as version.toString() would throw; its escaped text replaces
    // {version}, so "1" gives "/v1/account-management/settings".
    String _escapedPath =
        "/v{version}/account-management/settings"
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    // A null credential leaves its header out rather than sending an empty value.
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // No content types are offered, so this falls back to application/json; the GET still carries
    // no body, only this header.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    return apiClient.buildCall(_escapedPath, "GET", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * The providers and how the app treats their requests.
   */
  public List<AccountOpeningProviderResource> accountManagementSettingsGetSettings(String version, String authorization, String etAppKey) throws ApiException {
    Call call = accountManagementSettingsGetSettingsCall(version, authorization, etAppKey);
    // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to build
    // AccountOpeningProviderResource objects rather than maps.
    Type localVarReturnType = new TypeToken<List<AccountOpeningProviderResource>>(){}.getType();
    ApiResponse<List<AccountOpeningProviderResource>> resp = apiClient.execute(call, localVarReturnType);
    // An empty reply body gives null here, not an empty list.
    return resp.getData();
  }
}
