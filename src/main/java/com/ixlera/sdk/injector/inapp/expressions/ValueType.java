/*
 * Four value-type constants, STRING_ONE, BOOL, NUMBER_ONE and DATE_ONE, with no behaviour.
 */
package com.ixlera.sdk.injector.inapp.expressions;

public enum ValueType {
    STRING_ONE,
    BOOL,
    NUMBER_ONE,
    DATE_ONE
}
