// Stands in for the missing Agreements: client agreements sent as-is in login and registration bodies.
package com.ixlera.sdk.client.model.client;

import java.io.Serializable;

public class Agreements implements Serializable {
}
