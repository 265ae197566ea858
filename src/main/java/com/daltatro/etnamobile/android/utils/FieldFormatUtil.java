/*
 * Turns trading data (numbers, prices, quantities, order and security names, option symbols, dates
 * and quote sizes) into display strings and bold or colored spans built from Android string
 * resources. Most formatters return the null pretty value when an input is missing, so views can
 * show a placeholder without extra checks. Numeric output mostly goes through getNumberFormatted,
 * which applies a sign decoration and optional K/M scaling. Price output goes through
 * getPriceFormatted and getDollarsFormatted. Order and trade names are assembled as plain text
 * first and then bolded with StyleSpan ranges. The details builders reuse the same formatters with
 * an English-locale Context so their text does not depend on the device language.
 */
package com.daltatro.etnamobile.android.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Pair;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.ChartTimeFrameContainer;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.entities.Account;
import com.daltatro.etnamobile.android.entities.AdvancedLeg;
import com.daltatro.etnamobile.android.entities.BaseTradeInfo;
import com.daltatro.etnamobile.android.entities.Expiration;
import com.daltatro.etnamobile.android.entities.NewTrade;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.TradeMF;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.alert.PriceAlert;
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;
import com.daltatro.etnamobile.android.entities.enums.ExtendedHours;
import com.daltatro.etnamobile.android.entities.enums.FieldBehavior;
import com.daltatro.etnamobile.android.entities.enums.OptionType;
import com.daltatro.etnamobile.android.entities.enums.OrderSideMf;
import com.daltatro.etnamobile.android.entities.enums.OrderStatus;
import com.daltatro.etnamobile.android.entities.enums.OrderTrailingType;
import com.daltatro.etnamobile.android.entities.enums.OrderType;
import com.daltatro.etnamobile.android.entities.enums.PositionSide;
import com.daltatro.etnamobile.android.entities.enums.QuantityQualifierEnum;
import com.daltatro.etnamobile.android.entities.enums.Side;
import com.daltatro.etnamobile.android.entities.enums.SignalStatus;
import com.daltatro.etnamobile.android.entities.enums.TimeInForce;
import com.daltatro.etnamobile.android.entities.operations.TradeData;
import com.daltatro.etnamobile.android.managers.DataManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.solnera.points.StockPoint;

/**
 * Every member is static and the only field is the constant details template, so results depend
 * only on the arguments, resources, device build values and the DataManager quote lookup used for
 * dollar amounts.
 */
public class FieldFormatUtil {

	/**
	 * Controls which sign resource wraps the number in getNumberFormatted. REMOVE_SIGN and both
	 * OVERRIDE variants take the absolute value first. INVERT_SIGN flips the displayed sign.
	 * SHOW_POSITIVE_SIGN adds a plus only to values above zero. DEFAULT leaves the number as it
	 * is.
	 */
	public enum NumberFormatDecorationType {
		DEFAULT,
		REMOVE_SIGN,
		OVERRIDE_WITH_POSITIVE_SIGN,
		OVERRIDE_WITH_NEGATIVE_SIGN,
		SHOW_POSITIVE_SIGN,
		INVERT_SIGN
	}

	/**
	 * Without a Context no resource can be read, so a literal dash is returned. Many callers
	 * therefore pass a null Context on purpose, for example getStrikeFormatted.
	 */
	public static String getNullPrettyValue(Context context) {
		if (context == null) {
			return "-";
		}
		return context.getString(R.string.nullPrettyValue);
	}

	public static String getStringFormatted(Context context, String string) {
		return string != null ? string : getNullPrettyValue(context);
	}

	/**
	 * A null context or number short-circuits to the placeholder before any sign or unit work.
	 * Otherwise the sign decoration runs first and picks the wrapper resource; then the number is
	 * either scaled to K/M (isMetric) or formatted as is; and last the result is wrapped by that
	 * sign resource.
	 */
	public static String getNumberFormatted(Context context, Number number, TraderNumberFormat formatter, NumberFormatDecorationType numberType, boolean isMetric) {
		if (context == null || number == null)
			return getNullPrettyValue(context);

		// withoutSign is the default wrapper, so DEFAULT and zero values get no added sign.
		int resId = R.string.withoutSign;
		switch (numberType) {
			case OVERRIDE_WITH_NEGATIVE_SIGN:
				number = FieldFormatUtil.removeSign(number);
				resId = R.string.negativeSign;
				break;
			case OVERRIDE_WITH_POSITIVE_SIGN:
				number = FieldFormatUtil.removeSign(number);
				resId = R.string.positiveSign;
				break;
			case REMOVE_SIGN:
				number = FieldFormatUtil.removeSign(number);
				break;
			// Positive numbers are shown with a minus prefix but keep their value. Negatives get a
			// plus prefix and are made absolute, so the formatter's own minus is not doubled. Zero
			// keeps the unsigned wrapper. Example: -3 becomes the positive-sign resource around
			// "3".
			case INVERT_SIGN:
				if (number.doubleValue() > 0)
					resId = R.string.negativeSign;
				else if (number.doubleValue() < 0) {
					resId = R.string.positiveSign;
					number = FieldFormatUtil.removeSign(number);
				}
				break;
			case SHOW_POSITIVE_SIGN:
				if (number.doubleValue() > 0)
					resId = R.string.positiveSign;
		}

		String numberStr;
		// In metric mode the caller's formatter is replaced whenever the magnitude is above 1000,
		// so fewer fraction digits are shown as the leading part grows. Example: 2,345,678 has k
		// above 1,000,000, so degree 1,000,000, the mega unit and a two-digit formatter are used
		// on 2.345678.
		if (isMetric) {
			int unitResId = R.string.kilo;
			int degree = 1000;
			// The thresholds are compared against the truncated int magnitude, so the fractional
			// part never moves a value across a boundary. The boundaries are strict: exactly 1000
			// stays unitless and exactly 1,000,000 is shown as kilo.
			int k = Math.abs(number.intValue());
			if (k > 100000000) {
				degree = 1000000;
				unitResId = R.string.mega;
				formatter = NumberFormatter.getNumberFormatter(0);
			} else if (k > 10000000) {
				degree = 1000000;
				unitResId = R.string.mega;
				formatter = NumberFormatter.getNumberFormatter(1);
			} else if (k > 1000000) {
				degree = 1000000;
				unitResId = R.string.mega;
				formatter = NumberFormatter.getNumberFormatter(2);
			} else if (k > 100000) {
				unitResId = R.string.kilo;
				formatter = NumberFormatter.getNumberFormatter(0);
			} else if (k > 10000) {
				unitResId = R.string.kilo;
				formatter = NumberFormatter.getNumberFormatter(1);
			} else if (k > 1000) {
				unitResId = R.string.kilo;
				formatter = NumberFormatter.getNumberFormatter(2);
			} else {
				// For values of 1000 or less, the caller's formatter is kept. Only a whole number
				// with no formatter gets zero digits; a fractional value with no formatter falls
				// through to Double.toString, for example 2.5 becomes "2.5".
				if (((number.doubleValue() % 1) == 0) && (formatter == null)) {
					formatter = NumberFormatter.getNumberFormatter(0);
				}
				// A unit id of 0 marks "no unit", so the branches below skip the unit resource and
				// divide by 1.
				unitResId = 0;
				degree = 1;
			}
			if (formatter != null) {
				if (unitResId == 0) {
					numberStr = formatter.formatWithNulls(number.doubleValue() / (double) degree);
				} else {
					numberStr = context.getString(unitResId, formatter.formatWithNulls(number.doubleValue() / (double) degree));
				}
			} else {
				if (unitResId == 0) {
					numberStr = Double.toString(number.doubleValue() / (double) degree);
				} else {
					numberStr = context.getString(unitResId, Double.toString(number.doubleValue() / (double) degree));
				}
			}
			// The unit is applied first and the sign wrapper last, so a sign prefix lands before
			// the scaled number and its unit.
			numberStr = context.getString(resId, numberStr);

		} else {
			if (formatter != null) {
				numberStr = context.getString(resId, formatter.formatWithNulls(number));
			} else {
				numberStr = context.getString(resId, number);
			}
		}
		return numberStr;
	}

	/**
	 * Goes through mathABS, so the result is a Double whatever Number subtype came in.
	 */
	private static Number removeSign(Number number) {
		return FieldFormatUtil.mathABS(number.doubleValue());
	}

	public static String getNumberFormatted(Context context, Number number, TraderNumberFormat formatter, NumberFormatDecorationType numberType) {
		return getNumberFormatted(context, number, formatter, numberType, false);
	}

	public static String getNumberFormatted(Context context, Number number, int digits, NumberFormatDecorationType numberType) {
		return getNumberFormatted(context, number, NumberFormatter.getNumberFormatter(digits), numberType);
	}

	public static String getNumberFormatted(Context context, Number number, int digits) {
		return getNumberFormatted(context, number, digits, NumberFormatDecorationType.DEFAULT);
	}

	public static String getNumberFormatted(Context context, Number number, TraderNumberFormat formatter) {
		return getNumberFormatted(context, number, formatter, NumberFormatDecorationType.DEFAULT);
	}

	/**
	 * The suffix check formats the colon resource with an empty value to get the bare suffix. A
	 * value that already ends with it is returned unchanged, so calling this twice does not add a
	 * second colon.
	 */
	public static String getValueWithColon(Context context, String value) {
		if (context == null || value == null)
			return getNullPrettyValue(context);

		if (value.endsWith(context.getString(R.string.aValueWithColon, "")))
			return value;

		return context.getString(R.string.aValueWithColon, value);
	}

	public static String getValueInBracketsFormatted(Context context, String value) {
		if (context == null || value == null)
			return getNullPrettyValue(context);

		return context.getString(R.string.aValueInBrackets, value);
	}

	public static String getLabelWithValueFormatted(Context context, int labelRes, String value) {
		if (context == null || value == null)
			return getNullPrettyValue(context);

		return context.getString(R.string.twoValuesWithSpace, context.getString(labelRes), value);
	}

	public static String getLabelWithValueFormatted(Context context, int labelRes, Number value, int digits) {
		return getLabelWithValueFormatted(context, labelRes, NumberFormatter.format(value, digits));
	}

	public static String getLabeledStringFormatted(Context context, int labelRes, String value) {
		if (value == null || context == null)
			return getNullPrettyValue(context);

		return context.getString(R.string.twoValuesWithColonAndSpace, context.getString(labelRes), value);
	}

	public static String getLabeledNumberFormatted(Context context, int labelRes, Number value, int digits) {
		return getLabeledStringFormatted(context, labelRes, NumberFormatter.format(value, digits));
	}

	public static String getValuedLabelFormatted(Context context, String value, int labelRes) {
		if (value == null || context == null)
			return getNullPrettyValue(context);
		return context.getString(R.string.twoValuesWithSpace, value, context.getString(labelRes));
	}

	public static String getValuedLabelFormatted(Context context, Number value, int labelRes, int digits) {
		return getValuedLabelFormatted(context, NumberFormatter.format(value, digits), labelRes);
	}

	public static String getTwoValuesWithSlashFormatted(Context context, String value1, String value2, boolean spaced) {
		if (context == null || value1 == null || value2 == null)
			return getNullPrettyValue(context);

		return context.getString(spaced ? R.string.twoValuesWithSlashWithSpaces : R.string.twoValuesWithSlash, value1, value2);
	}

	public static String getTwoValuesColonSeparated(Context context, String value1, String value2) {
		if (context == null || value1 == null || value2 == null)
			return getNullPrettyValue(context);

		return context.getString(R.string.twoValuesColonSeparated, value1, value2);
	}

	/**
	 * Each side gets its own quantity formatter, chosen from its own value, so filled and total
	 * can show different digit counts. A null context is handled by the callees, which return the
	 * placeholder.
	 */
	public static String getProgressFormatted(Context context, Number filled, Number total) {
		if (filled == null || total == null)
			return getNullPrettyValue(context);
		TraderNumberFormat filledFormatter = NumberFormatter.getQuantityNumberFormatter(filled);
		TraderNumberFormat totalFormatter = NumberFormatter.getQuantityNumberFormatter(total);
		return getTwoValuesWithSlashFormatted(context, getNumberFormatted(context, filled, filledFormatter), getNumberFormatted(context, total, totalFormatter), false);
	}

	public static String getTwoValuesWithBracketsFormatted(Context context, String value1, String value2) {
		if (context == null || value1 == null || value2 == null)
			return getNullPrettyValue(context);

		return context.getString(R.string.twoValuesWithBrackets, value1, value2);
	}

	public static String getTwoValuesWithBracketsFormatted(Context context, Number value1, Number value2, int digits) {
		return getTwoValuesWithBracketsFormatted(context, NumberFormatter.format(value1, digits), NumberFormatter.format(value2, digits));
	}

	public static String getBooleanToYesNoFormatted(Context context, Boolean booleanValue, Integer trueId, Integer falseId) {

		if (context == null || booleanValue == null || trueId == null || falseId == null)
			return getNullPrettyValue(context);

		return context.getString(booleanValue ? trueId : falseId);
	}

	/**
	 * Values longer than the limit are cut to exactly numberOfSymbols characters and then wrapped
	 * by the shortened resource. Example: "ABCDEFGH" with a limit of 5 wraps "ABCDE". Values at or
	 * under the limit are returned unwrapped.
	 */
	public static String getShortenedValueFormatted(Context context, String value, int numberOfSymbols) {
		if (context == null || value == null)
			return getNullPrettyValue(context);

		if (value.length() > numberOfSymbols)
			return context.getString(R.string.shortenedValue, value.substring(0, numberOfSymbols));

		return value;
	}

	public static String getLabeledProgressFormatted(Context context, int labelRes, Number filled, Number total) {
		return getLabelWithValueFormatted(context, labelRes, getProgressFormatted(context, filled, total));
	}

	/**
	 * The side comes only from the sign of the quantity. Zero, like null, yields the placeholder
	 * and not a side name.
	 */
	public static String getPositionSideFormatted(Context context, Number qty) {
		String nullPretty = getNullPrettyValue(context);

		if (context == null || qty == null)
			return nullPretty;

		PositionSide positionSide = null;
		if (qty.doubleValue() > 0) {
			positionSide = PositionSide.LONG;
		} else if (qty.doubleValue() < 0) {
			positionSide = PositionSide.SHORT;
		}

		if (positionSide != null)
			return context.getString(positionSide.getNameID());

		return nullPretty;
	}

	public static String getQuantityFormatted(Context context, Position position, Quote quote) {
		if (position == null)
			return getNullPrettyValue(context);

		// Positions show a plus for long quantities. Short quantities keep the minus from the
		// formatter, because SHOW_POSITIVE_SIGN never strips the sign.
		return getNumberFormatted(context, position.getQuantity(), NumberFormatter.getNumberFormatter(Quote.getVolumePrecision(quote)), NumberFormatDecorationType.SHOW_POSITIVE_SIGN);
	}

	public static String getShortenQuantityFormatted(Context context, Position position, Quote quote) {
		if (position == null)
			return getNullPrettyValue(context);

		// The quote argument is not read here. Metric mode with no formatter lets
		// getNumberFormatted pick digits from the magnitude, for example 15,000 is shown in kilo
		// units with one fraction digit.
		return getNumberFormatted(context, position.getQuantity(), null, NumberFormatDecorationType.SHOW_POSITIVE_SIGN, true);
	}

	public static String getQuantityFormatted(Context context, Order order, Quote quote) {
		if (order == null)
			return getNullPrettyValue(context);

		// Mutual fund orders that are not share-qualified hold a dollar amount in their quantity.
		// The quantity is passed as both quantity and value, so a zero amount yields the
		// placeholder through the zero-quantity guard in getDollarsFormatted.
		if (order.isMutualFund()) {
			if (QuantityQualifierEnum.Shares.equals(order.getQuantityQualifierEnum())) {
				return getNumberFormatted(context, order.getQuantity(), NumberFormatter.getNumberFormatter(Quote.getVolumePrecision(quote)), NumberFormatDecorationType.REMOVE_SIGN);
			} else
				return FieldFormatUtil.getDollarsFormatted(context, order.getQuantity(), order.getQuantity(), Quote.getPrecisionFor(quote), false);
		} else {
			return getNumberFormatted(context, order.getQuantity(), NumberFormatter.getNumberFormatter(Quote.getVolumePrecision(quote)), NumberFormatDecorationType.REMOVE_SIGN);
		}
	}

	public static String getQuantityMfFullFormatted(Context context, Order order, Quote quote) {
		if (order == null || !order.isMutualFund())
			return getNullPrettyValue(context);

		// Share-qualified funds show the bare number. Dollar-qualified funds wrap the dollar text
		// in the order price resource.
		if (QuantityQualifierEnum.Shares.equals(order.getQuantityQualifierEnum())) {
			return getQuantityFormatted(context, order, quote);
		} else {
			return context.getString(R.string.mfQtyPriceOrderAndroid, getQuantityFormatted(context, order, quote));
		}
	}

	public static String getVerifyOrderQuantityFormatted(Context context, Order order, Quote quote) {
		if (context == null || order == null)
			return getNullPrettyValue(context);

		// Dollar-qualified mutual funds reuse the order quantity path. Everything else shows an
		// absolute count inside a contracts resource for options or a stock-shares resource
		// otherwise.
		if (order.isMutualFund() && order.getQuantityQualifierEnum() != QuantityQualifierEnum.Shares) {
			return context.getString(R.string.mfQtyPriceOrderAndroid, getQuantityFormatted(context, order, quote));
		} else {
			int res = order.isOption() ? R.string.multiLegContacts : R.string.multiLegStockContacts;
			return context.getString(res, getNumberFormatted(context, order.getQuantity(), NumberFormatter.getNumberFormatter(Quote.getVolumePrecision(quote)), NumberFormatDecorationType.REMOVE_SIGN));
		}
	}

	public static String getTimeInForceFormatted(Context context, Order order) {
		if (context == null || order == null || order.getTimeInForce() == null)
			return getNullPrettyValue(context);

		return context.getString(order.getTimeInForce().getDisplayNameResourceId());
	}

	public static String getExtendedHoursFormatted(Context context, Order pendingOrder) {
		if (context == null || pendingOrder == null || pendingOrder.getExtendedHours() == null)
			return getNullPrettyValue(context);

		return context.getString(pendingOrder.getExtendedHours().getStringResourceId());
	}

	/**
	 * Builds the name text in one of three ways and then bolds it. Complex multi-leg orders join
	 * leg names with the order type's delimiter. A mutual fund exchange names its from and to
	 * legs. Any other order with legs uses its own name. An order with no legs goes to
	 * getTradeInfoNameFormatted instead.
	 */
	public static SpannableString getOrderNameFormatted(Context context, Order order) {
		if (order == null)
			return new SpannableString(getNullPrettyValue(context));
		String orderName;
		int startDelimiterPosition = -1;
		int endDelimiterPosition = -1;

		if (!order.getLegs().isEmpty()) {
			if (order.isComplex()) {
				StringBuilder orderNameBuilder = new StringBuilder(getOrderName(context, order.getLegs().get(0)));
				String orderDelimiter = getOrderComplexDelimiter(context, order);
				// Legs after the first are joined as " delimiter name", so an order with three
				// legs contains the delimiter twice.
				for (int i = 1; i < order.getLegs().size(); i++) {
					orderNameBuilder.append(" ");
					orderNameBuilder.append(orderDelimiter);
					orderNameBuilder.append(" ");
					orderNameBuilder.append(getOrderName(context, order.getLegs().get(i)));
				}
				orderName = orderNameBuilder.toString();
				// Only the first occurrence of the delimiter is left unbolded, because indexOf
				// finds that one. With three or more legs, later delimiters fall inside the second
				// bold range.
				startDelimiterPosition = orderName.indexOf(orderDelimiter);
				endDelimiterPosition = startDelimiterPosition + orderDelimiter.length();
			} else {
				if (order.isMutualFund() && order.getLegs() != null && order.getOrderSideMf() != null && order.getOrderSideMf().equals(OrderSideMf.exchange)) {
					Order orderFrom = null;
					Order orderTo = null;
					// The leg whose security equals the order's security is the source and any
					// other leg is the target. If several legs match, the last one wins. If none
					// matches, that side is null and getOrderName shows the placeholder for it.
					for (Order leg : order.getLegs()) {
						if (leg.getSecurity().equals(order.getSecurity())) {
							orderFrom = leg;
						} else {
							orderTo = leg;
						}
					}
					orderName = context.getString(R.string.mfFullExchangeOrderNameMobile, getOrderName(context, orderFrom), getOrderName(context, orderTo));
				} else {
					orderName = getOrderName(context, order);
				}
			}
		} else {
			return getTradeInfoNameFormatted(context, order);
		}
		SpannableString spanSB = new SpannableString(orderName);
		// When no delimiter position was set, the whole name is bold. Otherwise everything except
		// the delimiter span is bold.
		if (startDelimiterPosition > -1) {
			spanSB.setSpan(new StyleSpan(Typeface.BOLD), 0, startDelimiterPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanSB.setSpan(new StyleSpan(Typeface.BOLD), endDelimiterPosition, orderName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			spanSB.setSpan(new StyleSpan(Typeface.BOLD), 0, orderName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spanSB;
	}

	/**
	 * Option orders are labeled as an option when they have no legs and as a spread when they have
	 * legs. Non-option orders use the name value as is.
	 */
	private static String getOrderName(Context context, Order order) {
		if (order == null)
			return getNullPrettyValue(context);
		if (order.isOption()) {
			return order.getLegs().isEmpty() ?
					getValuedLabelFormatted(context, order.getSecurityName(), R.string.optionMobile) :
					getValuedLabelFormatted(context, order.getSecurityName(), R.string.spreadOrderMobile);
		} else {
			return order.getNameValue();
		}
	}

	/**
	 * The delimiter text is the order type's description resource. Non-complex orders get the
	 * placeholder, so this is only meaningful for the complex branch of the name builders.
	 */
	private static String getOrderComplexDelimiter(Context context, Order order) {
		if (order == null || !order.isComplex())
			return getNullPrettyValue(context);

		return context.getString(order.getType().getOrderDescriptionResId());
	}

	/**
	 * The three helpers differ only in which price template of the OrderType they pick, so the
	 * caller decides between short, normal and full wording.
	 */
	private static String getShortPriceStringFormatted(Context context, OrderType type, List<Pair<OrderTrailingType, Double>> orderPriceAndTrailingValueData, int precision, EtnaSecurityType securityType) {
		return getPriceStringFormatted(context, type.getShortPriceStringId(), orderPriceAndTrailingValueData, precision, securityType);
	}

	private static String getNormalPriceStringFormatted(Context context, OrderType type, List<Pair<OrderTrailingType, Double>> orderPriceAndTrailingValueData, int precision, EtnaSecurityType securityType) {
		return getPriceStringFormatted(context, type.getNormalPriceStringId(), orderPriceAndTrailingValueData, precision, securityType);
	}

	private static String getFullPriceStringFormatted(Context context, OrderType type, List<Pair<OrderTrailingType, Double>> orderPriceAndTrailingValueData, int precision, EtnaSecurityType securityType) {
		return getPriceStringFormatted(context, type.getFullPriceStringId(), orderPriceAndTrailingValueData, precision, securityType);
	}

	/**
	 * Each order type is turned into the list of (trailing type, amount) pairs that its template
	 * expects, in template order: stop before limit, and trailing stop before trailing limit. A
	 * template must have as many placeholders as its list has entries. Types not listed, such as
	 * Market, use the template without arguments.
	 */
	private static String getOrderPriceStringFormatted(Context context, Order order, int resId) {
		if (context == null || order == null || order.getType() == null)
			return getNullPrettyValue(context);

		OrderType type = order.getType();
		Security security = order.getSecurity();
		switch (type) {
			case Limit:
				return getPriceStringFormatted(
						context,
						resId,
						Arrays.asList(new Pair<OrderTrailingType, Double>(null, order.getPrice())),
						security);
			case Stop:
				return getPriceStringFormatted(
						context,
						resId,
						Arrays.asList(new Pair<OrderTrailingType, Double>(null, order.getStopPrice())),
						security);
			case StopLimit:
				return getPriceStringFormatted(
						context,
						resId,
						Arrays.asList(new Pair<OrderTrailingType, Double>(null, order.getStopPrice()),
								new Pair<OrderTrailingType, Double>(null, order.getPrice())),
						security);
			case TrailingStop:
				return getPriceStringFormatted(
						context,
						resId,
						Arrays.asList(new Pair<OrderTrailingType, Double>(order.getTrailingStopAmountType(), order.getTrailingStopAmount())),
						security);
			case TrailingStopLimit:
				return getPriceStringFormatted(
						context,
						resId,
						Arrays.asList(new Pair<OrderTrailingType, Double>(order.getTrailingStopAmountType(), order.getTrailingStopAmount()),
								new Pair<OrderTrailingType, Double>(order.getTrailingLimitAmountType(), order.getTrailingLimitAmount())),
						security);
			default:
				return context.getString(resId);
		}
	}

	public static String getOrderShortPriceStringFormatted(Context context, Order order) {
		if (context == null || order == null || order.getType() == null)
			return getNullPrettyValue(context);

		// Mutual fund orders have no short price text, so an empty string is returned rather than
		// the placeholder. The details builder therefore shows nothing after its price label for
		// them.
		if (order.isMutualFund()) {
			return "";
		}
		return getOrderPriceStringFormatted(context, order, order.getType().getShortPriceStringId());
	}

	public static String getOrderNormalPriceStringFormatted(Context context, Order order) {
		if (context == null || order == null || order.getType() == null)
			return getNullPrettyValue(context);

		return getOrderPriceStringFormatted(context, order, order.getType().getNormalPriceStringId());
	}

	public static String getOrderFullPriceStringFormatted(Context context, Order order) {
		if (context == null || order == null || order.getType() == null)
			return getNullPrettyValue(context);

		return getOrderPriceStringFormatted(context, order, order.getType().getFullPriceStringId());
	}

	/**
	 * Formats each pair in list order and passes the results as format arguments, so the first
	 * pair fills the first placeholder of the resource.
	 */
	private static String getPriceStringFormatted(Context context, int priceFormatStringId, List<Pair<OrderTrailingType, Double>> orderPriceAndTrailingValueDataList, Security security) {
		List<String> priceStringArgs = new ArrayList<>();
		for (Pair<OrderTrailingType, Double> orderPriceAndTrailingValue : orderPriceAndTrailingValueDataList) {
			priceStringArgs.add(getPriceFormatted(context, orderPriceAndTrailingValue, security));
		}
		return context.getString(priceFormatStringId, priceStringArgs.toArray(new String[priceStringArgs.size()]));
	}

	private static String getPriceStringFormatted(Context context, int priceFormatStringId, List<Pair<OrderTrailingType, Double>> orderPriceAndTrailingValueDataList, int precision, EtnaSecurityType securityType) {
		List<String> priceStringArgs = new ArrayList<>();
		for (Pair<OrderTrailingType, Double> orderPriceAndTrailingValue : orderPriceAndTrailingValueDataList) {
			priceStringArgs.add(getPriceFormatted(context, orderPriceAndTrailingValue, precision, securityType));
		}
		return context.getString(priceFormatStringId, priceStringArgs.toArray(new String[priceStringArgs.size()]));
	}

	/**
	 * Percentage trailing amounts are stored as fractions and scaled by 100 before formatting.
	 * Example: 0.05 is shown as 5 percent. All other amounts are dollars with quantity 1, so the
	 * zero-quantity guard never fires, and without braces a negative amount is shown by its
	 * absolute value.
	 */
	public static String getPriceFormatted(Context context, Pair<OrderTrailingType, Double> orderPriceAndTrailingValue, Security security) {
		return orderPriceAndTrailingValue.first != null && OrderTrailingType.PERCENTAGE_ORDER_TRAILING.equals(orderPriceAndTrailingValue.first) ?
				getPercentsFormatted(context, orderPriceAndTrailingValue.second * 100, security) :
				getDollarsFormatted(context, 1, orderPriceAndTrailingValue.second, security, false);
	}

	/**
	 * Same rule as the Security variant, but precision and security type come from the caller
	 * rather than a quote lookup.
	 */
	public static String getPriceFormatted(Context context, Pair<OrderTrailingType, Double> orderPriceAndTrailingValue, int precision, EtnaSecurityType securityType) {
		return orderPriceAndTrailingValue.first != null && OrderTrailingType.PERCENTAGE_ORDER_TRAILING.equals(orderPriceAndTrailingValue.first) ?
				getPercentsFormatted(context, 1, orderPriceAndTrailingValue.second * 100, securityType, false) :
				getDollarsFormatted(context, 1, orderPriceAndTrailingValue.second, precision, false);
	}

	public static String getPriceFormatted(Context context, Double orderPriceValue, Security security) {
		Pair<OrderTrailingType, Double> orderPriceAndTrailingValue = new Pair<>(null, orderPriceValue);
		return getPriceFormatted(context, orderPriceAndTrailingValue, security);
	}

	public static String getPriceFormatted(Context context, Double orderPriceValue, int precision, EtnaSecurityType securityType) {
		Pair<OrderTrailingType, Double> orderPriceAndTrailingValue = new Pair<>(null, orderPriceValue);
		return getPriceFormatted(context, orderPriceAndTrailingValue, precision, securityType);
	}

	public static String getOrderDateFormatted(Context context, Long date) {
		if (context == null || date == null)
			return getNullPrettyValue(context);

		return DateUtil.getOrderDateFormatter().format(new Date(date));
	}

	public static String getOrderTypeFormatted(Context context, OrderType type) {
		if (context == null || type == null)
			return getNullPrettyValue(context);

		return context.getString(type.getDisplayNameResourceId());
	}

	public static String getOrderStatusFormatted(Context context, OrderStatus status) {
		if (context == null || status == null)
			return getNullPrettyValue(context);

		return context.getString(status.getTextCode());
	}

	public static String getAveragePriceFormatted(Context context, Order order, int precision) {
		if (context == null || order == null)
			return getNullPrettyValue(context);

		// An average price exists only once something has executed, so only Filled and
		// PartiallyFilled orders show it. Every other status gets the placeholder.
		boolean isShowAvgPrice = OrderStatus.Filled.equals(order.getStatus()) || OrderStatus.PartiallyFilled.equals(order.getStatus());
		if (isShowAvgPrice) {
			return NumberFormatter.format(order.getAveragePrice(), precision);
		} else {
			return getNullPrettyValue(context);
		}
	}

	public static String getVerifyTradePriceStringFormatted(Context context, NewTrade order, int precision, EtnaSecurityType securityType, boolean debitLabeled) {
		if (context == null || order == null)
			return getNullPrettyValue(context);

		// The trade stores its type as an index into OrderType.values(), so the enum's declaration
		// order must match the stored values. An index outside the range throws.
		OrderType type = OrderType.values()[order.getType()];
		switch (type) {
			case Limit:
				double price = order.getPrice();
				String valueStr = getNormalPriceStringFormatted(context, type,
						Arrays.asList(new Pair<OrderTrailingType, Double>(null, order.getPrice())),
						precision, securityType);
				if (!debitLabeled) {
					return valueStr;
				}
				// The label follows the sign of the raw limit price: above zero is debit, below
				// zero is credit, and zero is even. The amount text itself is always shown as
				// absolute by getDollarsFormatted.
				return getValuedLabelFormatted(context, valueStr, price > 0 ? R.string.debitMobile : (price < 0 ? R.string.creditMobile : R.string.evenMobile));
			case Stop:
				return getNormalPriceStringFormatted(context, type,
						Arrays.asList(new Pair<OrderTrailingType, Double>(null, order.getStopPrice())),
						precision, securityType);
			case StopLimit:
				return getNormalPriceStringFormatted(context, type,
						Arrays.asList(new Pair<OrderTrailingType, Double>(null, order.getStopPrice()),
								new Pair<OrderTrailingType, Double>(null, order.getPrice())),
						precision, securityType);
			case TrailingStop:
				// Trailing amount types are stored as integers and converted through their string
				// form before the percentage-or-dollar choice in getPriceFormatted.
				return getNormalPriceStringFormatted(context, type,
						Arrays.asList(new Pair<OrderTrailingType, Double>(OrderTrailingType.getTrailingAmountTypeConverted(String.valueOf(order.getTrailingStopAmountType())), order.getTrailingStopAmount())),
						precision, securityType);
			case TrailingStopLimit:
				return getNormalPriceStringFormatted(context, type,
						Arrays.asList(new Pair<OrderTrailingType, Double>(OrderTrailingType.getTrailingAmountTypeConverted(String.valueOf(order.getTrailingStopAmountType())), order.getTrailingStopAmount()),
								new Pair<OrderTrailingType, Double>(OrderTrailingType.getTrailingAmountTypeConverted(String.valueOf(order.getTrailingLimitAmountType())), order.getTrailingLimitAmount())),
						precision, securityType);
			default:
				return context.getString(type.getNormalPriceStringId());
		}
	}

	public static String getTimeInForceFormatted(Context context, NewTrade order) {
		// The stored index is range-checked against TimeInForce.values(), so an unknown value
		// gives the placeholder instead of throwing.
		if (context == null || order == null || order.getTimeInForce() < 0 ||
				order.getTimeInForce() >= TimeInForce.values().length)
			return getNullPrettyValue(context);

		return context.getString(TimeInForce.values()[order.getTimeInForce()].getDisplayNameResourceId());
	}

	public static String getExtendedHoursFormatted(Context context, NewTrade pendingOrder) {
		if (context == null || pendingOrder == null || pendingOrder.getExtendedHours() == null)
			return getNullPrettyValue(context);

		ExtendedHours extendedHours = ExtendedHours.AUTO;
		try {
			extendedHours = ExtendedHours.valueOf(pendingOrder.getExtendedHours());
		} catch (Exception e) {
			// unknown value: keep AUTO
		}

		return context.getString(extendedHours.getStringResourceId());
	}

	public static String getQuantityFormatted(Context context, NewTrade order) {
		if (context == null || order == null)
			return getNullPrettyValue(context);
		// Unlike the Order variant, the digit count comes from the quantity itself rather than
		// from a quote precision.
		int res = order.isOption() ? R.string.multiLegContacts : R.string.multiLegStockContacts;
		return context.getString(res, getNumberFormatted(context, order.getQuantity(),
				NumberFormatter.getQuantityNumberFormatter(order.getQuantity()),
				NumberFormatDecorationType.REMOVE_SIGN));
	}

	public static String getMfQuantityFormatted(Context context, TradeMF mfTrade, int precision) {
		if (context == null || mfTrade == null)
			return getNullPrettyValue(context);

		// Buy and sell show either a share count or a dollar amount, depending on the quantity
		// qualifier. Exchange shows the fund symbol, full liquidation shows fixed text, and any
		// other side falls through to the placeholder.
		switch (mfTrade.getSide()) {
			case buy:
			case sell:
				if (QuantityQualifierEnum.Shares.equals(mfTrade.getQuantityQualifier())) {
					return context.getString(R.string.multiLegStockContacts, getNumberFormatted(context, mfTrade.getQuantity(), NumberFormatter.getNumberFormatter(precision)));
				} else {
					return context.getString(R.string.mfQtyPriceAndroid, FieldFormatUtil.getDollarsFormatted(context, 1, mfTrade.getQuantity(), mfTrade.getSecurity(), false));
				}
			case exchange:
				return context.getString(R.string.mfExchangePriceAndroid, mfTrade.getSecurity().getSymbol());
			case FullLiquidation:
				return context.getString(R.string.mfLiquidationPriceMobile);
		}

		return getNullPrettyValue(context);
	}

	/**
	 * Mirrors getOrderNameFormatted for trades being entered, without the mutual fund exchange
	 * case. Legless trades are bolded up to their first space by getNewTradeInfoNameFormatted.
	 */
	public static SpannableString getNewTradeNameFormatted(Context context, NewTrade order) {
		String orderName;
		int startDelimiterPosition = -1;
		int endDelimiterPosition = -1;
		if (order != null) {
			if (!order.getLegs().isEmpty()) {
				if (order.isComplex()) {
					StringBuilder orderNameBuilder = new StringBuilder(getNewTradeName(context, order.getLegs().get(0)));
					String orderDelimiter = getNewTradeComplexDelimiter(context, order);
					for (int i = 1; i < order.getLegs().size(); i++) {
						orderNameBuilder.append(" ");
						orderNameBuilder.append(orderDelimiter);
						orderNameBuilder.append(" ");
						orderNameBuilder.append(getNewTradeName(context, order.getLegs().get(i)));
					}
					orderName = orderNameBuilder.toString();
					startDelimiterPosition = orderName.indexOf(orderDelimiter);
					endDelimiterPosition = startDelimiterPosition + orderDelimiter.length();
				} else {
					orderName = getNewTradeName(context, order);
				}
			} else {
				return getNewTradeInfoNameFormatted(context, order);
			}
			SpannableString spanSB = new SpannableString(orderName);
			if (startDelimiterPosition > -1) {
				spanSB.setSpan(new StyleSpan(Typeface.BOLD), 0, startDelimiterPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanSB.setSpan(new StyleSpan(Typeface.BOLD), endDelimiterPosition, orderName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				spanSB.setSpan(new StyleSpan(Typeface.BOLD), 0, orderName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			return spanSB;
		} else {
			return new SpannableString(getNullPrettyValue(context));
		}
	}

	/**
	 * A plain stock trade with no legs uses its full name. An option without legs or any trade
	 * with legs uses the short name with an option or spread label.
	 */
	public static String getNewTradeName(Context context, NewTrade order) {
		if (order == null)
			return getNullPrettyValue(context);
		if (!order.isOption() && order.getLegs().isEmpty()) {
			return order.getFullName();
		} else {
			return order.getLegs().isEmpty() ? getValuedLabelFormatted(context, order.getShortName(), R.string.optionMobile) :
					getValuedLabelFormatted(context, order.getShortName(), R.string.spreadOrderMobile);
		}
	}

	/**
	 * Reads the type through the same ordinal lookup as getVerifyTradePriceStringFormatted, so the
	 * same index rule applies.
	 */
	private static String getNewTradeComplexDelimiter(Context context, NewTrade order) {
		if (order == null || !order.isComplex())
			return getNullPrettyValue(context);

		return context.getString(OrderType.values()[order.getType()].getOrderDescriptionResId());
	}

	private static SpannableString getNewTradeInfoNameFormatted(Context context, NewTrade order) {
		if (order == null)
			return new SpannableString(getNullPrettyValue(context));
		SpannableString spanSB = new SpannableString(order.getFullName());
		int position = order.getFullName().indexOf(" ");
		// bold up to the first space, or the whole name if there is none
		spanSB.setSpan(new StyleSpan(Typeface.BOLD), 0,
				position <= 0 ? order.getFullName().length() : position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spanSB;
	}

	/**
	 * NaN is treated like null, so callers get null instead of NaN and can fall back to a
	 * placeholder.
	 */
	public static Double mathABS(Double value) {
		if (value != null && !value.isNaN()) {
			return Math.abs(value);
		} else {
			return null;
		}
	}

	/* Dollar Value */
	/**
	 * NullPrettyValue if value or quantity is null or quantity is zero, otherwise
	 * $[formattedValue] with the precision of the security's quote
	 */
	public static String getDollarsFormatted(Context context, Number quantity, Number value, Security security, boolean isBraces) {
		Quote quote = DataManager.getInstance().getQuoteFor(security);
		return getDollarsFormatted(context, quantity, value, Quote.getPrecisionFor(quote), isBraces);
	}

	/**
	 * NullPrettyValue if value or quantity is null or quantity is zero, otherwise
	 * $[formattedValue] with the precision of the quote
	 */
	public static String getDollarsFormatted(Context context, Number quantity, Number value, Quote quote, boolean isBraces) {
		return getDollarsFormatted(context, quantity, value, Quote.getPrecisionFor(quote), isBraces);
	}

	/**
	 * NullPrettyValue if value or quantity is null or quantity is zero, otherwise $[formattedValue] with proper precision
	 */
	public static String getDollarsFormatted(Context context, Number quantity, Number value, int precision, boolean isBraces) {

		if (value == null || quantity == null || quantity.doubleValue() == 0 || context == null) {
			return getNullPrettyValue(context);
		}

		// The sign is always stripped from the amount. With isBraces set, a negative value is
		// instead put in brackets. Example: -12.5 at precision 2 with braces gives the dollars
		// resource around the formatted 12.5, wrapped by the brackets resource.
		String dollars = context.getString(R.string.dollars, NumberFormatter.format(FieldFormatUtil.mathABS(value.doubleValue()), precision));
		return value.doubleValue() < 0 && isBraces ? FieldFormatUtil.getValueInBracketsFormatted(context, dollars) : dollars;
	}

	/* Percent Value */
	public static String getPercentsFormatted(Context context, Double percentsValue, Security security) {
		return getPercentsFormatted(context, 1, percentsValue, security, false);
	}

	/**
	 * NullPrettyValue if value is null, otherwise [format] % with '+' if isPlus and value > 0
	 */
	public static String getPercentsFormatted(Context context, Number quantity, Double percentsValue, EtnaSecurityType etnaSecurityType, boolean isPlus) {

		if (percentsValue == null || quantity == null || quantity.doubleValue() == 0 || context == null) {
			return getNullPrettyValue(context);
		}

		// The percent sign comes from its own resource and is passed as the second argument of
		// gainPercents, so its placement is decided by the resource. A plus is added only when
		// isPlus is set and the value is above zero.
		return context.getString(
				R.string.gainPercents,
				context.getString(isPlus && percentsValue > 0 ? R.string.positiveSign : R.string.withoutSign, NumberFormatter.formatPercents(percentsValue, etnaSecurityType)),
				context.getString(R.string.percents));
	}

	/**
	 * NullPrettyValue if value is null, otherwise [formattedValue]%; the security type is taken
	 * from a watchlist Security only
	 */
	public static String getPercentsFormatted(Context context, Number quantity, Double percentsValue, Security security, boolean isPlus) {
		return getPercentsFormatted(context, quantity, percentsValue, getEtnaSecurityType(security), isPlus);
	}

	public static String getPercentsFormatted(Context context, Number quantity, Double percentsValue, BaseTradeInfo security, boolean isPlus) {
		return getPercentsFormatted(context, quantity, percentsValue, getEtnaSecurityType(security), isPlus);
	}

	/**
	 * NullPrettyValue if one or both input parameters are null or zero, otherwise
	 * [$formattedValue [+-]%]% with proper precision
	 */
	public static String getValueAndPercentsFormatted(Context context, Number quantity, Double valueDelta, int precision, Double percentsValue, EtnaSecurityType etnaSecurityType) {

		if (quantity == null || quantity.doubleValue() == 0 || valueDelta == null || percentsValue == null || context == null) {
			return getNullPrettyValue(context);
		}

		// The plus on the percent part follows the sign of valueDelta and not of percentsValue, so
		// both parts show the same direction. The value part itself has no added sign.
		return context.getString(
				R.string.gainPercentsDetails,
				NumberFormatter.format(valueDelta, precision),
				context.getString(valueDelta > 0 ? R.string.positiveSign : R.string.withoutSign, NumberFormatter.formatPercents(percentsValue, etnaSecurityType)),
				context.getString(R.string.percents));
	}

	public static String getValueAndPercentsFormatted(Context context, Number quantity, Double valueDelta, int precision, Double percentsValue, Security security) {
		return getValueAndPercentsFormatted(context, quantity, valueDelta, precision, percentsValue, getEtnaSecurityType(security));
	}

	public static String getValueAndPercentsFormatted(Context context, Number quantity, Double valueDelta, int precision, Double percentsValue, BaseTradeInfo security) {
		return getValueAndPercentsFormatted(context, quantity, valueDelta, precision, percentsValue, getEtnaSecurityType(security));
	}

	/**
	 * Only watch list securities carry a security type. Any other Security, or null, yields null,
	 * which is what formatPercents receives.
	 */
	private static EtnaSecurityType getEtnaSecurityType(Security security) {
		return security != null && security instanceof WatchListSecurity ? ((WatchListSecurity) security).getSecurityType() : null;
	}

	private static EtnaSecurityType getEtnaSecurityType(BaseTradeInfo security) {
		return security != null ? security.getEtnaSecurityType() : null;
	}

	/**
	 * positive ~ FieldBehavior.RISE, negative ~ FieldBehavior.FALL, zero or null ~ FieldBehavior.NEUTRAL
	 */
	public static FieldBehavior getFieldBehaviorFormatted(Number value) {
		// NaN fails both comparisons and so counts as NEUTRAL, like zero.
		FieldBehavior behavior;
		if (value != null) {
			if (value.doubleValue() > 0)
				behavior = FieldBehavior.RISE;
			else if (value.doubleValue() < 0)
				behavior = FieldBehavior.FALL;
			else
				behavior = FieldBehavior.NEUTRAL;
		} else
			behavior = FieldBehavior.NEUTRAL;
		return behavior;
	}

	/**
	 * NullPrettyValue if quote is null or has no bid or ask, otherwise [format] with proper precision
	 */
	public static String getMarkFormatted(Context context, final Quote quote) {
		// A mark is shown only when both sides of the quote are present, and it uses the quote's
		// own precision.
		if (context == null || quote == null || quote.getBid() == null || quote.getAsk() == null) {
			return getNullPrettyValue(context);
		}

		return getLabeledNumberFormatted(context, R.string.markFieldMobile, quote.getMark(), quote.getPrecision());
	}

	public static SpannableString getTradeInfoNameFormatted(Context context, BaseTradeInfo tradeInfo) {
		if (tradeInfo == null)
			return new SpannableString(getNullPrettyValue(context));
		SpannableString spanSB;
		// Option names are rebuilt as the first word followed by a description parsed from the
		// last word. A name without a space is kept whole, and its description is the placeholder,
		// because the parser needs a separator.
		if (tradeInfo.isOption()) {
			String name = tradeInfo.getNameValue();
			if (name.contains(" "))
				name = name.substring(0, name.indexOf(" "));
			spanSB = new SpannableString(name +
					" " + getOptionDescriptionFormatted(context, tradeInfo.getNameValue()));
		} else {
			spanSB = new SpannableString(tradeInfo.getNameValue());
		}
		// The bold end is taken from the original name, not the rebuilt text. Both start with the
		// same first word, so only that word is bolded. Without a space, the bold covers only the
		// original name length, so the appended description stays regular.
		int position = tradeInfo.getNameValue().indexOf(" ");
		spanSB.setSpan(new StyleSpan(Typeface.BOLD), 0, position <= 0 ? tradeInfo.getNameValue().length() : position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spanSB;
	}

	public static SpannableString getTradeInfoNameFormattedForPositions(Context context, BaseTradeInfo tradeInfo) {
		if (tradeInfo == null)
			return new SpannableString(getNullPrettyValue(context));
		String name = tradeInfo.getNameValue();
		if (tradeInfo.isOption()) {
			if (name.contains(" "))
				name = name.substring(0, name.indexOf(" ")) + " " + getOptionDescriptionFormatted(context, tradeInfo.getNameValue());
		}
		// The space position is measured before the newline replacement, and a newline has the
		// same length as a space, so the bold range still ends right before the line break.
		int position = name.indexOf(" ");
		// Only positions get the line break, which puts the first word on its own line.
		if (position > 0 && tradeInfo instanceof Position) {
			name = name.replaceFirst(" ", "\n");
		}
		SpannableString spanSB = new SpannableString(name);
		spanSB.setSpan(new StyleSpan(Typeface.BOLD), 0, position <= 0 ? name.length() : position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanSB;
	}

	public static SpannableString getSecurityNameFormatted(Context context, Security security, boolean isMultiline) {
		if (security == null)
			return new SpannableString(getNullPrettyValue(context));

		boolean isWatchlist = security instanceof WatchListSecurity;
		String name = security.getName();
		// The bold end is measured on the raw name. The option rewrite keeps the first word, so
		// the same index still marks its end. Only watch list securities typed as Option get the
		// description and, when isMultiline is set, the line break.
		int position = name.indexOf(" ");

		if (isWatchlist && EtnaSecurityType.Option.equals(((WatchListSecurity) security).getSecurityType())) {
			if (name.contains(" "))
				name = name.substring(0, name.indexOf(" ")) + " " + getOptionDescriptionFormatted(context, security.getName());
		}
		if (isMultiline && position > 0 && isWatchlist && EtnaSecurityType.Option.equals(((WatchListSecurity) security).getSecurityType()))
			name = name.replaceFirst(" ", "\n");

		SpannableString spanSB = new SpannableString(name);
		spanSB.setSpan(new StyleSpan(Typeface.BOLD), 0, position <= 0 ? name.length() : position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spanSB;
	}

	/**
	 * NullPrettyValue if context or amount is null, otherwise the formatted average price
	 */
	public static String getAveragePriceFormatted(Context context, Double amount, int precision) {
		if (context == null || amount == null) {
			return getNullPrettyValue(context);
		}

		return context.getString(R.string.avgPriceAdding, NumberFormatter.format(amount, precision));
	}

	public static String getSideFormatted(Context context, Side side, boolean shortCase) {
		if (side == null || context == null) {
			return getNullPrettyValue(context);
		}
		return context.getString(side.getLabelResourceCode(shortCase));
	}

	public static String getSideFormatted(Context context, OrderSideMf side) {
		if (side == null || context == null) {
			return getNullPrettyValue(context);
		}
		return context.getString(side.getLabelResourceCode());
	}

	public static String getSecurityTypeFormatted(Context context, EtnaSecurityType securityType) {
		if (securityType == null || context == null) {
			return getNullPrettyValue(context);
		} else {
			// When a type has no name resource of its own, that is, its resource id is the
			// placeholder's, the enum constant name is shown instead of the placeholder.
			return securityType.getNameResId() == R.string.nullPrettyValue ? securityType.name() : context.getString(securityType.getNameResId());
		}
	}

	public static String getSignalStatusFormatted(Context context, SignalStatus signalStatus) {
		if (signalStatus == null || context == null) {
			return getNullPrettyValue(context);
		} else {
			return context.getString(signalStatus.getDisplayNameResId());
		}
	}

	/**
	 * NullPrettyValue if expiration is null or its date is not positive, otherwise [dateValue]
	 */
	public static String getExpirationFormatted(Context context, Expiration expiration) {
		return getExpirationFormatted(context, expiration, false, false);
	}

	public static String getExpirationFormatted(Context context, Expiration expiration, boolean isShort) {
		// Long forms carry the type in brackets and short forms do not.
		return getExpirationFormatted(context, expiration, isShort, !isShort);
	}

	public static String getExpirationFormatted(Context context, Expiration expiration, boolean isShort, boolean appendType) {
		String formatted = null;
		// Non-positive dates count as missing. The type suffix needs a Context and a non-negative
		// type code, so a null Context still returns the date alone.
		if (expiration != null && expiration.getDate() > 0) {
			formatted = (isShort ? DateUtil.getOptionExpirationShortFormatter() : DateUtil.getOptionExpirationLongFormatterEtna())
					.format(new Date(expiration.getDate())).trim();
			if (context != null && appendType && expiration.getType() >= 0) {
				formatted = getTwoValuesWithBracketsFormatted(context, formatted, context.getString(expiration.getTypeNameCode()));
			}
		}

		return formatted == null ? getNullPrettyValue(context) : formatted;
	}

	public static String getOptionTypeFormatted(Context context, OptionType type) {
		if (context == null || type == null)
			return getNullPrettyValue(context);

		return context.getString(type.getNameResId());
	}

	/**
	 * Parses the last word of the security name as yyMMdd, type (P or C) and strike in thousandths
	 */
	public static String getOptionDescriptionFormatted(Context context, String securityName) {
		if (context == null || securityName == null)
			return getNullPrettyValue(context);

		try {
			// With no space, lastIndexOf gives -1 and separatorPos gives 0, so a name with a
			// single token is rejected.
			int separatorPos = securityName.lastIndexOf(' ') + 1;

			if (separatorPos <= 0)
				return getNullPrettyValue(context);

			securityName = securityName.substring(separatorPos);

			// Fixed slices give year, month and day as two digits each, one type letter at
			// position 6, and the strike after it. A token shorter than seven characters throws,
			// and the catch below turns that into the placeholder.
			String dateValue = securityName.substring(0, 2);
			String dateMonth = securityName.substring(2, 4);
			String dateDay = securityName.substring(4, 6);
			String type = securityName.substring(6, 7).toLowerCase();
			// The strike is parsed in thousandths. Example: "00100000" gives 100000 / 1000 =
			// 100.0, which getStrikeFormatted shows as "100" because it is whole.
			String strike = securityName.substring(7);

			// Format P/C
			if ("p".equals(type))
				type = "PUT";
			else if ("c".equals(type))
				type = "CALL";
			else
				type = FieldFormatUtil.getNullPrettyValue(context);

			// Format strike
			Double dStrike = Double.parseDouble(strike) / 1000d;

			// arguments: [p/c], [strike], [month], [day], [year]
			return context.getString(R.string.optionDescription, type, FieldFormatUtil.getStrikeFormatted(dStrike), dateMonth, dateDay, dateValue);
		} catch (Exception e) {
			return getNullPrettyValue(context);
		}
	}

	/**
	 * CALL when the option's name after the underlying token contains "c", otherwise PUT. For
	 * "ABC 240119C00100000" that part is "240119C00100000", so the underlying's own letters count
	 * for nothing.
	 */
	public static String getOptionTypeFromName(String securityName) {
		// With no space, indexOf gives -1, so the whole name is checked. Any "c" in the checked
		// part, in either case, means CALL.
		return securityName.substring(securityName.indexOf(' ') + 1).toLowerCase().contains("c") ? "CALL" : "PUT";
	}

	/**
	 * Same slicing as getOptionDescriptionFormatted, but the type letter at position 6 is skipped
	 * and not checked.
	 */
	public static String getOptionDescriptionFormattedNoType(Context context, String securityName) {
		if (context == null || securityName == null)
			return getNullPrettyValue(context);

		try {
			int separatorPos = securityName.lastIndexOf(' ') + 1;

			if (separatorPos <= 0)
				return getNullPrettyValue(context);

			securityName = securityName.substring(separatorPos);

			String dateValue = securityName.substring(0, 2);
			String dateMonth = securityName.substring(2, 4);
			String dateDay = securityName.substring(4, 6);
			String strike = securityName.substring(7);

			// Format strike
			Double dStrike = Double.parseDouble(strike) / 1000d;

			// arguments: [strike], [month], [day], [year]
			return context.getString(R.string.optionDescriptionNoType, FieldFormatUtil.getStrikeFormatted(dStrike), dateMonth, dateDay, dateValue);
		} catch (Exception e) {
			return getNullPrettyValue(context);
		}
	}

	public static String getAccountFormatted(Context context, Account account) {
		if (account == null)
			return getNullPrettyValue(context);

		return getLabeledStringFormatted(context, R.string.accountMobile, account.toString());
	}

	public static String getTimeFrameFormatted(Context context, ChartTimeFrameContainer timeFrameContainer) {
		if (context == null || timeFrameContainer == null
				|| timeFrameContainer.getChartPeriod() == null || timeFrameContainer.getChartInterval() == null)
			return getNullPrettyValue(context);
		String periodName = context.getString(timeFrameContainer.getChartPeriod().getNameResId());
		String intervalName = context.getString(timeFrameContainer.getChartInterval().getNameResId());
		// The interval comes before the period and both are uppercased, so the result does not
		// follow the resources' own casing.
		return FieldFormatUtil.getTwoValuesColonSeparated(context, intervalName.toUpperCase(), periodName.toUpperCase());
	}

	public static String getVolumeFormatted(Context context, Double volume) {
		// The zero-digit formatter only matters at 1000 or less. Above that, metric mode picks its
		// own digits. Example: 1,500 becomes 1.5 in kilo units with two digits, while 999 stays as
		// "999".
		return getNumberFormatted(context, volume, NumberFormatter.getNumberFormatter(0), NumberFormatDecorationType.DEFAULT, true);
	}

	public static String getLegStrikeFormatted(Context context, AdvancedLeg leg) {
		if (context == null || leg == null)
			return getNullPrettyValue(context);
		return getStrikeFormatted(leg.getStrike());
	}

	public static String getStrikeFormatted(Double strike) {
		// The negated comparison rejects zero, negatives and NaN alike. A null Context is passed,
		// so the placeholder is always the literal dash.
		if (strike == null || !(strike > 0d))
			return getNullPrettyValue(null);
		int precision = 2;
		// Whole strikes drop the decimals, so 100.0 shows as "100" while 12.5 keeps two digits.
		if (Math.floor(strike) == strike)
			precision = 0;
		return NumberFormatter.format(strike, precision);
	}

	public static String getStrikeFormatted(Double strike, int precision) {
		if (strike == null || !(strike > 0d))
			return getNullPrettyValue(null);
		return NumberFormatter.format(strike, precision);
	}

	public static String getAlertTriggerFormatted(Context context, PriceAlert.Trigger trigger) {
		if (context == null || trigger == null || trigger.getField() == null || trigger.getOperator() == null || trigger.getArgument() == null)
			return getNullPrettyValue(context);
		// The field, operator and argument are joined by single spaces. The argument's precision
		// comes from the quote attached to the trigger.
		return context.getString(trigger.getField().getNameResourceId()) + " " +
				context.getString(trigger.getOperator().getNameResourceId()) + " " +
				FieldFormatUtil.getNumberFormatted(context, trigger.getArgument(), Quote.getPrecisionFor(trigger.getQuote()));
	}

	public static String getAlertCreateDateFormatted(Context context, Long date) {
		if (context == null || date == null)
			return getNullPrettyValue(context);

		return DateUtil.getAlertCreateDateFormatter().format(new Date(date));
	}


	public static String getCandleOHLCVFormatted(Context context, StockPoint stockPoint, Double volume, int precision) {
		if (context == null || stockPoint == null) {
			return getNullPrettyValue(context);
		}

		// Open, high, low and close share the caller's precision, while volume gets metric K/M
		// scaling.
		return context.getString(R.string.ohlcvMobile,
				FieldFormatUtil.getNumberFormatted(context, stockPoint.getOpen(), precision),
				FieldFormatUtil.getNumberFormatted(context, stockPoint.getHigh(), precision),
				FieldFormatUtil.getNumberFormatted(context, stockPoint.getLow(), precision),
				FieldFormatUtil.getNumberFormatted(context, stockPoint.getClose(), precision),
				FieldFormatUtil.getVolumeFormatted(context, volume));
	}

	public static Context getEnContext(Context context) {
		Context enIntlContext = context;
		// createConfigurationContext exists from API 17. Below that, the original context is
		// returned and the text follows the device locale.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// The configuration is copied so that setting the locale does not touch the one owned
			// by the app's resources.
			Configuration configuration = new Configuration(context.getResources().getConfiguration());
			configuration.setLocale(new Locale("en"));
			enIntlContext = context.createConfigurationContext(configuration);
		}
		return enIntlContext;
	}

	/**
	 * Builds a single-line description in English. Legless orders are prefixed with the side
	 * (short label for options) and an absolute quantity with two digits. The bold spans of the
	 * order name are dropped by toString. The price is the short price text, which is empty for
	 * mutual funds.
	 */
	public static String getDetailsFormattedForSlack(Context context, Account account, Order order, Long masterOrderID) {
		Context enIntlContext = FieldFormatUtil.getEnContext(context);

		StringBuilder sb = new StringBuilder();
		if (order != null && (order.getLegs() == null || order.getLegs().isEmpty())) {
			sb.append(FieldFormatUtil.getSideFormatted(enIntlContext, order.getSide(), order.isOption()));
			sb.append(" ");
			sb.append(FieldFormatUtil.getNumberFormatted(enIntlContext, order.getQuantity(), NumberFormatter.getNumberFormatter(2), FieldFormatUtil.NumberFormatDecorationType.REMOVE_SIGN));
			sb.append(" ");
		}
		sb.append(FieldFormatUtil.getOrderNameFormatted(enIntlContext, order).toString());
		String details = sb.toString();
		String orderPrice = FieldFormatUtil.getOrderShortPriceStringFormatted(enIntlContext, order);

		// Positional placeholders fill account, order id, details and price in that order. A null
		// masterOrderID prints as "null" through String.format.
		return String.format(FieldFormatUtil.template, account != null ? String.valueOf(account.getId()) : "No Account", masterOrderID, details, orderPrice);
	}

	public static String getDetailsFormattedForSlack(Context context, Account account, Long masterOrderID, TradeData tradeData) {
		Context enIntlContext = FieldFormatUtil.getEnContext(context);

		// The trade is read without a null check, so tradeData and its order must be present.
		// Single-leg output uses the enum name of the side and the raw quantity number, not
		// localized labels.
		NewTrade order = tradeData.getOrder();
		StringBuilder sb = new StringBuilder();
		if (order.getLegs() == null || order.getLegs().isEmpty()) {

			Side orderSide = Side.getByCode(order.getSide());
			sb.append(orderSide != null ? orderSide.name() : "unknown");
			sb.append(" ");
			sb.append(String.valueOf(order.getQuantity()));
			sb.append(" ");
			sb.append(FieldFormatUtil.getNewTradeNameFormatted(enIntlContext, order).toString());
		} else {
			sb.append(FieldFormatUtil.getNewTradeName(enIntlContext, order));
		}
		String details = sb.toString();
		// A fixed precision of 5 and no security type are passed, so prices are shown with five
		// digits whatever the instrument.
		String orderPrice = FieldFormatUtil.getVerifyTradePriceStringFormatted(enIntlContext, order, 5,
				null, false);

		return String.format(FieldFormatUtil.template, account != null ? String.valueOf(account.getId()) : "No Account", masterOrderID, details, orderPrice);
	}

	/**
	 * Placeholders are indexed, so the argument order in the two details builders must stay
	 * account, order id, details, price.
	 */
	private final static String template = "AccountID: %1$s; OrderId: %2$s; Info: %3$s\\nPrice: %4$s";

	public static SpannableString getQuoteSizeFormatted(Context context, ApplicationConfigurator applicationConfigurator, Double volume, String exchange) {
		if (volume == null)
			return new SpannableString(getNullPrettyValue(context));

		// Sizes go through metric volume formatting before any exchange suffix is added.
		String quantity = FieldFormatUtil.getVolumeFormatted(context, volume);
		return getQuoteSizeFormatted(context, applicationConfigurator, quantity, exchange);
	}

	public static SpannableString getQuoteSizeFormatted(Context context, ApplicationConfigurator applicationConfigurator, String quantity, String exchange) {
		if (context == null || quantity == null) {
			return new SpannableString(getNullPrettyValue(context));
		}

		// The exchange is appended only when the configurator enables quote exchanges and an
		// exchange code is present. Otherwise the plain quantity is returned without spans.
		if (!applicationConfigurator.isEnableQuoteExchanges() || exchange == null || exchange.isEmpty()) {
			return new SpannableString(quantity);
		}

		/* is added exchange information: quantity (exchange)*/
		String bidAskSizeWithExchange = FieldFormatUtil.getTwoValuesWithBracketsFormatted(context, quantity, exchange);
		SpannableString spanSB = new SpannableString(bidAskSizeWithExchange);

		/* exchange information in quote size will paint using color: textColorSecondary*/
		int attrForColor = android.R.attr.textColorSecondary;
		// The cast requires the context to be a BaseToolbarActivity; any other Context type throws
		// ClassCastException.
		int colorForText = ((BaseToolbarActivity) context).getColorById(attrForColor);

		// The colored range starts one character before the opening bracket and ends after the
		// closing one, so the character before the bracket and the bracketed exchange are
		// recolored while the quantity keeps the default color.
		int exchangeStartPosition = bidAskSizeWithExchange.indexOf("(") - 1;
		int exchangeEndPosition = bidAskSizeWithExchange.indexOf(")") + 1;

		// Both state entries map to the same color, so the exchange text keeps the secondary color
		// in every view state.
		ColorStateList colorStates = new ColorStateList(new int[][]{{0, 0}, {0, 0}}, new int[]{colorForText, colorForText});

		TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, 0, 0, colorStates, null);
		spanSB.setSpan(textAppearanceSpan, exchangeStartPosition, exchangeEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spanSB;
	}

	public static String getUserAgentFormatted(final Context context) {
		// A fixed string is returned when there is no Context, because the template below is a
		// resource.
		if (context == null)
			return "android";

		String flavor = "flavorEOption";
		String versionName = "3.65.3";
		String androidVersion = Build.VERSION.RELEASE;
		int androidIntVersion = Build.VERSION.SDK_INT;
		String brand = Build.BRAND.toUpperCase();
		String model = Build.MODEL;
		Locale locale = context.getResources().getConfiguration().locale;
		String country = locale.toString();

		// The resource receives, in order: flavor, version name, build number, OS release, SDK
		// level, uppercased brand, model and the locale string. Its placeholders must follow that
		// order.
		return context.getString(R.string.userAgentInfo, flavor, versionName, 81, androidVersion,
				androidIntVersion, brand, model, country);
	}

	/* from resource id */
	public static String buildLink(Context context, int linkId) {
		// Links are the intent filter scheme resource, a colon, and the resolved link resource.
		return context.getResources().getString(R.string.web_view_intent_filter) + ":" + context.getResources().getString(linkId);
	}

	/* from string */
	public static String buildLink(Context context, String link) {
		return context.getResources().getString(R.string.web_view_intent_filter) + ":" + link;
	}

}
