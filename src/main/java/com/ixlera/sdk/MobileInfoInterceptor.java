/*
 * OkHttp interceptor that stamps every outgoing request with a Mobile-Info header describing the
 * device.
 */
package com.ixlera.sdk;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MobileInfoInterceptor implements Interceptor {

    private final String mobileInfo;

    public MobileInfoInterceptor() {
        // Built once per interceptor from semicolon-separated fields: platform, API level,
        // incremental build, release, model, manufacturer and a fixed trailing field.
        this.mobileInfo = "android;" + Build.VERSION.SDK_INT + ";" + Build.VERSION.INCREMENTAL + ";" + Build.VERSION.RELEASE +
                ";" + Build.MODEL + ";" + Build.MANUFACTURER + ";5.9.0";
    }

    private Request addMobileInfoHeader(Request request) {
        // header() replaces any existing Mobile-Info value rather than adding a second one.
        return request.newBuilder().header("Mobile-Info", mobileInfo).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request = addMobileInfoHeader(request);
        return chain.proceed(request);
    }
}
