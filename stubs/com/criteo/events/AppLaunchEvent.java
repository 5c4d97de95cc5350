// Stand-in for the Criteo events SDK (not served by the registry): the app launch event.
package com.criteo.events;

public class AppLaunchEvent extends Event {
}
