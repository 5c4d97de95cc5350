/*
 * Keeps one deadline in shared preferences as an ISO-8601 string under a single key.
 * prepareTimeLimit writes now plus the configured update interval, and isTimeLimitPassed reads it
 * back to report whether that moment has arrived, treating a missing value as passed.
 */
package com.ixlera.sdk.injector.inapp.cron;

import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.persistence.prefs.PreferencesStore;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class InAppCron extends PreferencesStore {

    private static final String INAPP_CRON = "inapp_cron";

    public DateTime getTimeLimit() {
        DateTime timeLimitDateTime = null;
        DateTimeFormatter dtf = ISODateTimeFormat.dateTime();
        String timeLimit = sharedPreferences.getString(INAPP_CRON, null);
        if (timeLimit != null) {
            // A stored string that is not in this ISO format makes parseDateTime throw, and
            // saveTimeLimit stores any string it is given.
            timeLimitDateTime = dtf.parseDateTime(timeLimit);
        }
        return timeLimitDateTime;
    }

    public Boolean isTimeLimitPassed() {
        DateTime timeLimit = getTimeLimit();
        if (timeLimit == null) {
            return true;
        }
        SdkLogger.debug("Cron time limit isPassed: " + !timeLimit.isAfterNow());
        // A limit equal to the current instant counts as passed, because isAfterNow is false for
        // it.
        return !timeLimit.isAfterNow();
    }

    public void prepareTimeLimit() {
        // The setting is in seconds, so 300 puts the limit five minutes ahead.
        DateTime timeLimit = new DateTime().plusSeconds(Ixlera.settings.inAppMessaging.getMaxDefinitionUpdateIntervalLimit());
        String timeLimitDateTime = ISODateTimeFormat.dateTime().print(timeLimit);
        saveTimeLimit(timeLimitDateTime);
    }

    public void saveTimeLimit(String dateTime) {
        sharedPreferences.edit().putString(INAPP_CRON, dateTime).apply();
    }
}
