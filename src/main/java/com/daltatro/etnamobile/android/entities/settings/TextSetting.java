/*
 * Base for rows that show text and react to taps: it passes an empty choice list to Setting, so
 * there are no values to index, reports the Text type and hands out the listener given at
 * construction.
 */
package com.daltatro.etnamobile.android.entities.settings;

import android.view.View;

import java.util.Collections;

/**
 * A setting shown as text; tapping the row runs its click listener.
 */
public abstract class TextSetting extends Setting<String> {

    private final View.OnClickListener onClickListener;

    protected TextSetting(UserSettings userSettings, Integer nameResourceId, View.OnClickListener onClickListener) {
        super(userSettings, nameResourceId, nameResourceId, Collections.<String>emptyList());
        this.onClickListener = onClickListener;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.Text;
    }
}
