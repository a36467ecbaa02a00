/*
 * Holds the store element the dialog offers and reports its purchase to the analytics handler. The
 * sound, preference and popup dependencies pass on to BaseViewModel. purchasableElement must be
 * set before logPurchaseEvent runs, or the call logs nothing.
 */
package com.synorio.norbevex.util.dialogs.ralneza

import app.analytics2.AnalyticsEvents
import app.analytics2.LevelAnalytics
import app.analytics2.SpinAnalytics
import app.callbacks3.PopupProvider
import app.norbevex.viewmodel.BaseViewModel
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import com.synorio.norbevex.model.api.store.CustomPurchasableElementModel
import common.SoundManager
import ixnodor.contract.IxnoDorDialogContract

/**
 * The constructor passes its arguments to BaseViewModel in a different order from the one they
 * arrive in here.
 */
class RalneZaViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    val garteRiaRepository: IxnoDorDialogContract,
    val eventHandler: AnalyticsEvents
) :
    BaseViewModel(
        soundManager,
        networkPrefs,
        userModelPrefs,
        stringsAndPopupsInteractor,
        loginPrefs,
        volumePrefs
    ) {


    /**
     * Store element whose purchase is logged by [logPurchaseEvent]; null until set.
     */
    var purchasableElement: CustomPurchasableElementModel? = null


    /**
     * Logs the purchase of [purchasableElement], if one is set.
     */
    fun logPurchaseEvent(level: LevelAnalytics) {
        purchasableElement?.also {
            // Coins and price are converted to strings. The source tag is always
            // SpinAnalytics.OOC_REGULAR, while the caller supplies the level; for example, the
            // purchase callback passes PURCHASE.
            eventHandler.logFullPurchase(
                it.reward.coins.toString(),
                it.storeItem.price.toString(),
                it.storeItem.currency,
                SpinAnalytics.OOC_REGULAR,
                level
            )
        }
    }
}
