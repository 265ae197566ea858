/*
 * Functional interface for a factory that builds a Fragment from an argument Bundle.
 */
package com.daltatro.etnamobile.android;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

@FunctionalInterface
public interface FragmentNewInstanceMethod {

	Fragment newInstance(Bundle args);

}
