/*
 * Every entry point ends in formatAmount. The three formatNumber variants only reorder arguments
 * and map the rounded flag to 0 or 2 decimals.
 */
package com.telteren.core.utils;

import java.util.Locale;

/**
 * Money text: the currency symbol followed by the amount, with no decimals when fares are rounded
 * (config "is_rounded_fare") and two otherwise. Amounts may come as numbers or numeric strings.
 */
public class NumberFormatUtils {

    public static String formatNumber(boolean roundedFare, Object amount, String currencySymbol) {
        return formatAmount(currencySymbol, amount, roundedFare ? 0 : 2);
    }

    public static String formatNumber(String currencySymbol, Object amount, boolean roundedFare) {
        return formatNumber(roundedFare, amount, currencySymbol);
    }

    public static String formatStringNumber(boolean roundedFare, Object amount, String currencySymbol) {
        return formatNumber(roundedFare, amount, currencySymbol);
    }

    public static String formatAmount(String currencySymbol, Object amount, int decimals) {
        // Strings are trimmed and parsed; null becomes "null" and, like any non-numeric text,
        // throws NumberFormatException.
        double value = amount instanceof Number ? ((Number) amount).doubleValue()
                : Double.parseDouble(String.valueOf(amount).trim());
        // The English locale fixes comma grouping and a dot point; "$" with 1234.5 gives
        // "$1,234.50" at 2 decimals and "$1,235" at 0, since %f rounds half up.
        return currencySymbol + String.format(Locale.ENGLISH, "%,." + decimals + "f", value);
    }
}
