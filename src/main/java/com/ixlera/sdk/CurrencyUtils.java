/*
 * Maps a currency code to its symbol in the default locale.
 */
package com.ixlera.sdk;

import java.util.Currency;
import java.util.Locale;

public class CurrencyUtils {
    public static String getCurrencySymbol(final String currencyCode) {
        if (currencyCode != null) {
            // An unknown code makes Currency.getInstance throw IllegalArgumentException; a null
            // code skips the lookup.
            Currency currency = Currency.getInstance(currencyCode);
            return currency.getSymbol(Locale.getDefault());
        }
        return "";
    }
}
