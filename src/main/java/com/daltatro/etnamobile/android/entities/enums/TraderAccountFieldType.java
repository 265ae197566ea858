/*
 * Enumerates the rows of a trader account summary. Each constant carries a string resource id for
 * its label, an order number, a section number and a flag that marks it as a section header. The
 * three-argument constructor forwards to the four-argument one with the flag set to false, so only
 * constants that pass true are headers. Several constants share the same order number, for example
 * 5, 16, 17, 20 and 24.
 */
package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.R;

public enum TraderAccountFieldType {
	/**
	 * Constants that pass a fourth argument of true are section headers. Every other constant uses
	 * the three-argument constructor and so is not a header.
	 */
	username(R.string.usernameMobile, 0, 0, true),
	accountId(R.string.accountMobile, 1, 0, true),
	cash(R.string.cashMobile, 2, 1, true),
	availableCash(R.string.cashBalanceMobile, 3, 1),
	pendingCash(R.string.pendingCashMobile, 4, 1),
	unclearedDeposit(R.string.unclearedDepositMobile, 5, 1),
	availableToWithdraw(R.string.availableToWithdraw, 5, 1),
	netLiquidity(R.string.netLiqValueMobile, 6, 1, true),
	stockValue(R.string.stockValueMobile, 7, 1),
	optionValue(R.string.optionValueMobile, 8, 1),
	stockLongMarketValue(R.string.stockLongMobile, 9, 1),
	stockShortMarketValue(R.string.stockShortMobile, 10, 1),
	optionLongMarketValue(R.string.longOptionsMobile, 11, 1),
	optionShortMarketValue(R.string.optionShortMobile, 12, 1),
	equityTotal(R.string.equityMobile, 13, 1, true),
	dayTradeBuyingPower(R.string.dayTradeBuyingPower, 14, 4, true),
	maintenanceMargin(R.string.maintenanceMarginMobile, 15, 4),
	stockMaintenanceMargin(R.string.stockMaintenanceMarginMobile, 16, 4),
	optionMaintenanceMargin(R.string.optionMaintenanceMarginMobile, 16, 4),
	excess(R.string.excessMobile, 17, 4),
	dayTradingBuyingPower(R.string.dayTradingBuyingPowerMobile, 17, 4),
	overnightBuyingPower(R.string.overnightBuyingPowerMobile, 18, 4),
	stockBuyingPower(R.string.stockBuyingPowerMobile, 19, 4),
	optionBuyingPower(R.string.optionBuyingPowerMobile, 20, 4),
	unsettledCash(R.string.unsettledCashMobile, 20, 4),
	cip(R.string.cip, 20, 4),
	moneyMarket(R.string.moneyMarket, 20, 4),
	openPL(R.string.openPLMobile, 21, 5, true),
	closePL(R.string.closePLMobile, 22, 5, true),
	pendingOrdersCount(R.string.pendingOrdersCountMobile, 23, 6, true),
	dayTrades(R.string.dayTradesMobile, 24, 6, true),
	maintenanceCall(R.string.maintenanceCall, 24, 6, true),
	initialCall(R.string.initialCall, 24, 6, true),
	houseCall(R.string.houseCall, 24, 6, true),
	equityCall(R.string.equityCall, 24, 6, true),
	dayTradeCall(R.string.dayTradeCall, 24, 6, true),
    tradeDayBalance(R.string.tradeDayBalance, 24, 6, true),
    Rebates(R.string.rebatesMobile, 24, 6, true);

	/**
	 * Holds an R.string resource id, not the label text itself. It must be resolved through a
	 * Context or Resources.
	 */
	private int textCode;
	private int order;
	/**
	 * Groups each field into a section. The values used here are 0, 1, 4, 5 and 6.
	 */
	private int sectionID;
	private boolean isSectionHeader;

    /**
     * Delegates with isSectionHeader set to false, which keeps the header flag in one constructor.
     */
    TraderAccountFieldType(int textCode, int order, int sectionID) {
        this(textCode, order, sectionID, false);
    }

    TraderAccountFieldType(int textCode, int order, int sectionID, boolean isSectionHeader) {
		this.textCode = textCode;
		this.order = order;
		this.sectionID = sectionID;
		this.isSectionHeader = isSectionHeader;
	}

	public int getTextCode() {
		return textCode;
	}

	public int getSectionID() {
		return sectionID;
	}

    public boolean isSectionHeader() {
        return isSectionHeader;
    }
}
