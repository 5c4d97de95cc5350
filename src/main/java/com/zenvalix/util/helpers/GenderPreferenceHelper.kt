/*
 * Stores a gender as an id and derives the Gender from it through toGender.
 */
package com.zenvalix.util.helpers

import com.zenvalix.model.gender.Gender
import com.zenvalix.model.gender.toGender

interface GenderPreferenceHelper {
    val selectedGenderId: Int
    val selectedGender: Gender
        get()  = selectedGenderId.toGender()
    fun saveSelectedGender(gender: Gender)
}
