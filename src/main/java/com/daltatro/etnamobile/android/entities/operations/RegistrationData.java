/*
 * Collects the fields of a new user registration in a private Registration holder and exposes them
 * through setters and getters. The login is read and written through getUserId and setUserId. It
 * extends RequestData, which takes the Android Context, and its getDetailsMap reports the login
 * alone.
 */
package com.daltatro.etnamobile.android.entities.operations;

import android.content.Context;

import com.daltatro.etnamobile.android.utils.FlurryLoggable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RegistrationData extends RequestData implements FlurryLoggable {

    /**
     * Created with the instance, so setters can be called right after either constructor without a
     * null check.
     */
    private Registration registrationRequest = new Registration();

    public RegistrationData(Context context) {
        super(context);
    }

    public RegistrationData(Context context, String login, String password) {
        super(context);
        registrationRequest.Login = login;
        registrationRequest.Password = password;
    }

    public void setFirstName(String FirstName) {
        registrationRequest.FirstName = FirstName;
    }

    public void setLastName(String LastName) {
        registrationRequest.LastName = LastName;
    }

    /**
     * Joins first and last name with one space, e.g. "A" and "B" give "A B".
     */
    public String getFirstLastName() {
        return registrationRequest.FirstName + " " + registrationRequest.LastName;
    }

    public String getUserId() {
        return registrationRequest.Login;
    }

    public void setUserId(String UserId) {
        registrationRequest.Login = UserId;
    }

    public String getPassword() {
        return registrationRequest.Password;
    }

    public void setPassword(String Password) {
        registrationRequest.Password = Password;
    }

    public String getEmail() {
        return registrationRequest.Email;
    }

    public void setEmail(String Email) {
        registrationRequest.Email = Email;
    }

    public int getSecretQuestion() {
        return registrationRequest.SecretQuestion;
    }

    public void setSecretQuestion(int SecretQuestion) {
        registrationRequest.SecretQuestion = SecretQuestion;
    }

    public String getAnswerSecretQuestion() {
        return registrationRequest.AnswerSecretQuestion;
    }

    public void setAnswerSecretQuestion(String AnswerSecretQuestion) {
        registrationRequest.AnswerSecretQuestion = AnswerSecretQuestion;
    }

    public void setPin(String pin) {
        registrationRequest.PIN = pin;
    }

    public void setSecretImage(String Pin) {
        registrationRequest.SecretImage = Pin;
    }

    public void setPersonalPhrase(String personalPhrase) {
        registrationRequest.PersonalPhrase = personalPhrase;
    }

    public void setSendInvitationEmail(boolean sendInvitationEmail) {
        registrationRequest.SendInvitationEmail = sendInvitationEmail;
    }

    /**
     * Inner holder for the registration values. Login and Password start as empty strings, while
     * the other references stay null and SecretQuestion stays 0 until set.
     */
    private class Registration implements Serializable {
        private String Login = "";
        private String Password = "";
        private String FirstName;
        private String LastName;
        private String Email;
        private int SecretQuestion;
        private String AnswerSecretQuestion;
        private String PIN;
        private String SecretImage;
        private String PersonalPhrase;
        private boolean SendInvitationEmail;
    }


    /**
     * Reports only the login, leaving password, PIN, secret answer and the other personal fields
     * out of the map.
     */
    @Override
    public Map<String, String> getDetailsMap(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("Login", registrationRequest.Login);
        return params;
    }
}
