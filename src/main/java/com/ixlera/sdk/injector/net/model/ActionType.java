/*
 * The kinds of action a parsed Action can carry.
 */
package com.ixlera.sdk.injector.net.model;

public enum ActionType {
    DEEP_LINK,
    OPEN_URL,
    OPEN_IN_APP
}
