/*
 * Gson-mapped per-day time window made of a "day" string with "start" and "stop" strings.
 */
package com.ixlera.sdk.injector.inapp.net.model.scheduleTime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DayRange {
    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("start")
    @Expose
    private String timeStart;
    @SerializedName("stop")
    @Expose
    private String timeStop;

    public String getDay() {
        return day;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeStop() {
        return timeStop;
    }
}
