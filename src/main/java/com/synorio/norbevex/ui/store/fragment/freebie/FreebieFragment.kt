/*
 * Shows the freebie shop as a paged two-column grid and turns taps on its cards into navigation,
 * dialogs or an item-info request. onCreateView inflates and binds the layout. onViewCreated then
 * wires the header controls, the adapter, pagination, the LiveData observers and the navigation
 * collector, in that order. updateStatusIndicator paints the open or closed title, and it can
 * start a countdown; the countdown is kept in countDownTimer so that a later call can replace it.
 * onDestroyView stops the timer and detaches the adapter, and unbindViews drops the binding.
 */
package com.synorio.norbevex.ui.store.fragment.freebie

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.store.FreebieShopStatusModel
import com.synorio.norbevex.model.api.store.isOpened
import com.google.android.play.core.assetpacks.a1_2
import app.ui.binding2.FreebieFragmentBinding
import app.ui.freebie.BaseFreebieShopFragment
import app.ui.freebie.ErrorForwarder
import app.ui.freebie.FreebieClaimLambda
import app.ui.freebie.FreebieCountdownTimer
import app.ui.freebie.FreebiePrizeHandler
import app.ui.freebie.FreebieShopAdapter
import app.ui.freebie.FreebieSpanSizeLookup
import app.ui.freebie.IgnoreErrorHandler
import app.ui.freebie.observeNavigation
import app.ui.freebie.PopupDialogShower
import app.ui.freebie.PopupForwarder
import app.ui.freebie.PrizeDialogForwarder
import app.ui.freebie.PrizeDialogShower
import app.ui.freebie.RemainingCountForwarder
import app.ui.freebie.RemainingCountTextUpdater
import app.ui.freebie.ShopListForwarder
import app.ui.freebie.ShopListUpdater
import app.ui.freebie.ShopStatusForwarder
import app.ui.freebie.ShopStatusHandler
import app.ui.freebie.TooltipClickHandler
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.controlpanel.ClickHandler
import app.view.PageListenerRecyclerView
import app.rx.util.subscribeSingleWithError
import androidx.lifecycle.Observer
import app.machine.state.MachineState
import app.avatar.SubscriptionTiers
import app.norbevex.StringResources as AppResources
import time.TimeFormatter
import tooltip3.setOnTooltipClick
import kotlinx.coroutines.launch

class FreebieFragment : BaseFreebieShopFragment<FreebieFragmentBinding, FreebieFragmentViewModel>() {
    override val viewModel: FreebieFragmentViewModel by viewModels()

    /**
     * Only one countdown should drive the indicator, so every branch of updateStatusIndicator that
     * acts cancels the current timer before it replaces it or shows static text.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Created once for each fragment instance and returned unchanged by getPresenter.
     */
    private val presenter = MachineState.Store(true)

    /**
     * Assigned in onViewCreated and cleared in onDestroyView, so the adapter lives only as long as
     * the view.
     */
    internal var adapter: FreebieShopAdapter? = null

    override fun unbindViews() {
        binding = null
    }

    override fun getPresenter(): MachineState = presenter

    /**
     * Non-null only between onCreateView and unbindViews, and every use goes through a null check,
     * so work that arrives after the view is gone is skipped.
     */
    internal var binding: FreebieFragmentBinding? = null

    /**
     * The checks run top to bottom and the first match wins. For example, a user at level 10 with
     * 3 tickets tapping an item with fromUserLevel 8 and cost 5 passes the level check and gets
     * the NOT_ENOUGH_TICKETS dialog. At level 5 the same user gets ProgressLevelTooLow(8) instead.
     */
    private val onEvent: (FreebieEvent) -> Unit = { event -> when (event) {
        is FreebieEvent.CardClick -> {
            val item = event.item
            if (viewModel.isLocked()) {
                viewModel.sendNavigation(FreebieNavigation.OpenPurchase)
            } else if (!viewModel.isClubMember() && viewModel.shopStatus.value?.isOpened() != true) {
                viewModel.sendNavigation(FreebieNavigation.OpenPurchase)
            } else if (!viewModel.userSettings.paid.value) {
                viewModel.sendNavigation(FreebieNavigation.PaidOnly)
            } else if (viewModel.userProgress.userXpLevel.value < item.fromUserLevel) {
                viewModel.sendNavigation(FreebieNavigation.ProgressLevelTooLow(item.fromUserLevel))
            } else if (viewModel.userSettings.freebieTicketBalance.value < item.costInTickets) {
                // No item is passed here; FreebieFragmentHelper is supplied as the dialog's third
                // argument.
                viewModel.openDialog(FreebieFragmentViewModel.DialogType.NOT_ENOUGH_TICKETS, null, FreebieFragmentHelper)
            } else {
                // The confirmation opens only after every gate above has passed, and its
                // FreebieClaimLambda is bound to this item.
                viewModel.openDialog(
                    FreebieFragmentViewModel.DialogType.CONFIRM_PRIZE_PURCHASE,
                    item,
                    FreebieClaimLambda(viewModel, item)
                )
            }
        }
        is FreebieEvent.InfoClick -> {
            val id = event.item.id
            // The subscription is added to the ViewModel's disposables, so it follows the
            // ViewModel's lifetime and not the view's. A result goes to FreebiePrizeHandler, and
            // any error goes to IgnoreErrorHandler.
            a1_2.addDisposable(
                viewModel.freebieRepository.getItemInfo(id, null).subscribeSingleWithError(
                    FreebiePrizeHandler(viewModel),
                    IgnoreErrorHandler
                ),
                viewModel.disposables
            )
        }
    } }

    /**
     * The number of items already shown is used as the offset, with a page size of 20. With 40
     * items and totalCount 95 it calls loadMore(40, 20); once 95 items are shown, no more requests
     * are made.
     */
    private val paginationListener = object : PageListenerRecyclerView.PageListener {
        override fun onPageSelected() {
            // Returns without loading if the view or its adapter is already gone.
            val recyclerAdapter = binding?.freebieShopRecycler?.adapter ?: return
            val itemCount = recyclerAdapter.itemCount

            if (itemCount < viewModel.totalCount)
                viewModel.loadMore(itemCount, 20)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        val rootView = inflater.inflate(R.layout.fragment_store_freebie, container, false)
        binding = FreebieFragmentBinding.bind(rootView)

        return rootView
    }

    override fun onDestroyView() {
        // The timer was built with the indicator TextView, so it is stopped before that view is
        // destroyed.
        countDownTimer?.cancel()

        binding?.let { binding ->
            binding.freebieShopRecycler.adapter = null
            adapter = null
        }

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Sets the shop indicator flag in the repository preferences to false every time the
        // fragment resumes.
        viewModel.freebieRepository.preferences.shouldShowFreebieShopIndicator.set(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called before any new observer is registered below.
        clearStateObserver()

        binding?.let { binding ->
            binding.freebieShopInfoButton.setOnClickListener(ClickDispatcher2(this, 22))

            binding.freebieShopTicketsBackground.setOnTooltipClick(TooltipClickHandler(this))

            val preferences = viewModel.freebieRepository.preferences
            // Paints the indicator right away from cached preferences: the opened flag is mapped
            // to 1 or 0 and the stored end time is kept. This happens before the live shopStatus
            // value is delivered.
            updateStatusIndicator(
                binding,
                FreebieShopStatusModel(
                    if (preferences.currentFreebieShopIsOpened) 1 else 0,
                    preferences.currentFreebieShopAvailableTill
                )
            )

            val isClubMember = viewModel.isClubMember()

            // isSelected reflects club membership, while visibility is controlled separately by
            // the A/B test check.
            binding.freebieShopNorbevexClubLock.isSelected = isClubMember
            binding.freebieShopNorbevexClubLock.isVisible = SubscriptionTiers.isInAbTest(viewModel.userSettings)
            binding.freebieShopNorbevexClubLock.setOnClickListener(ClickHandler(this, 19))

            // The central lock is shown only when the ViewModel reports the shop as locked.
            binding.freebieShopNorbevexClubLockCentral.isVisible = viewModel.isLocked()
            binding.freebieShopNorbevexClubLockCentral.setOnClickListener(ClickDispatcher(this, 23))

            adapter = FreebieShopAdapter(
                requireContext(),
                viewModel.userProgress,
                onEvent
            )

            binding.freebieShopRecycler.adapter = adapter
            // FreebieSpanSizeLookup decides for each position how many of the two columns an item
            // takes.
            binding.freebieShopRecycler.layoutManager = GridLayoutManager(requireContext(), 2).apply {
                this.spanSizeLookup = FreebieSpanSizeLookup(this@FreebieFragment)
            }
            (binding.freebieShopRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            binding.freebieShopRecycler.setOnPageListener(paginationListener)
        }

        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and registered fresh when the view is recreated, without duplicates.
        viewModel.shopStatus.observe(viewLifecycleOwner, Observer(ShopStatusForwarder(ShopStatusHandler(this))))

        viewModel.errors.observe(viewLifecycleOwner, Observer(ErrorForwarder(FreebieItemHandler(this))))

        viewModel.remainingCount.observe(
            viewLifecycleOwner,
            Observer(RemainingCountForwarder(RemainingCountTextUpdater(this)))
        )

        viewModel.prizeDialog.observe(viewLifecycleOwner, Observer(PrizeDialogForwarder(PrizeDialogShower(this))))

        viewModel.shopList.observe(viewLifecycleOwner, Observer(ShopListForwarder(ShopListUpdater(this))))

        viewModel.popup.observe(viewLifecycleOwner, Observer(PopupForwarder(PopupDialogShower(this))))

        // Uses the view's lifecycle scope, so it is cancelled by onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch { observeNavigation(this@FreebieFragment) }
    }

    /**
     * There are three outcomes. An open shop for a club member shows static open text with no
     * timer. An open shop for anyone else counts down to dateTill. Otherwise the title shows red
     * closed text.
     */
    internal fun updateStatusIndicator(binding: FreebieFragmentBinding, viewState: FreebieShopStatusModel) {
        binding.storeFreebieTitleBarOpenIndicatorTextView.apply {
            when {
                viewState.isOpened() && viewModel.isClubMember() -> {
                    countDownTimer?.cancel()

                    setTextColor(AppResources.getColor(R.color.colorFreebieStatusIndicatorGreen))
                    text = getString(R.string.freebie_shop_title_status_indicator_open)
                }
                viewState.isOpened() -> {

                    // If the shop is open but dateTill is null, nothing is changed: the text, the
                    // color and any running timer stay as they were.
                    viewState.dateTill?.let {
                        val dateTillUnix = it.toLong()

                        setTextColor(AppResources.getColor(R.color.colorFreebieStatusIndicatorGreen))

                        countDownTimer?.cancel()
                        // For example, dateTill equal to now plus 3600 gives a delta of 3600. An
                        // end time that has already passed yields a negative delta, which is
                        // passed on unchanged.
                        val delta = dateTillUnix - TimeFormatter.now()
                        countDownTimer = FreebieCountdownTimer(this, this@FreebieFragment, delta)

                        countDownTimer?.start()
                    }
                }
                else -> {
                    countDownTimer?.cancel()

                    text = getString(R.string.freebie_shop_title_status_indicator_closed)
                    setTextColor(AppResources.getColor(R.color.colorFreebieStatusIndicatorRed))
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
