/*
 * Loads the user's settings and exchanges through DataManager and shows them as one flat list of
 * section headers and setting rows in a SettingsAdapter. onRequestDataAsync asks for both at once.
 * onMessageOk takes each reply in whatever order it arrives and rebuilds the list whenever it
 * takes something new. Every row object is given the same `settings` instance, so edits made in
 * the rows land on it, and onBackPressed sends that instance to updateUserSettings. The quote
 * subscription hooks are empty because the screen shows no quotes.
 */
package com.daltatro.etnamobile.android.fragment.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.BuildConfig;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.adapters.SettingsAdapter;
import com.daltatro.etnamobile.android.entities.NotificationInfo;
import com.daltatro.etnamobile.android.entities.enums.NotificationChannelType;
import com.daltatro.etnamobile.android.entities.enums.NotificationEventType;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.Theme;
import com.daltatro.etnamobile.android.entities.enums.TimeInForce;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.settings.AONSetting;
import com.daltatro.etnamobile.android.entities.settings.CompanyLogoSettings;
import com.daltatro.etnamobile.android.entities.settings.DurationSetting;
import com.daltatro.etnamobile.android.entities.settings.ExchangeSetting;
import com.daltatro.etnamobile.android.entities.settings.ExtendedUserSettings;
import com.daltatro.etnamobile.android.entities.settings.LoginTypeSetting;
import com.daltatro.etnamobile.android.entities.settings.NotificationSetting;
import com.daltatro.etnamobile.android.entities.settings.OptionsQuantitySetting;
import com.daltatro.etnamobile.android.entities.settings.OrderTypeSetting;
import com.daltatro.etnamobile.android.entities.settings.SkipVerifyClosingPositionSetting;
import com.daltatro.etnamobile.android.entities.settings.SkipVerifyOrdersCancellationsSetting;
import com.daltatro.etnamobile.android.entities.settings.SkipVerifyOrdersSetting;
import com.daltatro.etnamobile.android.entities.settings.SpreadsQuantitySetting;
import com.daltatro.etnamobile.android.entities.settings.StocksQuantitySetting;
import com.daltatro.etnamobile.android.entities.settings.ThemeSetting;
import com.daltatro.etnamobile.android.entities.settings.UserSettings;
import com.daltatro.etnamobile.android.fragment.BaseDataFragment;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The user's settings: appearance, sign-in, order verification and ticket defaults, and push
 * notifications. They are
 * edited on a copy and saved when the screen is left; a changed theme returns RESULT_OK so the
 * main screen is built again with it.
 */
public class SettingsFragment extends BaseDataFragment {
    /**
     * Working settings that the rows edit. It stays null until the first settings reply that is
     * accepted, and while it is null nothing is saved on back.
     */
    private ExtendedUserSettings settings;
    /**
     * Theme as it was loaded. onBackPressed compares it with the current theme to decide the
     * activity result.
     */
    private Theme loadedTheme;
    private SettingsAdapter adapter;
    /**
     * Exchange names from GET_EXCHANGES. While this is null, buildItems leaves out the exchange
     * row.
     */
    private List<String> exchanges;

    public SettingsFragment() {
        // The two reply types that onMessageOk acts on.
        super(Arrays.asList(ResponseType.USER_SETTINGS_UPDATE_INTERNAL, ResponseType.GET_EXCHANGES));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settings_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.settingsTitleMobile);
        // The adapter starts with no rows; updateAdapter fills it once settings have been
        // accepted.
        adapter = new SettingsAdapter(getActivity(), new ArrayList<Object>());
        initList(R.id.dataList, adapter);
        ((TextView) getView().findViewById(R.id.poweredByLabel))
                .setText(FieldFormatUtil.getLabeledStringFormatted(getContext(), R.string.versionMobile, BuildConfig.VERSION_NAME));
    }

    @Override
    protected void onRequestDataAsync() {
        // Both requests go out together and their replies may arrive in either order; onMessageOk
        // handles both orders.
        DataManager.getInstance().getmSettingsData().requestUserSettings();
        DataManager.getInstance().getmExchangeData().requestExchanges();
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
    }

    @Override
    public void onMessageOk(Response response) {
        super.onMessageOk(response);
        if (response.getResponseType() == ResponseType.GET_EXCHANGES) {
            exchanges = (List<String>) response.getResult();
            // If exchanges arrive after settings, the list is rebuilt so the exchange row appears.
            // If settings have not arrived yet, the later settings reply builds a list that
            // already includes the exchanges.
            if (settings != null) {
                updateAdapter(adapter, buildItems());
            }
        }
        // Only the first settings that hold the server's trading settings are taken (before them
        // they are the stored copy, which a save would send back), so later updates do not undo
        // the user's edits; the subscriptions, which may come in a later reply, are taken while
        // none are shown.
        if (response.getResponseType() == ResponseType.USER_SETTINGS_UPDATE_INTERNAL
                && DataManager.getInstance().getmSettingsData().isUserSettingsReceived() && (settings == null
                || settings.getNotificationSettings().getNotificationInfoList().isEmpty())) {
            // First accepted reply: a new ExtendedUserSettings is filled from the result, and its
            // theme is recorded for the comparison made on leaving.
            if (settings == null) {
                settings = new ExtendedUserSettings();
                settings.updateSettings((UserSettings) response.getResult());
                loadedTheme = settings.getTheme();
            } else {
                // Later reply while no subscriptions are shown: only the subscription list is
                // refreshed, so the other fields keep the user's edits. Here the result is cast to
                // ExtendedUserSettings, while the first pass takes it as UserSettings.
                settings.getNotificationSettings().update(((ExtendedUserSettings) response.getResult())
                        .getNotificationSettings().getNotificationInfoList());
            }
            updateAdapter(adapter, buildItems());
            // Hides the placeholder label once rows are shown.
            getView().findViewById(R.id.emptySettingsLabel).setVisibility(View.GONE);
        }
    }

    /**
     * Integers are section headers (string ids), the rest are the settings' rows. The exchange row
     * shows once the user's exchanges have come.
     */
    private List<Object> buildItems() {
        // The order is fixed: appearance, sign-in, trading, then push notifications. The exchange,
        // all-or-none and notification rows are conditional. For example, with routing disabled,
        // AON off and no push entries, the list holds three headers and thirteen rows.
        List<Object> items = new ArrayList<>();
        items.add(R.string.appearanceSettingsMobile);
        items.add(new ThemeSetting(settings, R.string.themeSettingMobile, R.string.themeSettingMobile));
        items.add(new CompanyLogoSettings(settings, R.string.companyLogosMobile));
        items.add(R.string.signInSettingsMobile);
        items.add(new LoginTypeSetting(settings, R.string.loginModeSettingMobile, R.string.loginModeSettingMobile));
        items.add(R.string.tradingSettingsMobile);
        items.add(new SkipVerifyOrdersSetting(settings, R.string.skipVerifyOrdersMobile));
        items.add(new SkipVerifyOrdersCancellationsSetting(settings, R.string.skipVerifyCancellationsMobile));
        items.add(new SkipVerifyClosingPositionSetting(settings, R.string.skipVerifyClosingPositionMobile));
        ApplicationConfigurator configurator = DataManager.getInstance().getApplicationConfigurator();
        items.add(new OrderTypeSetting(settings, R.string.orderTypeMobile, configurator.getOrderTypeSettings().getOrderTypes()));
        List<TimeInForce> durations = new ArrayList<>(configurator.getTimeInForceSettings().getTimeInForceValues());
        // Null entries in the configured time-in-force values are dropped, so DurationSetting gets
        // only real choices. A configured list of three with one null gives two entries.
        durations.removeAll(Collections.singleton(null));
        items.add(new DurationSetting(settings, R.string.durationFieldMobile, durations));
        // The exchange row needs both the received exchanges and order routing enabled in the
        // configurator.
        if (exchanges != null && configurator.isEnableOrderRouting()) {
            items.add(new ExchangeSetting(settings, R.string.exchangeFieldMobile, exchanges));
        }
        if (configurator.isEnableAONSettings()) {
            items.add(new AONSetting(settings, R.string.allOrNoneMobile));
        }
        items.add(new StocksQuantitySetting(settings, R.string.stocksQuantityMobile));
        items.add(new OptionsQuantitySetting(settings, R.string.optionsQuantityMobile));
        items.add(new SpreadsQuantitySetting(settings, R.string.spreadsQuantityMobile));
        // Push rows are collected first so that the header is added only when at least one row
        // exists.
        List<Object> notifications = new ArrayList<>();
        for (NotificationInfo info : settings.getNotificationSettings().getNotificationInfoList()) {
            // Only MobilePush entries get a row. Entries for other channels stay in settings and
            // are not changed here.
            if (info.getChannel() == NotificationChannelType.MobilePush) {
                notifications.add(new NotificationSetting(settings, getNameResId(info.getNotificationType()),
                        info.getChannel(), info.getNotificationType()));
            }
        }
        if (!notifications.isEmpty()) {
            items.add(R.string.pushNotificationsSettingsMobile);
            items.addAll(notifications);
        }
        return items;
    }

    /**
     * Maps an event type to its label string. Any type not named in a case gets the default label.
     */
    private static int getNameResId(NotificationEventType type) {
        switch (type) {
            case OrderExecution:
                return R.string.notificationOrderExecutionMobile;
            case OrderOnReview:
                return R.string.notificationOrderOnReviewMobile;
            case OrderPlacement:
                return R.string.notificationOrderPlacementMobile;
            case OrderReplacement:
                return R.string.notificationOrderReplacementMobile;
            case OrderForReview:
                return R.string.notificationOrderForReviewMobile;
            case PriceAlert:
                return R.string.notificationPriceAlertMobile;
            case RejectedAccountRequest:
                return R.string.notificationRejectedAccountRequestMobile;
            case ApprovedAccountRequestByClearing:
                return R.string.notificationApprovedAccountRequestMobile;
            case OpeningAccountRequest:
                return R.string.notificationOpeningAccountRequestMobile;
            default:
                return R.string.notificationOpeningAccountRequestRejectedMobile;
        }
    }

    @Override
    public void onBackPressed() {
        // The base handling runs first. If the user leaves before settings are accepted, nothing
        // is sent.
        super.onBackPressed();
        if (settings == null) {
            return;
        }
        // Sends the whole working object, together with the stored user defaults.
        DataManager.getInstance().getmSettingsData().updateUserSettings(getContext(), settings, AccountInfoStoreManager.getUserDefaultsEx());
        // Enum identity comparison. RESULT_OK is set only when the theme differs from the loaded
        // one; otherwise the result is left as it was.
        if (settings.getTheme() != loadedTheme) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }
}
