/*
 * Holds one user's Serializable UI preferences: strike range, chart time frame, quote list mode,
 * theme, display flags, current account, watch-list and order-button ids, and version and
 * notification counters. The constructor sets defaults for the time frame, list mode and theme.
 * The strike range is filled lazily from a deprecated position field. updateDefaultUserSettings is
 * the only path here that changes the theme, and it also persists the whole object through
 * AccountInfoStoreManager.
 */
package com.daltatro.etnamobile.android;

import android.content.Context;

import com.daltatro.etnamobile.android.entities.enums.ChartInterval;
import com.daltatro.etnamobile.android.entities.enums.ChartPeriod;
import com.daltatro.etnamobile.android.entities.enums.Theme;
import com.daltatro.etnamobile.android.entities.settings.ExtendedUserSettings;
import com.daltatro.etnamobile.android.fragment.watchlist.QuotesFragmentEx.QuoteMasterAdapter.Mode;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;

import java.io.Serializable;

public class UserDefaultsEx implements Serializable {

	@Deprecated //keep here for migration from the old scheme to the new one
	private int chosenStrikeRangePosition = 0;

	/**
	 * A null value means the range has not yet been derived from the deprecated position;
	 * getChosenStrikeRange fills it.
	 */
	private Integer chosenStrikeRange;

	private ChartTimeFrameContainer chartTimeFrameContainer;

	private Mode quoteMasterAdapterMode;

	private Theme theme;

	/**
	 * Defaults to collapsed, while showVolumeChart below defaults to shown.
	 */
	private boolean quoteDetailsExpanded = false;

	private boolean showVolumeChart = true;

	private Integer currentAccountId;

	private Long currentWatchListId;

	private Integer currentCheckedOrderButtonId;

	/**
	 * Null until a value is set.
	 */
	private Integer enforcedThemeLastVersion;

	/**
	 * Both appVersionCode and numberOfNotifies start at 0 until set.
	 */
	private int appVersionCode = 0;

	private int numberOfNotifies = 0;

	/**
	 * By default, the chart uses fifteen-minute periods over one week and quotes use tile mode.
	 */
	public UserDefaultsEx() {
		chartTimeFrameContainer = new ChartTimeFrameContainer(ChartPeriod.FIFTEEN_MINUTES, ChartInterval.OneWeek);
		quoteMasterAdapterMode = Mode.TILE_MODE;

		// The default is the first declared Theme constant, so reordering that enum changes the
		// default.
		theme = Theme.values()[0];
	}

	/**
	 * Derived once and then stored: position 2 maps to range 0, and any other position, including
	 * the default 0, maps to 4. Setting the value back to null repeats the derivation.
	 */
	public Integer getChosenStrikeRange() {
		if (chosenStrikeRange == null) {
			if (chosenStrikeRangePosition == 2) {
				chosenStrikeRange = 0;
			} else
				chosenStrikeRange = 4;
		}
		return chosenStrikeRange;
	}

	public void setChosenStrikeRange(Integer chosenStrikeRangePosition) {
		// The argument is stored directly as the range value; the deprecated position field is
		// left unchanged.
		this.chosenStrikeRange = chosenStrikeRangePosition;
	}

	public ChartTimeFrameContainer getChartTimeFrameContainer() {
		return chartTimeFrameContainer;
	}

	public void setChartTimeFrameContainer(ChartTimeFrameContainer chartTimeFrameContainer) {
		this.chartTimeFrameContainer = chartTimeFrameContainer;
	}

	public Mode getQuoteMasterAdapterMode() {
		return quoteMasterAdapterMode;
	}

	public void setQuoteMasterAdapterMode(Mode mode) {
		this.quoteMasterAdapterMode = mode;
	}

	/**
	 * Only the theme is taken from extendedUserSettings, but every current field is saved along
	 * with it.
	 */
	public void updateDefaultUserSettings(Context context, ExtendedUserSettings extendedUserSettings) {
		this.theme = extendedUserSettings.getTheme();
		AccountInfoStoreManager.saveUserDefaults(context, this);
	}

	/**
	 * There is no setter here; the theme changes only through updateDefaultUserSettings.
	 */
	public Theme getTheme() {
		return theme;
	}

	public boolean isQuoteDetailsExpanded() {
		return quoteDetailsExpanded;
	}

	public void setQuoteDetailsExpanded(boolean quoteDetailsExpanded) {
		this.quoteDetailsExpanded = quoteDetailsExpanded;
	}

	public boolean isShowVolumeChart() {
		return showVolumeChart;
	}

	public void setShowVolumeChart(boolean showVolumeChart) {
		this.showVolumeChart = showVolumeChart;
	}

	public Integer getCurrentAccountId() {
		return currentAccountId;
	}

	public void setCurrentAccountId(Integer currentAccountId) {
		this.currentAccountId = currentAccountId;
	}

	public Long getCurrentWatchListId() {
		return currentWatchListId;
	}

	public void setCurrentWatchListId(Long currentWatchListId) {
		this.currentWatchListId = currentWatchListId;
	}

	public Integer getCurrentCheckedOrderButtonId() {
		return currentCheckedOrderButtonId;
	}

	public void setCurrentCheckedOrderButtonId(Integer currentCheckedOrderButtonId) {
		this.currentCheckedOrderButtonId = currentCheckedOrderButtonId;
	}

	public Integer getEnforcedThemeLastVersion() {
		return enforcedThemeLastVersion;
	}

	public void setEnforcedThemeLastVersion(Integer enforcedThemeLastVersion) {
		this.enforcedThemeLastVersion = enforcedThemeLastVersion;
	}

	public int getAppVersionCode() {
		return appVersionCode;
	}

	public void setAppVersionCode(int appVersionCode) {
		this.appVersionCode = appVersionCode;
	}

	public int getNumberOfNotifies() {
		return numberOfNotifies;
	}

	public void setNumberOfNotifies(int numberOfNotifies) {
		this.numberOfNotifies = numberOfNotifies;
	}
}
