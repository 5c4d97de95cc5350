/*
 * Gson type token that makes fromJson in JsBridge.trackCustomEvent build a HashMap<String,
 * Object>.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class TrackParamsToken extends TypeToken<HashMap<String, Object>> {

    final JsBridge jsBridge;

    TrackParamsToken(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }
}
