package com.daltatro.etnamobile.android.interfaces;

/**
 * Shows (or clears) an error on the input inputId after comparing it with confirmationId.
 */
public interface InputErrorHandler {

    void handleError(int inputId, int confirmationId, String errorMessage);
}
