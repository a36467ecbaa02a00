/*
 * Builds ExoPlayer progressive media sources for files addressed by a path prefix plus a file
 * name. createRawResourceSource joins both strings into a Uri and passes it to playCommand, which
 * pairs a shared data source factory with default extractors and tags the media item with the file
 * name. The factory is created on first use and reused by later calls.
 */
package app.player.media

import android.net.Uri
import com.synorio.norbevex.NorbevexApp
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import kotlin.Lazy

object RawResourceMediaSources {

    /**
     * Reads the application instance, so it must not run before NorbevexApp exists.
     */
    private val UserAgentProvider: () -> DataSource.Factory = {
        val context = NorbevexApp.getInstance()
        val userAgent = Util.getUserAgent(context, "norbevex")
        DefaultDataSourceFactory(context, userAgent)
    }

    val dataSourceFactory: Lazy<DataSource.Factory> = lazy(UserAgentProvider)

    fun createRawResourceSource(pathPrefix: String, rawResourceFileName: String): ProgressiveMediaSource {
        // No separator is inserted: prefix "a/" and name "b.mp4" give "a/b.mp4", but prefix "a"
        // gives "ab.mp4".
        val url = "$pathPrefix$rawResourceFileName"
        val videoUri = Uri.parse(url)
        return playCommand(videoUri, rawResourceFileName)
    }

    fun playCommand(
        videoUri: Uri,
        sourceTag: String
    ): ProgressiveMediaSource {
        val uri = videoUri
        val dataSourceFactory = dataSourceFactory.value
        val extractorsFactory = DefaultExtractorsFactory()
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setTag(sourceTag)
            .build()
        return ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            .createMediaSource(mediaItem)
    }
}
