/*
 * Loads a machine's change log one page at a time and exposes the accumulated entries as a
 * StateFlow. loadLogs checks whether another page is allowed, shows a trailing progress item and
 * fetches the next slice on the io scheduler. The results are handled on the main thread, which
 * records the page count and appends the entries. page, maxPage and isLoading carry over between
 * calls, so requests neither overlap nor run past the last page.
 */
package com.synorio.norbevex.ui.developer.loglist

import com.synorio.norbevex.model.api.game.LogItemModel
import app.calls.MachineRequestRepository
import com.google.android.play.core.assetpacks.a1_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.prefs.SessionStore as LoginPrefs
import app.prefs.PrefsProvider as NetworkPrefs
import app.prefs.UserStore as UserModelPrefs
import app.prefs.SyncState as VolumePrefs
import common.SoundManager
import app.callbacks3.PopupProvider as StringsAndPopupsInteractor
import app.norbevex.viewmodel.BaseViewModel
import viewmodel.reduceState

class LogListViewModel(
    soundManager: SoundManager,
    loginPrefs: LoginPrefs,
    volumePrefs: VolumePrefs,
    networkPrefs: NetworkPrefs,
    userModelPrefs: UserModelPrefs,
    stringsAndPopupsInteractor: StringsAndPopupsInteractor,
    private val devMenuRepository: MachineRequestRepository
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs
) {

    /**
     * True from just before a request until its success or error, so a call made in between
     * returns at once.
     */
    val isLoading = AtomicBoolean()

    private val logItemsState = MutableStateFlow<List<LogItemModel>>(emptyList())
    val logItems = logItemsState.asStateFlow()

    companion object {
        /** The log entries asked for per page. */
        const val PAGE_SIZE = 20
    }

    /**
     * Pages loaded so far, which also sets the offset; for example, page 2 asks from entry 40.
     */
    var page = 0
    var maxPage = 0
    var entityId = ""

    fun loadLogs(reload: Boolean) {
        // A follow-up load stops once at least one page is in and the last page is reached; at
        // page 0 it passes, so the first load goes through.
        if (!reload && page > 0 && page >= maxPage) return
        // Checked after the paging test, so a reload asked for while a request runs is ignored and
        // resets nothing.
        if (isLoading.get()) return
        if (reload) {
            page = 0
            maxPage = 0
            reduceState(logItemsState) { emptyList() }
        }
        isLoading.set(true)
        // Show the bottom progress item while the next page loads
        if (!reload && logItemsState.value.lastOrNull() != LogItemModel.LogBottomProgressItem) {
            logItemsState.update {
                it + LogItemModel.LogBottomProgressItem
            }
        }
        val disposable = devMenuRepository.norbevexApi.getChangeLog(
            entityId,
            page * PAGE_SIZE,
            PAGE_SIZE
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                isLoading.set(false)
                logItemsState.update { items -> items - LogItemModel.LogBottomProgressItem }
            }
            .map { response ->
                // Pages needed to hold every entry, e.g. 45 entries make 3 pages of 20.
                maxPage = (response.total + PAGE_SIZE - 1) / PAGE_SIZE
                response.items.map { LogItemModel.LogItemListModel(it) }
            }
            .subscribe({ newItems ->
                page++
                isLoading.set(false)
                // Drops the progress item and appends the page; after a reload the list was
                // emptied first, so it holds only the new entries.
                logItemsState.update { items -> items - LogItemModel.LogBottomProgressItem + newItems }
            }, { })
        a1_2.addDisposable(disposable, disposables)
    }
}
