/*
 * Shows IronSource rewarded videos for one activity and passes the SDK callbacks on to
 * RewardedVideoInternalViewModel. observeLifecycle must run first: it stores the activity and
 * registers this object as a lifecycle observer. onCreate then gets the view model from the
 * activity's store, registers both listeners and starts the SDK. initialize and setUserProperties
 * need onCreate to have run already, since viewModel is lateinit. initialize starts a show under a
 * fresh event id, and the listener updates readiness, tracks impressions and clears the per-show
 * state once the reward arrives.
 */
package com.synorio.norbevex.rewarded_video.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.prefs.UserStore
import app.rewardedvideo2.ImpressionListener
import app.rewardedvideo2.RewardedVideoListenerAdapter
import app.rewardedvideo2.sendRewardedWatchedCoroutine
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import kotlinx.coroutines.launch
import popup.PopupType
import sdk.SdkInitializer
import java.util.UUID

internal class RewardedVideoActivityHelperImpl(private val userModelPrefs: UserStore) : SdkInitializer, DefaultLifecycleObserver {
    private val listener = object : RewardedVideoListenerAdapter() {
        override fun onAdAvailable(adInfo: AdInfo) {
            viewModel.repository.setVideoReady(true)
        }

        override fun onAdUnavailable() {
            viewModel.repository.setVideoReady(false)
        }

        override fun onAdOpened(adInfo: AdInfo) {
            viewModel.analytics.onAdFailed(viewModel.origin.toString())
            // The impression is tracked only if impressionData is already set, and with
            // videoViewed as stored; otherwise nothing is sent.
            viewModel.impressionData?.let(viewModel::trackImpression)
        }

        override fun onAdRewarded(placement: Placement, adInfo: AdInfo) {
            viewModel.viewModelScope.launch { sendRewardedWatchedCoroutine(viewModel) }
            // A copy with videoViewed = true is tracked, which leaves the stored record unchanged
            // before it is cleared below.
            viewModel.impressionData?.copy(videoViewed = true)?.also {
                viewModel.trackImpression(it)
                viewModel.eventHandler.logLevelStart(it.source, it.eventId)
                viewModel.analytics.onAdShown()
            }
            // Resetting here means a second reward with no new impression data tracks nothing, and
            // the next show starts with empty extras, including any rolling_offer_id from
            // setUserProperties.
            viewModel.impressionData = null
            viewModel.currentEventId = null
            viewModel.extras.clear()
        }

        override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo) {
            // With a null error nothing is logged or reported.
            if (error == null) return

            viewModel.eventHandler.logAdImpression(
                error.errorCode,
                userModelPrefs.sessionToken,
                viewModel.origin.toString(),
                error.errorMessage,
            )
            viewModel.analytics.onBufferProgress(error.errorCode)
        }
    }

    /**
     * Reading this before onCreate has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RewardedVideoInternalViewModel
    private var activity: ComponentActivity? = null
    private var impressionListener: ImpressionListener? = null

    override fun observeLifecycle(owner: LifecycleOwner, activity: ComponentActivity) {
        this.activity = activity
        owner.lifecycle.addObserver(this)
    }

    override fun setUserProperties(extras: Map<String, Any?>) {
        // Keys that already exist are overwritten by the new values.
        viewModel.extras.putAll(extras)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // If observeLifecycle never supplied an activity, viewModel stays unassigned and any later
        // access to it throws.
        activity?.let {
            viewModel = ViewModelProvider(
                it.viewModelStore,
                it.defaultViewModelProviderFactory,
                it.defaultViewModelCreationExtras,
            )[RewardedVideoInternalViewModel::class.java]
        }

        IronSource.setLevelPlayRewardedVideoListener(listener)
        // The same instance is kept so that onDestroy can remove exactly the listener that was
        // added.
        impressionListener = ImpressionListener(this).also { IronSource.addImpressionDataListener(it) }
        IronSource.setUserId(userModelPrefs.sessionToken)
        IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO)
        IronSource.shouldTrackNetworkState(activity, true)
    }

    override fun onResume(owner: LifecycleOwner) {
        IronSource.onResume(activity)
    }

    override fun onPause(owner: LifecycleOwner) {
        IronSource.onPause(activity)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        impressionListener?.let { IronSource.removeImpressionDataListener(it) }
        impressionListener = null
    }

    override fun initialize(context: Context, popupType: PopupType) {
        viewModel.origin = popupType
        viewModel.analytics.onSessionPaused()
        // The id is set, and the session pause reported, even when no video turns out to be
        // available.
        viewModel.currentEventId = UUID.randomUUID().toString()
        if (IronSource.isRewardedVideoAvailable()) {
            val extra = mutableMapOf(
                "source" to popupType.name,
                "event_id" to viewModel.currentEventId,
            )
            // A stored value that is not a String becomes null under the same key; for example,
            // extras["rolling_offer_id"] = 42 sends rolling_offer_id = null.
            viewModel.extras["rolling_offer_id"]?.let { extra.put("rolling_offer_id", it as? String) }
            IronSource.setRewardedVideoServerParameters(extra)
            IronSource.showRewardedVideo()
        } else {
            // Tells the repository that no video is ready instead of attempting a show.
            viewModel.repository.setVideoReady(false)
        }
    }
}
