/*
 * Parcelable value for one stage: its mission counts, rewards, completion flags and derived
 * progress.
 */
package com.synorio.norbevex.great_claw.api.model.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StageModel(
    val number: Int,
    val missionsCount: Int,
    val rewards: List<Reward>,
    val isRewardApplied: Boolean?,
    val isCompleted: Boolean,
    val completedMissionsCount:Int
) : Parcelable {

    /**
     * Float division: 3 of 4 missions gives 0.75; zero missions gives NaN or Infinity.
     */
    val normalizedProgress: Float
        get() = (completedMissionsCount - 0f) / (missionsCount - 0f)
}
