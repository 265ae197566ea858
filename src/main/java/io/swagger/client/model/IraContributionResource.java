/*
 * Holds two values under the JSON keys Type and ContributionYear: a type string and a contribution
 * year stored as an Integer. Both start null and are set either by chained methods or by void
 * setters. Nothing checks the type text or the range of the year.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Arrays;
import java.util.Objects;

public class IraContributionResource {

    @SerializedName("Type")
    private String type = null;

    /**
     * A boxed Integer, so an absent year stays null instead of becoming 0. Callers that unbox it
     * must check for null first.
     */
    @SerializedName("ContributionYear")
    private Integer contributionYear = null;

    public IraContributionResource type(String type) {
        this.type = type;
        return this;
    }

    /**
     * @return type
     */
    @ApiModelProperty()
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public IraContributionResource contributionYear(Integer contributionYear) {
        this.contributionYear = contributionYear;
        return this;
    }

    /**
     * @return contributionYear
     */
    @ApiModelProperty()
    public Integer getContributionYear() {
        return contributionYear;
    }

    public void setContributionYear(Integer contributionYear) {
        this.contributionYear = contributionYear;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IraContributionResource iraContributionResource = (IraContributionResource) o;
        // Two objects match only when their type strings match exactly (case-sensitive) and their
        // years are equal, with null matching null.
        return Objects.equals(type, iraContributionResource.type) && Objects.equals(contributionYear, iraContributionResource.contributionYear);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the two fields that equals checks gives equal objects equal hashes.
        return Arrays.hashCode(new Object[]{type, contributionYear});
    }

    @Override
    public String toString() {
        return "class IraContributionResource {\n" +
            "    type: " + toIndentedString(type) + "\n" +
            "    contributionYear: " + toIndentedString(contributionYear) + "\n" +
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
        // Returns the text unchanged unless it contains a newline, which can only come from the
        // type string.
        return o.toString().replace("\n", "\n    ");
    }
}
