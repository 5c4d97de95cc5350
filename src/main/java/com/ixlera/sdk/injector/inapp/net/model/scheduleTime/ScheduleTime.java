/*
 * Gson-mapped schedule that combines one GeneralRange, a timezone string and a list of DayRange
 * windows.
 */
package com.ixlera.sdk.injector.inapp.net.model.scheduleTime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleTime {
    @SerializedName("generalRange")
    @Expose
    private GeneralRange generalRange;
    @SerializedName("timezone")
    @Expose
    private String timezone;
    @SerializedName("dayRange")
    @Expose
    private List<DayRange> dayRange;

    public List<DayRange> getDayRange() {
        return dayRange;
    }

    public GeneralRange getGeneralRange() {
        return generalRange;
    }

    public String getTimezone() {
        return timezone;
    }
}
