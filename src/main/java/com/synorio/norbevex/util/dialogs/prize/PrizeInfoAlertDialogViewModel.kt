package com.synorio.norbevex.util.dialogs.prize

import aj.b_2
import com.google.android.play.core.assetpacks.a1_2
import common.SoundManager
import app.callbacks3.PopupProvider
import app.callbacks3.SettingsProvider
import coroutines.AnimationJob
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.calls.PrizeRepository
import app.norbevex.viewmodel.BaseViewModel

class PrizeInfoAlertDialogViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    userModelPrefs: UserStore,
    networkPrefs: PrefsProvider,
    stringsAndPopupsInteractor: PopupProvider,
    val prizeRepository: PrizeRepository,
    val infoLoader: SettingsProvider
) : BaseViewModel(
    soundManager = soundManager,
    networkPrefs = networkPrefs,
    userModelPrefs = userModelPrefs,
    stringsAndPopupsProvider = stringsAndPopupsInteractor,
    loginPrefs = loginPrefs,
    volumePrefs = volumePrefs,
) {
    var disposable: AnimationJob? = null

    override fun onCleared() {
        // Cancel the running job, if any, before clearing
        disposable?.let { a1_2.F(it) }
        // Clearing the field after cancelling keeps a second onCleared from handing the same job
        // to a1_2.F again.
        disposable = null
        super.onCleared()
    }

    /**
     * prizeState starts with no prize and quantityState starts at zero until the dialog sets them.
     */
    val prizeState = b_2.p(null)
    val quantityState = b_2.p(0)
}
