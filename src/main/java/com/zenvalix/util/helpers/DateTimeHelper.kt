package com.zenvalix.util.helpers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateTimeHelper {

    /**
     * Shared by the current-time string and getMillisecondsTo, so both sides of the subtraction
     * read and write the same pattern.
     */
    private val DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

    fun getCurrentDateTimeString(): String
            = SimpleDateFormat(DATETIME_FORMAT).format(Calendar.getInstance().getTime())


    /**
     * Returns a string that shows time (e.g. "10h 35m 20s", or "02 days 10h 35m 20s" when days are left)
     * */
    fun getTimerText(milliseconds: Long): String {
        // Each unit subtracts the whole larger units already counted, e.g. 90061000 ms gives 1
        // day, 1h, 1m, 1s.
        val days = TimeUnit.MILLISECONDS.toDays(milliseconds)
        val hours = TimeUnit.MILLISECONDS.toHours(milliseconds) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(milliseconds))
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds))

        return when {
            // Exactly one day takes the singular branch below; zero days drops the day part
            // entirely.
            days > 1L -> String.format(Locale.getDefault(),"%02d days %02dh %02dm %02ds", days, hours, minutes, seconds)
            days > 0L -> String.format(Locale.getDefault(),"%02d day %02dh %02dm %02ds", days, hours, minutes, seconds)
            else -> String.format(Locale.getDefault(),"%02dh %02dm %02ds", hours, minutes, seconds)
        }
    }

    /**
     * Returns milliseconds between now and [dateTime].
     *
     * @param dateTime must be in format "yyyy-MM-dd HH:mm:ss"
     * */
    @Throws(ParseException::class)
    fun getMillisecondsTo(dateTime: String): Long {
        // Parsed in the default time zone, the same zone Calendar uses for now, so the difference
        // is correct.
        val reservedTo = SimpleDateFormat(DATETIME_FORMAT).parse(dateTime)
        val now = Calendar.getInstance().time

        // Negative once the date is past; getTimerText then formats negative parts.
        return reservedTo.time - now.time
    }


    /**
     * Returns a string describing the delivery date (e.g. "Wed 24.04 - Fri 26.04")
     * */
    fun getExpectedDeliveryDate(): String {
        val stringBuilder = StringBuilder()
        val format = SimpleDateFormat("EEE; dd.MM")
        val calendar = Calendar.getInstance()
        // The window starts three days out and ends three days after its start, each end pushed
        // off a weekend onto Monday.
        calendar.add(Calendar.DAY_OF_YEAR, 3) //the delivery period starts after three days
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            calendar.add(Calendar.DAY_OF_YEAR, 2) //moves "from" to monday if it is saturday
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_YEAR, 1) //moves "from" to monday if it is sunday
        }
        val from = calendar.time
        // Counted from the adjusted start, so a Saturday start yields Monday to Thursday.
        calendar.add(Calendar.DAY_OF_YEAR, 3)  //it's three days since the first day of delivery period
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) { //checks if the last day isn't a saturday
            calendar.add(Calendar.DAY_OF_YEAR, 2) //moves "to" to monday if it is saturday
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) { //checks if the last day isn't a sunday
            calendar.add(Calendar.DAY_OF_YEAR, 1) //moves "to" to monday if it is sunday
        }
        val to = calendar.time

        // The ';' in the pattern marks where a day abbreviation ends, so its trailing dot (if the
        // locale adds one) is removed along with the separator.
        return stringBuilder
            .append(format.format(from).replace(".;", "").replace(";","").capitalize())
            .append(" - ")
            .append(format.format(to).replace(".;", "").replace(";","").capitalize())
            .toString()
    }
}
