package com.ixlera.sdk.injector.inapp.persistence.storage;

import java.util.Date;

public class TimeStampConverter {

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date fromTimestamp(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }
}
