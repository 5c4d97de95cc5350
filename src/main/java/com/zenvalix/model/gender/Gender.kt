/*
 * Defines genders with fixed conversions to tab positions, backend ids and department ids. NOT_SET
 * borrows WOMEN's tab and department but has its own backend id.
 */
package com.zenvalix.model.gender

/**
 * Gender with its mappings to tab positions, backend ids and department ids.
 */
enum class Gender {
    WOMEN,
    MEN,
    KIDS,
    NOT_SET;

    fun besideNotSet() = if (this == NOT_SET) WOMEN else this

    fun onlyAdults() = when (this) {
        KIDS -> WOMEN
        else -> this
    }

    /**
     * NOT_SET maps to tab 0, which tabToGender reads back as WOMEN.
     */
    fun mapToTabPosition() = when (this) {
        WOMEN, NOT_SET -> 0
        MEN -> 1
        KIDS -> 2
    }

    /**
     * KIDS falls into the else branch and shares backend id 0 with WOMEN.
     */
    fun mapToBackendId(): Int = when (this) {
        NOT_SET -> 2
        MEN -> 1
        else -> 0
    }

    val departmentId: Int
        get() = when (this) {
            WOMEN -> 200
            MEN -> 300
            KIDS -> 400
            else -> 200
        }
}
