/*
 * Runs the lobby screen: a paged list of machine categories with a category strip above it, a
 * bottom sheet of promotion icons, reward animations and a queue of pop-up dialogs. onCreate
 * builds the DialogQueueManager and merges the dialog priorities from the promotions repository
 * into DialogPriorities. onViewCreated wires the sheet, the adapters, the dialog result keys and
 * the view-model observers. onResume restarts the per-minute ticker and calls resetOrLoad, which
 * waits 100 ms, asks the view model whether the lobby is ready, and then either resumes again or
 * starts the full parallel load. Many paths pause dialogQueue before opening something and call
 * onDialogFinished when they are done, and onPause disposes the subscriptions that onResume and
 * resetOrLoad keep in the view model.
 */
package com.synorio.norbevex.ui.lobby

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.core.os.postDelayed
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import animations.showBonusRoundAnimation
import application.AppContext as ContextProvider
import app.braze.BrazeInitializer
import app.braze.DismissCallback
import lobby.CategoryAdapter
import lobby.LobbyPagerAdapter
import clicks.GreatClawClickListener
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.synorio.norbevex.R
import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.great_claw.api.model.local.IxnoDorDialogResult
import com.synorio.norbevex.model.api.game.MachineCategoryAlias
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.purchase.api.PurchasePoint
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import com.synorio.norbevex.tooltip.api.TooltipClickPosition
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.data.DemoWinnersOfferDialogResult
import com.synorio.norbevex.ui.lobby.model.LobbyCategoryModel
import com.synorio.norbevex.ui.lobby.model.JalmeMexRewardStateManagingModel
import com.synorio.norbevex.ui.main.deeplinks.Redirect
import com.synorio.norbevex.ui.promotion.Promotion
import com.synorio.norbevex.ui.promotion.model.TournamentPromotionIconModel
import com.synorio.norbevex.ui.promotion.promotionbar.holder.BasePromotionHolder
import com.synorio.norbevex.ui.promotion.promotionbar.holder.PromotionHolderCallback
import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog
import com.synorio.norbevex.util.dialogs.dailymission.UpdateDailyMission
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaDialogAction
import com.synorio.norbevex.util.dialogs.reward.RewardDialogClaimFinished
import com.synorio.norbevex.util.dialogs.jalmemex.model.JalmeMexReward
import com.synorio.norbevex.util.dialogs.jalmemex.model.JalmeMexRewardType
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model.TimeLimitedOfferUpdateTag
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.assetpacks.a1_2
import app.norbevex.ReviewRequester as InAppReviewInteractor
import app.norbevex.StringResources
import app.ui.binding2.ListBinding
import app.ui.binding2.MainScreenBinding
import app.lobby.popup.DialogEntry
import app.lobby.popup.DialogPriorities
import app.lobby.popup.DialogQueueManager
import app.lobby.popup.DialogQueueManager.Companion.enqueue
import dialogs.DialogName
import app.injection.ToMainLoginFragmentAction
import app.injection.ToTimeLimitedPersonalOfferDialog
import app.norbevex.viewmodel.FunctionObserver4
import fragmentkit.ScreenMode
import fragmentkit.observeResultOnEvent
import base.setLiveDataValue
import fragmentstate.isDemoFlowActive
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach
import lobbyflow.AddingAnimationInitiator
import app.lobby.CalendarClaimingResultHandler
import app.lobby.SelnoZoResponseHandler
import com.google.android.play.core.assetpacks.addTo
import app.lobby.DailyMissionUpdateHandler
import lobbyscreen.DailyMissionsMapper
import app.lobby.DemoLowBalanceResultHandler
import app.lobby.DemoRoomFinishedHandler
import app.lobby.DemoWinnersOfferResultHandler
import app.lobby.DirectPurchaseResultHandler
import app.lobby.EmptyUnitAction
import app.lobby.ErrorIgnoringHandler
import lobbyscreen.FreeRoundsAddedAction
import app.lobby.FullGameAccessResultHandler
import app.lobby.Function1Delegate
import app.lobby.GameSessionInfoHandler
import lobbyscreen.LoadStartedHandler
import lobbyscreen.LoadingStateObserver
import app.lobby.LobbyBaseFragment
import app.lobby.LobbyCategoriesHandler
import lobbyscreen.LobbyEffectHandler
import lobbyscreen.LobbyEventsCollector
import app.lobby.LobbyFragmentBooleanFunction
import app.lobby.LobbyIxnoDorResultFunction
import app.lobby.LobbyGarteRiaFunction
import app.lobby.LobbyNavigationObserver
import app.lobby.LobbyPopupHandler
import lobbyscreen.LobbyReadyCheck
import lobbyscreen.LobbyReadyConsumer
import app.lobby.LobbyRefreshAction
import app.lobby.LobbyRefreshHandler
import lobbyscreen.LobbyResetHandler
import app.lobby.LobbyRewardBundleHandler
import lobbyscreen.LobbySearchClickListener
import lobbyscreen.LobbyStateCollector
import app.lobby.LobbyVisibilityHandler
import lobbyscreen.MachinesMapper
import lobbyscreen.MinuteTickFilter
import lobbyscreen.MinuteTickHandler
import lobbyscreen.MinuteTickLoader
import lobbyscreen.NavigationEventHandler
import app.lobby.NoOpSaleStatusHandler
import app.lobby.PersonalOfferDialogStateHandler
import app.lobby.PersonalOfferLinkLauncher
import app.lobby.PreRatingDialogActionHandler
import app.lobby.ProgressVisibilityHandler
import lobbyscreen.PromotionBarStateHandler
import lobbyscreen.PromotionBarStateObserver
import app.lobby.PromotionBarStatusHandler
import app.lobby.PromotionsUpdater
import app.lobby.RewardDialogResultHandler
import app.lobby.JalmeMexRewardHandler
import app.lobby.SaleStatusHandler
import app.lobby.SubscriptionDialogCloseHandler
import app.lobby.TierTutorialCloseHandler
import app.lobby.TimeLimitedOfferDialogStateHandler
import app.lobby.TimeLimitedOfferResultHandler
import app.lobby.LobbyToPrizesContainerAction
import app.injection.ToStoreContainerFragment
import app.lobby.TournamentRewardCloseHandler
import app.lobby.UnlockFullExperienceResultHandler
import app.machine.state.MachineState
import app.debug.fragment.navigateSafely
import app.debug.fragment.navigateSafely as navigateWithSafeArgs
import promotion.ItemSpacingDecoration
import promotion.PromotionBarAdapter
import app.state.DialogEvent
import rxactions.LobbyLoadFinishedAction
import app.rx.util.IgnoreResult
import app.rx.util.subscribeObservable
import app.rx.util.subscribeObservableDefault
import app.rx.subscribeObservableDefault
import rxutil.subscribeObservableWithNext
import app.api.NorbevexApi
import app.injection.ToSubscriptionDialog
import time.TimeFormatter as Clock
import tooltip.TooltipArrow
import tooltip.TooltipConfig
import tooltip.TooltipType
import touch.TouchEventReceiver
import app.touch.DialogTouchTarget
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Implements TouchEventReceiver and DialogTouchTarget so that touches from outside, including
 * those from a dialog shown over the lobby, can be fed into the lobby's root view.
 */
class LobbyFragment : LobbyBaseFragment<MainScreenBinding, LobbyViewModel>(), TouchEventReceiver, DialogTouchTarget {
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Returns the amount of the first reward of the given type, or null when there is none;
         * with two COINS entries of 50 and 30, only 50 is returned.
         */
        fun findRewardAmount(rewards: List<JalmeMexReward>, type: JalmeMexRewardType): Int? {
            return rewards.firstOrNull { reward -> reward.type == type }?.amount
        }

        /**
         * Matches on knownLocalAlias and returns the id of the first matching category, or null
         * when no category has that alias.
         */
        fun findCategoryId(categories: List<LobbyCategoryModel>, alias: MachineCategoryAlias): String? {
            return categories.firstOrNull { category -> category.knownLocalAlias == alias }?.id
        }
    }

    /**
     * Holds the view binding between onCreateView and unbindViews; every view access goes through
     * binding?. so that calls arriving after the view is gone do nothing.
     */
    var binding: MainScreenBinding? = null

    lateinit var inappReviewInteractor: InAppReviewInteractor

    /**
     * Built in onCreate around the parent fragment manager held weakly, and paused or advanced by
     * most flows below that show or close a dialog.
     */
    var dialogQueue: DialogQueueManager? = null

    var pendingRedirect: String? = null

    var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null

    var promotionAdapter: PromotionBarAdapter? = null

    var categoriesAdapter: LobbyPagerAdapter? = null

    var indicatorAdapter: CategoryAdapter? = null

    /**
     * Read by setLobbyInteractive: swiping between categories is enabled only when this is true
     * and no dialog fragment is showing.
     */
    var isPagingEnabled: Boolean = false

    /** While set, the category lists skip their reload when the lobby comes back. */
    var isChildResumeBlocked: Boolean = false

    /**
     * Forwards drag and settle phases of the category pager to the view model and, on page
     * selection, syncs the category strip; the idle state is ignored.
     */
    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    viewModel.onPagerDragStarted()
                }
                ViewPager2.SCROLL_STATE_SETTLING -> {
                    viewModel.onPagerSettling()
                }
                else -> {
                }
            }
        }

        override fun onPageSelected(position: Int) {
            binding?.let { binding ->
                selectPage(binding, position)
            }
        }
    }

    val pendingLock: Any = Object()

    /**
     * Token given to the delayed refresh posted in onStart, so that callbacks can be removed by
     * this token in onPause.
     */
    val callbackToken: Any = Object()

    /**
     * Handles taps and timer ends reported by promotion bar holders; a tap first marks the
     * promotion as seen so its icon drops the update flag, and then opens the matching screen.
     */
    val promotionCallback: (PromotionHolderCallback) -> Unit = { callback ->
        when (callback) {
            is PromotionHolderCallback.Click -> {
                val type = callback.type
                val id = callback.id
                val position = callback.tooltipClickPosition

                val model = viewModel
                if (id != null) {
                    // The id is recorded as shown, and the icon's hasUpdates flag is cleared while
                    // holding the list's own lock, the same lock onTournamentClicked takes when it
                    // reads the list.
                    model.promotionPrefs.shownPromotions.add(id)
                    synchronized(model.promotionIcons) {
                        val index = model.promotionIcons.indexOfFirst { icon -> icon.id == id }
                        if (index >= 0) {
                            model.promotionIcons[index].hasUpdates = false
                        }
                    }
                }

                when (type) {
                    Promotion.TOURNAMENT -> {
                        onTournamentClicked(position)
                    }
                    Promotion.ROLLING_OFFER -> {
                        viewModel.openJalmeMex(true)
                    }
                    Promotion.TIME_LIMITED_PERSONAL_OFFER -> {
                        val clickPoint = TimeLimitedPersonalOfferTrigger.LOBBY_ICON_CLICK
                        // The queue is paused so that no queued dialog opens over the offer dialog
                        // this navigates to.
                        dialogQueue?.pause()
                        navigateWithSafeArgs(ToTimeLimitedPersonalOfferDialog(clickPoint, null))
                    }
                    Promotion.HAPPY_HOUR -> {
                        viewModel.openHappyHour(true)
                    }
                    Promotion.DAILY_MISSION -> {
                        val dailyMissionModel = viewModel
                        // Any daily missions request still running is passed to disposeIfRunning
                        // before a forced reload (true) replaces it, so only the newest result is
                        // mapped into the view model.
                        dailyMissionModel.dailyMissionsDisposable?.let { a1_2.disposeIfRunning(it) }
                        val disposable = dailyMissionModel.dailyMissionsRepository.loadDailyMissions(true)
                            .map(DailyMissionsMapper(dailyMissionModel, true))
                            .toObservable().subscribeObservableDefault()
                        a1_2.addDisposable(disposable, dailyMissionModel.disposables)
                        dailyMissionModel.dailyMissionsDisposable = disposable
                    }
                    else -> Unit
                }
            }
            is PromotionHolderCallback.InnerTimerFinished -> {
                val type = callback.type

                // When a promotion's countdown ends, the highlight is cleared; expiring offers and
                // missions trigger resetOrLoad, which reloads the lobby, while happy hour is
                // opened again.
                viewModel.setHighlightedPromotion(null)

                when (type) {
                    Promotion.ROLLING_OFFER,
                    Promotion.TIME_LIMITED_PERSONAL_OFFER,
                    Promotion.DAILY_MISSION -> {
                        resetOrLoad(EmptyUnitAction)
                    }
                    Promotion.HAPPY_HOUR -> {
                        viewModel.openHappyHour(true)
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    /**
     * Only state changes are used; slide offsets are ignored. The state is handed to
     * onBottomSheetStateChanged together with the sheet's own binding.
     */
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            binding?.bottomSheetRoot?.let { binding ->
                onBottomSheetStateChanged(binding, newState)
            }
        }
    }

    /**
     * sheetState starts collapsed and changes only on the expanded and collapsed states, so
     * onViewCreated can restore the arrow of a recreated view from it.
     */
    var sheetDraggable: Boolean = true

    var sheetState: Int = BottomSheetBehavior.STATE_COLLAPSED

    /**
     * Counted down by showNextInAppMessage with a pre-decrement, so starting from 5 the fifth call
     * ends the chain without asking for a message.
     */
    var retriesLeft = 5

    /**
     * The fixed state returned by getPresenter.
     */
    val machineState = MachineState.Loading

    override val viewModel: LobbyViewModel by viewModels()

    /**
     * Lets the first onResume during the demo flow return early; resetLobby clears it so a later
     * resume always runs the refresh.
     */
    var isFirstResume: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Priorities from the promotions repository override entries of DialogPriorities.DIALOGS
        // with the same name, and unknown names are appended. DIALOGS is shared rather than per
        // fragment, so a later onCreate updates entries already added.
        dialogQueue = DialogQueueManager(WeakReference(parentFragmentManager), SequentialNavigationHandler(this))

        viewModel.promotionsRepository.dialogPriorities.map { priorityModel ->
            DialogEntry(priorityModel.promotionName, priorityModel.priority)
        }.forEach { dialog ->
            DialogPriorities.DIALOGS.find { predefinedDialogEntry ->
                predefinedDialogEntry.dialogName.equals(dialog.dialogName)
            }?.apply {
                priority = dialog.priority
            } ?: run {
                DialogPriorities.DIALOGS += dialog
            }
        }
    }

    override fun getPresenter() = machineState

    override fun unbindViews() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return MainScreenBinding.inflate(inflater, container, false).also { createdBinding ->
            binding = createdBinding
        }.root
    }

    /**
     * Cancels the countdowns and pulse animations of the promotion holders that are still bound;
     * off-screen positions give a null holder and are skipped. It then detaches the pager callback
     * and adapter before the view is dropped.
     */
    override fun onDestroyView() {
        binding?.let { binding ->
            promotionAdapter?.let { adapter ->
                binding.bottomSheetRoot.bottomSheetRecycler.apply {

                    val itemCount = adapter.itemCount

                    for (index in 0 until itemCount) {
                        val holder = findViewHolderForAdapterPosition(index) as? BasePromotionHolder<*>

                        holder?.let { promotionHolder ->
                            promotionHolder.countDownTimer?.cancel()
                            promotionHolder.cancelPulseAnimation()
                        }
                    }
                }
            }

            binding.lobbyViewPager.apply {
                unregisterOnPageChangeCallback(pageChangeListener)

                adapter = null
            }
        }

        // Marks the queue's last known state as destroyed, the counterpart of the CREATED value
        // set in onViewCreated.
        dialogQueue?.lastLifecycleState = Lifecycle.State.DESTROYED

        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior = null

        // Clears the dismiss callback that showNextInAppMessage installs on the shared listener,
        // so the listener no longer holds code from this fragment.
        BrazeInitializer.inAppListener.onDismissCallback = null

        promotionAdapter = null
        categoriesAdapter = null
        indicatorAdapter = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // In the demo flow the first resume does nothing else; every later resume, or any resume
        // outside the demo flow, runs the full refresh.
        if (isDemoFlowActive(this) && isFirstResume) {
            isFirstResume = false
            return
        }

        viewModel.sessionTracker.onLobbyResumed()
        // Starts in a non-interactive state; setLobbyInteractive also pauses the queue and
        // collapses the sheet when a dialog fragment is showing.
        setLobbyInteractive(false)

        val model = viewModel
        model.refreshLobbyTimer()

        // Re-checks lobby data once a minute while the lobby is shown
        model.minuteTickerDisposable?.let { a1_2.disposeIfRunning(it) }
        // interval(0, 1, MINUTES) emits at once and then every minute; MinuteTickFilter decides
        // which ticks load, the load runs on the io scheduler, and the result is handled on the
        // main thread.
        val tickerDisposable = Observable.interval(0L, 1L, TimeUnit.MINUTES)
            .filter(MinuteTickFilter(model))
            .flatMapSingle(MinuteTickLoader(model))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithNext(MinuteTickHandler(model))
        a1_2.addDisposable(tickerDisposable, model.disposables)
        // The subscription is stored so that the next onResume or onPause can dispose it; without
        // this, each resume would add another ticker.
        model.minuteTickerDisposable = tickerDisposable

        // The key status is reloaded; refreshKeysState would mark the shared status as loading,
        // which only a key widget's own reward animation clears, so no key widget showed a count.
        model.refreshKeys()

        // The lobby is refreshed only when no dialog is showing, either by the a1_2 check or by
        // the queue's own flag, so a dialog open over the lobby is not disturbed by a reload.
        if (!a1_2.isShowingDialog(this) && !(dialogQueue?.dialogFragmentShowing?.get() == true)) {
            resetOrLoad(LobbyRefreshAction(this))
        }

        model.refreshUser()

        model.refreshLobbyConfig()

        // Reloads the time-limited offers on each resume; the subscription goes into the view
        // model's disposables.
        a1_2.addDisposable(model.timeLimitedOfferRepository.loadTimeLimitedOffers().subscribeObservable(TimeLimitedOfferResultHandler(model)), model.disposables)
    }

    override fun onStart() {
        super.onStart()
        // Refreshes the visible promotion holders now and again 700 ms later, when the sheet's
        // list has probably been laid out and bound.
        Handler(Looper.getMainLooper()).postDelayed(700L, callbackToken) {
            binding?.bottomSheetRoot?.let { binding ->
                promotionAdapter?.refreshVisibleHolders(binding.bottomSheetRecycler)
            }
        }
        binding?.bottomSheetRoot?.let { binding ->
            promotionAdapter?.refreshVisibleHolders(binding.bottomSheetRecycler)
        }
    }

    override fun onStop() {
        // Sends an interactive state before stopping, so lobby listeners are not left in the
        // locked state set in onResume.
        setLobbyInteractive(true)

        viewModel.apply {
            // An expanded sheet counts as closed when the lobby stops, so the view model registers
            // the close even though no collapse event arrives.
            if (sheetState == BottomSheetBehavior.STATE_EXPANDED) {
                onPromotionBarClosed()
            }
        }

        super.onStop()
    }

    override fun onPause() {
        // Removes callbacks tagged with callbackToken, the token used for the delayed refresh
        // posted in onStart.
        Handler(Looper.getMainLooper()).removeCallbacksAndMessages(callbackToken)

        // Disposes the load, ticker, promotion and pending ready-check subscriptions started by
        // onResume and resetOrLoad, and stops updates; isLobbyActive is false until they start
        // again.
        viewModel.run {
            lobbyDisposable?.let { a1_2.disposeIfRunning(it) }
            minuteTickerDisposable?.let { a1_2.disposeIfRunning(it) }
            promotionDisposable?.let { a1_2.disposeIfRunning(it) }

            loadDisposable?.let { a1_2.disposeIfRunning(it) }

            stopUpdates()
            isLobbyActive = false
        }

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a session token the lobby goes to login and skips all setup, so no observer,
        // adapter or sheet callback is registered for this view.
        if (viewModel.userModelPrefs.sessionToken.isBlank()) {
            navigateWithSafeArgs(ToMainLoginFragmentAction(false))
            return
        }

        dialogQueue?.lastLifecycleState = Lifecycle.State.CREATED

        viewModel.eventHandler.logScreenName("Lobby")

        setLiveDataValue(navigationViewModel.screenMode, ScreenMode.FULL)

        binding?.let { binding ->
            binding.layoutLobbyTutorial.setText(StringResources.getString("ftue_select_prize_directive_bubble"))
            binding.keyWidgetVideoUnavailable.text = StringResources.getString("rewarded_video_banner_not_available")
            binding.bottomSheetRoot.run {
                // The callback is removed from any old behavior before being added to the new one,
                // so a recreated view does not keep a second registration.
                bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
                val sheetBehavior = BottomSheetBehavior.from(bottomSheetRoot)
                sheetBehavior.addBottomSheetCallback(bottomSheetCallback)
                bottomSheetPeekView.setOnClickListener { toggleBottomSheet() }
                bottomSheetBehavior = sheetBehavior
            }

            promotionAdapter = PromotionBarAdapter(
                requireContext(),
                viewModel.promotionPrefs,
                promotionCallback,
            )

            binding.bottomSheetRoot.bottomSheetRecycler.apply {
                addItemDecoration(ItemSpacingDecoration(requireContext()))
                adapter = promotionAdapter
                isNestedScrollingEnabled = false
            }

            // Applies the saved sheetState to the new view, so the arrow rotation matches the
            // sheet after recreation.
            onBottomSheetStateChanged(binding.bottomSheetRoot, sheetState)

            binding.lobbySearch.setOnClickListener(LobbySearchClickListener(this))

            binding.ixnoDorWidget.setOnClickListener(GreatClawClickListener(this))
        }

        // Each dialog reports its result under a fixed key, and each key is bound to a handler
        // built on this fragment; several keys pass the Idle value of their result type as the
        // third argument.
        observeSavedStateResult("PRE_RATING_DIALOG_ACTION", true, null, PreRatingDialogActionHandler(this))
        observeSavedStateResult("ROLLING_OFFER_REWARD_KEY", false, null, JalmeMexRewardHandler(this))
        observeSavedStateResult("REQUEST_DAILY_MISSIONS_KEY", false, false, LobbyRefreshHandler(this))
        observeSavedStateResult("UPDATE_CURRENT_DAILY_MISSION_KEY", false, UpdateDailyMission.Idle, DailyMissionUpdateHandler(this))
        observeSavedStateResult("TIER_TUTORIAL_KEY", true, null, TierTutorialCloseHandler(this))
        observeSavedStateResult("TOURNAMENT_REWARD_KEY", true, null, TournamentRewardCloseHandler(this))
        observeSavedStateResult("TIME_LIMITED_PERSONAL_OFFER_DIALOG_CALLBACK", false, TimeLimitedOfferUpdateTag.Idle, TimeLimitedOfferDialogStateHandler(this))
        observeSavedStateResult("PERSONAL_OFFER_DIALOG_CALLBACK", false, null, PersonalOfferDialogStateHandler(this))
        observeSavedStateResult("PURCHASE_RESULT_KEY", false, GeneralPurchaseResult.Idle, DirectPurchaseResultHandler(this))
        observeSavedStateResult("CALENDAR_CLAIMED_REWARD_KEY", false, SelnoZoDialog.CalendarRewardClaimingResult.Success(null), CalendarClaimingResultHandler(this))
        observeSavedStateResult("SUBSCRIPTION_DIALOG_CLOSE_ACTION_KEY", true, null, SubscriptionDialogCloseHandler(this))
        observeSavedStateResult("KEYS_FTUE_DIALOG_CALLBACK", false, GarteRiaDialogAction.Idle, LobbyGarteRiaFunction(this))
        observeSavedStateResult("GREAT_CLAW_DIALOG_RESULT", false, IxnoDorDialogResult.Idle, LobbyIxnoDorResultFunction(this))
        observeSavedStateResult("ON_BOARDING_DIALOG_ACTION_KEY", true, null, LobbyFragmentBooleanFunction(this))
        observeSavedStateResult("TIME_LIMITED_PERSONAL_OFFER_REWARDS_RESULT", true, null, LobbyRewardBundleHandler(this))
        observeSavedStateResult("REWARD_CLAIMED_KEY", false, RewardDialogClaimFinished.Idle, RewardDialogResultHandler(this))
        observeResultOnEvent("gameSessionId", true, null, GameSessionInfoHandler(this))
        observeSavedStateResult("DEMO_WINNERS_OFFER_DIALOG_RESULT", true, DemoWinnersOfferDialogResult.Idle, DemoWinnersOfferResultHandler(this))
        observeResultOnEvent("FULL_GAME_ACCESS_PURCHASE_RESULT_KEY", true, null, FullGameAccessResultHandler(this))
        observeSavedStateResult("DEMO_ROOM_FINISHED_DIALOG_RESULT", true, false, DemoRoomFinishedHandler(this))
        observeResultOnEvent("DEMO_UNLOCK_FULL_EXPERIENCE_DIALOG_RESULT", true, null, UnlockFullExperienceResultHandler(this))
        observeResultOnEvent("WELCOME_DEMO_DIALOG_RESULT", true, null, LobbyVisibilityHandler(this))
        observeResultOnEvent("DEMO_LOW_BALANCE_DIALOG_RESULT", true, null, DemoLowBalanceResultHandler(this))

        viewModel.run {
            // All view-model observers are tied to viewLifecycleOwner, and the coroutines run in
            // its lifecycleScope, so they stop when the view is destroyed and start again with a
            // new view.
            popupQueue.observe(viewLifecycleOwner, FunctionObserver4(LobbyPopupHandler(this@LobbyFragment)))
            val promotionsUpdater = PromotionsUpdater(this@LobbyFragment)
            @Suppress("UNCHECKED_CAST")
            promotionIconsState.observe(viewLifecycleOwner, FunctionObserver4 { promotions -> promotionsUpdater(promotions as List<Any>) })
            val promotionBarStatusHandler = PromotionBarStatusHandler(this@LobbyFragment)
            promotionBarStatus.observe(viewLifecycleOwner, FunctionObserver4 { status -> promotionBarStatusHandler(status as PromotionUiStatus) })
            loadingState.observe(viewLifecycleOwner, FunctionObserver4(LoadingStateObserver(ProgressVisibilityHandler(this@LobbyFragment))))
            promotionBarState.observe(viewLifecycleOwner, FunctionObserver4(PromotionBarStateObserver(PromotionBarStateHandler(this@LobbyFragment))))
            LobbyNavigationObserver(viewLifecycleOwner.lifecycleScope, this@LobbyFragment).observe()

            viewLifecycleOwner.lifecycleScope.launch(block = LobbyStateCollector(this, this@LobbyFragment, null))
        }

        viewLifecycleOwner.lifecycleScope.launch { navigationViewModel.navigationChannel.collect(NavigationEventHandler(this@LobbyFragment)) }

        viewLifecycleOwner.lifecycleScope.launch(block = LobbyEventsCollector(this, null))

        viewModel.lobbyEffects().onEach(LobbyEffectHandler(this)).launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.categoryModelList.observe(viewLifecycleOwner, FunctionObserver4(Function1Delegate(LobbyCategoriesHandler(this))))

        // Places the free round indicator over the matching bottom bar item
        val rect = Rect()
        // The visible display frame gives the bottom edge of the usable window, which is used
        // below to place the indicator over the bottom bar.
        requireActivity().window.decorView.getWindowVisibleDisplayFrame(rect)
        binding?.lobbyFreeRoundAddedIndicator?.let { indicator ->
            indicator.x = ContextProvider.getContext().resources.displayMetrics.widthPixels / 4.0f * 2.0f -
                StringResources.getDimen(R.dimen.common_60dp) / 2.0f -
                StringResources.getDimen(R.dimen.bottom_divider_width) / 2.0f -
                StringResources.getDimen(R.dimen.indicator_with_text_margin_end) -
                StringResources.getDimen(R.dimen.bottom_bar_indicator_with_text_width) / 2.0f
            // The smaller of the frame bottom and the display height is taken, then the bottom bar
            // height and half of common_60dp are subtracted; the top margin and half the indicator
            // height are added to give y.
            val bottomBarTop = Math.min(rect.bottom, indicator.context.resources.displayMetrics.heightPixels) -
                StringResources.getDimen(R.dimen.bottom_navigation_bar_height) -
                StringResources.getDimen(R.dimen.common_60dp) / 2.0f
            val indicatorTop = StringResources.getDimen(R.dimen.indicator_with_text_margin_top) + bottomBarTop
            indicator.y = StringResources.getDimen(R.dimen.bottom_bar_indicator_with_text_height) / 2.0f + indicatorTop
        }

        val saleModel = viewModel
        // The sale status is asked for at most once every 5 minutes; the time of the last check
        // is kept in the app prefs.
        if (Clock.now() - saleModel.appPrefs.getLastSyncTime() >= TimeUnit.MINUTES.toMillis(5L)) {
            val saleRepository = saleModel.storeRepository
            a1_2.addDisposable(
                    a1_2.callApi(saleRepository.norbevexApi, saleRepository.networkPrefs, saleRepository.userModelPrefs) { api: NorbevexApi -> api.getSaleStatus() }
                        .doOnSuccess { status -> saleRepository.promotionPrefs.isStoreSaleActive.set(status.isActive) }
                        .doOnSuccess { status -> SaleStatusHandler(saleModel).invoke(status) }
                .subscribeObservable(NoOpSaleStatusHandler),
                saleModel.disposables,
            )
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent) {
        // Sends a touch straight into the root view; events that arrive after the view is gone are
        // dropped because binding is null.
        binding?.root?.dispatchTouchEvent(event)
    }

    // The touches a full-screen dialog over the lobby lets through (the keys tutorial's last step),
    // moved from the screen to the lobby's root, which lies below the toolbar.
    override fun dispatchDialogTouch(event: MotionEvent) {
        // The root's screen position is subtracted from the raw point: a touch at screen (500,
        // 900) with the root at (0, 200) arrives as (500, 700).
        val at = IntArray(2).also { binding?.root?.getLocationOnScreen(it) }
        val local = MotionEvent.obtain(event).apply { setLocation(event.rawX - at[0], event.rawY - at[1]) }
        dispatchTouchEvent(local)
        // Only the copy from obtain is recycled; the caller's event is left untouched.
        local.recycle()
    }

    fun setLobbyInteractive(isEnabled: Boolean) {
        val isDialogShowing = (dialogQueue?.dialogFragmentShowing?.get() == true)

        // Every lobby listener receives the interaction state together with whether a dialog
        // fragment is showing.
        navigationViewModel.postEvent(navigationViewModel.lobbyEvents, NavigationEvent.LobbyInteraction(isDialogShowing, isEnabled))

        binding?.lobbyViewPager?.let { viewPager ->
            viewPager.isUserInputEnabled = !isDialogShowing && isPagingEnabled
        }

        if (isDialogShowing) {
            dialogQueue?.pause()
            collapseBottomSheet(true)
        }
    }

    /**
     * Marks the lobby inactive, fetches the user with LobbyResetHandler, forgets which dialogs
     * were shown this session, and runs onResume directly, which with isFirstResume cleared never
     * returns early.
     */
    fun resetLobby() {
        viewModel.isLobbyActive = false
        isFirstResume = false

        val model = viewModel
        a1_2.addDisposable(
            model.userRepository.fetchUser()
                .doOnSuccess(LobbyResetHandler(model))
                .toObservable().subscribeObservableDefault(),
            model.disposables,
        )

        viewModel.shownDialogs.clear()

        onResume()
    }

    /**
     * Selects the first category in the current list with the delay flag; nothing happens if the
     * list is empty or not yet loaded.
     */
    fun openFirstCategory() {
        viewModel.categoryModelList.value?.toList()?.firstOrNull()?.let { category ->
            selectCategory(categoryId = category.id, useDelay = true)
        }
    }

    fun onTournamentClicked(tooltipClickPosition: TooltipClickPosition?) {
        // Without a tap position the tournament board dialog is queued for the current board, and
        // only when a board id is known; with a position a tooltip is shown instead.
        if (tooltipClickPosition == null) {
            val currentCampaignBoardId = viewModel.tournamentRepository.tournamentStatus.boardId

            currentCampaignBoardId?.let { boardId ->
                viewModel.eventHandler.logPopup(LobbyEvent.TournamentBoard(boardId).title)
                dialogQueue?.enqueue(LobbyEvent.TournamentBoard(boardId))
            }
        } else {
            val model = viewModel
            // Reads the points under the list's lock; if there is no tournament icon, or the icon
            // is not a TournamentPromotionIconModel, the tooltip shows 0.
            val pointsToUnlockTournament = synchronized(model.promotionIcons) {
                val icon = model.promotionIcons.firstOrNull { promotionIcon -> promotionIcon.promotion == Promotion.TOURNAMENT }
                (icon as? TournamentPromotionIconModel)?.pointsToUnlockTournament ?: 0
            }
            TooltipConfig(
                TooltipType.Tournament(pointsToUnlockTournament),
                tooltipClickPosition,
                TooltipArrow.CENTER_ARROW,
            ).let { config ->
                navigationViewModel.showTooltip(config)
            }
        }
    }

    fun onBottomSheetStateChanged(binding: ListBinding, newState: Int) {
        with(binding) {
            with(bottomSheetArrow) {
                // Expanded: the arrow points up at 0°, the update arrow animation is turned off,
                // and BrazeObjectAction is posted to promotionBarState. Collapsed: the arrow turns
                // to 180°, the view model is told the bar closed, and the holders are refreshed.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    rotation = 0f
                    clearAnimation()
                    setLiveDataValue(viewModel.promotionBarState, LobbyObjectAction.BrazeObjectAction)
                    viewModel.promotionPrefs.promotionHasUpdatesArrowAnimationTrigger = false
                    sheetState = newState
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    rotation = 180f
                    viewModel.onPromotionBarClosed()
                    promotionAdapter?.refreshVisibleHolders(binding.bottomSheetRecycler)
                    sheetState = newState
                }
            }
        }
    }

    fun toggleBottomSheet() {
        val behavior = bottomSheetBehavior
        // Only a collapsed sheet is expanded, with the open sound; in every other case, including
        // a missing behavior, the state is not changed and only the promotion bar action is posted
        // and the arrow trigger cleared.
        if (behavior != null && behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            viewModel.soundManager.playOpenSound()
        } else {
            setLiveDataValue(viewModel.promotionBarState, LobbyObjectAction.BrazeObjectAction)
            viewModel.promotionPrefs.promotionHasUpdatesArrowAnimationTrigger = false
        }
    }

    fun handleRedirect(redirect: Redirect) {
        when (redirect) {
            is Redirect.Bonus -> showBonusDialog(isBonusTab = true)
            is Redirect.Freebie -> showBonusDialog(isFreebie = true)
            is Redirect.Store -> showBonusDialog()
            is Redirect.WebStore -> redirect.link?.let { link ->
                viewModel.otpRepository.requestOneTimeLogin().subscribeObservable { otp ->
                    PersonalOfferLinkLauncher(this, link).invoke(otp.oneTimeLoginToken)
                }
            }
            is Redirect.Invite -> showBonusDialog(isBonusTab = true, isInvite = true)
            is Redirect.DailyBonus -> showBonusDialog(isBonusTab = true)
            is Redirect.Lobby -> redirect.categoryId?.let { selectCategory(categoryId = it, useDelay = true) }
            is Redirect.Prizes -> navigateSafely(LobbyToPrizesContainerAction(false))
            else -> Unit
        }
    }

    fun showBonusDialog(isBonusTab: Boolean = false, isInvite: Boolean = false, isFreebie: Boolean = false) {
        navigateSafely(ToStoreContainerFragment(isBonusTab, isFreebie, null, isInvite, false))
    }

    /**
     * Waits 100 ms, maps the view model's state through LobbyReadyCheck, and LobbyReadyConsumer
     * calls onLobbyReady. When ready, the queue continues (unless a dialog shows) and onResume
     * runs; otherwise the pre-rating check runs and the lobby data is loaded.
     */
    fun resetOrLoad(onFinished: Function0<Unit>) {
        dialogQueue?.pause()

        val model = viewModel

        val onLobbyReady: (Boolean) -> Unit = { isReady ->
            if (isReady) {
                if (!a1_2.isShowingDialog(this)) {
                    dialogQueue?.onDialogFinished(null)
                }
                onResume()
            } else {
                val interactor = inappReviewInteractor
                val showPreRating = ShowPreRatingAction(this)
                if (!interactor.reviewRequested) {
                    val appPrefs = interactor.appPrefs
                    val sessionCount = appPrefs.getVersionCode()
                    // The pre-rating dialog is shown once, only when the value read from
                    // getVersionCode is 2 or 3 and the prefs were not restored; reviewRequested is
                    // set first so it is not asked again.
                    if (2 <= sessionCount && sessionCount < 4 && !appPrefs.isRestored()) {
                        interactor.reviewRequested = true
                        showPreRating.invoke()
                    }
                }

                val loadModel = viewModel
                val onLoaded = LobbyLoadedCallback(this, onFinished)

                // The lobby's load: its categories, promotions (happy hours, personal offer, rolling
                // offer, daily missions) and the tournament, as the lobby's view model loads them.
                val requests = arrayOf<io.reactivex.Single<*>>(
                    loadModel.loadHappyHour(false),
                    loadModel.loadPersonalOffer(),
                    loadModel.dailyMissionsRepository.loadDailyMissions(false).map(DailyMissionsMapper(loadModel, false)),
                    loadModel.loadMachines().map(MachinesMapper),
                    loadModel.loadJalmeMex(false),
                    loadModel.createTournamentLoader(),
                )

                // isLoading guards against overlapping loads; mergeDelayError with a concurrency
                // of requests.size (6) subscribes to all six at once, and one failing request does
                // not cancel the others.
                if (!loadModel.isLoading.get()) {
                    a1_2.addDisposable(
                        Observable.mergeDelayError(requests.map { request -> Observable.fromPublisher(request.toFlowable().map { value -> value as Any }) }, requests.size)
                            .doOnSubscribe(LoadStartedHandler(loadModel))
                            .doFinally(LobbyLoadFinishedAction(onLoaded, loadModel))
                            .subscribeObservableWithNext(IgnoreResult),
                        loadModel.disposables,
                    )
                    // The reward calendar, shown when a reward is available; a newer request replaces the last.
                    loadModel.calendarDisposable?.dispose()
                    loadModel.calendarDisposable = loadModel.calendarRepository.loadCalendar(false).subscribe(SelnoZoResponseHandler(loadModel), { }).addTo(loadModel.disposables)
                }
            }
        }

        // A ready check still pending from an earlier call is disposed, so only the latest
        // resetOrLoad decides what happens next.
        model.loadDisposable?.let { a1_2.disposeIfRunning(it) }
        model.loadDisposable = Observable.timer(100L, TimeUnit.MILLISECONDS)
            .map(LobbyReadyCheck(model))
            .subscribe(LobbyReadyConsumer(model, onLobbyReady))
    }

    fun selectCategory(categoryId: String, useDelay: Boolean): Unit? {
        return binding?.let { binding ->
            categoriesAdapter?.let { adapter ->
                val pager = binding.lobbyViewPager
                val currentItem = pager.currentItem
                val categories = adapter.categories

                // The target page stays in the same block of categories.size pages as the current
                // item: with 5 categories, current item 13 and the category at index 2, the page
                // is 13 − 3 + 2 = 12.
                val currentPage = categories.indexOfFirst { category -> category.id == categoryId }.run {
                    if (this < 0) {
                        null
                    } else {
                        this + currentItem - currentItem % categories.size
                    }
                }

                currentPage?.let { page ->
                    pager.setCurrentItem(page, false)

                    // The category fragment is looked up after the pager has been laid out, so the
                    // page just selected without animation has been created and can be told it was
                    // selected.
                    pager.doOnLayout {
                        categoriesAdapter?.findFragmentByCategoryId(categoryId)?.onCategorySelected(useDelay)
                    }
                }
            }
        }
    }

    fun selectPage(binding: MainScreenBinding, position: Int) {
        // Jumps to the category first when it is outside the visible range
        val isVisible = binding.lobbyCategoriesRecycler.run {
            // The range is checked only with a LinearLayoutManager; any other manager counts as
            // not visible, which always leads to the jump below.
            if (layoutManager is LinearLayoutManager) {
                val firstVisibleItemPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (layoutManager is LinearLayoutManager) {
                    val lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    firstVisibleItemPosition <= position && position <= lastVisibleItemPosition
                } else {
                    false
                }
            } else {
                false
            }
        }

        if (!isVisible) {
            // Jumping first makes the item's view holder exist, because scrollToCategory finds
            // nothing to center for an item that is not laid out.
            binding.lobbyCategoriesRecycler.scrollToPosition(position)
        }
        binding.lobbyCategoriesRecycler.doOnLayout {
            scrollToCategory(binding, position)
        }
    }

    fun handleRedirectFromIntent(): Boolean {
        val intent = requireActivity().intent
        var isHandled = false
        if (intent != null) {
            // The extra is removed before handling, so a later call with the same activity intent
            // does not run the same redirect again.
            val redirect = intent.extras?.getParcelable<Redirect>("REDIRECT")
            if (redirect != null) {
                intent.removeExtra("REDIRECT")

                handleRedirect(redirect)
                isHandled = true
            }
        }
        return isHandled
    }

    fun scrollToCategory(binding: MainScreenBinding, position: Int) {
        // Centers the selected category item and moves the selection highlight to it
        val viewHolder = binding.lobbyCategoriesRecycler.findViewHolderForAdapterPosition(position)
        val view = viewHolder?.itemView

        if (view != null) {
            val location = IntArray(2)
            view.getLocationInWindow(location)

            // The strip is scrolled by the item's center minus the strip's center: an item at x =
            // 700 with width 200 has its center at 800, and in a strip 1000 wide this scrolls 300
            // px over 100 ms.
            val elementCenter = location[0] + view.width / 2
            val screenCenter = binding.lobbyCategoriesRecycler.width / 2
            val relativeScreenCenterToCurrentElement = elementCenter - screenCenter
            binding.lobbyCategoriesRecycler.smoothScrollBy(relativeScreenCenterToCurrentElement, 0, LinearInterpolator(), 100)

            indicatorAdapter?.apply {
                // Both the old and the new positions are redrawn, so the highlight moves off the
                // previous item and onto the selected one.
                val previousSelectedIndex = selectedPosition
                selectedPosition = position
                notifyItemChanged(previousSelectedIndex)
                notifyItemChanged(selectedPosition)
            }
        }
    }

    /**
     * Shows one queued in-app message and chains to the next one on dismissal until none needs
     * showing, then lets the dialog queue continue.
     */
    fun showNextInAppMessage() {
        dialogQueue?.pause()

        if (--retriesLeft <= 0) {
            // retries exhausted, a notify dialog event
            dialogQueue?.onDialogFinished(null)
            return
        }

        val onMessageResult: (Boolean) -> Unit = { needToDisplay ->
            if (needToDisplay) {
                showNextInAppMessage()
            } else {
                // a notify dialog event
                dialogQueue?.onDialogFinished(null)
            }
        }

        val inAppMessageManager = BrazeInAppMessageManager.getInstance()
        val isDisplayed = Ref.BooleanRef()
        // When the stack is empty, the result handler runs with false at once, and the queue is
        // told the dialog has finished.
        if (inAppMessageManager.inAppMessageStack.empty()) {
            onMessageResult(isDisplayed.element)
        }

        val listener = BrazeInitializer.inAppListener
        // The shared listener is turned off while the stack is rearranged and a message is
        // requested, and turned on again at the end; its dismiss callback calls onMessageResult.
        listener.isActive = false
        listener.onDismissCallback = DismissCallback(onMessageResult, isDisplayed, listener)

        val messageManager = BrazeInAppMessageManager.getInstance()
        val displayedCount = BrazeInitializer.displayedCount
        // Messages that arrived since the last request are moved in front of the older ones
        if (displayedCount.get() < messageManager.inAppMessageStack.size) {
            val messages = ArrayList<IInAppMessage>()
            // With 5 messages in the stack and 3 counted as displayed, the 2 taken from the top
            // come first, the other 3 follow in reverse order, and the stack is rebuilt in that
            // order.
            val newMessagesCount = messageManager.inAppMessageStack.size - displayedCount.get()
            for (index in 0 until newMessagesCount) {
                messages.add(messageManager.inAppMessageStack.pop())
            }
            messages.addAll(messageManager.inAppMessageStack.reversed())
            messageManager.inAppMessageStack.clear()
            messageManager.inAppMessageStack.addAll(messages)
        }
        // displayedCount then equals the stack size, 5 in that example, and drops to 4 when
        // requestDisplayInAppMessage reports that a message is being shown.
        displayedCount.set(messageManager.inAppMessageStack.size)

        isDisplayed.element = inAppMessageManager.requestDisplayInAppMessage()
        if (isDisplayed.element) {
            displayedCount.decrementAndGet()
        }
        listener.isActive = true
    }

    fun collapseBottomSheet(isSmooth: Boolean) {
        val behavior = bottomSheetBehavior
        // Only an expanded sheet is collapsed; the close sound plays only when isSmooth is false,
        // so the call from setLobbyInteractive stays silent.
        if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            if (!isSmooth) {
                viewModel.soundManager.playCloseSound()
            }
        }
    }

    fun handleCoinsReward(earnedAmount: Int?) {
        // A positive coin amount plays the level animation and registers the update when it
        // completes; a null or zero amount registers the update at once.
        if (earnedAmount != null && earnedAmount > 0) {
            navigationViewModel.showLevelAnimation(DialogEvent.Loading, onComplete = {
                viewModel.registerUpdate()
            })
        } else {
            viewModel.run { registerUpdate() }
        }
    }

    fun handleFreeRoundReward(earnedAmount: Int?) {
        if (earnedAmount != null && earnedAmount > 0) {
            // The free round animation runs on the indicator placed in onViewCreated, and its
            // subscription is kept in the view model's disposables; the update is registered when
            // it finishes.
            binding?.let { binding ->
                val onFinished = {
                    viewModel.registerUpdate()
                }
                a1_2.addDisposable(
                    showBonusRoundAnimation(
                        binding.lobbyFreeRoundAddedIndicator,
                        viewModel.soundManager,
                        FreeRoundsAddedAction(this, earnedAmount),
                        onFinished,
                    ),
                    viewModel.disposables,
                )
            }
        }
        else {
            viewModel.run { registerUpdate() }
        }
    }

    fun showPurchaseDialog(point: PurchasePoint) {
        // The queue is paused before the subscription dialog opens, so no queued dialog appears on
        // top of it.
        dialogQueue?.pause()
        navigateWithSafeArgs(ToSubscriptionDialog(point))
    }

    fun handleTicketsReward(ticketReward: Int?) {
        if (ticketReward != null && ticketReward > 0) {
            // Tickets are credited through onTicketsEarned only after the ticket animation has
            // finished, followed by the update.
            binding?.lobbyAnimatedTicket?.let { ticketView ->
                val onFinished = {
                    viewModel.onTicketsEarned(ticketReward)
                    viewModel.registerUpdate()
                }
                ticketView.animateTickets(ticketReward, onFinished)
            }
        } else {
            viewModel.run { registerUpdate() }
        }
    }

    fun showJalmeMexRewards(visible: Boolean, rewards: List<JalmeMexReward>, isInitiatedFromTutorial: Boolean) {
        if (visible) {
            // A visible result first lets the dialog queue continue; empty rewards then end here,
            // without reloading or animating.
            dialogQueue?.onDialogFinished(null)
        }

        if (rewards.isEmpty()) {
            return
        }

        if (isInitiatedFromTutorial) {
            // A claim started from the tutorial marks the rolling offer dialog as shown, so it is
            // not queued again in this session.
            viewModel.shownDialogs.add(DialogName.ROLLING_OFFER.toString())
        }

        val model = viewModel
        model.jalmeMexDisposable?.let { a1_2.disposeIfRunning(it) }

        // Any earlier rolling offer load is disposed and a forced load replaces it, so the offer's
        // fill state reflects the claim.
        val fillState = model.loadJalmeMex(true).toObservable().subscribeObservableDefault()
        a1_2.addDisposable(fillState, model.disposables)

        model.jalmeMexDisposable = fillState

        viewModel.addingAnimationInitiator = AddingAnimationInitiator.ROLLING_OFFER

        a1_2.hideAllProgress(this)

        // Each reward type is looked up separately. The coins, tickets and free round handlers
        // each end in registerUpdate, at once or after their animation, and keys only trigger
        // refreshKeys.
        handleCoinsReward(findRewardAmount(rewards, JalmeMexRewardType.COINS))

        handleTicketsReward(findRewardAmount(rewards, JalmeMexRewardType.TICKETS))

        handleFreeRoundReward(findRewardAmount(rewards, JalmeMexRewardType.FREE_ROUND))

        findRewardAmount(rewards, JalmeMexRewardType.KEYS)?.let {
            viewModel.refreshKeys()
        }

        viewModel.run { registerUpdate() }

        // Clean up
        JalmeMexRewardStateManagingModel(false, emptyList(), false).let { rewardsModel ->
            setCurrentResult(rewardsModel, "ROLLING_OFFER_REWARD_KEY")
        }
    }
}
