package com.ixlera.sdk.core.net.service;

import com.ixlera.sdk.DefaultRetrofitFactory;
import com.ixlera.sdk.NetworkConfig;

import java.util.List;

import okhttp3.Interceptor;

/**
 * Base class for all api calls
 *
 * @param <T> the api interface type
 */
public class ApiService<T> {

    /**
     * The retrofit based implementation of the api interface passed in the constructor
     */
    protected T api;

    protected ApiService(NetworkConfig config, List<Interceptor> interceptors, Class<T> apiService) {
        // Each service builds its own Retrofit instance from the given config and interceptors, so
        // two services never share interceptor lists.
        api = DefaultRetrofitFactory.getInstance().createRetrofit(config, interceptors).create(apiService);
    }
}
