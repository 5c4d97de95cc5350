// Stands in for the missing ActionType: what a tap does; Gson maps the JSON string by constant name.
package com.ixlera.sdk.injector.net.model;

public enum ActionType {
    DEEP_LINK,
    OPEN_URL,
    OPEN_IN_APP
}
