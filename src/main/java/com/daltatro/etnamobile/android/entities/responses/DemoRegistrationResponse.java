package com.daltatro.etnamobile.android.entities.responses;

import java.io.Serializable;

/**
 * Reply to a demo (or plain) registration: the credentials of the new account.
 */
public class DemoRegistrationResponse extends Response<DemoRegistrationResponse.Credentials> {

    public static class Credentials implements Serializable {
        private String Login;
        private String Password;

        public String getLogin() {
            return Login;
        }

        public String getPassword() {
            return Password;
        }
    }
}
