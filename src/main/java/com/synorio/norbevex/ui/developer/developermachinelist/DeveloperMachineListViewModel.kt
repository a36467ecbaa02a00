/*
 * Backs a developer screen that lists machines in one of two modes chosen by showDeveloperList:
 * prize entries from getDeveloperMachinePrizes, or developer machines from getDeveloperMachines.
 * Construction fires both requests once, and refreshMachineList then polls the endpoint for the
 * current mode. Every response passes through publishItems, which turns it into
 * DeveloperMachineListItem rows. In prize mode it also keeps the raw models in machinePrizes for
 * findMachinePrize. Click handlers call navigateTo, which emits NavigationAction values on
 * navigationEvents.
 */
package com.synorio.norbevex.ui.developer.developermachinelist

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEvents
import app.calls.MachineRequestRepository
import app.callbacks3.PopupProvider
import app.norbevex.viewmodel.BaseViewModel
import viewmodel.emitValue
import app.devmenu.DeveloperMachineListItem
import app.garteria.ImageLoader
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import common.SoundManager
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.developermenu.DeveloperMachineListApiModel
import com.synorio.norbevex.model.api.developermenu.FullMachineArrayApiModel
import com.google.android.play.core.assetpacks.a1_2
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers as IoSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as MainThreadSchedulers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class DeveloperMachineListViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    val eventHandler: AnalyticsEvents,
    val devMenuRepository: MachineRequestRepository
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs) {

    /**
     * Raw prize models from the last prize-mode response. Only publishItems writes this, and only
     * while showDeveloperList is false, so in developer mode it keeps its older contents.
     */
    val machinePrizes = MutableLiveData<List<MergedMachinePrizeModel>>()
    /**
     * Holds the current polling subscription from refreshMachineList, so the next call can pass it
     * to disposeIfRunning before starting another.
     */
    var job: Disposable? = null
    val selectedIds = LinkedHashSet<MergedMachinePrizeModel>()
    var filterText: CharSequence = ""

    val navigationEvents = ImageLoader.createEventFlow()

    val machineItems = MutableLiveData<List<DeveloperMachineListItem>>()

    /** Every row of the last published list, before any search filter. */
    var machineListItems: List<DeveloperMachineListItem> = emptyList()
    /**
     * Selects the mode and starts false, so prize mode is the default. publishItems reads it when
     * a response arrives; refreshMachineList reads it when called.
     */
    val showDeveloperList = ObservableBoolean(false)
    val searchQuery = ObservableField<String>()

    /**
     * The two requests run independently and may finish in either order. Each response goes to
     * publishItems, which drops the one that does not match the current mode.
     */
    init {
        val singleSource = devMenuRepository.norbevexApi.getDeveloperMachinePrizes()
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
        val onFullArrayError: (Throwable) -> Unit = ::processException

        a1_2.addDisposable(
            singleSource.subscribe({ model: FullMachineArrayApiModel -> publishItems(model) }, onFullArrayError),
            disposables
        )

        val singleSource2 = devMenuRepository.norbevexApi.getDeveloperMachines(null)
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
        val onDeveloperListError: (Throwable) -> Unit = ::processException

        a1_2.addDisposable(
            singleSource2.subscribe({ model: DeveloperMachineListApiModel -> publishItems(listModel = model) }, onDeveloperListError),
            disposables
        )
    }

    /**
     * Each call uses only one argument, picked by mode. Example: with showDeveloperList false,
     * publishItems(listModel = m) takes the else branch, finds fullModel null and changes nothing.
     * A null items list is ignored the same way, so the previous rows stay.
     */
    fun publishItems(fullModel: FullMachineArrayApiModel? = null, listModel: DeveloperMachineListApiModel? = null) {
        if (showDeveloperList.get()) {
            listModel?.items?.let { items ->
                machineListItems = items.map {
                    DeveloperMachineListItem.DeveloperMachine(it)
                }
                machineItems.value = machineListItems
            }
        } else {
            fullModel?.items?.let { items ->
                machinePrizes.value = items
                machineListItems = items.map {
                    DeveloperMachineListItem.PrizeItem(
                        it.machineId,
                        it.prizeId,
                        it.image,
                        it.cost,
                        it.isActive,
                        it.flags.isComingSoon,
                        it.flags.isHidden
                    )
                }
                machineItems.value = machineListItems
            }
        }
    }

    /**
     * Both machineId and prizeId must match. When the lookup yields null, a default-constructed
     * MergedMachinePrizeModel is returned, so the result is never null.
     */
    fun findMachinePrize(machineId: String, prizeId: String): MergedMachinePrizeModel {
        return a1_2.findInCurrentList(machinePrizes) { machine: MergedMachinePrizeModel ->
            machine.machineId == machineId && machine.prizeId == prizeId
        } ?: MergedMachinePrizeModel()
    }

    fun navigateTo(action: NavigationAction) {
        // Running emitValue in a viewModelScope coroutine lets plain, non-suspending callers such
        // as the round click handlers trigger navigation. The launch is bound to the view model's
        // lifetime.
        viewModelScope.launch {
            emitValue(navigationEvents, action)
        }
    }

    fun refreshMachineList() {
        a1_2.disposeIfRunning(job)
        // Polls every 5 seconds, starting with an immediate request.
        if (showDeveloperList.get()) {
            val ticks = Observable.interval(5000L, TimeUnit.MILLISECONDS).startWith(0L)
            // A failed request is reported through processException and then completes empty. One
            // failure therefore skips that tick instead of ending the interval and stopping all
            // polling.
            val polling = ticks.flatMapMaybe {
                devMenuRepository.norbevexApi.getDeveloperMachines(null)
                    .observeOn(MainThreadSchedulers.mainThread())
                    .doOnError { error: Throwable -> processException(error) }
                    .toMaybe()
                    .onErrorComplete()
            }
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
            val detachMaybe = polling.subscribe(
                { model: DeveloperMachineListApiModel -> publishItems(listModel = model) },
                { error: Throwable -> processException(error) }
            )
            a1_2.addDisposable(detachMaybe, disposables)
            job = detachMaybe
        } else {
            val ticks = Observable.interval(5000L, TimeUnit.MILLISECONDS).startWith(0L)
            // Same chain as the developer branch, but it polls the prize endpoint and publishes
            // through fullModel.
            val polling = ticks.flatMapMaybe {
                devMenuRepository.norbevexApi.getDeveloperMachinePrizes()
                    .observeOn(MainThreadSchedulers.mainThread())
                    .doOnError { error: Throwable -> processException(error) }
                    .toMaybe()
                    .onErrorComplete()
            }
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
            val detachMaybe = polling.subscribe(
                { model: FullMachineArrayApiModel -> publishItems(fullModel = model) },
                { error: Throwable -> processException(error) }
            )
            a1_2.addDisposable(detachMaybe, disposables)
            job = detachMaybe
        }
    }
}
