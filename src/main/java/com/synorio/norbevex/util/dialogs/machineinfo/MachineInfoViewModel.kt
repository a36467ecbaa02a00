package com.synorio.norbevex.util.dialogs.machineinfo

import androidx.lifecycle.MutableLiveData
import app.analytics2.AnalyticsEvents
import app.callbacks3.PopupProvider
import app.callbacks3.SettingsProvider
import app.calls.MachineRepository
import app.calls.SelectedPrizeStore
import calls.WishlistToggle
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel
import common.SoundManager
import events.EventFlows
import app.analytics4.AnalyticsListener
import viewmodel.setLiveDataValue
import app.machine.regular.MachineViewModelBase
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.session2.SpeedTestHelper
import states.StateHolders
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
    private val machineRepository3: MachineRepository = machineRepository

    private val wishlistInteractor: SelectedPrizeStore = wishlistInteractor

    private val speedTestHelper2: SpeedTestHelper = speedTestHelper

    private val infoLoader: SettingsProvider = infoLoader

    private val eventChannel = EventFlows.create(0, null, 7)

    val isLoading = MutableLiveData<Boolean>()

    val favouriteBlocked = MutableLiveData<Boolean>()

    val isInWishlist = MutableLiveData<Boolean>()

    private val retryCounter = StateHolders.create(0)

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

}
