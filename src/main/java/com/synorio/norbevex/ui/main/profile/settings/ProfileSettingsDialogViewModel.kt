/*
 * Builds the settings dialog's switch state from three preference streams and turns push
 * notifications off on request. Each Rx preference stream becomes a Flowable that keeps only the
 * latest value, then a coroutine Flow. combine emits once all three have a value, then again on
 * every change. stateIn with Eagerly starts collecting in viewModelScope at construction. A sound
 * mode other than 1 or 2, null included, leaves both sound flags false.
 */
package com.synorio.norbevex.ui.main.profile.settings

import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEvents
import com.synorio.norbevex.service.NotificationService
import io.reactivex.rxjava3.core.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import common.util.ConsumableValue
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.parcelize.Parcelize
import app.ui.profile.NoOpIntListener
import popups.PopupProvider
import app.prefs.AppPrefs
import app.prefs.PrefsProvider
import app.prefs.ProgressPrefs
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import common.SoundManager
import util.PairFactory
import app.norbevex.viewmodel.BaseViewModel
import viewmodel.setLiveDataValue

/**
 * Six dependencies go to BaseViewModel, and state reads sound mode from volumePrefs.pending, the
 * icon-chat flag from gamePrefs.levelConfig and notifications from appPrefs settings.
 */
class ProfileSettingsDialogViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    volumePrefs: SyncState,
    val gamePrefs: ProgressPrefs,
    val appPrefs: AppPrefs,
    val eventHandler: AnalyticsEvents
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs
) {
    // Sound mode 1 enables music and sounds, sound mode 2 enables sounds only
    val state: StateFlow<ProfileSettingsDialogUiState> = combine(
        volumePrefs.pending.flow().toFlowable(BackpressureStrategy.LATEST).asFlow(),
        gamePrefs.levelConfig.flow().toFlowable(BackpressureStrategy.LATEST).asFlow(),
        appPrefs.getSettings().flow().toFlowable(BackpressureStrategy.LATEST).asFlow()
    ) { soundMode: Int?, iconChatEnabled: Boolean?, notificationsEnabled: Boolean? ->
        ProfileSettingsDialogUiState(
            isIconChatEnabled = iconChatEnabled!!,
            isMusicEnabled = soundMode == 1,
            isSoundsEnabled = soundMode == 1 || soundMode == 2,
            areNotificationsEnabled = notificationsEnabled!!
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ProfileSettingsDialogUiState())

    fun turnOffPushNotifications() {
        setLiveDataValue(
            popupQueue,
            ConsumableValue(
                PairFactory.create(stringsAndPopupsInteractor.getPopup("push_notification_turn_off"), NoOpIntListener)
            )
        )

        NotificationService.unregisterToken()
        // Writing false emits through the settings flow, so combine rebuilds state with
        // areNotificationsEnabled false, and a collector such as the binder unchecks saVolume.
        appPrefs.getSettings().set(false)
    }

    /**
     * Every field defaults to false, and this all-false instance is what state holds until all
     * three sources have emitted. Parcelable lets it be written to a Bundle.
     */
    @Parcelize
    data class ProfileSettingsDialogUiState(
        val isIconChatEnabled: Boolean = false,
        val isMusicEnabled: Boolean = false,
        val isSoundsEnabled: Boolean = false,
        val areNotificationsEnabled: Boolean = false
    ) : Parcelable
}
