package media

import com.google.android.exoplayer2.MediaItem

/**
 * The media item of a video at pathPrefix + fileName; pathPrefix must end with its own separator
 * (an empty prefix takes fileName as the whole url).
 */
fun createMedia(pathPrefix: String, fileName: String): MediaItem =
    MediaItem.fromUri(pathPrefix + fileName)
