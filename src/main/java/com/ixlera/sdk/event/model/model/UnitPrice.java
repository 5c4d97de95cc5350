// Stands in for the missing UnitPrice: price value put into cart event params (no member is read).
package com.ixlera.sdk.event.model.model;

import java.io.Serializable;

public class UnitPrice implements Serializable {
}
