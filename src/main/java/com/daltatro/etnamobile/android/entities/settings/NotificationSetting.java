/*
 * A checkbox bound to one notification entry, found by channel and event type in the
 * ExtendedUserSettings notification list; checked maps to Active and unchecked to Suspended.
 */
package com.daltatro.etnamobile.android.entities.settings;

import com.daltatro.etnamobile.android.entities.NotificationInfo;
import com.daltatro.etnamobile.android.entities.enums.NotificationChannelType;
import com.daltatro.etnamobile.android.entities.enums.NotificationEventType;
import com.daltatro.etnamobile.android.entities.enums.NotificationState;

public class NotificationSetting extends BooleanSetting {

    private NotificationChannelType channel;
    private NotificationEventType type;

    public NotificationSetting(UserSettings userSettings, Integer nameResourceId,
                               NotificationChannelType channelType, NotificationEventType type) {
        super(userSettings, nameResourceId);
        this.channel = channelType;
        this.type = type;
    }

    /**
     * Edits the entry in place, and the change is dropped when no entry matches. userSettings must
     * be an ExtendedUserSettings or the cast fails.
     */
    @Override
    public void onCheck(boolean isChecked) {
        NotificationInfo setting = ((ExtendedUserSettings) userSettings).getNotificationSettings().getBy(channel, type);
        if (setting != null) {
            setting.setState(isChecked ? NotificationState.Active : NotificationState.Suspended);
        }
    }

    /**
     * A missing entry reads as unchecked rather than throwing.
     */
    @Override
    public boolean isChecked() {
        final NotificationInfo by = ((ExtendedUserSettings) userSettings).getNotificationSettings().getBy(channel, type);
        return by != null && by.getState().isActive();
    }
}
