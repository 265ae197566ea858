package com.daltatro.etnamobile.android.entities.settings

/**
 * A check box setting. Kotlin, so that Kotlin subclasses can override isChecked as a property
 * while Java subclasses override isChecked().
 */
abstract class BooleanSetting(userSettings: UserSettings, nameResourceId: Int) :
    Setting<Boolean>(userSettings, nameResourceId, nameResourceId, listOf(true, false)) {

    abstract val isChecked: Boolean

    abstract fun onCheck(checked: Boolean)

    override fun getSettingType(): SettingType = SettingType.Check

    override fun getSelectedValue(): Boolean = isChecked

    /**
     * Index into getSettings: 0 checks, 1 unchecks.
     */
    override fun selectValue(selectedValueIndex: Int) = onCheck(settings[selectedValueIndex])
}
