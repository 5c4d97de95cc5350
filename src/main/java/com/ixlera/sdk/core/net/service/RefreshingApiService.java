/*
 * Extends the Retrofit-backed base service by also holding the SessionManager singleton, captured
 * once at construction, so subclasses can reach it alongside the created api.
 */
package com.ixlera.sdk.core.net.service;

import com.ixlera.sdk.NetworkConfig;
import com.ixlera.sdk.SessionManager;

import java.util.List;

import okhttp3.Interceptor;

public class RefreshingApiService<T> extends ApiService<T> {

    /**
     * Token refresher for the current service
     */
    protected final SessionManager refresher;

    protected RefreshingApiService(NetworkConfig config, List<Interceptor> interceptors, Class<T> apiService) {
        super(config, interceptors, apiService);
        this.refresher = SessionManager.getInstance();
    }
}
