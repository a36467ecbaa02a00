package com.synorio.norbevex.util.dialogs.calendar

import app.analytics2.AnalyticsEvents
import app.callbacks3.PopupProvider
import app.callbacks3.SettingsProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.calls.CalendarRepository
import common.SoundManager
import app.norbevex.viewmodel.BaseViewModel

/**
 * BaseViewModel takes these shared dependencies in its own order, which differs from this
 * parameter list.
 */
class SelnoZoViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    private val calendarRepository: CalendarRepository,
    private val infoLoader: SettingsProvider,
    private val eventHandler: AnalyticsEvents
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs
) {
    /**
     * With no replay and no buffer, events emitted while nothing collects are lost.
     */
    val uiEvents = MutableSharedFlow<CalendarEvent>()

    init {
        // Network observation begins as soon as the view model is created.
        startObservingNetworkConnection()
    }
}
