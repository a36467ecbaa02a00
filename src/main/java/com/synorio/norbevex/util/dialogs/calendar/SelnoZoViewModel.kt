package com.synorio.norbevex.util.dialogs.calendar

import app.analytics2.AnalyticsEvents
import app.callbacks3.PopupProvider
import app.callbacks3.SettingsProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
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

    /** The same events, as the dialog's navigation collector reads them. */
    val navigation: SharedFlow<CalendarEvent>
        get() = uiEvents

    /** The same events, as the navigation step sends them. */
    val navigationFlow: MutableSharedFlow<CalendarEvent>
        get() = uiEvents

    /** The calendar repository, for the claim's silent retry. */
    val repository: CalendarRepository
        get() = calendarRepository

    /** Days left and today's availability, as the dialog shows them. */
    val calendarState = DaysLeftState()

    /** How far the calendar has been claimed. */
    val calendarProgress = CalendarProgress(calendarRepository)

    /** True while a claim request runs; the dialog shows its progress overlay meanwhile. */
    val claiming = MutableStateFlow(false)

    /** The tap's animation has finished and the claim request is under way. */
    fun onAnimationFinished() {
        claiming.value = true
    }

    /** The claim request has ended (succeeded or failed); the overlay goes away. */
    fun onClaimFailed() {
        claiming.value = false
    }

    class DaysLeftState {
        val daysLeft = MutableStateFlow(0)
        val isRewardAvailable = MutableStateFlow(false)

        fun updateDaysLeft(days: Int, rewardAvailable: Boolean) {
            daysLeft.value = days
            isRewardAvailable.value = rewardAvailable
        }
    }

    /** The claimed days are the last day the current calendar has progressed to. */
    class CalendarProgress(private val repository: CalendarRepository) {
        class Progress(val claimedDays: Int)

        fun current(): Progress = Progress(repository.getCurrentCalendar()?.lastProgressedDayNumber ?: 0)
    }

    init {
        // Network observation begins as soon as the view model is created.
        startObservingNetworkConnection()
    }
}
