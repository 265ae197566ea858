package com.daltatro.etnamobile.android.entities.operations;

/**
 * Sets up a PIN: the PIN, its confirmation and a hint.
 */
public class CreatePinOperation extends EnterPinOperation {

    private final String confirmPin;
    private final String hint;

    public CreatePinOperation(String ticket, String pin, String confirmPin, String hint) {
        super(ticket, pin);
        this.confirmPin = confirmPin;
        this.hint = hint;
    }
}
