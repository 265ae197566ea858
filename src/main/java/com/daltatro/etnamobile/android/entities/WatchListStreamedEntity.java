package com.daltatro.etnamobile.android.entities;

/**
 * Streamed change of one watch list. The streamer sends every value as text; EntityAction
 * "Deletion" marks a deleted list.
 */
public class WatchListStreamedEntity {
    private static final String DELETION = "Deletion";

    private String Id;
    private String Name;
    private String Type;
    private String ReadOnly;
    private String UserId;
    private String EntityAction;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    /**
     * A missing or non-numeric type gives 0.
     */
    public int getTypeInt() {
        try {
            return Integer.parseInt(Type);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * "true" in any case gives true, anything else false.
     */
    public boolean isReadOnlyBool() {
        return Boolean.parseBoolean(ReadOnly);
    }

    public String getUserId() {
        return UserId;
    }

    public boolean isDeleted() {
        return DELETION.equals(EntityAction);
    }
}
