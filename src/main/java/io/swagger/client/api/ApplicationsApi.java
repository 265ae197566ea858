/*
 * Reads the mobile application settings from a versioned endpoint, sending only the optional
 * Et-App-Key header. The Call builder fills the version into the path and sets the headers. The
 * public method executes the Call through the shared ApiClient and returns the decoded
 * MobileApplicationSettings.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.ApiResponse;
import io.swagger.client.Pair;
import io.swagger.client.model.MobileApplicationSettings;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Settings of the mobile application.
 */
public class ApplicationsApi {
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  private ApiClient apiClient;

  public ApplicationsApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for applicationsGetMobileApplicationSettingsSwaggerAnonymous */
  public Call applicationsGetMobileApplicationSettingsSwaggerAnonymousCall(String version, String etAppKey) throws ApiException {
    // Version is the only placeholder; a null version fails with a NullPointerException at
    // toString before anything is built.
    String _escapedPath =
        "/v{version}/applications/mobile/settings"
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    // The method has no authorization parameter, so this request never carries an Authorization
    // header.
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    return apiClient.buildCall(_escapedPath, "GET", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * The settings the app applies to ApplicationConfigurator.
   */
  public MobileApplicationSettings applicationsGetMobileApplicationSettingsSwaggerAnonymous(String version, String etAppKey) throws ApiException {
    Call call = applicationsGetMobileApplicationSettingsSwaggerAnonymousCall(version, etAppKey);
    // Any ApiException from execute propagates; otherwise the decoded settings are returned
    // without further checks.
    Type localVarReturnType = new TypeToken<MobileApplicationSettings>(){}.getType();
    ApiResponse<MobileApplicationSettings> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }
}
