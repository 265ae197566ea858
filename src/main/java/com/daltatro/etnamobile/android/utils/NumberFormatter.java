package com.daltatro.etnamobile.android.utils;

import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;

/**
 * Factory of {@link TraderNumberFormat}s and shortcuts for formatting numbers.
 */
public class NumberFormatter {

	private static final int PERCENTS_PRECISION = 2;
	/**
	 * Most fraction digits a fractional quantity (e.g. mutual fund shares) is shown with.
	 */
	private static final int MAX_QUANTITY_PRECISION = 4;

	/**
	 * A format with exactly the given number of fraction digits.
	 */
	public static TraderNumberFormat getNumberFormatter(int precision) {
		return new TraderNumberFormat(precision, precision);
	}

	/**
	 * Whole quantities get no fraction digits; fractional ones get up to four.
	 */
	public static TraderNumberFormat getQuantityNumberFormatter(Number quantity) {
		boolean whole = quantity == null || quantity.doubleValue() % 1 == 0;
		return new TraderNumberFormat(0, whole ? 0 : MAX_QUANTITY_PRECISION);
	}

	public static String format(Number value, int precision) {
		return getNumberFormatter(precision).formatWithNulls(value);
	}

	/**
	 * Percent value without the sign character, e.g. 1.5 gives "1.50".
	 */
	public static String formatPercents(Double value, EtnaSecurityType securityType) {
		return format(value, PERCENTS_PRECISION);
	}
}
