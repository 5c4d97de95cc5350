/*
 * Holds the current session, starting as a guest until reassigned.
 */
package com.zenvalix.manager.session

class SessionHolder {
    var activeSession: Session = GuestSession()
}
