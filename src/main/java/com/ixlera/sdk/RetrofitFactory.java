/*
 * Contract for building a Retrofit instance from a network config plus extra per-call
 * interceptors.
 */
package com.ixlera.sdk;

import java.util.List;

import okhttp3.Interceptor;

import retrofit2.Retrofit;

public interface RetrofitFactory {

    Retrofit createRetrofit(NetworkConfig networkConfig, List<Interceptor> interceptors);

}
