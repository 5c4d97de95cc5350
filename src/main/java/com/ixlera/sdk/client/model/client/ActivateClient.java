// Stands in for the missing ActivateClient: body of POST v4/clients/activation/request.
package com.ixlera.sdk.client.model.client;

public class ActivateClient {
}
