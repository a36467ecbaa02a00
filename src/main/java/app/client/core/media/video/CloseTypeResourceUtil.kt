package app.client.core.media.video

import app.player.media.RawResourceMediaSources
import com.google.android.exoplayer2.source.ProgressiveMediaSource

/**
 * Media sources of the app's bundled videos, built by RawResourceMediaSources.
 */
object CloseTypeResourceUtil {
    fun buildVideoSource(pathPrefix: String, fileName: String): ProgressiveMediaSource =
        RawResourceMediaSources.createRawResourceSource(pathPrefix, fileName)
}
