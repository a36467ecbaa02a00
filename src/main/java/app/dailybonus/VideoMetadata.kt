/*
 * Describes a video by file name and playback mode, plus a callback that defaults to a no-op.
 */
package app.dailybonus

import video.PlaybackMode

data class VideoMetadata(
    val fileName: String,
    val playbackMode: PlaybackMode,
    val soundManagerFun: Function0<Unit> = {},
)
