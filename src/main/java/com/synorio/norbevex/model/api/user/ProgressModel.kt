/*
 * Holds a user's level progress, filled from a Firebase DataSnapshot by reading four child keys
 * into a parcelable data class. isEmpty lets callers treat data without XP values as having no
 * progress.
 */
package com.synorio.norbevex.model.api.user

import android.os.Parcelable
import androidx.annotation.Keep
import app.core.common.shared.childSnapshot
import app.core.common.shared.value
import com.google.firebase.database.DataSnapshot
import kotlinx.parcelize.Parcelize

/**
 * Child key names that fromDataSnapshot reads; they must match the keys stored under the snapshot.
 */
private const val CURRENT_LEVEL_KEY = "currentLevel"
private const val CURRENT_XP_LEVEL_KEY = "currentXp"
private const val CURRENT_XP_TO_REACH_NEXT_LEVEL_KEY = "xpToReachNextLevel"
private const val CURRENT_REWARD_WHEN_REACH_NEXT_LEVEL_KEY = "rewardForNextLevel"

@Keep
@Parcelize
data class ProgressModel(
    val currentLevel: Int = 0,
    val currentXp: Int = 0,
    val xpToReachNextLevel: Int = 0,
    val xpProgressPercentage: Int = 0,
    val reward: Int = 0
) :
    Parcelable {

    /**
     * True when either XP value is zero. For example, currentXp 0 with xpToReachNextLevel 500
     * counts as empty even at level 3.
     */
    fun isEmpty() = (currentXp == 0 || xpToReachNextLevel == 0)

    companion object {
        fun fromDataSnapshot(dataSnapshot: DataSnapshot): ProgressModel {
            // reward is filled from the rewardForNextLevel child, and xpProgressPercentage is not
            // read, so it stays 0.
            return ProgressModel(
                currentLevel = dataSnapshot.childSnapshot(CURRENT_LEVEL_KEY).value<Int>(),
                currentXp = dataSnapshot.childSnapshot(CURRENT_XP_LEVEL_KEY).value<Int>(),
                xpToReachNextLevel = dataSnapshot.childSnapshot(CURRENT_XP_TO_REACH_NEXT_LEVEL_KEY).value<Int>(),
                reward = dataSnapshot.childSnapshot(CURRENT_REWARD_WHEN_REACH_NEXT_LEVEL_KEY).value<Int>()
            )
        }
    }
}
