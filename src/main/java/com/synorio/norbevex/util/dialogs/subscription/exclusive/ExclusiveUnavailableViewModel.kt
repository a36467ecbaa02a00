/*
 * Decides where the exclusive-unavailable dialog goes when its action is pressed, based on the
 * repository's exclusive prize tag and the user's verification status, and publishes the result on
 * a LiveData that the dialog observes. All constructor dependencies except prizeRepository are
 * only handed to BaseViewModel.
 */
package com.synorio.norbevex.util.dialogs.subscription.exclusive

import androidx.lifecycle.MutableLiveData
import app.callbacks3.PopupProvider
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.calls.PrizeRepository
import common.SoundManager
import app.norbevex.viewmodel.BaseViewModel
import viewmodel.updateValue

class ExclusiveUnavailableViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    private val prizeRepository: PrizeRepository,
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs) {

    val navigation = MutableLiveData<ExclusiveUnavailableNavigation>()

    /**
     * Only the tag "C" combined with isUserVerified() returning false yields Purchase2; a verified
     * user or any other tag yields Dismiss.
     */
    fun resolveNavigation() {
        val nav = when (prizeRepository.loadingState.exclusivePrizeTagFlow) {
            "C" -> {
                if (!isUserVerified()) {
                    ExclusiveUnavailableNavigation.Purchase2
                } else {
                    ExclusiveUnavailableNavigation.Dismiss
                }
            }

            else -> ExclusiveUnavailableNavigation.Dismiss
        }
        navigation.updateValue(nav)
    }


}
