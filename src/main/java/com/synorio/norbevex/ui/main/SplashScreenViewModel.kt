package com.synorio.norbevex.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.analytics2.AnalyticsEvents
import analytics.AppsflyerManager
import app.norbevex.viewmodel.BaseViewModel
import base.setOrPost
import com.synorio.norbevex.NorbevexApp
import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import deferred.DeferredAction
import common.util.ConsumableValue
import app.analytics4.AnalyticsListener
import app.gamestate.AbTestStatus
import app.callbacks3.PopupProvider
import app.callbacks3.SettingsProvider
import interactors.UserTransactionRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import keys.KeyWidgetContract
import ixnodor.contract.IxnoDorDialogContract
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import mainui.SplashInitCoroutine
import pelberia.SubscriptionOfferController
import localization.InfoType
import app.norbevex.StringResources
import login.LoginRepository
import api.filter.NetworkManager
import app.prefs.AppPrefs
import app.model.DataStorePref
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.UserStore
import popup2.PopupPresenter
import app.promotions.PersonalOffersRepository
import app.calls.MachineRepository
import app.calls.RewardsInteractor
import app.calls.SelectedPrizeStore
import app.calls.StoreRepository
import rxutils.subscribeSafely
import skins.SkinManager
import analytics.EventTracker
import common.SoundManager
import app.prefs.SyncState
import app.session2.SpeedTestHelper
import startup.loadUserData
import tracking.SessionTracker
import app.user.api.UserDataSource
import app.user.api.UserPrefsSource
import utils.dialogData
import utils.isNetworkAvailable
import versions.numericParts
import versions.toStringArray
import versions.versionParts

class SplashScreenViewModel constructor(
    soundManager: SoundManager,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    sessionTracker: PopupPresenter,
    private val eventHandler: AnalyticsEvents,
    private val appPrefs: AppPrefs,
    loginPrefs: SessionStore,
    val infoLoader: SettingsProvider,
    val userRepository: UserDataSource,
    private val appsflyerManager: AppsflyerManager,
    private val abTestUpdater: UserPrefsSource,
    private val networkManager: NetworkManager,
    private val keysUpdateHelper: KeyWidgetContract,
    private val machineRepository: MachineRepository,
    private val wishlistInteractor: SelectedPrizeStore,
    private val garteRiaRepository: IxnoDorDialogContract,
    private val promotionsRepository: PersonalOffersRepository,
    private val storeRepository: StoreRepository,
    private val loginRepository: LoginRepository,
    private val userTransactionRepository: UserTransactionRepository,
    private val bradeRaAbTestHelper: AbTestStatus,
    private val bonusRepository: RewardsInteractor,
    private val speedTestHelper: SpeedTestHelper,
    private val skinsMakeoverRepository: SkinManager,
    private val smartLookHelper: EventTracker,
    private val funnelEventsPosterApi: AnalyticsListener,
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs) {

    private val sessionTracker: SessionTracker = sessionTracker

    var pendingInit: Disposable? = null

    var retryCount = 0

    var isFirstOpen = false

    var hasRequestedUpdate = false

    var pendingAction: DeferredAction? = null

    /** Set once the soft update offer has been started. */
    var softUpdateShown = false

    /** Set when the secure settings check failed, so the settings analytics are set up again. */
    var isSettingsFailed = false

    /** Whether this run of the startup is an automatic retry. */
    val isRetry: Boolean
        get() = retryCount > 0

    // Track current initialization state
    var currentState: StartupStage = StartupStage.initialState

    // LiveData to observe state changes
    val stateLiveData = MutableLiveData<StartupStage>()

    val events = MutableSharedFlow<SplashEvent>()

    /** Shows the subscription offer when the startup asks for it; set by the activity. */
    var offerHandler: SubscriptionOfferController? = null

    /** The login prefs, as the splash steps read them. */
    val sessionStore: SessionStore
        get() = loginPrefs

    init {
        internetCallback()

        // Added to disposables so this subscription ends with the view model.
        // The funnel events are posted from the start of the view model on.
        disposables.add(funnelEventsPosterApi.secondarySink.subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    /**
     * Follows the splash events for [activity] while it is started (see SplashInitCoroutine).
     */
    suspend fun splashInit(activity: SplashScreenActivity) {
        SplashInitCoroutine(activity, this)
    }

    /**
     * Runs the startup chain against the backend: session, config, user and the data the lobby
     * needs. The activity calls it each time it is resumed.
     */
    suspend fun syncAccountWithBackend() {
        runInitialization()
    }

    fun retryInitialization(skipRetries: Boolean) {
        // With the count starting at 0, values 0 to 3 pass, so there are up to four automatic
        // reruns before the dialog. skipRetries goes straight to the dialog.
        if (retryCount <= 3 && !skipRetries) {
            setState(StartupStage.AssetStage)
            retryCount++
            viewModelScope.launch {
                runInitialization()
            }
            return
        }
        // Retries are used up or skipped. The count is reset so that a retry started from the
        // dialog gets a fresh set of automatic attempts.
        setState(StartupStage.ConsentStage)

        // Show the Dialog via LiveData
        retryCount = 0

        val dialog = dialogData(stringsAndPopupsInteractor.getPopup(StringResources.get("initialization_no_internet_dialog_key"))) { _: Int ->
            RetryInitializationAction(this).invoke()
        }

        val popup = ConsumableValue(dialog)

        popupQueue.setOrPost(popup)
    }

    internal suspend fun runInitialization() {
        val isConnected = isNetworkAvailable(NorbevexApp.instance())

        if (!isConnected) {
            // errorState is built from currentState before it is replaced, so it records the stage
            // that was active when the connection was missing.
            setState(StartupStage.errorState(currentState, "NO INTERNET"))
            // A missing connection uses up a retry like a failed step.
            retryInitialization(false)
            return
        }

        // Cancels any chain still running, so two initializations never run side by side after a
        // retry.
        pendingInit?.dispose()

        // Each step starts only after the previous one succeeds. An error in any step drops the
        // remaining steps and goes to ErrorHandler: an API error shows its popup, an app version
        // below the settings' update versions the update popup, any other error reruns the whole
        // chain from the session refresh (retryInitialization(false)).
        val disposable = Single.just(true)
            .flatMap { loginRepository.refreshSession() }
            .flatMap {
                // A first start has no session yet: the user starts as a guest.
                if (loginPrefs.isAuthorized()) Single.just(true)
                else Single.fromCallable { loginRepository.loginAsGuest().blockingGet(); true }
            }
            .map { appsflyerManager.init() }
            .flatMap { networkManager.loadConfig() }
            .map {
                setState(StartupStage.LoadingInfoStage)
                infoLoader.load(InfoType.USER)
            }
            .flatMap { rxSingle { speedTestHelper.testConnection() } }
            .flatMap { bradeRaAbTestHelper.observeStatus() }
            .map { loginPrefs.isAuthorized() }
            .flatMap { _: Boolean ->
                // The A/B test parameters are stored on the user, then the user is read back.
                abTestUpdater.getPrefsStore().andThen(userRepository.fetchUserRemote())
            }
            .map { _: UserApiModel ->
                garteRiaRepository.start()
            }
            .flatMap { _: Unit ->
                setState(StartupStage.LoadingUserStage)
                loadUserData()
            }
            .map { _: Boolean ->
                // The start popups the presenter hands out go to the popup queue.
                sessionTracker.showPopup(disposables) { popupQueue.setOrPost(ConsumableValue(it)) }
                SessionStartCallback(this).invoke()
            }
            .map { _: Unit ->
                setState(StartupStage.AdsStage)
                storeRepository.refreshStoreItems()
            }
            .flatMap { machineRepository.loadMachines() }
            .flatMap { VersionValidator(this)(it) }
            .flatMap { wishlistInteractor.observePrizes() }
            .flatMap {
                // Most users have no time-limited offer; the repository answers that with an error.
                promotionsRepository.loadTimeLimitedOffers().map { true }.onErrorReturnItem(false)
            }
            .flatMap { bonusRepository.loadBonuses() }
            .map { skinsMakeoverRepository.observeSkins().blockingGet() }
            .flatMap { keysUpdateHelper.loadKeyStatus() }
            .flatMap { userTransactionRepository.loadTransactions() }
            .map { smartLookHelper.clear() }
            .map { eventHandler.startSession() }
            .map { appPrefs.setLastSyncTime(System.currentTimeMillis()) }
            .flatMap { storeRepository.fetchStoreItems() }
            .flatMap { machineRepository.loadCategories() }
            .flatMap { bonusRepository.loadDailyBonus() }
            // The delivery countries: the user repository keeps the list the address form reads.
            .flatMap { userRepository.logout() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    retryCount = 0
                    setState(StartupStage.ReadyStage)
                    // The startup is done: the splash opens the main screen.
                    updateValue(events, SplashEvent.ShowUpdate)
                },
                { ErrorHandler(this)(it) }
            )
        // Kept in disposables so it ends with the view model, and in pendingInit so the next run
        // can cancel it.
        disposables.add(disposable)
        pendingInit = disposable
    }

    /**
     * Offers the newer version: the popup's green button opens the store page (ShowError), any
     * other button goes on to the main screen.
     */
    fun processSoftUpdate() {
        val dialog = dialogData(stringsAndPopupsInteractor.getPopup("app_version_soft_update")) { result: Int ->
            updateValue(events, if (result == 2) SplashEvent.ShowError else SplashEvent.ShowUpdate)
        }
        popupQueue.setOrPost(ConsumableValue(dialog))
    }

    /**
     * Inside the chain this runs on a background thread from subscribeOn(Schedulers.io()), not the
     * main thread.
     */
    fun setState(state: StartupStage) {
        currentState = state
        stateLiveData.setOrPost(state)
    }

    override fun onInternetStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            // Losing the connection skips the automatic reruns and shows the no-internet dialog at
            // once.
            retryInitialization(true)
        }
    }

    override fun onInternetRestored() {
        if (isNetworkAvailable(NorbevexApp.instance())) {
            _userModel.setOrPost(userModelPrefs.user)
        }
    }

    companion object {
        // Compares the dot-separated parts numerically against version 9.2.1.1212.0
        @JvmStatic
        fun isNewerVersion(version: String): Boolean {
            // A blank version is never newer.
            if (!version.isBlank()) {
                val parts = toStringArray(numericParts(versionParts(version)))
                val currentParts = toStringArray(numericParts(versionParts("9.2.1.1212.0")))
                var index = 0
                // Skips the leading parts that match exactly as strings. For "9.2.2", index stops
                // at 2.
                while (index < parts.size && index < currentParts.size && parts[index] == currentParts[index]) {
                    index++
                }
                // The first differing part decides. For "9.2.2", 2 > 1 gives 1, so it counts as
                // newer.
                val signum = if (index < parts.size && index < currentParts.size) {
                    val part: Int = Integer.valueOf(parts[index])
                    val currentPart: Int = Integer.valueOf(currentParts[index])
                    Integer.signum(part.compareTo(currentPart))
                } else {
                    // One list is a prefix of the other, so the longer one wins. "9.2.1.1212"
                    // gives -1 (older), "9.2.1.1212.0.1" gives 1 (newer), and an equal version
                    // gives 0, which is not newer.
                    Integer.signum(parts.size - currentParts.size)
                }
                if (signum > 0) {
                    return true
                }
            }
            return false
        }
    }
}
