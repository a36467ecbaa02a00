package app.norbevex

import android.net.Uri
import java.io.File

/**
 * Given the video folder, hands [onReady] the local copy of [videoUrl] when it has been
 * downloaded there, else null.
 */
class ForwardingSourceFunction(
    private val videoUrl: String,
    private val onReady: ((Uri?) -> Unit)?,
) : (Any?) -> Unit {
    override fun invoke(folder: Any?) {
        val name = Uri.parse(videoUrl).lastPathSegment
        val file = if (folder is File && name != null) File(folder, name) else null
        onReady?.invoke(if (file != null && file.exists()) Uri.fromFile(file) else null)
    }
}
