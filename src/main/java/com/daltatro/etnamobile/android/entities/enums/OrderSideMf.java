/*
 * Defines mutual fund order sides, each with a label resource, a color attribute and a flag for
 * showing quantity. Two switches map each side to and from its selector button id. The list of
 * order-side settings comes from the application configurator rather than from these constants.
 */
package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.MutualFundsOrderSettings;

import java.util.Arrays;
import java.util.List;

public enum OrderSideMf
{
	buy(R.string.buyMfMobile, R.attr.quoteFieldRiseColor, true),
	sell(R.string.sellMfMobile, R.attr.quoteFieldFallColor, true),
	exchange(R.string.exchangeMfMobile, android.R.attr.textColorPrimary, false),
	FullLiquidation(R.string.liquidationMfMobile, R.attr.quoteFieldFallColor, false);

	/**
	 * Only buy counts as a positive side.
	 */
	public static final List<OrderSideMf> POSITIVE_SIDES = Arrays.asList(buy);
	private final int labelResourceCode;
	private final int colorId;
	/**
	 * True for buy and sell only; exchange and FullLiquidation hide the quantity.
	 */
	private final boolean showQty;

	private OrderSideMf(int labelResourceCode, int colorId, boolean showQty)
	{
		this.labelResourceCode = labelResourceCode;
		this.colorId = colorId;
		this.showQty = showQty;
	}

	public int getLabelResourceCode()
	{
		return labelResourceCode;
	}

	public int getColorId()
	{
		return colorId;
	}

	public boolean isShowQty()
	{
		return showQty;
	}

	/**
	 * Each of the four mutual fund buttons maps to one side; any other id gives null.
	 */
	public static OrderSideMf getByButtonId(final int buttonId)
	{
		switch (buttonId)
		{
			case R.id.buy_mf:
			{
				return buy;
			}
			case R.id.sell_mf:
			{
				return sell;
			}
			case R.id.exchange_mf:
			{
				return exchange;
			}
			case R.id.liquidation_mf:
			{
				return FullLiquidation;
			}
			default:
				return null;
		}
	}

	/**
	 * Inverse of getByButtonId for the four sides; a null side makes the switch throw
	 * NullPointerException.
	 */
	public static int getButtonIdBySide(final OrderSideMf orderSide)
	{
		switch (orderSide)
		{
			case buy:
			{
				return R.id.buy_mf;
			}
			case sell:
			{
				return R.id.sell_mf;
			}
			case exchange:
			{
				return R.id.exchange_mf;
			}
			case FullLiquidation:
			{
				return R.id.liquidation_mf;
			}
			default:
				return R.id.buyOrderBtn;
		}
	}

	/**
	 * Delegates to the configurator's mutual fund settings; a null configurator throws
	 * NullPointerException.
	 */
	public static List<MutualFundsOrderSettings.MutualFundOrderSide> getAllOrderSideQualifiers(final ApplicationConfigurator applicationConfigurator)
	{
		return applicationConfigurator.getMutualFundsOrderSettings().getAllOrderSideQualifiers();
	}
}
