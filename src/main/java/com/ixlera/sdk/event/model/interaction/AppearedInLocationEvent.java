/*
 * Builds a "client.location" custom event that records where the client appeared, storing latitude
 * and longitude as numbers in its params.
 */
package com.ixlera.sdk.event.model.interaction;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public final class AppearedInLocationEvent extends Event {

    public AppearedInLocationEvent(String label, double lat, double lon) {
        this(label, lat, lon, null);
    }

    public AppearedInLocationEvent(String label, double lat, double lon, TrackerParams fields) {
        super("custom", "client.location", label, fields);

        // Fields named "lat" or "lon" are refused, so the caller cannot override the coordinates.
        for (Params field : Params.values()) {
            if (params.containsKey(field.getKeyName())) {
                throw new IllegalArgumentException("Param key: " + field + " is reserved for this type of event. Please choose different key name.");
            }
        }

        // The doubles are stored with no range check on latitude or longitude.
        params.put(Params.LAT.getKeyName(), lat);
        params.put(Params.LON.getKeyName(), lon);

    }

    private enum Params {

        LAT("lat"), LON("lon");

        private final String keyName;

        Params(String keyName) {
            this.keyName = keyName;
        }

        public String getKeyName() {
            return keyName;
        }
    }
}
