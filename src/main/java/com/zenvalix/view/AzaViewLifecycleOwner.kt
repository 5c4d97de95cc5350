package com.zenvalix.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
*CustomViewLifecycleOwner
* A LifecycleOwner for a custom View. The pair [startListening]
* and [stopListening] methods simulate the View's [onAttachedToWindow] and
* [onDetachedFromWindow]. It is used as the LifecycleOwner when subscribing to
* [androidx.lifecycle.LiveData] inside the UI, so that observation starts and stops with the View itself.
**/
class AzaViewLifecycleOwner : LifecycleOwner {
    /**
     * Stays started from construction, so observers added before the view is attached still
     * receive values.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        //Initialize the view as started.
        startListening()
    }

    /**
     * ON_START and ON_STOP move the registry between STARTED and CREATED; ON_DESTROY is never
     * sent, so observers are only removed explicitly.
     */
    fun startListening() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    fun stopListening() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry
}
