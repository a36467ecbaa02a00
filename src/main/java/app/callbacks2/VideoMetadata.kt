/*
 * Describes one video; bottomCardCount defaults to -1, soundManagerFun to a no-op.
 */
package app.callbacks2

data class VideoMetadata(
	val fileName: String,
	val playbackMode: PlaybackMode,
	val bottomCardCount: Int = -1,
	val soundManagerFun: () -> Unit = EmptyUnitCallback
)
