/*
 * Carries the result of an authentication step: session, ticket and user id, the current step, PIN
 * length, personal phrase or secret image, server address lists, errors, an agreement and external
 * tokens. The constructors build partial results for specific steps. Only the ticket has a setter,
 * so it is the one field that can be changed afterwards.
 */
package com.daltatro.etnamobile.android.entities;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class Auth implements Serializable {
    private String SessionId;
    private String Ticket;
    private Integer UserId;
    private Integer AuthStep;
    private String PersonalPhrase;
    private Integer PinLength;
    private String SecretImage;
    private List<UrlInfo> QuoteAddresses;
    private List<UrlInfo> DataAddresses;
    private List<KeyValueInfo> Errors;
    private Agreement Agreement;
    private String ExternalToken;
    private String ExternalRefreshToken;

    public Auth() {
    }

    public Auth(Integer authStep,
                Integer pinLength) {
        AuthStep = authStep;
        PinLength = pinLength;
    }

    public Auth(Integer authStep, Integer pinLength, String personalPhrase, String secretImage) {
        AuthStep = authStep;
        PersonalPhrase = personalPhrase;
        PinLength = pinLength;
        SecretImage = secretImage;
    }

    /**
     * An agreement result always sets the step to 3.
     */
    public Auth(Agreement agreement) {
        Agreement = agreement;
        AuthStep = 3;
    }

    public String getSessionId() {
        return SessionId;
    }

    public String getTicket() {
        return Ticket;
    }

    public void setTicket(String ticket) {
        Ticket = ticket;
    }

    public Integer getUserId() {
        return UserId;
    }

    public Integer getAuthStep() {
        return AuthStep;
    }

    public String getPersonalPhrase() {
        return PersonalPhrase;
    }

    /**
     * Null when the object was built without a PIN length, for example through the agreement
     * constructor.
     */
    public
    @Nullable
    Integer getPinLength() {
        return PinLength;
    }

    public
    @Nullable
    String getSecretImage() {
        return SecretImage;
    }

    public List<UrlInfo> getQuoteAddresses() {
        return QuoteAddresses;
    }

    public List<UrlInfo> getDataAddresses() {
        return DataAddresses;
    }

    public List<KeyValueInfo> getErrors() {
        return Errors;
    }

    public
    @Nullable
    Agreement getAgreement() {
        return Agreement;
    }

    public String getExternalToken() {
        return ExternalToken;
    }

    public String getExternalRefreshToken() {
        return ExternalRefreshToken;
    }

    @Override
    public String toString() {
        // Prints only session id, ticket and user id; all other fields are omitted.
        return "Auth{" +
            "SessionId='" + SessionId + '\'' +
            ", Ticket='" + Ticket + '\'' +
            ", UserId=" + UserId +
            '}';
    }

}
