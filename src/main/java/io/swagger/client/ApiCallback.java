package io.swagger.client;

/**
 * Receives the outcome and the transfer progress of a call run by ApiClient.executeAsync.
 */
public interface ApiCallback<T> {
  void onFailure(ApiException e);

  void onSuccess(T result);

  void onUploadProgress(long bytesWritten, long contentLength, boolean done);

  void onDownloadProgress(long bytesRead, long contentLength, boolean done);
}
