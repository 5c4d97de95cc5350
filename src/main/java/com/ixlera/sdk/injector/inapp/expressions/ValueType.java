// Stands in for the missing ValueType: constraint value types; the names equal the server's constraint type strings.
package com.ixlera.sdk.injector.inapp.expressions;

public enum ValueType {
    STRING_ONE,
    BOOL,
    NUMBER_ONE,
    DATE_ONE
}
