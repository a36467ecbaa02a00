package app.stream

/** Why a machine's RTSP stream failed. */
enum class RtspErrorType {
    /** No frame arrived before the stream's timeout. */
    TIMEOUT,

    /** The player reported an error while preparing or playing the stream. */
    PLAYBACK,
}
