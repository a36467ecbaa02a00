/*
 * Supplies the bottom bar's freebie-shop visibility and bonus count as LiveData, fed from
 * repository and prefs streams. At construction it starts watching connectivity and subscribes to
 * the bonus-count stream and to the freebie-indicator flag. startTimers starts a repeating
 * freebie-status fetch, stores its handle in timerSubscription and requests one bonus-count
 * refresh. The fragment calls it on resume, and onConnectionRestored calls it when the connection
 * returns; the fragment's onPause and a lost connection dispose only the poll.
 */
package com.synorio.norbevex.ui.lobby.bottombar

import androidx.lifecycle.MutableLiveData
import app.calls.FreebieShopRepository
import app.calls.RewardsInteractor
import app.callbacks3.PopupProvider
import app.norbevex.viewmodel.BaseViewModel
import app.norbevex.viewmodel.setLiveDataValue
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.TimerPrefs
import app.prefs.UserStore
import com.google.android.play.core.assetpacks.a1_2
import common.SoundManager
import com.synorio.norbevex.model.local.BonusCounterModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BottomBarViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    promotionPrefs: TimerPrefs,
    stringsAndPopupsInteractor: PopupProvider,
    val freebieRepository: FreebieShopRepository,
    val bonusRepository: RewardsInteractor,
) : BaseViewModel(
    soundManager = soundManager,
    networkPrefs = networkPrefs,
    userModelPrefs = userModelPrefs,
    stringsAndPopupsInteractor = stringsAndPopupsInteractor,
    loginPrefs = loginPrefs,
    volumePrefs = volumePrefs,
) {

    val freebieShopVisible: MutableLiveData<Boolean> = MutableLiveData()
    val bonusCount: MutableLiveData<Int> = MutableLiveData()
    /**
     * Holds only the current freebie poll, so it can be stopped on its own while the init
     * subscriptions keep running; it is an RxJava 2 Disposable because the poll is built on RxJava
     * 2.
     */
    var timerSubscription: io.reactivex.disposables.Disposable? = null

    init {
        startObservingNetworkConnection()
        // Each emitted model replaces bonusCount with its totalCount.
        bonusRepository.observerBonusCount().subscribe { bonusModel: BonusCounterModel ->
            bonusCount.setLiveDataValue(bonusModel.totalCount)
        }.let { a1_2.addDisposable(it, disposables) }
        // Values are delivered on the Android main thread, and each one becomes the new
        // freebieShopVisible value.
        promotionPrefs.shouldShowFreebieShopIndicator.observe(AndroidSchedulers.mainThread(), { isFreebieDeliverable: Boolean ->
            freebieShopVisible.setLiveDataValue(isFreebieDeliverable)
        }).let { disposables.add(it) }
    }

    fun startTimers() {
        // Disposing any earlier poll first means a resume followed by a reconnect does not leave
        // two polls running.
        if (timerSubscription != null) {
            timerSubscription?.dispose()
        }
        // Fires immediately, then every 60000 ms (one minute), each tick fetching the cached or a
        // fresh freebie shop state.
        // Errors of a fetch are dropped; the next tick fetches again.
        val freebieShopTimer = io.reactivex.Observable.interval(0L, 60000L, TimeUnit.MILLISECONDS)
        // The fetched statuses reach the empty onNext and are not used here.
        val subscription = freebieShopTimer.flatMapMaybe {
            freebieRepository.observeFreebieStatus().toMaybe().onErrorComplete()
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ }, { })
        timerSubscription = subscription
        a1_2.addDisposable(subscription, disposables)
        // A single refresh with a null argument; its result also overwrites bonusCount, alongside
        // the init stream, and its errors are ignored.
        bonusRepository.performBonusCounterFetchWithLiveUpdateRequest(null).map { bonusModel ->
            bonusCount.setLiveDataValue(bonusModel.totalCount)
        }.subscribe({ }, { }).let { a1_2.addDisposable(it, disposables) }
    }

    /**
     * A true value restarts the poll and the bonus refresh through startTimers.
     */
    override fun onConnectionRestored(connected: Boolean) {
        if (connected) {
            startTimers()
        } else {
            // Losing the connection stops the freebie poll; the init streams keep running, and
            // startTimers restarts the poll on reconnect.
            timerSubscription?.dispose()
        }
    }
}
