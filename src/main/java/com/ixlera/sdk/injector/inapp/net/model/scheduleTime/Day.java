/*
 * Maps the days of the week to identifiers, from 1 for Monday through 7 for Sunday.
 */
package com.ixlera.sdk.injector.inapp.net.model.scheduleTime;

public enum Day {
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6),
    SUNDAY(7);

    private final int dayIdentifier;

    Day(int dayIdentifier) {
        this.dayIdentifier = dayIdentifier;
    }

    /**
     * A linear lookup. Any identifier outside 1 to 7, such as 0, returns null, so callers must
     * check the result.
     */
    public static Day getByDayIdentifier(int dayIdentifier) {
        for (Day day : values()) {
            if (day.dayIdentifier == dayIdentifier) {
                return day;
            }
        }
        return null;
    }
}
