/*
 * Empty Serializable class with no fields and no declared serialVersionUID.
 */
package com.ixlera.sdk.client.model.client;

import java.io.Serializable;

public class Agreements implements Serializable {
}
