/*
 * Groups the conditions of an in-app definition: a ScheduleTime, a list of Capping rules and a
 * list of EventTrigger entries. Gson maps them from the keys scheduleTime, capping and
 * eventTriggers. The class has no logic of its own and checks nothing, so any of the three can be
 * null.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.inapp.net.model.capping.Capping;
import com.ixlera.sdk.injector.inapp.net.model.eventTrigger.EventTrigger;
import com.ixlera.sdk.injector.inapp.net.model.scheduleTime.ScheduleTime;

import java.util.List;

public class Conditions {

    @SerializedName("scheduleTime")
    @Expose
    private ScheduleTime scheduleTime;

    @SerializedName("capping")
    @Expose
    private List<Capping> capping;

    @SerializedName("eventTriggers")
    @Expose
    private List<EventTrigger> eventTriggers;

    /**
     * Keeps the lists that are passed in rather than copies, so later changes made through the
     * caller or the getters affect this object.
     */
    public Conditions(ScheduleTime scheduleTime, List<Capping> capping, List<EventTrigger> eventTriggers) {
        this.scheduleTime = scheduleTime;
        this.capping = capping;
        this.eventTriggers = eventTriggers;
    }

    public List<Capping> getCapping() {
        return capping;
    }

    public List<EventTrigger> getEventTriggers() {
        return eventTriggers;
    }

    public ScheduleTime getScheduleTime() {
        return scheduleTime;
    }

    public void setCapping(List<Capping> capping) {
        this.capping = capping;
    }

    public void setEventTriggers(List<EventTrigger> eventTriggers) {
        this.eventTriggers = eventTriggers;
    }

    public void setScheduleTime(ScheduleTime scheduleTime) {
        this.scheduleTime = scheduleTime;
    }
}
