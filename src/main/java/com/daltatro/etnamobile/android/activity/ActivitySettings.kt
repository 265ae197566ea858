package com.daltatro.etnamobile.android.activity

import java.io.Serializable

/**
 * Data class to hold information about activity settings.
 */
data class ActivitySettings(
    val enableSupportActionBar: Boolean = false,
    val toolbarTitle: String = ""
) : Serializable
