package com.synorio.norbevex.ui.giftbox

import androidx.lifecycle.MutableLiveData
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxState
import app.analytics2.AnalyticsEvents
import app.callbacks3.PopupProvider
import kotlinx.coroutines.flow.MutableStateFlow
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.calls.NorbevexRepository
import common.SoundManager
import app.user.api.UserDataSource
import app.dailybonus.VideoMetadata
import video.VideoMode
import app.norbevex.viewmodel.BaseViewModel
import viewmodel.setLiveDataValue
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize
import com.google.android.play.core.assetpacks.a1_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow

class GiftBoxViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    val userRepository: UserDataSource,
    val eventHandler: AnalyticsEvents,
    val giftBoxRepository: NorbevexRepository
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs) {
    // Video sequence of the gift box animation, each with its playback mode and optional sound
    val videos = arrayOf(
        VideoMetadata("video_gacha_breathe.m4v", VideoMode.REPEAT_INFINITE) { soundManager.playBreathe() },
        VideoMetadata("video_gacha_roll.m4v", VideoMode.REGULAR) { soundManager.playRoll() },
        VideoMetadata("video_ball_breathe.mp4", VideoMode.REGULAR),
        VideoMetadata("video_ball_explode_surprise.m4v", VideoMode.REGULAR) { soundManager.playExplode() },
        VideoMetadata("video_ball_explode_static_final.mp4", VideoMode.FORCE_STOP_ON_FIRST_FRAME))
    /**
     * One counter per entry in videos, indexed the same way; the array is created on first access,
     * after videos is set.
     */
    val videoCounters = lazy { IntArray(videos.size) }
    /**
     * Starts from a default GiftBoxState.
     */
    val state = MutableStateFlow(GiftBoxState())
    val loading = MutableLiveData<Boolean>()

    /** The prizes of the opened box, handed to the screen below once they are claimed. */
    val rewardResult = MutableLiveData<List<GiftBoxPrize>>()

    /** Asks the screen to leave. */
    val backPress = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Plays (true) or pauses (false) the videos. */
    val playpause = MutableStateFlow(true)

    /** Fires each time a video of the sequence is shown for the first time. */
    val eventsChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        // Network observation starts as soon as the view model is built, before any screen
        // callback.
        startObservingNetworkConnection()
    }

    /**
     * Clears the loading flag before the base handling runs, so a failed request never leaves
     * loading shown as true.
     */
    override fun handleThrowable(onComplete: (Int) -> Unit, exception: Throwable) {
        loading.setLiveDataValue(false)
        super.handleThrowable(onComplete, exception)
    }

    /** Loads the user's gift box into state. */
    fun subscribeToUpdates() {
        loading.setLiveDataValue(true)
        a1_2.addDisposable(
            giftBoxRepository.getGiftBox()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model ->
                    state.value = model.toGiftBoxState()
                    loading.setLiveDataValue(false)
                }, { error -> processException(error) }),
            disposables
        )
    }

    /** The summary's claim: the loaded prizes become the result. */
    fun forwardClaimClicked() {
        rewardResult.setLiveDataValue(state.value.prizes)
    }
}
