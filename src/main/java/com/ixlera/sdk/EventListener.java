/*
 * Callback contract that receives the dispatcher that fired and a map of event arguments.
 */
package com.ixlera.sdk;

import java.util.HashMap;

public interface EventListener {
    void onEvent(Dispatcher dispatcher, HashMap<String,Object> argumentsMap);
}
