package com.daltatro.etnamobile.android.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Decimal format with grouping, e.g. 1,234.50 for two digits. Made by {@link NumberFormatter}.
 */
public class TraderNumberFormat extends DecimalFormat {

	private static final String NULL_VALUE = "-";

	TraderNumberFormat(int minDigits, int maxDigits) {
		super("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
		setMinimumFractionDigits(minDigits);
		setMaximumFractionDigits(maxDigits);
		setRoundingMode(RoundingMode.HALF_UP);
	}

	/**
	 * Formats the number, or returns "-" for null and NaN.
	 */
	public String formatWithNulls(Number number) {
		if (number == null || Double.isNaN(number.doubleValue())) {
			return NULL_VALUE;
		}
		return format(number);
	}
}
