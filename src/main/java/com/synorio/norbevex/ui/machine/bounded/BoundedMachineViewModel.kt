/*
 * Runs one bounded machine screen: it watches the video stream, filters and paces the user's game
 * actions, joins the queue and game session, and moves through a chain of round states that end in
 * navigation effects or popups. The stream side works through videoListener, which records
 * videoState, tracks results and triggers startGameSession once the play stream has loaded. Input
 * goes from actionHandler to performGameAction, which both sends each action to the server and
 * pushes it into actionSubject, whose paced pipeline is built in init. A session start needs
 * startPlaying, then updateQueueMode and switchToGameStream, and finally startGameSession. The
 * atomic flags hold the shared progress between these calls and are cleared by resetState. The
 * machine and dynamicFirebaseMachineModel properties must be assigned before any stream, action,
 * analytics or leave call reads them.
 */
package com.synorio.norbevex.ui.machine.bounded

import app.avatar.AbTestGroup as WinChanceGroup
import analytics.StoreAnalytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import boundedmachine.BonusLoadFailed
import boundedmachine.BonusLoaded
import boundedmachine.CameraUnavailableDismissAction
import boundedmachine.CountdownCompletion
import boundedmachine.CountdownFilter
import boundedmachine.CountdownMapper
import boundedmachine.CountdownTick
import boundedmachine.DailyBonusLostDismissAction
import boundedmachine.DelayedGameAction
import boundedmachine.FreeRoundLeaveConfirm
import boundedmachine.FreeRoundPlayedDismissAction
import boundedmachine.GameActionError
import boundedmachine.GameActionMapper
import boundedmachine.GameActionSuccess
import boundedmachine.BradeRaLeaveConfirm
import boundedmachine.HideTooltipAction
import boundedmachine.IgnoreError
import boundedmachine.LeaveMachineError
import boundedmachine.LeaveMachineFilter
import boundedmachine.LeaveMachineMapper
import boundedmachine.LeaveMachineSuccess
import boundedmachine.LocalGameStateSavedAction
import boundedmachine.NoInternetDismissAction
import boundedmachine.PacedActionConsumer
import boundedmachine.SessionStartError
import boundedmachine.SessionStartMapper
import boundedmachine.SessionStartSuccess
import boundedmachine.TickAction
import boundedmachine.TickFilter
import boundedmachine.UdpCrashDismissAction
import com.synorio.norbevex.analytics.api.MachineAnalytics
import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.feature.machine.api.GameCurrency
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.feature.machine.api.BradeRaOfferInfoModel
import com.synorio.norbevex.feature.machine.api.LastWinnerUserModel
import com.synorio.norbevex.feature.machine.api.LocalGameState
import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.feature.machine.api.MachineTooltip
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.feature.machine.api.StreamType
import com.synorio.norbevex.feature.machine.api.VideoState
import com.synorio.norbevex.model.api.game.MessageModel
import com.synorio.norbevex.model.api.game.analytics
import com.synorio.norbevex.model.api.game.getMachineUrl
import com.synorio.norbevex.model.api.promotions.FreeRoundBonusDetailsApiModel
import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel
import com.synorio.norbevex.model.firebase.game.PlayingUserModel
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.google.android.play.core.assetpacks.a1_2
import common.util.ConsumableValue
import app.callbacks3.SettingsProvider as InfoLoader
import app.callbacks3.PopupProvider as StringsAndPopupsInteractor
import app.analytics2.AnalyticsEvents as EventHandler
import events.OfferSource
import app.analytics4.AnalyticsListener as FunnerEventsPosterApi
import app.calls.RewardsInteractor.AbTestHelper as GoldenRoundAbTestHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.norbevex.LoadingPhase
import machinebase.DelayedActionCoroutine
import app.machine.regular.MachineViewModelBase
import app.machine.MachineEffect
import app.network.NorbevexApi
import com.synorio.norbevex.model.api.game.TimeoutModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import com.synorio.norbevex.ui.machine.LoadingTextDelayMapper
import player.StreamConfig
import player.VideoListener
import popup.PairFactory
import app.prefs.FlagPrefs as DeveloperPrefs
import app.prefs3.GamePrefs
import app.prefs.SessionStore as LoginPrefs
import app.prefs.PrefsProvider as NetworkPrefs
import app.prefs.UserStore as UserModelPrefs
import app.prefs.SyncState as VolumePrefs
import app.calls.RewardsInteractor as BonusRepository
import app.calls.MachineRepository2 as GameRepository
import app.calls.MachineRepository
import app.calls.StoreRepository
import common.SoundManager
import app.session2.SpeedTestHelper
import app.game.GameResult as VideoLoadResult
import tracking.StreamSettings as StreamProtocol
import localization.Localization as Strings
import time.TimeFormatter as Clock
import util.Emitters
import app.norbevex.viewmodel.ReTestStateCollector
import app.xp.XpLock
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The first eleven constructor parameters are only handed to MachineViewModelBase. The rest stay
 * as properties, because the stream, session, offer and state code in this class uses them
 * directly.
 */
class BoundedMachineViewModel(
    soundManager: SoundManager,
    loginPrefs: LoginPrefs,
    volumePrefs: VolumePrefs,
    networkPrefs: NetworkPrefs,
    userModelPrefs: UserModelPrefs,
    xpLock: XpLock,
    eventHandler: EventHandler,
    stringsAndPopupsInteractor: StringsAndPopupsInteractor,
    funnerEventsPosterApi: FunnerEventsPosterApi,
    speedTestHelper: SpeedTestHelper,
    val infoLoader: InfoLoader,
    val gamePrefs: GamePrefs,
    val developerPrefs: DeveloperPrefs,
    val gameRepository: GameRepository,
    val machineRepository: MachineRepository,
    val storeRepository: StoreRepository,
    val bradeRaAbTestHelper: GoldenRoundAbTestHelper,
    val bonusRepository: BonusRepository
) : MachineViewModelBase(
    soundManager,
    loginPrefs,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    xpLock,
    eventHandler,
    volumePrefs,
    machineRepository,
    speedTestHelper,
    funnerEventsPosterApi
) {

    /**
     * Set by startPlaying and cleared at the end of every updateQueueMode. As a result, only the
     * first queue update after joining can hide the screen for a BradeRa state.
     */
    var justJoinedQueue: Boolean = false
    /**
     * Holds the running loading-text sequence, so that showLoadingTexts can cancel it before it
     * starts a new one.
     */
    var loadingTextDisposable: Disposable? = null
    /**
     * Holds the running countdown, so that a second startCountdown replaces the first instead of
     * running beside it.
     */
    var countdownDisposable: Disposable? = null
    var completionObserver: Disposable? = null
    /**
     * Holds the delayed RIGHT_DOWN timer from actionHandler, so that a quick release can cancel
     * the press before it is sent.
     */
    var tutorialActionDisposable: Disposable? = null
    var pendingDisposable: Disposable? = null
    /**
     * Holds the session request from startGameSession, so that resetState can dispose it when the
     * game mode leaves its initial value.
     */
    var sessionDisposable: io.reactivex.disposables.Disposable? = null
    var stateFlag: Boolean = false
    /**
     * Built by bindLowPriceOffer. It is null when the bonus details have no low-price store id or
     * the store has no item with that id.
     */
    var bradeRaOffer: BradeRaOfferInfoModel? = null
    /**
     * Built by bindPlayOnOffer in the same way. RoundLost and showPlayOnOffer offer play-on only
     * when this offer and bradeRaOffer are both non-null.
     */
    var playOnOffer: BradeRaOfferInfoModel? = null
    /**
     * Set by the first code-2 stream error. That error refreshes the stream, and any later code-2
     * error shows the crash popup instead.
     */
    var crashRetried: Boolean = false
    /** Set once the low-attempts warning has played, until the count rises above 5 again. */
    var wasQueued: Boolean = false
    /**
     * Must be assigned before buildStreamConfig, performGameAction, sendAnalyticsEvents,
     * leaveMachine or the onLoaded save runs. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var machine: MergedMachinePrizeModel
    /**
     * Live machine fields that sendAnalyticsEvents merges over the machine copy. It must also be
     * assigned before that method runs.
     */
    lateinit var dynamicFirebaseMachineModel: DynamicFirebaseMachineModel

    /**
     * Selects the play-stream URL and is the only case in which buildStreamConfig may choose UDP.
     * switchToGameStream sets it and resetState clears it.
     */
    val isPlayStream = AtomicBoolean()
    /** A camera switch is under way until the new stream has loaded. */
    val cameraSwitchInProgress = AtomicBoolean()
    /**
     * Passed to getMachineUrl and into StreamConfig. It is true at start and is set to true again
     * by resetState and by each session join.
     */
    val tutorialEnabled = AtomicBoolean(true)
    /**
     * True from startPlaying until resetState. It decides queue mode, whether leaving needs the
     * leave flow, and whether the no-internet popup shows.
     */
    val isQueued = AtomicBoolean()
    /**
     * Makes switchToGameStream join and refresh the stream only once per reset. startGameSession
     * also requires it.
     */
    val sessionJoined = AtomicBoolean(false)
    /**
     * After the first game action, validateAndRun asks for confirmation through a popup instead of
     * leaving the queue straight away.
     */
    val actionPerformed = AtomicBoolean()
    val topUpPending = AtomicBoolean()
    /**
     * Makes startGameSession send its session request only once until resetState clears the flag.
     */
    val sessionRequested = AtomicBoolean()
    /** The game's video is prepared for this user's session. */
    val videoPrepared = AtomicBoolean()
    /**
     * Each action sent to the server is also pushed here. The pipeline in init replays the actions
     * with their original spacing.
     */
    val actionSubject = PublishSubject.create<GameAction>()
    /**
     * Compared with userModelPrefs.userId() to tell whether this user holds the machine. Its state
     * is 2 while playing (see isPlaying), and startGameSession only acts on state 1.
     */
    var playingUser: PlayingUserModel = PlayingUserModel()
    /**
     * Sent as the token with game actions and with the onLoaded state save. resetState clears it.
     */
    var sessionId: String = ""
    /**
     * Time of the last RIGHT_DOWN that actionHandler delayed. A RIGHT_UP within 350 ms of it
     * counts as a tap.
     */
    var lastActionTime: Long = Clock.now()
    /**
     * Updated by videoListener. startGameSession and updateQueueMode act only once this is
     * LoadedState.
     */
    var videoState: VideoState = VideoState.UnsetState
    /**
     * Captured by the first setState call and not replaced after that. toStateCode and
     * logPriceView use it to tell a daily round from a promotional one.
     */
    var initialState: BoundedMachineState = BoundedMachineState.Unset
    /**
     * Read again from prefs on each startPlaying. When it is PERCENT_95, advanceState turns
     * BradeRaEnded into NearWin.
     */
    var winChanceGroup: WinChanceGroup = userModelPrefs.abTestGroup

    val videoListener: VideoListener = object : VideoListener {
        // Records the failure and sets ErrorState, then acts by code. Code 0 shows the
        // camera-unavailable popup and code 1 the UDP crash popup. Code 2 refreshes the stream
        // once and shows the crash popup after that. Any other code is only tracked.
        override fun onError(code: Int) {
            val result = VideoLoadResult.ERROR
            // The protocol is read from the current stream config, so it is UDP exactly when
            // buildStreamConfig allows UDP at this moment.
            val protocol = if (buildStreamConfig().udp) StreamProtocol.UDP else StreamProtocol.TCP
            val connection = getUserRole()
            trackGameResult(result, code, protocol, connection)
            videoState = VideoState.ErrorState
            hideNoConnection()
            val popupEvents = this@BoundedMachineViewModel.popupQueue
            // The view model is itself the FunnerEventsPosterApi. onItem receives the protocol
            // together with the error code.
            val funnerApi: FunnerEventsPosterApi = this@BoundedMachineViewModel
            if (code != 0) {
                if (code != 1) {
                    if (code == 2) {
                        funnerApi.onItem(if (buildStreamConfig().udp) StreamProtocol.UDP else StreamProtocol.TCP, 2)
                        if (crashRetried) {
                            val pair = PairFactory.create(
                                stringsAndPopupsInteractor.getPopup("UDP_crash_prevented"),
                                UdpCrashDismissAction(this@BoundedMachineViewModel)
                            )
                            Emitters.update(popupEvents, ConsumableValue(pair))
                        } else {
                            // First crash restarts the stream, a repeated one shows the popup
                            crashRetried = true
                            navigateTo(MachineEffect.Refresh)
                        }
                    }
                } else {
                    funnerApi.onItem(if (buildStreamConfig().udp) StreamProtocol.UDP else StreamProtocol.TCP, 1)
                    val pair = PairFactory.create(
                        stringsAndPopupsInteractor.getPopup("UDP_crash_prevented"),
                        UdpCrashDismissAction(this@BoundedMachineViewModel)
                    )
                    Emitters.update(popupEvents, ConsumableValue(pair))
                }
            } else {
                funnerApi.onItem(if (buildStreamConfig().udp) StreamProtocol.UDP else StreamProtocol.TCP, 0)
                val pair = PairFactory.create(
                    stringsAndPopupsInteractor.getPopup("Gameplay_camera_unavailable"),
                    CameraUnavailableDismissAction(this@BoundedMachineViewModel)
                )
                Emitters.update(popupEvents, ConsumableValue(pair))
            }
        }

        // Tracks the stream URL and UDP flag, sets StartedState and shows the no-connection
        // indicator. onLoaded and onError both hide that indicator again.
        override fun onStarted() {
            val config = buildStreamConfig()
            val secondConfig = buildStreamConfig()
            val protocol = if (buildStreamConfig().udp) StreamProtocol.UDP else StreamProtocol.TCP
            val connection = getUserRole()
            trackStream(config.url, secondConfig.udp, protocol, connection)
            videoState = VideoState.StartedState
            showNoConnection()
        }

        // Marks the stream as loaded and ends any camera switch. The order matters: videoState
        // must be LoadedState before startGameSession runs, because that method returns early
        // otherwise.
        override fun onLoaded() {
            val protocol = if (buildStreamConfig().udp) StreamProtocol.UDP else StreamProtocol.TCP
            val connection = getUserRole()
            trackGameResult(VideoLoadResult.OK, null, protocol, connection)
            videoState = VideoState.LoadedState
            cameraSwitchInProgress.set(false)
            hideNoConnection()
            startGameSession()
            val count = countdown.value
            // If the countdown has already reached 0 while this user is playing, the server is
            // sent LocalGameState(sessionId, 1) for this machine, and LocalGameStateSavedAction
            // runs when the save succeeds.
            if (count != null && count == 0 && isPlaying()) {
                val token = sessionId
                val currentMachine = machine
                val repository = gameRepository
                val localState = LocalGameState(token, 1)
                val machineUrl = GameRepository.getMachineUrlWithId(currentMachine)
                val saved = LocalGameStateSavedAction(this@BoundedMachineViewModel)
                a1_2.addDisposable(
                    a1_2.callApiCompletable(repository.norbevexApi, repository.networkPrefs, repository.userModelPrefs) { api: NorbevexApi ->
                        api.updateGameState(machineUrl, localState)
                    }.subscribe({ saved(Unit) }, {}),
                    disposables
                )
            }
        }
    }

    /**
     * Filters input while tips are enabled. Example: RIGHT_DOWN at t=1000 is held and scheduled
     * for 1350. RIGHT_UP at t=1200 (200 ms later) cancels it, switches to PlayMode with
     * RIGHT_DOWN, shows DO_NOT_TAP and sends nothing. RIGHT_UP at t=1500 instead gets WELL_DONE
     * and is sent.
     */
    val actionHandler: (GameAction) -> Unit = { action ->
        val proceed: Boolean
        if (isTipsEnabled()) {
            val rightUp = GameAction.RIGHT_UP_ACTION
            // A release shortly after the press counts as a tap
            if (action == rightUp && Clock.now() - lastActionTime <= 350L) {
                gameMode.postValue(GameMode.PlayMode(GameAction.RIGHT_DOWN_ACTION))
                a1_2.disposeIfRunning(tutorialActionDisposable)
                sendMachineAction(MachineAction.ShowTooltip(MachineTooltip.DO_NOT_TAP))
                proceed = false
            } else if (action != GameAction.RIGHT_DOWN_ACTION) {
                // WELL_DONE is shown only while the tutorial is incomplete, and it is hidden again
                // after 350 ms. Every other passing action hides the current tooltip right away.
                if (action == rightUp && isTipsEnabled() && isTutorialIncomplete()) {
                    sendMachineAction(MachineAction.ShowTooltip(MachineTooltip.WELL_DONE))
                    val timer = Observable.timer(350L, TimeUnit.MILLISECONDS)
                    val hideTooltip = HideTooltipAction(this)
                    a1_2.addDisposable(timer.subscribe { hideTooltip(it) }, disposables)
                } else {
                    sendMachineAction(MachineAction.HideTooltip)
                }
                proceed = true
            } else {
                // The press is not sent now. DelayedGameAction receives it after 350 ms unless a
                // quick release cancels it through tutorialActionDisposable.
                lastActionTime = Clock.now()
                val timer = Observable.timer(350L, TimeUnit.MILLISECONDS)
                val delayedAction = DelayedGameAction(this, action)
                val disposable = timer.subscribe { delayedAction(it) }
                a1_2.addDisposable(disposable, disposables)
                tutorialActionDisposable = disposable
                proceed = false
            }
        } else {
            proceed = true
        }
        if (proceed) {
            // Only these four actions reach the server. The two down actions also log a click
            // event. Any other action is dropped.
            when (action) {
                GameAction.RIGHT_UP_ACTION, GameAction.TOP_UP_ACTION -> performGameAction(action)
                GameAction.RIGHT_DOWN_ACTION -> {
                    performGameAction(action)
                    sendAnalyticsEvents("user_click_right_arrow")
                }
                GameAction.TOP_DOWN_ACTION -> {
                    performGameAction(action)
                    sendAnalyticsEvents("user_click_inward_arrow")
                }
                else -> {}
            }
        }
    }

    val screenEvents = MutableLiveData<Any>()
    /**
     * resetState posts 3 here, and onLoaded treats 0 as a finished countdown.
     */
    val countdown = MutableLiveData<Int>()
    val gameMode = MutableLiveData<GameMode>()
    /**
     * With no replay or buffer, an emit made while nothing collects is dropped.
     */
    val machineActions = MutableSharedFlow<MachineAction>()
    /**
     * Starts at the stored bounded-attempt count, and resetState reloads it from the same pref.
     */
    val attemptsLeft: MutableLiveData<Int> = MutableLiveData<Int>().also { Emitters.update(it, gamePrefs.boundedAttempts.get()) }
    val hintsEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also { Emitters.update(it, gamePrefs.levelConfig.get()) }
    val controlsEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also { Emitters.update(it, true) }
    val message = MutableLiveData<MessageModel>()
    val navigationEvents = MutableLiveData<Any>()
    /**
     * Filled only through navigateTo. Like machineActions, it drops effects while nothing
     * collects.
     */
    val navigationFlow = MutableSharedFlow<MachineEffect>()
    /** Emojis can be sent (and show active) while true; a send turns it off until it is done. */
    val isLoading = MutableLiveData<Boolean>(true)
    /** The machine's live model, as the screen shows its watchers. */
    val stateEvents = MutableLiveData<DynamicFirebaseMachineModel>()
    /** The emojis the chat offers. */
    val uiEvents = MutableLiveData<List<Any?>>()
    /** The chat subscription while the chat is on. */
    var pollSubscription: io.reactivex.disposables.Disposable? = null
    /**
     * The setter is renamed on the JVM because it would otherwise clash with
     * setState(BoundedMachineState?), which has the same erased signature.
     */
    @set:JvmName("assignState")
    var state: BoundedMachineState = BoundedMachineState.Unset
    var tickDisposable: Disposable? = null

    /**
     * Starts network observation and the state collector. It then starts a 20 ms tick, in which
     * TickFilter decides which ticks reach TickAction. Last it builds the paced action pipeline.
     */
    init {
        startObservingNetworkConnection()
        viewModelScope.launch { ReTestStateCollector(this@BoundedMachineViewModel).collect() }
        a1_2.disposeIfRunning(tickDisposable)
        val unit = TimeUnit.MILLISECONDS
        val interval = Observable.interval(20L, unit)
        val tickFilter = TickFilter(this)
        val filtered = interval.filter { tickFilter(it) }
        val tickAction = TickAction(this)
        val disposable = filtered.subscribe { tickAction(it) }
        a1_2.addDisposable(disposable, disposables)
        tickDisposable = disposable
        // Game actions are sent one after another, paced by their time intervals
        val timed = actionSubject.timeInterval(unit)
        // timeInterval measures each action's gap from the previous one, and the first gap from
        // subscription. concatMap then delays each action by its gap, one at a time. Example:
        // DOWN, then UP 120 ms later, reaches PacedActionConsumer in the same order, 120 ms apart,
        // after DOWN has been delivered.
        val paced = timed.concatMap { timedAction ->
            Observable.just(timedAction.value()).delay(timedAction.time(), unit)
        }
        val pacedConsumer = PacedActionConsumer(this)
        // The error handler does nothing, so an error ends the pipeline without any callback.
        a1_2.addDisposable(paced.subscribe({ pacedConsumer(it) }, {}), disposables)
    }

    /**
     * Sends one action to the server and marks that the user has acted. TOP_UP also hides the
     * timer. The server reply goes through GameActionMapper, which falls back to the sent action
     * when it returns null, then through the success or error callback. The final subscriber
     * ignores both outcomes.
     */
    fun performGameAction(action: GameAction) {
        actionSubject.onNext(action)
        actionPerformed.set(true)
        if (action == GameAction.TOP_UP_ACTION) {
            topUpPending.set(true)
            sendMachineAction(MachineAction.HideTimer)
        }
        val token = sessionId
        val currentMachine = machine
        val request = gameRepository.sendGameAction(token, action, currentMachine)
        val mapped = request.map { GameActionMapper(this, action)(it) ?: action }
        val withSuccess = mapped.doOnSuccess(GameActionSuccess(this, action)::invoke)
        val withError = withSuccess.doOnError(GameActionError(this, action)::invoke)
        a1_2.addDisposable(withError.subscribe({}, {}), disposables)
    }

    fun showFreeRoundAlreadyPlayed() {
        val pair = PairFactory.create(stringsAndPopupsInteractor.getPopup("free_round_already_played"), FreeRoundPlayedDismissAction(this))
        postPopup(pair)
    }

    /**
     * Emits once a second. CountdownMapper turns the tick into a count, and takeWhile with
     * CountdownFilter ends the stream once the filter rejects a value. For each value that passes,
     * CountdownCompletion runs before CountdownTick.
     */
    fun startCountdown() {
        a1_2.disposeIfRunning(countdownDisposable)
        val interval = Observable.interval(1000L, TimeUnit.MILLISECONDS)
        val countdownMapper = CountdownMapper(this)
        val mapped = interval.map { tick -> countdownMapper(tick) as Int }
        val countdownFilter = CountdownFilter(this)
        val filtered = mapped.takeWhile { countdownFilter(it) }
        val countdownCompletion = CountdownCompletion(this)
        val completing = filtered.doOnNext { countdownCompletion(it) }
        val countdownTick = CountdownTick(this)
        val disposable = completing.subscribe { countdownTick(it) }
        a1_2.addDisposable(disposable, disposables)
        countdownDisposable = disposable
    }

    /**
     * Builds one analytics snapshot from a copy of the machine with the live queue, watcher,
     * activity and last-win fields merged in. It then logs every given event with that same
     * snapshot and an empty store item.
     */
    fun sendAnalyticsEvents(vararg events: String) {
        val storeItem = StoreItemApiModel()
        val firebaseMachine = dynamicFirebaseMachineModel
        val currentMachine = machine
        val queue = firebaseMachine.queue
        val watching = firebaseMachine.watching
        val active = firebaseMachine.isActive
        val machineAnalytics: MachineAnalytics = currentMachine.copy(
            lastWinVideo = firebaseMachine.lastWinVideo,
            lastWinner = LastWinnerUserModel(firebaseMachine.lastWinnerName, firebaseMachine.lastWinnerAvatar),
            lastWinTimestamp = firebaseMachine.lastWinTimestamp,
            isActive = active,
            queue = queue,
            watching = watching
        ).analytics(GameCurrency.COINS)
        val storeAnalytics = StoreAnalytics.toAnalytics(storeItem)
        for (event in events) {
            eventHandler.logStoreItemView(event, machineAnalytics, storeAnalytics, 1)
        }
    }

    /**
     * Asks the server to take this machine off the user's queue. The callback runs only if
     * LeaveMachineFilter accepts the mapped reply. A rejected reply completes without calling
     * function, and a failure goes to LeaveMachineError.
     */
    fun leaveMachine(function: () -> Unit) {
        val machineId = machine.machineId
        val repository = gameRepository
        val prefs = repository.userModelPrefs
        val single = a1_2.callApi(repository.norbevexApi, repository.networkPrefs, prefs) { api: NorbevexApi ->
            api.leaveMachineQueue(machineId, false)
        }
        val mapped = single.map { LeaveMachineMapper(this)(it) ?: it }
        val leaveFilter = LeaveMachineFilter(this)
        val filtered = mapped.filter { leaveFilter(it) }
        a1_2.addDisposable(
            filtered.subscribe(LeaveMachineSuccess(false, function, this)::invoke, LeaveMachineError(this)::invoke),
            disposables
        )
    }

    /**
     * Outcomes, in order. When the user is neither playing nor queued, function runs now. In
     * AlmostFinishedMode nothing happens and function is not run. Before any action, the user
     * leaves the queue first. Otherwise a confirmation popup is shown: the golden-round text in a
     * BradeRa state, or the free-round text in any other state.
     */
    fun validateAndRun(function: () -> Unit) {
        if (!isPlaying() && !isQueued.get()) {
            function()
        } else if (gameMode.value !is GameMode.AlmostFinishedMode) {
            if (!actionPerformed.get()) {
                leaveMachine(function)
            } else {
                val bradeRa = state.isBradeRa()
                val popupEvents = this.popupQueue
                if (bradeRa) {
                    val pair = PairFactory.create(
                        stringsAndPopupsInteractor.getPopup("golden_round_game_began"),
                        BradeRaLeaveConfirm(this, function)
                    )
                    Emitters.update(popupEvents, ConsumableValue(pair))
                } else {
                    val pair = PairFactory.create(
                        stringsAndPopupsInteractor.getPopup("free_round_will_be_lost"),
                        FreeRoundLeaveConfirm(this, function)
                    )
                    Emitters.update(popupEvents, ConsumableValue(pair))
                }
            }
        }
    }

    /**
     * Continues only when playingUser is this user and isPlaying is false. The first check already
     * excludes state 2, so only a state above 2 or a positive queue position skips the one-time
     * join below. startGameSession is attempted in every case that gets past the first check.
     */
    fun switchToGameStream() {
        val playing = isPlaying()
        val prefs = userModelPrefs
        if (!(!playing && playingUser.userId == prefs.userId())) {
            return
        }
        if (!(playingUser.userId == prefs.userId() && playingUser.state >= 2 || queuePosition() > 0)) {
            val joined = sessionJoined
            if (!joined.get()) {
                showNoConnection()
                joined.set(true)
                isPlayStream.set(true)
                tutorialEnabled.set(true)
                val completed = Completable.complete()
                // The 150 ms delay defers the stream refresh after the flags above are set, so
                // buildStreamConfig already sees the play stream when the action runs.
                val delayed = completed.delay(150L, TimeUnit.MILLISECONDS)
                val withAction = delayed.doOnComplete { navigateTo(MachineEffect.Refresh) }
                val completable = withAction.doOnError { IgnoreError(it) }
                val observer = completable.subscribe({}, {})
                a1_2.addDisposable(observer, disposables)
            }
        }
        startGameSession()
    }

    /**
     * Sends the session request once every condition holds: this user is the listed but not yet
     * playing user, the session id is non-empty, the state is 1, the session is joined and the
     * video is loaded. Both onLoaded and switchToGameStream call this method, so whichever of them
     * runs last triggers the request.
     */
    fun startGameSession() {
        val playing = isPlaying()
        if (!(!playing && playingUser.userId == userModelPrefs.userId())) {
            return
        }
        if (playingUser.sessionId.length > 0 && playingUser.state == 1 && sessionJoined.get()
            && videoState == VideoState.LoadedState
        ) {
            val playingSessionId = playingUser.sessionId
            val requested = sessionRequested
            if (!requested.get()) {
                requested.set(true)
                val repository = gameRepository
                val prefs = repository.userModelPrefs
                // The timeout sent with the request is the session length from the current
                // settings.
                val sessionLength = repository.infoLoader.settings.sessionLength
                val single = a1_2.callApi(repository.norbevexApi, repository.networkPrefs, prefs) { api: NorbevexApi ->
                    api.endGameSession(playingSessionId, TimeoutModel(sessionLength))
                }
                val mapped = single.map { SessionStartMapper(this)(it) ?: it }
                val sessionStart = SessionStartSuccess(this, playingSessionId)
                // SessionStartMapper may return null, and then the raw reply is kept.
                // SessionStartSuccess turns the reply into the Completable that is subscribed.
                // Failures go to SessionStartError.
                val completable = mapped.flatMapCompletable { sessionStart(it) as io.reactivex.Completable }
                val errorHandler = SessionStartError(this)
                val disposable = completable.subscribe({}, { errorHandler(it) })
                a1_2.addDisposable(disposable, disposables)
                sessionDisposable = disposable
            }
        }
    }

    /**
     * Returns to the state before joining. It is also the only place in this class that clears
     * sessionRequested and sessionJoined, which allows a later join to request a session again.
     */
    fun resetState() {
        isQueued.set(false)
        val gameMode = this.gameMode
        val mode = gameMode.value
        if (mode != null) {
            val initialMode = GameMode.InitialMode
            if (mode != initialMode) {
                gameMode.setValue(initialMode)
                // The session request is disposed only when a non-null game mode other than
                // InitialMode was active.
                a1_2.disposeIfRunning(sessionDisposable)
            }
        }
        tutorialEnabled.set(true)
        isPlayStream.set(false)
        sessionRequested.set(false)
        sessionJoined.set(false)
        attemptsLeft.postValue(gamePrefs.boundedAttempts.get())
        countdown.postValue(3)
        sessionId = ""
        actionPerformed.set(false)
        topUpPending.set(false)
        // After the fields are cleared, the base class's onReset hook runs.
        onReset()
    }

    /**
     * Example: with storeItemIdLowPrice set and maxReward and minReward both null, the offer gets
     * max 0 and the info's minimum win amount. If the store has no item with that id, the offer is
     * set back to null.
     */
    fun bindLowPriceOffer(details: FreeRoundBonusDetailsApiModel) {
        val storeItemIdLowPrice = details.storeItemIdLowPrice
        var offer: BradeRaOfferInfoModel? = null
        if (storeItemIdLowPrice != null) {
            val repository = storeRepository
            val storeItem = repository.findStoreItemById(storeItemIdLowPrice)
            val maxReward = details.maxReward ?: 0
            val minReward = details.minReward ?: repository.getInfo().bradeRaWinMinimumCoinsAmount
            if (storeItem != null) {
                offer = BradeRaOfferInfoModel(maxReward, minReward, storeItem.currency, storeItem.price, storeItem.id)
            }
        }
        bradeRaOffer = offer
    }

    /**
     * Works like bindLowPriceOffer, but uses playOnStoreItemId and stores the result in
     * playOnOffer.
     */
    fun bindPlayOnOffer(details: FreeRoundBonusDetailsApiModel) {
        val playOnStoreItemId = details.playOnStoreItemId
        var offer: BradeRaOfferInfoModel? = null
        if (playOnStoreItemId != null) {
            val repository = storeRepository
            val storeItem = repository.findStoreItemById(playOnStoreItemId)
            val maxReward = details.maxReward ?: 0
            val minReward = details.minReward ?: repository.getInfo().bradeRaWinMinimumCoinsAmount
            if (storeItem != null) {
                offer = BradeRaOfferInfoModel(maxReward, minReward, storeItem.currency, storeItem.price, storeItem.id)
            }
        }
        playOnOffer = offer
    }

    /**
     * The code sent with loadFreeRoundBonus. It is 0 when the first state was a daily free round,
     * 1 when it was a promotional one, and null for anything else.
     */
    fun toStateCode(): Int? {
        val initialState = this.initialState
        return if (initialState == BoundedMachineState.DailyFreeRound) 0
        else if (initialState == BoundedMachineState.PromotionalFreeRound) 1
        else null
    }

    /**
     * With the variant on, tips last until the tutorial is completed. With it off, tips show while
     * the shown count is 0, 1 or 2, and stop from 3 on.
     */
    fun isTipsEnabled(): Boolean {
        val variantEnabled = gamePrefs.tutorialVariantEnabled.value
        val prefs = gamePrefs
        return if (variantEnabled) !prefs.tutorialCompleted.value else prefs.tutorialShownCount.value < 3
    }

    fun isTutorialIncomplete(): Boolean {
        return !gamePrefs.tutorialCompleted.value
    }

    /**
     * Builds the URL from the play-stream and tutorial flags. Example: while isPlayStream is
     * false, the result is always TCP. While it is true, the result is TCP if the developer flag
     * and isTcp are both set, if the user's country is flagged, if the settings protocol is "tcp"
     * in any case, or if the machine's stream type is TCP.
     */
    fun buildStreamConfig(): StreamConfig {
        val currentMachine = machine
        val playStream = isPlayStream
        val playStreamValue = playStream.get()
        val tutorial = tutorialEnabled
        val machineUrl = currentMachine.getMachineUrl(playStreamValue, tutorial.get())
        var udp = false
        if (playStream.get()) {
            val prefs = userModelPrefs
            // UDP only when nothing forces TCP
            if (!(prefs.developer.value && developerPrefs.isTcp || infoLoader.isFlagEnabled(prefs.country.value)
                        || infoLoader.settings.rtspTransportProtocol.lowercase() == "tcp")
                && machine.streamType != StreamType.TCP
            ) {
                udp = true
            }
        }
        return StreamConfig(machineUrl, udp, tutorial.get())
    }

    /**
     * There are three outcomes. When someone else is playing and this user is queued, queue mode
     * with the current position is posted, and a BradeRa state on the first update after joining
     * also hides the screen. When this user is the player, DisabledMode is posted. In every other
     * case InitialMode is posted.
     */
    fun updateQueueMode() {
        val userId = playingUser.userId
        val prefs = userModelPrefs
        val isCurrentUser = userId == prefs.userId()
        val gameMode = this.gameMode
        if (!isCurrentUser && playingUser.userId.length > 0 && isQueued.get()) {
            if (videoState == VideoState.LoadedState) {
                hideNoConnection()
            }
            updateQueuePosition(queuePosition())
            gameMode.postValue(GameMode.QueueMode(queuePosition()))
            if (state.isBradeRa() && justJoinedQueue) {
                navigateTo(MachineEffect.Hide)
            }
        } else if (playingUser.userId == prefs.userId()) {
            gameMode.postValue(GameMode.DisabledMode)
        } else {
            gameMode.postValue(GameMode.InitialMode)
        }
        justJoinedQueue = false
    }

    /**
     * Playing means this user is the listed player and the player state is 2.
     */
    fun isPlaying(): Boolean {
        return playingUser.userId == userModelPrefs.userId() && playingUser.state == 2
    }

    /**
     * A separate coroutine launches for each call, because emit on the shared flow is a suspending
     * call.
     */
    fun navigateTo(destination: MachineEffect) {
        viewModelScope.launch {
            navigationFlow.emit(destination)
        }
    }

    /**
     * Shows the pending screen only when the user is not playing, the round offers play-on, and
     * the game mode is still initial.
     */
    fun navigateToPendingScreen() {
        if (!isPlaying() && state is BoundedMachineState.PlayOnAvailable
            && gameMode.value == GameMode.InitialMode
        ) {
            navigateTo(MachineEffect.Show)
        }
    }

    /**
     * A null argument moves to state.next(). The first call also fixes initialState. Some states
     * call setState again. RoundLost leads to Finished, which closes the screen, or to
     * PlayOnAvailable, which shows the BradeRa info and then the play-on offer. Skip and Proceed
     * step to the next state.
     */
    fun setState(newState: BoundedMachineState?) {
        this.state = newState ?: this.state.next()
        if (initialState == BoundedMachineState.Unset) {
            initialState = this.state
        }
        val state = this.state
        // BonusLoaded receives the loaded details, or null when the result is not a
        // FreeRoundBonusDetailsApiModel. A load failure goes to BonusLoadFailed.
        if (state == BoundedMachineState.LoadBonus) {
            val stateCode = toStateCode()
            val loaded = BonusLoaded(this)
            a1_2.addDisposable(
                bonusRepository.loadFreeRoundBonus(stateCode).subscribe(
                    { loaded(it as? FreeRoundBonusDetailsApiModel) },
                    BonusLoadFailed(this)::invoke
                ),
                disposables
            )
        } else if (state is BoundedMachineState.BradeRaBonus) {
            val details = state.details
            bindLowPriceOffer(details)
            bindPlayOnOffer(details)
            // Without a low-price offer the screen closes. With one, its price view is logged and
            // the golden machine is shown.
            val offer = bradeRaOffer
            if (offer != null) {
                logPriceView(offer.priceFormatted, null)
                navigateTo(MachineEffect.ShowGoldenMachine(offer, true))
            } else {
                navigateTo(MachineEffect.Close)
            }
        } else if (state is BoundedMachineState.PlayOnAvailable) {
            navigateTo(MachineEffect.ShowBradeRaInfo(state.maxReward))
        } else if (state is BoundedMachineState.RoundLost) {
            // Play-on is offered only when both offers exist and the A/B test helper is enabled.
            // Otherwise the round finishes.
            if (bradeRaOffer == null || playOnOffer == null || !bradeRaAbTestHelper.isEnabled()) {
                setState(BoundedMachineState.Finished)
            } else {
                val maxReward = playOnOffer?.maxReward
                setState(BoundedMachineState.PlayOnAvailable(state.result, maxReward))
                showPlayOnOffer()
            }
        } else if (state is BoundedMachineState.JoinQueue) {
            startPlaying()
        } else if (state is BoundedMachineState.Skip) {
            setState(null)
        } else if (state is BoundedMachineState.Compensation) {
            navigateTo(MachineEffect.ShowFreeRoundCompensationDialog(state.compensation))
        } else {
            val popupEvents = this.popupQueue
            if (state is BoundedMachineState.DailyBonusLost) {
                val pair = PairFactory.create(
                    stringsAndPopupsInteractor.getPopup("daily_bonus_promotion_user_lost"),
                    DailyBonusLostDismissAction(this)
                )
                Emitters.update(popupEvents, ConsumableValue(pair))
            } else if (state is BoundedMachineState.BradeRaEnded) {
                navigateTo(MachineEffect.ShowBradeRaCompensationDialog(state.result))
            } else if (state is BoundedMachineState.PromotionalBonusLost) {
                val pair = PairFactory.create(
                    stringsAndPopupsInteractor.getPopup("daily_bonus_promotion_user_lost"),
                    PromotionalBonusLostDismissAction(this)
                )
                Emitters.update(popupEvents, ConsumableValue(pair))
            } else if (state is BoundedMachineState.Proceed) {
                setState(null)
            } else if (state is BoundedMachineState.GiftBox) {
                navigateTo(MachineEffect.NavigateToBonusGiftBox(state.sessionId))
            } else if (state is BoundedMachineState.Finished) {
                navigateTo(MachineEffect.Close)
            } else if (state is BoundedMachineState.NearWin) {
                navigateTo(MachineEffect.Retry)
            }
        }
    }

    /**
     * With the PERCENT_95 group, BradeRaEnded becomes NearWin, which asks for a retry.
     * Compensation, DailyBonusLost and BradeRaEnded move on to their next state. Every other state
     * finishes and closes the screen.
     */
    fun advanceState() {
        if (winChanceGroup == WinChanceGroup.PERCENT_95 && this.state is BoundedMachineState.BradeRaEnded) {
            setState(BoundedMachineState.NearWin)
        } else {
            val state = this.state
            if (state !is BoundedMachineState.Compensation
                && state !is BoundedMachineState.DailyBonusLost
                && state !is BoundedMachineState.BradeRaEnded
            ) {
                setState(BoundedMachineState.Finished)
            } else {
                setState(null)
            }
        }
    }

    /**
     * Without an explicit source, the source comes from initialState: AFTER_DAILY or
     * AFTER_PROMOTIONAL. Returns Unit when the price was logged, or null when no source applies
     * and nothing was logged.
     */
    fun logPriceView(price: String, source: OfferSource?): Unit? {
        var origin = source
        if (origin == null) {
            val initialState = this.initialState
            origin = if (initialState == BoundedMachineState.DailyFreeRound) {
                OfferSource.AFTER_DAILY
            } else if (initialState == BoundedMachineState.PromotionalFreeRound) {
                OfferSource.AFTER_PROMOTIONAL
            } else {
                null
            }
        }
        var result: Unit? = null
        if (origin != null) {
            eventHandler.logError(price, origin.value)
            result = Unit
        }
        return result
    }

    fun sendMachineAction(action: MachineAction) {
        viewModelScope.launch {
            machineActions.emit(action)
        }
    }

    /**
     * Shows the play-on machine with the low-price offer's formatted price. The screen closes if
     * either offer is missing.
     */
    fun showPlayOnOffer() {
        val bradeRaOffer = this.bradeRaOffer
        val playOnOffer = this.playOnOffer
        if (bradeRaOffer != null && playOnOffer != null) {
            logPriceView(playOnOffer.priceFormatted, OfferSource.PLAY_ON)
            navigateTo(MachineEffect.ShowGoldenPlayOnMachine(playOnOffer, bradeRaOffer.priceFormatted))
        } else {
            navigateTo(MachineEffect.Close)
        }
    }

    /**
     * Sets isQueued before onStart and before updateQueueMode run, so both see a queued user.
     * DisabledMode posted here can be replaced at once by the mode that updateQueueMode posts.
     * Analytics events are flushed only after the join steps.
     */
    fun startPlaying() {
        winChanceGroup = userModelPrefs.abTestGroup
        justJoinedQueue = true
        val queued = isQueued
        queued.getAndSet(true)
        onStart()
        showNoConnection()
        showLoadingTexts(LoadingPhase.PREPARE_GAME)
        if (queued.get()) {
            gameMode.postValue(GameMode.DisabledMode)
        }
        sendAnalyticsEvents("exp_user_added_to_queue")
        val eventHandler = this.eventHandler
        eventHandler.startSession()
        updateQueueMode()
        switchToGameStream()
        eventHandler.flushEvents()
    }

    /**
     * Cancels any earlier sequence. Then each of the phase's texts is emitted in order, with the
     * pacing that LoadingTextDelayMapper gives it.
     */
    fun showLoadingTexts(phase: LoadingPhase) {
        a1_2.disposeIfRunning(loadingTextDisposable)
        val texts = Observable.fromIterable(phase.texts)
        val paced = texts.concatMap(LoadingTextDelayMapper)
        val disposable = paced.subscribe({ text: String? ->
            sendMachineAction(MachineAction.ShowLoadingText(text!!))
        }, {})
        a1_2.addDisposable(disposable, disposables)
        loadingTextDisposable = disposable
    }

    /**
     * A true value hands a close-screen action to DelayedActionCoroutine in a new coroutine. A
     * false value does nothing.
     */
    override fun onConnectionChanged(connected: Boolean) {
        if (connected) {
            val closeScreen: () -> Unit = { navigateTo(MachineEffect.Close) }
            @Suppress("UNCHECKED_CAST")
            viewModelScope.launch(
                block = DelayedActionCoroutine(this, closeScreen, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    /**
     * A false value shows the no-internet popup, but only while the user is playing or queued.
     */
    override fun onConnectionRestored(connected: Boolean) {
        if (!connected && (isPlaying() || isQueued.get())) {
            val pair = PairFactory.create(stringsAndPopupsInteractor.getPopup("No_internet_warning"), NoInternetDismissAction(this))
            postPopup(pair)
        }
    }
}
