// Stands in for the missing InjectorSource: which injector screen a link tap came from.
package com.ixlera.sdk.injector.callback;

public enum InjectorSource {
    BANNER,
    WALKTHROUGH
}
