/*
 * Holds the main screen's toolbar state and derives separate LiveData streams from it. Callers
 * change state through update with a builder function. The result is stored in latestState and
 * posted to _state, and title, filtersMenuEnabled, mainMenuEnabled and showToolbar each map from
 * _state. The title uses the state's own title when one is set, and otherwise uses the picked
 * gender's translation or the app name.
 */
package com.zenvalix.activity.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.model.gender.translation
import com.zenvalix.repository.GenderRepository

open class ToolbarViewModel(private val genderPickerEnabled: Boolean,
                       private val environmentHelper: EnvironmentHelper,
                       private val genderRepository: GenderRepository? = null): ViewModel() {

    private val _state = MutableLiveData(ToolbarState.defaultState())

    val state: LiveData<ToolbarState> = _state

    /**
     * switchMap drops the previous source on every state change, so the title follows genderPicked
     * only while the state title is null and both gender conditions hold.
     */
    val title = Transformations.switchMap(_state) { state ->
        if (state.title == null) {
            if (genderPickerEnabled && environmentHelper.genederSelection) {
                // genderRepository defaults to null, so it must be supplied whenever
                // genderPickerEnabled and genederSelection can both be true, or this throws.
                Transformations.map(genderRepository!!.genderPicked) { gender ->
                    gender.besideNotSet().translation
                }
            } else {
                MutableLiveData(environmentHelper.appName)
            }
        } else {
            MutableLiveData(state.title)
        }
    }

    val filtersMenuEnabled = Transformations.map(_state) { state -> state.showFiltersButton }
    val mainMenuEnabled = Transformations.map(_state) { state -> !state.showBack }
    val showToolbar = Transformations.map(_state) { state -> !state.hidden }

    /**
     * postValue delivers later on the main thread, so _state.value may still hold an older state
     * when the next update runs; this field holds the newest one instead.
     */
    private var latestState: ToolbarState = ToolbarState.defaultState()

    private val currentState: ToolbarState
        get() = latestState

    /**
     * Builds the next state from the most recently requested state, so updates posted before
     * delivery each build on the one before them.
     */
    fun update(buildNewState: (ToolbarState) -> ToolbarState) = synchronized(this) {
        update(buildNewState(currentState))
    }

    private fun update(newState: ToolbarState) {
        // Several posts made before delivery may reach observers only as the last one.
        latestState = newState
        _state.postValue(newState)
    }

    data class ToolbarState(val hidden: Boolean,
                            val showBack: Boolean,
                            val title: String?,
                            val showGenderPicker: Boolean,
                            val showButtons: Boolean,
                            val showFiltersButton: Boolean) {

        companion object {
            fun defaultState(): ToolbarState {
                // The toolbar is visible with no back button, no picker and no buttons, and the
                // null title selects the derived title.
                return ToolbarState(false, false, null, false, false, false)
            }
        }
    }
}
