/*
 * Formats one fixed Date in a caller-chosen time zone, using either the default pattern or a
 * pattern the caller passes.
 */
package com.ixlera.sdk;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatter {
    /**
     * Pattern "HH" is the hour in the range 0-23, so midnight prints as 00.
     */
    private final String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private Date date;

    public DateFormatter(Date date) {
        this.date = date;
    }

    public String format(TimeZone timeZone) {
        return format(dateFormat, timeZone);
    }

    public String format(String dateFormat, TimeZone timeZone) {
        // The trailing 'Z' is a quoted literal, so it is printed even for non-UTC zones. A fresh
        // SimpleDateFormat on each call means no formatter is shared.
        DateFormat formatterGMT = new SimpleDateFormat(dateFormat);
        formatterGMT.setTimeZone(timeZone);

        return formatterGMT.format(date);
    }
}
