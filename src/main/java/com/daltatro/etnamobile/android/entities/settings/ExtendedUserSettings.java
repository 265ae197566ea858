/*
 * Extends the base user settings with login type, theme, quote flash mode, company-logo visibility
 * and notification subscriptions. Login type is filtered through biometric availability and falls
 * back to AUTO. updateSettings copies all of these from another instance after the base fields.
 * migrateFormat converts JSON text whose Skip flags are booleans into string values.
 */
package com.daltatro.etnamobile.android.entities.settings;

import com.daltatro.etnamobile.android.entities.NotificationInfo;
import com.daltatro.etnamobile.android.entities.enums.LoginType;
import com.daltatro.etnamobile.android.entities.enums.NotificationChannelType;
import com.daltatro.etnamobile.android.entities.enums.NotificationEventType;
import com.daltatro.etnamobile.android.entities.enums.QuoteFlashMode;
import com.daltatro.etnamobile.android.entities.enums.Theme;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.utils.BiometricPromptUtils;

import java.util.ArrayList;
import java.util.List;

public class ExtendedUserSettings extends UserSettings {

    /**
     * Plain text replacement on the exact forms "Name":true or "Name":false with no spaces, so any
     * other spacing is left unchanged. True maps to DoNotShow for SkipVerifyCancelOrder and for
     * every status flag, and to ShowIfAnError for the other verify flags; false always maps to
     * Show. Example: "SkipVerifyOrder":true becomes "SkipVerifyOrder":"ShowIfAnError", and the
     * closing quote in the key keeps it from touching SkipVerifyOrderReplace.
     */
    public static String migrateFormat(String data) {
        return data
                .replace("\"SkipVerifyOrder\":true","\"SkipVerifyOrder\":\"ShowIfAnError\"")
                .replace("\"SkipVerifyCancelOrder\":true","\"SkipVerifyCancelOrder\":\"DoNotShow\"")

                .replace("\"SkipVerifyClosingPosition\":true","\"SkipVerifyClosingPosition\":\"ShowIfAnError\"")
                .replace("\"SkipVerifyOrderReplace\":true","\"SkipVerifyOrderReplace\":\"ShowIfAnError\"")

                .replace("\"SkipPlaceOrderStatus\":true","\"SkipPlaceOrderStatus\":\"DoNotShow\"")
                .replace("\"SkipCancelOrderStatus\":true","\"SkipCancelOrderStatus\":\"DoNotShow\"")

                .replace("\"SkipClosingPositionStatus\":true","\"SkipClosingPositionStatus\":\"DoNotShow\"")
                .replace("\"SkipOrderReplaceStatus\":true","\"SkipOrderReplaceStatus\":\"DoNotShow\"")

                .replace("\"SkipVerifyOrder\":false","\"SkipVerifyOrder\":\"Show\"")
                .replace("\"SkipVerifyCancelOrder\":false","\"SkipVerifyCancelOrder\":\"Show\"")

                .replace("\"SkipVerifyClosingPosition\":false","\"SkipVerifyClosingPosition\":\"Show\"")
                .replace("\"SkipVerifyOrderReplace\":false","\"SkipVerifyOrderReplace\":\"Show\"")

                .replace("\"SkipPlaceOrderStatus\":false","\"SkipPlaceOrderStatus\":\"Show\"")
                .replace("\"SkipCancelOrderStatus\":false","\"SkipCancelOrderStatus\":\"Show\"")

                .replace("\"SkipClosingPositionStatus\":false","\"SkipClosingPositionStatus\":\"Show\"")
                .replace("\"SkipOrderReplaceStatus\":false","\"SkipOrderReplaceStatus\":\"Show\"");
    }

    private LoginType login_Type;

    private Theme theme_;

    private QuoteFlashMode quote_Flash_Mode;

    private boolean show_company_logos;

    private NotificationSettings notificationSettings;

    /**
     * Defaults are AUTO login, quote flash mode FONT, logos shown and an empty notification list;
     * the theme comes from the stored user defaults, so that store must be reachable when this
     * runs.
     */
    public ExtendedUserSettings() {
        super();
        login_Type = LoginType.AUTO;

        theme_ = AccountInfoStoreManager.getUserDefaultsEx().getTheme();
        quote_Flash_Mode = QuoteFlashMode.FONT;
        notificationSettings = new NotificationSettings();
        show_company_logos = true;
    }

    public ExtendedUserSettings(UserSettings userSettings) {
        super(userSettings);
    }

    /**
     * Keeps the notification subscription entries and, after checkDifference, the entries that
     * differ from a given snapshot.
     */
    public static class NotificationSettings {
        private List<NotificationInfo> notificationInfoList = new ArrayList<>();

        private transient List<NotificationInfo> changed = new ArrayList<>();

        public NotificationSettings() {

        }

        /**
         * Copy constructor: entries are rebuilt as new NotificationInfo objects rather than shared
         * by reference.
         */
        public NotificationSettings(NotificationSettings notificationSettings) {
            this();
            update(notificationSettings.getNotificationInfoList());
        }

        public void update(List<NotificationInfo> notificationInfoList) {
            this.notificationInfoList.clear();
            for (NotificationInfo next : notificationInfoList) {
                this.notificationInfoList.add(new NotificationInfo(next));
            }
        }

        /**
         * Upsert keyed on channel and event type: the first matching entry is removed and the new
         * one is appended at the end, so list order can change. A null argument is ignored.
         */
        public void update(NotificationInfo notificationInfo) {
            if (notificationInfo != null) {
                NotificationInfo currentNotificationInfo = getBy(notificationInfo.getChannel(), notificationInfo.getNotificationType());
                notificationInfoList.remove(currentNotificationInfo);
                notificationInfoList.add(notificationInfo);
            }
        }

        /**
         * Collects entries of this object that differ, by equals, from the source's entry with the
         * same channel and event type. A null source gives an empty list, and a size mismatch
         * returns this object's whole live list. The result is the reused changed list, so the
         * next call overwrites it.
         */
        public List<NotificationInfo> checkDifference(NotificationSettings source) {
            changed.clear();
            if (source == null) {
                return changed;
            }
            if (source.notificationInfoList.size() != notificationInfoList.size()) {
                return notificationInfoList;
            }
            for (NotificationInfo notificationInfo : source.getNotificationInfoList()) {
                NotificationInfo current = getBy(notificationInfo.getChannel(), notificationInfo.getNotificationType());
                // When this object has no matching entry, current is null and null is added to the
                // result.
                if (notificationInfo.equals(current))
                    continue;
                changed.add(current);
            }
            return changed;
        }

        public List<NotificationInfo> getNotificationInfoList() {
            return notificationInfoList;
        }

        public List<NotificationInfo> getChanged() {
            return changed;
        }

        /**
         * Linear scan that returns the first entry with both enums equal, or null when none
         * matches.
         */
        public NotificationInfo getBy(NotificationChannelType channelType, NotificationEventType notificationType) {
            for (NotificationInfo next : notificationInfoList) {
                if (next.getChannel() == channelType && next.getNotificationType() == notificationType) {
                    return next;
                }
            }
            return null;
        }
    }


    /**
     * Base fields are copied first; the extended fields change only when the source is itself an
     * ExtendedUserSettings, otherwise they keep their values.
     */
    @Override
    public void updateSettings(UserSettings userSettings) {
        super.updateSettings(userSettings);
        if (userSettings instanceof ExtendedUserSettings) {
            ExtendedUserSettings source = (ExtendedUserSettings) userSettings;
            login_Type = source.login_Type;
            setTheme(source.theme_);
            setQuoteFlashMode(source.quote_Flash_Mode);
            setShowCompanyLogos(source.show_company_logos);
            notificationSettings = new NotificationSettings(source.getNotificationSettings());
        }
    }

    /**
     * Falls back to AUTO on read without changing the stored value. For example, a stored
     * FINGERPRINT on a device that cannot authenticate reports AUTO, while a null stored type is
     * returned as null.
     */
    public LoginType getLoginType() {
        if (!checkIfAvailableLoginType(this.login_Type)) {
            return LoginType.AUTO;
        }
        return login_Type;
    }

    /**
     * Unavailable types are stored as AUTO, so this setter cannot store FINGERPRINT while
     * biometrics are unavailable at call time.
     */
    public void setLoginType(LoginType login_Type) {
        this.login_Type = (!checkIfAvailableLoginType(login_Type)) ? LoginType.AUTO : login_Type;
    }

    public Theme getTheme() {
        return theme_;
    }

    public void setTheme(Theme theme) {
        this.theme_ = theme;
    }

    public QuoteFlashMode getQuoteFlashMode() {
        return quote_Flash_Mode;
    }

    public void setQuoteFlashMode(QuoteFlashMode quote_Flash_Mode) {
        this.quote_Flash_Mode = quote_Flash_Mode;
    }

    public boolean showCompanyLogos() {
        return show_company_logos;
    }

    public void setShowCompanyLogos(boolean show_company_logos) {
        this.show_company_logos = show_company_logos;
    }

    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }

    /**
     * Only FINGERPRINT depends on the device's biometric check; every other type, and null, counts
     * as available.
     */
    private boolean checkIfAvailableLoginType(LoginType type) {
        if (type == LoginType.FINGERPRINT) {
            return BiometricPromptUtils.INSTANCE.checkIfCanAuthenticate();
        }
        return true;
    }
}
