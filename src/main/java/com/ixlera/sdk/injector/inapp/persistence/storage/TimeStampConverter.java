/*
 * Converts between Date and epoch milliseconds for Room columns, mapping null to null in both
 * directions. For example, 1000L becomes a Date one second after the epoch.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage;

import androidx.room.TypeConverter;

import java.util.Date;

public class TimeStampConverter {

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Date fromTimestamp(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }
}
