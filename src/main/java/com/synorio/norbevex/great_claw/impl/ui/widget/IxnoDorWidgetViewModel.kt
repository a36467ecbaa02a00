/*
 * Keeps the great claw widget state in a state flow that starts as Inactive, and passes its other
 * dependencies to BaseViewModel. updateState and the init block both work in the view model scope,
 * so both stop when the view model is cleared.
 */
package com.synorio.norbevex.great_claw.impl.ui.widget

import analytics.AnalyticsEventHandle
import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.great_claw.impl.ui.widget.model.IxnoDorWidgetState
import common.SoundManager
import app.machine.events.GameEventsRepository
import app.widget.observeState
import app.callbacks3.PopupProvider as StringsAndPopupsInteractor2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.prefs.SessionStore as LoginPrefs
import app.prefs.PrefsProvider as NetworkApi
import app.prefs.TimerPrefs as PromotionPrefs
import app.prefs.SyncState as SyncState2
import app.prefs.UserStore as UserModelPrefs
import app.contract.ItemSource2
import app.norbevex.viewmodel.BaseViewModel
import viewmodel.emitValue

class IxnoDorWidgetViewModel(
    soundManager: SoundManager,
    volumePrefs: SyncState2,
    networkPrefs: NetworkApi,
    userModelPrefs: UserModelPrefs,
    loginPrefs: LoginPrefs,
    stringsAndPopupsInteractor: StringsAndPopupsInteractor2,
    val promotionPrefs: PromotionPrefs,
    val ixnoDorRepository: ItemSource2,
    val gameEvents: GameEventsRepository?,
    val eventHandle: AnalyticsEventHandle
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs
) {
    /**
     * As a StateFlow it holds only the newest state and skips an emission equal to the current
     * one.
     */
    val stateFlow = MutableStateFlow<IxnoDorWidgetState>(IxnoDorWidgetState.Inactive)

    init {
        // The great claw state is observed for the view model's whole lifetime, alongside values
        // pushed by updateState.
        viewModelScope.launch {
            observeState()
        }
    }

    fun updateState(state: IxnoDorWidgetState) {
        // Launching lets non-suspending callers, such as the fragment's error callback, push a
        // state without a coroutine of their own.
        viewModelScope.launch {
            stateFlow.emitValue(state)
        }
    }
}
