package app.dialog

/**
 * Holds a level number, its progress value and a VIP flag.
 */
data class LevelUpData(
    val level: Int,
    val progress: Float,
    val isVip: Boolean,
)
