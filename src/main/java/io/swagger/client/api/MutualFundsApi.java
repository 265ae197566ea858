/*
 * Previews, places and cancels mutual fund orders for one clearing account. Buy, sell, exchange
 * and liquidate each have a pair of POSTs that take the same body type. The /preview variant
 * returns a MutualFundPreviewResource, and the other returns a MutualFundResource. Cancel is a
 * DELETE on an order id with no body. Every operation is a ...Call method, which fills the path
 * placeholders and headers and has the shared ApiClient build an OkHttp Call, paired with a
 * wrapper that executes it and returns the parsed body. The client is the only state kept, so the
 * code does not enforce calling a preview before placing an order.
 */
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.ApiResponse;
import io.swagger.client.Pair;
import io.swagger.client.model.BuyMutualFundResource;
import io.swagger.client.model.ExchangeMutualFundResource;
import io.swagger.client.model.LiquidateMutualFundResource;
import io.swagger.client.model.MutualFundPreviewResource;
import io.swagger.client.model.MutualFundResource;
import io.swagger.client.model.SellMutualFundResource;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Mutual fund orders of a clearing account.
 */
public class MutualFundsApi {
  /**
   * Offered for Accept on every call. The order endpoints also pass it to selectHeaderContentType
   * because they send a JSON body.
   */
  private static final String[] JSON_TYPES = { "application/json", "text/json" };

  /**
   * Shared client that escapes path values, formats headers, and builds and executes every
   * request. It is set once by the constructor.
   */
  private ApiClient apiClient;

  public MutualFundsApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /* Build call for mutualFundsPreviewBuyMutualFund */
  public Call mutualFundsPreviewBuyMutualFundCall(String clearingNumber, BuyMutualFundResource body, String version, String authorization, String etAppKey) throws ApiException {
    // Placeholders are replaced through regular expressions, which is why the braces are escaped:
    // a bare { would start a quantifier. clearingNumber and version must be non-null, because
    // calling toString() on null throws NullPointerException before any request is built. With
    // version 1 and clearing number 123, and escapeString leaving digits unchanged, the path is
    // /v1/accounts/123/mutual-funds/buy/preview.
    String _escapedPath =
        "/v{version}/accounts/{clearingNumber}/mutual-funds/buy/preview"
            .replaceAll("\\{" + "clearingNumber" + "\\}", this.apiClient.escapeString(clearingNumber.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    // Authorization and Et-App-Key are added only when non-null. A null value leaves that header
    // out of the map entirely.
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // Content-Type is selected from the JSON types here, unlike the cancel call, because the order
    // resource travels as the request body.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    // The BuyMutualFundResource is passed as the body argument for the client to serialize. The
    // query list, form list and remaining collections are empty.
    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Previews the order.
   */
  public MutualFundPreviewResource mutualFundsPreviewBuyMutualFund(String clearingNumber, BuyMutualFundResource body, String version, String authorization, String etAppKey) throws ApiException {
    Call call = mutualFundsPreviewBuyMutualFundCall(clearingNumber, body, version, authorization, etAppKey);
    // The TypeToken names MutualFundPreviewResource as the type execute parses into. getData then
    // unwraps that value from the ApiResponse.
    Type localVarReturnType = new TypeToken<MutualFundPreviewResource>(){}.getType();
    ApiResponse<MutualFundPreviewResource> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for mutualFundsPlaceBuyMutualFund */
  public Call mutualFundsPlaceBuyMutualFundCall(String clearingNumber, BuyMutualFundResource body, String version, String authorization, String etAppKey) throws ApiException {
    // This is the preview path without the /preview suffix. With version 1 and clearing number 123
    // it becomes /v1/accounts/123/mutual-funds/buy.
    String _escapedPath =
        "/v{version}/accounts/{clearingNumber}/mutual-funds/buy"
            .replaceAll("\\{" + "clearingNumber" + "\\}", this.apiClient.escapeString(clearingNumber.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    // The body type matches the preview's, so the same BuyMutualFundResource can be previewed
    // first and then sent here.
    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Places the order.
   */
  public MutualFundResource mutualFundsPlaceBuyMutualFund(String clearingNumber, BuyMutualFundResource body, String version, String authorization, String etAppKey) throws ApiException {
    Call call = mutualFundsPlaceBuyMutualFundCall(clearingNumber, body, version, authorization, etAppKey);
    // The placed order is parsed as MutualFundResource, a different model from the preview result.
    Type localVarReturnType = new TypeToken<MutualFundResource>(){}.getType();
    ApiResponse<MutualFundResource> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for mutualFundsPreviewSellMutualFund */
  public Call mutualFundsPreviewSellMutualFundCall(String clearingNumber, SellMutualFundResource body, String version, String authorization, String etAppKey) throws ApiException {
    // With version 1 and clearing number 123 this is /v1/accounts/123/mutual-funds/sell/preview.
    // Both values must be non-null for toString() to succeed.
    String _escapedPath =
        "/v{version}/accounts/{clearingNumber}/mutual-funds/sell/preview"
            .replaceAll("\\{" + "clearingNumber" + "\\}", this.apiClient.escapeString(clearingNumber.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    // Apart from the SellMutualFundResource body and the path, this request is built exactly like
    // the buy preview.
    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Previews the order.
   */
  public MutualFundPreviewResource mutualFundsPreviewSellMutualFund(String clearingNumber, SellMutualFundResource body, String version, String authorization, String etAppKey) throws ApiException {
    Call call = mutualFundsPreviewSellMutualFundCall(clearingNumber, body, version, authorization, etAppKey);
    // Sell previews share the MutualFundPreviewResource result type with the buy, exchange and
    // liquidate previews.
    Type localVarReturnType = new TypeToken<MutualFundPreviewResource>(){}.getType();
    ApiResponse<MutualFundPreviewResource> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for mutualFundsPlaceSellMutualFund */
  public Call mutualFundsPlaceSellMutualFundCall(String clearingNumber, SellMutualFundResource body, String version, String authorization, String etAppKey) throws ApiException {
    // This path is the sell preview's without /preview. For example, version 1 and clearing number
    // 123 give /v1/accounts/123/mutual-funds/sell.
    String _escapedPath =
        "/v{version}/accounts/{clearingNumber}/mutual-funds/sell"
            .replaceAll("\\{" + "clearingNumber" + "\\}", this.apiClient.escapeString(clearingNumber.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    // The same SellMutualFundResource that was previewed can be posted here to place the order.
    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Places the order.
   */
  public MutualFundResource mutualFundsPlaceSellMutualFund(String clearingNumber, SellMutualFundResource body, String version, String authorization, String etAppKey) throws ApiException {
    Call call = mutualFundsPlaceSellMutualFundCall(clearingNumber, body, version, authorization, etAppKey);
    // As with buy, placing a sell returns MutualFundResource rather than the preview model.
    Type localVarReturnType = new TypeToken<MutualFundResource>(){}.getType();
    ApiResponse<MutualFundResource> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for mutualFundsPreviewExchangeMutualFund */
  public Call mutualFundsPreviewExchangeMutualFundCall(String clearingNumber, ExchangeMutualFundResource body, String version, String authorization, String etAppKey) throws ApiException {
    // With version 1 and clearing number 123 this is
    // /v1/accounts/123/mutual-funds/exchange/preview.
    String _escapedPath =
        "/v{version}/accounts/{clearingNumber}/mutual-funds/exchange/preview"
            .replaceAll("\\{" + "clearingNumber" + "\\}", this.apiClient.escapeString(clearingNumber.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    // An ExchangeMutualFundResource is the body. The headers and the empty collections are the
    // same as for the other previews.
    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Previews the order.
   */
  public MutualFundPreviewResource mutualFundsPreviewExchangeMutualFund(String clearingNumber, ExchangeMutualFundResource body, String version, String authorization, String etAppKey) throws ApiException {
    Call call = mutualFundsPreviewExchangeMutualFundCall(clearingNumber, body, version, authorization, etAppKey);
    // The exchange preview is parsed into the shared MutualFundPreviewResource type.
    Type localVarReturnType = new TypeToken<MutualFundPreviewResource>(){}.getType();
    ApiResponse<MutualFundPreviewResource> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for mutualFundsPlaceExchangeMutualFund */
  public Call mutualFundsPlaceExchangeMutualFundCall(String clearingNumber, ExchangeMutualFundResource body, String version, String authorization, String etAppKey) throws ApiException {
    // This is the exchange preview path without /preview, for example
    // /v1/accounts/123/mutual-funds/exchange.
    String _escapedPath =
        "/v{version}/accounts/{clearingNumber}/mutual-funds/exchange"
            .replaceAll("\\{" + "clearingNumber" + "\\}", this.apiClient.escapeString(clearingNumber.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    // The body has the same ExchangeMutualFundResource type that the exchange preview accepts.
    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Places the order.
   */
  public MutualFundResource mutualFundsPlaceExchangeMutualFund(String clearingNumber, ExchangeMutualFundResource body, String version, String authorization, String etAppKey) throws ApiException {
    Call call = mutualFundsPlaceExchangeMutualFundCall(clearingNumber, body, version, authorization, etAppKey);
    // The placed exchange is returned as a MutualFundResource.
    Type localVarReturnType = new TypeToken<MutualFundResource>(){}.getType();
    ApiResponse<MutualFundResource> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for mutualFundsPreviewLiquidationOfMutualFund */
  public Call mutualFundsPreviewLiquidationOfMutualFundCall(String clearingNumber, LiquidateMutualFundResource body, String version, String authorization, String etAppKey) throws ApiException {
    // With version 1 and clearing number 123 this is
    // /v1/accounts/123/mutual-funds/liquidate/preview.
    String _escapedPath =
        "/v{version}/accounts/{clearingNumber}/mutual-funds/liquidate/preview"
            .replaceAll("\\{" + "clearingNumber" + "\\}", this.apiClient.escapeString(clearingNumber.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    // A LiquidateMutualFundResource is serialized as the body of this preview POST.
    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Previews the order.
   */
  public MutualFundPreviewResource mutualFundsPreviewLiquidationOfMutualFund(String clearingNumber, LiquidateMutualFundResource body, String version, String authorization, String etAppKey) throws ApiException {
    Call call = mutualFundsPreviewLiquidationOfMutualFundCall(clearingNumber, body, version, authorization, etAppKey);
    // Liquidation previews also come back as MutualFundPreviewResource.
    Type localVarReturnType = new TypeToken<MutualFundPreviewResource>(){}.getType();
    ApiResponse<MutualFundPreviewResource> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for mutualFundsPlaceLiquidationOfMutualFund */
  public Call mutualFundsPlaceLiquidationOfMutualFundCall(String clearingNumber, LiquidateMutualFundResource body, String version, String authorization, String etAppKey) throws ApiException {
    // This is the liquidate preview path without /preview, for example
    // /v1/accounts/123/mutual-funds/liquidate.
    String _escapedPath =
        "/v{version}/accounts/{clearingNumber}/mutual-funds/liquidate"
            .replaceAll("\\{" + "clearingNumber" + "\\}", this.apiClient.escapeString(clearingNumber.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(JSON_TYPES));

    // The same LiquidateMutualFundResource type as the preview is posted here to place the
    // liquidation.
    return apiClient.buildCall(_escapedPath, "POST", queryParams, new ArrayList<Pair>(), body, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Places the order.
   */
  public MutualFundResource mutualFundsPlaceLiquidationOfMutualFund(String clearingNumber, LiquidateMutualFundResource body, String version, String authorization, String etAppKey) throws ApiException {
    Call call = mutualFundsPlaceLiquidationOfMutualFundCall(clearingNumber, body, version, authorization, etAppKey);
    // The placed liquidation is parsed as MutualFundResource, like the other placed orders.
    Type localVarReturnType = new TypeToken<MutualFundResource>(){}.getType();
    ApiResponse<MutualFundResource> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }

  /* Build call for mutualFundsCancelOrder */
  public Call mutualFundsCancelOrderCall(String clearingNumber, Integer orderId, String version, String authorization, String etAppKey) throws ApiException {
    // This path has three placeholders, and orderId must also be non-null for its toString(). Each
    // replaceAll targets a different placeholder name. With version 1, clearing number 123 and
    // order 45 the path is /v1/accounts/123/mutual-funds/orders/45.
    String _escapedPath =
        "/v{version}/accounts/{clearingNumber}/mutual-funds/orders/{orderId}"
            .replaceAll("\\{" + "clearingNumber" + "\\}", this.apiClient.escapeString(clearingNumber.toString()))
            .replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(orderId.toString()))
            .replaceAll("\\{" + "version" + "\\}", this.apiClient.escapeString(version.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();

    Map<String, String> headerParams = new HashMap<String, String>();
    if (authorization != null)
      headerParams.put("Authorization", apiClient.parameterToString(authorization));
    if (etAppKey != null)
      headerParams.put("Et-App-Key", apiClient.parameterToString(etAppKey));
    headerParams.put("Accept", apiClient.selectHeaderAccept(JSON_TYPES));
    // Content-Type is chosen from an empty list because the DELETE carries no body.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(new String[] {}));

    // This is the only DELETE in the class, and the only request here that passes a null body.
    return apiClient.buildCall(_escapedPath, "DELETE", queryParams, new ArrayList<Pair>(), null, headerParams, new HashMap<String, Object>(), new String[] {}, null);
  }

  /**
   * Cancels a mutual fund order.
   */
  public Object mutualFundsCancelOrder(String clearingNumber, Integer orderId, String version, String authorization, String etAppKey) throws ApiException {
    Call call = mutualFundsCancelOrderCall(clearingNumber, orderId, version, authorization, etAppKey);
    // The result is typed as Object because no model is declared for the cancel response, so
    // callers get the body without a specific class.
    Type localVarReturnType = new TypeToken<Object>(){}.getType();
    ApiResponse<Object> resp = apiClient.execute(call, localVarReturnType);
    return resp.getData();
  }
}
