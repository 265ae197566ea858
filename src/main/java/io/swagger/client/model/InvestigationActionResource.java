/*
 * Carries a comment plus three lists of strings, mapped to the JSON keys Comment, Vendors,
 * Documentation and SnapIds. Each list starts null and is created lazily: the first add...Item
 * call allocates an ArrayList, and later calls append to it. A list passed to the chained method
 * or the setter is stored by reference, and the getters return that same reference, so a change
 * made on either side is visible on the other. equals and hashCode use list equality, so the order
 * of entries and any duplicates both matter.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class InvestigationActionResource {

    @SerializedName("Comment")
    private String comment = null;

    @SerializedName("Vendors")
    private List<String> vendors = null;

    @SerializedName("Documentation")
    private List<String> documentation = null;

    @SerializedName("SnapIds")
    private List<String> snapIds = null;

    public InvestigationActionResource comment(String comment) {
        this.comment = comment;
        return this;
    }

    /**
     * @return comment
     */
    @ApiModelProperty()
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Stores the caller's list itself, not a copy. A later addVendorsItem appends to that same
     * list, so the list passed in must support add if items will be added afterwards.
     */
    public InvestigationActionResource vendors(List<String> vendors) {
        this.vendors = vendors;
        return this;
    }

    public InvestigationActionResource addVendorsItem(String vendorsItem) {
        // Lazy creation keeps vendors null, and so distinct from an empty list, until the first
        // item arrives. For example, two adds on a fresh object leave a two-element ArrayList.
        if (this.vendors == null) {
            this.vendors = new ArrayList<String>();
        }
        // Null items and duplicates are appended as given; nothing filters them.
        this.vendors.add(vendorsItem);
        return this;
    }

    /**
     * @return vendors
     */
    @ApiModelProperty()
    public List<String> getVendors() {
        return vendors;
    }

    public void setVendors(List<String> vendors) {
        this.vendors = vendors;
    }

    public InvestigationActionResource documentation(List<String> documentation) {
        this.documentation = documentation;
        return this;
    }

    public InvestigationActionResource addDocumentationItem(String documentationItem) {
        if (this.documentation == null) {
            this.documentation = new ArrayList<String>();
        }
        this.documentation.add(documentationItem);
        return this;
    }

    /**
     * @return documentation
     */
    @ApiModelProperty()
    public List<String> getDocumentation() {
        return documentation;
    }

    public void setDocumentation(List<String> documentation) {
        this.documentation = documentation;
    }

    public InvestigationActionResource snapIds(List<String> snapIds) {
        this.snapIds = snapIds;
        return this;
    }

    public InvestigationActionResource addSnapIdsItem(String snapIdsItem) {
        if (this.snapIds == null) {
            this.snapIds = new ArrayList<String>();
        }
        this.snapIds.add(snapIdsItem);
        return this;
    }

    /**
     * @return snapIds
     */
    @ApiModelProperty()
    public List<String> getSnapIds() {
        return snapIds;
    }

    public void setSnapIds(List<String> snapIds) {
        this.snapIds = snapIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InvestigationActionResource investigationActionResource = (InvestigationActionResource) o;
        // List.equals compares element by element in order, so [a, b] and [b, a] differ. A null
        // list is also not equal to an empty one.
        return Objects.equals(comment, investigationActionResource.comment) && Objects.equals(vendors, investigationActionResource.vendors) && Objects.equals(documentation, investigationActionResource.documentation) && Objects.equals(snapIds, investigationActionResource.snapIds);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{comment, vendors, documentation, snapIds});
    }

    @Override
    public String toString() {
        return "class InvestigationActionResource {\n" +
            "    comment: " + toIndentedString(comment) + "\n" +
            "    vendors: " + toIndentedString(vendors) + "\n" +
            "    documentation: " + toIndentedString(documentation) + "\n" +
            "    snapIds: " + toIndentedString(snapIds) + "\n" +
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
        // Lists print through their own toString, for example [x, y]. That text contains no
        // newlines unless an element does, so replace usually leaves it unchanged.
        return o.toString().replace("\n", "\n    ");
    }
}
