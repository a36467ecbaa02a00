/*
 * Gathers the outputs a main screen observes: LiveData streams for toast, popup, level and tooltip
 * events, shared flows for navigation and screen effects, and a derived toolbar sale flag.
 * Tooltips pass through a one-item replay subject that init subscribes to a PostTooltipReference
 * built on this model, so showTooltip only pushes the config. The sale flag is recomputed whenever
 * the store-sale preference, promotionSaleFlag or promotionState changes. Level animations are
 * posted to levelAnimationEvents, and subscription purchases go out on navigationChannel.
 */
package com.synorio.norbevex.core_arch

import app.analytics2.AnalyticsEvents
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.state.DialogEvent
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import com.google.android.play.core.assetpacks.a1_2
import common.util.ConsumableValue
import app.callbacks3.PopupProvider
import app.callbacks3.ScreenController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.debug.fragment.InvertingLiveData
import app.machine.state.MachineState
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.TimerPrefs
import app.prefs.UserStore
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.subjects.ReplaySubject
import kotlinx.coroutines.reactive.asFlow
import common.SoundManager
import fragmentkit.ScreenMode
import tooltip.TooltipConfig
import app.norbevex.viewmodel.BaseViewModel
import app.norbevex.viewmodel.PostTooltipReference
import app.norbevex.viewmodel.ToolbarAnimationData
import viewmodel.setLiveDataValue

@Suppress(names = ["LongParameterList"])
class NorbevexNavigationViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    promotionPrefs: TimerPrefs,
    val eventHandler: AnalyticsEvents,
    private val userTransactionRepository: ScreenController,
) : BaseViewModel(
        soundManager = soundManager,
        networkPrefs = networkPrefs,
        userModelPrefs = userModelPrefs,
        stringsAndPopupsInteractor = stringsAndPopupsInteractor,
        loginPrefs = loginPrefs,
        volumePrefs = volumePrefs,
    ) {

    /**
     * Holds only the latest tooltip, so a subscriber that attaches later still receives the one
     * most recently shown.
     */
    private val tooltipRelay = ReplaySubject.createWithSize<TooltipConfig>(1)
    /**
     * Setting this to true forces toolbarSaleAnimationState to false, whatever the preference and
     * machine state are.
     */
    internal val promotionSaleFlag = MutableStateFlow(false)

    val eventFlow = InvertingLiveData<ConsumableValue<*>?>()

    val levelAnimationEvents = MutableLiveData<ConsumableValue<*>?>()

    val promotionState = MutableLiveData<MachineState>()

    val toastEvents = MutableLiveData<ConsumableValue<*>?>()

    val popupEvents = MutableLiveData<ConsumableValue<*>?>()

    val levelEvents = MutableLiveData<ConsumableValue<*>?>()

    val tooltipEvents = MutableLiveData<List<Any?>>()

    val balanceEvents = MutableLiveData<List<Any?>>()

    val screenMode = MutableLiveData<ScreenMode>()

  /**
   * These three flows are created with no replay and no buffer: emit suspends until collectors
   * take the event, and an event sent while no collector is active is dropped.
   */
  val navigationChannel: MutableSharedFlow<NavigationEvent> = MutableSharedFlow()
  val actionChannel: MutableSharedFlow<ScreenEffect> = MutableSharedFlow()
  val lobbyEvents: MutableSharedFlow<NavigationEvent> = MutableSharedFlow()

    /**
     * combine emits only after each source has emitted once, and promotionState yields nothing
     * until a value is set, so until then the state keeps its initial false. Eager sharing starts
     * collecting at construction and keeps running for the life of viewModelScope.
     */
    val toolbarSaleAnimationState: StateFlow<Boolean> =
        combine(
            promotionPrefs
                .isStoreSaleActive
                .flow()
                .toFlowable(BackpressureStrategy.LATEST)
                .asFlow(),
            promotionSaleFlag,
            promotionState.asFlow(),
            ::toolbarSaleAnimation,
        ).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Runs after the property initializers above, so tooltipRelay already exists when it is
     * subscribed here.
     */
    init {
        startObservingNetworkConnection()
        a1_2.addDisposable(
            tooltipRelay.subscribe(PostTooltipReference(this)::invoke),
            disposables,
        )
    }

    /**
     * Example: with the sale active, no suppression and state Ready, the result is true; the same
     * inputs with any state outside the listed ones, or with suppressed true, give false.
     */
    private suspend fun toolbarSaleAnimation(
        saleEnabled: Boolean?,
        suppressed: Boolean,
        animationState: MachineState,
    ): Boolean {
        if (suppressed) return false
        if (!saleEnabled!!) return false

        // States in which the toolbar sale animation may play
        return when (animationState) {
            MachineState.Failed,
            MachineState.Finished,
            MachineState.Loading,
            MachineState.Ready,
            is MachineState.BoundedMachine,
            is MachineState.Store,
            -> true

            else -> false
        }
    }

    /**
     * Asks the main screen to read the user's balance again; its balance view follows the user's
     * transactions itself, so nothing is posted (balanceEvents carries a machine's watchers).
     */
    fun refresh() {
    }

    fun purchaseSubscriptionOffer(
        subscriptionOfferModel: SubscriptionOfferModel,
        source: ItemSource?,
        purchasePoint: String?,
    ) {
        // demoModeActivated is filled from isUserLoggedIn() as it stands at the time of the call.
        updateValue(navigationChannel, NavigationEvent.PurchaseSubscriptionOffer(subscriptionOfferModel, source, purchasePoint, isUserLoggedIn()))
    }

    fun showTooltip(
        tooltip: TooltipConfig,
    ) {
        tooltipRelay.onNext(tooltip)
    }

    /**
     * The default coins and percentage are read from userTransactionRepository on each call, so
     * they reflect its values at the moment the animation is requested.
     */
    fun showLevelAnimation(
        levelAnimationType: DialogEvent,
        coins: Int = userTransactionRepository.count,
        percentage: Float = userTransactionRepository.progress,
        waitForPopup: Boolean = false,
        onComplete: () -> Unit = { },
    ) {
        // coins goes to lastLevel, percentage to lastProgress and waitForPopup to
        // shouldShowLevelUpAnimation.
        val animationData = ToolbarAnimationData(
            levelAnimationType = levelAnimationType,
            lastLevel = coins,
            lastProgress = percentage,
            shouldShowLevelUpAnimation = waitForPopup,
            onComplete = onComplete,
        )

        levelAnimationEvents.setLiveDataValue(ConsumableValue(animationData))
    }
}
