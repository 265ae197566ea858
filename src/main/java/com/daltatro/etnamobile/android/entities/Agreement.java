package com.daltatro.etnamobile.android.entities;

import java.io.Serializable;

/**
 * Terms the user must accept during sign-in (AuthStep 3); Content is HTML.
 */
public class Agreement implements Serializable {
    private long Id;
    private String Content;

    public long getId() {
        return Id;
    }

    public String getContent() {
        return Content;
    }
}
