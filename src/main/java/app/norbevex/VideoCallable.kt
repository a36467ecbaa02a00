package app.norbevex

import java.io.File
import java.util.concurrent.Callable

/**
 * Finds the folder the app keeps downloaded videos in (created when missing).
 */
class VideoCallable : Callable<File> {
    override fun call(): File {
        val folder = File(AppContext.getContext().cacheDir, "videos")
        if (!folder.exists()) folder.mkdirs()
        return folder
    }
}
