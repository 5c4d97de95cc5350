/*
 * Contract for turning genders into display labels and numeric ids, and back.
 */
package com.zenvalix.model.gender

interface GenderMapper {
    fun getTranslation(gender: Gender, isPlural: Boolean): String
    fun getId(gender: Gender): Int
    fun fromId(id: Int): Gender
}
