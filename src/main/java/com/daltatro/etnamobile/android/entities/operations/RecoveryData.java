package com.daltatro.etnamobile.android.entities.operations;

import android.content.Context;

/**
 * Legacy password recovery for a user name (or e-mail).
 */
public class RecoveryData extends RequestData {

    private final String userName;

    public RecoveryData(Context context, String userName) {
        super(context);
        this.userName = userName;
    }
}
