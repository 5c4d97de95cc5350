/*
 * Builds month names, day-and-month labels and product-count phrases, indexing the month_names
 * resource array with a 1-based month number. formatMonth alone takes its names from locale
 * symbols rather than resources, and it is the only instance method.
 */
package com.zenvalix.util.helpers;

import android.content.Context;

import com.zenvalix.R;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 *
 * Returns month text, polish Text
 *
 */

public class PolishTextHelper {

    /**
     * Month numbers are 1-based, so 1 maps to index 0; any value outside 1 to 12 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String formatMonth(int monthNumber, Locale locale) {
        DateFormatSymbols symbols = new DateFormatSymbols(locale);
        String[] months = symbols.getMonths();
        return months[monthNumber - 1];
    }

    public static String getMonthText(Context context, int monthNumber, String yearNum) {
        String currentMonthText;
        currentMonthText = context.getResources().getStringArray(R.array.month_names)[monthNumber - 1];
        if (yearNum != null) {
            currentMonthText += " " + yearNum;
        }
        return currentMonthText;
    }

    public static String getMonthShortText(Context contex, int monthNumber) {
        String currentMonthText;
        // Takes the first three characters of the resource name and lowercases them; a name
        // shorter than three characters would throw.
        currentMonthText = contex.getResources().getStringArray(R.array.month_names)[monthNumber - 1].substring(0, 3).toLowerCase();
        return currentMonthText;
    }

    public static String getDayAndMonthText(Context context, int monthNumber, String dayNumber) {
        String currentMonthText;
        // For example, day "5" with month 3 gives "5", a space, the third name in lowercase, and a
        // trailing space.
        currentMonthText = " " + context.getResources().getStringArray(R.array.month_names)[monthNumber - 1].toLowerCase() + " ";

        return dayNumber + currentMonthText;
    }

    /**
     * Chooses the wording by count: 1 uses products_1, 2 to 4 use products, and 0 or 5 and above
     * use products_more_than_5. For example, 3 gives "3 " followed by the products string, and
     * negative counts also take the products branch.
     */
    public static String getProductCountInfo(Context context, int count) {
        if (count == 0) {
            return count + " " + context.getString(R.string.products_more_than_5);
        } else if (count == 1) {
            return count + " " + context.getString(R.string.products_1);
        } else if (count < 5) {
            return count + " " + context.getString(R.string.products);
        } else {
            return count + " " + context.getString(R.string.products_more_than_5);
        }
    }
}
