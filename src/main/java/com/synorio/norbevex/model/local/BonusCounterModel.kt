/*
 * Holds three bonus counters that default to zero and sums them on demand.
 */
package com.synorio.norbevex.model.local

data class BonusCounterModel(
    val freeRoundsCount: Int = 0,
    val clubberGiftCount: Int = 0,
    val rewardedVideoCounter: Int = 0,
) {

    /**
     * Recomputed on every read, e.g. 2, 1 and 3 give 6.
     */
    val totalCount: Int
        get() = freeRoundsCount + clubberGiftCount + rewardedVideoCounter

}
