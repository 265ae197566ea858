package com.daltatro.etnamobile.android.adapters;

/**
 * An item that names itself with a string resource.
 */
public interface DisplayNameResIdProvider {

    int getDisplayNameResourceId();
}
