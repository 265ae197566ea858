package com.daltatro.etnamobile.android.entities;

import java.io.Serializable;

/**
 * A key and its text, e.g. one of the server's sign-in error messages.
 */
public class KeyValueInfo implements Serializable {
    private String Key;
    private String Value;

    public String getValue() {
        return Value;
    }
}
