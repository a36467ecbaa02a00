/*
 * Holds the state of a video screen and turns playback events into one-shot VideoAction values on
 * actionChannel or popups on popupQueue. The state is filled in through setters: URL, screen
 * state, session token, machine and share link. These must be set before handleVideoFinished runs,
 * or it returns early or takes the failure path. Its completion popup's option 2 leads to
 * handleScreenState, which emits PlayMachine, Dismiss or Share depending on the screen state. The
 * finished flag, set on both paths, makes later finish calls return true at once.
 */
package com.synorio.norbevex.ui.videoplayer

import android.net.Uri
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.firebasesettings_api.popup.PopupModeItem
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.model.local.VideoScreenState
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.norbevex.viewmodel.BaseViewModel
import app.norbevex.viewmodel.setLiveDataValue
import app.prize2.IntIgnoringAction
import app.calls.PrizeRepository
import app.norbevex.buildShareAction
import app.prize2.PrizeReceivedAction
import common.util.ConsumableValue
import com.google.android.exoplayer2.source.MediaSource
import app.player.media.RawResourceMediaSources
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.assetpacks.a1_2
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.text.SimpleDateFormat
import java.util.Locale
import app.firebase2.PopupResolver
import app.callbacks3.PopupProvider
import common.SoundManager
import z5.pairWith

class VideoViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    private val prizeRepository: PrizeRepository
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs
) {
    /**
     * There is no replay, so actions emitted while no collector is subscribed are dropped. With a
     * slow collector, a second tryEmit fails once the single buffer slot is full.
     */
    val actionChannel = MutableSharedFlow<VideoAction>(extraBufferCapacity = 1)
    /**
     * handleVideoFinished reads this to decide whether the completion popup shows a cost. Null is
     * treated like a prize that is not a keys prize.
     */
    val prizeFlow = MutableStateFlow<BasicPrizeModel?>(null)
    var screenState: VideoScreenState? = null
    var videoUri: Uri? = null
    /**
     * Set once the outcome is decided, and never reset here. After that, handleVideoFinished
     * returns true without showing anything.
     */
    var finished = false
    /**
     * An empty token means handleVideoFinished skips the popup and loadPrize sends no request.
     */
    var sessionToken = ""
    /** The video to play, built from its URL; null until a URL is set. */
    var pendingRequest: MediaSource? = null
    var userPrizeId = ""
    var gameSessionId = ""
    var userId: String? = null

    /** The cost of a game on the video's machine, shown on the play button. */
    val coins = MutableSharedFlow<Int>(replay = 1)
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()

    /** The winning date as the info panel shows it, e.g. "Dec 14, 2026". */
    val dateFormat = SimpleDateFormat("MMM d, yyyy", Locale.US)
    var machinePrize: MergedMachinePrizeModel? = null
    var shareLink: String? = null

    init {
        startObservingNetworkConnection()
        showNoConnection()
    }

    /**
     * Returns true when nothing is shown and false when a popup was queued or the failure path
     * ran. dismiss only affects the failure path: with false, a missing token or any option other
     * than 2 leaves finished unset and emits nothing.
     */
    fun handleVideoFinished(dismiss: Boolean): Boolean {
        fun handleFailure() {
            if (dismiss) {
                finished = true
                actionChannel.tryEmit(VideoAction.Dismiss)
            }
        }
        if (finished) return true
        // Only PlayGame has a completion popup; any other state, including null, returns true
        // without touching finished.
        val popup = when (screenState) {
            is VideoScreenState.PlayGame -> COMPLETION_MACHINE_POPUP
            else -> return true
        }
        if (sessionToken.isNotEmpty()) {
            val popupModel = PopupResolver.getPopup(popup)
            if (popup == COMPLETION_MACHINE_POPUP) {
                popupModel.popupModeItem = PopupModeItem(
                    cost = (prizeFlow.value?.let { !it.isKeysPrize } ?: true).let {
                        if (it) machinePrize?.cost ?: 0
                        else null
                    }
                )
            }
            val values =
                popupModel pairWith { option: Int ->
                    // option 2 continues to the screen's action
                    if (option == 2) handleScreenState()
                    else handleFailure()
                }
            popupQueue.setLiveDataValue(
                ConsumableValue(values)
            )
        } else
            handleFailure()
        return false
    }

    fun handleScreenState() {
        // Set before emitting so a later handleVideoFinished returns true; this happens even for
        // states that emit nothing.
        finished = true
        when {
            screenState == VideoScreenState.PlayGame -> {
                machinePrize?.let {
                    actionChannel.tryEmit(VideoAction.PlayMachine(it))
                } ?: run {
                    actionChannel.tryEmit(VideoAction.Dismiss)
                }
            }

            screenState == VideoScreenState.ShareVideo -> {
                if (!shareLink.isNullOrEmpty()) {
                    // Share is emitted from the callback, not here, so it follows whenever
                    // buildShareAction delivers its result.
                    shareLink!!.buildShareAction(disposables) {
                        actionChannel.tryEmit(VideoAction.Share(it))
                    }
                } else {
                    // With a null or empty link, a popup is queued with IntIgnoringAction as its
                    // handler, and no VideoAction is emitted.
                    val pair = PopupResolver.getPopup(POPUP_FAILED_SHARE_VIDEO_GENERATION) pairWith IntIgnoringAction
                    popupQueue.setLiveDataValue(ConsumableValue(pair))
                }
            }
        }
    }

    /**
     * Reads from userModelPrefs on each call; the userId field is not consulted.
     */
    fun currentUserId(): String = userModelPrefs.userId()

    fun setVideoUrl(url: String) {
        // Uri.parse does not validate, so a malformed url still sets both fields.
        videoUri = Uri.parse(url)
        pendingRequest = RawResourceMediaSources.playCommand(Uri.parse(url), url)
    }

    @JvmName("updateScreenState")
    fun setScreenState(state: VideoScreenState?) {
        screenState = state
    }

    @JvmName("updateShareLink")
    fun setShareLink(link: String?) {
        shareLink = link
    }

    fun setPrizeSessionToken(token: String) {
        sessionToken = token
    }

    /** The machine the video was recorded on (null when the video offers no game). */
    fun setMachinePrizeString(machine: MergedMachinePrizeModel?) {
        machinePrize = machine
    }

    /**
     * The first frame is on screen: when the video offers a game on its machine, the game's cost
     * is shown on the play panel.
     */
    fun initPrizesCollision() {
        // Nothing is emitted without a machine or outside PlayGame.
        val machine = machinePrize ?: return
        if (screenState is VideoScreenState.PlayGame) {
            coins.tryEmit(machine.cost)
        }
    }

    /** Loads the prize of the video (its id is the session token) into prizeFlow. */
    fun loadPrize() {
        // With no token, no request is made and loading is left unchanged.
        if (sessionToken.isEmpty()) return
        a1_2.addDisposable(
            prizeRepository.getPrizeDetails(sessionToken, machinePrize?.categoryId.orEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.setLiveDataValue(true) }
                .doOnEvent { _, _ -> loading.setLiveDataValue(false) }
                .subscribe({ PrizeReceivedAction(this)(it) }, { error.setLiveDataValue(it) }),
            disposables
        )
    }

    companion object {
        /**
         * Both constants are popup keys passed to PopupResolver.getPopup.
         */
        private const val COMPLETION_MACHINE_POPUP = "User_finished_watching_machine_video_v2"

        private const val POPUP_FAILED_SHARE_VIDEO_GENERATION = "Basket_video_available_soon"
    }
}
