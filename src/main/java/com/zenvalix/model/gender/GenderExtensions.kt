/*
 * Exposes the mapper-backed gender id and translations as extension properties, plus conversions
 * from tab positions and ids.
 */
package com.zenvalix.model.gender

import com.zenvalix.model.gender.Gender.*

val Gender.id: Int by GenderMapperDelegate.ID()

val Gender.translation: String by GenderMapperDelegate.TRANSLATION()

val Gender.pluralTranslation: String by GenderMapperDelegate.PLURAL_TRANSLATION()


/**
 * A null or out-of-range position, for example 5, gives NOT_SET.
 */
fun Int?.tabToGender(): Gender = when (this) {
    0 -> WOMEN
    1 -> MEN
    2 -> KIDS
    else -> NOT_SET
}

fun Int.toGender(): Gender = GenderMapperDelegate.fromId(this)
