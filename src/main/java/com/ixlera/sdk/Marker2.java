/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.ixlera.sdk;

public interface Marker2 {
}
