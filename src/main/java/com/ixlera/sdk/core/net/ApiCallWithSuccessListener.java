/*
 * Basic API call that calls a no-argument success callback for each emitted item, before the
 * action listener given to execute runs.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.VoidSuccessCallback;

import io.reactivex.rxjava3.core.Observable;

public class ApiCallWithSuccessListener<T> extends BasicApiCall<T> {
    private final VoidSuccessCallback successListener;

    public ApiCallWithSuccessListener(Observable<T> observable, VoidSuccessCallback voidSuccessCallback) {
        super(observable);
        this.successListener = voidSuccessCallback;
    }

    @Override
    protected void handleSuccess(T t) {
        this.successListener.onSuccess();
        super.handleSuccess(t);
    }
}
