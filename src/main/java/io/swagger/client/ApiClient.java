package io.swagger.client;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Builds and runs the Web API calls of the *Api classes on OkHttp: URL = basePath + path + query,
 * bodies and replies as JSON (see JSON), every body and call passed to the event logger when one is
 * set. A reply outside 2xx fails with ApiException(status, body).
 */
public class ApiClient {
  private String basePath = "http://localhost";
  private OkHttpClient httpClient;
  private final JSON json = new JSON();
  private WebApiEventFileLogger webApiEventFileLogger;

  public ApiClient() {
    httpClient = new OkHttpClient();
  }

  /**
   * A client that trusts only what trustManager trusts (it must be an X509TrustManager); the
   * timeout applies to connecting, reading and writing.
   */
  public ApiClient(SSLSocketFactory sslSocketFactory, TrustManager trustManager, long timeoutMillis) {
    httpClient = new OkHttpClient.Builder()
        .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManager)
        .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        .build();
  }

  public ApiClient setBasePath(String basePath) {
    this.basePath = basePath;
    return this;
  }

  public OkHttpClient getHttpClient() {
    return httpClient;
  }

  public ApiClient setHttpClient(OkHttpClient httpClient) {
    this.httpClient = httpClient;
    return this;
  }

  public void setWebApiEventFileLogger(WebApiEventFileLogger webApiEventFileLogger) {
    this.webApiEventFileLogger = webApiEventFileLogger;
  }

  /**
   * Text of a path, query or header value: dates as ISO-8601, collections comma-joined, null as "".
   */
  public String parameterToString(Object param) {
    if (param == null) {
      return "";
    } else if (param instanceof OffsetDateTime) {
      return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format((OffsetDateTime) param);
    } else if (param instanceof Collection) {
      StringBuilder b = new StringBuilder();
      for (Object o : (Collection<?>) param) {
        if (b.length() > 0) b.append(",");
        b.append(o);
      }
      return b.toString();
    }
    return String.valueOf(param);
  }

  /**
   * One query pair, or none when the value is null.
   */
  public List<Pair> parameterToPair(String name, Object value) {
    if (name == null || name.isEmpty() || value == null) return Collections.emptyList();
    return Collections.singletonList(new Pair(name, parameterToString(value)));
  }

  /**
   * The first offered type (the JSON one in every operation), or null when none is offered.
   */
  public String selectHeaderAccept(String[] accepts) {
    return accepts.length == 0 ? null : accepts[0];
  }

  /**
   * The first offered type; JSON when the operation offers none.
   */
  public String selectHeaderContentType(String[] contentTypes) {
    return contentTypes.length == 0 ? "application/json" : contentTypes[0];
  }

  /**
   * URL-encodes a path segment (spaces as %20).
   */
  public String escapeString(String str) {
    try {
      return URLEncoder.encode(str, "utf8").replaceAll("\\+", "%20");
    } catch (UnsupportedEncodingException e) {
      return str;
    }
  }

  /**
   * Builds the call without sending it. A POST/PUT without a body sends an empty one; GET and
   * DELETE send none. formParams and authNames are accepted for the generated signature and are
   * always empty here (credentials travel in headerParams).
   */
  public Call buildCall(String path, String method, List<Pair> queryParams, List<Pair> collectionQueryParams, Object body, Map<String, String> headerParams, Map<String, Object> formParams, String[] authNames, ProgressRequestBody.ProgressRequestListener progressRequestListener) throws ApiException {
    StringBuilder url = new StringBuilder(basePath).append(path);
    String prefix = "?";
    for (List<Pair> params : Arrays.asList(queryParams, collectionQueryParams)) {
      for (Pair param : params) {
        url.append(prefix).append(escapeString(param.getName())).append("=").append(escapeString(param.getValue()));
        prefix = "&";
      }
    }

    Request.Builder reqBuilder = new Request.Builder().url(url.toString());
    for (Map.Entry<String, String> header : headerParams.entrySet()) {
      reqBuilder.header(header.getKey(), header.getValue());
    }

    RequestBody reqBody = null;
    if (body != null || "POST".equals(method) || "PUT".equals(method)) {
      String content = body == null ? "" : json.serialize(body);
      if (body != null && webApiEventFileLogger != null) webApiEventFileLogger.writeRequestBody(content);
      reqBody = RequestBody.create(content, MediaType.parse(headerParams.get("Content-Type")));
      if (progressRequestListener != null) reqBody = new ProgressRequestBody(reqBody, progressRequestListener);
    }
    return httpClient.newCall(reqBuilder.method(method, reqBody).build());
  }

  /**
   * Runs the call on this thread. Any failure comes out as ApiException with code 0 whose cause is
   * either the IOException of the transport or the ApiException carrying the HTTP status and error
   * body (the shape TraderRestSendingManager unwraps).
   */
  public <T> ApiResponse<T> execute(Call call, Type returnType) throws ApiException {
    long startTime = System.currentTimeMillis();
    if (webApiEventFileLogger != null) webApiEventFileLogger.write(call);
    try {
      Response response = call.execute();
      if (webApiEventFileLogger != null) webApiEventFileLogger.write(call, response, startTime);
      return new ApiResponse<T>(this.<T>handleResponse(response, returnType));
    } catch (IOException | ApiException e) {
      throw new ApiException(e);
    }
  }

  /**
   * Runs the call on OkHttp's threads and reports to the callback there.
   */
  public <T> void executeAsync(Call call, final Type returnType, final ApiCallback<T> callback) {
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        callback.onFailure(new ApiException(e));
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        T result;
        try {
          result = handleResponse(response, returnType);
        } catch (IOException e) {
          callback.onFailure(new ApiException(e));
          return;
        } catch (ApiException e) {
          callback.onFailure(e);
          return;
        }
        callback.onSuccess(result);
      }
    });
  }

  /**
   * Reads the whole body; an empty body decodes to null.
   */
  private <T> T handleResponse(Response response, Type returnType) throws IOException, ApiException {
    String body = response.body().string();
    if (!body.isEmpty() && webApiEventFileLogger != null) webApiEventFileLogger.writeResponseBody(body);
    if (!response.isSuccessful()) {
      throw new ApiException(response.message(), response.code(), body);
    }
    return body.isEmpty() ? null : json.<T>deserialize(body, returnType);
  }
}
