/*
 * Gson-mapped overall date window for a schedule, read from the JSON keys "start" and "stop".
 */
package com.ixlera.sdk.injector.inapp.net.model.scheduleTime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class GeneralRange {
    @SerializedName("start")
    @Expose
    private Date start;
    @SerializedName("stop")
    @Expose
    private Date stop;

    public Date getStart() {
        return start;
    }

    public Date getStop() {
        return stop;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public void setStop(Date stop) {
        this.stop = stop;
    }
}
