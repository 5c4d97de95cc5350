/*
 * Stores the picked gender in preferences and mirrors it into LiveData. Preferences stay the
 * source of truth, and getLastGender re-posts their value whenever the observable copy has
 * drifted.
 */
package com.zenvalix.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvalix.events.EventBus
import com.zenvalix.events.model.SimpleEvents
import com.zenvalix.model.gender.Gender
import com.zenvalix.util.helpers.GenderPreferenceHelper

class GenderRepository constructor(private val preferencesHelper: GenderPreferenceHelper) {
    private val lastPickedGender = MutableLiveData(preferencesHelper.selectedGender)
    val genderPicked: LiveData<Gender> = lastPickedGender

    fun getLastGender(): Gender {
        if (preferencesHelper.selectedGender != lastPickedGender.value) {
            lastPickedGender.postValue(preferencesHelper.selectedGender)
        }
        return preferencesHelper.selectedGender
    }

    fun setGender(gender: Gender) {
        preferencesHelper.saveSelectedGender(gender)
        // postValue delivers on the main thread later, so the LiveData may still hold the old
        // gender when the event is posted.
        lastPickedGender.postValue(gender)
        EventBus.post(SimpleEvents.GenderPicked)
    }
}
