/*
 * Empty class; it declares no fields or methods.
 */
package com.ixlera.sdk.client.model.events;

public class ClientEventData {
}
