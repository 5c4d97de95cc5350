/*
 * Gson type token that makes fromJson in JsBridge.handleCustomAction build a HashMap<String,
 * Object>.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class CustomActionToken extends TypeToken<HashMap<String, Object>> {

    final JsBridge jsBridge;

    CustomActionToken(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }
}
