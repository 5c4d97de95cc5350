/*
 * A Serializable type with no fields or methods of its own.
 */
package com.ixlera.sdk.event.model.model;

import java.io.Serializable;

public class UnitPrice implements Serializable {
}
