/*
 * Empty FileProvider subclass, so the provider can be declared under its own class name.
 */
package com.daltatro.etnamobile.android.utils;

import androidx.core.content.FileProvider;

public class TraderFileProvider extends FileProvider {}
