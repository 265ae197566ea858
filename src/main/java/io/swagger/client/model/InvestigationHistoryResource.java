/*
 * Holds an id, a free-form status string and two OffsetDateTime timestamps from the ThreeTen
 * backport library, mapped to the JSON keys Id, Status, CreatedDate and UpdatedDate. Fields start
 * null and are set either by chained methods that return this or by void setters. Nothing checks
 * that updatedDate falls at or after createdDate.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Arrays;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class InvestigationHistoryResource {

    @SerializedName("Id")
    private String id = null;

    @SerializedName("Status")
    private String status = null;

    /**
     * OffsetDateTime stores a zone offset alongside the local date and time.
     */
    @SerializedName("CreatedDate")
    private OffsetDateTime createdDate = null;

    @SerializedName("UpdatedDate")
    private OffsetDateTime updatedDate = null;

    public InvestigationHistoryResource id(String id) {
        this.id = id;
        return this;
    }

    /**
     * @return id
     */
    @ApiModelProperty()
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public InvestigationHistoryResource status(String status) {
        this.status = status;
        return this;
    }

    /**
     * @return status
     */
    @ApiModelProperty()
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public InvestigationHistoryResource createdDate(OffsetDateTime createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    /**
     * @return createdDate
     */
    @ApiModelProperty()
    public OffsetDateTime getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(OffsetDateTime createdDate) {
        this.createdDate = createdDate;
    }

    public InvestigationHistoryResource updatedDate(OffsetDateTime updatedDate) {
        this.updatedDate = updatedDate;
        return this;
    }

    /**
     * @return updatedDate
     */
    @ApiModelProperty()
    public OffsetDateTime getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(OffsetDateTime updatedDate) {
        this.updatedDate = updatedDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InvestigationHistoryResource investigationHistoryResource = (InvestigationHistoryResource) o;
        // OffsetDateTime.equals compares both the local date-time and the offset. The same instant
        // written with two different offsets therefore makes two objects unequal.
        return Objects.equals(id, investigationHistoryResource.id) && Objects.equals(status, investigationHistoryResource.status) && Objects.equals(createdDate, investigationHistoryResource.createdDate) && Objects.equals(updatedDate, investigationHistoryResource.updatedDate);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, with the timestamps using their own
        // hashCode, so the two methods stay consistent.
        return Arrays.hashCode(new Object[]{id, status, createdDate, updatedDate});
    }

    @Override
    public String toString() {
        // Timestamps print through OffsetDateTime.toString in ISO-8601 form, including their
        // offset.
        return "class InvestigationHistoryResource {\n" +
            "    id: " + toIndentedString(id) + "\n" +
            "    status: " + toIndentedString(status) + "\n" +
            "    createdDate: " + toIndentedString(createdDate) + "\n" +
            "    updatedDate: " + toIndentedString(updatedDate) + "\n" +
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
        // The values in this class normally have single-line toString output, so replace usually
        // returns the text unchanged. It only has an effect if id or status contains a newline.
        return o.toString().replace("\n", "\n    ");
    }
}
