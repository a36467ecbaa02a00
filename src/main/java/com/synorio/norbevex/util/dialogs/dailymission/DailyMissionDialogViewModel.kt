/*
 * Backs the daily mission dialog, starting network observation as soon as it is created and
 * turning a reward claim into a next-mission state. claimReward subscribes to the repository's
 * completion call; a non-empty result passes its first mission, converted to a model, to
 * handleDailyMissions, while an empty list or an error goes to handleDailyMissionException. Both
 * handlers run in viewModelScope, so the dialog reads the outcome from state rather than from a
 * return value.
 */
package com.synorio.norbevex.util.dialogs.dailymission

import app.callbacks3.PopupProvider
import app.calls.RewardsInteractor
import common.SoundManager
import app.contract.ItemSource2
import dagger.hilt.android.lifecycle.HiltViewModel
import developer.DeveloperMenuStateFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import keys.KeyWidgetContract
import app.garteria.ImageLoader
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.TimerPrefs
import app.prefs.UserStore
import app.promotions.DailyMissionsRepository
import app.norbevex.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.util.dialogs.dailymission.model.toDailyMissionModel
import kotlinx.coroutines.launch

@HiltViewModel
class DailyMissionDialogViewModel @Inject constructor(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    val promotionPrefs: TimerPrefs,
    val bonusRepository: RewardsInteractor,
    val dailyMissionsRepository: DailyMissionsRepository,
    val keysUpdateHelper: KeyWidgetContract,
    val ixnoDorRepository: ItemSource2,
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs) {

    val eventChannel: DeveloperMenuStateFlow = ImageLoader.create(0, null, 7)

    /** The next mission once it is loaded; idle when loading fails. */
    val state = MutableSharedFlow<NextMissionState>()

    init {
        // Started in init so connection changes are tracked from the moment the model exists.
        startObservingNetworkConnection()
    }

    /** Claims the reward of a completed mission; the next mission, or idle on failure, goes to [state]. */
    fun claimReward(userMissionId: String) {
        dailyMissionsRepository.completeDailyMission(userMissionId).subscribe(
            { missions ->
                viewModelScope.launch {
                    // Only the first mission of the response is used; an empty list takes the same
                    // path as a failed call.
                    missions.firstOrNull()?.let { handleDailyMissions(it.toDailyMissionModel()) }
                        ?: handleDailyMissionException()
                }
            },
            { viewModelScope.launch { handleDailyMissionException() } }
        )
    }
}
