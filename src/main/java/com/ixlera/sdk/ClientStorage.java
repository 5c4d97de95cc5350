/*
 * Persists and loads the single client profile as a ClientRecord.
 */
package com.ixlera.sdk;

public interface ClientStorage {
    ClientRecord saveClient(TokenHolder clientProfile);
    ClientRecord getClient();
}
