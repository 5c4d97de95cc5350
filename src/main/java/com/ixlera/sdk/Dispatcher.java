// Stands in for the missing Dispatcher: marker of the SDK's event dispatchers, passed to EventListener.onEvent.
package com.ixlera.sdk;

public interface Dispatcher {
}
