/*
 * Returns a wrapped Context whose resources resolve strings and formats for a chosen locale.
 */
package com.zenvalix.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context base) {
        super(base);
    }

    public static LocaleContextWrapper wrap(Context context, Locale newLocale) {

        // The Configuration returned here is edited in place, and setDefault changes the
        // process-wide default locale list, so the effect reaches beyond the returned context.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(newLocale);

        LocaleList localeList = new LocaleList(newLocale);
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);

        context = context.createConfigurationContext(configuration);
        return new LocaleContextWrapper(context);
    }


}
