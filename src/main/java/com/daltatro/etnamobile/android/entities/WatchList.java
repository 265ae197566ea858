/*
 * Models a watch list with its name, owner, type, read-only flag and security entries, plus a set
 * of securities queued for addition. A watch list can be built empty, copied from another list,
 * taken from a streamed entity or converted from the generated watchlist model. A new list's name
 * can also be turned into a create request. A nested comparator orders lists by type first and id
 * second.
 */
package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.comparators.DualFieldSortOrderComparator;
import com.daltatro.etnamobile.android.entities.operations.AddWatchListOperation;

import io.swagger.client.model.CreateWatchlistModel;
import io.swagger.client.model.WatchlistModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WatchList implements Serializable {

    private String Name;
    private String Description;
    private long Id;
    private int Type;
    private boolean ReadOnly;
    private long UserId;
    /**
     * Null after the no-argument constructor or setSecurityList(null); getSecurityList replaces
     * null with an empty list.
     */
    private List<WatchListSecurity> SecurityList;


    /**
     * Membership follows Security's equals and hashCode: entries match by id or signature and hash
     * by id.
     */
    private Set<Security> securitiesToAdd = new HashSet<>();

    public WatchList() {
    }

    /**
     * Copies into new collections, so adding to or removing from the copy leaves the original
     * alone. The contained objects are shared.
     */
    public WatchList(WatchList watchList) {
        Name = watchList.getName();
        Description = watchList.getDescription();
        Id = watchList.getId();
        Type = watchList.getType();
        ReadOnly = watchList.isReadOnly();
        UserId = watchList.getUserId();
        SecurityList = new ArrayList<>();
        // getSecurityList on the source never returns null, so this copy cannot fail on a missing
        // list.
        SecurityList.addAll(watchList.getSecurityList());
        securitiesToAdd = new HashSet<>();
        securitiesToAdd.addAll(watchList.securitiesToAdd);
    }

    public WatchList(WatchListStreamedEntity watchListStreamedEntity) {
        Name = watchListStreamedEntity.getName();
        // The streamed entity carries no description, so the description starts as an empty
        // string.
        Description = "";
        // The streamed id and user id arrive as text. Long.parseLong throws NumberFormatException
        // if either is null or not a decimal number.
        Id = Long.parseLong(watchListStreamedEntity.getId());
        Type = watchListStreamedEntity.getTypeInt();
        ReadOnly = watchListStreamedEntity.isReadOnlyBool();
        UserId = Long.parseLong(watchListStreamedEntity.getUserId());
        SecurityList = new ArrayList<>();
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        this.Id = id;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        this.UserId = userId;
    }

    public boolean isReadOnly() {
        return ReadOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.ReadOnly = readOnly;
    }

    public List<WatchListSecurity> getSecurityList() {
        if (SecurityList == null) {
            SecurityList = new ArrayList<>();
        }
        return SecurityList;
    }

    public void setSecurityList(List<WatchListSecurity> securityList) {
        this.SecurityList = securityList;
    }

    public boolean isModificationDisallowed() {
        // Type 1 or the read-only flag blocks changes. For example, a list of type 0 that is
        // read-only is still disallowed.
        return Type == 1 || ReadOnly;
    }

    public Set<Security> getSecuritiesToAdd() {
        return securitiesToAdd;
    }

    @Override
    public String toString() {
        return "WatchList{" +
                "'" + Name + '\'' +
                ", SecurityList=" + SecurityList +
                '}';
    }

    /**
     * Only the name from the operation goes into the create request.
     */
    public static CreateWatchlistModel convertToModel(AddWatchListOperation watchListOperation){
        return new CreateWatchlistModel()
                .name(watchListOperation.getWatchListName());
    }

    public static WatchList convertFromModel(WatchlistModel model){
        WatchList watchList = new WatchList();
        watchList.setId(model.getId().intValue());
        watchList.setDescription(model.getDescription());
        watchList.setName(model.getName());
        watchList.setReadOnly(model.isReadOnly());
        // The stored type number is the enum's ordinal, so it follows the declaration order of the
        // model's type enum.
        watchList.setType(model.getType().ordinal());
        watchList.setSecurityList(WatchListSecurity.convertFromModels(model.getSecurityList()));

        return watchList;
    }

    public static List<WatchList> convertFromModels(List<WatchlistModel> models) {
        List<WatchList> watchLists = new ArrayList<>();
        for(WatchlistModel watchlistModel : models){
            watchLists.add(convertFromModel(watchlistModel));
        }

        return watchLists;
    }


    /**
     * Supplies type as the primary sort field and id as the secondary one; the base comparator
     * decides how the two combine.
     */
    public static class DefaultOrderComparator extends DualFieldSortOrderComparator<WatchList, Integer, Long> {

        @Override
        public Integer getField(WatchList watchList) {
            return watchList.getType();
        }

        @Override
        public Long getSecondaryField(WatchList watchList) {
            return watchList.getId();
        }
    }
}
