package com.synorio.norbevex.model.api.user

/**
 * Data class representing the level progress information.
 *
 * @property currentLevel The current level of the user.
 * @property currentXp The current experience points of the user.
 * @property reward The reward obtained for reaching the current level.
 * @property xpToReachNextLevel The experience points required to reach the next level.
 * @property xpProgressPercentage The progress percentage towards the next level.
 * @property xpMultiplier The experience points multiplier, if applicable.
 * @property boostAvailableTill The timestamp indicating until when the experience boost is available.
 */
data class LevelProgressApiModel(
    val currentLevel: Int,
    val currentXp: Int,
    val reward: Int,
    val xpToReachNextLevel: Int,
    val xpProgressPercentage: Int,
    val xpMultiplier: String?,
    val boostAvailableTill: Long?,
)
