/*
 * Posts a feedback model as JSON to the feedbacks endpoint, without an Authorization header. The
 * builder fills the version into the path and sets the headers. The public method executes the
 * Call through the shared ApiClient and returns the untyped response.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.ApiResponse;
import io.swagger.client.Pair;
import io.swagger.client.model.SubmitFeedbackModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * User feedback.
 */
public class FeedbacksApi {
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  private ApiClient apiClient;

  public FeedbacksApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for feedbacksSubmitFeedbackSwaggerAnonymous */
  public Call feedbacksSubmitFeedbackSwaggerAnonymousCall(SubmitFeedbackModel body, String version, String etAppKey) throws ApiException {
    String _escapedPath =
        "/v{version}/feedbacks"
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    // Only Et-App-Key can be sent; there is no Authorization parameter at all.
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // The request has a JSON body, so the content type is picked from JSON_TYPES.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Sends a feedback message with its screenshots.
   */
  public Object feedbacksSubmitFeedbackSwaggerAnonymous(SubmitFeedbackModel body, String version, String etAppKey) throws ApiException {
    Call call = feedbacksSubmitFeedbackSwaggerAnonymousCall(body, version, etAppKey);
    // The reply is decoded into a plain Object, so callers receive an untyped value.
    Type localVarReturnType = new TypeToken<Object>(){}.getType();
    ApiResponse<Object> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }
}
