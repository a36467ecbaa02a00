/*
 * Holds the offer dialog's state and reports analytics for it. State starts at Init in a
 * MutableStateFlow and is replaced with Error or Loaded values by callers. The owner sets trigger
 * before calling trackAction so that the event names what opened the popup. Network observation
 * from the base class starts as soon as the view model is built.
 */
package com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.viewmodel

import app.analytics2.AnalyticsEvents
import app.norbevex.viewmodel.BaseViewModel
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import app.callbacks3.PopupProvider
import kotlinx.coroutines.flow.MutableStateFlow
import app.prefs.PrefsProvider
import app.prefs.PrefsRegistry
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.promotions.PersonalOffersRepository
import common.SoundManager
import app.calls.StoreRepository
import com.synorio.norbevex.model.api.promotions.tlpo.local.TimeLimitedPersonalOfferModel

class TimeLimitedPersonalOfferViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    private val userLevelPrefs: PrefsRegistry,
    private val promotionsRepository: PersonalOffersRepository,
    private val storeRepository: StoreRepository,
    private val eventHandler: AnalyticsEvents,
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs,
) {
    /**
     * Exposed as mutable, so any holder can set the next state directly.
     */
    val state: MutableStateFlow<TimeLimitedPersonalOfferState> = MutableStateFlow(
        TimeLimitedPersonalOfferState.Init,
    )
    /**
     * When this is null, trackAction logs an empty event name.
     */
    var trigger: TimeLimitedPersonalOfferTrigger? = null

    init {
        startObservingNetworkConnection()
    }

    /** Reports the offer popup as shown, with the user's skill tier and what opened it. */
    fun trackAction(segment: String, storeItemId: String, campaignId: String) {
        // The tier is read at call time from the current value of userTier.
        eventHandler.logChallenge(
            userLevelPrefs.userTier.value,
            segment,
            storeItemId,
            campaignId,
            trigger?.eventName.orEmpty(),
        )
    }

    /** The store item the offer sells, when the store has it. */
    fun getStoreItem(model: TimeLimitedPersonalOfferModel) = storeRepository.findStoreItemById(model.storeItemId)
}
