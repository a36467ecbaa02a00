/*
 * Runs a bounded machine game screen. onCreate copies the navigation arguments into the view model
 * and picks a free-round state. onCreateView binds the layout, and onViewCreated connects the
 * machine view, emoji chat, control panel, saved-state results, LiveData observers and coroutine
 * jobs to the view model. onStart and onStop pair up: start hands the machine view a fresh stream
 * and turns watching on, while stop releases the player, turns watching off and may schedule a
 * delayed pending action. onStart and onDestroy dispose that pending action. Every exit path
 * disables backPressCallback before popping the back stack.
 */
package com.synorio.norbevex.ui.machine.bounded

import app.emoji.cacheEmojis
import app.emoji.toEmojiModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import app.controlpanel.ControlPanelEventSingleton
import app.machine.state.MachineState
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.EmojiModel
import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelAction
import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelEvent
import app.latency.StreamModel
import com.synorio.norbevex.firebasesettings.models.EmojiFirebaseApiModel
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.ui.dailybonus.FreeRoundGiftBoxResult
import com.synorio.norbevex.ui.demo.FullGameAccessPurchaseResult
import com.synorio.norbevex.util.view.game.BoundedMachineView
import com.google.android.play.core.assetpacks.a1_2
import app.norbevex.viewmodel.AuthMode
import app.norbevex.viewmodel.FunctionObserver32
import app.norbevex.viewmodel.setLiveDataValue
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.debug.fragment.findNavControllerSafely
import app.ui.machine.AdapterFlagObserver
import app.ui.machine.BoundedMachineFragmentArgs
import app.ui.machine.BoundedMachineFragmentBase
import app.ui.machine.CameraDelayAction
import app.ui.machine.ForwardingConsumerN
import app.ui.machine.ChatVisibilityHandler
import app.ui.machine.ForwardingConsumerM
import app.ui.machine.CounterHandler
import app.ui.machine.ForwardingConsumerO
import app.ui.machine.EmojiObserver
import app.ui.machine.EmojiSendErrorHandler
import app.ui.machine.ForwardingHandler
import app.ui.machine.ForwardingListHandler
import app.ui.machine.ForwardingPopupHandler
import app.ui.machine.FreeRoundCompensationAdapter
import app.ui.machine.FreeRoundCompensationHandler
import app.ui.machine.FreeRoundGiftBoxResultHandler
import app.ui.machine.ForwardingConsumerL
import app.ui.machine.GameModeHandler
import app.ui.machine.ForwardingConsumerP
import app.ui.machine.GameStateObserver
import app.ui.machine.GeneralPurchaseResultHandler
import app.ui.machine.InvertedNavigationCollector
import app.ui.machine.ForwardingConsumerQ
import app.ui.machine.ItemsListObserver
import app.ui.machine.LatencyTextHandler
import app.ui.machine.ListUpdateHandler
import app.ui.machine.LoadingStateHandler
import app.ui.machine.MachineModelHandler
import app.ui.machine.BoundedMachineErrorHandler
import app.ui.machine.ForwardingConsumerK
import app.ui.machine.ObserveLiveDataCoroutine
import app.ui.machine.ObserveMachineActionsJob
import app.ui.machine.ObserveNavigationJob
import app.ui.machine.OpenQueueDrawerAction
import app.ui.machine.PopupForwardingHandler
import app.ui.machine.ShowPopupHandler
import app.ui.machine.SubmitPrizeAction
import app.ui.machine.NoOpErrorHandler
import app.ui.machine.VisibilityHandler
import app.ui.machine.WatchingCountObserver
import pelberia.StoreItemOfferController
import app.ui.binding2.BoundedMachineBinding
import app.machine.data.ActionRunnable
import app.machine.MachineEffect
import app.calls.MachineRepository
import com.synorio.norbevex.model.api.game.MessageIdModel
import scopes.CoroutineScopes
import common.util.ConsumableValue
import kotlinx.coroutines.launch
import app.norbevex.LoadingPhase
import app.norbevex.StringResources
import app.firebase2.EmojiPositionComparator
import app.firebase2.FirebaseSettingsRepository
import app.shipping.ui.BannerClickListener
import ui.emoji.EmojiAdapter
import app.rx.util.delayInMillis
import app.rx.util.subscribeCompletableDefault
import app.rx.util.subscribeObservableDefault
import app.animation.ActionClickListener

/**
 * The view model comes from the base class's generic slot and is resolved lazily through
 * viewModelLazy; the machine view is only reachable through the nullable binding.
 */
class BoundedMachineFragment :
    BoundedMachineFragmentBase<BoundedMachineBinding, BoundedMachineViewModel>() {

    /**
     * Arguments are read lazily from the fragment; the first read happens in onCreate, where the
     * machine model and free round type are taken from them.
     */
    val argsLazy = NavArgsLazy(BoundedMachineFragmentArgs::class, FragmentArgumentsProvider(this))

    /**
     * Starts as BoundedMachine(false) and is replaced in onViewCreated by a value carrying the
     * view model's ended flag; getPresenter returns whatever value is current.
     */
    var toolbarType: MachineState = MachineState.BoundedMachine(false)

    /**
     * Created for each view in onViewCreated and cleared in onDestroyView; the BradeRa handler
     * does nothing while it is still null.
     */
    var storeItemOfferController: StoreItemOfferController? = null
    /**
     * A new adapter is made for each view; onDestroyView drops it and detaches it from the machine
     * view.
     */
    var emojiAdapter: EmojiAdapter? = null

    /**
     * The owner lazy uses LazyThreadSafetyMode.NONE, so it is unsynchronised and must first be
     * read from a single thread. The four providers share that one owner lazy for store, creation
     * extras and factory.
     */
    val viewModelLazy = run {
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, StoreOwnerProvider(FragmentProvider(this)))
        createViewModelLazy(
            BoundedMachineViewModel::class,
            ViewModelStoreProvider(ownerLazy),
            CreationExtrasProvider(ownerLazy),
            ViewModelFactoryProvider(this, ownerLazy)
        )
    }

    override val viewModel: BoundedMachineViewModel
        get() = viewModelLazy.value

    override fun getPresenter(): MachineState = toolbarType

    /**
     * Set as a side effect in onCreateView and nulled in unbindViews; every later use goes through
     * binding?, so calls made without a view do nothing.
     */
    var binding: BoundedMachineBinding? = null

    /**
     * Enabled from construction and enabled again in each onViewCreated, because the exit paths
     * below turn it off.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The pop only happens inside validateAndRun's block; the callback disables itself
            // first, so it stops handling back presses for this screen.
            viewModel.validateAndRun {
                isEnabled = false
                findNavControllerSafely(false)?.popBackStack()
            }
        }
    }

    /**
     * isLoading works as a single-send gate: a tap only sends while it is true, it is set to false
     * at once and posted back to true after the send finishes or fails. Two quick taps send one
     * message, because the second finds false; both taps still hide the no-connection view.
     */
    val emojiClickListener: (EmojiModel) -> Unit =
        { emojiModel: EmojiModel ->
            with(viewModel) {
                if (isLoading.value == true) {
                    isLoading.setLiveDataValue(false)
                    // The machine id is read before the completable is built, so the request uses
                    // the id that was current at the tap.
                    val machineId = machine.machineId
                    val sendCompletable = machineRepository.completable { api ->
                        api.sendChatMessage(machineId, MessageIdModel(emojiModel.id))
                    }
                    // EmojiSendErrorHandler sees the error first; onErrorComplete then turns it
                    // into completion.
                    val withErrorHandler = sendCompletable.doOnError(EmojiSendErrorHandler(this))
                    // Send errors are swallowed so the follow-up action always runs: the emojis
                    // are active again.
                    val sendAndFinish = withErrorHandler.onErrorComplete()
                        .andThen(io.reactivex.Completable.fromAction { isLoading.postValue(true) })
                    // The subscription is added to the view model's disposables, not to anything
                    // owned by the view.
                    a1_2.addDisposable(sendAndFinish.subscribe({}, {}), disposables)
                }
            }

            binding?.machineView?.hideNoConnection()
        }

    /**
     * Handed to machineView.bindMachine in onViewCreated. Events are compared by equality and the
     * first matching branch wins; events matching no branch are ignored.
     */
    val controlPanelActionHandler: (ControlPanelEvent) -> Unit = { action ->
        when {
            action == ControlPanelAction.Camera -> {
                with(viewModel) {
                    // A null noConnectionState counts as not true, so the switch runs; it is
                    // skipped while the no-connection state is on or a switch is already in
                    // progress.
                    if (noConnectionState.value != true && cameraSwitchInProgress.get().not())
                        with(this) {
                            // The loading text and the no-connection overlay are shown before the
                            // switch, so the user sees feedback during the delay.
                            sendMachineAction(MachineAction.ShowLoadingText(StringResources.text("spinner_camera")))
                            showNoConnection()

                            val cameraSwitch = CameraDelayAction(this, 0)
                            // After a 100 ms timer, CameraDelayAction(this, 0) runs; timer errors
                            // are ignored and the disposable goes to the view model's disposables.
                            val delayedAction = Completable.timer(100L, TimeUnit.MILLISECONDS)
                                .subscribe({ cameraSwitch() }, {})
                            a1_2.addDisposable(delayedAction, disposables)
                        }
                }
            }

            // The offer depends on the game: playOnOffer while the state is in progress,
            // bradeRaOffer otherwise. A null offer, or an id the store repository cannot find,
            // ends the branch silently.
            action == ControlPanelAction.BradeRa -> {
                val storeItemId = if (viewModel.state.isInProgress()) {
                    viewModel.playOnOffer
                } else {
                    viewModel.bradeRaOffer
                }?.storeItemId

                if (storeItemId != null) {
                    viewModel.storeRepository.findStoreItemById(storeItemId)?.let { storeItemApi ->
                        storeItemApi
                            .also {
                                // The same in-progress check also picks the ItemSource, so the
                                // detail screen learns which entry point opened the purchase.
                                storeItemOfferController?.let { controller ->
                                    controller.showStoreItemDetails(
                                        it,
                                        "",
                                        if (viewModel.state.isInProgress()) {
                                            // In progress means the play-on purchase; any other
                                            // state, ended included, counts as a purchase from the
                                            // machine.
                                            ItemSource.GOLDEN_ROUND_PURCHASE_FROM_PLAY_ON
                                        } else ItemSource.GOLDEN_ROUND_PURCHASE_FROM_MACHINE,
                                        "",
                                        false,
                                        "",
                                        R.id.boundedMachineFragment,
                                        viewModel.toStateCode(),
                                        true,
                                        "",
                                        false,
                                        false
                                    )
                                }
                            }
                    }
                }
            }

            // Navigation is left to the view model.
            action == ControlPanelAction.Pending ->
                viewModel.navigateToPendingScreen()

            // State is cleared to null only from BradeRaBonus; in any other state this event
            // changes nothing.
            action == ControlPanelEventSingleton -> {
                if (viewModel.state is BoundedMachineState.BradeRaBonus) {
                    viewModel.setState(null)
                }
            }
        }
    }

    /**
     * Only drops the reference; the views themselves are not touched here.
     */
    override fun unbindViews() {
        binding = null
    }

    /**
     * Arguments are copied into the view model here, before any view exists, because onStart and
     * onViewCreated read viewModel.machine.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the dispatcher removes it when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
        with(viewModel) {
            // machine must be assigned before dynamicFirebaseMachineModel is built from it on the
            // next line.
            machine = argsLazy.value.machineModel
            dynamicFirebaseMachineModel = DynamicFirebaseMachineModel(machine)
            with(argsLazy.value) {
                // Each named free round type maps to one state; any other value leaves the state
                // unchanged.
                when (freeRoundType) {
                    FreeRoundType.DAILY -> viewModel.setState(BoundedMachineState.DailyFreeRound)
                    FreeRoundType.PROMOTIONAL -> viewModel.setState(BoundedMachineState.PromotionalFreeRound)
                    FreeRoundType.PERSONAL -> viewModel.setState(BoundedMachineState.PersonalFreeRound)
                    FreeRoundType.GOLDEN -> {
                        // With a bradeRaApiModel both offers are bound; without one the view model
                        // navigates to Idle. Either way the state then becomes GoldenFreeRound.
                        bradeRaApiModel?.also { bindLowPriceOffer(it); bindPlayOnOffer(it) } ?: kotlin.run {
                            viewModel.navigateTo(MachineEffect.Idle)
                        }
                        viewModel.setState(BoundedMachineState.GoldenFreeRound)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is built by hand. missingViewId always names the lookup under way, so the
        // exception names the first view that is absent.
        val root = inflater.inflate(R.layout.fragment_bounded_machine, container, false)
        // For example, if bounded_machine_view is found but latencyMonitorText is not, the message
        // names latencyMonitorText.
        var missingViewId = R.id.bounded_machine_view
        val view = ViewBindings.findChildViewById<View>(root, R.id.bounded_machine_view) as BoundedMachineView?
        if (view != null) {
            missingViewId = R.id.latencyMonitorText
            val label = ViewBindings.findChildViewById<View>(root, R.id.latencyMonitorText) as AppCompatTextView?
            if (label != null) {
                // The layout's root must be a FrameLayout, or this cast throws.
                return BoundedMachineBinding(root as FrameLayout, view, label).apply {
                    binding = this
                }.root
            }
        }
        // Reached only when one of the two required child views is absent.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingViewId)))
    }

    /**
     * A delayed action scheduled in onStop could otherwise still fire after the fragment is gone.
     */
    override fun onDestroy() {
        a1_2.disposeIfRunning(viewModel.pendingDisposable)
        super.onDestroy()
    }

    /**
     * The adapter is dropped only when a binding exists. The xp lock is released and the offer
     * controller cleared on every view teardown.
     */
    override fun onDestroyView() {
        binding?.let {
            emojiAdapter = null
            it.machineView.setChatAdapter(null)
        }
        // Unlocked on every view teardown.
        viewModel.xpLock.unlock()
        storeItemOfferController?.clear()
        super.onDestroyView()
    }

    /**
     * The first when shows offers from the game phase; the second when is separate, so a
     * PlayOnAvailable state also gets its info effect.
     */
    override fun onStart() {
        super.onStart()
        with(viewModel) {
            when {
                state.isInProgress() -> showPlayOnOffer()
                // An ended game opens the golden machine with bradeRaOffer; with no offer the view
                // model navigates to Idle.
                state.isEnded() -> {
                    val offer = bradeRaOffer
                    if (offer != null) {
                        viewModel.navigateTo(MachineEffect.ShowGoldenMachine(offer, false))
                    } else {
                        viewModel.navigateTo(MachineEffect.Idle)
                    }
                }
            }

            // state is read again here, so this check sees any change the calls above made.
            when (val state = state) {
                is BoundedMachineState.PlayOnAvailable -> {
                    // The info effect carries the state's maxReward.
                    viewModel.navigateTo(MachineEffect.ShowBradeRaInfo(state.maxReward))
                }
                else -> {
                }
            }
        }

        // Coming back to the foreground cancels the background action that onStop may have
        // scheduled.
        a1_2.disposeIfRunning(viewModel.pendingDisposable)
        binding?.run {
            // A fresh stream is set on each start, because onStop releases the player and nulls
            // the playback controller.
            machineView.setStream(viewModel.buildStreamConfig().let { StreamModel(it.url, it.udp, it.isTutorial) })
        }
        // Paired with the false call in onStop for the same machine id.
        viewModel.toggleMachineWatching(viewModel.machine.machineId, true)
    }

    /**
     * The background action is scheduled only while playing or after a session has been joined.
     */
    override fun onStop() {
        super.onStop()
        with(viewModel) {
            if (this.isPlaying() || sessionJoined.get()) {
                // Any earlier timer is disposed first, so at most one pending action exists.
                a1_2.disposeIfRunning(pendingDisposable)
                // Runs the pending action once the app has been in the background for the set time
                val delayed = Completable.timer(TimeUnit.SECONDS.toMillis(storeRepository.getInfo().appActiveInBackgroundSec), TimeUnit.MILLISECONDS)
                // For example, appActiveInBackgroundSec = 30 gives a 30000 ms timer, after which
                // ActionRunnable(this, 5) runs.
                val withCompleteAction = delayed.doOnComplete(ActionRunnable(this, 5)::run)
                val withErrorHandler = withCompleteAction.doOnError(NoOpErrorHandler)
                // Kept in pendingDisposable so onStart and onDestroy can cancel it.
                val observer = withErrorHandler.subscribe({}, {})
                pendingDisposable = observer
            }
        }

        binding?.run {
            // The timer is cancelled and the player released and nulled before the controller is
            // dropped, so nothing keeps playing while stopped.
            machineView.playbackController?.let { player ->
                player.timer?.cancel()
                player.player?.release()
                player.player = null
            }
            machineView.playbackController = null
        }
        // Mirrors the watching call in onStart.
        viewModel.toggleMachineWatching(viewModel.machine.machineId, false)
    }

    /**
     * Runs for every new view. Per-view objects (offer controller, emoji adapter, observers, jobs)
     * are made again each time, while view-model subscriptions are guarded by machineId.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clearStateObserver()
        backPressCallback.isEnabled = true
        // Wrapped in ConsumableValue so the toast event is handled once.
        navigationViewModel.toastEvents.setLiveDataValue(ConsumableValue(AuthMode.WITHOUT_SOCIAL_AUTH))
        // The controller holds the fragment only through a WeakReference.
        storeItemOfferController = CoroutineScopes.createController(WeakReference(this))
        emojiAdapter = EmojiAdapter(requireContext(), emojiClickListener)
        val isEnded = viewModel.state.isEnded()
        // The toolbar state follows whether the game has ended, and the navigation view model
        // receives the same value.
        toolbarType = MachineState.BoundedMachine(isEnded)
        navigationViewModel.promotionState.value = toolbarType
        with(viewModel) {
            stateEvents.setLiveDataValue(dynamicFirebaseMachineModel)
            showLoadingTexts(LoadingPhase.INIT_MACHINE)
            // These subscriptions live in the view model, so they are made once per view model and
            // machine rather than on each view creation.
            if (machineId != machine.machineId) {
                val machineQuery = MachineRepository.MachineRealtimeRef(machine.machineId)
                a1_2.addDisposable(
                    machineQuery.observable
                        .doOnError(BoundedMachineErrorHandler(this))
                        .subscribe(MachineModelHandler(this)::invoke, {}),
                    disposables
                )
                // The machine's playing slot: whose turn it is, the game's state and its result.
                a1_2.addDisposable(
                    app.calls.MachineRepository2.PlayingUsersQuery(machine.machineId).observable
                        .doOnError(app.ui.machine.ProcessExceptionReference2(this)::invoke)
                        .subscribe(app.ui.machine.PlayingUserHandler(this)::invoke, {}),
                    disposables
                )
                // The guard above compares against this value, so it is set only once both
                // realtime subscriptions exist.
                machineId = machine.machineId
                observeMachineUsers(machine.machineId)
                // levelConfig updates are delivered on the main thread to LoadingStateHandler.
                a1_2.addDisposable(
                    gamePrefs.levelConfig.observe(AndroidSchedulers.mainThread(), LoadingStateHandler(this)),
                    disposables
                )
            }

            // The repository list is copied before sorting, so its own order is left as it was.
            val emojiList = FirebaseSettingsRepository.emojiList
            val items = mutableListOf<EmojiFirebaseApiModel>()
            items.addAll(emojiList)
            items.sortWith(EmojiPositionComparator<EmojiFirebaseApiModel>())
            cacheEmojis(ArrayList<EmojiFirebaseApiModel?>(items))
            // uiEvents is set before its observer is added below; LiveData hands the latest value
            // to an observer once it becomes active, so the list is not lost.
            uiEvents.value = items.map { it.toEmojiModel() }
            // A free round starts playing without waiting for user input.
            viewModel?.run {
                if (state.isFreeRound()) startPlaying()
            }
        }

        binding?.let { boundBinding ->
            boundBinding.machineView.run {
                // The machine view gets the view model's listeners, the control panel handler and
                // the current ended flag; the prize callback goes through SubmitPrizeAction with
                // this fragment.
                bindMachine(
                    viewModel.machine,
                    viewModel.videoListener,
                    SubmitPrizeAction(this@BoundedMachineFragment),
                    viewModel.actionHandler,
                    controlPanelActionHandler,
                    viewModel.state.isEnded()
                )
                latencyListener = LatencyTextHandler(this, this@BoundedMachineFragment, boundBinding)
            }
        }

        binding?.run {
            // The latency label shows only when the developer pref showLatency is on.
            label.visibility = if (viewModel.developerPrefs.showLatency) View.VISIBLE else View.GONE
            emojiAdapter?.let { machineView.setChatAdapter(it) }
        }
        binding?.machineView?.run {
            val clickHandler = OpenQueueDrawerAction(this@BoundedMachineFragment)
            // With no panel binding, none of the three click listeners is set.
            val panelBinding = watchersPanelHelper.binding.get()
            if (panelBinding != null) {
                // All three views use the same OpenQueueDrawerAction; the two ActionClickListeners
                // differ only in their first argument.
                panelBinding.playerInlinePanel.setOnClickListener(BannerClickListener(clickHandler))
                panelBinding.playerInlineButtonOpen.setOnClickListener(ActionClickListener(1, clickHandler))
                panelBinding.userInLineView.setOnClickListener(ActionClickListener(0, clickHandler))
            }
        }

        // Each saved-state key comes with a default value and a handler built on this fragment.
        observeSavedStateResult(
            "FREE_ROUND_COMPENSATION_DIALOG_ACTION",
            false,
            false,
            FreeRoundCompensationAdapter(this)
        )
        observeSavedStateResult(
            "FREE_ROUND_RESULT_KEY",
            false,
            FreeRoundGiftBoxResult.Idle,
            FreeRoundGiftBoxResultHandler(this)
        )
        observeSavedStateResult(
            "GOLDEN_ROUND_COMPENSATION_ACTION",
            false,
            false,
            FreeRoundCompensationHandler(this)
        )
        observeSavedStateResult(
            "PURCHASE_RESULT_KEY",
            false,
            GeneralPurchaseResult.Idle,
            GeneralPurchaseResultHandler(this)
        )
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again in the next onViewCreated.
        viewModel.popupQueue.observe(
            viewLifecycleOwner,
            FunctionObserver32(ForwardingPopupHandler(ShowPopupHandler(this)))
        )
        viewModel.usersLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver32(ForwardingListHandler(ListUpdateHandler(this)))
        )
        viewModel.noConnectionState.observe(
            viewLifecycleOwner,
            FunctionObserver32(ForwardingConsumerK(VisibilityHandler(this)))
        )
        viewModel.gameMode.observe(
            viewLifecycleOwner,
            FunctionObserver32(ForwardingConsumerL(GameModeHandler(this)))
        )
        viewModel.attemptsLeft.observe(
            viewLifecycleOwner,
            FunctionObserver32(ForwardingConsumerM(CounterHandler(this)))
        )
        viewModel.hintsEnabled.observe(
            viewLifecycleOwner,
            FunctionObserver32(ForwardingConsumerN(ChatVisibilityHandler(this)))
        )
        viewModel.message.observe(
            viewLifecycleOwner,
            FunctionObserver32(ForwardingConsumerO(EmojiObserver(this)))
        )
        viewModel.queuePosition.observe(
            viewLifecycleOwner,
            FunctionObserver32(ForwardingConsumerP(GameStateObserver(this)))
        )
        viewModel.uiEvents.observe(
            viewLifecycleOwner,
            FunctionObserver32(ForwardingConsumerQ(ItemsListObserver(this)))
        )
        viewModel.isLoading.observe(
            viewLifecycleOwner,
            FunctionObserver32(ForwardingHandler(AdapterFlagObserver(this)))
        )
        viewModel.stateEvents.observe(
            viewLifecycleOwner,
            FunctionObserver32(PopupForwardingHandler(WatchingCountObserver(this)))
        )

        // These collectors run in the view's lifecycleScope, so they stop when the view is
        // destroyed and start again with the next view.
        viewLifecycleOwner.lifecycleScope.launch { InvertedNavigationCollector(this@BoundedMachineFragment).collect() }

        viewLifecycleOwner.lifecycleScope.launch { ObserveMachineActionsJob(this@BoundedMachineFragment).run() }

        viewLifecycleOwner.lifecycleScope.launch { ObserveNavigationJob(this@BoundedMachineFragment).run() }

        // ObserveLiveDataCoroutine is passed directly as the coroutine body.
        viewLifecycleOwner.lifecycleScope.launch(block = ObserveLiveDataCoroutine(this))
    }

    /**
     * Picks one of three exits. Each disables backPressCallback before its pop, so the callback
     * does not handle back presses again.
     */
    fun handleBoundedResult(
        result: Boolean,
        attemptsUsed: Boolean,
    ) {
        // With attemptsUsed true, result is ignored: the lobby gets FullGamePurchased and the
        // stack pops to lobbyFragment, which stays on the stack.
        if (attemptsUsed) {
            setLobbyResult(
                "FULL_GAME_ACCESS_PURCHASE_RESULT_KEY",
                FullGameAccessPurchaseResult.FullGamePurchased
            )
            backPressCallback.isEnabled = false
            findNavControllerSafely(false)?.popBackStack(R.id.lobbyFragment, false)
        } else {
            // This checks whether the previous destination is the developer machine list. In that
            // case the screen pops once and posts no result.
            val isLastInQueue =
                findNavControllerSafely(false)?.previousBackStackEntry?.destination?.id == R.id.norbevexDeveloperMachineListFragment
            when {
                isLastInQueue -> {
                    backPressCallback.isEnabled = false
                    findNavControllerSafely(false)?.popBackStack()
                }

                else -> {
                    // The result is stored before the pop, so it is in place when the store
                    // container, which stays on the stack, comes back.
                    setCurrentResult(result, "BOUNDED_MACHINE_RESULT_KEY")
                    backPressCallback.isEnabled = false
                    findNavControllerSafely(false)?.popBackStack(
                        R.id.storeContainerFragment,
                        false
                    )
                }
            }
        }
    }
}
