// Stand-in for the Criteo events SDK (not served by the registry): base of the events; ad tracking is not rebuilt, so it holds nothing.
package com.criteo.events;

public abstract class Event {
    protected Event() {
    }

    protected Event(Event event) {
    }
}
