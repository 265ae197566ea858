/*
 * Holds the parameters of an indicator history request as a plain data object that Gson maps to
 * and from the JSON keys named in each @SerializedName. Every field is a boxed type that starts at
 * null, so a caller can tell an unset value from zero or false. Values are filled either by
 * chained calls such as signature(...).interval(...), each returning this, or by the matching void
 * setters. No method checks ranges or ties one field to another. equals, hashCode and toString all
 * read the same eight fields in the same order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Arrays;
import java.util.Objects;

public class IndicatorHistoryRequestSettings {

    @SerializedName("Signature")
    private String signature = null;

    @SerializedName("Interval")
    private Integer interval = null;

    @SerializedName("StartDate")
    private Integer startDate = null;

    @SerializedName("EndDate")
    private Integer endDate = null;

    @SerializedName("CandlesCount")
    private Integer candlesCount = null;

    @SerializedName("Offset")
    private Integer offset = null;

    @SerializedName("Period")
    private String period = null;

    @SerializedName("IncludeNonMarketData")
    private Boolean includeNonMarketData = null;

    /**
     * Chained form of setSignature. It stores the value unchanged, including null, and returns
     * this so several fields can be set in one expression.
     */
    public IndicatorHistoryRequestSettings signature(String signature) {
        this.signature = signature;
        return this;
    }

    /**
     *
     * @return signature
     */
    @ApiModelProperty()
    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public IndicatorHistoryRequestSettings interval(Integer interval) {
        this.interval = interval;
        return this;
    }

    /**
     *
     * @return interval
     */
    @ApiModelProperty()
    public Integer getInterval() {
        return interval;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    /**
     * Nothing ties startDate to endDate, or either of them to candlesCount. Whatever values the
     * caller stores are kept as given.
     */
    public IndicatorHistoryRequestSettings startDate(Integer startDate) {
        this.startDate = startDate;
        return this;
    }

    /**
     *
     * @return startDate
     */
    @ApiModelProperty()
    public Integer getStartDate() {
        return startDate;
    }

    public void setStartDate(Integer startDate) {
        this.startDate = startDate;
    }

    public IndicatorHistoryRequestSettings endDate(Integer endDate) {
        this.endDate = endDate;
        return this;
    }

    /**
     *
     * @return endDate
     */
    @ApiModelProperty()
    public Integer getEndDate() {
        return endDate;
    }

    public void setEndDate(Integer endDate) {
        this.endDate = endDate;
    }

    public IndicatorHistoryRequestSettings candlesCount(Integer candlesCount) {
        this.candlesCount = candlesCount;
        return this;
    }

    /**
     *
     * @return candlesCount
     */
    @ApiModelProperty()
    public Integer getCandlesCount() {
        return candlesCount;
    }

    public void setCandlesCount(Integer candlesCount) {
        this.candlesCount = candlesCount;
    }

    public IndicatorHistoryRequestSettings offset(Integer offset) {
        this.offset = offset;
        return this;
    }

    /**
     *
     * @return offset
     */
    @ApiModelProperty()
    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public IndicatorHistoryRequestSettings period(String period) {
        this.period = period;
        return this;
    }

    /**
     *
     * @return period
     */
    @ApiModelProperty()
    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public IndicatorHistoryRequestSettings includeNonMarketData(Boolean includeNonMarketData) {
        this.includeNonMarketData = includeNonMarketData;
        return this;
    }

    /**
     *
     * @return includeNonMarketData
     */
    @ApiModelProperty()
    public Boolean isIncludeNonMarketData() {
        // The getter is named is... but returns the boxed Boolean. Unboxing it straight into a
        // boolean throws NullPointerException when the flag was never set.
        return includeNonMarketData;
    }

    public void setIncludeNonMarketData(Boolean includeNonMarketData) {
        this.includeNonMarketData = includeNonMarketData;
    }

    @Override
    public boolean equals(Object o) {
        // Same-instance shortcut that returns true without comparing fields.
        if (this == o) {
            return true;
        }
        // Comparing getClass() instead of using instanceof means a subclass instance never equals
        // an instance of this class, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IndicatorHistoryRequestSettings indicatorHistoryRequestSettings = (IndicatorHistoryRequestSettings) o;
        // Objects.equals treats two nulls as equal, so two freshly constructed objects compare
        // equal. Integer and Boolean values compare by value, not identity.
        return Objects.equals(signature, indicatorHistoryRequestSettings.signature) && Objects.equals(interval, indicatorHistoryRequestSettings.interval) && Objects.equals(startDate, indicatorHistoryRequestSettings.startDate) && Objects.equals(endDate, indicatorHistoryRequestSettings.endDate) && Objects.equals(candlesCount, indicatorHistoryRequestSettings.candlesCount) && Objects.equals(offset, indicatorHistoryRequestSettings.offset) && Objects.equals(period, indicatorHistoryRequestSettings.period) && Objects.equals(includeNonMarketData, indicatorHistoryRequestSettings.includeNonMarketData);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal objects get equal hash
        // codes. Changing a field after the object is used as a HashMap key or HashSet entry means
        // it can no longer be found there.
        return Arrays.hashCode(new Object[]{signature, interval, startDate, endDate, candlesCount, offset, period, includeNonMarketData});
    }

    @Override
    public String toString() {
        return "class IndicatorHistoryRequestSettings {\n" +
            "    signature: " + toIndentedString(signature) + "\n" +
            "    interval: " + toIndentedString(interval) + "\n" +
            "    startDate: " + toIndentedString(startDate) + "\n" +
            "    endDate: " + toIndentedString(endDate) + "\n" +
            "    candlesCount: " + toIndentedString(candlesCount) + "\n" +
            "    offset: " + toIndentedString(offset) + "\n" +
            "    period: " + toIndentedString(period) + "\n" +
            "    includeNonMarketData: " + toIndentedString(includeNonMarketData) + "\n" +
            "}";
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     *
     * @param o The value to format.
     * @return the formatted value.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Adds four spaces after every newline so a nested multi-line value lines up under its
        // key. For example, "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }
}
