package com.synorio.norbevex.util.dialogs.won

import app.callbacks3.PopupProvider
import app.callbacks3.SettingsProvider
import app.calls.PrizeRepository
import app.norbevex.viewmodel.BaseViewModel
import app.prefs.PrefsProvider
import app.prefs.PrefsRegistry
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import common.SoundManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model of the won-prize dialogs: holds the win being shown (set from the dialog's argument),
 * says whether it can be claimed, and claims it.
 */
class AlveVikDialogViewModel(
    soundManager: SoundManager,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    val prizeRepository: PrizeRepository,
    val userLevelPrefs: PrefsRegistry,
    val infoLoader: SettingsProvider,
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs,
) {
    /** The win shown by the dialog; null until the dialog hands in its argument. */
    val resultState = MutableStateFlow<AlveVikResult?>(null)

    /** A regular win whose content asks for the claim button can be claimed; a demo win never. */
    fun canClaim(): Boolean {
        val result = resultState.value
        return result is AlveVikResult.RegularWonResult && result.wonDialogContentModel.shouldShowClaimButton
    }

    /** The level from which a won prize may be exchanged for coins (remote setting, 0 when unset). */
    fun exchangeMinLevel(): Int = infoLoader.getIntValue("EXCHANGE_MIN_LEVEL") ?: 0

    /** Sends the claim of [prize] to the server; the result only matters to the prizes screen. */
    fun claimPrize(prize: ReceivedPrizeModel) {
        disposables.add(
            prizeRepository.claimPrize(prize.userPrizeId, null).subscribe({ }, { })
        )
    }
}
