/*
 * Converts Date values to and from JSON strings for Gson. Writing formats in UTC with millisecond
 * precision and ends in Z. Reading moves an offset cursor left to right, taking fixed-width digit
 * groups, optional separators, an optional time part and a required zone suffix, then builds the
 * instant in that zone. Parse failures are turned into a ParseException and then a
 * JsonParseException.
 */
package com.ixlera.sdk;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Gson adapter that writes dates in ISO 8601 format (UTC, with milliseconds) and reads them with
 * "Z" or "+HH:mm" time zone indicators.
 */
public final class Iso8601DateAdapter extends TypeAdapter<Date> {

    /**
     * This per-instance UTC zone is passed to every format call; it has no offset, so written
     * output ends in Z.
     */
    private final TimeZone utcZone = TimeZone.getTimeZone("UTC");

    @Override
    public void write(final JsonWriter out,
                      final Date value)
            throws IOException {

        if (value == null) {
            out.nullValue();
        } else {
            String dateFormatAsString = formatIso8601(value, true, this.utcZone);
            out.value(dateFormatAsString);
        }
    }

    @Override
    public Date read(final JsonReader in)
            throws IOException {
        try {
            // A JSON null maps to a null Date; any other token is read as a string, so a number
            // token is parsed by its text.
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String date = in.nextString();
                    return parseIso8601(date, new ParsePosition(0));
            }
        } catch (final ParseException ex) {
            throw new JsonParseException(ex);
        }
    }

    private static String formatIso8601(final Date date,
                                        final boolean withMilliseconds,
                                        final TimeZone timeZone) {
        final Calendar calendar = new GregorianCalendar(timeZone, Locale.US);

        calendar.setTime(date);

        // estimate capacity of buffer as close as we can
        int capacity = "yyyy-MM-ddThh:mm:ss".length();
        capacity += withMilliseconds ? ".sss".length() : 0;
        // For UTC the estimate is 19 + 4 + 1 = 24 characters, exactly the length written for a
        // four-digit year.
        capacity += timeZone.getRawOffset() == 0 ? "Z".length() : "+hh:mm".length();
        final StringBuilder formatted = new StringBuilder(capacity);

        appendPadded(formatted, calendar.get(Calendar.YEAR), 4);
        formatted.append('-');

        appendPadded(formatted, calendar.get(Calendar.MONTH) + 1, 2);
        formatted.append('-');

        appendPadded(formatted, calendar.get(Calendar.DAY_OF_MONTH), 2);
        formatted.append('T');

        appendPadded(formatted, calendar.get(Calendar.HOUR_OF_DAY), 2);
        formatted.append(':');

        appendPadded(formatted, calendar.get(Calendar.MINUTE), 2);
        formatted.append(':');

        appendPadded(formatted, calendar.get(Calendar.SECOND), 2);

        if (withMilliseconds) {
            formatted.append('.');
            appendPadded(formatted, calendar.get(Calendar.MILLISECOND), 3);
        }

        // The offset is taken at this instant, so daylight saving in a non-UTC zone is respected,
        // while the buffer estimate above uses only the raw offset.
        final int offset = timeZone.getOffset(calendar.getTimeInMillis());
        if (offset != 0) {
            // Example: an offset of -19800000 ms is -330 minutes, which gives hours abs(-5) = 5
            // and minutes abs(-30) = 30, written as -05:30.
            final int hours = Math.abs((offset / (60 * 1000)) / 60);
            final int minutes = Math.abs((offset / (60 * 1000)) % 60);
            formatted.append(offset < 0 ? '-' : '+');
            appendPadded(formatted, hours, 2);
            formatted.append(':');
            appendPadded(formatted, minutes, 2);
        } else {
            formatted.append('Z');
        }

        return formatted.toString();
    }

    /**
     * Left-pads with zeros up to minimumDigits and never truncates, so 7 with two digits becomes
     * 07, while a five-digit year stays whole.
     */
    private static void appendPadded(final StringBuilder string,
                                     final int number,
                                     final int minimumDigits) {
        final String number_string = Integer.toString(number);

        final int difference = minimumDigits - number_string.length();
        for (int i = 0; i < difference; i++) {
            string.append('0');
        }

        string.append(number_string);
    }

    private static Date parseIso8601(final String string,
                                     final ParsePosition parsePosition)
            throws ParseException {
        try {
            int offset = parsePosition.getIndex();

            // ----------------------------------------
            // extract year, month, day
            final int year = parseDigits(string, offset, offset += 4);
            // Date separators are optional, so the compact form without hyphens is read as well.
            if (isCharAt(string, offset, '-')) {
                offset += 1;
            }

            final int month = parseDigits(string, offset, offset += 2);
            if (isCharAt(string, offset, '-')) {
                offset += 1;
            }

            final int day = parseDigits(string, offset, offset += 2);

            // ----------------------------------------
            // extract hours, minutes, seconds and milliseconds
            int hour = 0;
            int minutes = 0;
            int seconds = 0;
            int milliseconds = 0; // always use 0 otherwise returned date will include millis of current time
            // The time part is optional; without a T, the time stays at midnight in the parsed
            // zone, but a zone suffix is still required below.
            if (isCharAt(string, offset, 'T')) {

                // The first increment skips the T; the second marks the end of the two hour
                // digits.
                hour = parseDigits(string, offset += 1, offset += 2);
                if (isCharAt(string, offset, ':')) {
                    offset += 1;
                }

                minutes = parseDigits(string, offset, offset += 2);
                if (isCharAt(string, offset, ':')) {
                    offset += 1;
                }

                // second
                if (string.length() > offset) {
                    final char charAt = string.charAt(offset);
                    // Seconds are read only when the next character is not a zone indicator; a
                    // string ending right after the minutes leaves seconds at zero and then fails
                    // the zone check.
                    if ((charAt != 'Z') && (charAt != '+') && (charAt != '-')) {
                        seconds = parseDigits(string, offset, offset + 2);
                        offset += 2;
                        // milliseconds can be optional in the format
                        if (isCharAt(string, offset, '.')) {
                            // Exactly three fraction digits are read; any further digits remain
                            // and fail the zone indicator check.
                            milliseconds = parseDigits(string, offset += 1, offset += 3);
                        }
                    }
                }
            }

            // ----------------------------------------
            // extract timezone
            String timezoneId;
            if (string.length() <= offset) {
                throw new IllegalArgumentException("No time zone indicator");
            }
            final char timezoneIndicator = string.charAt(offset);
            if (timezoneIndicator == '+' || timezoneIndicator == '-') {
                // Everything from the sign to the end becomes the zone ID, e.g. +02:00 gives
                // GMT+02:00. The next line moves the offset to the end of the string, so nothing
                // may follow the zone.
                timezoneId = "GMT" +
                        string.substring(offset);
                offset += timezoneId.length() - 3;
            } else if (timezoneIndicator == 'Z') {
                timezoneId = "GMT";
                offset += 1;
            } else {
                throw new IndexOutOfBoundsException("Invalid time zone indicator " + timezoneIndicator);
            }

            final TimeZone timezone = TimeZone.getTimeZone(timezoneId);
            // TimeZone returns GMT for an ID it cannot read and normalizes custom IDs to
            // GMT+hh:mm, so this mismatch check rejects malformed or differently written offsets
            // such as +0200.
            if (!timezone.getID().equals(timezoneId)) {
                throw new IndexOutOfBoundsException();
            }

            // ----------------------------------------
            // create date object in calculated timezone
            final Calendar calendar = new GregorianCalendar(timezone);
            // With leniency off, out-of-range fields such as month 13 or minute 61 raise
            // IllegalArgumentException when getTime computes the result, and the catch below
            // converts it.
            calendar.setLenient(false);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minutes);
            calendar.set(Calendar.SECOND, seconds);
            calendar.set(Calendar.MILLISECOND, milliseconds);

            // modify original parse position
            parsePosition.setIndex(offset);

            return calendar.getTime();

        } catch (final IndexOutOfBoundsException | IllegalArgumentException ex) {
            // Index and argument errors, including NumberFormatException from parseDigits, become
            // a ParseException carrying the starting index, since parsePosition is updated only on
            // success.
            final String input = (string == null) ? null : '\'' + string + '\'';
            throw new ParseException("Failed to parse date [" + input + "]: " + ex.getMessage(),
                    parsePosition.getIndex());
        }
    }

    private static boolean isCharAt(final String sequence,
                                    final int index,
                                    final char expected) {
        // Indexes past the end return false, so probing for optional separators at the end of the
        // string does not throw.
        return (index < sequence.length()) && (sequence.charAt(index) == expected);
    }

    /**
     * Parses the decimal digits in the range [beginIndex, endIndex) and throws
     * NumberFormatException for a bad range or any non-digit character, including a sign.
     */
    private static int parseDigits(final String string,
                                   final int beginIndex,
                                   final int endIndex)
            throws NumberFormatException {
        // use same logic as in Integer.parseInt() but less generic we're not supporting negative values

        if ((beginIndex < 0)
                || (endIndex > string.length())
                || (beginIndex > endIndex)) {

            throw new NumberFormatException(string);
        }

        int index = beginIndex;
        int result = 0;
        // Digits are accumulated as a negative value and negated at the end; for 07 the result
        // goes 0, then 0*10-7 = -7, and 7 is returned. An empty range returns 0.
        if (index < endIndex) {
            final int digit = Character.digit(string.charAt(index++), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " +
                        string);
            }
            result = -digit;
        }
        while (index < endIndex) {
            final int digit = Character.digit(string.charAt(index++), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " +
                        string);
            }
            result *= 10;
            result -= digit;
        }

        return -result;
    }

}
