/*
 * Turns playback-listener callbacks into named analytics events and hands each one to the injected
 * EventTracker through trackEvent2. Each callback sends one fixed event name. Callbacks without
 * arguments go through logEvent with an empty map, and the others build a map of string
 * parameters. onRequestSent stores a timestamp that onResponseReceived later uses for
 * time_to_load, so a request is expected before its response.
 */
package analytics2

import analytics.EventTracker
import analytics.PlaybackEventListener
import tracking.PlayerRole
import tracking.StreamSettings

class AnalyticsEventTracker(
    private val tracker: EventTracker,
) : PlaybackEventListener {
    /**
     * Shorthand for events without parameters; it passes an empty map, so the tracker never gets a
     * null map.
     */
    private fun logEvent(eventName: String) {
        trackEvent(eventName, emptyMap())
    }

    /**
     * Every event from this class goes through here to the tracker, and other callers can also use
     * it to send any event name with string parameters.
     */
    fun trackEvent(eventName: String, params: Map<String, String>) {
        tracker.trackEvent2(eventName, params)
    }

    /** A rewarded video's reward arrived; [popup] names the popup that offered the video. */
    fun logRewardReceived(popup: String) {
        trackEvent("rewarded_video_reward_received", mapOf("popup" to popup))
    }

    /** The keys were reloaded after a rewarded video; [popup] names the popup that offered it. */
    fun logKeysUpdated(popup: String) {
        trackEvent("keys_updated", mapOf("popup" to popup))
    }

    override fun onSessionAborted() {
        logEvent("start_right_request")
    }

    override fun onSessionStarted() {
        logEvent("game_confirmation_response")
    }

    override fun onSessionPaused() {
        logEvent("on_click_for_ad")
    }

    override fun onSessionResumed() {
        logEvent("add_to_q_request")
    }

    override fun onSessionEnded() {
        logEvent("stop_inward_request")
    }

    override fun onProgressChanged(progress: Int) {
        // Parameters must be strings, so the progress is sent in decimal form; 42 becomes "42".
        val eventParam = progress.toString()
        trackEvent("added_to_q", mapOf("q_number" to eventParam))
    }

    /**
     * Holds 0 until the first onRequestSent, and later requests overwrite it. If a response
     * arrives with no earlier request, time_to_load is the full current epoch time in
     * milliseconds.
     */
    private var startTimeMillis = 0L

    override fun onRequestSent(streamSettings: StreamSettings?, playerRole: PlayerRole?) {
        startTimeMillis = System.currentTimeMillis()
        // Both arguments may be null; Kotlin's nullable toString turns null into the text "null"
        // instead of throwing.
        val eventParamList = arrayOf(
            "stream_type" to streamSettings.toString(),
            "player_type" to playerRole.toString()
        )
        trackEvent("camera_request", mapOf(*eventParamList))
    }

    override fun onRequestStarted() {
        logEvent("stop_inward_response")
    }

    override fun onRequestFinished() {
        logEvent("game_start")
    }

    override fun onBufferStart() {
        logEvent("start_right_response")
    }

    override fun onBufferProgress(progress: Int) {
        // The progress value goes out as error_code on the ad_failed event.
        val eventParam = progress.toString()
        trackEvent("ad_failed", mapOf("error_code" to eventParam))
    }

    override fun onBufferEnd() {
        logEvent("stop_right_request")
    }

    override fun onErrorShown() {
        logEvent("latency_system_report")
    }

    override fun onResponseReceived(streamSettings: StreamSettings?, playerRole: PlayerRole) {
        // time_to_load is measured from the latest onRequestSent: a request at 1000 ms and a
        // response at 1450 ms give "450".
        val eventParamList = arrayOf(
            "stream_type" to streamSettings.toString(),
            "player_type" to playerRole.toString(),
            "time_to_load" to (System.currentTimeMillis() - startTimeMillis).toString(),
        )
        trackEvent("stream_start", mapOf(*eventParamList))
    }

    override fun onNamedEventSent(adSource: String) {
        trackEvent("ad_reward_received", mapOf("ad_source" to adSource))
    }

    override fun onRetryClicked() {
        logEvent("first_in_q")
    }

    override fun onCloseClicked() {
        logEvent("start_inward_request")
    }

    override fun onRewardClaimed() {
        logEvent("stop_right_response")
    }

    override fun onRewardDismissed() {
        logEvent("start_inward_response")
    }

    override fun onAdLoaded() {
        logEvent("game_result")
    }

    override fun onAdFailed(adSource: String) {
        trackEvent("ad_opened", mapOf("ad_source" to adSource))
    }

    override fun onAdShown() {
        logEvent("ad_watched")
    }

    override fun onAdClosed() {
        logEvent("exit_game")
    }

    override fun onItemEvent(streamSettings: StreamSettings?, errorCode: Int) {
        // A null streamSettings is sent as "null", and the error code as its decimal text.
        val eventParamList = arrayOf(
            "stream_type" to streamSettings.toString(),
            "error_code" to errorCode.toString(),
        )
        trackEvent("camera_error", mapOf(*eventParamList))
    }

    override fun onTimeout() {
        logEvent("play_button_pressed")
    }

    override fun onMessageSent(adSource: String) {
        trackEvent("ad_reward_presented", mapOf("ad_source" to adSource))
    }

    override fun onDone() {
        logEvent("game_confirmation_request")
    }
}
