/*
 * Empty class; it declares no fields or methods.
 */
package com.ixlera.sdk.client.model.client;

public class ActivateClient {
}
