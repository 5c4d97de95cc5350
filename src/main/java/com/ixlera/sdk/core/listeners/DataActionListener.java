// Stands in for the missing DataActionListener: one-value callback (data or ApiError) of the api calls.
package com.ixlera.sdk.core.listeners;

public interface DataActionListener<T> {
    void onDataAction(T data);
}
