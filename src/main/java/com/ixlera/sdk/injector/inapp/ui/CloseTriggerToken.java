/*
 * Gson type token that makes fromJson in JsBridge.closeAndTrigger build a HashMap<String, Object>.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class CloseTriggerToken extends TypeToken<HashMap<String, Object>> {

    final JsBridge jsBridge;

    CloseTriggerToken(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }
}
