package com.daltatro.etnamobile.android.entities.responses;

/**
 * A reply whose result is plain text.
 */
public class StringResponse extends Response<String> {
}
