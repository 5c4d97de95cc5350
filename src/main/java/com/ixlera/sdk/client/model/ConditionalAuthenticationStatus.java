/*
 * Statuses of conditional authentication; SUCCESS is the only one defined.
 */
package com.ixlera.sdk.client.model;

public enum ConditionalAuthenticationStatus {
    SUCCESS
}
