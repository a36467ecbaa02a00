package app.video

/** Told about a machine video stream: it started, its first frame loaded, or it failed (with the error type). */
interface VideoCallback {
    fun onStarted()

    fun onLoaded()

    fun onError(type: Int)
}
