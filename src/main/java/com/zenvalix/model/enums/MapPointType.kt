/*
 * Ties each map point type to a drawable resource and parses type names from strings; DEFAULT and
 * FRESHMARKET share the same drawable.
 */
package com.zenvalix.model.enums

import com.zenvalix.R

enum class MapPointType(var resId: Int) {
    NOVAPOSHTA(R.drawable.novaposhta),
    MEEST(R.drawable.meest),
    DEFAULT(R.drawable.pusty),
    ORLEN(R.drawable.orlen2),
    ZABKA(R.drawable.zabka2),
    RUCH(R.drawable.ruch2),
    POCZTA(R.drawable.pp2),
    INPOST(R.drawable.inpost2),
    FRESHMARKET(R.drawable.pusty);

    companion object {
        /**
         * Only the exact, case-sensitive names NOVAPOSHTA and MEEST are recognized; any other
         * text, for example "ORLEN", yields DEFAULT.
         */
        fun getFromString(n: String): MapPointType {
            return when (n) {
                "NOVAPOSHTA" -> NOVAPOSHTA
                "MEEST" -> MEEST
                else -> DEFAULT
            }
        }
    }
}
