// Stands in for the missing InAppContentType: how a campaign's variant is chosen; the names equal the server's contents type strings.
package com.ixlera.sdk.injector.inapp.net.model.content;

public enum InAppContentType {
    ABx,
    AB,
    ONE
}
