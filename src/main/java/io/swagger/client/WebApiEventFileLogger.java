package io.swagger.client;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives the Web API traffic for the event log: bodies as text, request and response lines from
 * the OkHttp call (utils.EventFileLogger implements it).
 */
public interface WebApiEventFileLogger {
  void write(Call call);

  void write(Call call, Response response, long startTime);

  void writeRequestBody(String body);

  void writeResponseBody(String body);

  void writeDBGInfo(String data);
}
