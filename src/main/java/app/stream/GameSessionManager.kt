package app.stream

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live game session's stream: which machine and camera the player watches, and the listeners
 * told about stream errors (analytics).
 */
object GameSessionManager {

    @JvmField
    val listeners: MutableList<Listener> = CopyOnWriteArrayList()

    @Volatile
    @JvmStatic
    var isFrontCamera: Boolean = false

    @Volatile
    @JvmStatic
    var currentMachineId: String? = null

    @Volatile
    @JvmStatic
    var currentUrl: String? = null

    /** Tells every listener about an error of the machine's RTSP stream. */
    @JvmStatic
    fun reportRtspError(error: RtspErrorType, message: String) {
        listeners.forEach { it.trackRtspError(error, message) }
    }

    interface Listener {
        fun trackRtspError(error: RtspErrorType, message: String)
    }
}
