package com.synorio.norbevex.util.dialogs.machineinfo

import androidx.lifecycle.MutableLiveData
import app.analytics2.AnalyticsEvents
import app.callbacks3.PopupProvider
import app.callbacks3.SettingsProvider
import app.calls.MachineRepository
import app.calls.SelectedPrizeStore
import calls.WishlistToggle
import app.calls.MachineRepository.MachineRealtimeRef
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel
import common.SoundManager
import androidx.lifecycle.viewModelScope
import app.machineinfo.navigateTo
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.analytics4.AnalyticsListener
import viewmodel.setLiveDataValue
import app.machine.regular.MachineViewModelBase
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.session2.SpeedTestHelper
import app.xp.XpLock

/**
 * Holds the machine-info dialog's wishlist and loading state on top of the shared machine base.
 */
class MachineInfoViewModel constructor(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    xpLock: XpLock,
    eventHandler: AnalyticsEvents,
    stringsAndPopupsInteractor: PopupProvider,
    funnelEventsPosterApi: AnalyticsListener,
    machineRepository: MachineRepository,
    wishlistInteractor: SelectedPrizeStore,
    speedTestHelper: SpeedTestHelper,
    infoLoader: SettingsProvider) :
        MachineViewModelBase(soundManager,
                loginPrefs,
                networkPrefs,
                userModelPrefs,
                stringsAndPopupsInteractor,
                xpLock,
                eventHandler,
                volumePrefs,
                machineRepository,
                speedTestHelper,
                funnelEventsPosterApi) {

    // GENERAL //

    lateinit var machineModel: MergedMachinePrizeModel

    lateinit var dynamicMachineModel: DynamicFirebaseMachineModel

    /**
     * Constructor parameters are not properties, so the ones this class needs later are kept in
     * its own fields.
     */
    val machineRepository3: MachineRepository = machineRepository

    private val wishlistInteractor: SelectedPrizeStore = wishlistInteractor

    private val speedTestHelper2: SpeedTestHelper = speedTestHelper

    internal val infoLoader: SettingsProvider = infoLoader

    internal val eventChannel = MutableSharedFlow<MachineInfoNavigation>()

    val isLoading = MutableLiveData<Boolean>()

    val favouriteBlocked = MutableLiveData<Boolean>()

    val isInWishlist = MutableLiveData<Boolean>()

    /** The prize image page shown; auto-scroll moves it. */
    internal val retryCounter = MutableStateFlow(0)

    /** The live state of the machine, from the realtime database. */
    val machineUpdates = MutableSharedFlow<DynamicFirebaseMachineModel>(replay = 1)

    /** The users at the machine, for the watchers list. */
    val itemModelForRubyFlameAnimationData get() = usersLiveData

    /** Set to true to play at once (a play request that comes back to this dialog). */
    val wonDataAction = MutableLiveData<Boolean>()

    private var machineSubscription: Disposable? = null
    private var autoScrollJob: Job? = null

    /**
     * Initializers run in declaration order, so this runs before wishlistToggle below is assigned.
     */
    init {
        startObservingNetworkConnection()
    }

    /**
     * Created during construction from the base class's disposables. Block-status and wishlist
     * changes come back through the two method references.
     */
    val wishlistToggle = WishlistToggle(wishlistInteractor,
            disposables,
            ::changeFavouriteBlockStatus,
            ::userWishListUpdated)

    private fun changeFavouriteBlockStatus(isBlocked: Boolean) {
        setLiveDataValue(favouriteBlocked, isBlocked)
    }

    /**
     * Reads machineModel, a lateinit property, so this throws if it runs before machineModel is
     * assigned.
     */
    fun userWishListUpdated() {
        val isInWishlist = wishlistInteractor.containsPrize(machineModel.prizeId)
        setLiveDataValue(this.isInWishlist, isInWishlist)
    }


    /** Whether the favourite (wishlist) control is offered (remote setting). */
    fun favouritesEnabled(): Boolean = infoLoader.isFlagEnabled("FAVOURITES_ENABLED")

    /** Starts following the machine: its users and its live state. */
    fun setupMachineListener(machineId: String) {
        this.machineId = machineId
        observeMachineUsers(machineId)
        observeDynamicMachine()
    }

    /** (Re)subscribes to the machine's live state; each update is kept and passed on. */
    fun observeDynamicMachine() {
        machineSubscription?.dispose()
        val subscription = MachineRealtimeRef(machineId).observable
            .subscribe { machine ->
                dynamicMachineModel = machine
                machineUpdates.tryEmit(machine)
            }
        disposables.add(subscription)
        machineSubscription = subscription
    }

    /** Loads the wishlist, so the favourite control shows whether this prize is in it. */
    fun observeWishlist(machineId: String) {
        this.machineId = machineId
        wishlistToggle.load()
    }

    /** Shows the current wishlist state of the prize. */
    fun fetchFavoriteMachineState() {
        userWishListUpdated()
    }

    /** Adds the prize to the wishlist, or removes it when it is in it ([isInWishlist]). */
    fun toggleActiveWishlist(isInWishlist: Boolean) {
        wishlistToggle.toggle(machineModel.prizeId, isInWishlist)
    }

    fun onPlayClicked() {
        viewModelScope.launch { navigateTo(MachineInfoNavigation.NavigateToMachinePlay(machineModel), this@MachineInfoViewModel) }
    }

    fun onWatchClicked() {
        viewModelScope.launch { navigateTo(MachineInfoNavigation.NavigateToMachineWatch(machineModel), this@MachineInfoViewModel) }
    }

    /** Moves the prize images one page every few seconds, wrapping after [lastIndex]. */
    fun startPrizesAutoScroll(lastIndex: Int) {
        autoScrollJob?.cancel()
        autoScrollJob = viewModelScope.launch {
            while (true) {
                delay(AUTO_SCROLL_INTERVAL_MS)
                retryCounter.value = if (retryCounter.value < lastIndex) retryCounter.value + 1 else 0
            }
        }
    }

    companion object {
        const val AUTO_SCROLL_INTERVAL_MS = 3000L
    }
}
