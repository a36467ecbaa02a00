/*
 * Runs the screen for one machine. It reads the machine from the navigation arguments, gives it to
 * NewMachineViewModel, and starts the prize, machine-update, queue, coin and machine-list
 * subscriptions. It also wires the machine view's controls and click streams. The view model holds
 * the game state; the fragment observes its LiveData fields through observer classes and sends
 * control codes from the machine view back through onControlClick. onViewCreated must run the
 * setup in order, because args and the view model's machineModel are read right after they are
 * set. onStart and onStop switch the watching flag and arm or cancel a leave timer, and
 * onDestroyView tears down the pending callbacks.
 */
package com.synorio.norbevex.ui.newmachine

import ads.AdsManager
import analytics.eventLogger
import analytics.gamePhaseName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.e1_2
import androidx.appcompat.widget.q_2
import api.ChatApi
import callbacks.ErrorCallbacks
import callbacks.NextCallbacks
import callbacks.PlayClickConsumer
import callbacks.Requests
import ui.emoji.EmojiAdapter
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.EmojiModel
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.model.api.store.StoreItemApiModel
import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel
import com.synorio.norbevex.saga.store.models.ItemSource
import com.google.android.play.core.assetpacks.s0_2
import common.createStoreDialogController
import common.findNavControllerOrNull
import common.intervalOf
import common.navControllerOf
import common.navigateSafely
import config.GameConfig
import data.EmojiMessageRequest
import data.FirebaseMachines
import app.calls.PrizeRepository
import databinding.FragmentNewMachineBinding
import databinding.ViewMachineBinding
import emoji.EmojiSentAction
import util.Event
import gamebase.BaseGameFragment
import imageloading.loadImage
import machineview.ButtonClickHandler
import machineview.ControlClickHandler
import machineview.ControlPanelMode
import machineview.MachineAction
import machineview.PlayClickFilter
import machineview.TooltipFrameConsumer
import machineview.VideoInfoClickConsumer
import main.MainEvent
import main.StoreDialogType
import newmachine.ActionEventObserver
import newmachine.CoinsChangeConsumer
import newmachine.CoinsStateObserver
import newmachine.CollectMachineEvents
import newmachine.DialogEventObserver
import newmachine.EmojiItemsObserver
import newmachine.EmojiRequestCallback
import newmachine.ExitMachineDirections
import newmachine.FriendClickListener
import newmachine.GameMode
import newmachine.GameModeObserver
import newmachine.GiftsChangeConsumer
import newmachine.GoldenGiftBoxResultListener
import newmachine.IgnoreErrorConsumer
import newmachine.KeyboardVisibleObserver
import newmachine.LastWinObserver
import newmachine.LatencyListener
import newmachine.LatencyStateObserver
import newmachine.LeaveEventObserver
import newmachine.LeaveTimeoutAction
import newmachine.LoadingObserver
import newmachine.MachineDetailsObserver
import newmachine.MachinePrizeConsumer
import newmachine.MachineStreamErrorHandler
import newmachine.MachineUpdateConsumer
import newmachine.MachineViewConfig
import newmachine.MessageDismissAction
import newmachine.NavigationEventObserver
import newmachine.NetworkStateObserver
import newmachine.NewMachineFragmentArgs
import newmachine.NewMachineViewModel
import newmachine.OpenLastWinAction
import newmachine.PlayersCountObserver
import newmachine.PrizeErrorConsumer
import newmachine.PrizeEventObserver
import newmachine.PrizeLoadedConsumer
import newmachine.PurchaseResultListener
import newmachine.PurchaseStateObserver
import newmachine.QueueStateObserver
import newmachine.RegularGiftBoxResultListener
import newmachine.SoundChangeListener
import newmachine.SpinnerDelayAction
import newmachine.SpinnerEventObserver
import newmachine.StoreEventObserver
import newmachine.StoreOpenedCallback
import newmachine.TimerStateObserver
import newmachine.ToastEventObserver
import newmachine.TopPanelClickListener
import newmachine.WinEventObserver
import observers.ObserverAdapter
import prefs.subscribeChanges
import retry.RepeatWithDelay
import rxutils.delayCompletable
import rxutils.disposeSafely
import app.rx.util.subscribeObservable
import rxutils.subscribeSafely
import rxutils.subscribeSingle
import scopes.scopeOf
import screens.Screen
import session.MachineSession
import settings.EmojiSettings
import store.StoreDialogController
import streams.MachinesStream
import streams.VipMachinesStream
import time.TimeFormatter as TimeFormat
import tooltips.TooltipFilter
import user.UserSettings
import viewclicks.clicks
import viewclicks.throttledClicks
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class NewMachineFragment : BaseGameFragment() {

    /**
     * Set only in onViewCreated when arguments is non-null; any read before that, or with no
     * arguments, throws UninitializedPropertyAccessException, and the read a few lines later in
     * onViewCreated is the first.
     */
    lateinit var args: NewMachineFragmentArgs

    override var screenSource = Screen.Machine

    /**
     * Built in onViewCreated around a WeakReference to this fragment, cleared in onDestroyView;
     * openStoreDialog does nothing while it is null.
     */
    var storeDialogController: StoreDialogController? = null

    /**
     * Read by control code 3; while it is null, that code shows the General_error message instead
     * of the win modal.
     */
    var prize: BasicPrizeModel? = null

    /**
     * Set in onCreateView and setBinding; every view access goes through ?. so calls that arrive
     * without a binding do nothing.
     */
    var binding: FragmentNewMachineBinding? = null

    /**
     * Casts the base class's viewModel on every access, so it throws ClassCastException if the
     * base supplies any other view model type.
     */
    private val viewModelOf: NewMachineViewModel
        get() = viewModel as NewMachineViewModel

    /**
     * Enabled from creation. On back press it waits for the view model's confirmation, then
     * disables itself before navigating, so the next back press is not intercepted again, and
     * finally reports the leave to the view model.
     */
    val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModelOf.runAfterConfirmation {
                    isEnabled = false
                    navControllerOf(this@NewMachineFragment).m()
                    viewModelOf.onLeave()
                }
            }
        }

    /**
     * Lazy, so requireContext and the read of onEmojiClick happen on first use in onViewCreated. A
     * plain initializer would run before onEmojiClick, declared below, is assigned and would
     * capture null.
     */
    val chatAdapter by lazy {
        EmojiAdapter(requireContext(), onEmojiClick)
    }

    /**
     * Sends an emoji only while the keyboard flag is true, clearing that flag first. The request
     * carries the machine id and the emoji's id, and onErrorComplete turns a failed send into a
     * silent completion. The chat view is toggled whether or not anything was sent.
     */
    val onEmojiClick: (EmojiModel) -> Unit = { model ->
        viewModelOf.apply {
            if (keyboardVisible.value == true) {
                setValue(keyboardVisible, false)
                val machineId = machineModel.machineId
                val messageId = model.id
                val request = Requests.execute(ChatApi.service, EmojiMessageRequest(machineId, messageId))
                    .d(EmojiRequestCallback(this, 4))
                    .onErrorComplete()
                // The disposable joins the view model's compositeDisposable, so the request lives
                // as long as the view model rather than the view.
                val disposable = subscribeSafely(ml.a_2(request, ml.b_2(EmojiSentAction(this, 3))))
                compositeDisposable.add(disposable)
            }
        }
        binding?.machineView?.binding?.chatView?.toggle()
    }

    /**
     * Maps control codes from the machine view: 0 starts a game, 1 switches the camera behind a
     * spinner, 2 logs an analytics event and opens the store, 3 shows the win modal, 4 reopens the
     * last win; any other code is ignored.
     */
    val onControlClick: (Int) -> Unit = { code ->
        when (code) {
            0 -> {
                viewModelOf.startGame()
            }
            1 -> {
                viewModelOf.apply {
                    // Skipped while loading or busy, so repeated taps cannot stack spinners and
                    // delayed actions.
                    if (loading.value != true && !busy.get()) {
                        spinnerEvent.j(q_2.text("spinner_camera"))
                        showSpinner(true)
                        // SpinnerDelayAction runs 100 ms after the spinner is shown; the delay is
                        // tracked by the view model's compositeDisposable.
                        val disposable = delayCompletable(ml.g_2.a, 100L)
                            .subscribe(SpinnerDelayAction(this, 0))
                        compositeDisposable.add(disposable)
                    }
                }
            }
            2 -> {
                eventLogger("buycoins_machinescreen_click")?.log(
                    hashMapOf("user_id" to UserSettings.userId())
                )
                viewModelOf.openStore(false, StoreOpenedCallback(this))
            }
            3 -> {
                // Copied to a local so the null check smart-casts, since prize is a mutable var.
                val prizeModel = prize
                if (prizeModel != null) {
                    showWinModal(prizeModel, args.machineModel.flags)
                } else {
                    viewModelOf.showMessage(s0_2.e("General_error"), MessageDismissAction)
                }
            }
            4 -> {
                // Ignored during a game; when lastWin holds no value nothing happens, otherwise
                // the win opens only after the view model's confirmation.
                if (!viewModelOf.isPlaying()) {
                    viewModelOf.lastWin.value?.let {
                        viewModelOf.runAfterConfirmation(OpenLastWinAction(it, this))
                    }
                }
            }
        }
    }

    /**
     * Posted once in onViewCreated when startToPlay is set and removed in onDestroyView so it
     * cannot run against a torn-down view.
     */
    val hideRunnable: Runnable = e1_2(this, 8)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stores the binding before returning the root, so onViewCreated can use it.
        return FragmentNewMachineBinding.inflate(inflater, container, false).apply { binding = this }.root
    }

    override fun onDestroy() {
        // Ads are saved both here and in onDestroyView, so they are saved even when only the view
        // is destroyed.
        AdsManager.saveAds()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cancels a pending leave timer so it cannot fire once the view is gone.
        disposeSafely(viewModelOf.leaveTimerDisposable)
        AdsManager.saveAds()

        // Drops a hideRunnable that was posted but has not yet run.
        binding?.root?.removeCallbacks(hideRunnable)
        storeDialogController?.clear()
        removeBackPressedCallback(backPressedCallback)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Coming back to the foreground cancels the leave timer armed in onStop, so a player who
        // returns before the timeout keeps their game or queue place.
        disposeSafely(viewModelOf.leaveTimerDisposable)

        binding?.machineView?.setMuted(viewModelOf.isMuted())

        // Paired with the false call at the end of onStop, so the machine counts as watched only
        // while the fragment is started.
        viewModelOf.setWatchingMachine(true, viewModelOf.machineModel.machineId)
    }

    override fun onStop() {
        super.onStop()
        viewModelOf.apply {
            // The timer is armed only when playing or queued, and any previous timer is disposed
            // first so only one is ever pending. With leaveTimeoutSeconds = 30, toMillis gives
            // 30000 ms before LeaveTimeoutAction runs; errors go to leaveTimerError. It is held
            // only in leaveTimerDisposable, not in a composite.
            if (isPlaying() || inQueue.get()) {
                disposeSafely(leaveTimerDisposable)
                leaveTimerDisposable = delayCompletable(
                    ml.g_2.a,
                    TimeUnit.SECONDS.toMillis(GameConfig.leaveTimeoutSeconds)
                )
                    .c(LeaveTimeoutAction(this, 0))
                    .d(ErrorCallbacks.leaveTimerError)
                    .subscribe()
            }
        }

        viewModelOf.apply {
            // Phase codes: queued gives 1, playing before the claw drop gives 2, playing after the
            // drop gives 3, anything else gives 0. Only a non-zero phase logs the left-app event,
            // e.g. a Playing mode with clawDropped true logs phase 3.
            val phase = when {
                gameMode.value is GameMode.Queued -> {
                    1
                }
                gameMode.value is GameMode.Playing && !clawDropped.get() -> {
                    2
                }

                gameMode.value is GameMode.Playing && clawDropped.get() -> {
                    3
                }
                else -> {
                    0
                }
            }
            if (phase != 0) {
                val params = hashMapOf(
                    "user_id" to UserSettings.userId(),
                    "game_session_phase" to gamePhaseName(phase)
                )
                eventLogger("user_left_app_while_in_game")?.log(params)
            }
        }

        // The subtitle controller is released and nulled on every stop.
        binding?.machineView?.let { machineView ->
            machineView.subtitleViewController?.release()
            machineView.subtitleViewController = null
        }

        viewModelOf.setWatchingMachine(false, viewModelOf.machineModel.machineId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner so the dispatcher drops it with the view; onDestroyView also
        // removes it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        arguments?.let {
            // Must run before the first read of args below.
            args = NewMachineFragmentArgs.fromBundle(it)
        }

        mainViewModel.apply {
            // Sets the store's auth mode for this screen before any store dialog can open.
            setValue(authMode, StoreDialogType.WITHOUT_SOCIAL_AUTH)
        }

        storeDialogController = createStoreDialogController(WeakReference(this))

        val machineModel = args.machineModel

        // machineModel is assigned before anything else because every step below reads
        // this.machineModel.
        with(viewModelOf) {
            this.machineModel = machineModel
            dynamicMachineModel = DynamicFirebaseMachineModel(machineModel)
            setValue(machineDetails, buildMachineDetails())
            if (shouldAutoPlay()) {
                // postValue delivers later on the main thread, and LiveData keeps the value, so
                // the actionEvent observer registered further down still receives the PLAY event
                // once.
                postValue(actionEvent, Event(MachineAction.PLAY))
            }

            // The same prize is fetched twice with two consumers; only this first subscription
            // reports errors, the second uses IgnoreErrorConsumer.
            compositeDisposable.add(
                subscribeSingle(
                    PrizeRepository.getPrize(this.machineModel.prizeId, null),
                    PrizeLoadedConsumer(this),
                    PrizeErrorConsumer(this)
                )
            )
            compositeDisposable.add(
                subscribeSingle(
                    PrizeRepository.getPrize(machineModel.prizeId, null),
                    MachinePrizeConsumer(this),
                    IgnoreErrorConsumer
                )
            )

            // Loading is raised before the stream starts. The previous machine subscription is
            // disposed first, so re-entering the view never leaves two update streams running. The
            // new one is kept both in the composite and in machineDisposable.
            setLoading(true)
            disposeSafely(machineDisposable)
            val machineId = this.machineModel.machineId
            val updates = FirebaseMachines.Updates(machineId).observable
                .doOnError(MachineStreamErrorHandler(this, 3))
            val machineUpdatesDisposable = subscribeObservable(updates, MachineUpdateConsumer(this))
            compositeDisposable.add(machineUpdatesDisposable)
            machineDisposable = machineUpdatesDisposable
            loadQueue(this.machineModel.machineId)
            compositeDisposable.add(
                subscribeChanges(UserSettings.coins, onChange = CoinsChangeConsumer(this))
            )

            // Gift changes are followed only outside preview mode.
            if (!isPreview) {
                compositeDisposable.add(
                    subscribeChanges(UserSettings.gifts, onChange = GiftsChangeConsumer(this))
                )
            }

            val emojis = EmojiSettings.getEmojis()
            // Called with the same list that feeds the adapter items below.
            MergedMachinePrizeModel.makeEmojiMap(emojis)
            val emojiModels = emojis.map {
                EmojiModel(it)
            }

            emojiItems.apply {
                // Clearing before adding keeps a repeated onViewCreated from duplicating the emoji
                // list; refresh then publishes the change.
                items.clear()
                items.addAll(emojiModels)
                refresh()
            }

            // VIP machines follow the VIP stream and others the regular stream, never both.
            if (this.machineModel.flags.vip) {
                compositeDisposable.add(
                    VipMachinesStream(1).updates.subscribe(
                        NextCallbacks.vipStreamUpdate,
                        ErrorCallbacks.vipStreamError
                    )
                )
            } else {
                compositeDisposable.add(
                    MachinesStream().updates.subscribe(
                        NextCallbacks.regularStreamUpdate,
                        ErrorCallbacks.regularStreamError
                    )
                )
            }
        }

        binding?.machineView?.let { machineView ->
            val videoListener = viewModelOf.videoListener
            val soundListener = SoundChangeListener(this)
            val modeListener = viewModelOf.modeListener
            val controlClickListener = onControlClick

            // Machine view controls report their codes to onControlClick.
            machineView.clickListener = controlClickListener
            machineView.videoListener = videoListener
            machineView.modeListener = modeListener
            machineView.isRight = machineModel.isRight
            machineView.soundChangeListener = soundListener
            machineView.isLatencyMonitoring = machineModel.isForLatencyMonitoring

            machineView.binding?.let { machineBinding ->
                machineBinding.timeLeft.text =
                    TimeFormat.formatElapsed(TimeFormat.currentTime() - machineModel.lastWinTimestamp)

                loadImage(machineBinding.machineSnapshotImageView, machineModel.snapshot)

                machineBinding.costText.text = machineModel.cost.toString()
                machineBinding.vipIcon.visibility =
                    if (machineModel.flags.vip) View.VISIBLE else View.GONE

                // The five streams passed through rx2addWhenStarted are gated on USER_PLAYING. The
                // two tooltip streams below subscribe directly without that gate, and the play
                // button goes through PlayClickFilter instead. All are held by the machine view's
                // compositeDisposable.
                val mode = ControlPanelMode.USER_PLAYING
                machineView.compositeDisposable.add(
                    machineView.rx2addWhenStarted(
                        throttledClicks(machineBinding.videoInfoOverlayImage),
                        mode
                    ).subscribe(VideoInfoClickConsumer(machineView, 0))
                )
                machineView.compositeDisposable.add(
                    machineView.rx2addWhenStarted(
                        clicks(machineBinding.prizeInfoButton),
                        mode
                    ).subscribe(ButtonClickHandler(machineBinding, machineView))
                )
                machineView.compositeDisposable.add(
                    machineView.rx2addWhenStarted(
                        clicks(machineBinding.switchImage),
                        mode
                    ).subscribe(ControlClickHandler(machineView, machineBinding, 0))
                )
                machineView.compositeDisposable.add(
                    machineView.rx2addWhenStarted(
                        clicks(machineBinding.buyImage),
                        mode
                    ).subscribe(ButtonClickHandler(machineView, machineBinding, 1))
                )
                machineView.compositeDisposable.add(
                    pl.n_2(
                        clicks(machineBinding.playImage),
                        PlayClickFilter(machineView, 1)
                    ).subscribe(PlayClickConsumer(machineView, 26))
                )
                machineView.compositeDisposable.add(
                    throttledClicks(machineBinding.centralTooltipImage)
                        .subscribe(ControlClickHandler(machineView, machineBinding, 1))
                )
                machineView.compositeDisposable.add(
                    throttledClicks(machineBinding.endTooltipText)
                        .subscribe(ButtonClickHandler(machineView, machineBinding, 2))
                )

                machineView.applyState(machineBinding, MachineViewConfig.defaultMode)
                // The previous tooltip subscription is disposed so re-creating the view never runs
                // two animations. The new one is stored both in the composite and in
                // machineView.disposable for that purpose.
                disposeSafely(machineView.disposable)
                val frames = MachineViewConfig.tooltipFrames
                // Cycles the tooltip frames every 40 ms and repeats the cycle after 5 s
                val tooltipDisposable = subscribeObservable(
                    pl.n_2(
                        pl.h0_2(intervalOf(frames, 40L), RepeatWithDelay(5000L)),
                        TooltipFilter(machineView, 17)
                    ),
                    TooltipFrameConsumer(machineBinding)
                )
                machineView.compositeDisposable.add(tooltipDisposable)
                machineView.disposable = tooltipDisposable

                val machineId = machineModel.machineId
                // The id label is shown to testers or when the setting is on; setMachineId is
                // called only when the label is visible.
                val showMachineId = UserSettings.isTester || UserSettings.showMachineIds
                machineBinding.machineIdText.visibility =
                    if (showMachineId) View.VISIBLE else View.GONE
                if (showMachineId) {
                    machineBinding.machineIdText.setMachineId(machineId)
                }
                // Records the current machine in the shared session.
                MachineSession.machineId = machineModel.machineId
            }

            machineView.setLatencyListener(LatencyListener(machineView, this))
        }

        // hideRunnable is posted so it runs after the current layout pass. The key is then removed
        // from arguments, so a later onViewCreated that rebuilds args from the same bundle no
        // longer finds it.
        if (args.startToPlay) {
            binding?.root?.post(hideRunnable)

            arguments?.apply {
                remove("startToPlay")
            }
        }

        binding?.apply {
            // First use of chatAdapter, which creates it.
            machineView.setChatAdapter(chatAdapter)
            latencyMonitorText.visibility =
                if (UserSettings.isLatencyMonitorEnabled()) View.VISIBLE else View.GONE
        }

        machineBinding()?.apply {
            profileImage.setOnClickListener(TopPanelClickListener(this@NewMachineFragment, 0))
            friendImage.setOnClickListener(FriendClickListener(this@NewMachineFragment, 1))
            menuImage.setOnClickListener(TopPanelClickListener(this@NewMachineFragment, 1))
        }

        // Listens for results under three keys: the golden gift box, the regular gift box and a
        // purchase.
        listenForResult("GOLDEN_GIFT_BOX_RESULT_KEY", true, null, GoldenGiftBoxResultListener(this))
        listenForResult("REGULAR_GIFT_BOX_RESULT_KEY", true, null, RegularGiftBoxResultListener(this))
        listenForResult("PURCHASE_RESULT_KEY", true, null, PurchaseResultListener(this))

        // All observers are bound to viewLifecycleOwner, so they stop with the view and are
        // re-registered on each onViewCreated.
        viewModelOf.dialogEvent.observe(viewLifecycleOwner, ObserverAdapter(DialogEventObserver(this), 1))
        viewModelOf.toastEvent.observe(viewLifecycleOwner, ObserverAdapter(ToastEventObserver(this), 1))
        viewModelOf.leaveEvent.observe(viewLifecycleOwner, ObserverAdapter(LeaveEventObserver(this), 1))
        viewModelOf.loading.observe(viewLifecycleOwner, ObserverAdapter(LoadingObserver(this), 1))
        viewModelOf.gameMode.observe(viewLifecycleOwner, ObserverAdapter(GameModeObserver(this), 1))
        viewModelOf.spinnerEvent.observe(viewLifecycleOwner, ObserverAdapter(SpinnerEventObserver(this), 1))
        viewModelOf.winEvent.observe(viewLifecycleOwner, ObserverAdapter(WinEventObserver(this), 1))
        viewModelOf.queueState.observe(viewLifecycleOwner, ObserverAdapter(QueueStateObserver(this), 1))
        viewModelOf.coinsState.observe(viewLifecycleOwner, ObserverAdapter(CoinsStateObserver(this), 1))
        viewModelOf.lastWin.observe(viewLifecycleOwner, ObserverAdapter(LastWinObserver(this), 1))
        viewModelOf.timerState.observe(viewLifecycleOwner, ObserverAdapter(TimerStateObserver(this), 1))
        viewModelOf.prizeEvent.observe(viewLifecycleOwner, ObserverAdapter(PrizeEventObserver(this), 1))
        viewModelOf.playersCount.observe(viewLifecycleOwner, ObserverAdapter(PlayersCountObserver(this), 1))
        viewModelOf.navigationEvent.observe(viewLifecycleOwner, ObserverAdapter(NavigationEventObserver(this), 1))
        viewModelOf.storeEvent.observe(viewLifecycleOwner, ObserverAdapter(StoreEventObserver(this), 1))
        viewModelOf.emojiItems.observe(viewLifecycleOwner, ObserverAdapter(EmojiItemsObserver(this), 1))
        viewModelOf.keyboardVisible.observe(viewLifecycleOwner, ObserverAdapter(KeyboardVisibleObserver(this), 1))
        viewModelOf.latencyState.observe(viewLifecycleOwner, ObserverAdapter(LatencyStateObserver(this), 1))
        viewModelOf.networkState.observe(viewLifecycleOwner, ObserverAdapter(NetworkStateObserver(this), 1))
        viewModelOf.machineDetails.observe(viewLifecycleOwner, ObserverAdapter(MachineDetailsObserver(this), 1))
        viewModelOf.actionEvent.observe(viewLifecycleOwner, ObserverAdapter(ActionEventObserver(this), 1))
        mainViewModel.purchaseState.observe(viewLifecycleOwner, ObserverAdapter(PurchaseStateObserver(this), 1))

        // CollectMachineEvents is launched in a scope tied to the view's lifecycle.
        scopeOf(viewLifecycleOwner).j(
            CollectMachineEvents(
                this,
                null
            )
        )
    }

    /**
     * Null until the view is inflated or when the machine view has no binding.
     */
    fun machineBinding(): ViewMachineBinding? {
        return binding?.machineView?.binding
    }

    /**
     * Pops back to the lobby, keeping the lobby itself. Returns null when no nav controller is
     * found and false when the lobby is not on the back stack.
     */
    fun popToLobby(): Boolean? {
        val controller = findNavControllerOrNull(this, true)
        return controller?.popBackStack(R.id.lobbyFragment, false)
    }

    fun exitMachine() {
        navigateSafely(this, ExitMachineDirections(false, false, false, null, false))
    }

    /**
     * Accepts null; a non-null value of any other type throws ClassCastException.
     */
    override fun setBinding(binding: Any?) {
        this.binding = binding as FragmentNewMachineBinding?
    }

    /**
     * Leaves the machine in the view model first, then tells the main view model to handle
     * LeaveMachine.
     */
    fun leaveToMain() {
        viewModelOf.leaveMachine(viewModelOf.machineModel.machineId)
        mainViewModel.apply {
            setValue(mainEvent, Event(MainEvent.LeaveMachine))
        }
    }

    fun openStoreDialog(
        item: StoreItemApiModel,
        source: String?
    ) {
        // A pending store request is disposed before the dialog opens.
        viewModelOf.storeDisposable?.let { disposeSafely(it) }
        storeDialogController?.let {
            // itemSource is NOT_ENOUGH_COINS_POPUP only when no source string is given; with a
            // source it is null.
            it.open(
                item = item,
                itemSource = if (source != null) null else ItemSource.NOT_ENOUGH_COINS_POPUP,
                source = source
            )
        }
    }

    fun setViewsVisibility(
        visibleViews: Array<View>,
        gone: Boolean
    ) = visibleViews.forEach {
        // gone = true sets INVISIBLE, not GONE, so the views keep their layout space.
        it.visibility = if (gone) View.INVISIBLE else View.VISIBLE
    }

    fun updateControlPanelMode() {
        // The panel is disabled while auto-play applies and enabled otherwise.
        binding?.machineView?.setControlPanelMode(
            if (viewModelOf.shouldAutoPlay()) ControlPanelMode.DISABLED else ControlPanelMode.ENABLED
        )
    }

    companion object {
        @JvmField
        val DEFAULT_CODE = 0
    }
}
