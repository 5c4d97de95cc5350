/*
 * Gson-mapped pair of capping numbers read from the JSON keys "manyTimes" and "timeMinutes",
 * read-only once built.
 */
package com.ixlera.sdk.injector.inapp.net.model.capping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CappingDefinition {
    @SerializedName("manyTimes")
    @Expose
    private Integer manyTimes;
    @SerializedName("timeMinutes")
    @Expose
    private Integer timeMinutes;

    /**
     * Takes timeMinutes before manyTimes, the reverse of the field order, so swapping the
     * arguments silently swaps the two values.
     */
    public CappingDefinition(Integer timeMinutes, Integer manyTimes){
        this.timeMinutes = timeMinutes;
        this.manyTimes = manyTimes;
    }

    public Integer getManyTimes() {
        return manyTimes;
    }

    public Integer getTimeMinutes() {
        return timeMinutes;
    }
}
