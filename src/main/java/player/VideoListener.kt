package player

/**
 * Told by the machine's video player how its stream goes: started, loaded (frames are showing) or
 * failed with an error code (0 camera unavailable, 1 stream crash, 2 stream crash that may be
 * retried once).
 */
interface VideoListener {
    fun onError(code: Int)

    fun onStarted()

    fun onLoaded()
}
