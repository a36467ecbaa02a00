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
import common.util.ConsumableValue
import qk.PendingRequest
import app.firebase2.PopupResolver
import app.callbacks3.PopupProvider
import common.SoundManager
import z5.pairWith
import aj.createStateFlow
import app.garteria.createActionChannel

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
    val actionChannel = createActionChannel<VideoAction>()
    val prizeFlow = createStateFlow<BasicPrizeModel?>(null)
    var screenState: VideoScreenState? = null
    var videoUri: Uri? = null
    var finished = false
    var sessionToken = ""
    var pendingRequest: PendingRequest? = null
    var machinePrize: MergedMachinePrizeModel? = null
    var shareLink: String? = null

    init {
        startObservingNetworkConnection()
        // Shows the no-connection state up front, before any network status has been observed.
        showNoConnection()
    }

    /**
     * Returns true when the caller may proceed at once, and false when the outcome is deferred to
     * a popup or a dismissal.
     */
    fun handleVideoFinished(dismiss: Boolean): Boolean {
        fun handleFailure() {
            // Without dismiss, a failure leaves finished false so a later call can retry.
            if (dismiss) {
                finished = true
                actionChannel update VideoAction.Dismiss
            }
        }
        // A finished video never shows the completion popup twice.
        if (finished) return true
        val popup = when (screenState) {
            is VideoScreenState.PlayGame -> COMPLETION_MACHINE_POPUP
            else -> return true
        }
        // With no session token the popup is skipped and handled as a failure.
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
        // False even when a popup was queued, since its option decides what happens next.
        return false
    }

    fun handleScreenState() {
        // Set before dispatch so handleVideoFinished ignores later calls.
        finished = true
        when {
            screenState == VideoScreenState.PlayGame -> {
                // With no machine prize there is nothing to play, so the screen is dismissed.
                machinePrize?.let {
                    actionChannel update VideoAction.PlayMachine(it)
                } ?: run {
                    actionChannel update VideoAction.Dismiss
                }
            }

            screenState == VideoScreenState.ShareVideo -> {
                if (!shareLink.isNullOrEmpty()) {
                    // The share action is sent only once the link has been built asynchronously.
                    shareLink!!.buildShareAction(disposables) {
                        actionChannel update VideoAction.Share(it)
                    }
                } else {
                    // An absent or empty link shows an informational popup whose option is
                    // ignored, and finished stays true.
                    val pair = PopupResolver.getPopup(POPUP_FAILED_SHARE_VIDEO_GENERATION) pairWith IntIgnoringAction
                    popupQueue.setLiveDataValue(ConsumableValue(pair))
                }
            }
        }
    }

    companion object {
        private const val COMPLETION_MACHINE_POPUP = "User_finished_watching_machine_video_v2"

        private const val POPUP_FAILED_SHARE_VIDEO_GENERATION = "Basket_video_available_soon"
    }
}
