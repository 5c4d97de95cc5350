/*
 * Marker interface with no methods; TrackerCallbacks implements it and passes itself to listeners.
 */
package com.ixlera.sdk;

public interface Dispatcher {
}
