package com.synorio.norbevex.ui.main

import app.attribution.AppsflyerManager
import com.synorio.norbevex.NorbevexApp
import cache.CacheStore
import app.callbacks3.PopupProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.asFlow
import login.LoginRepository
import mainui.ClaimedBadgeFlow
import mainui.DelayedActionScheduler
import mainui.IntegerStateUpdater
import mainui.PairEmitLambda
import popup.BannedUserPopupHandler
import app.prefs.AppPrefs
import app.prefs.PrefsProvider
import app.prefs.PrefsRegistry
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.calls.PrizeRepository
import app.calls.StoreRepository
import common.SoundManager
import app.user.api.UserDataSource
import com.synorio.norbevex.core_network_api.ApiError
import utils.isNetworkConnected
import app.norbevex.viewmodel.BaseViewModel
import viewmodel.setLiveDataValue

class NorbevexMainViewModel(
    soundManager: SoundManager,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    prizeRepository: PrizeRepository,
    bannedUserPopupHandler: BannedUserPopupHandler,
    stringsAndPopupsInteractor: PopupProvider,
    loginPrefs: SessionStore,
    private val appPrefs: AppPrefs,
    private val volumePrefs: SyncState,
    val userLevelPrefs: PrefsRegistry,
    val userRepository: UserDataSource,
    private val loginRepository: LoginRepository,
    val appsflyerManager: AppsflyerManager,
    val profileHelper: CacheStore,
    val storeRepository: StoreRepository
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs
) {

    var disposable: Disposable? = null

    /** The timer that clears the user level's timer flag when it runs out (see DelayedActionScheduler). */
    var viewState: Disposable? = null

    /** The user prefs, where the session id is kept. */
    val preferences: UserStore
        get() = userModelPrefs

    /**
     * Emits a new combined value whenever the prize list, the stored inventory or the claimed
     * badge flow changes; nothing emits until each source has emitted once.
     */
    val prizeFlow = combine(
        prizeRepository.prizesFlow,
        userModelPrefs.inventory.asObservable().asFlow(),
        ClaimedBadgeFlow(null)
    )

    /**
     * Subscriptions registered here are added to disposables, so they live exactly as long as this
     * view model.
     */
    init {
        startObservingNetworkConnection()
        bannedUserPopupHandler.show(disposables, PairEmitLambda(this))
        // Pending-volume changes are delivered on the main thread because the updater writes
        // view-model state.
        volumePrefs.pending
            .observe(AndroidSchedulers.mainThread(), IntegerStateUpdater(this))
            .addTo(disposables)

        // Status changes are handed to the delayed-action scheduler on the main thread and
        // released with disposables.
        userLevelPrefs.status.observe(
            scheduler = AndroidSchedulers.mainThread(),
            observer = DelayedActionScheduler(this)
        ).addTo(disposables)
    }

    fun stopAllSounds() {
        stopSound()
    }

    fun processApiError(error: ApiError) {
        handleThrowable(exception = error)
    }

    fun handleApiErrorDefault(error: ApiError) {
        handleThrowable(exception = error)
    }

    override fun onRetryRequested() {
        // A retry is ignored while offline, so the error queue is not refilled with a request that
        // would fail again.
        if (isNetworkConnected(NorbevexApp.instance)) {
            setLiveDataValue(errorQueue, volumeSettings.pending.value)
        }
    }
}
