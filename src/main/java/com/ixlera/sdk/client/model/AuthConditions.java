/*
 * Pairs a conditional authentication status with a list of condition names. Both are fixed at
 * construction and have no getters here.
 */
package com.ixlera.sdk.client.model;

import java.util.List;

public class AuthConditions {
    private final ConditionalAuthenticationStatus status;
    private final List<String> conditions;

    public AuthConditions(ConditionalAuthenticationStatus status, List<String> conditions) {
        this.status = status;
        this.conditions = conditions;
    }
}
