/*
 * Converts genders to labels from Android string resources and to numeric ids and back. An
 * injected environment flag can collapse every id to zero.
 */
package com.zenvalix.model.gender

import android.content.Context
import com.zenvalix.R
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.model.gender.Gender.*
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DefaultGenderMapper(private val context: Context) : GenderMapper, KoinComponent {

    /**
     * Injected lazily by Koin, so it is resolved on the first getId call.
     */
    private val environmentHelper: EnvironmentHelper by inject()

    override fun getTranslation(gender: Gender, isPlural: Boolean): String {
        return when (gender) {
            WOMEN -> context.getString(if (isPlural) R.string.female_plural else R.string.female)
            MEN -> context.getString(if (isPlural) R.string.male_plural else R.string.male)
            KIDS -> context.getString(if (isPlural) R.string.kid_plural else R.string.kid)
            // A fixed literal rather than a string resource, so it is the same in every locale.
            NOT_SET -> "Nie wiadomo"
        }
    }

    override fun getId(gender: Gender): Int {
        // With gender selection off, every gender, NOT_SET included, maps to 0, which fromId turns
        // back into WOMEN.
        if (!environmentHelper.genederSelection) return 0
        return when (gender) {
            WOMEN -> 0
            MEN -> 1
            KIDS -> 2
            NOT_SET -> -1
        }
    }

    override fun fromId(id: Int): Gender {
        // Any other id, including the -1 that getId gives for NOT_SET, yields NOT_SET.
        return when (id) {
            0 -> WOMEN
            1 -> MEN
            2 -> KIDS
            else -> NOT_SET
        }
    }
}
