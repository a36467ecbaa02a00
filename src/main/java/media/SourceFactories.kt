package media

import app.player.media.RawResourceMediaSources
import com.google.android.exoplayer2.upstream.DataSource

/**
 * The data source factory shared by the app's video players.
 */
object SourceFactories {
    val dataSourceFactory: DataSource.Factory
        get() = RawResourceMediaSources.dataSourceFactory.value
}
