/*
 * Runs one claw-machine screen: it joins the machine's queue, starts the game session when the
 * user's turn comes, sends claw moves to the server, counts down the game timer, and turns wins,
 * losses and API errors into popups and navigation. A play goes onPlayClicked or playWithKeys,
 * then requestPlay, then playGame (joinMachineQueue), then checkReadyToPlay and startGameSession,
 * while resetGame and resetPlayRequest put the state back for the next try. The steps share atomic
 * flags, playingUser, machine and dynamicFirebaseMachineModel, so machine and the live model must
 * be set before any play or analytics call. The screen is fed through LiveData fields, the emitter
 * and navigationFlow shared flows and _gameEventFlow, and each Rx subscription goes through
 * a1_2.addDisposable with disposables.
 */
package com.synorio.norbevex.ui.machine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import analytics.EventTracker

import time.TimeFormatter as TimeProvider

import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.feature.machine.api.GameCurrency
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.feature.machine.api.LastWinnerUserModel
import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.feature.machine.api.StreamType
import com.synorio.norbevex.feature.machine.api.VideoState
import com.synorio.norbevex.model.api.claim.MultiplePrizeExchangeSource
import com.synorio.norbevex.model.api.claim.ExchangeablePrizesInfoApiModel
import com.synorio.norbevex.model.api.game.MessageModel
import com.synorio.norbevex.model.api.game.MessageResponse
import com.synorio.norbevex.model.api.game.QuitFromQueueResponse
import com.synorio.norbevex.model.api.game.analytics
import com.synorio.norbevex.model.api.game.getMachineUrl
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.model.api.store.CustomPurchasableElementModel
import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel
import com.synorio.norbevex.model.firebase.game.PlayingUserModel
import com.synorio.norbevex.model.firebase.game.PrizeIdModel
import com.synorio.norbevex.model.local.LastWinLocalModel
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.skins_makeover_api.model.SkinGalleryItemModel
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.util.dialogs.lose.model.LoseDialogInfo
import com.synorio.norbevex.util.dialogs.prize.PrizeLimitationType
import com.synorio.norbevex.util.dialogs.won.WonDialogPrizeModel
import com.synorio.norbevex.util.dialogs.won.AlveVikResult
import com.google.android.play.core.assetpacks.a1_2


import app.analytics2.AnalyticsEvents as EventHandler
import app.analytics2.SpinAnalytics as PurchaseSource

import app.analytics4.AnalyticsListener as FunnelEventsPosterApi

import dialogs.DialogAndPromoTimings
import gamedialogs.LoadingTextSet

import gameresult.GameResultCounter
import gameresult.GameResultCounterUpdater

import app.callbacks3.SettingsProvider as InfoLoader
import app.callbacks3.PopupProvider as StringsAndPopupsInteractor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import keys.KeysUpdateHelper

import garteria.GarteRiaRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import app.machine.regular.MachineViewModelBase
import machinecore.CloseMachineTask
import machinecore.CoinOffersErrorHandler
import machinecore.CoinOffersEventHandler
import machinecore.CoinOffersSubscribeHandler
import machinecore.CoinOffersSuccessHandler
import machinecore.CurrentUserMatcher
import machinecore.DelayedPlayAction
import machinecore.GameActionDelayMapper
import machinecore.GameActionDispatcher
import machinecore.GameActionErrorHandler
import machinecore.GameActionSubscribeHandler
import machinecore.GameActionSuccessHandler
import machinecore.GameResult
import machinecore.KeysLoseQuitCallback
import machinecore.LeaveGameConfirmHandler
import machinecore.MachineEventsListener
import machinecore.MachineStateListener
import machinecore.MaxWinDialogHandler
import machinecore.PlayStartErrorLogger
import machinecore.PrizeExchangeEventHandler
import machinecore.PrizeExchangeSubscribeHandler
import machinecore.PrizeExchangeSuccessHandler
import machinecore.QueueTimerErrorHandler
import machinecore.QueueTimerTickHandler
import machinecore.SessionStartErrorHandler
import machinecore.SessionStartLoadingHandler
import machinecore.SessionStartSubscribeHandler
import machinecore.SessionStartSuccessHandler
import machinecore.SessionTokenErrorHandler
import machinecore.StateTickFilter
import machinecore.StateTickHandler

import api.error.ApiError as ApiException
import api.error.ApiErrorCode

import app.avatar.AbTestGroup as PayoutLevel

import app.norbevex.PopupFactory

import app.prefs.AppPrefs
import app.prefs.FlagPrefs as DeveloperPrefs
import app.prefs3.GamePrefs
import app.prefs.SessionStore as LoginPrefs
import app.prefs.PrefsProvider as NetworkPrefs
import app.prefs.TimerPrefs as PromotionPrefs
import app.prefs.PrefsRegistry as UserLevelPrefs
import app.prefs.UserStore as UserModelPrefs
import app.prefs.SyncState as VolumePrefs

import app.calls.RewardsInteractor as BonusRepository
import app.network.NorbevexApi
import app.calls.CheckoutController
import com.synorio.norbevex.model.api.game.TimeoutModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import app.calls.MachineRepository2 as GameRepository
import app.calls.MachineRepository
import app.calls.PrizeRepository
import app.calls.StoreRepository

import rxutils.subscribeNext
import rxutils.subscribeResult
import rxutils.subscribeSilently
import rxutils.subscribeSuccess
import rxutils.withDelay

import app.skins.SkinRepository

import common.SoundManager

import app.session2.SpeedTestHelper

import analytics.StoreAnalytics

import player.StreamConfig

import localization.Localization as Strings

import tracking.MachineEventTracker

import app.user.api.UserDataSource as UserRepository

import app.norbevex.viewmodel.ReTestStateCollector
import viewmodel.emitSafely
import viewmodel.update

import app.xp.XpLock

/**
 * KeysUpdateHelper's members are delegated to the injected keysUpdateHelper, and the constructor
 * parameters without val are only passed on to MachineViewModelBase or read during construction.
 */
class RegularMachineViewModel(
  loginPrefs: LoginPrefs,
  soundManager: SoundManager,
  volumePrefs: VolumePrefs,
  networkPrefs: NetworkPrefs,
  userModelPrefs: UserModelPrefs,
  xpLock: XpLock,
  eventHandler: EventHandler,
  keysUpdateHelper: KeysUpdateHelper,
  stringsAndPopupsInteractor: StringsAndPopupsInteractor,
  userLevelPrefs: UserLevelPrefs,
  speedTestHelper: SpeedTestHelper,
  funnelEventsPosterApi: FunnelEventsPosterApi,
  private val dialogAndPromoTimings: DialogAndPromoTimings,
  private val infoLoader: InfoLoader,
  private val appPrefs: AppPrefs,
  val gamePrefs: GamePrefs,
  private val developerPrefs: DeveloperPrefs,
  private val promotionPrefs: PromotionPrefs,
  val gameRepository: GameRepository,
  private val garteRiaRepository: GarteRiaRepository,
  val userRepository: UserRepository,
  val storeRepository: StoreRepository,
  val machineRepository: MachineRepository,
  val prizeRepository: PrizeRepository,
  val skinRepository: SkinRepository,
  analyticsEventTracker: MachineEventTracker?,
  private val bonusRepository: BonusRepository,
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
  funnelEventsPosterApi,
), KeysUpdateHelper by keysUpdateHelper {

  /**
   * The MachineEventTracker? argument is kept under the EventTracker? type.
   */
  private val analyticsEventTracker: EventTracker? = analyticsEventTracker

  /**
   * Its counter is put into every won and lose dialog model, and init feeds its own gameEvents
   * back into it through GameResultCounterUpdater.
   */
  private val gameResultCounter = GameResultCounter(gameRepository)

  init {
    userModelPrefs.balance.value
  }

  /**
   * lateinit: mergedMachineModel, logEvents, playGame, requestPlay and the dialogs all read it, so
   * any of them before assignment throws UninitializedPropertyAccessException.
   */
  lateinit var machine: MergedMachinePrizeModel

  /**
   * The live side of the machine (queue, watchers, last win), laid over machine by
   * mergedMachineModel and read by requestPlay's queue check; lateinit, so it must be set first.
   */
  lateinit var dynamicFirebaseMachineModel: DynamicFirebaseMachineModel

  /**
   * Raised by free-play, key and play-again requests (not by the coin path of onPlayClicked),
   * reset to 0 on a loss, and sent with every logEvents call.
   */
  var playedGames: Int = 0
  var essentialsTask: Disposable? = null
  /**
   * The 20 ms state tick started in init.
   */
  var pollingDisposable: Disposable? = null
  var emptySafetyTask: Disposable? = null
  var loadingTextDisposable: Disposable? = null
  /**
   * Replaced on each startGameTimer call so only one countdown runs.
   */
  var gameTimerDisposable: Disposable? = null
  var forcedQuitDisposable: Disposable? = null
  var checkQueueUpdateTask: Disposable? = null
  var queueMatcherDisposable: Disposable? = null
  /**
   * Held so resetGame can cancel a session start when the game mode changes; typed from
   * io.reactivex, like gameActionDisposable, unlike the rxjava3 Disposable fields.
   */
  var startGameDisposable: io.reactivex.disposables.Disposable? = null
  /**
   * The request from the most recent sendGameAction call.
   */
  var gameActionDisposable: io.reactivex.disposables.Disposable? = null
  /**
   * Makes startGameTimer play the countdown sound once each time the timer enters its last five
   * seconds.
   */
  var countdownSoundPlayed = false
  /**
   * The 1200 ms timer that playGame starts when the user has to wait in the queue.
   */
  var queueTimerDisposable: Disposable? = null

  var openKeySale = false
  var gatewayId: String? = null

  var isQueueEntered = false

  /**
   * The user the machine reports as at the controls; the user's own turn is matched by userId,
   * with state 2 read as playing and state 1 as a session ready to start.
   */
  var playingUser: PlayingUserModel = PlayingUserModel()
  /**
   * Sent with every claw move and with a demo win result; resetGame empties it.
   */
  var sessionId = ""
  /** The game whose failed claw move was last reported: a game's move errors are reported once. */
  var lastErrorReportToken: String? = null

  var prizeId = ""

  /**
   * Set to the chosen currency only once joinMachineQueue succeeds and put back to COINS by
   * resetGame; it tags the analytics of logEvents.
   */
  var analyticsGameCurrency: GameCurrency = GameCurrency.COINS
  var gameStartTime: Long = TimeProvider.now()

  /**
   * Read once at construction, while isChatHidden reads the preference live.
   */
  var shouldEnableChat = gamePrefs.levelConfig.value

  /**
   * startGameSession waits for LoadedState, and playGame hides the loader for a queued user once
   * the video is loaded.
   */
  var videoState: VideoState = VideoState.UnsetState
  /** The stream was already reinitialised once after a crash; a repeated one shows the popup. */
  var videoRetried = false

  /**
   * Feeds the key amount animation flag of the won dialog model.
   */
  val isKeyAnimationRunning = AtomicBoolean()
  /**
   * Set by checkReadyToPlay; with isVideoAlreadyPlaying it picks the stream URL, and only while it
   * is set may streamConfig choose low latency.
   */
  val isCoinAnimationRunning = AtomicBoolean()
  val isVideoAlreadyPlaying = AtomicBoolean(true)
  /**
   * The play-request lock: requestPlay takes it with getAndSet, and resetGame or resetPlayRequest
   * free it.
   */
  val isMachineWorking = AtomicBoolean()
  /**
   * checkReadyToPlay sets it so the delayed play runs once, and startGameSession requires it;
   * resetGame clears it.
   */
  val isPlayMachineCalled = AtomicBoolean(false)
  /**
   * Set by any claw move, so leaving mid-game asks the user to confirm the loss.
   */
  val isVideoCoinInOutNeeded = AtomicBoolean()
  /**
   * Set by a top-up move; it keeps the countdown sound off.
   */
  val isVideoOnPause = AtomicBoolean()
  /**
   * While set, startGameSession makes no request.
   */
  val isNoProblemAnimationRunning = AtomicBoolean()
  /** The press-and-hold tip has been shown on this screen. */
  val pressAndHoldShown = AtomicBoolean()
  /** In the tutorial, a right press is held back for a moment to tell a tap from a hold. */
  var lastRightDownTime = 0L
  var rightDownDisposable: io.reactivex.disposables.Disposable? = null

  /**
   * Every move sent is also pushed here, and init replays them through GameActionDelayMapper to
   * GameActionDispatcher.
   */
  val gameActions: PublishSubject<GameAction> = PublishSubject.create()

  /**
   * Computed once: with userXpLevel 5 and minViewLevel 3 it is true, and it gates
   * isSkinIntroPending.
   */
  val isBoostEnabled: Boolean = userLevelPrefs.userXpLevel.value >= infoLoader.settings.skinsSettings.minViewLevel

  /**
   * Refreshed at each requestPlay; PERCENT_95 turns a non-coin prize win into a demo result.
   */
  var payoutLevel: PayoutLevel = userModelPrefs.abTestGroup

  val _isLoadingFlow = MutableLiveData<Boolean>()

  /**
   * A plain MutableSharedFlow: no replay or buffer, so a destination emitted with no collector is
   * dropped and is not delivered later.
   */
  val emitter = MutableSharedFlow<MachineNavigation>()

  val eventsListener = MachineEventsListener(this)
  val stateListener = MachineStateListener(this)

  val availableSkinkFlow: Flow<List<SkinGalleryItemModel>> = skinRepository.galleryItems

  val selectedSkinFlow = skinRepository.getItems()

  val _gameEventFlow = MutableSharedFlow<MachineAction>()

  val statusLiveData = MutableLiveData<Any>()
  val startCountdown = MutableLiveData<Int>()
  /**
   * Starts non-null, which resetGame's mode check requires before it changes the mode.
   */
  val gameMode = MutableLiveData<GameMode>(GameMode.InitialMode)
  val lastWin = MutableLiveData<LastWinLocalModel>()
  /**
   * Starts at the configured session length in seconds; startGameTimer counts it down and
   * resetGame restores it.
   */
  val gameTimer = MutableLiveData<Int>().apply { update(infoLoader.settings.sessionLength) }
  val joystickMode = MutableLiveData<Any>().apply { update(gamePrefs.joystickMode.get()) }
  val controlsVisible = MutableLiveData<Boolean>().apply { update(true) }
  val message = MutableLiveData<MessageModel>()
  /** Whether the machine's chat is followed (the chat setting on); ConnectionStateHandler sets it. */
  val connectionState = MutableLiveData<Boolean>()
  var chatSubscription: io.reactivex.disposables.Disposable? = null
  val currentPrize = MutableLiveData<BasicPrizeModel>()
  val purchaseOffer = MutableLiveData<Any>()
  /** Emoji taps are sent one at a time: false while one is on its way. */
  val isEmojiSendEnabled = MutableLiveData<Boolean>(true)
  val emojis = MutableLiveData<List<com.synorio.norbevex.feature.machine.api.EmojiModel>>()

  /**
   * Collectors and timers started here live as long as the view model.
   */
  init {
    startObservingNetworkConnection()
    viewModelScope.launch { ReTestStateCollector(this@RegularMachineViewModel).collect() }
    a1_2.disposeIfRunning(pollingDisposable)
    val unit = TimeUnit.MILLISECONDS
    // 50 ticks a second; StateTickFilter decides which ticks reach StateTickHandler.
    val tickDisposable = Observable.interval(20L, unit)
      .filter(StateTickFilter(this))
      .subscribe(StateTickHandler(this))
    a1_2.addDisposable(tickDisposable, disposables)
    pollingDisposable = tickDisposable

    val gameEvents = gameResultCounter.gameEvents
    a1_2.addDisposable(gameEvents.subscribeNext(GameResultCounterUpdater(gameResultCounter)), disposables)

    // timeInterval pairs each move with the milliseconds since the previous one, and concatMap
    // keeps the delayed moves in their sent order, each waiting for the one before.
    val delayedActions = gameActions.timeInterval(unit).concatMap(GameActionDelayMapper)
    a1_2.addDisposable(delayedActions.subscribeNext(GameActionDispatcher(this)), disposables)
    // Keeps the skin data subscribed for the screen's lifetime, with errors ignored.
    a1_2.addDisposable(skinRepository.observeSkins().subscribeSilently(), disposables)
  }

  /**
   * Acts only when the user is at the controls and not yet playing. With state 1 and queue
   * position 0 the user is not yet in game, so the first call shows the loader, sets the video
   * flags and runs DelayedPlayAction after 150 ms; isPlayMachineCalled keeps later calls from
   * scheduling it again. startGameSession is tried on every call.
   */
  fun checkReadyToPlay() {
    if (!isPlaying() && playingUser.userId == userModelPrefs.userId()) {
      val isAlreadyInGame = playingUser.userId == userModelPrefs.userId() && playingUser.state >= 2 ||
        queuePosition() > 0
      if (!isAlreadyInGame) {
        if (!isPlayMachineCalled.get()) {
          changeLoadingFlag(true)
          isPlayMachineCalled.set(true)
          isCoinAnimationRunning.set(true)
          isVideoAlreadyPlaying.set(true)
          val disposable = Completable.complete()
            .withDelay(150L)
            .doOnComplete(DelayedPlayAction(this, 0))
            .doOnError(PlayStartErrorLogger)
            .subscribe()
          a1_2.addDisposable(disposable, disposables)
        }
      }
      startGameSession()
    }
  }

  /**
   * The move goes to gameActions before the request is made.
   */
  fun sendGameAction(action: GameAction) {
    gameActions.onNext(action)
    isVideoCoinInOutNeeded.set(true)
    // A top-up pauses the video flag and hides the timer before the request.
    if (action == GameAction.TOP_UP_ACTION) {
      isVideoOnPause.set(true)
      sendMachineAction(MachineAction.HideTimer)
    }
    val disposable = gameRepository.sendGameAction(sessionId, action, machine)
      .doOnSubscribe(GameActionSubscribeHandler(this, action))
      .doOnSuccess(GameActionSuccessHandler(this, action))
      .doOnError(GameActionErrorHandler(this, action))
      .subscribeSilently()
    a1_2.addDisposable(disposable, disposables)
    gameActionDisposable = disposable
  }

  /**
   * The mode changes, and a pending session start is cancelled, only when the current mode differs
   * or an update is forced; any mode other than InitialMode forces it. Example: from PlayMode,
   * resetGame() switches to InitialMode and cancels; from InitialMode, resetGame() leaves both
   * alone. gameMode.value is set directly, so a mode change has to happen on the main thread.
   */
  fun resetGame(force: Boolean = false, mode: GameMode = GameMode.InitialMode) {
    val forceUpdate = force || mode != GameMode.InitialMode
    val currentMode = gameMode.value
    if (currentMode != null && (currentMode != mode || forceUpdate)) {
      gameMode.value = mode
      a1_2.disposeIfRunning(startGameDisposable)
    }
    // Flags, timer, countdown (3), session id and currency go back to their start values before
    // the base class's onReset runs.
    isVideoAlreadyPlaying.set(true)
    isNoProblemAnimationRunning.set(false)
    isMachineWorking.set(false)
    isPlayMachineCalled.set(false)
    gameTimer.postValue(infoLoader.settings.sessionLength)
    startCountdown.update(3)
    sessionId = ""
    isVideoCoinInOutNeeded.set(false)
    isVideoOnPause.set(false)
    analyticsGameCurrency = GameCurrency.COINS
    onReset()
  }

  /** Shows the popup the remote settings keep under [key], closed with its default action. */
  fun showPopupByKey(key: String) = showPopupWithDefault(stringsAndPopupsInteractor.getPopup(key))

  /**
   * Each event name is logged with the merged machine's analytics, an empty store item and
   * playedGames, so machine and the live model must be set.
   */
  fun logEvents(vararg events: String) {
    val storeItem = StoreItemApiModel()
    val analytics = mergedMachineModel().analytics(analyticsGameCurrency)
    val purchaseData = StoreAnalytics.toAnalytics(storeItem)
    for (event in events) {
      eventHandler.logStoreItemView(event, analytics, purchaseData, playedGames)
    }
  }

  /**
   * Without a current prize no win screen is sent, but the mode still goes back to InitialMode.
   * For coins, a PERCENT_95 payout level with a non-coin prize gives the demo result with the
   * session id; keys and free play get their own screens, and AfterWin follows any of them.
   */
  fun showWonDialog(result: GameResult, receivedPrize: ReceivedPrizeModel? = null, multiplier: Int? = null) {
    logEvents("add_to_cart")
    val basicPrize = currentPrize.value
    if (basicPrize != null) {
      val alveVik = WonDialogPrizeModel(
        basicPrize,
        machine.cost,
        machine.gameCostInKeys,
        receivedPrize?.redeemValue,
        gameResultCounter.counter,
        multiplier,
        isKeyAnimationRunning.get(),
      )
      when (result.currency) {
        GameCurrency.COINS -> navigateTo(
          MachineNavigation.AlveVik(
            if (payoutLevel == PayoutLevel.PERCENT_95 && !alveVik.isCoinsPrize) {
              AlveVikResult.DemoRegularPrizeWonResult(alveVik, sessionId)
            } else {
              AlveVikResult.RegularWonResult(alveVik, receivedPrize)
            },
          ),
        )

        GameCurrency.KEYS -> navigateTo(MachineNavigation.KeysPrizeWon(alveVik))

        GameCurrency.FREE_PLAY -> navigateTo(MachineNavigation.FreePlayPrizeWon(alveVik))
      }
      navigateTo(MachineNavigation.AfterWin)
    }
    gameMode.postValue(GameMode.InitialMode)
  }

  /**
   * Starts the coin or key animation, then asks to join the queue. For keys it completes the FTUE
   * step, shows the key cost as the coin count and navigates to KeysSpent before the request is
   * made.
   */
  fun playGame(currency: GameCurrency) {
    when (currency) {
      GameCurrency.COINS -> sendMachineAction(MachineAction.AnimateCoinIn)

      GameCurrency.KEYS -> {
        sendMachineAction(MachineAction.AnimateKey)
        garteRiaRepository.completeFtueStep(disposables)
        setCoinCount(machine.gameCostInKeys)
        navigateTo(MachineNavigation.KeysSpent)
      }

      GameCurrency.FREE_PLAY -> sendMachineAction(MachineAction.AnimateCoinIn)
    }
    val machineId = machine.machineId
    val prizeIdModel = PrizeIdModel(machine.prizeId, machine.categoryId, currency.value)
    val repository = gameRepository
    // The request is built through a1_2.callApi with the repository's API, network and user
    // preferences.
    val playRequest = a1_2.callApi(repository.norbevexApi, repository.networkPrefs, repository.userModelPrefs) { api: NorbevexApi ->
      api.joinMachineQueue(machineId, prizeIdModel)
    }
    val disposable = playRequest
      .doOnError { error ->
        resetGame(force = true)
        changeLoadingFlag(false)
        processException(error)
      }
      .doOnSubscribe {
        onStart()
        gameMode.postValue(GameMode.DisabledMode)
      }
      .subscribeSuccess { _: MessageResponse ->
        analyticsGameCurrency = currency
        if (currency == GameCurrency.FREE_PLAY) {
          eventHandler.logReward()
        }
        changeLoadingFlag(true)
        showLoadingTexts(LoadingTextSet.PREPARE_GAME)
        // If another user is at the controls, the user waits in queue mode with the timer; if no
        // one or this user is, the mode stays disabled and checkReadyToPlay may start at once.
        val isCurrentUserPlaying = playingUser.userId == userModelPrefs.userId()
        if (!isCurrentUserPlaying && playingUser.userId.isNotEmpty()) {
          if (videoState == VideoState.LoadedState) {
            changeLoadingFlag(false)
          }
          updateQueuePosition(queuePosition())
          gameMode.postValue(GameMode.QueueMode(queuePosition()))
          val queueTimer = Observable.timer(1200L, TimeUnit.MILLISECONDS)
            .doOnError(QueueTimerErrorHandler(this))
            .subscribeNext(QueueTimerTickHandler(this))
          a1_2.addDisposable(queueTimer, disposables)
          queueTimerDisposable = queueTimer
        } else {
          gameMode.postValue(GameMode.DisabledMode)
        }
        logEvents("exp_user_added_to_queue")
        eventHandler.startSession()
        checkReadyToPlay()
      }
    a1_2.addDisposable(disposable, disposables)
  }

  /**
   * Nothing happens, and onLeft is not called, during the FTUE on a machine that costs keys or
   * while the skin intro is pending. After claw moves in a running game, the user confirms the
   * loss in a popup first; otherwise the queue is left without force.
   */
  fun onLeaveRequested(onLeft: () -> Unit) {
    if (garteRiaRepository.isFtueRunning() && machine.gameCostInKeys > 0 || isSkinIntroPending()) {
      return
    }
    val isInGame = isPlaying() || isMachineWorking.get()
    if (isVideoCoinInOutNeeded.get() && isInGame) {
      showPopup(
        stringsAndPopupsInteractor.getPopup("Leave_game_after_play_now_lose_money"),
        LeaveGameConfirmHandler(this, onLeft),
      )
    } else {
      quitQueue(false, onLeft)
    }
  }

  /**
   * Same guard as checkReadyToPlay: only the user at the controls who is not yet playing.
   */
  fun startGameSession() {
    if (!(!isPlaying() && playingUser.userId == userModelPrefs.userId())) {
      return
    }
    // A session starts only when all hold: a session id, state 1, the delayed play already
    // scheduled and the video loaded.
    if (playingUser.sessionId.isNotEmpty() && playingUser.state == 1 && isPlayMachineCalled.get() &&
      videoState == VideoState.LoadedState
    ) {
      val sessionId = playingUser.sessionId
      if (!isNoProblemAnimationRunning.get()) {
        if (sessionId.isEmpty()) {
          onSessionTokenError()
        } else {
          val repository = gameRepository
          val sessionLength = infoLoader.settings.sessionLength
          // The session id goes out with a TimeoutModel of the configured session length; the two
          // subscribe handlers run in the order given.
          val disposable = a1_2.callApi(repository.norbevexApi, repository.networkPrefs, repository.userModelPrefs) { api: NorbevexApi ->
            api.endGameSession(sessionId, TimeoutModel(sessionLength))
          }
            .doOnSubscribe(SessionStartSubscribeHandler(this))
            .doOnSubscribe(SessionStartLoadingHandler(this))
            .doOnSuccess(SessionStartSuccessHandler(this))
            .doOnError(SessionStartErrorHandler(this))
            .subscribeSilently()
          a1_2.addDisposable(disposable, disposables)
          // Kept so resetGame can cancel the start if the mode changes.
          startGameDisposable = disposable
        }
      }
    }
  }

  /**
   * value is the reward amount of the result, or null for free play; the dialog delay is the game
   * retry timeout from the settings.
   */
  fun createLoseDialogInfo(value: Int?): LoseDialogInfo {
    val cost = machine.cost
    val gameCostInKeys = machine.gameCostInKeys
    val freePlayPrize = machine.isFreePlayPrize
    val counter = gameResultCounter.counter
    val loseDialogDelay = infoLoader.settings.gameRetryTimeout
    val basicPrizeId = currentPrize.value?.id
    return LoseDialogInfo(basicPrizeId, cost, gameCostInKeys, freePlayPrize, loseDialogDelay, counter, value)
  }

  /** The machine being played, with its live queue, viewers and last win. */
  fun currentMachine(): MergedMachinePrizeModel = mergedMachineModel()

  /**
   * Returns a copy() of machine with the live queue, watcher count, active state and last-win
   * fields of dynamicFirebaseMachineModel laid over it; both lateinit fields must be set.
   */
  fun mergedMachineModel(): MergedMachinePrizeModel {
    val dynamicModel = dynamicFirebaseMachineModel
    val model = machine
    val queue = dynamicModel.queue
    val watching = dynamicModel.watching
    val active = dynamicModel.isActive
    return model.copy(
      lastWinVideo = dynamicModel.lastWinVideo,
      lastWinner = LastWinnerUserModel(dynamicModel.lastWinnerName, dynamicModel.lastWinnerAvatar),
      lastWinTimestamp = dynamicModel.lastWinTimestamp,
      isActive = active,
      queue = queue,
      watching = watching,
    )
  }

  /**
   * The exchange source is always the out-of-coins popup; doOnEvent reports both success and
   * error, and the success result is cast to ExchangeablePrizesInfoApiModel before showStore,
   * afterGame and cost are passed on.
   */
  fun offerPrizeExchange(cost: Int, showStore: Boolean, afterGame: Boolean) {
    val exchangeEvent = PrizeExchangeEventHandler(this)
    @Suppress("UNCHECKED_CAST")
    val disposable = (prizeRepository.exchangePrizes(null, MultiplePrizeExchangeSource.OUT_OF_COINS_POPUP) as io.reactivex.Single<Any>)
      .doOnSubscribe(PrizeExchangeSubscribeHandler(this))
      .doOnEvent { value, error -> exchangeEvent(value, error) }
      .subscribeSuccess { PrizeExchangeSuccessHandler(this, showStore, afterGame, cost)(it as ExchangeablePrizesInfoApiModel) }
    a1_2.addDisposable(disposable, disposables)
  }

  /**
   * True only when every condition holds: FTUE not shown, skin FTUE not done, skins feature on,
   * not playing, boost enabled and no skins owned; while true, leaving and back presses are
   * ignored.
   */
  fun isSkinIntroPending(): Boolean {
    return !garteRiaRepository.isFtueShown() && !userModelPrefs.skinFtueCompleted && infoLoader.settings.skinsSettings.isFeatureAvailable &&
      !isPlaying() && isBoostEnabled && skinRepository.skins.isEmpty()
  }

  /** Tips are shown in the user's first three games (the games counter). */
  fun canShowPressAndHoldTooltip(): Boolean = gamePrefs.inventory.value < 3

  /** A held right move is praised until the user's first game has ended. */
  fun shouldShowWellDone(): Boolean = !gamePrefs.stats.value

  /**
   * Reads the preference live, unlike shouldEnableChat.
   */
  fun isChatHidden(): Boolean {
    return !gamePrefs.levelConfig.value
  }

  /**
   * Low latency is chosen only while the coin animation flag is set, no TCP rule applies and the
   * machine's stream is not TCP. A developer user with isTcp, a country flag, or a remote
   * transport of "TCP" (compared lowercased) each makes TCP required.
   */
  fun streamConfig(): StreamConfig {
    val machineUrl = machine.getMachineUrl(isCoinAnimationRunning.get(), isVideoAlreadyPlaying.get())
    var useLowLatency = false
    if (isCoinAnimationRunning.get()) {
      val prefs = userModelPrefs
      val isTcpRequired = prefs.developer.value && developerPrefs.isTcp || infoLoader.isFlagEnabled(prefs.country.value) ||
        infoLoader.settings.rtspTransportProtocol.lowercase() == "tcp"
      if (!isTcpRequired && machine.streamType != StreamType.TCP) {
        useLowLatency = true
      }
    }
    return StreamConfig(machineUrl, useLowLatency, isVideoAlreadyPlaying.get())
  }

  /**
   * resetGame() here changes the mode only if it is not already InitialMode.
   */
  fun onSessionTokenError() {
    showPopup(stringsAndPopupsInteractor.getPopup("Game_session_token_error"), SessionTokenErrorHandler(this))
    resetGame()
  }

  /**
   * Lose dialogs need the lose popup preference and a foreground app; otherwise a summary screen
   * and AfterLose are sent. In the dialog path a free-play loss has no dialog but still gets
   * LoseFollowUp.
   */
  fun onGameLost(result: GameResult) {
    playedGames = 0
    if (gamePrefs.losePopupEnabled.get() && !isInBackground()) {
      val info = createLoseDialogInfo(result.rewardAmount)
      val destination = when (result.currency) {
        GameCurrency.COINS -> MachineNavigation.LoseDialog(info)

        GameCurrency.KEYS -> {
          // A null key count counts as 0, so with a game cost of 2 keys the user leaves the queue
          // before the keys lose dialog.
          if ((rewardCount ?: 0) < machine.gameCostInKeys) {
            quitQueue(false, KeysLoseQuitCallback)
          }
          MachineNavigation.KeysLoseDialog(info)
        }

        else -> null
      }
      if (destination != null) {
        navigateTo(destination)
      }
      navigateTo(MachineNavigation.LoseFollowUp())
    } else {
      when (result.currency) {
        GameCurrency.COINS -> navigateTo(MachineNavigation.LoseSummary(createLoseDialogInfo(result.rewardAmount)))

        GameCurrency.KEYS -> navigateTo(MachineNavigation.KeysLoseSummary(machine.gameCostInKeys))

        GameCurrency.FREE_PLAY -> navigateTo(MachineNavigation.FreePlayLoseSummary(createLoseDialogInfo(null)))
      }
      navigateTo(MachineNavigation.AfterLose)
    }
  }

  /**
   * State 2 of the user at the controls counts as playing; state 1 does not.
   */
  fun isPlaying(): Boolean {
    return playingUser.userId == userModelPrefs.userId() && playingUser.state == 2
  }

  /**
   * Example: an interval of 3600 s needs 3,600,000 ms since the last offer in
   * dialogAndPromoTimings.
   */
  fun isExchangeOfferDue(): Boolean {
    val interval = infoLoader.settings.exchangeAllPrizesMachinePopupTimeIntervalSec
    val timings = dialogAndPromoTimings
    return TimeProvider.now() - timings.lastRalneZaOffer >= TimeUnit.SECONDS.toMillis(interval)
  }

  /** When the user last left the machine's queue. */
  val lastQueueQuitTime = MutableStateFlow(0L)

  /** The app shows no screen: no dialog is put up while it is in the background. */
  private fun isInBackground(): Boolean =
    !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

  fun changeLoadingFlag(isLoading: Boolean) {
    _isLoadingFlow.update(isLoading)
  }

  /**
   * Emitted from a viewModelScope coroutine, so callers need not suspend.
   */
  fun navigateTo(destination: MachineNavigation) {
    viewModelScope.launch {
      emitter.emit(destination)
    }
  }

  /** One-shot effects for the screen (dialogs, navigation, purchases); the fragment collects them. */
  val navigationFlow = MutableSharedFlow<MachineEffect>()

  /**
   * Sent from the main looper's next turn: a dialog's result reaches this view model while the
   * dialog still stands, and the screen navigates once the dialog has closed.
   */
  fun sendEffect(effect: MachineEffect) {
    viewModelScope.launch(kotlinx.coroutines.Dispatchers.Main) {
      navigationFlow.emit(effect)
    }
  }

  /**
   * Same as sendEffect.
   */
  fun emitEffect(effect: MachineEffect) = sendEffect(effect)

  /**
   * Ignored while playing or while the skin intro is pending. A user neither at the controls nor
   * in queue mode exits at once; otherwise confirmed asks with the leave prompt, and unconfirmed
   * leaves the queue and then exits.
   */
  fun onBackPressed(confirmed: Boolean) {
    if (!isPlaying() && !isSkinIntroPending()) {
      if (playingUser.userId != userModelPrefs.userId() && gameMode.value !is GameMode.QueueMode) {
        navigateTo(MachineNavigation.Exit)
      } else if (confirmed) {
        navigateTo(MachineNavigation.LeaveQueuePrompt)
      } else {
        quitQueue(false) {
          navigateTo(MachineNavigation.Exit)
        }
      }
    }
  }

  /**
   * Counts a game and plays the same currency again at the machine's own cost.
   */
  fun iAmPlayingAgain(gameCurrency: GameCurrency) {
    logEvents("user_play_again_won_pop")
    playedGames++
    requestPlay(gameCurrency, false, null)
  }

  /**
   * Price and coin amount are logged as strings with the item's currency and the purchase source.
   */
  fun trackPurchase(purchasableItem: CustomPurchasableElementModel, source: PurchaseSource) {
    val price = purchasableItem.storeItem.price.toString()
    val coins = purchasableItem.reward.coins.toString()
    val currency = purchasableItem.storeItem.currency
    eventHandler.logPurchaseEvent(coins, price, currency, source)
  }

  /**
   * If machineUsers holds no entry for this user, the game is reset locally and onNext runs right
   * away without a request.
   */
  fun quitQueue(force: Boolean, onNext: () -> Unit) {
    val currentUser = machineUsers.value.firstOrNull(CurrentUserMatcher(this))
    if (currentUser == null) {
      resetGame()
      onNext()
      return
    }
    val machineId = machine.machineId
    val repository = gameRepository
    val disposable = a1_2.callApi(repository.norbevexApi, repository.networkPrefs, repository.userModelPrefs) { api: NorbevexApi ->
      api.leaveMachineQueue(machineId, force)
    }
      .doOnEvent { _: QuitFromQueueResponse?, _: Throwable? ->
        updateValue(lastQueueQuitTime, TimeProvider.now())
      }
      .subscribeResult(QuitResponseHandler(force, onNext, this)) {
        resetGame()
      }
    a1_2.addDisposable(disposable, disposables)
  }

  /**
   * Emitted from a coroutine via emitSafely on _gameEventFlow.
   */
  fun sendMachineAction(action: MachineAction) {
    viewModelScope.launch {
      _gameEventFlow.emitSafely(action)
    }
  }

  /**
   * Frees the play lock so the next requestPlay can proceed; gameMode.value is set directly, so it
   * must run on the main thread.
   */
  fun resetPlayRequest() {
    isMachineWorking.set(false)
    gameMode.value = GameMode.InitialMode
  }

  /** Shows the screen's load error (its no-connection state), or hides it. */
  fun showLoadError(show: Boolean) = if (show) showNoConnection() else hideNoConnection()

  /**
   * The offers are asked for the required cost with the store's country code and the payment mode;
   * doOnEvent sees both outcomes before the success or error handler.
   */
  fun showCoinOffers(cost: Int, afterGame: Boolean) {
    val repository = storeRepository
    val coinOffersEvent = CoinOffersEventHandler(this)
    val disposable = a1_2.callApi(repository.norbevexApi, repository.networkPrefs, repository.userModelPrefs) { api: NorbevexApi ->
      api.getRalneZaItems(cost, repository.getCountryCode(), CheckoutController.resolvePaymentMode())
    }
      .doOnSubscribe(CoinOffersSubscribeHandler(this))
      .doOnEvent { value, error -> coinOffersEvent(value, error) }
      .subscribeResult(CoinOffersSuccessHandler(this, afterGame), CoinOffersErrorHandler(this))
    a1_2.addDisposable(disposable, disposables)
  }

  /**
   * Only a confirmed change closes the machine; CloseMachineTask gets the callback that navigates
   * to Close.
   */
  override fun onConnectionChanged(confirmed: Boolean) {
    if (confirmed) {
      val onClosed = {
        navigateTo(MachineNavigation.Close)
      }
      viewModelScope.launch(block = CloseMachineTask(this, onClosed))
    }
  }

  fun onPlayClicked() {
    // A free-play prize is played for free only while the user has a free round left.
    if (machine.isFreePlayPrize && userModelPrefs.freePlayBalance > 0) {
      playedGames++
      requestPlay(GameCurrency.FREE_PLAY, false, null)
    } else if (machine.isKeyPrize()) {
      playWithKeys()
    } else {
      requestPlay(GameCurrency.COINS, false, null)
    }
  }

  /**
   * Only a lost connection during a game or a running request warns; whatever the popup returns,
   * the queue is then left through NetworkLossExitAction.
   */
  override fun onConnectionRestored(isConnected: Boolean) {
    if (!isConnected && (isPlaying() || isMachineWorking.get())) {
      showPopup(stringsAndPopupsInteractor.getPopup("No_internet_warning")) { _: Int ->
        quitQueue(false, NetworkLossExitAction(this))
      }
    }
  }

  fun playWithKeys() {
    // A null key count counts as 0; with 1 key and a cost of 2 the key screen opens and the play
    // lock is freed.
    if ((rewardCount ?: 0) < machine.gameCostInKeys) {
      navigateTo(MachineNavigation.CylaRix)
      resetPlayRequest()
      return
    }
    playedGames++
    requestPlay(GameCurrency.KEYS, false, null)
  }

  /**
   * The payout level is refreshed first; a second call while isMachineWorking is set returns
   * without doing anything.
   */
  fun requestPlay(currency: GameCurrency, afterGame: Boolean, cost: Int?) {
    val prefs = userModelPrefs
    payoutLevel = prefs.abTestGroup
    if (isMachineWorking.getAndSet(true)) {
      return
    }
    // A coin game needs a balance of at least cost, or the machine's cost when cost is null.
    // Example: balance 40 against cost 50 shows store offers if any exist, else a due prize
    // exchange, else the coin offers, and then frees the play lock.
    if (currency == GameCurrency.COINS && prefs.balance.value < (cost ?: machine.cost)) {
      val hasStoreOffer = storeRepository.storeItems.getValue()?.isNotEmpty() == true
      if (hasStoreOffer) {
        showCoinOffers(cost ?: machine.cost, afterGame)
      } else if (!hasStoreOffer) {
        val requiredCoins: Int? = cost ?: machine.cost
        if (isExchangeOfferDue()) {
          offerPrizeExchange(requiredCoins ?: machine.cost, false, afterGame)
        } else {
          showCoinOffers(requiredCoins ?: machine.cost, afterGame)
        }
      }
      resetPlayRequest()
    } else {
      // Only a user not already at the controls is checked against the queue limit for VIP or free
      // machines; with a limit of 5, a queue of 5 is too long.
      var isQueueTooLong = true
      if (playingUser.userId != prefs.userId()) {
        val queue = dynamicFirebaseMachineModel.queue
        val vip = machine.flags.vip
        val config = infoLoader.settings
        if (queue < (if (vip) config.maxUsersInQueueVipPopup else config.maxUsersInQueueFreePopup)) {
          isQueueTooLong = false
        }
      } else {
        isQueueTooLong = false
      }
      if (isQueueTooLong) {
        // After a long-queue popup, LongQueueDialogHandler gets a callback that still plays; only
        // the direct path logs the play click and the session start.
        val onContinue = {
          playGame(currency)
        }
        showPopup(
          stringsAndPopupsInteractor.getPopup("Long_queue_try_another_machine_v2"),
          LongQueueDialogHandler(this, onContinue),
        )
      } else {
        playGame(currency)
        logEvents("user_click_play")
        eventHandler.logSessionStart()
      }
    }
  }

  /**
   * The previous text sequence is disposed first so two sets never mix; concatMap with
   * LoadingTextDelayMapper sends the texts one by one in order as ShowLoadingText actions.
   */
  fun showLoadingTexts(loadingTextSet: LoadingTextSet) {
    a1_2.disposeIfRunning(loadingTextDisposable)
    val loadingTexts = Observable.fromIterable(loadingTextSet.texts).concatMap(LoadingTextDelayMapper)
    val disposable = loadingTexts.subscribeNext { text: String ->
      sendMachineAction(MachineAction.ShowLoadingText(text))
    }
    a1_2.addDisposable(disposable, disposables)
    loadingTextDisposable = disposable
  }

  /**
   * Ticks each second while the mode is PlayMode and stops after the tick that finds 1 or less. A
   * tick is skipped while startCountdown holds 0.
   */
  fun startGameTimer() {
    a1_2.disposeIfRunning(gameTimerDisposable)
    val disposable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
      .takeWhile { gameMode.value is GameMode.PlayMode }
      .takeUntil { (gameTimer.value ?: 0) <= 1 }
      .filter {
        val countdown = startCountdown.value
        countdown == null || countdown != 0
      }
      .subscribe {
        // Works from the value before the decrement: at 6 the flag is cleared, at 5 the sound
        // plays once, at 1 the mode becomes AlmostFinishedMode. A top-up pause silences the sound
        // and skips that step.
        val secondsLeft = gameTimer.value
        if (secondsLeft != null) {
          gameTimer.postValue(secondsLeft - 1)
          if (secondsLeft <= 5 && !isVideoOnPause.get()) {
            // The countdown sound is played once per countdown
            if (!countdownSoundPlayed) {
              countdownSoundPlayed = true
              soundManager.playCountdown()
            }
            if (secondsLeft == 1) {
              gameMode.postValue(GameMode.AlmostFinishedMode)
            }
          } else {
            countdownSoundPlayed = false
          }
        }
      }
    a1_2.addDisposable(disposable, disposables)
    gameTimerDisposable = disposable
  }

  /**
   * Known API error codes get their own popup or screen and are marked handled; any other code, or
   * any error that is not an ApiException, goes to the base class.
   */
  override fun handleThrowable(onComplete: (Int) -> Unit, exception: Throwable) {
    val apiException = exception as? ApiException
    var handled = false
    if (apiException != null) {
      when (apiException.errorCode) {
        ApiErrorCode.MAX_WINS_PER_PRIZE_REACHED -> {
          // The event name tells a VIP machine from a free one.
          logEvents(
            if (machine.flags.vip) "exp_user_maxed_win_on_VIPprize" else "exp_user_maxed_win_on_Freeprize",
          )
          showPopup(stringsAndPopupsInteractor.getPopup("Max_Win_Per_Prize_Reached"), MaxWinDialogHandler(this))
          handled = true
        }

        ApiErrorCode.MACHINE_FULL -> {
          showPopup(stringsAndPopupsInteractor.getPopup("machine_full_long_line_popup"), MachineFullDialogHandler(this))
          handled = true
        }

        ApiErrorCode.NOT_ENOUGH_KEYS -> {
          navigateTo(MachineNavigation.CylaRix)
          handled = true
        }

        ApiErrorCode.SKILL_TIER_TOO_LOW -> {
          showPopupWithDefault(PopupFactory.reachTierPopup(machine.prizeSkillTier))
          handled = true
        }

        ApiErrorCode.PRIZE_LIMITED_STOCK -> {
          navigateTo(MachineNavigation.PrizeLimited(PrizeLimitationType.LIMITED_STOCK))
          handled = true
        }

        ApiErrorCode.PRIZE_LIMITED_TIME -> {
          navigateTo(MachineNavigation.PrizeLimited(PrizeLimitationType.LIMITED_TIME))
          handled = true
        }

        ApiErrorCode.PRIZE_NOT_YET_AVAILABLE -> {
          navigateTo(MachineNavigation.PrizeLimited(PrizeLimitationType.NOT_YET_AVAILABLE))
          handled = true
        }

        else -> Unit
      }
    }
    if (!handled) {
      super.handleThrowable(onComplete, exception)
    }
  }
}
