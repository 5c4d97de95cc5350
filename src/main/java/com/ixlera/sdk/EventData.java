package com.ixlera.sdk;

import com.ixlera.sdk.event.Event;

import java.util.Date;
import java.util.HashMap;

/**
 * Event whose parameters and time come from the caller instead of the defaults.
 */
class EventData extends Event {
    /**
     * Event with additional event properties and an explicit event time.
     *
     * @param label           Label name
     * @param labelCategory   Label category name
     * @param labelAction     Label action name
     * @param labelProperties Label properties
     * @param eventProperties Event properties
     * @param eventTime       Event time
     */
    EventData(String label, String labelCategory, String labelAction, HashMap<String, Object> labelProperties, HashMap<String, Object> eventProperties, Date eventTime) {
        super(label, labelCategory, labelAction, labelProperties);

        // Parameters and time are set after super, so they override whatever the base constructor
        // set.
        setClientParams(eventProperties);
        setEventTime(eventTime);
    }
}
