/*
 * Toggle bound to the company-logo flag in ExtendedUserSettings, labelled by companyLogosMobile
 * unless another string resource is passed.
 */
package com.daltatro.etnamobile.android.entities.settings

import com.daltatro.etnamobile.android.R

class CompanyLogoSettings(userSettings: ExtendedUserSettings, displayNameResId: Int = R.string.companyLogosMobile)
    : BooleanSetting(userSettings, displayNameResId) {

    /**
     * Read fresh on every access rather than cached.
     */
    override val isChecked: Boolean
        get() = (userSettings as ExtendedUserSettings).showCompanyLogos()

    override fun onCheck(checked: Boolean) {
        (userSettings as ExtendedUserSettings).setShowCompanyLogos(checked)
    }
}
