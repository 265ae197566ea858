package com.daltatro.etnamobile.android.entities.operations;

/**
 * Web API token request. The authorization is the temporary token of a pending two-factor step;
 * it is sent only together with a verification code. Serializable (through Ticket), because the
 * two-factor screen gets it in its Intent; the authorization is transient and not carried over.
 */
public class TokenOperation extends AuthorizedOperation {

    private final String username;
    private final String password;
    private final String pinCode;
    private final String verificationCode;

    public TokenOperation(String username, String password, String pinCode, String verificationCode, String webApiToken) {
        super(null, webApiToken);
        this.username = username;
        this.password = password;
        this.pinCode = pinCode;
        this.verificationCode = verificationCode;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getVerificationCode() {
        return verificationCode;
    }
}
