package com.synorio.norbevex.ui.machine

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.j1_2
import analytics.ExitState
import app.ui.util.ScheduledAnimator
import app.norbevex.viewmodel.BaseFragment
import app.norbevex.viewmodel.AuthMode as LoginState
import base.fromMainThread
import bottomnav.BottomNavItem
import ui.emoji.EmojiAdapter
import chatdata.MachineChatRepository
import chatdata.SendEmojiRequest
import clicks.ClickAdapter
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.FullScreenProgress
import com.synorio.norbevex.feature.machine.api.EmojiModel
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.feature.machine.api.getCameraPosition
import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelAction
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.ui.demo.FullGameAccessPurchaseResult
import com.synorio.norbevex.ui.demo.model.GameSessionInfo
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize
import com.synorio.norbevex.ui.giftbox.view.model.RewardType
import com.synorio.norbevex.ui.lobby.keywidget.machine.MachineKeyWidgetFragment
import com.synorio.norbevex.util.dialogs.MultipleExchangeOfferDialogAction
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction
import com.synorio.norbevex.util.dialogs.lose.model.LoseDialogInfo
import com.synorio.norbevex.util.dialogs.cylarix.CylaRixDialog
import com.synorio.norbevex.util.dialogs.reward.RewardDialogClaimFinished
import com.synorio.norbevex.util.dialogs.won.AlveVikDialogAction
import com.synorio.norbevex.util.view.game.MachineView
import com.google.android.play.core.assetpacks.a1_2
import common.Localization
import common.LoadingStep
import app.norbevex.ReviewRequester
import databinding.MachineFragmentBinding
import diagnostics.SessionInfo
import directions.ToLoseDialogDirections
import emojis.EmojiMapper
import app.ui.AnimationValues
import garteria.GarteRiaButtonListener
import keywidget.AnimatorStarter
import app.keywidget.LottieHideListener
import keywidget.KeysCountUpdater
import lifecycleutils.createStoreItemOfferController
import lifecycleutils.findLifecycleScope
import lifecycleutils.viewLifecycleScope
import machine.*
import machineview.*
import app.debug.fragment.findNavControllerSafely
import app.debug.fragment.navigateSafely
import prizes.openPrizeDetails
import requests.StreamRequest
import rooms.RegularRoomRequest
import rooms.VipRoomRequest
import rxconsumers.FunctionConsumer
import app.user.remote.SwitchConsumer
import rxext.delayCompletable
import app.rx.util.subscribeObservable
import rxext.subscribeSafely
import rxext.subscribeWith
import settings.EmojiOrderComparator
import settings.EmojiSettings
import settings.Texts
import app.machine.state.MachineState
import app.machine.regular.RegularMachineFragmentBase
import app.machine.regular.PrizeSelectedHandler
import app.machine.regular.MachineModelHandler
import app.machine.regular.FullscreenProgressFunction
import app.machine.ui.HideOnAnimationEndListener
import app.machine.ui.SelectSkinAction
import app.machine.ui.SelectSkinFtueAction
import app.machine.ui.ShowControlPanelAction
import app.machine.ui.ShowSkinsGalleryAction
import app.machine.regular.IgnoreIntCallback
import app.machine.regular.ThrowableIgnorer
import app.machine.regular.MachineListUpdater
import app.machine.regular.AdapterFlagUpdater
import app.machine.regular.ForwardingUnitListener
import app.machine.regular.GameStateChangeHandler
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
import pelberia.StoreItemOfferController
import topbar.IndexedClickListener
import video.MachineVideoPlayer
import viewutils.ClickListenerAdapter
import viewutils.setUpdateListener
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class RegularMachineFragment :
    RegularMachineFragmentBase<MachineFragmentBinding, RegularMachineViewModel>() {

    var binding: MachineFragmentBinding? = null
    lateinit var args: RegularMachineFragmentArgs

    override fun getPresenter(): MachineState = MachineState.Ready

    override fun unbindViews() {
        this.binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is bound by hand: each required child is looked up in turn, and missingId
        // always names the view being looked up so the exception below reports the first one that
        // was absent.
        val view = inflater.inflate(R.layout.fragment_new_machine, container, false)
        var missingId = R.id.latencyMonitorText
        val latencyMonitorText = j1_2.o(R.id.latencyMonitorText, view) as AppCompatTextView?
        if (latencyMonitorText != null) {
            missingId = R.id.machineView
            val machineView = j1_2.o(R.id.machineView, view) as MachineView?
            if (machineView != null) {
                missingId = R.id.new_machine_progress
                val progress = j1_2.o(R.id.new_machine_progress, view) as FullScreenProgress?
                if (progress != null) {
                    // The layout root is cast to FrameLayout; a layout with a different root type
                    // would throw ClassCastException here instead of the missing-view exception.
                    val root = view as FrameLayout
                    binding = MachineFragmentBinding(root, latencyMonitorText, machineView, progress)
                    return root
                }
            }
        }
        // Reached only when one of the three required views is absent; the fragment cannot run
        // without its binding, so creation fails loudly instead of returning a half-bound view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    var chatAdapter: EmojiAdapter? = null
    val emojiClickHandler: (EmojiModel) -> Unit = { emoji ->
        val model = content
        val sendEnabled = model.isEmojiSendEnabled
        if (sendEnabled.value == true) {
            sendEnabled.fromMainThread(false)
            val machineId = model.currentMachine().machineId
            val id = emoji.id
            val repository = model.chatRepository
            val request = SendEmojiRequest(machineId, id)
            val session = repository.session
            val source = a1_2.A(repository.service, repository.mapper, session, request)
            val errorConsumer = FunctionConsumer(15, EmojiSendErrorHandler(model))
            val emptyConsumer = ps.a_2.d
            val emptyAction = ps.a_2.c
            val withErrorHandler = ss.k_2(source, emptyConsumer, errorConsumer, emptyAction)
            val errorCompleted = ss.j_2(withErrorHandler)
            val finallyAction = com.airbnb.lottie.l_2(model, 2)
            val withFinally = ss.b_2(finallyAction)
            a1_2.p(subscribeSafely(ss.a_2(errorCompleted, withFinally)), model.disposables)
        }
        binding?.run {
            machineView.screenBinding.controlPanel.chat.chatText.animationFinished()
        }
    }
    val controlPanelClickListener: (ControlPanelAction) -> Unit = { action ->
        if (action == ControlPanelAction.Start) {
            val model = content
            model.resetIdleTimer()
            model.onPlayClicked()
        } else if (action == ControlPanelAction.Stop) {
            content.onStopClicked()
        } else if (action == ControlPanelAction.SwitchCamera) {
            val model = content
            // A camera switch is ignored while loading or while another switch is already running,
            // so rapid taps cannot queue overlapping switches.
            if (model._isLoadingFlow.value != true && !model.isCameraSwitching.get()) {
                model.sendMachineAction(MachineAction.ShowLoadingText(Localization.getString("spinner_camera")))
                model.setCameraSwitching(true)
                // The switch runs after a 100 ms delay, which gives the loading text dispatched
                // just above a chance to appear first.
                val delayed = delayCompletable(ss.g_2.a, 100L)
                val observer = rs.d_2(CameraSwitchAction(model, 1))
                delayed.a(observer)
                // Added to the view model's disposables so a pending switch is cancelled together
                // with the rest of the model's work.
                a1_2.p(observer, model.disposables)
            }
        } else if (action == ControlPanelAction.OpenChat) {
            content.setChatOpened(true)
        } else if (action == ControlPanelAction.PrizeInfo) {
            val currentPrize = prize
            if (currentPrize != null) {
                openPrizeDetails(currentPrize.id)
            } else {
                content.showError(Texts.get("General_error"), IgnoreIntCallback)
            }
        } else if (action == ControlPanelAction.LastWin) {
            val model = content
            // Last win is shown only outside a game, and then only through runIfCanLeave, so
            // leaving the machine screen is still subject to the model's leave rules.
            if (!model.isPlaying()) {
                val lastWin = model.lastWin.value
                if (lastWin != null) {
                    model.onLeaveRequested(ShowLastWinAction(lastWin, model))
                }
            }
        } else if (action == ControlPanelAction.MakeoverLoader) {
            findNavControllerSafely(false)?.navigate(R.id.to_makeoverLoaderDialog, Bundle(), null)
        } else if (action == ControlPanelAction.MakeoverInfo) {
            findNavControllerSafely(false)?.navigate(R.id.to_makeoverInfoDialog, Bundle(), null)
        }
    }
    var disposables: StoreItemOfferController? = null

    var prize: BasicPrizeModel? = null

    lateinit var reviewRequester: ReviewRequester

    val viewModelLazy: Lazy<RegularMachineViewModel>

    init {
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
     * The session timer is stopped here as well as in onDestroyView, because the fragment can be
     * destroyed without its view being destroyed first.
     */
    override fun onDestroy() {
        content.sessionTimer.stop()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cancels any delayed leave scheduled in onStop; the view is going away, so that leave
        // must not fire later.
        a1_2.P(content.leaveDisposable)
        // Detaching the state holder and clearing adapters keeps the view model, which outlives
        // the view, from holding references to destroyed views.
        content.stateHolder.attach(null)
        content.sessionTimer.stop()
        binding?.run {
            chatAdapter = null
            machineView.chatAdapter = null
            // Removes a start-to-play post that may still be pending, so it cannot run after the
            // view is gone.
            root.removeCallbacks(startToPlayRunnable)
        }
        disposables?.clear()
        clearStateObserver(backPressedCallback)
        content.release()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        content.run {
            sendMachineAction(MachineAction.SkinsGalleryIntroShown(skinsGalleryIntroShown))
            // A skin id saved while the screen was not resumed is consumed exactly once: it is
            // dispatched and then cleared so the gallery does not reopen on the next resume.
            pendingSkinId?.let { skinId ->
                sendMachineAction(MachineAction.OpenSkinGallery(skinId))
                pendingSkinId = null
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Returning within the leave delay cancels the pending leave, so briefly backgrounding the
        // app does not drop the player from the game or queue.
        a1_2.P(content.leaveDisposable)
        setupMachineVideo()
        content.setMachineVisible(content.currentMachine().machineId, true)
    }

    override fun onStop() {
        super.onStop()
        val navController = findNavControllerSafely(false)
        // getBackStackEntry throws IllegalStateException when the lobby is not on the back stack;
        // that case is treated as having no session result.
        val hasGameSession = if (navController != null) {
            val lobbyEntry = try {
                navController.getBackStackEntry(R.id.lobbyFragment)
            } catch (e: IllegalStateException) {
                null
            }
            lobbyEntry != null && lobbyEntry.savedStateHandle.contains("gameSessionId")
        } else {
            false
        }
        // A game session result is written for the lobby only if none is there yet, so an earlier
        // result is never overwritten; it carries a null id and the machine cost.
        if (!hasGameSession) {
            setLobbyResult("gameSessionId", GameSessionInfo(null, content.currentMachine().cost))
        }

        val model = content
        // Leaving is not immediate: the leave action runs only after leaveDelaySeconds, converted
        // to milliseconds (for example 5 seconds gives 5000 ms), and onStart cancels it if the
        // user comes back first.
        if (model.isPlaying() || model.isQueueEntered) {
            a1_2.P(model.leaveDisposable)
            val delayed = delayCompletable(
                ss.g_2.a,
                TimeUnit.SECONDS.toMillis(model.remoteSettings.machineConfig().leaveDelaySeconds)
            )
            val leaveAction = MachineLeaveAction(model, 0)
            val emptyConsumer = ps.a_2.d
            val withLeave = ss.k_2(delayed, emptyConsumer, emptyConsumer, leaveAction)
            val errorConsumer = FunctionConsumer(1, ThrowableIgnorer)
            val emptyAction = ps.a_2.c
            val completable = ss.k_2(withLeave, emptyConsumer, errorConsumer, emptyAction)
            val observer = rs.h_2()
            completable.a(observer)
            a1_2.p(observer, model.disposables)
            // The handle is kept so onStart, onDestroyView and the next onStop can cancel this
            // pending leave.
            model.leaveDisposable = observer
        }

        val exitModel = content
        val gameMode = exitModel.gameMode
        // Queue mode wins over play mode; play mode is split by whether at least one move was
        // made; any other mode sends no exit event.
        val exitState = if (gameMode.value is GameMode.QueueMode) {
            ExitState.IN_QUEUE
        } else {
            val isPlaying = gameMode.value is GameMode.PlayMode
            val hasMoved = exitModel.hasMoved
            if (isPlaying && !hasMoved.get()) {
                ExitState.PLAYING_NO_MOVES
            } else if (gameMode.value is GameMode.PlayMode && hasMoved.get()) {
                ExitState.PLAYING_AT_LEAST_ONE_MOVE_USED
            } else {
                null
            }
        }
        if (exitState != null) {
            exitModel.analytics.trackExit(exitState.eventName)
        }

        // The video player is released on stop and rebuilt in onStart through setupMachineVideo,
        // so no stream or timer runs while the screen is hidden.
        val view = machineView()
        if (view != null) {
            val player = view.videoPlayer
            if (player != null) {
                player.timer?.cancel()
                player.exoPlayer?.release()
                player.exoPlayer = null
            }
            view.videoPlayer = null
        }
        content.setMachineVisible(content.currentMachine().machineId, false)
    }

    val startToPlayRunnable = androidx.activity.i_2(this, 16)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupScreen()
        // The back callback is bound to viewLifecycleOwner, so it is removed automatically with
        // the view; it is re-enabled on each view creation because a previous exit may have
        // disabled it.
        backPressedCallback.isEnabled = true
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // args stays uninitialized when there are no arguments, and reading it below would then
        // throw UninitializedPropertyAccessException, so this screen requires arguments.
        arguments?.let {
            args = RegularMachineFragmentArgs.fromBundle(it)
        }
        getNorbevex().loginState.fromMainThread(LoginState.WITHOUT_SOCIAL_AUTH)

        disposables = createStoreItemOfferController(WeakReference(this))
        chatAdapter = EmojiAdapter(requireContext(), emojiClickHandler)

        val machineModel = args.machineModel
        val model = content
        // The machine model must be set before currentMachine() is used below, since the prize id,
        // machine id and flags are all read through it.
        model.machine = machineModel
        model.dynamicFirebaseMachineModel = DynamicFirebaseMachineModel(machineModel)
        model.machineInfo.fromMainThread(model.buildMachineInfo())
        val prizeId = model.currentMachine().prizeId
        a1_2.p(
            subscribeWith(
                model.prizeRepository.getPrize(prizeId, null),
                PrizeSelectedHandler(model),
                PrizeLoadErrorHandler(model)
            ),
            model.disposables
        )
        model.trackLoading(LoadingStep.INIT_MACHINE)
        // Any earlier machine updates subscription is disposed before a new one is created, so
        // recreating the view never leaves two update streams running.
        a1_2.P(model.machineUpdatesDisposable)
        val machineId = model.currentMachine().machineId
        val updatesRequest: StreamRequest = MachineChatRepository.MachineUpdatesRequest(machineId)
        val updatesErrorConsumer = SwitchConsumer(8, MachineUpdatesErrorHandler(model))
        val emptyConsumer = ps.a_2.d
        val emptyAction = ps.a_2.c
        val updatesStream = updatesRequest.stream
        val updatesDisposable = subscribeObservable(
            vs.j_2(updatesStream, emptyConsumer, updatesErrorConsumer, emptyAction),
            MachineModelHandler(model)
        )
        a1_2.p(updatesDisposable, model.disposables)
        model.machineUpdatesDisposable = updatesDisposable
        model.machineId = model.currentMachine().machineId
        model.subscribeToMachine(model.currentMachine().machineId)
        val userRepository = model.userRepository
        a1_2.p(userRepository.balanceStream().listen(ls.a_2.a(), UserDataHandler(model)), model.disposables)
        if (!model.isGuest) {
            a1_2.p(userRepository.keysStream().listen(ls.a_2.a(), UserExtraDataHandler(model)), model.disposables)
        }
        // The emoji list is copied before sorting so the shared settings list is left in its
        // original order.
        val emojiList = ArrayList(EmojiSettings.emojis)
        emojiList.sortWith(EmojiOrderComparator())
        EmojiMapper.prepare(emojiList)
        val mappedEmojis = emojiList.map { EmojiMapper.map(it) }
        a1_2.d1(model.emojis, mappedEmojis)
        // VIP machines use the VIP room stream; all others use the regular room stream.
        val roomRequest: StreamRequest =
            if (model.currentMachine().flags.vip) VipRoomRequest() else RegularRoomRequest()
        val roomConsumer = FunctionConsumer(8, RoomDataHandler(model))
        val roomErrorConsumer = FunctionConsumer(2, RoomDataErrorHandler(model))
        val roomStream = roomRequest.stream
        val roomObserver = rs.i_2(roomConsumer, roomErrorConsumer, emptyAction)
        roomStream.d(roomObserver)
        a1_2.p(roomObserver, model.disposables)

        machineView()?.apply {
            // The keys FTUE container is shown only when a keys FTUE or game is active and the
            // machine actually costs keys; a cost of 0 keeps it hidden.
            val keysGameMode = content.garteRiaProvider.isAnyGarteRiaOrGameActive &&
                machineModel.gameCostInKeys > 0
            val garteRiaView = screenBinding.garteRiaView
            garteRiaView.keysAmount = machineModel.gameCostInKeys
            garteRiaView.onKeyButtonClicked = KeyButtonClickHandler(this)
            if (keysGameMode) {
                val keysBinding = garteRiaView.binding
                keysBinding.container.visibility = View.VISIBLE
                keysBinding.keyButton.a(GarteRiaButtonListener(garteRiaView))
            }
        }

        showSkinsFtueIfNeeded()

        val machineView = machineView()
        if (machineView != null) {
            val keysAreVisibleInTheGame = content.garteRiaProvider.keysVisibleInGame
            val videoModel = content
            val moveModel = content
            val callbackModel = content
            val viewModelCallback = ViewModelCallback(callbackModel)
            val isSkinsSmoothTransitionEnabled =
                content.remoteConfigProvider.config.isSkinsSmoothTransitionEnabled
            val fragmentCallback = FragmentCallback(this)
            machineView.videoListener = videoModel.videoListener
            machineView.moveListener = moveModel.moveListener
            machineView.clickListener = controlPanelClickListener
            machineView.viewModelCallback = viewModelCallback
            machineView.fragmentCallback = fragmentCallback
            machineView.isForLatencyMonitoring = machineModel.isForLatencyMonitoring
            val isRightCamera = machineModel.isRight
            val isSideCamera = machineView.isSideCamera
            machineView.isSideCamera = isSideCamera
            machineView.isRightCamera = isRightCamera
            val screenBinding = machineView.screenBinding
            screenBinding.controlPanel.cameraPosition = getCameraPosition(isSideCamera, isRightCamera)
            val controlPanel = screenBinding.controlPanel
            controlPanel.keysAreVisibleInTheGame = keysAreVisibleInTheGame
            controlPanel.setIsSkinsSmoothTransitionEnabled(isSkinsSmoothTransitionEnabled)
            controlPanel.machine = machineModel
            val controlPanelScope = findLifecycleScope(controlPanel)
            if (controlPanelScope != null) {
                a1_2.v0(controlPanelScope, null, 0, ControlPanelSetup(controlPanel, machineView), 3)
            }
            val shownMachineId = machineModel.machineId
            // The machine id is shown when either the show-machine-id preference or developer mode
            // is on.
            val showMachineId = machineView.developerPrefs.showMachineIdPref().get() as Boolean ||
                machineView.developerPrefs.isDeveloperMode()
            val machineIdView = screenBinding.machineIdView
            machineIdView.visibility = if (showMachineId) View.VISIBLE else View.GONE
            if (showMachineId) {
                machineIdView.machineId = shownMachineId
            }
            SessionInfo.currentMachineId = machineModel.machineId
            val machineViewScope = findLifecycleScope(machineView)
            if (machineViewScope != null) {
                a1_2.v0(machineViewScope, null, 0, MachineViewSetup(machineView), 3)
            }
            val hasSkins = machineView.skinsRepository.hasSkins()
            screenBinding.controlPanel.showSkins(hasSkins)
            val lottieAnimation = screenBinding.lottieAnimation
            lottieAnimation.addAnimatorListener(HideOnAnimationEndListener(lottieAnimation))
            val skinsFtueView = screenBinding.skinsFtueView
            skinsFtueView.onShowSkinsGallery = ShowSkinsGalleryAction(machineView, screenBinding)
            skinsFtueView.onShowFreeSkin = SelectSkinAction(machineView)
            skinsFtueView.onClaimFreeSkin = SelectSkinFtueAction(machineView, skinsFtueView)
            skinsFtueView.onFtueCompleted = ShowControlPanelAction(machineView)
            machineView.latencyListener = LatencyTextUpdater(machineView, this)
        }

        // The startToPlay flag is removed from the arguments after posting, so a recreated view
        // does not start play a second time.
        if (args.startToPlay) {
            // Posting defers the start until the view has finished its first layout pass.
            binding?.root?.post(startToPlayRunnable)
            arguments?.remove("startToPlay")
        }

        binding?.apply {
            machineView.chatAdapter = chatAdapter
            latencyMonitorText.visibility =
                if (content.latencyMonitor.isEnabled) View.VISIBLE else View.GONE
        }

        machineView()?.let { topBarView ->
            val topBarClickHandler = TopBarClickHandler(this)
            val topBarBinder = topBarView.topBarBinder
            val topBarBinding = topBarBinder.bindingRef.get()
            if (topBarBinding != null) {
                topBarBinding.closeButton.setOnClickListener(ClickListenerAdapter(3, topBarClickHandler))
                topBarBinding.infoButton.setOnClickListener(ClickAdapter(2, topBarClickHandler))
                topBarBinding.menuButton.setOnClickListener(IndexedClickListener(1, topBarClickHandler))
            }
        }

        // Each observed result key has an idle or default value; results stored under the key are
        // delivered to the matching handler.
        val idle = LoseDialogAction.Idle
        observeResult("LOSE_WITH_LEVEL_UP_DIALOG_ACTION", false, idle, LoseDialogClickHandler2(this))
        observeResult("DYNAMIC_PLAY_DIALOG_ACTION", false, idle, LoseDialogClickHandler(this))
        observeResult("OUT_OF_COINS_DIALOG_ACTION", true, null, RalneZaActionHandler(this))
        observeResult("PRE_RATING_DIALOG_ACTION", true, null, PreRatingActionHandler(this))
        observeResult("WON_DIALOG_ACTION", false, AlveVikDialogAction.Idle, WonDialogActionHandler(this))
        observeResult(
            "MULTIPLE_EXCHANGE_OFFER_DIALOG_ACTION",
            false,
            MultipleExchangeOfferDialogAction.Idle,
            MultipleExchangeDialogActionHandler(this)
        )
        val notClosed = false
        observeResult(
            "MULTIPLE_EXCHANGE_CELEBRATION_DIALOG_ACTION",
            false,
            notClosed,
            MultipleExchangeCelebrationHandler(this)
        )
        observeResult("LEAVE_QUEUE_TO_STORE_CTA_ACTION", true, null, LeaveQueueToStoreResultHandler(this))
        observeResult("REGULAR_GIFT_BOX_RESULT_KEY", true, null, GiftBoxResultHandler(this))
        observeResult("PURCHASE_RESULT_KEY", false, GeneralPurchaseResult.Idle, PurchaseResultHandlerRef(this))
        observeResult(
            "MAKEOVER_DIALOG_CLOSED_BECAUSE_DOWNLOADING_COMPLETED",
            false,
            notClosed,
            MakeoverClosedResultHandler(this)
        )
        observeResult(
            "OUT_OF_KEYS_DIALOG_RESULT",
            false,
            CylaRixDialog.CylaRixDialogResult.Idle,
            CylaRixDialogHandler(this)
        )
        observeResult(
            "REWARD_CLAIMED_KEY",
            false,
            RewardDialogClaimFinished.Idle,
            RewardDialogResultHandler(this)
        )

        content.screenEvents.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(ScreenEventsCallback(ScreenEventsHandler(this)))
        )
        content.dialogEvents.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(DialogEventsCallback(DialogEventsHandler(this)))
        )
        content._isLoadingFlow.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(LoadingCallback(FullscreenProgressFunction(this)))
        )
        content.gameMode.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(GameModeCallback(GameModeApplier(this)))
        )
        content.gameState.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(ForwardingUnitListener(GameStateChangeHandler(this)))
        )
        content.lastWin.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(LastWinCallback(LastWinModelSetter(this)))
        )
        content.queueInfo.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(QueueInfoCallback(QueueInfoHandler(this)))
        )
        content.playersInfo.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(PlayersInfoCallback(PlayersInfoHandler(this)))
        )
        content.prizeInfo.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(PrizeInfoCallback(PrizePanelUpdater(this)))
        )
        content.navigationEvents.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(NavigationEventsCallback(NavigationEventsHandler(this)))
        )
        content.emojis.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(EmojisCallback(MachineListUpdater(this)))
        )
        content.isEmojiSendEnabled.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(EmojiSendEnabledCallback(AdapterFlagUpdater(this)))
        )
        content.machineStatus.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(MachineStatusCallback(MachineStatusHandler(this)))
        )
        content.machineInfo.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver17(MachineInfoCallback(MachineInfoHandler(this)))
        )

        a1_2.v0(viewLifecycleScope(this), null, 0, PlayersCollector(this), 3)
        a1_2.v0(viewLifecycleScope(this), null, 0, SkinGalleryCollector(this), 3)
        a1_2.v0(viewLifecycleScope(this), null, 0, SkinMapCollector(this), 3)
        a1_2.v0(viewLifecycleScope(this), null, 0, KeysCollector(this), 3)
        a1_2.v0(viewLifecycleScope(this), null, 0, BalanceCollector(this), 3)
        a1_2.v0(viewLifecycleScope(this), null, 0, PurchaseCollector(this), 3)
    }

    fun showLoseDialog(loseInfo: LoseDialogInfo) {
        navigateSafely(ToLoseDialogDirections(loseInfo))
        if (!loseInfo.isFreePlay) {
            getNorbevex().showNavigationItem(BottomNavItem.Secondary)
        }
    }

    fun showSkinsFtueIfNeeded() {
        if (!args.startToPlay && content.shouldShowSkinsFtue()) {
            val view = machineView()
            if (view != null) {
                view.skinsRepository.setSkinsFtueShown(false)
                val screenBinding = view.screenBinding
                val skinsFtueView = screenBinding.skinsFtueView
                skinsFtueView.binding.container.visibility = View.VISIBLE
                skinsFtueView.toggle()
                screenBinding.skinsFtueOverlay.visibility = View.VISIBLE
                screenBinding.controlPanel.showSkins(false)
            }
        }
    }

    fun animateKeyWidget(shouldNotify: Boolean) {
        val view = machineView() ?: return
        // Every step may be missing while the key widget is not attached, in which case the
        // animation is silently skipped.
        val screenBinding = view.binding ?: return
        val container = screenBinding.keyWidgetContainer ?: return
        val fragment = container.getFragment<MachineKeyWidgetFragment?>() ?: return
        val keyBinding = fragment.binding ?: return
        val keysAmount = fragment.content.keysRepository.keysAmount()
        val beamsAnimation = keyBinding.machineKeyWidgetLottieBeamsAnimation
        beamsAnimation.visibility = View.VISIBLE
        beamsAnimation.addAnimatorListener(LottieHideListener(beamsAnimation, shouldNotify, fragment))
        beamsAnimation.playAnimation()
        val scheduledAnimator = ScheduledAnimator()
        val keyImage = keyBinding.machineKeyWidgetKeyImage
        val rotationFrames = AnimationValues.rotationFrames
        val rotation = ObjectAnimator.ofPropertyValuesHolder(
            keyImage,
            PropertyValuesHolder.ofKeyframe("rotation", *rotationFrames)
        )
        rotation.duration = 495L
        rotation.startDelay = 0L
        scheduledAnimator.add(rotation)
        a1_2.v0(a1_2.h0(fragment), null, 0, AnimatorStarter(scheduledAnimator), 3)
        var currentAmount: Int? = null
        // The displayed count is the start value of the count animation; if the text is not a
        // plain integer, the count animation is skipped and only the beams and rotation play.
        try {
            currentAmount = Integer.parseInt(keyBinding.machineKeyWidgetKeysCount.text.toString())
        } catch (e: Exception) {
        }
        if (currentAmount != null) {
            val countAnimator = fragment.keysCountAnimator
            setUpdateListener(countAnimator, KeysCountUpdater(fragment))
            // The displayed count animates to the repository amount over the same 495 ms as the
            // key rotation, so both finish together.
            countAnimator.setIntValues(currentAmount, keysAmount)
            countAnimator.duration = 495L
            countAnimator.start()
        }
    }

    fun setupMachineVideo() {
        val view = machineView() ?: return
        val config = content.videoConfig()
        val oldPlayer = view.videoPlayer
        // Any existing player is released before a new one is made, so two players never hold the
        // stream at the same time.
        if (oldPlayer != null) {
            oldPlayer.timer?.cancel()
            oldPlayer.exoPlayer?.release()
            oldPlayer.exoPlayer = null
        }
        view.videoPlayer = null
        val screenBinding = view.screenBinding
        val machineExoplayer = screenBinding.machineExoplayer
        val player = MachineVideoPlayer(machineExoplayer, config, view.videoListener)
        val eventsHolder = player.eventsHolder
        eventsHolder.onEvent = view.onVideoEvent
        view.videoPlayer = player
        val isRightCamera = view.isRightCamera
        val isSideCamera = config.isSideCamera
        view.isSideCamera = isSideCamera
        view.isRightCamera = isRightCamera
        screenBinding.controlPanel.cameraPosition = getCameraPosition(isSideCamera, isRightCamera)
        val streamInfoVisible =
            view.userModelPrefs.streamInfoFlow().value && view.developerPrefs.isStreamInfoEnabled()
        val streamNameText = screenBinding.streamNameText
        streamNameText.visibility = if (streamInfoVisible) View.VISIBLE else View.GONE
        val streamUrl = config.streamUrl
        // The stream label is the text after "@" when the URL contains one, otherwise the text
        // after "live".
        streamNameText.text = if (qw.t_2.q(streamUrl, "@", false)) {
            qw.t_2.N(streamUrl, "@", streamUrl)
        } else {
            qw.t_2.R(streamUrl, "live")
        }
    }

    fun machineView(): MachineView? {
        return binding?.machineView
    }

    override val viewModel: RegularMachineViewModel
        get() = viewModelLazy.value

    fun onFullGameAccessResult(accessGranted: Boolean) {
        if (accessGranted) {
            setLobbyResult(
                "FULL_GAME_ACCESS_PURCHASE_RESULT_KEY", FullGameAccessPurchaseResult.FullGamePurchased
            )
        }
        findNavControllerSafely(actionNeedsNavHost = true)?.popBackStack(
            R.id.lobbyFragment, false
        )
    }

    fun showStorePopup(
        item: StoreItemApiModel,
        storeCallLogicTraceId: String?,
        fromAutoplay: Boolean,
    ) {
        val storeDisposable = content.storeDisposable
        if (storeDisposable != null) {
            a1_2.P(storeDisposable)
        }
        val controller = disposables
        if (controller != null) {
            // The not-enough-coins source is used only when no trace id is given; with a trace id
            // the source is left null and the trace id is passed instead.
            androidx.activity.result.d_2.b(
                controller,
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
                false,
                2970
            )
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Returns the first prize of the given type, or null when the list has none.
         */
        fun findCountablePrize(
            list: ArrayList<GiftBoxPrize.GiftBoxCountablePrize>,
            type: RewardType
        ): GiftBoxPrize.GiftBoxCountablePrize? {
            return list.firstOrNull { it.type == type }
        }
    }

    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val fragment = this@RegularMachineFragment
            var consumed = false
            val machineView = fragment.binding?.machineView
            if (machineView != null) {
                val screenBinding = machineView.screenBinding
                val skinsFtueMachineView = screenBinding.skinsFtueView
                val container = skinsFtueMachineView.binding.container
                // A visible skins FTUE swallows the back press
                val ftueHandled = if (container.visibility == View.VISIBLE) {
                    if (skinsFtueMachineView.ftueState.isActive) {
                        skinsFtueMachineView.soundManager.playBackSound()
                        skinsFtueMachineView.toggle()
                    }
                    true
                } else {
                    false
                }
                consumed = if (!ftueHandled) {
                    val skinPurchaseView = screenBinding.skinPurchaseView
                    // While the skin purchase title or stars animation is still running, back is
                    // consumed so the animation cannot be interrupted.
                    !(skinPurchaseView.titleAnimationCompleted && skinPurchaseView.starsAnimationCompleted)
                } else {
                    true
                }
            }
            if (consumed) {
                return
            }
            fragment.content.onLeaveRequested {
                // The callback disables itself before popping so the pop goes to the normal back
                // handling and does not come back here.
                isEnabled = false
                fragment.findNavControllerSafely(false)?.q()
            }
        }
    }
}
