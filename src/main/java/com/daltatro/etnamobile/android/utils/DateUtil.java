/*
 * Builds SimpleDateFormat instances for the app's date displays, and converts between epoch
 * milliseconds and strings of the form /Date(ms+0000)/. Every getter returns a new formatter with
 * Locale.US, so month names stay English and callers can change one without affecting others. The
 * option expiration, quote and web API formatters are fixed to UTC or GMT; the others use the
 * device's default time zone.
 */
package com.daltatro.etnamobile.android.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    private static final String ORDER_DATE_FORMAT = "MM/dd/y HH:mm:ss";
    private static final String NEWS_DATE_FORMAT = "HH:mm MM/dd/y";
    private static final String QUOTE_DATE_FORMAT = "MM/dd/yyyy HH:mm:ss";
    private static final String OPTION_EXPIRATION_FORMAT_ETNA_EX = "MMM dd yyyy";
    private static final String OPTION_EXPIRATION_FORMAT_ETNA = "MMM yyyy";
    /**
     * The pattern ends with a space, so formatted text carries a trailing space and parsed input
     * must include it.
     */
    private static final String OPTION_EXPIRATION_FORMAT_SOGO = "dd MMM yyyy ";
    private static final String ALERT_EXPIRATION_FORMAT = "dd MMM yyyy";
    private static final String ALERT_CREATE_DATE_FORMAT = "MM/dd/y HH:mm";
    private static final String ACCOUNT_BALANCE_FORMAT = "dd MMMM yyyy";
    /**
     * Quoted sections are literal text. Output is '#', the date as year-month-day, the fixed text
     * T00:00:00.000Z and a closing '#'. The Date's own time of day is never printed.
     */
    private static final String EXPIRATION_WEB_API_FORMAT = "'#'yyyy-MM-dd'T00:00:00.000Z#'";
    private static final String FORMAT_MONTH_DAY = "MM/dd";
    private static final String FORMAT_MONTH = "MMM";
    private static final String FORMAT_MONTH_DAY_EX = "MMM dd";
    private static final String FORMAT_DAY = "dd";
    private static final String FORMAT_YEAR = "y";
    private static final String FORMAT_TIME = "HH:mm";

    public static DateFormat getOrderDateFormatter() {
        return new SimpleDateFormat(ORDER_DATE_FORMAT, Locale.US);
    }

    public static DateFormat getNewsDateFormatter() {
        return new SimpleDateFormat(NEWS_DATE_FORMAT, Locale.US);
    }

    /**
     * Example: day, year and time give MM/dd/y HH:mm, while year alone gives y. The slash and the
     * space are added only when an earlier part exists. With all flags false the pattern is empty
     * and formats to an empty string.
     */
    @Deprecated
    public static DateFormat getChartDateFormatter(boolean day, boolean year, boolean time) {
        StringBuilder builder = new StringBuilder();
        if (day) {
            builder.append(FORMAT_MONTH_DAY);
        }
        if (year) {
            if (day) {
                builder.append("/");
            }
            builder.append(FORMAT_YEAR);
        }
        if (time) {
            if (day || year) builder.append(" ");
            builder.append(FORMAT_TIME);
        }

        return new SimpleDateFormat(builder.toString(), Locale.US);
    }

    /**
     * Day takes precedence over month, since MMM dd already includes the month. Example: day, year
     * and time give MMM dd y HH:mm, and month with year gives MMM y. A space always comes before
     * the year, so year alone gives a pattern that begins with a space.
     */
    public static DateFormat getChartDateFormatterEx(boolean day, boolean month, boolean year, boolean time) {
        StringBuilder builder = new StringBuilder();
        if (day) {
            builder.append(FORMAT_MONTH_DAY_EX);
        } else if (month) {
            builder.append(FORMAT_MONTH);
        }
        if (year) {
            builder.append(" ");
            builder.append(FORMAT_YEAR);
        }
        if (time) {
            if (day || month || year) builder.append(" ");
            builder.append(FORMAT_TIME);
        }

        return new SimpleDateFormat(builder.toString(), Locale.US);
    }

    public static DateFormat getOptionExpirationShortFormatter() {
        SimpleDateFormat sdf = new SimpleDateFormat(OPTION_EXPIRATION_FORMAT_ETNA, Locale.US);
        // Formatting in UTC shows the UTC calendar day whatever the device zone. A timestamp at
        // midnight UTC therefore does not move to the previous day in zones west of UTC.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf;
    }

    public static DateFormat getOptionExpirationLongFormatterEtna() {
        SimpleDateFormat sdf = new SimpleDateFormat(OPTION_EXPIRATION_FORMAT_ETNA_EX, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf;
    }

    public static DateFormat getOptionExpirationLongFormatterSogo() {
        SimpleDateFormat sdf = new SimpleDateFormat(OPTION_EXPIRATION_FORMAT_SOGO, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf;
    }

    public static DateFormat getQuoteDateFormatter() {
        SimpleDateFormat sdf = new SimpleDateFormat(QUOTE_DATE_FORMAT, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf;
    }

    public static DateFormat getAlertExpirationDateFormatter() {
        return new SimpleDateFormat(ALERT_EXPIRATION_FORMAT, Locale.US);
    }

    public static DateFormat getAlertCreateDateFormatter() {
        return new SimpleDateFormat(ALERT_CREATE_DATE_FORMAT, Locale.US);
    }

    public static DateFormat getAccountBalanceDateFormatter() {
        return new SimpleDateFormat(ACCOUNT_BALANCE_FORMAT, Locale.US);
    }

    public static DateFormat getExpirationWebApiDateFormatter() {
        SimpleDateFormat sdf = new SimpleDateFormat(EXPIRATION_WEB_API_FORMAT, Locale.US);
        // GMT has the same zero offset as UTC, which matches the literal Z printed by the pattern.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf;
    }

    /**
     * Accepts two shapes: a string containing Date, or a plain number. A plain number longer than
     * 10 characters is taken as milliseconds; otherwise it is seconds multiplied by 1000. For
     * example, 1234567890 becomes 1234567890000.
     */
    public static Long processDate(String strDate) {
        try {
            if (strDate != null) {
                // /Date( takes indexes 0 to 5, so substring(6, 19) reads exactly 13 digits. For
                // example, /Date(1234567890123+0000)/ yields 1234567890123. With fewer digits the
                // slice includes the + or runs past the end, which throws and leads to the catch.
                return strDate.contains("Date") ? Long.parseLong(strDate.substring(6, 19)) :
                        Long.parseLong(strDate) * (strDate.length() > 10 ? 1 : 1000);
            }
        } catch (Exception e) {
            Logger.printToLog("Error on parsing date:" + strDate);
            Logger.printToLog(e);
        }

        // 0 stands for both a null input and a failed parse.
        return 0L;
    }

    /**
     * Reverses the Date branch of processDate for 13-digit millisecond values: 1234567890123
     * becomes /Date(1234567890123+0000)/. Locale.US keeps the digits ASCII, and a null input
     * returns null rather than a string.
     */
    public static String formatDate(Long timestamp) {
        if (timestamp == null) return null;
        return String.format(Locale.US, "/Date(%d+0000)/", timestamp);
    }
}
