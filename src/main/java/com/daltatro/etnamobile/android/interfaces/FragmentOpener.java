package com.daltatro.etnamobile.android.interfaces;

/**
 * Opens a screen showing the given fragment class for the data.
 */
public interface FragmentOpener<T> {

    void openDataFragment(T data, Class fragmentClass);
}
