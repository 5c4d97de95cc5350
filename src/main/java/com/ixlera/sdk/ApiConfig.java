/*
 * A network configuration that can also be cloned; it adds no members of its own.
 */
package com.ixlera.sdk;

public interface ApiConfig extends NetworkConfig, Cloneable {
}
