package io.swagger.client;

/**
 * A failed Web API call. getCode() is the HTTP status and getResponseBody() the error body; both
 * stay 0/null for a call that never got an answer. ApiClient.execute throws these wrapped in an
 * outer ApiException (code 0), which TraderRestSendingManager unwraps through getCause().
 */
public class ApiException extends Exception {
  private int code = 0;
  private String responseBody = null;

  public ApiException(Throwable cause) {
    super(cause);
  }

  public ApiException(String message) {
    super(message);
  }

  public ApiException(String message, int code, String responseBody) {
    super(message);
    this.code = code;
    this.responseBody = responseBody;
  }

  public int getCode() {
    return code;
  }

  public String getResponseBody() {
    return responseBody;
  }
}
