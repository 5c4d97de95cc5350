/*
 * Data API call that passes each emitted value to an extra typed success callback before the data
 * listener given to execute receives it.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.SuccessCallback;

import io.reactivex.rxjava3.core.Observable;

public class DataApiCallWithSuccessListener<T> extends BasicDataApiCall<T> {
    private final SuccessCallback<T> successListener;

    public DataApiCallWithSuccessListener(Observable<T> observable, SuccessCallback<T> successCallback) {
        super(observable);
        this.successListener = successCallback;
    }

    @Override
    protected void handleSuccess(T t) {
        this.successListener.onSuccess(t);
        super.handleSuccess(t);
    }
}
