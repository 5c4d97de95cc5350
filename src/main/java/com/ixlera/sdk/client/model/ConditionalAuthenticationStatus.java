// Stands in for the missing ConditionalAuthenticationStatus: "status" of a conditional login answer.
package com.ixlera.sdk.client.model;

public enum ConditionalAuthenticationStatus {
    SUCCESS
}
