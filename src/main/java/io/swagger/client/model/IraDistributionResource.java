/*
 * Holds a reason, federal and state tax type strings, and federal and state tax amounts as
 * Doubles. These map to the JSON keys Reason, FederalTaxType, StateTaxType, FederalTaxAmount and
 * StateTaxAmount. Every field starts null and is filled either by chained methods that return this
 * or by void setters. Nothing links a tax type to its amount or checks the sign or size of an
 * amount; the object carries only what callers or the JSON supply.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Arrays;
import java.util.Objects;

public class IraDistributionResource {

    @SerializedName("Reason")
    private String reason = null;

    @SerializedName("FederalTaxType")
    private String federalTaxType = null;

    @SerializedName("StateTaxType")
    private String stateTaxType = null;

    /**
     * Double holds binary floating-point values, so an amount such as 0.1 is stored approximately.
     * Null marks an amount that was not given.
     */
    @SerializedName("FederalTaxAmount")
    private Double federalTaxAmount = null;

    @SerializedName("StateTaxAmount")
    private Double stateTaxAmount = null;

    public IraDistributionResource reason(String reason) {
        this.reason = reason;
        return this;
    }

    /**
     * @return reason
     */
    @ApiModelProperty()
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public IraDistributionResource federalTaxType(String federalTaxType) {
        this.federalTaxType = federalTaxType;
        return this;
    }

    /**
     * @return federalTaxType
     */
    @ApiModelProperty()
    public String getFederalTaxType() {
        return federalTaxType;
    }

    public void setFederalTaxType(String federalTaxType) {
        this.federalTaxType = federalTaxType;
    }

    public IraDistributionResource stateTaxType(String stateTaxType) {
        this.stateTaxType = stateTaxType;
        return this;
    }

    /**
     * @return stateTaxType
     */
    @ApiModelProperty()
    public String getStateTaxType() {
        return stateTaxType;
    }

    public void setStateTaxType(String stateTaxType) {
        this.stateTaxType = stateTaxType;
    }

    /**
     * Stores the amount as given, including null, negative or NaN values.
     */
    public IraDistributionResource federalTaxAmount(Double federalTaxAmount) {
        this.federalTaxAmount = federalTaxAmount;
        return this;
    }

    /**
     * @return federalTaxAmount
     */
    @ApiModelProperty()
    public Double getFederalTaxAmount() {
        return federalTaxAmount;
    }

    public void setFederalTaxAmount(Double federalTaxAmount) {
        this.federalTaxAmount = federalTaxAmount;
    }

    public IraDistributionResource stateTaxAmount(Double stateTaxAmount) {
        this.stateTaxAmount = stateTaxAmount;
        return this;
    }

    /**
     * @return stateTaxAmount
     */
    @ApiModelProperty()
    public Double getStateTaxAmount() {
        return stateTaxAmount;
    }

    public void setStateTaxAmount(Double stateTaxAmount) {
        this.stateTaxAmount = stateTaxAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IraDistributionResource iraDistributionResource = (IraDistributionResource) o;
        // Double.equals compares bit patterns, unlike the == operator. As a result NaN equals NaN
        // here, while 0.0 and -0.0 are unequal.
        return Objects.equals(reason, iraDistributionResource.reason) && Objects.equals(federalTaxType, iraDistributionResource.federalTaxType) && Objects.equals(stateTaxType, iraDistributionResource.stateTaxType) && Objects.equals(federalTaxAmount, iraDistributionResource.federalTaxAmount) && Objects.equals(stateTaxAmount, iraDistributionResource.stateTaxAmount);
    }

    @Override
    public int hashCode() {
        // Double.hashCode also works from the bit pattern, which keeps it consistent with equals
        // for the NaN and 0.0/-0.0 cases.
        return Arrays.hashCode(new Object[]{reason, federalTaxType, stateTaxType, federalTaxAmount, stateTaxAmount});
    }

    @Override
    public String toString() {
        // Amounts print through Double.toString, so 100.0 shows as 100.0 and 12500000.0 shows in E
        // notation as 1.25E7.
        return "class IraDistributionResource {\n" +
            "    reason: " + toIndentedString(reason) + "\n" +
            "    federalTaxType: " + toIndentedString(federalTaxType) + "\n" +
            "    stateTaxType: " + toIndentedString(stateTaxType) + "\n" +
            "    federalTaxAmount: " + toIndentedString(federalTaxAmount) + "\n" +
            "    stateTaxAmount: " + toIndentedString(stateTaxAmount) + "\n" +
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
        // Returns the literal text null for unset fields, so every key still appears in the
        // output.
        return o.toString().replace("\n", "\n    ");
    }
}
