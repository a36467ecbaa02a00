/*
 * Holds rewarded-video state in a ViewModel so that it outlives activity recreation, together with
 * the repository and analytics handles that the helper's callbacks use. Every impression upload
 * subscription is handed to disposables, which onCleared acts on.
 */
package com.synorio.norbevex.rewarded_video.ui

import analytics.PlaybackEventListener
import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsEvents
import rewardedvideo2.RewardedVideoRepository
import com.synorio.norbevex.rewarded_video.api.model.RewardedVideoImpressionData
import ms.a_2
import popup.PopupType
import tracking.PlaybackEventTracker

internal class RewardedVideoInternalViewModel(
    rewardedVideoRepository: RewardedVideoRepository,
    eventHandler: AnalyticsEvents,
    analytics: PlaybackEventTracker,
) : ViewModel() {
    internal val repository = rewardedVideoRepository
    /**
     * The tracker is exposed only through its PlaybackEventListener type.
     */
    internal val analytics: PlaybackEventListener = analytics
    internal val eventHandler = eventHandler

    internal var currentEventId: String? = null
    /**
     * The helper sets this to null after each reward.
     */
    internal var impressionData: RewardedVideoImpressionData? = null

    private val disposables = a_2()
    /**
     * Stays BONUS_PAGE until the helper's initialize sets the popup type.
     */
    internal var origin: PopupType = PopupType.BONUS_PAGE
    /** Extra identifiers to pass along with ad requests */
    internal val extras = LinkedHashMap<String, Any?>()

    override fun onCleared() {
        // Runs when the owning ViewModelStore is cleared, so it covers any uploads still pending
        // from trackImpression.
        disposables.d()
    }

    /**
     * Each subscription is passed to disposables.add so that onCleared can act on it later.
     */
    internal fun trackImpression(it: RewardedVideoImpressionData) {
        // Result and errors of the upload are ignored
        repository.sendImpressionData(it)
            .subscribe({ }, { })
            .also(disposables::add)
    }
}
