package com.zenvalix.utils

import androidx.lifecycle.LifecycleOwner

/**
 * Interface to produce a LifecycleOwner instance
 */
fun interface LifecycleOwnerProvider {
    /**
     * Called on each use, so it should return the owner that is current at that moment.
     */
    fun get(): LifecycleOwner
}
