package com.synorio.norbevex.util.dialogs.lose

import app.callbacks3.PopupProvider
import app.norbevex.viewmodel.BaseViewModel
import app.prefs.PrefsProvider
import app.prefs.PrefsRegistry
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import common.SoundManager

/**
 * View model of the lose-with-level-up dialogs: the level the user just reached and the reward
 * that came with it.
 */
class LoseDialogViewModel(
    soundManager: SoundManager,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    val userLevelPrefs: PrefsRegistry,
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs,
) {
    /** The user's current XP level. */
    val userLevel: Int
        get() = userLevelPrefs.userXpLevel.value

    /** The reward granted for the level just reached. */
    val levelReward: Int
        get() = userLevelPrefs.userLvlReward.value
}
