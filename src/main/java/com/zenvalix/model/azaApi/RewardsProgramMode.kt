/*
 * Rewards-program mode decoded from an integer.
 */
package com.zenvalix.model.azaApi

enum class RewardsProgramMode {
    DISABLED,
    ENABLED,
    IS_RECALL;


    companion object {

        /**
         * Maps 0, 1 and 2 to the modes in declaration order. Null or any other number gives null.
         */
        fun parse(data: Int?): RewardsProgramMode? {
            return when (data) {
                0 -> DISABLED
                1 -> ENABLED
                2 -> IS_RECALL
                else -> null
            }
        }
    }
}
