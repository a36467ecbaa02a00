package com.synorio.norbevex.ui.developer.developermachinelist

import androidx.databinding.ObservableBoolean
import androidx.databinding.f
import androidx.lifecycle.n0_2
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEvents
import devmenu.DeveloperListCallAction
import devmenu.DeveloperListPollRequest
import devmenu.MachineArrayPollRequest
import app.calls.MachineRequestRepository
import app.calls.SingleCallAction
import app.callbacks3.PopupProvider
import app.norbevex.viewmodel.BaseViewModel
import viewmodel.emitValue
import app.devmenu.DeveloperMachineListItem
import app.garteria.ImageLoader
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.rx.util.subscribeObservable
import rxutil.subscribeStream
import common.SoundManager
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.developermenu.DeveloperMachineListApiModel
import com.synorio.norbevex.model.api.developermenu.FullMachineArrayApiModel
import com.google.android.play.core.assetpacks.a1_2
import handles.CancelHandle
import reactive.EventStream
import streamops.CallbackStream
import streamops.SingleMappedStream
import singleops.ErrorHookSingle
import schedulers.AppSchedulers as IoSchedulers
import schedulers.AppSchedulers as MainThreadSchedulers
import functions.RxFunctions
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Developer menu screen model that lists machines either as prize rows or, when showDeveloperList
 * is set, as developer machine rows.
 */
class DeveloperMachineListViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    private val eventHandler: AnalyticsEvents,
    private val devMenuRepository: MachineRequestRepository
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs) {

    /**
     * Raw prize models from the last full-array response, kept so findMachinePrize can return the
     * original model behind a displayed row.
     */
    val machinePrizes = n0_2<List<MergedMachinePrizeModel>>()
    private var job: CancelHandle? = null
    val selectedIds = LinkedHashSet<MergedMachinePrizeModel>()
    var filterText: CharSequence = ""

    val navigationEvents = ImageLoader.createEventFlow()

    val machineItems = n0_2<List<DeveloperMachineListItem>>()
    val showDeveloperList = ObservableBoolean(false)
    val searchQuery = f<String>()

    init {
        // Two one-shot loads start at construction, one per list kind; publishItems keeps only the
        // one matching showDeveloperList at arrival time.
        val singleSource = a1_2.B(
            devMenuRepository.api, devMenuRepository.networkPrefs, devMenuRepository.userModelPrefs,
            SingleCallAction)
            .subscribeOn(IoSchedulers.io)
            .observeOn(MainThreadSchedulers.mainThread())
        // Load failures go to processException; no list is published for that load.
        val onFullArrayError: (Throwable) -> Unit = ::processException

        a1_2.p(
            ErrorHookSingle(singleSource, onFullArrayError)
                .subscribeObservable { model: FullMachineArrayApiModel -> publishItems(model) },
            disposables
        )

        val singleSource2 = a1_2.B(
            devMenuRepository.api, devMenuRepository.networkPrefs, devMenuRepository.userModelPrefs,
            DeveloperListCallAction)
            .subscribeOn(IoSchedulers.io)
            .observeOn(MainThreadSchedulers.mainThread())
        val onDeveloperListError: (Throwable) -> Unit = ::processException

        a1_2.p(
            ErrorHookSingle(singleSource2, onDeveloperListError)
                .subscribeObservable { model: DeveloperMachineListApiModel -> publishItems(listModel = model) },
            disposables
        )
    }

    /**
     * Only the argument matching the current mode is used; a response for the other mode, or one
     * with null items, is dropped and leaves machineItems unchanged.
     */
    private fun publishItems(fullModel: FullMachineArrayApiModel? = null, listModel: DeveloperMachineListApiModel? = null) {
        if (showDeveloperList.get()) {
            listModel?.items?.let { items ->
                a1_2.d1(machineItems, items.map {
                    DeveloperMachineListItem.DeveloperMachine(it)
                })
            }
        } else {
            // machinePrizes is updated only in prize mode, so in developer mode findMachinePrize
            // searches whatever prize list was last published.
            fullModel?.items?.let { items ->
                a1_2.d1(machinePrizes, items)
                a1_2.d1(machineItems, items.map {
                    DeveloperMachineListItem.PrizeItem(
                        it.machineId,
                        it.prizeId,
                        it.cost,
                        it.image,
                        it.isActive,
                        it.flags.isComingSoon,
                        it.flags.isHidden
                    )
                })
            }
        }
    }

    /**
     * Matches on both machineId and prizeId; with no match it returns a new default model rather
     * than null.
     */
    fun findMachinePrize(machineId: String, prizeId: String): MergedMachinePrizeModel {
        return a1_2.U(machinePrizes) { machine: MergedMachinePrizeModel ->
            machine.machineId == machineId && machine.prizeId == prizeId
        } ?: MergedMachinePrizeModel()
    }

    fun navigateTo(action: NavigationAction) {
        // Emitted from a coroutine so the suspending emit does not block the caller on the main
        // thread.
        viewModelScope.launch {
            emitValue(navigationEvents, action)
        }
    }

    fun refreshMachineList() {
        // The previous poll is cancelled first so switching modes or refreshing never leaves two
        // polls publishing into machineItems.
        a1_2.P(job)
        // Polls every 5 seconds, starting with an immediate request.
        if (showDeveloperList.get()) {
            // startWith(0L) makes the first request immediate; later ticks follow every 5000 ms,
            // e.g. at 0, 5, 10 s.
            val ticks = EventStream.interval(5000L, TimeUnit.MILLISECONDS).startWith(0L)
            val polling = SingleMappedStream(ticks, DeveloperListPollRequest(devMenuRepository))
                .subscribeOn(IoSchedulers.io)
                .observeOn(MainThreadSchedulers.mainThread())
            // Errors go to processException; a failed poll does not publish items.
            val detachMaybe = CallbackStream(
                polling,
                RxFunctions.emptyConsumer,
                { error: Throwable -> processException(error) },
                RxFunctions.emptyAction
            ).subscribeStream { model: DeveloperMachineListApiModel -> publishItems(listModel = model) }
            // Registered in disposables so clearing the view model stops polling, and kept in job
            // so the next refresh can cancel it.
            a1_2.p(detachMaybe, disposables)
            job = detachMaybe
        } else {
            val ticks = EventStream.interval(5000L, TimeUnit.MILLISECONDS).startWith(0L)
            val polling = SingleMappedStream(ticks, MachineArrayPollRequest(devMenuRepository))
                .subscribeOn(IoSchedulers.io)
                .observeOn(MainThreadSchedulers.mainThread())
            val detachMaybe = CallbackStream(
                polling,
                RxFunctions.emptyConsumer,
                { error: Throwable -> processException(error) },
                RxFunctions.emptyAction
            ).subscribeStream { model: FullMachineArrayApiModel -> publishItems(fullModel = model) }
            a1_2.p(detachMaybe, disposables)
            job = detachMaybe
        }
    }
}
