/*
 * Supplies property delegates and a static id lookup that forward to a GenderMapper obtained from
 * Koin, so Gender extension properties can reach the mapper without holding it. Each injection is
 * lazy, so a GenderMapper must be registered with Koin before any of these is first read.
 */
package com.zenvalix.model.gender

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GenderMapperDelegate {
    /**
     * One companion instance serves every Int.toGender call.
     */
    companion object : KoinComponent {
        private val genderMapper by inject<GenderMapper>()
        fun fromId(id: Int) = genderMapper.fromId(id)
    }

    class PLURAL_TRANSLATION : KoinComponent, ReadOnlyProperty<Gender, String> {
        private val genderMapper by inject<GenderMapper>()
        /**
         * The result is not cached; each property read calls the mapper again with the receiving
         * Gender.
         */
        override fun getValue(thisRef: Gender, property: KProperty<*>): String {
            return genderMapper.getTranslation(thisRef,true)
        }
    }

    class TRANSLATION : KoinComponent, ReadOnlyProperty<Gender, String> {
        private val genderMapper by inject<GenderMapper>()
        override fun getValue(thisRef: Gender, property: KProperty<*>): String {
            return genderMapper.getTranslation(thisRef,false)
        }
    }

    class ID : KoinComponent, ReadOnlyProperty<Gender, Int> {
        private val genderMapper by inject<GenderMapper>()
        override fun getValue(thisRef: Gender, property: KProperty<*>): Int {
            return genderMapper.getId(thisRef)
        }
    }
}
