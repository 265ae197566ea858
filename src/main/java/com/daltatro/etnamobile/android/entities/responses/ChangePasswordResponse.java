package com.daltatro.etnamobile.android.entities.responses;

import java.io.Serializable;

/**
 * Reply to a password change: whether it changed, else the name of the error.
 */
public class ChangePasswordResponse extends Response<ChangePasswordResponse.PasswordChange> {

    public static class PasswordChange implements Serializable {
        private boolean Changed;
        private String Error;

        public boolean getChanged() {
            return Changed;
        }

        public String getError() {
            return Error;
        }
    }
}
