package app.dailybonus

import kotlin.jvm.functions.Function0
import video.PlaybackMode

/**
 * soundManagerFun is stored as given and not called here.
 */
data class VideoMetadata(
    val fileName: String,
    val playbackMode: PlaybackMode,
    val soundManagerFun: Function0<Unit> = {},
)
