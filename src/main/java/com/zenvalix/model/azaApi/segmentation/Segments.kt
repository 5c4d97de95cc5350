/*
 * Gson-mapped segment with a rewards flag and three fixed levels, which can also be read together
 * as an ordered list.
 */
package com.zenvalix.model.azaApi.segmentation

import com.google.gson.annotations.SerializedName

data class Segments(
    @SerializedName("name")
    var name: String,
    @SerializedName("rewardsEnabled")
    var rewardsEnabled: Boolean,

    @SerializedName("levelOne")
    var levelOne: SegmentLevel,
    @SerializedName("levelTwo")
    var levelTwo: SegmentLevel,
    @SerializedName("levelThree")
    var levelThree: SegmentLevel
) {
    /**
     * Builds a new list in the order one, two, three, so index 0 is always levelOne.
     */
    fun getSegments(): List<SegmentLevel> {
        return listOf(levelOne, levelTwo, levelThree)
    }
}
