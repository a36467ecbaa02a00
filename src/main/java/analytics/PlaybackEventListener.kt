/*
 * Callback contract for playback analytics, covering the session lifecycle, request and buffering
 * progress, shown errors, user clicks, rewards and ads, item events, timeouts and sent messages.
 */
package analytics

import tracking.PlayerRole
import tracking.StreamSettings

interface PlaybackEventListener {
    fun onSessionAborted()
    fun onSessionStarted()
    fun onSessionPaused()
    fun onSessionResumed()
    fun onSessionEnded()

    fun onProgressChanged(value: Int)
    fun onRequestSent(playerRequest: StreamSettings?, playerRole: PlayerRole?)
    fun onRequestStarted()
    fun onRequestFinished()
    fun onBufferStart()
    fun onBufferProgress(value: Int)
    fun onBufferEnd()

    fun onErrorShown()


    /**
     * Unlike onRequestSent, this callback requires a non-null player role, while the stream
     * settings may still be null.
     */
    fun onResponseReceived(playerResponse: StreamSettings?, playerRole: PlayerRole)
    fun onNamedEventSent(name: String)
    fun onRetryClicked()
    fun onCloseClicked()

    fun onRewardClaimed()
    fun onRewardDismissed()
    fun onAdLoaded()
    fun onAdFailed(reason: String)
    fun onAdShown()
    fun onAdClosed()

    fun onItemEvent(event: StreamSettings?, value: Int)
    fun onTimeout()
    fun onMessageSent(content: String)
    fun onDone()
}
