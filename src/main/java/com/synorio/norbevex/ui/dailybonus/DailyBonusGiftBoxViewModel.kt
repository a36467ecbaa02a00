/*
 * Holds the state of the daily bonus gift box screen: three video clips, a coin formatter, a
 * loading flag, and two outputs, the events LiveData and the freeRoundResult flow. toGiftBoxEvent
 * hands a session result to SessionResultMapper, which formats the coin reward, posts a
 * RewardEvent on events and returns the user fetch as a Single. Handled errors post FailureEvent,
 * and either button click emits Successful on freeRoundResult.
 */
package com.synorio.norbevex.ui.dailybonus

import com.synorio.norbevex.ui.dailybonus.GiftBoxEvent.FailureEvent
import app.callbacks3.PopupProvider
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import common.SoundManager
import app.calls.StoreRepository
import app.user.api.UserDataSource
import video.PlaybackMode.FORCE_STOP_ON_FIRST_FRAME
import video.PlaybackMode.REGULAR
import app.dailybonus.UnitNoOpFunction0
import app.dailybonus.VideoMetadata
import app.norbevex.viewmodel.BaseViewModel
import viewmodel.updateValue
import java.text.DecimalFormat
import androidx.lifecycle.MutableLiveData
import com.synorio.norbevex.model.api.promotions.SessionResultModel
import io.reactivex.Single
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class DailyBonusGiftBoxViewModel(
        soundManager: SoundManager,
        loginPrefs: SessionStore,
        volumePrefs: SyncState,
        networkPrefs: PrefsProvider,
        userModelPrefs: UserStore,
        stringsAndPopupsInteractor: PopupProvider,
        val userRepository: UserDataSource,
        val storeRepository: StoreRepository
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs) {

    /**
     * Each entry pairs a clip with a playback mode and a callback; the last clip uses
     * FORCE_STOP_ON_FIRST_FRAME with a no-op callback, so no sound goes with it.
     */
    val giftBoxVideos: Array<VideoMetadata> = arrayOf(
            VideoMetadata("gift_box_roll.m4v", REGULAR, { soundManager.playGiftBoxRollSound() }),
            VideoMetadata("gift_box_ball_explode.m4v", REGULAR, { soundManager.playBallExplodeSound() }),
            VideoMetadata("video_ball_explode_static_final.m4v", FORCE_STOP_ON_FIRST_FRAME, UnitNoOpFunction0)
    )


    /**
     * Groups digits in threes, so 1234567 formats as 1,234,567 where the default locale uses
     * commas.
     */
    val coinsFormat = DecimalFormat().apply {
        groupingSize = 3
    }

    val rewardCounts = intArrayOf(0, 0, 0)

    /*
        LiveData
     */

    val events = MutableLiveData<GiftBoxEvent>()

    val loading = MutableLiveData<Boolean>()

    /**
     * One buffer slot lets tryEmit from the click handlers succeed without suspending; with no
     * replay, a value emitted while nothing collects is not kept.
     */
    private val _freeRoundResult = MutableSharedFlow<FreeRoundGiftBoxResult>(extraBufferCapacity = 1)

    /** The outcome the screen hands back to the one below it once a button is pressed. */
    val freeRoundResult: SharedFlow<FreeRoundGiftBoxResult> = _freeRoundResult

    /**
     * Network observation starts as soon as the view model is built.
     */
    init {
        startObservingNetworkConnection()
    }

    /**
     * FailureEvent is posted before the base handling runs.
     */
    override fun handleThrowable(onComplete: (Int) -> Unit, exception: Throwable) {
        events.updateValue(FailureEvent)
        super.handleThrowable(onComplete, exception)
    }

    override fun stopSound() {
    }

    fun showLoading() {
        loading.updateValue(true)
    }

    /**
     * Clears the loading flag that showLoading set.
     */
    fun onGiftBoxLoaded(result: SessionResultModel) {
        loading.updateValue(false)
    }

    /** Posts the reward of the session and then refreshes the user (see SessionResultMapper). */
    @Suppress("UNCHECKED_CAST")
    fun toGiftBoxEvent(result: SessionResultModel): Single<Any> =
        SessionResultMapper(this).invoke(result) as Single<Any>

    /** Either button ends the gift box with a successful free round. */
    fun onGrateClicked() {
        _freeRoundResult.tryEmit(FreeRoundGiftBoxResult.Successful)
    }

    fun onCollectClicked() {
        _freeRoundResult.tryEmit(FreeRoundGiftBoxResult.Successful)
    }
}
