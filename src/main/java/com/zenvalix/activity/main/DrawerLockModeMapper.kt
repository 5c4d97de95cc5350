/*
 * Maps a boolean to a DrawerLayout lock mode: true lets the user swipe the drawer, and false keeps
 * it locked closed.
 */
package com.zenvalix.activity.main

import androidx.drawerlayout.widget.DrawerLayout

internal object DrawerLockModeMapper : (Boolean) -> Int {
    override fun invoke(open: Boolean): Int {
        return if (open) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
    }
}
