/*
 * Gson fills this theme and version pair from the serialized keys, and the private setters keep
 * other code from changing them.
 */
package com.daltatro.etnamobile.android.entities

import com.daltatro.etnamobile.android.entities.enums.Theme
import com.google.gson.annotations.SerializedName

class EnforcedThemeSettings {

    @SerializedName("enforcedThemeAndroid")
    var enforcedTheme: Theme? = null
        private set

    @SerializedName("versionAndroid")
    var enforcementVersion = 0
        private set

}
