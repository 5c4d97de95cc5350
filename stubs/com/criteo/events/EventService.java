// Stand-in for the Criteo events SDK (not served by the registry): ad tracking is not rebuilt; the calls are accepted and nothing is sent.
package com.criteo.events;

import android.content.Context;

public class EventService {
    public EventService(Context context) {
    }

    public void setCountry(String country) {
    }

    public void setLanguage(String language) {
    }

    public void send(Event event) {
    }
}
