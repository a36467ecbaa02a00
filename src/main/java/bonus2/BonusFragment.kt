/*
 * Shows the bonus page inside the store container: it inflates a layout holding a progress frame,
 * a list and a "video not available" label, fills the list through BonusItemsAdapter, and routes
 * each BonusEvent from that adapter to claims, navigation or animations. Claims are RxJava Singles
 * from callSingle, wrapped with success and error handlers, and their disposables go into
 * content.disposables. Lifecycle callbacks drive refreshes: onResume reloads the rewarded video,
 * the daily bonus and the item list, and onStart refreshes free rounds. onStop and onDestroyView
 * cancel timers, and the resumed flag, set in onResume and cleared in onPause, gates
 * list-requested video reloads.
 */
package bonus2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.PopupType
import app.calls.ClaimBonusAction
import app.calls.ClaimClubberGiftCall
import app.calls.ClubberGiftHandler
import com.synorio.norbevex.model.api.bonus.BonusArrayApiModel
import com.synorio.norbevex.subscription.api.SubscriptionClubberGift
import app.norbevex.StringResources
import app.machine.regular.FunctionAdapter
import app.machine.state.MachineState
import app.rx.util.subscribeObservable
import app.rx.util.subscribeSingleWithError
import app.api.NorbevexApi
import app.util.callSingle
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import app.shipping.callbacks.FunctionConsumer
import app.ui.binding2.RecyclerFrameBinding
import app.ui.util.ScheduledAnimator
import app.user.remote.SimpleConsumer
import app.user.remote.SwitchConsumer
import app.user.session.FunctionDispatcher
import bonus.BonusItemsAdapter
import com.synorio.norbevex.R
import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.model.api.game.BonusMachineRequestModel
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.model.api.promotions.BonusItemType
import com.synorio.norbevex.purchase.api.PurchasePoint
import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.synorio.norbevex.ui.store.StoreContainerViewModel
import com.synorio.norbevex.ui.store.SubscriptionEffect
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel
import com.google.android.play.core.assetpacks.a1_2
import background.IoSchedulers
import app.navigation.ToSubscriptionInfoAction
import kotlinx.coroutines.launch
import app.norbevex.viewmodel.BaseFragment.FunctionObserver
import schedulers.AppSchedulers as MainThreadSchedulers
import app.debug.fragment.navigateSafely
import sdk.SdkInitializer
import singles.DoOnErrorSingle
import singles.DoOnSuccessSingle
import singles.MapSingle
import ui.bonus.BonusEvent
import ui.bonus.CalendarBonusViewHolder
import ui.bonus.RewardedVideoBannerHolder

class BonusFragment : HiltFragment<RecyclerFrameBinding, BonusFragmentViewModel>() {

    /**
     * Built once per fragment instance and handed out by getPresenter.
     */
    val store: MachineState.Store=MachineState.Store(true)
    /**
     * Read only by the ReloadVideo branch, so the list cannot start a video load while the
     * fragment is paused.
     */
    var resumed = false
    /**
     * Set in onCreateView and nulled in unbindViews; every use goes through binding?.run, so calls
     * made after the view is gone do nothing.
     */
    var binding: RecyclerFrameBinding? = null
    /**
     * Created in onViewCreated and cleared in onDestroyView; its itemCount bounds the
     * timer-cancelling loop.
     */
    var adapter: BonusItemsAdapter? = null
    /**
     * Must be assigned before a ShowRewardedVideo event arrives, because reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var rewardedVideoHelper: SdkInitializer

    /**
     * Scoped to the parent fragment, so this page shares one instance with the store container.
     */
    val storeViewModel: StoreContainerViewModel by viewModels({ requireParentFragment() })

    override val viewModel: BonusFragmentViewModel get() = bonusViewModel

    override fun getPresenter(): MachineState = store

    override fun unbindViews() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_new_bonus, container, false)
        // Tracks which lookup is running, so the error names the first view that is missing; if
        // progressBonus is found but promotionRecycler is not, id stays promotionRecycler.
        var id = R.id.progressBonus

        val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBonus) as FrameLayout?

        if (progressBar != null) {
            id = R.id.promotionRecycler
            val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.promotionRecycler) as RecyclerView?

            if (recyclerView != null) {
                id = R.id.video_not_available_text_view
                val textView = ViewBindings.findChildViewById<View>(view, R.id.video_not_available_text_view) as AppCompatTextView?

                if (textView != null) {
                    // The root is cast to FrameLayout, so the layout's root must be one or this
                    // throws ClassCastException.
                    binding = RecyclerFrameBinding((view as FrameLayout), progressBar, recyclerView, textView)
                    return view
                }
            }
        }

        // Reached only when one of the three lookups returned null.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onDestroyView() {
        // Stops the timers of view holders still laid out; findViewHolderForAdapterPosition
        // returns null for positions without a holder, and those are skipped.
        binding?.run {
            val itemsCount = adapter?.itemCount ?: 0
            val recyclerView = listView
            for (i in 0 until itemsCount) {
                recyclerView.findViewHolderForAdapterPosition(i)?.run {
                    when (this) {
                        is CalendarBonusViewHolder -> countDownTimer?.cancel()
                        is RewardedVideoBannerHolder -> timer?.cancel().also { timer = null }
                        else -> Unit
                    }
                }
            }
            // Detaches the adapter from the list before dropping the field, so neither one keeps
            // the other after the view is gone.
            recyclerView.adapter = null
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        val content = content
        content.loadRewardedVideo()
        // Success and error callbacks are both empty, so the result and any failure are ignored
        // here; only the disposable is kept.
        a1_2.addDisposable(content.bonusRepository.loadDailyBonus().subscribe({ }, { }), content.disposables)
        // Passes false, while the ShowVideoStatus event passes true for the same refresh.
        content.refreshRewardedVideoStatus(false)
        content.rebuildItems()
    }

    override fun onStart() {
        super.onStart()
        // One-shot flag: once the invite dialog is opened, the argument is written back as false
        // so a later onStart does not open it again.
        if (arguments?.getBoolean("ARGS_SHOW_INVITE_ON_START", false) == true) {
            (parentFragment as StoreContainerFragment).navigateSafely(ToSubscriptionInfoAction(R.id.to_inviteDialog))
            arguments?.putBoolean("ARGS_SHOW_INVITE_ON_START", false)
        }
        content.refreshFreeRounds()
    }

    override fun onStop() {
        super.onStop()
        content.countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before any observer below is attached.
        clearStateObserver()
        binding?.run {
            // The adapter gets eventListener, so every click in the list comes back to that
            // lambda.
            adapter = BonusItemsAdapter(requireContext(), content.userLevelPrefs, eventListener)
            listView.apply {
                layoutManager = LinearLayoutManager(context)
                // Qualified because inside apply a bare adapter would mean the RecyclerView's own
                // property.
                adapter = this@BonusFragment.adapter
                isNestedScrollingEnabled = false
            }
            emptyText.text = StringResources.getString("rewarded_video_banner_not_available")
        }
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // re-added in the next onViewCreated.
        navigationViewModel.levelEvents.observe(viewLifecycleOwner, FunctionObserver(LevelEventsCallback(OneTimeValueHandler(this))))
        navigationViewModel.popupQueue.observe(viewLifecycleOwner) { PopupDialogHandler(this@BonusFragment)(it) }
        content.noConnectionState.observe(viewLifecycleOwner, FunctionObserver(NoConnectionCallback(LoadingVisibilityHandler(this))))
        content.bonusItems.observe(viewLifecycleOwner, FunctionObserver(BonusItemsCallback(BonusListObserver(this))))
        // Dialog and navigation events of the view model, and the store container's effects for this page.
        lifecycleScope.launch { ObserveLiveDataJob(this@BonusFragment).run() }
        lifecycleScope.launch { observeLiveDataCoroutine(this@BonusFragment) }
        // The view model's popups pass through DialogForwarder before the same PopupDialogHandler
        // used for the navigation queue.
        content.popupQueue.observe(viewLifecycleOwner) { DialogForwarder(PopupDialogHandler(this@BonusFragment))(it) }
    }

    /**
     * Receives every event from BonusItemsAdapter; each branch either starts a request, navigates,
     * or animates the label.
     */
    val eventListener: (BonusEvent) -> Unit = { event: BonusEvent ->
        when (event) {
            is BonusEvent.Refresh -> {
                val content = content
                // doOnSubscribe runs the refresh lambda when the load starts, and doFinally hides
                // the no-connection state after success, error or disposal; errors are otherwise
                // ignored.
                a1_2.addDisposable(content.calendarRepository.loadCalendar(false).doOnSubscribe { RefreshOnEventLambda(content)(null) }.doFinally { content.hideNoConnection() }.subscribe({ }, { }), content.disposables)
            }
            is BonusEvent.ReloadVideo -> if (resumed) content.loadRewardedVideo()
            is BonusEvent.ClaimClubberGift -> {
                val content = content
                @Suppress("UNCHECKED_CAST")
                val claimSingle = callSingle(content.bonusRepository.norbevexApi, content.bonusRepository.networkPrefs, content.bonusRepository.userModelPrefs, ClaimClubberGiftCall) as io.reactivex.Single<SubscriptionClubberGift>
                // The claim runs on the IO scheduler and its callbacks on the main thread, so the
                // handlers below may touch views.
                val flatSingle = claimSingle.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

                // ClubberGiftHandler runs before ClubberGiftRewardHandler, because doOnSuccess
                // callbacks run in the order they are chained.
                val mappedSingle = flatSingle.doOnSuccess { ClubberGiftHandler(content.bonusRepository)(it) }
                val subscribed = mappedSingle.doOnSuccess { ClubberGiftRewardHandler(content)(it) }
                // doOnEvent sees both outcomes: on success error is null, on failure gift is null.
                val completeSubscribe = subscribed.doOnEvent { gift, error -> ErrorHandler(content)(gift, error) }

                a1_2.addDisposable(completeSubscribe.subscribeSingleWithError(BonusActionSuccessHandler(content), ApiErrorHandler(content)), content.disposables)
            }
            is BonusEvent.CloseStore -> (parentFragment as? StoreContainerFragment)?.close()
            is BonusEvent.UpgradeClick -> {
                content.trackPlayClick(null, "user_click_play_upgrade")
                val containerViewModel = (parentFragment as StoreContainerFragment).content
                // Skips opening a second purchase while one is already running.
                if (!containerViewModel.isPurchaseInProgress()) {
                    containerViewModel.updateValue(containerViewModel.purchaseEvents, SubscriptionEffect.OpenPurchase(PurchasePoint.FREE_ROUND_UPGRADE))
                }
            }
            is BonusEvent.PlayFreeRound -> {
                val freeRoundType = event.freeRoundType
                content.trackPlayClick(freeRoundType, "user_click_play_free_round")
                playFreeRound(freeRoundType)
            }
            is BonusEvent.PromotionClick -> {
                val item = event.promotion
                // Types from games bonus up to exchange bonus are claimed directly
                if (item.type <= BonusItemType.BONUS_EXCHANGE_BONUS && item.type >= BonusItemType.BONUS_GAMES_BONUS) {
                    val content = content
                    // Items that are not full start no request.
                    if (item.isFull()) {
                        @Suppress("UNCHECKED_CAST")
                        val claimSingle = callSingle(content.bonusRepository.norbevexApi, content.bonusRepository.networkPrefs, content.bonusRepository.userModelPrefs, ClaimBonusAction(item.type.value, item.grade)) as io.reactivex.Single<BonusArrayApiModel>
                        // ClaimHandler runs first, then BonusErrorCallback sees the result or the
                        // error.
                        val updatedSingle = claimSingle.doOnSuccess { ClaimHandler(content)(it) }.doOnEvent { result, error -> BonusErrorCallback(content)(result, error) }

                        // BonusCoinsCallback also receives the clicked item.
                        a1_2.addDisposable(updatedSingle.subscribeSingleWithError(BonusCoinsCallback(content, item), BonusApiErrorFunctionAlt(content)), content.disposables)
                    }
                } else when (item.type) {
                    BonusItemType.BONUS_INVITE_FRIENDS -> (parentFragment as StoreContainerFragment).navigateSafely(ToSubscriptionInfoAction(R.id.to_inviteDialog))
                    BonusItemType.BONUS_TYPE_FACEBOOK_CONNECT -> navigationViewModel.run {
                        showNoConnection()
                        updateValue(navigationChannel, NavigationEvent.StartFacebookLogin(true, true))
                    }
                    BonusItemType.BONUS_TYPE_GOOGLE_CONNECT -> navigationViewModel.run {
                        showNoConnection()
                        updateValue(navigationChannel, NavigationEvent.StartGoogleLogin(true, true))
                    }
                    else -> Unit
                }
            }
            is BonusEvent.ShowVideoStatus -> content.refreshRewardedVideoStatus(true)
            is BonusEvent.ShowRewardedVideo -> rewardedVideoHelper.initialize(requireContext(), PopupType.BONUS_PAGE)
            is BonusEvent.ShakeVideoText -> binding?.run {
                val animator = ScheduledAnimator()
                // Worked case: decor height 1920 and root height 1600 give a difference of 320, so
                // a touch at y 900 puts the label's top margin at 580.
                val currentHeight = rootView.measuredHeight
                val heightDifference = requireActivity().window.decorView.measuredHeight - currentHeight
                emptyText.run {
                    val layoutParams = layoutParams as FrameLayout.LayoutParams
                    // Centres the label on the touch point: x 500 and width 200 give a left margin
                    // of 400.
                    layoutParams.leftMargin = event.x - width / 2
                    layoutParams.topMargin = event.y - heightDifference
                    // Assigning layoutParams back is what makes the new margins take effect.
                    this.layoutParams = layoutParams
                }
                TextAnimations.playShakeAnimation(animator, emptyText)
                // The same animator drives the shake and the follow-up coroutine.
                lifecycleScope.launch { videoNotAvailableAnimationCoroutine(animator) }
            }
            is BonusEvent.Tooltip -> navigationViewModel.showTooltip(event.tooltip)
            is BonusEvent.StoreItemOffer -> {
                val position = event.position
                // If no store item matches the id, or the container has no offer controller,
                // nothing is shown.
                val bonusStoreItem = content.storeRepository.findStoreItemById(event.storeItemId)
                (parentFragment as StoreContainerFragment).run {
                    bonusStoreItem?.let { storeItemOfferController?.showStoreItemDetails(it, null) }
                }
            }
        }
    }

    /**
     * Created lazily and scoped to this fragment; the viewModel override returns this instance.
     */
    val bonusViewModel: BonusFragmentViewModel by viewModels()

    fun playFreeRound(freeRoundType: FreeRoundType?) {
        // A null free round type sends no request.
        if (freeRoundType == null) return
        val content = content
        @Suppress("UNCHECKED_CAST")
        val value = callSingle(content.bonusRepository.api, content.bonusRepository.networkPrefs, content.bonusRepository.userModelPrefs,
            { api: NorbevexApi -> api.joinFreeRoundQueue(BonusMachineRequestModel(freeRoundType)) }) as io.reactivex.Single<MergedMachinePrizeModel>
        // FreeRoundHandler runs before MachinePrizeErrorLambda, which receives either the machine
        // or the error.
        val updatedSingle = value.doOnSuccess { FreeRoundHandler(content)(it) }.doOnEvent { machine, error -> MachinePrizeErrorLambda(content)(machine, error) }
        // FreeRoundPrizeLambda gets the requested type along with the result.
        a1_2.addDisposable(updatedSingle.subscribeSingleWithError(FreeRoundPrizeLambda(content, freeRoundType), ProcessApiErrorReference(content)), content.disposables)
    }

    companion object {
        const val defaultIndex = 0
    }
}
