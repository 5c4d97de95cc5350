/*
 * Event subclass carrying one deep-link URL as a string, built from a string, from a URI's
 * toString form, or copied from another DeeplinkEvent through the Event copy constructor.
 */
package com.criteo.events;

import java.net.URI;
import java.util.concurrent.atomic.AtomicReference;

public class DeeplinkEvent extends Event {
    private AtomicReference<String> deeplinkUrl = new AtomicReference<>();

    public DeeplinkEvent(final DeeplinkEvent deeplinkEvent) {
        super(deeplinkEvent);
        this.deeplinkUrl.set(deeplinkEvent.getDeeplinkUrl());
    }

    public DeeplinkEvent(final String url) {
        this.deeplinkUrl.set(url);
    }

    public DeeplinkEvent(final URI uri) {
        this.deeplinkUrl.set(uri.toString());
    }

    public String getDeeplinkUrl() {
        return this.deeplinkUrl.get();
    }
}
