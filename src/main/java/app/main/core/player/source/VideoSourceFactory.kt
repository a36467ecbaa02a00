package app.main.core.player.source

import app.player.media.RawResourceMediaSources
import com.google.android.exoplayer2.source.ProgressiveMediaSource

/**
 * Media sources of the app's bundled videos, built by RawResourceMediaSources.
 */
object VideoSourceFactory {
    fun create(pathPrefix: String, fileName: String): ProgressiveMediaSource =
        RawResourceMediaSources.createRawResourceSource(pathPrefix, fileName)
}
