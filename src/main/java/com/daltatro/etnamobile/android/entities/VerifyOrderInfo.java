/*
 * Holds the outcome of checking an order: a success flag, error text with its arguments,
 * commission, cost, net cost, a commission breakdown and quotes. Two factory methods fill it from
 * either the preview resource or the verified resource of the generated client, copying the same
 * fields in the same way, so the rest of the app reads one shape for both. Commission entries
 * become id and value pairs, and each quote model is wrapped in a Quote.
 */
package com.daltatro.etnamobile.android.entities;

import io.swagger.client.model.OrderPreviewResource;
import io.swagger.client.model.OrderVerifiedResource;
import io.swagger.client.model.QuoteModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VerifyOrderInfo {
    private Double Commission;
    private Double Cost;
    private String ErrorDescription;
    private List<String> ErrorDescriptionArgs;

    /**
     * Primitive, so it reads false until setResult runs.
     */
    private boolean Result;
    private Double NetCost;

    private List<CommissionInfoData> CommissionInfo;
    private List<Quote> Quotes;



    public Double getCommission() {
        return Commission;
    }

    public Double getCost() {
        return Cost;
    }

    public String getErrorDescription() {
        return ErrorDescription;
    }

    public boolean isResult() {
        return Result;
    }

    public List<String> getErrorDescriptionArgs() {
        // A null list yields a fresh empty list on each call, so items added to it are not kept in
        // this object.
        return ErrorDescriptionArgs == null ? new ArrayList<String>() : ErrorDescriptionArgs;
    }

    public Double getNetCost() {
        return NetCost;
    }

    public List<CommissionInfoData> getCommissionInfo() {
        return CommissionInfo;
    }

    public List<Quote> getQuotes() {
        return Quotes;
    }

    public void setCommission(Double Commission) {
        this.Commission = Commission;
    }

    public void setCommissionInfo(List<CommissionInfoData> CommissionInfo) {
        this.CommissionInfo = CommissionInfo;
    }

    public void setCost(Double Cost) {
        this.Cost = Cost;
    }

    public void setNetCost(Double netCost) {
        this.NetCost = netCost;
    }

    public void setQuotes(List<Quote> Quotes) {
        this.Quotes = Quotes;
    }

    public void setErrorDescription(String errorDescription) {
        this.ErrorDescription = errorDescription;
    }

    public void setErrorDescriptionArgs(List<String> errorDescriptionArgs) {
        this.ErrorDescriptionArgs = errorDescriptionArgs;
    }

    public void setResult(boolean result) {
        this.Result = result;
    }

    /**
     * Maps a preview resource. The commissions map and the quote list must be non-null, since both
     * converters iterate over them directly.
     */
    public static VerifyOrderInfo convertFromModel(OrderPreviewResource orderPreviewResource) {
        VerifyOrderInfo verifyOrderInfo = new VerifyOrderInfo();
        verifyOrderInfo.setErrorDescription(orderPreviewResource.getErrorDescription());
        verifyOrderInfo.setErrorDescriptionArgs(orderPreviewResource.getErrorDescriptionArgs());
        verifyOrderInfo.setCommission(orderPreviewResource.getCommission());
        verifyOrderInfo.setCommissionInfo(CommissionInfoData.convertFromMap(orderPreviewResource.getCommissions()));
        verifyOrderInfo.setCost(orderPreviewResource.getCost());
        verifyOrderInfo.setNetCost(orderPreviewResource.getNetCost());
        verifyOrderInfo.setQuotes(convertFromQuoteModels(orderPreviewResource.getQuotes()));
        verifyOrderInfo.setResult(orderPreviewResource.isIsSuccessful());

        return verifyOrderInfo;
    }

    /**
     * Mirrors the preview overload field for field. A field added to one overload needs adding to
     * the other for both paths to give the same result.
     */
    public static VerifyOrderInfo convertFromModel(OrderVerifiedResource orderVerifiedResource) {
        VerifyOrderInfo verifyOrderInfo = new VerifyOrderInfo();
        verifyOrderInfo.setErrorDescription(orderVerifiedResource.getErrorDescription());
        verifyOrderInfo.setErrorDescriptionArgs(orderVerifiedResource.getErrorDescriptionArgs());
        verifyOrderInfo.setCommission(orderVerifiedResource.getCommission());
        verifyOrderInfo.setCommissionInfo(CommissionInfoData.convertFromMap(orderVerifiedResource.getCommissions()));
        verifyOrderInfo.setCost(orderVerifiedResource.getCost());
        verifyOrderInfo.setNetCost(orderVerifiedResource.getNetCost());
        verifyOrderInfo.setQuotes(convertFromQuoteModels(orderVerifiedResource.getQuotes()));
        verifyOrderInfo.setResult(orderVerifiedResource.isIsSuccessful());

        return verifyOrderInfo;
    }

    private static Quote convertFromQuoteModel(QuoteModel model) {
        return new Quote(model);
    }

    private static List<Quote> convertFromQuoteModels(List<QuoteModel> models) {
        // Presized to the model count; each model becomes one Quote, in the same order.
        List<Quote> quotes = new ArrayList<>(models.size());
        for (QuoteModel quoteModel : models) {
            quotes.add(convertFromQuoteModel(quoteModel));
        }
        return quotes;
    }


    /**
     * One commission line: an id and its amount, both public and mutable.
     */
    public static class CommissionInfoData {
        public String CommissionId;
        public Double CommissionValue;

        public CommissionInfoData(String commissionId, Double commissionValue) {
            CommissionId = commissionId;
            CommissionValue = commissionValue;
        }

        public static List<CommissionInfoData> convertFromMap(Map<String, Double> map) {
            // Entries come out in the map's own iteration order. For example, a map holding "fee"
            // mapped to 1.5 gives one item with CommissionId "fee" and CommissionValue 1.5.
            List<CommissionInfoData> commissions = new ArrayList<>(map.size());
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                commissions.add(new CommissionInfoData(entry.getKey(), entry.getValue()));
            }
            return commissions;
        }
    }
}
