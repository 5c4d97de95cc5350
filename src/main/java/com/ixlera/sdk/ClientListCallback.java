/*
 * Callback pair: onSuccess receives a list of ContentItem, onError an ApiError.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.error.ApiError;

import java.util.ArrayList;

public interface ClientListCallback {
    void onSuccess(ArrayList<ContentItem> fileList);
    void onError(ApiError error);
}
