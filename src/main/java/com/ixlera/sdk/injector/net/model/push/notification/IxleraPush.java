// Stands in for the missing IxleraPush: data part of a push fetched from the backend.
package com.ixlera.sdk.injector.net.model.push.notification;

import com.ixlera.sdk.injector.net.model.push.model.IxleraData;

public class IxleraPush extends IxleraData {
}
