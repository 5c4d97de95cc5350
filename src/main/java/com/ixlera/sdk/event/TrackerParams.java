/*
 * Collects event parameters through a fluent builder and hands the map to Event, which copies it.
 * The primitive overloads box their values, so add("count", 5) stores an Integer and add("ratio",
 * 0.5) stores a Double. A repeated key keeps only the last value added.
 */
package com.ixlera.sdk.event;

import java.io.Serializable;
import java.util.HashMap;

public class TrackerParams {

    private final HashMap<String, Object> params;

    private TrackerParams(HashMap<String, Object> params) {
        this.params = params;
    }

    HashMap<String, Object> getParams() {
        return params;
    }

    public static class Builder {
        private final HashMap<String, Object> params = new HashMap<>();

        public Builder add(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder add(String key, Serializable value) {
            params.put(key, value);
            return this;
        }

        public Builder add(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder add(String key, int value) {
            params.put(key, value);
            return this;
        }

        public Builder add(String key, long value) {
            params.put(key, value);
            return this;
        }

        public Builder add(String key, boolean value) {
            params.put(key, value);
            return this;
        }

        public Builder add(String key, float value) {
            params.put(key, value);
            return this;
        }

        public Builder add(String key, double value) {
            params.put(key, value);
            return this;
        }

        public Builder addAll(HashMap<String, Object> map) {
            params.putAll(map);
            return this;
        }

        public TrackerParams build() {
            // The builder's own map is passed without a copy, so adding to the builder after build
            // also changes the built params.
            return new TrackerParams(params);
        }
    }
}
