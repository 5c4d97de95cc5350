/*
 * A push payload that adds nothing to the shared IxleraData fields.
 */
package com.ixlera.sdk.injector.net.model.push.notification;

import com.ixlera.sdk.injector.net.model.push.model.IxleraData;

public class IxleraPush extends IxleraData {
}
