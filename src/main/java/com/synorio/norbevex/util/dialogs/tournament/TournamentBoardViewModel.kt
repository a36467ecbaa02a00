/*
 * Holds the state that the board dialog reads and writes: three untyped LiveData holders, a
 * nullable countdown timer, and the tutorial prefs and repository exposed as public properties,
 * while the other dependencies go only to BaseViewModel.
 */
package com.synorio.norbevex.util.dialogs.tournament

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.callbacks3.PopupProvider as StringsAndPopupsInteractor
import app.prefs.SessionStore as LoginPrefs
import app.prefs.PrefsProvider as NetworkPrefs
import app.prefs.TimerPrefs as PromotionPrefs
import app.prefs.UserStore as UserModelPrefs
import app.prefs.SyncState as VolumePrefs
import app.promotions.PromotionsBundle as TournamentRepository
import common.SoundManager
import app.norbevex.viewmodel.BaseViewModel

class TournamentBoardViewModel(
    soundManager: SoundManager,
    loginPrefs: LoginPrefs,
    volumePrefs: VolumePrefs,
    networkPrefs: NetworkPrefs,
    userModelPrefs: UserModelPrefs,
    stringsAndPopupsInteractor: StringsAndPopupsInteractor,
    val promotionPrefs: PromotionPrefs,
    val tournamentRepository: TournamentRepository,
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs,
) {
    val leaderboardData = MutableLiveData<Any>()
    val rewardData = MutableLiveData<Any>()
    val timerData = MutableLiveData<Any>()
    /**
     * Stays null until a timer is assigned; the dialog cancels it in onDestroyView.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Runs once per instance, after the BaseViewModel constructor has received its dependencies.
     */
    init { startObservingNetworkConnection() }
}
