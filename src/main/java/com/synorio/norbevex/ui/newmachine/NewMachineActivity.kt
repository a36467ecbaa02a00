/*
 * Runs the screen for a single machine. It reads a MachineModel from the launch intent and hands
 * it to NewMachineViewModel, then connects Rx streams from the repositories and caches to that
 * view model. LiveData observers carry view-model state back into the machine view, toolbar, chat
 * and player lists. User input goes the other way through the click listeners, and several of them
 * route through quitFromQueue so the queue is left before the follow-up action runs. The navigator
 * object is what the view model calls to open other screens and dialogs. Subscriptions live in the
 * view model's compositeDisposable or the machine view's disposableBag, and the stream player plus
 * the machine-active flag follow onStart and onStop.
 */
package com.synorio.norbevex.ui.newmachine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.AccessToken
import com.synorio.norbevex.NorbevexApp
import com.synorio.norbevex.R
import com.synorio.norbevex.config.app.AppConstants
import com.synorio.norbevex.config.limits.MaxWinsFree
import com.synorio.norbevex.config.limits.MaxWinsVip
import com.synorio.norbevex.databinding.ActivityNewMachineBinding
import com.synorio.norbevex.databinding.MachineViewBinding
import com.synorio.norbevex.local.localization.LocalizationStrings
import common.SoundManager
import com.synorio.norbevex.local.prefs.UserPrefs
import com.synorio.norbevex.model.api.collections.CollectionModel
import com.synorio.norbevex.feature.machine.api.EmojiModel
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.model.api.store.StoreItemModel
import com.synorio.norbevex.model.api.user.SagaUserStatusModel
import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel
import com.synorio.norbevex.model.firebase.game.MachineModel
import com.synorio.norbevex.model.firebase.game.localization.PopupModel
import com.synorio.norbevex.repository.CollectionRepository
import com.synorio.norbevex.repository.MachineRepository
import com.synorio.norbevex.repository.PlayingUsersSource
import com.synorio.norbevex.repository.PurchaseConstants
import com.synorio.norbevex.repository.ShippingCache
import com.synorio.norbevex.repository.UserStatusSource
import com.synorio.norbevex.storage.cache.EmojiCache
import app.dialog.LevelUpData
import com.synorio.norbevex.ui.base.settings.BaseDrawerActivity
import com.synorio.norbevex.ui.cart.CartActivity
import com.synorio.norbevex.ui.collection.CollectionScreenToLoad
import com.synorio.norbevex.ui.collection.CollectionsActivity
import com.synorio.norbevex.ui.collection.GoldenGiftBoxActivity
import com.synorio.norbevex.ui.faq.FaqActivity
import com.synorio.norbevex.ui.giftbox.GiftBoxActivity
import com.synorio.norbevex.ui.newmachine.recycler.chat.ChatAdapter
import com.synorio.norbevex.ui.newmachine.recycler.machine.MachineUserListItemModel
import com.synorio.norbevex.ui.newmachine.recycler.machine.NewMachineAdapter
import com.synorio.norbevex.util.NoisyDrawerLayout
import com.synorio.norbevex.util.adapter.ClickExtra
import com.synorio.norbevex.util.animateByPeriod
import com.synorio.norbevex.util.bindString
import com.synorio.norbevex.util.countryFlagRes
import com.synorio.norbevex.util.databinding.adapter.loadDrawable
import com.synorio.norbevex.util.delay
import com.synorio.norbevex.util.dialogs.LevelAnimationType
import com.synorio.norbevex.util.dialogs.LevelUpDialog
import com.synorio.norbevex.util.disposeIfNeeded
import com.synorio.norbevex.util.extension.startActivityForResultWithSound
import com.synorio.norbevex.util.extension.startActivityWithSound
import com.synorio.norbevex.util.formatTimeAgo
import com.synorio.norbevex.util.handleTouch
import app.player.media.RawResourceMediaSources
import com.synorio.norbevex.util.showInfoDialog
import com.synorio.norbevex.util.subscribeSilently
import com.synorio.norbevex.util.throttleClick
import com.synorio.norbevex.util.view.game.BuyShineFrameConsumer
import com.synorio.norbevex.util.view.game.PlayTouchFilter
import com.synorio.norbevex.util.view.game.TimerEndedListener
import com.synorio.norbevex.util.view.toolbar.LockState
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.gms.auth.api.signin.GoogleSignInResult

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import unnamed.ActivityStateObserver
import unnamed.MachineTextObserver
import unnamed.StateObserver
import unnamed.ThrottledClickHandler
import unnamed.ToolbarClickHandler
import unnamed.TouchEventHandler
import unnamed.UserPrefsListener

class NewMachineActivity : BaseDrawerActivity<NewMachineViewModel, NewMachineNavigator>() {
    companion object {
        private const val EXTRA_MACHINE = "EXTRA_MACHINE"
        private const val EXTRA_START_TO_PLAY = "EXTRA_START_TO_PLAY"
        /**
         * A result with this request code and RESULT_OK posts startToPlayRunnable, so play starts
         * on return.
         */
        private const val NAVIGATE_TO_MACHINE_REQUEST_CODE = 0
        /**
         * Shared by the golden and regular gift boxes, so onActivityResult tells their outcomes
         * apart by result code alone.
         */
        const val GIFT_BOX_REQUEST_CODE = Int.MAX_VALUE

        /**
         * shouldStartToPlay defaults to false; when true, onCreate posts startToPlayRunnable so
         * the game starts without a tap. The machine is read back with getParcelableExtra, and a
         * missing machine makes onCreate show a toast and finish.
         */
        fun getIntent(context: Context, machine: MachineModel, shouldStartToPlay: Boolean = false): Intent {
            return Intent(context, NewMachineActivity::class.java)
                    .putExtra(EXTRA_MACHINE, machine)
                    .putExtra(EXTRA_START_TO_PLAY, shouldStartToPlay)
        }
    }

    /**
     * Read by click code 3; while it is still null, that click shows the localized General_error
     * dialog instead of the prize info.
     */
    var prize: BasicPrizeModel? = null
    lateinit var playersAdapter: NewMachineAdapter
    lateinit var watchersAdapter: NewMachineAdapter

    /**
     * Lazy, so the layout is set as content on the first read of binding rather than when the
     * activity is constructed.
     */
    val binding: ActivityNewMachineBinding by lazy {
        DataBindingUtil.setContentView<ActivityNewMachineBinding>(this, R.layout.activity_new_machine)
    }

    /**
     * Lazy for a reason: emojiClickListener is declared below, and property initializers run in
     * declaration order, so an eager ChatAdapter would get the listener before it was assigned. By
     * the time onCreate reads chatAdapter, every initializer has run.
     */
    private val chatAdapter by lazy { ChatAdapter(this, emojiClickListener) }

    /**
     * Chat emoji listener
     */
    val emojiClickListener: (EmojiModel) -> Unit = { model ->
        viewModel.run {
            // Chat is marked inactive before sending. Send errors go to processException and are
            // then swallowed, so the deferred timerScheduler runs after the send finishes, whether
            // it succeeded or failed.
            if (isChatActive.value == true) {
                isChatActive.post(false)
                MachineRepository.sendEmoji(machine.machineId, model.id)
                        .doOnError(this::processException)
                        .onErrorComplete()
                        .andThen(Completable.defer { timerScheduler() })
                        .subscribeSilently()
                        .addTo(compositeDisposable)
            }
        }
        binding.machineView.binding.emojiPanel.hide()
    }

    /**
     * Machine view clicks: 0 starts the game, 1 switches the camera, 2 opens the store,
     * 3 shows the prize info, 4 plays the last win video
     */
    val integerClickListener: (Int) -> Unit = {
        when (it) {
            0 -> {
                viewModel.startGame()
            }
            1 -> {
                viewModel.run {
                    // The camera switch is ignored while the loading overlay is shown or the
                    // player is still initializing. Otherwise CameraSwitchAction runs 100 ms after
                    // the loading text and progress are requested.
                    if (showLoadingLiveData.value != true && !isPlayerInitializing.get()) {
                        loadingText.postValue(bindString("spinner_camera"))
                        showProgress()
                        Completable.complete()
                                .delay(100L)
                                .subscribe(CameraSwitchAction(this))
                                .addTo(compositeDisposable)
                    }
                }
            }
            2 -> {
                viewModel.prepareForStore(OpenStoreAction(this))
            }
            3 -> {
                // Local copy of the mutable property so Kotlin can smart-cast it to non-null for
                // openPrizeInfo.
                val prize = prize
                if (prize != null) {
                    openPrizeInfo(prize, null, true)
                } else {
                    navigator.showInfoDialog(LocalizationStrings.get("General_error"))
                }
            }
            4 -> {
                // Offered only when the user isn't playing and a last win exists; the queue is
                // left first, and LastWinVideoAction runs as the quitFromQueue callback.
                if (!viewModel.isPlaying) {
                    viewModel.lastWin.value?.let { model ->
                        viewModel.quitFromQueue(LastWinVideoAction(this, model))
                    }
                }
            }
        }
    }

    /**
     * Posted to the root view rather than called directly, so startGame runs on a later
     * main-thread message. onDestroy removes it, so a pending start can't fire on a destroyed
     * screen.
     */
    val startToPlayRunnable = Runnable {
        viewModel.startGame()
    }

    /**
     * Click listener for the actions dispatched from the machine menu
     */
    val clickTypeListener: (ClickExtra) -> Unit = { clickType ->
        if (clickType == ClickExtra.TYPE_DRAWER_CLICK && binding.drawer.n(GravityCompat.END)) {
            closeDrawers()
        } else {
            viewModel.quitFromQueue(DrawerClickAction(this, clickType))
        }
    }

    val navigator: NewMachineNavigator = object : NewMachineNavigator {

        override fun openGiftBox(giftBoxType: NewMachineNavigator.GiftBoxType) {
            // Locked before the type check, so every gift box type takes the lock. It is released
            // in onDestroy, or when the gift box returns result code 4.
            LockState.lock()
            if (giftBoxType is NewMachineNavigator.GiftBoxType.Golden) {
                val intent = Intent(this@NewMachineActivity, GoldenGiftBoxActivity::class.java)
                        .putExtra("COLLECTION_ID", giftBoxType.collectionId)
                // Both variants use GIFT_BOX_REQUEST_CODE so their results reach onActivityResult;
                // the golden box also receives the collection ID under COLLECTION_ID.
                startActivityForResultWithSound(intent, GIFT_BOX_REQUEST_CODE)
            } else if (giftBoxType == NewMachineNavigator.GiftBoxType.Regular) {
                // REORDER_TO_FRONT brings an existing GiftBoxActivity instance forward instead of
                // stacking a new one.
                val intent = Intent(this@NewMachineActivity, GiftBoxActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivityForResultWithSound(intent, GIFT_BOX_REQUEST_CODE)
            }
        }

        override fun openFaq() {
            closeDrawers()
            startActivityWithSound(Intent(this@NewMachineActivity, FaqActivity::class.java))
        }

        override fun showLevelUp(levelUpData: LevelUpData, newLevel: Int, stickerCountLeft: Int?, userStatusModel: SagaUserStatusModel?) {
            closeDrawers()
            // Level progress is reset before the dialog shows the new level.
            binding.machineView.binding.levelView.resetProgress()

            // The machine cost comes from viewModel.machine, so this relies on onCreate having
            // assigned it.
            val dialog = LevelUpDialog.newInstance(
                    levelUpData.flow,
                    levelUpData.previousLevel,
                    levelUpData.currentLevel,
                    levelUpData.coins,
                    viewModel.machine.cost,
                    newLevel,
                    stickerCountLeft,
                    userStatusModel)
            dialog.i(supportFragmentManager, "LEVEL_UP_TAG")

            dialog.setAnimationType(LevelAnimationType.LevelCoinsAnimation)

            // Flow 1 puts the machine view straight into its play-on state: the timer stops, the
            // play-on animation and image are set, isPlayOn is raised and the start sound plays,
            // with SmallFlowLevelUpClick handling the dialog. Flow 3 only attaches
            // LevelUpDialogClick. Any other flow leaves onLevelUpDialogClick as the dialog was
            // created.
            when (levelUpData.flow) {
                1 -> {
                    dialog.onLevelUpDialogClick = SmallFlowLevelUpClick(this@NewMachineActivity)
                    val machineView = binding.machineView
                    machineView.binding.timer.stop()
                    machineView.startPlayAnimation(DrawableConstants.PLAY_ON_ANIMATION_ARRAY)
                    loadDrawable(machineView.binding.playImage, R.drawable.machine_view_play_on_0)
                    machineView.isPlayOn = true
                    SoundManager.playStart()
                }
                3 -> {
                    dialog.onLevelUpDialogClick = LevelUpDialogClick(this@NewMachineActivity)
                }
            }
        }

        override fun openCart() {
            val intent = CartActivity.getIntent(this@NewMachineActivity, CartActivity.LaunchAction.DEFAULT)
            startActivityWithSound(intent)
            // The machine screen finishes after the cart opens, so going back from the cart
            // doesn't land here.
            finish()
        }

        override fun closeMachine() {
            finish()
        }

        override fun purchaseStoreItem(storeItemModel: StoreItemModel, purchaseToken: String?) {
            // The pending order-success subscription is disposed first, so it is not left running
            // when the new purchase starts.
            viewModel.orderSuccessDisposable?.disposeIfNeeded()
            this@NewMachineActivity.startPurchase(storeItemModel, purchaseToken)
        }

        override fun showLevelSync() {
            // A level sync always uses the real-machine animation.
            showMachineDialog(true)
        }

        override fun reinitPlayer() {
            // Re-creates the stream player with the view model's current stream settings, the same
            // call onStart makes.
            binding.machineView.initPlayer(viewModel.getStreamSettings())
        }

        override fun navigateToLobby() {
            finish()
        }

        override fun openCollection(collection: CollectionModel?) {
            val intent = CollectionsActivity.getIntent(
                    this@NewMachineActivity,
                    CollectionScreenToLoad.CABINET,
                    collection
            )
            startActivityWithSound(intent)
        }

        override fun pausePlayer() {
            binding.machineView.pausePlayer()
        }

        override fun showPopup(data: PopupModel?, onClick: (Int) -> Unit) {
            this@NewMachineActivity.showPopup(data, onClick)
        }
    }

    override val drawerLayout: NoisyDrawerLayout
        get() = binding.drawer

    val machineViewBinding: MachineViewBinding
        get() = binding.machineView.binding

    override fun provideNavigator(): NewMachineNavigator {
        return navigator
    }

    override fun onFacebookLogin(accessToken: AccessToken) {
    }

    override fun onGoogleSignIn(result: GoogleSignInResult) {
    }

    /**
     * The machine extra decides the whole setup. With it, the view model, streams, views and
     * observers are prepared; without it, a toast is shown and the activity finishes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val machineModel = intent.getParcelableExtra<MachineModel>(EXTRA_MACHINE)
        machineModel?.let { machineModel ->
            viewModel.run {
                // Assigned first because every subscription below reads machine; dynamicMachine
                // wraps the same model.
                machine = machineModel
                dynamicMachine = DynamicFirebaseMachineModel(machineModel)
                machineInfo.post(createMachineInfo())
                // This first prize subscription is added to the composite, so it is disposed
                // with the others.
                ShippingCache.getPrize(machine.prizeId)
                        .subscribeSilently(PrizeLoadedConsumer(this), PrizeLoadErrorConsumer(this))
                        .addTo(compositeDisposable)
                // A second request for the same prize ID, delivered to PrizeDetailsConsumer, with
                // errors going to PrizeDetailsErrorHandler.
                ShippingCache.getPrize(machineModel.prizeId)
                        .subscribeSilently(PrizeDetailsConsumer(this), PrizeDetailsErrorHandler)
                        .addTo(compositeDisposable)
                loadUserStatus(true)
                // Errors from the playing-users and realtime machine streams go to
                // processException before subscribeSilently receives them.
                PlayingUsersSource(machine.machineId).observe()
                        .doOnError(this::processException)
                        .subscribeSilently(PlayingUsersConsumer(this))
                        .addTo(compositeDisposable)
                MachineRepository.startObservingRealtimeMachine(machine.machineId)
                        .doOnError(this::processException)
                        .subscribeSilently(RealtimeMachineConsumer(this))
                        .addTo(compositeDisposable)
                observeQueue(machine.machineId)
                // The coins listener uses index 0 and the tickets listener index 1; the tickets
                // listener isn't registered when isTicketsHidden is true.
                UserPrefs.coins.observe(onChange = UserPrefsListener(0, this))
                        .addTo(compositeDisposable)
                if (!isTicketsHidden) {
                    UserPrefs.tickets.observe(onChange = UserPrefsListener(1, this))
                            .addTo(compositeDisposable)
                }
                // The emoji map is built from the same cached entities that are then wrapped as
                // EmojiModel items for the chat panel.
                val emojiEntities = EmojiCache.getEmojis()
                MachineModel.makeEmojiMap(emojiEntities)
                emojis.setItems(emojiEntities.map { EmojiModel(it) })
                // VIP machines read MaxWinsVip and other machines read MaxWinsFree. Each emitted
                // limit is stored in UserPrefs.maxWinsPerPrize, and any error stores 0.
                if (machine.flags.vip) {
                    MaxWinsVip()
                            .observe()
                            .subscribe(
                                    { maxWins -> UserPrefs.maxWinsPerPrize = maxWins },
                                    { UserPrefs.maxWinsPerPrize = 0L }
                            )
                            .addTo(compositeDisposable)
                } else {
                    MaxWinsFree()
                            .observe()
                            .subscribe(
                                    { maxWins -> UserPrefs.maxWinsPerPrize = maxWins },
                                    { UserPrefs.maxWinsPerPrize = 0L }
                            )
                            .addTo(compositeDisposable)
                }
                UserStatusSource().observe()
                        .subscribeSilently(UserStatusConsumer(this))
                        .addTo(compositeDisposable)
                // throttleLast keeps only the latest claw sound event in each 200 ms window, and
                // concatMap delays each kept event by 500 ms, one after another. For example,
                // events at 0, 50 and 150 ms collapse to the 150 ms one, which is emitted at 200
                // ms and played at about 700 ms.
                clawSoundSubject
                        .throttleLast(200, TimeUnit.MILLISECONDS)
                        .concatMap { Observable.just(it).delay(500, TimeUnit.MILLISECONDS) }
                        .subscribeSilently(ClawSoundPlayer)
                        .addTo(compositeDisposable)
            }

            val machineView = binding.machineView
            machineView.onClickListener = integerClickListener
            machineView.videoListener = viewModel.videoListener
            machineView.modeListener = viewModel.modeListener
            // The machine view receives its callbacks and display values from the model before its
            // controls are wired.
            machineView.isRight = machineModel.isRight
            machineView.onGameStartedCallback = GameStartedCallback(this)
            machineView.isForLatencyMonitoring = machineModel.isForLatencyMonitoring
            machineView.binding.lastWinTime.text = formatTimeAgo(machineModel.lastWinTimestamp, true)
            machineView.binding.machineCost.text = machineModel.cost.toString()
            machineView.binding.vipBadge.visibility = if (machineModel.flags.vip) View.VISIBLE else View.GONE

            // Each tappable control feeds its own handler, and the index tells the handler which
            // control fired. These subscriptions go to the machine view's disposableBag, not the
            // view model's.
            machineView.binding.videoInfoOverlayImage
                    .throttleClick()
                    .subscribe(ThrottledClickHandler(0, machineView))
                    .addTo(machineView.disposableBag)
            machineView.binding.prizeInfoButton
                    .handleTouch()
                    .subscribe(TouchEventHandler(0, machineView))
                    .addTo(machineView.disposableBag)
            machineView.binding.switchImage
                    .handleTouch()
                    .subscribe(TouchEventHandler(1, machineView))
                    .addTo(machineView.disposableBag)
            machineView.binding.buyImage
                    .handleTouch()
                    .subscribe(TouchEventHandler(2, machineView))
                    .addTo(machineView.disposableBag)
            // Play touches must pass PlayTouchFilter before reaching the handler, so touches the
            // filter rejects start nothing.
            machineView.binding.playImage
                    .handleTouch()
                    .filter(PlayTouchFilter(machineView))
                    .subscribe(TouchEventHandler(3, machineView))
                    .addTo(machineView.disposableBag)
            machineView.binding.centralTooltipImage
                    .throttleClick()
                    .subscribe(ThrottledClickHandler(1, machineView))
                    .addTo(machineView.disposableBag)
            machineView.binding.endTooltipText
                    .throttleClick()
                    .subscribe(ThrottledClickHandler(2, machineView))
                    .addTo(machineView.disposableBag)

            machineView.startPlayAnimation(DrawableConstants.PLAY_IDLE_ANIMATION_ARRAY)
            // The previous shine subscription is disposed before a new one is assigned, so only
            // one runs. Frames step every 40 ms, the sequence repeats 5000 ms after each run
            // completes, and frames are dropped while pauseShine is true.
            machineView.buyShinyCoinsDisposable.disposeIfNeeded()
            machineView.buyShinyCoinsDisposable = animateByPeriod(DrawableConstants.BUY_COINS_SHINE_ANIMATION_ARRAY, 40L)
                    .repeatWhen { it.delay(5000L, TimeUnit.MILLISECONDS) }
                    .filter { !machineView.pauseShine }
                    .subscribeSilently(BuyShineFrameConsumer(machineView))
                    .addTo(machineView.disposableBag)

            // The last-win player is built only when the model has a last win video and the
            // machine view has a context; it plays at 2.0 speed with normal pitch.
            val lastWinVideo = machineModel.lastWinVideo
            if (lastWinVideo != null) {
                val queue = machineModel.queue
                val context = machineView.context
                if (context != null) {
                    machineView.binding.lastWinPlayer.resizeMode = 4
                    val playerView = machineView.binding.lastWinPlayer
                    val player = SimpleExoPlayer.Builder(context).build()
                    player.setPlaybackParameters(PlaybackParameters(2.0f, 1.0f))
                    // playerListener is attached only when the machine's queue is 0.
                    if (queue == 0) {
                        player.M(machineView.playerListener)
                    }
                    player.S(RawResourceMediaSources.createRawResourceSource("", lastWinVideo))
                    player.z(2)
                    playerView.player = player
                }
            }
            machineView.binding.timer.setTimerEndedListener(TimerEndedListener(machineView))
            machineView.setLatencyListener(LatencyMonitor(machineView, this))

            binding.d()

            // The debug view is shown only in dev mode.
            binding.debugView.visibility = if (UserPrefs.isDevModeEnabled()) View.VISIBLE else View.GONE
            binding.machineMenu.setOnClickListener(clickTypeListener)
            // Launch flag set by getIntent. The start is posted rather than run, so it follows the
            // rest of onCreate.
            if (intent.getBooleanExtra(EXTRA_START_TO_PLAY, false)) {
                binding.root.post(startToPlayRunnable)
            }

            // These LiveData observers are bound to this activity's lifecycle, so they get updates
            // only while it is started and are removed when it is destroyed.
            viewModel.userBalance.observe(this, Observer(UserBalanceObserver(this)))
            viewModel.userLevel.observe(this, Observer(UserLevelObserver(this)))
            viewModel.prizeImage.observe(this, Observer(PrizeImageObserver(this)))
            val view = binding.machineView
            viewModel.showLoadingLiveData.observe(this, Observer(LoadingStateObserver(view)))
            viewModel.gameMode.observe(this, Observer(GameModeObserver(view)))
            viewModel.loadingText.observe(this, Observer(MachineTextObserver(0, view)))
            viewModel.gameState.observe(this, Observer(GameStateObserver(view)))
            viewModel.tooltipText.observe(this, Observer(MachineTextObserver(1, view)))
            viewModel.queuePosition.observe(this, Observer(QueuePositionObserver(view)))
            viewModel.lastWin.observe(this, Observer(LastWinObserver(view)))
            viewModel.timerSeconds.observe(this, Observer(StateObserver(0, view)))
            viewModel.winAnimation.observe(this, Observer(WinAnimationObserver(view)))
            viewModel.tooltip.observe(this, Observer(TooltipObserver(this, view)))
            // popup and prizeData share ActivityStateObserver with indexes 0 and 1, just as
            // timerSeconds and isChatActive share StateObserver.
            viewModel.popup.observe(this, Observer(ActivityStateObserver(0, this)))
            val adapter = chatAdapter
            viewModel.emojis.observe(this, Observer(EmojiListObserver(adapter)))
            viewModel.isChatActive.observe(this, Observer(StateObserver(1, adapter)))
            viewModel.prizeData.observe(this, Observer(ActivityStateObserver(1, this)))
            viewModel.players.observe(this, Observer(PlayersObserver(this)))
            viewModel.watchers.observe(this, Observer(WatchersObserver(this)))
            viewModel.machineInfo.observe(this, Observer(MachineInfoObserver(this)))

            applyInsets(binding.root as ViewGroup)
            binding.toolbar.setShowTooltipOnLevelViewClickListener(LevelTooltipListener(this))
            binding.toolbar.setBalanceHolderClick(ToolbarClickHandler(0, this))
            binding.toolbar.setHomeClickListener(ToolbarClickHandler(1, this))
            binding.toolbar.setProfileClick(ToolbarClickHandler(2, this))

            val machineBinding = machineViewBinding
            val storeClick = ToolbarClickHandler(3, this)
            // The store button accepts one click per 500 ms, and unlike the view's controls, its
            // subscription is kept in the view model's compositeDisposable.
            machineBinding.storeButton
                    .throttleClick(500L, TimeUnit.MILLISECONDS)
                    .subscribe { storeClick.invoke() }
                    .addTo(viewModel.compositeDisposable)
            machineBinding.infoButton.setOnClickListener(InfoClickListener(this))

            drawerLayout.setDrawerLockMode(1)
            drawerLayout.a(DrawerStateListener(this))

            playersAdapter = NewMachineAdapter(this)
            binding.playersList.adapter = playersAdapter
            binding.playersList.layoutManager = LinearLayoutManager(this, 1, false)
            watchersAdapter = NewMachineAdapter(this)
            binding.watchersList.adapter = watchersAdapter
            binding.watchersList.layoutManager = LinearLayoutManager(this, 1, false)
            binding.backButton.setOnClickListener(BackClickListener(this))
            binding.machineView.setChatAdapter(chatAdapter)
            binding.inLineTitle.text = bindString("machine_info_in_line")
            binding.watchingTitle.text = bindString("machine_watching_title")
            machineViewBinding.levelView.setOnClickListener(LevelViewClickListener(this))
        }

        // With a null extra, the toast uses the application context and the activity finishes
        // without any setup.
        if (machineModel == null) {
            Toast.makeText(NorbevexApp.appContext(), "Machine not specified", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Coming back to the foreground cancels the leave-machine timer that onStop may have
        // started.
        viewModel.userNotActiveTimerDisposable.disposeIfNeeded()

        // The player is initialized here and released in onStop, and the view model's
        // machine-active flag follows the same pair.
        binding.machineView.initPlayer(viewModel.getStreamSettings())

        viewModel.setMachineActive(true, viewModel.machine.machineId)
    }

    override fun onStop() {
        super.onStop()
        viewModel.run {
            // Only a user who is playing or queued gets this timer. If the screen stays stopped
            // for APP_ACTIVE_IN_BACKGROUND_SEC seconds, converted to milliseconds for delay,
            // LeaveMachineAction runs. onStart and onDestroy dispose it, and it is held in its own
            // field rather than the composite.
            if (isPlaying || localInQueue.get()) {
                userNotActiveTimerDisposable.disposeIfNeeded()
                userNotActiveTimerDisposable = Completable.complete()
                        .delay(TimeUnit.SECONDS.toMillis(AppConstants.APP_ACTIVE_IN_BACKGROUND_SEC))
                        .doOnComplete(LeaveMachineAction(this))
                        .subscribe()
            }
        }

        binding.machineView.releasePlayer()
        viewModel.setMachineActive(false, viewModel.machine.machineId)
    }

    override fun onDestroy() {
        // Cancels the background leave timer, releases the gift box lock and drops any pending
        // start before the base class tears down.
        viewModel.userNotActiveTimerDisposable.disposeIfNeeded()
        LockState.unlock()
        binding.root.removeCallbacks(startToPlayRunnable)
        super.onDestroy()
    }

    override fun onBackPressed() {
        val drawerLayout = binding.drawer
        // The END drawer is checked before the START drawer. Only with both closed does back leave
        // the queue and then run the base back handling.
        when {
            drawerLayout.n(GravityCompat.END) -> {
                drawerLayout.closeDrawer(GravityCompat.END)
            }
            drawerLayout.n(GravityCompat.START) -> {
                drawerLayout.closeDrawer(GravityCompat.START)
            }
            else -> {
                viewModel.quitFromQueue { invokeSuperBackPressed() }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 with RESULT_OK restarts play. A gift box result of RESULT_CANCELED does
        // nothing, and neither does any other result under a non-gift-box request code.
        if (requestCode == NAVIGATE_TO_MACHINE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            binding.root.post(startToPlayRunnable)
        } else if (requestCode != GIFT_BOX_REQUEST_CODE || resultCode != Activity.RESULT_CANCELED) {
            // Result 2 sets EXTRA_ADDED_NEW_GOLDEN_STICKER and result 3 sets
            // EXTRA_COLLECTION_COMPLETE. With a collection ID present, the cabinet opens only if
            // the collection is found, but this screen finishes either way.
            if (requestCode == GIFT_BOX_REQUEST_CODE && resultCode >= 2 && resultCode <= 3) {

                data?.let {
                    it.getStringExtra("EXTRA_RESULT_INTENT_COLLECTION_ID")?.let { collectionId ->
                        CollectionRepository.getCollection(collectionId)?.let { model ->
                            val fragment = CollectionScreenToLoad.CABINET
                            val isNewStickerAdded = resultCode == 2
                            val isCollectionComplete = resultCode == 3
                            val intent = Intent(this, CollectionsActivity::class.java)
                                    .putExtra("EXTRA_COLLECTION_MODEL", model)
                                    .putExtra("COLLECTIONS_SCREEN_TO_LOAD_EXTRA", fragment as Parcelable)
                                    .putExtra("EXTRA_ADDED_NEW_GOLDEN_STICKER", isNewStickerAdded)
                                    .putExtra("EXTRA_COLLECTION_COMPLETE", isCollectionComplete)
                                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                            startActivity(intent)
                        }
                        finish()
                    }
                }
            } else if (requestCode == GIFT_BOX_REQUEST_CODE && resultCode != 4) {
                // Any other gift box result except 4 shows the sync dialog, with the real-machine
                // animation only for RESULT_OK; for example, result 1 gets no animation.
                showMachineDialog(resultCode == Activity.RESULT_OK)

            } else if (requestCode == GIFT_BOX_REQUEST_CODE && resultCode == 4) {
                // Result 4 only releases the lock taken in openGiftBox.
                LockState.unlock()
            }

        }
    }

    /**
     * Gives the quitFromQueue callback in onBackPressed a way to run the base back handling once
     * the queue is left.
     */
    private fun invokeSuperBackPressed() {
        super.onBackPressed()
    }

    fun showPlayerInfo(player: MachineUserListItemModel) {
        binding.playerCard.show()
        binding.playerAvatar.setAvatarUrl(player.avatarUrl)
        binding.playerName.text = player.name
        binding.playerLevel.text = player.level.toString()
        val countryCode = player.countryCode
        // Without a country code, the flag view is left as it was.
        if (countryCode != null) {
            loadDrawable(binding.countryAvatar, countryFlagRes(countryCode))
        }
    }

    /**
     * INVISIBLE rather than GONE, so hidden views keep their space in the layout.
     */
    fun setViewsVisibility(views: Array<View>, showForRealMachine: Boolean) {
        views.forEach { view ->
            view.visibility = if (showForRealMachine) View.VISIBLE else View.INVISIBLE
        }
    }

    fun showMachineDialog(isRealMachine: Boolean) {
        // The sync dialog is built with flow 2 and the coin and sticker counts from
        // PurchaseConstants.
        val dialog = LevelUpDialog.newSyncInstance(
                2,
                PurchaseConstants.coins,
                PurchaseConstants.stickers)

        dialog.i(supportFragmentManager, "LEVEL_UP_TAG")
        dialog.setAnimationType(if (isRealMachine) {
            LevelAnimationType.LevelSyncAnimation
        } else {
            LevelAnimationType.LevelNoAnimation
        })
    }

    /**
     * Opens the drawer with either the machine menu or the player panel.
     */
    fun updateDrawerVisibility(shouldShow: Boolean) {

        // With false, the view model stops watching the machine and the drawer opens on the player
        // panel. With true, it opens on the menu, unless the game mode is PlayMode or
        // AlmostFinishedMode, in which case nothing changes.
        if (!shouldShow) {
            viewModel.stopWatching(viewModel.machine.machineId)
        } else {
            val state = viewModel.gameMode.value
            if (state is GameMode.PlayMode || state is GameMode.AlmostFinishedMode) {
                return
            }
        }
        binding.machineMenu.visibility = if (shouldShow) View.VISIBLE else View.INVISIBLE
        binding.playerPanel.visibility = if (!shouldShow) View.VISIBLE else View.INVISIBLE
        drawerLayout.openDrawer(GravityCompat.END)
    }

    fun showExitDialog() {
        // Leaves for the lobby only when neither the isPlaying flag nor the game mode shows a
        // running game; otherwise the call does nothing.
        if (!viewModel.isPlaying
                && viewModel.gameMode.value !is GameMode.PlayMode
                && viewModel.gameMode.value !is GameMode.AlmostFinishedMode) {
            closeDrawers()
            openLobby()
        }
    }
}
