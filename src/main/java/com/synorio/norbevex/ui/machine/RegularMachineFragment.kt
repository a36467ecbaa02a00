/*
 * Runs the machine screen: it inflates and checks the layout, gets a RegularMachineViewModel
 * through a lazily built provider, and connects the MachineView, the control panel and the emoji
 * chat to that model. onViewCreated reads the navigation arguments first, then sets the model's
 * machine, subscribes to the machine's data (only when the machine id changes), and observes the
 * model's LiveData, its emitter and the dialog results in saved state. onStart points the video at
 * the stream and marks the machine as watched. onStop drops the stream, hands the lobby a session
 * result and, while a game or queue is active, schedules a delayed leave. onStart, onDestroyView
 * and onDestroy cancel that leave through the shared leaveDisposable.
 */
package com.synorio.norbevex.ui.machine

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import app.emoji.cacheEmojis
import app.emoji.toEmojiModel
import app.firebase2.EmojiPositionComparator
import app.firebase2.FirebaseSettingsRepository
import app.latency.StreamModel
import app.machine.regular.VideoStateListener
import app.machine.regular.ActionHandler
import app.machine.regular.ConnectionStateHandler
import app.norbevex.StringResources
import app.norbevex.viewmodel.AuthMode
import app.norbevex.viewmodel.BaseFragment
import app.norbevex.viewmodel.setLiveDataValue
import app.calls.MachineRepository
import app.calls.performCompletableAction
import app.api.NorbevexApi
import ui.emoji.EmojiAdapter
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.FullScreenProgress
import com.synorio.norbevex.feature.machine.api.EmojiModel
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelAction
import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelEvent
import com.synorio.norbevex.firebasesettings.models.EmojiFirebaseApiModel
import com.synorio.norbevex.model.api.game.MessageIdModel
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.model.api.claim.ExchangeablePrizesInfoApiModel
import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel
import com.synorio.norbevex.model.firebase.game.PlayingUserModel
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.ui.demo.FullGameAccessPurchaseResult
import com.synorio.norbevex.ui.demo.model.GameSessionInfo
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize
import com.synorio.norbevex.ui.giftbox.view.model.RewardType
import com.synorio.norbevex.util.dialogs.MultipleExchangeOfferDialogAction
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction
import com.synorio.norbevex.util.dialogs.lose.model.LoseDialogInfo
import com.synorio.norbevex.util.dialogs.cylarix.CylaRixDialog
import com.synorio.norbevex.util.dialogs.reward.RewardDialogClaimFinished
import com.synorio.norbevex.util.dialogs.won.AlveVikDialogAction
import com.synorio.norbevex.util.view.game.MachineView
import com.synorio.norbevex.ui.lobby.keywidget.machine.MachineKeyWidgetFragment
import app.keywidget.LottieHideListener
import app.ui.AnimationValues
import app.ui.util.ScheduledAnimator
import app.bradera.SparksAnimationCoroutine
import keywidget.KeysCountUpdater
import viewutils.setUpdateListener
import com.google.android.play.core.assetpacks.a1_2
import databinding.FragmentNewMachineBinding
import app.debug.fragment.findNavControllerSafely
import app.debug.fragment.navigateSafely
import io.reactivex.Completable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.machine.state.MachineState
import app.machine.regular.RegularMachineFragmentBase
import app.machine.regular.PrizeSelectedHandler
import app.machine.regular.MachineModelHandler
import app.machine.regular.FullscreenProgressFunction
import app.machine.regular.OnListUpdated
import app.machine.regular.IgnoreIntCallback
import app.machine.regular.MachineListUpdater
import app.machine.regular.AdapterFlagUpdater
import app.machine.regular.GameModeApplier
import app.machine.regular.LastWinModelSetter
import app.machine.regular.PrizePanelUpdater
import app.machine.regular.LatencyTextUpdater
import app.machine.regular.LoseDialogClickHandler2
import app.machine.regular.LoseDialogClickHandler
import app.machine.regular.RalneZaActionHandler
import app.machine.regular.PreRatingActionHandler
import app.machine.regular.WonDialogActionHandler
import app.machine.regular.MultipleExchangeDialogActionHandler
import app.machine.regular.MultipleExchangeCelebrationHandler
import app.machine.regular.PurchaseResultHandlerRef
import app.machine.regular.CylaRixDialogHandler
import app.machine.regular.RewardDialogResultHandler
import app.machine.regular.EmojiHandler
import app.machine.regular.CounterUpdater
import app.machine.regular.WatchersCountUpdater
import app.machine.regular.ObserveNavigationCoroutine
import app.machine.regular.ObserveNavigationCoroutine2
import app.machine.regular.observeWonDialogActions
import pelberia.StoreItemOfferController
import scopes.CoroutineScopes
import common.util.ConsumableValue
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Binds the machine layout to RegularMachineViewModel through RegularMachineFragmentBase and
 * reports MachineState.Ready as its presenter state.
 */
class RegularMachineFragment :
    RegularMachineFragmentBase<FragmentNewMachineBinding, RegularMachineViewModel>() {

    /**
     * Set in onCreateView and cleared in unbindViews; machineView reads through it, so every view
     * access here yields null once the view is gone.
     */
    var binding: FragmentNewMachineBinding? = null
    /**
     * Assigned in onViewCreated only when arguments exist; reading args.machineModel before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var args: RegularMachineFragmentArgs

    override fun getPresenter(): MachineState = MachineState.Ready

    /**
     * With the binding dropped, machineView becomes null, so setupMachineVideo, animateKeyWidget
     * and the control panel's chat action return or do nothing.
     */
    override fun unbindViews() {
        this.binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false; the container only supplies layout params, and the
        // binding's root is what gets returned.
        val view = inflater.inflate(R.layout.fragment_new_machine, container, false)
        // missingId holds the id of the view being checked, so the exception names the first
        // required view that is absent; if latencyMonitorText is found but machineView is not,
        // missingId is R.id.machineView when the throw is reached.
        var missingId = R.id.latencyMonitorText
        val latencyMonitorText = ViewBindings.findChildViewById<View>(view, R.id.latencyMonitorText) as AppCompatTextView?
        if (latencyMonitorText != null) {
            missingId = R.id.machineView
            val machineView = ViewBindings.findChildViewById<View>(view, R.id.machineView) as MachineView?
            if (machineView != null) {
                missingId = R.id.new_machine_progress
                val progress = ViewBindings.findChildViewById<View>(view, R.id.new_machine_progress) as FullScreenProgress?
                if (progress != null) {
                    // The layout root must be a FrameLayout; the binding casts it.
                    val newBinding = FragmentNewMachineBinding.bind(view)
                    binding = newBinding
                    return newBinding.root
                }
            }
        }
        // getResourceName returns the "package:type/entry" form, which the message shows in place
        // of the raw integer id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Built per view in onViewCreated around emojiClickHandler and cleared in onDestroyView,
     * before the view's adapter reference is removed.
     */
    var chatAdapter: EmojiAdapter? = null
    /**
     * Emoji taps from EmojiAdapter: the emoji's id is sent as a chat message to the machine the
     * model currently holds, through the game repository's api and prefs.
     */
    val emojiClickHandler: (EmojiModel) -> Unit = { emoji ->
        val model = content
        val sendEnabled = model.isEmojiSendEnabled
        // Only one emoji is in flight at a time: sending is turned off here and back on once the
        // request ends, whatever its outcome.
        if (sendEnabled.value == true) {
            sendEnabled.value = false
            val machineId = model.currentMachine().machineId
            val repository = model.gameRepository
            // performCompletableAction gets the api and both prefs objects; the lambda builds the
            // actual sendChatMessage call once the api is handed in.
            val request = performCompletableAction(
                repository.norbevexApi,
                repository.networkPrefs,
                repository.userModelPrefs,
                { api: NorbevexApi -> api.sendChatMessage(machineId, MessageIdModel(emoji.id)) }
            )
            // Errors go to EmojiSendErrorHandler and are then turned into completion, so the
            // request ends normally; postValue is used because doFinally runs on whichever thread
            // ends the request.
            val disposable = request
                .doOnError(EmojiSendErrorHandler(model))
                .onErrorComplete()
                .doFinally { sendEnabled.postValue(true) }
                .subscribe({}, {})
            // The subscription is added to the model's disposables, so it lives as long as the
            // view model, not the view.
            a1_2.addDisposable(disposable, model.disposables)
        }
    }
    /**
     * Passed to the MachineView as onControlPanelEvent; both ControlPanelAction and
     * ControlPanelEvent values are matched, and any value not listed is ignored.
     */
    val controlPanelClickListener: (ControlPanelEvent) -> Unit = { action ->
        if (action == ControlPanelAction.Start || action == ControlPanelEvent.Start) {
            content.onPlayClicked()
        } else if (action == ControlPanelAction.Stop) {
            // The empty callback means nothing extra runs after the model allows the leave.
            content.onLeaveRequested {}
        } else if (action == ControlPanelAction.SwitchCamera || action == ControlPanelAction.Camera ||
            action == ControlPanelEvent.SwitchCamera) {
            val model = content
            // A camera switch is ignored while loading, so rapid taps cannot queue overlapping
            // switches.
            if (model._isLoadingFlow.value != true) {
                // The loading text goes out first; then a 100 ms timer sends
                // ReinitVideoPlayerEffect, and that timer is added to the model's disposables.
                model.sendMachineAction(MachineAction.ShowLoadingText(StringResources.text("spinner_camera")))
                val delayed = Completable.timer(100L, TimeUnit.MILLISECONDS)
                    .subscribe({ model.sendEffect(MachineEffect.ReinitVideoPlayerEffect) }, {})
                a1_2.addDisposable(delayed, model.disposables)
            }
        } else if (action == ControlPanelAction.OpenChat) {
            // With no view, machineView is null and the chat stays as it is.
            machineView?.setupChatVisibility(true)
        } else if (action == ControlPanelAction.PrizeInfo || action == ControlPanelEvent.PrizeInfoClicked) {
            // prize is a fragment field; when it is still null the tap becomes an
            // IllegalStateException for the model's processException instead of a navigation.
            val currentPrize = prize
            if (currentPrize != null) {
                showPrizeInfo(currentPrize.id)
            } else {
                content.processException(IllegalStateException("General_error"))
            }
        } else if (action == ControlPanelAction.LastWin || action == ControlPanelEvent.VideoInfoClicked) {
            val model = content
            // Last win is shown only outside a game, and then only through onLeaveRequested, so
            // leaving the machine screen is still subject to the model's leave rules.
            if (!model.isPlaying()) {
                val lastWin = model.lastWin.value
                if (lastWin != null) {
                    model.onLeaveRequested(LastWinVideoLambda(lastWin, model))
                }
            }
        } else if (action == ControlPanelAction.MakeoverLoader) {
            // findNavControllerSafely(false) can return null, and then neither makeover dialog
            // opens.
            findNavControllerSafely(false)?.navigate(R.id.to_makeoverLoaderDialog, Bundle(), null)
        } else if (action == ControlPanelAction.MakeoverInfo) {
            findNavControllerSafely(false)?.navigate(R.id.to_makeoverInfoDialog, Bundle(), null)
        }
    }
    /**
     * Made per view in onViewCreated with a weak reference to this fragment, and cleared in
     * onDestroyView.
     */
    var storeItemOfferController: StoreItemOfferController? = null

    var prize: BasicPrizeModel? = null

    lateinit var gameRepository: app.calls.MachineRepository2

    lateinit var inappReviewInteractor: app.norbevex.ReviewRequester

    /** Cancels the delayed leave scheduled in onStop. */
    var leaveDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Assigned once in init; nothing is created until viewModel is first read.
     */
    val viewModelLazy: Lazy<RegularMachineViewModel>

    init {
        // The store owner is resolved once, through the FragmentProvider wrapping this fragment,
        // and that same lazy is shared by the store, extras and factory getters, so all three use
        // one owner.
        val fragmentProvider = FragmentProvider(this)
        val storeOwner = lazy(LazyThreadSafetyMode.NONE, StoreOwnerProvider(fragmentProvider))
        viewModelLazy = createViewModelLazy(
            RegularMachineViewModel::class,
            ViewModelStoreGetter(storeOwner),
            CreationExtrasGetter(storeOwner),
            ViewModelFactoryGetter(this, storeOwner)
        )
    }

    /**
     * A pending leave is cancelled here as well as in onDestroyView, because the fragment can be
     * destroyed without its view being destroyed first.
     */
    override fun onDestroy() {
        a1_2.disposeIfRunning(leaveDisposable)
        super.onDestroy()
    }

    /**
     * Cancels the pending leave, detaches the chat adapter and drops the queued start-to-play
     * runnable while the binding is still set, clears the store offer controller and unlocks the
     * model's xpLock before the base class runs.
     */
    override fun onDestroyView() {
        a1_2.disposeIfRunning(leaveDisposable)
        binding?.run {
            chatAdapter = null
            machineView.setChatAdapter(null)
            // Removes the post made in onViewCreated for startToPlay if it has not run yet, so
            // onPlayClicked cannot fire after the view is gone.
            root.removeCallbacks(startToPlayRunnable)
        }
        storeItemOfferController?.clear()
        content.xpLock.unlock()
        super.onDestroyView()
    }

    /**
     * The pending leave is cancelled first, so coming back before the background delay ends keeps
     * the session; then the stream is set and the machine is marked as watched.
     */
    override fun onStart() {
        super.onStart()
        a1_2.disposeIfRunning(leaveDisposable)
        setupMachineVideo()
        content.toggleMachineWatching(content.currentMachine().machineId, true)
    }

    override fun onStop() {
        super.onStop()
        // With no nav controller, hasGameSession is false and no lobby result is written.
        val navController = findNavControllerSafely(false)
        // getBackStackEntry throws when the lobby is not on the back stack;
        // that case is treated as having no session result.
        val hasGameSession = if (navController != null) {
            val lobbyEntry = try {
                navController.getBackStackEntry(R.id.lobbyFragment)
            } catch (e: IllegalStateException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
            // contains tests for the key only, so a key stored with a null value still counts as a
            // session result already present.
            lobbyEntry != null && lobbyEntry.savedStateHandle.contains("gameSessionId")
        } else {
            false
        }
        // Only when the lobby has no gameSessionId yet does it get a GameSessionInfo with a null
        // id and the current machine's cost; a result already written is left as it is.
        if (!hasGameSession && navController != null) {
            try {
                setLobbyResult("gameSessionId", GameSessionInfo(null, content.currentMachine().cost))
            } catch (e: IllegalArgumentException) {
                // No lobby on the back stack: there is no one to hand the result to.
            }
        }

        // Example: with appActiveInBackgroundSec of 30, the timer runs 30 000 ms and then runs
        // MachineLeaveAction(model, 0); returning at 20 s lets onStart dispose it before it fires.
        val model = content
        // Leaving is not immediate: the leave action runs only after the app has stayed in the
        // background for the configured time, and onStart cancels it if the user comes back first.
        if (model.isPlaying() || model.isQueueEntered) {
            // Any older timer is disposed first, so at most one delayed leave is pending.
            a1_2.disposeIfRunning(leaveDisposable)
            val delaySeconds = model.storeRepository.getInfo().appActiveInBackgroundSec
            val observer = io.reactivex.Completable.timer(TimeUnit.SECONDS.toMillis(delaySeconds), TimeUnit.MILLISECONDS)
                .doOnComplete(MachineLeaveAction(model, 0)::run)
                .subscribe({}, {})
            leaveDisposable = observer
        }

        // The stream is released on stop and set again in onStart through setupMachineVideo, so
        // no stream runs while the screen is hidden.
        machineView?.streamSource = null
        // Mirrors the watching flag set in onStart for the same machine id.
        content.toggleMachineWatching(content.currentMachine().machineId, false)
    }

    /**
     * Posted on the root in onViewCreated when startToPlay is set, so onPlayClicked runs after the
     * current view setup pass.
     */
    val startToPlayRunnable = Runnable { content.onPlayClicked() }

    /**
     * Order matters: args must be set before args.machineModel is read, and the model's machine
     * must be set before currentMachine() supplies ids.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clearStateObserver()
        // Re-enabled on each view creation because the back handler and onFullGameAccessResult
        // turn it off; registering with viewLifecycleOwner removes it with the view.
        backPressedCallback.isEnabled = true
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        arguments?.let {
            args = RegularMachineFragmentArgs.fromBundle(it)
        }
        // Publishes AuthMode.WITHOUT_SOCIAL_AUTH as a new ConsumableValue on the shared navigation
        // model each time the view is created.
        navigationViewModel.toastEvents.value = ConsumableValue(AuthMode.WITHOUT_SOCIAL_AUTH)

        storeItemOfferController = CoroutineScopes.createController(WeakReference(this))
        chatAdapter = EmojiAdapter(requireContext(), emojiClickHandler)

        val machineModel = args.machineModel
        val model = content
        model.machine = machineModel
        // The dynamic model is rebuilt only when the stored machine id differs; model.machineId
        // still holds the old id here and is updated further down.
        if (model.machineId != machineModel.machineId) model.dynamicFirebaseMachineModel = DynamicFirebaseMachineModel(machineModel)
        val prizeId = model.currentMachine().prizeId
        val machineId = model.currentMachine().machineId
        // These subscriptions live in the view model, so they are made once per view model and
        // machine rather than on each view creation.
        if (model.machineId != machineId) {
            a1_2.addDisposable(
                model.prizeRepository.getPrizeDetails(prizeId, model.currentMachine().categoryId.orEmpty())
                    .subscribe(PrizeSelectedHandler(model)::invoke) {},
                model.disposables
            )
            val machineQuery = MachineRepository.MachineRealtimeRef(machineId)
            a1_2.addDisposable(
                machineQuery.observable.subscribe(MachineModelHandler(model)::invoke, {}),
                model.disposables
            )
            // Written after the first subscriptions and before observeMachineUsers; from here on,
            // later view creations for this machine pass the guard without subscribing again.
            model.machineId = machineId
            model.observeMachineUsers(machineId)
            // The machine's playing slot: whose turn it is, the game's state and its result.
            a1_2.addDisposable(
                app.calls.MachineRepository2.PlayingUsersQuery(machineId).observable
                    .subscribe({ model.stateListener(it as PlayingUserModel) }, {}),
                model.disposables
            )
            // The machine's chat, followed while the chat setting is on.
            a1_2.addDisposable(model.gamePrefs.levelConfig.observe(AndroidSchedulers.mainThread(), ConnectionStateHandler(model)), model.disposables)
        }

        // The ArrayList constructor copies the settings list, so sorting by
        // EmojiPositionComparator leaves FirebaseSettingsRepository.emojiList in its own order;
        // cacheEmojis gets a further copy.
        val emojiList = ArrayList<EmojiFirebaseApiModel>(FirebaseSettingsRepository.emojiList)
        emojiList.sortWith(EmojiPositionComparator<EmojiFirebaseApiModel>())
        cacheEmojis(ArrayList<EmojiFirebaseApiModel?>(emojiList))
        // Setting emojis triggers the MachineListUpdater observer registered below once the view
        // lifecycle is active.
        model.emojis.value = emojiList.map { it.toEmojiModel() }

        // All view callbacks are set only when the machine view exists; the two setup coroutines
        // run in the view's lifecycle scope and are cancelled with the view.
        val screenView = machineView
        if (screenView != null) {
            screenView.onGameAction = ActionHandler(model)
            screenView.onControlPanelEvent = controlPanelClickListener
            // The view's player reports its states here; a loaded stream starts the game session.
            screenView.streamListener = VideoStateListener(model)
            val controlPanel = screenView.binding.machineControlPanel
            controlPanel.setMachine(machineModel)
            viewLifecycleOwner.lifecycleScope.launch(block = ControlPanelSetup(controlPanel, screenView))
            viewLifecycleOwner.lifecycleScope.launch(block = MachineViewSetup(screenView))
            screenView.latencyListener = LatencyTextUpdater(screenView, this)
        }

        // The key is removed from the arguments, so a later onViewCreated, which parses the
        // arguments again, does not find it in the bundle.
        if (args.startToPlay) {
            binding?.root?.post(startToPlayRunnable)
            arguments?.remove("startToPlay")
        }

        binding?.apply {
            chatAdapter?.let { machineView.setChatAdapter(it) }
            // The latency text shows only when the machine view's developer prefs enable it;
            // otherwise it is GONE and takes no space.
            latencyMonitorText.visibility =
                if (machineView.developerPrefs.showLatency) View.VISIBLE else View.GONE
        }

        // Each dialog result is read from saved state under its own key and passed to its handler;
        // the third argument is the key's starting value, Idle for the lose and won dialogs, and
        // null for the two keys registered with true.
        val idle: LoseDialogAction = LoseDialogAction.Idle
        observeSavedStateResult("LOSE_WITH_LEVEL_UP_DIALOG_ACTION", false, idle, LoseDialogClickHandler2(this))
        observeSavedStateResult("DYNAMIC_PLAY_DIALOG_ACTION", false, idle, LoseDialogClickHandler(this))
        observeSavedStateResult("OUT_OF_COINS_DIALOG_ACTION", true, null, RalneZaActionHandler(this))
        observeSavedStateResult("PRE_RATING_DIALOG_ACTION", true, null, PreRatingActionHandler(this))
        observeSavedStateResult<AlveVikDialogAction>("WON_DIALOG_ACTION", false, AlveVikDialogAction.Idle, WonDialogActionHandler(this))
        observeSavedStateResult<MultipleExchangeOfferDialogAction>(
            "MULTIPLE_EXCHANGE_OFFER_DIALOG_ACTION",
            false,
            MultipleExchangeOfferDialogAction.Idle,
            MultipleExchangeDialogActionHandler(this)
        )
        // The celebration key starts from false.
        val notClosed = false
        observeSavedStateResult(
            "MULTIPLE_EXCHANGE_CELEBRATION_DIALOG_ACTION",
            false,
            notClosed,
            MultipleExchangeCelebrationHandler(this)
        )
        // The leave-the-line dialog's quit button: the line is left, then the store opens.
        observeSavedStateResult<Boolean>("LEAVE_QUEUE_TO_STORE_CTA_ACTION", true, null) { content.onBackPressed(false) }
        observeSavedStateResult<GeneralPurchaseResult>("PURCHASE_RESULT_KEY", false, GeneralPurchaseResult.Idle, PurchaseResultHandlerRef(this))
        observeSavedStateResult<CylaRixDialog.CylaRixDialogResult>(
            "OUT_OF_KEYS_DIALOG_RESULT",
            false,
            CylaRixDialog.CylaRixDialogResult.Idle,
            CylaRixDialogHandler(this)
        )
        observeSavedStateResult<RewardDialogClaimFinished>(
            "REWARD_CLAIMED_KEY",
            false,
            RewardDialogClaimFinished.Idle,
            RewardDialogResultHandler(this)
        )

        // Each popup arrives wrapped; take returning null skips it, otherwise the pair is split
        // into the popup and its click callback.
        content.popupQueue.observe(viewLifecycleOwner) { it.take(false)?.let { (popup, onClick) -> showPopupWithCallback(popup, onClick) } }
        // Each LiveData below is paired with an updater that takes this fragment, wrapped in a
        // callback and a FunctionObserver17, and all of them stop with the view's lifecycle.
        content._isLoadingFlow.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(LoadingCallback(FullscreenProgressFunction(this)))
        )
        content.gameMode.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(GameModeCallback(GameModeApplier(this)))
        )
        content.lastWin.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(LastWinCallback(LastWinModelSetter(this)))
        )
        content.currentPrize.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(PrizeInfoCallback(PrizePanelUpdater(this)))
        )
        content.emojis.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(EmojisCallback(MachineListUpdater(this)))
        )
        content.isEmojiSendEnabled.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(EmojiSendEnabledCallback(AdapterFlagUpdater(this)))
        )
        content.message.observe(viewLifecycleOwner) { EmojiHandler(this)(it) }
        content.gameTimer.observe(viewLifecycleOwner) { CounterUpdater(this)(it) }
        // The machine's watchers, for the activity's queue drawer.
        content.usersLiveData.observe(viewLifecycleOwner) { OnListUpdated(this)(it) }
        // An offer put up by the view model: prizes to exchange for coins.
        content.purchaseOffer.observe(viewLifecycleOwner) { offer ->
            when (offer) {
                is ExchangeablePrizesInfoApiModel -> content.sendEffect(
                    MachineEffect.ShowExchangeAllOfferDialogEffect(offer.totalPrizes, offer.redeemCoinsSum)
                )
            }
        }

        // These collectors run in the view's lifecycle scope, so they end when the view is
        // destroyed and start again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch(block = PlayersCollector(this))
        viewLifecycleOwner.lifecycleScope.launch(block = SkinGalleryCollector(this))
        viewLifecycleOwner.lifecycleScope.launch { ObserveNavigationCoroutine2.observe(this@RegularMachineFragment) }
        // The toolbar's and the drawer's requests, sent on the activity's action channel.
        viewLifecycleOwner.lifecycleScope.launch { ObserveNavigationCoroutine(this@RegularMachineFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch { observeWonDialogActions(this@RegularMachineFragment) }
        // repeatOnLifecycle limits collecting the emitter to the STARTED state: collection stops
        // in onStop and starts again after each onStart, so MachineNavigationCollector does not
        // act while the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                content.emitter.collect(MachineNavigationCollector(this@RegularMachineFragment))
            }
        }
    }

    /**
     * Navigation goes through navigateSafely with the lose info packed into ToDynamicPlayOnDialog.
     */
    fun showLoseDialog(loseInfo: LoseDialogInfo) {
        navigateSafely(app.injection.ToDynamicPlayOnDialog(loseInfo))
    }

    /**
     * Animates the key widget: beams, a 495 ms key rotation and a count from the shown number to
     * keysBalance; it returns early with no machine view, no child fragment in the container, or
     * no binding on that fragment.
     */
    fun animateKeyWidget(shouldNotify: Boolean) {
        val view = machineView ?: return
        val screenBinding = view.binding
        val container = screenBinding.keyWidgetContainer
        val fragment = container.getFragment<MachineKeyWidgetFragment?>() ?: return
        val keyBinding = fragment.binding ?: return
        val keysAmount = fragment.content.userModelPrefs.keysBalance
        val beamsAnimation = keyBinding.animation
        beamsAnimation.visibility = View.VISIBLE
        // LottieHideListener gets the animation, shouldNotify and the widget fragment, so its
        // handling at the animation's end depends on the caller's flag.
        beamsAnimation.addAnimatorListener(LottieHideListener(beamsAnimation, shouldNotify, fragment))
        beamsAnimation.playAnimation()
        val scheduledAnimator = ScheduledAnimator()
        val keyImage = keyBinding.image
        val rotationFrames = AnimationValues.rotationFrames
        val rotation = ObjectAnimator.ofPropertyValuesHolder(
            keyImage,
            PropertyValuesHolder.ofKeyframe("rotation", *rotationFrames)
        )
        rotation.duration = 495L
        rotation.startDelay = 0L
        scheduledAnimator.add(rotation)
        // Launched in the widget fragment's own lifecycleScope, so the sparks stop with that
        // fragment rather than with this one.
        fragment.lifecycleScope.launch { SparksAnimationCoroutine(scheduledAnimator).run() }
        var currentAmount: Int? = null
        // If the shown text is not a whole number, parsing fails and the count is not animated;
        // example: text "3" and a balance of 5 animate 3 to 5 over 495 ms.
        try {
            currentAmount = Integer.parseInt(keyBinding.text.text.toString())
        } catch (e: Exception) {
        }
        if (currentAmount != null) {
            val countAnimator = fragment.keysCountAnimator
            setUpdateListener(countAnimator, KeysCountUpdater(fragment))
            countAnimator.setIntValues(currentAmount, keysAmount)
            countAnimator.duration = 495L
            countAnimator.start()
        }
    }

    /**
     * Called from onStart; with no view it returns, otherwise it builds a StreamModel from the
     * model's stream config, with url and udp taken as they are and the third argument false.
     */
    fun setupMachineVideo() {
        val view = machineView ?: return
        val config = content.streamConfig()
        // Any existing stream is dropped before the new one is set, so two streams never hold
        // the view at the same time.
        view.streamSource = null
        view.streamSource = StreamModel(config.url, config.udp, false)
    }

    val machineView: MachineView?
        get() = binding?.machineView

    /**
     * Reading this first time runs the provider chain built in init.
     */
    override val viewModel: RegularMachineViewModel
        get() = viewModelLazy.value

    /**
     * The lobby gets FullGamePurchased only when access was granted; the back callback is turned
     * off before popping to the lobby, which stays on the stack because inclusive is false.
     */
    fun onFullGameAccessResult(accessGranted: Boolean) {
        if (accessGranted) {
            setLobbyResult(
                "FULL_GAME_ACCESS_PURCHASE_RESULT_KEY", FullGameAccessPurchaseResult.FullGamePurchased
            )
        }
        backPressedCallback.isEnabled = false
        findNavControllerSafely(true)?.popBackStack(
            R.id.lobbyFragment, false
        )
    }

    /**
     * Nothing is shown when the controller or the item is null; the source is
     * NOT_ENOUGH_COINS_POPUP only when no trace id is given, else the trace id goes through with a
     * null source.
     */
    fun showStorePopup(
        item: StoreItemApiModel?,
        storeCallLogicTraceId: String?,
        fromAutoplay: Boolean,
    ) {
        val controller = storeItemOfferController
        if (controller != null && item != null) {
            controller.showStoreItemDetails(
                item,
                null,
                if (storeCallLogicTraceId != null) null else ItemSource.NOT_ENOUGH_COINS_POPUP,
                null,
                false,
                storeCallLogicTraceId,
                R.id.regularMachineFragment,
                null,
                null,
                null,
                fromAutoplay,
                false
            )
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Returns the first prize of the given type, so among duplicates the earliest in the list
         * wins, and null when none matches or the list is empty.
         */
        fun findCountablePrize(
            list: ArrayList<GiftBoxPrize.GiftBoxCountablePrize>,
            type: RewardType
        ): GiftBoxPrize.GiftBoxCountablePrize? {
            return list.firstOrNull { it.type == type }
        }
    }

    /**
     * Back presses do not pop at once: the model decides through onLeaveRequested, and only when
     * it runs the callback does this callback turn itself off and pop the back stack.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val fragment = this@RegularMachineFragment
            fragment.content.onLeaveRequested {
                isEnabled = false
                fragment.findNavControllerSafely(false)?.popBackStack()
            }
        }
    }
}
