/*
 * Base for every tracked event. It holds the type, action, label, custom params, client params and
 * timestamp, which Gson serializes under the annotated names. Subclasses pass params at
 * construction, and the sending code later stamps client params and time. Reserved params can then
 * be added, each only if its key is not yet present.
 */
package com.ixlera.sdk.event;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.event.model.EventSource;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public abstract class Event implements Serializable {

    @SerializedName("action")
    private final String action;
    @SerializedName("client")
    private HashMap<String, Object> clientParams;
    @SerializedName("label")
    protected final String label;
    @SerializedName("params")
    protected final HashMap<String, Object> params = new HashMap<>();
    @SerializedName("time")
    private Date eventTime;
    @SerializedName("type")
    protected final String type;

    private enum ReservedParam {
        SOURCE("source"),
        CUSTOM_IDENTIFY("customIdentify"),
        CUSTOM_EMAIL("email");

        private final String value;

        ReservedParam(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    protected Event(String type, String action, String label, HashMap<String, Object> params) {
        this.type = type;
        this.label = truncate(label);
        this.action = action;

        // Null params leave the map empty. The caller's entries are copied, so later changes to
        // the caller's map do not reach the event.
        if (params != null) {
            this.params.putAll(params);
        }
    }

    protected Event(String type, String action, String label, TrackerParams params) {
        this(type, action, label, params != null ? params.getParams() : null);
    }

    /**
     * Cuts labels longer than 64 characters; a 100-character label keeps its first 64, and a null
     * label becomes an empty string.
     */
    private String truncate(String label) {
        return label != null ? label.substring(0, Math.min(label.length(), 64)) : "";
    }

    protected void setClientParams(HashMap<String, Object> clientParams) {
        this.clientParams = clientParams;
    }

    protected void addCustomIdentifierParam(String identifier) {
        putParam(ReservedParam.CUSTOM_IDENTIFY.getValue(), identifier);
    }

    protected void addCustomEmailParam(String email) {
        putParam(ReservedParam.CUSTOM_EMAIL.getValue(), email);
    }

    protected void addSourceParam() {
        putParam(ReservedParam.SOURCE.getValue(), EventSource.MOBILE_APP.getSource());
    }

    /**
     * Throws IllegalArgumentException when the key already exists, whether it came from the
     * caller's params or an earlier add call. So the same event cannot receive the source param
     * twice.
     */
    private void putParam(String key, String value) {
        if (params.containsKey(key)) {
            throw new IllegalArgumentException("Param key: `" + key + "` is reserved. Please choose different key name.");
        }

        params.put(key, value);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Event)) return false;

        Event event = (Event) object;

        // Times count as equal within 50 ms: 1000 and 1049 match, but 1000 and 1050 do not. Two
        // distinct events with no time set are never equal.
        return areEqual(type, event.getType())
                && areEqual(label, event.getLabel())
                && areEqual(action, event.getAction())
                && areEqual(params, event.getParams())
                && areEqual(clientParams, event.getClientParams())
                && eventTime != null && event.getEventTime() != null && Math.abs(eventTime.getTime() - event.getEventTime().getTime()) < 50; // 50 ms
    }

    private boolean areEqual(Object obj1, Object obj2) {
        return ((obj2 == null) && (obj1 == null)) || ((obj1 != null) && obj1.equals(obj2));
    }

    public String getAction() {
        return action;
    }

    public HashMap<String, Object> getClientParams() {
        return clientParams;
    }

    public Date getEventTime() {
        return eventTime;
    }

    public String getLabel() {
        return label;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, action, label, eventTime);
    }

    public void setEventTime(Date eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public String toString() {
        return " | Custom params: " + params.toString()
                + " | Action: " + action
                + " | Type: " + type
                + " | Label: " + label
                + " | Time: " + eventTime;
    }
}
