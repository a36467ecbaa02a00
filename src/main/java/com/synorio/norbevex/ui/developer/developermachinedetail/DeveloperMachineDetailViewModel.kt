/*
 * Holds bindable state for a developer machine detail screen: observable text, counters and flags,
 * plus a shared flow of refresh and back events. The injected stores and providers go to
 * BaseViewModel, while the repository stays public for callers that send requests.
 */
package com.synorio.norbevex.ui.developer.developermachinedetail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.calls.MachineRequestRepository
import app.callbacks3.PopupProvider
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import kotlinx.coroutines.flow.MutableSharedFlow
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import common.SoundManager
import app.norbevex.viewmodel.BaseViewModel

class DeveloperMachineDetailViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    val devMenuRepository: MachineRequestRepository
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs) {
    /**
     * Lateinit, so it must be assigned before it is read, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var machineModel: MergedMachinePrizeModel

    /**
     * Created with no replay or extra buffer. An emit with no collector is dropped, and with
     * collectors it suspends until they take the value.
     */
    val events: MutableSharedFlow<DetailEvent> = MutableSharedFlow()
    val titleText = ObservableField<String>()
    val descriptionText = ObservableField<String>()
    val prizeCount = ObservableInt()
    val ticketCount = ObservableInt()
    val sortIndex = ObservableInt()
    val machineName = ObservableField<String>()
    val loading = ObservableBoolean()
    val enabled = ObservableBoolean()
    val visible = ObservableBoolean()
}
