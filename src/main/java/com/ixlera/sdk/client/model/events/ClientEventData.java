// Stands in for the missing ClientEventData: one item of GET v4/events (no field is read).
package com.ixlera.sdk.client.model.events;

public class ClientEventData {
}
