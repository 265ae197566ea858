package io.swagger.client;

public class Configuration {
  private static ApiClient defaultApiClient = new ApiClient();

  /**
   * The client shared by every *Api made without one of its own.
   */
  public static ApiClient getDefaultApiClient() {
    return defaultApiClient;
  }
}
