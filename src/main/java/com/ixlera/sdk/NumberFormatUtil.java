/*
 * Reformats a numeric string with caller-chosen decimal and grouping separators on the US number
 * pattern.
 */
package com.ixlera.sdk;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatUtil {

    public static String formatNumber(String number, char decimalSeparator, char thousandsSeparator) {
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        symbols.setGroupingSeparator(thousandsSeparator);
        symbols.setDecimalSeparator(decimalSeparator);
        decimalFormat.setDecimalFormatSymbols(symbols);

        // Example: "1234.5678" with ',' and '.' gives "1.234,568", as the US pattern keeps at most
        // three fraction digits; non-numeric input throws NumberFormatException.
        return decimalFormat.format(Double.valueOf(Double.parseDouble(number)));
    }

}
