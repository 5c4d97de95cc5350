/*
 * An event fixed to "custom" and "product.addToFavorite". It passes the caller's label and tracker
 * parameters straight to Event.
 */
package com.ixlera.sdk.event.model.products;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public class AddedToFavoritesEvent extends Event {

    public AddedToFavoritesEvent(String label, TrackerParams params) {
        super("custom", "product.addToFavorite", label, params);
    }
}
