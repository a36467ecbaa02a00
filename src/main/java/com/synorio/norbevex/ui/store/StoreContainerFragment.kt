/*
 * Hosts the store's three pages in a ViewPager2 under a tab strip and picks the first page from
 * the navigation arguments. Purchase and social sign-in results come back through saved-state
 * keys, while three coroutines in the view's lifecycle scope follow store data, inverted main
 * navigation and user data. Navigation from the store view model goes through
 * handleStoreContainerNavigation: a purchase opens an overlay, prizes open their container and
 * close pops the back stack. Reward counts above zero start a refresh or a ticket reward; zero or
 * null counts do nothing.
 */
package com.synorio.norbevex.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.debug.fragment.findNavControllerSafely
import app.debug.fragment.navigateSafely
import app.injection.PurchaseInvisibleOverlayAction
import app.machine.state.MachineState
import app.norbevex.StringResources
import app.store.NewStoreFragment
import app.store.observers.ActionStoreContainerFragmentToPrizesContainerFragment
import app.store.observers.InvertedNavigationCollector
import app.store.observers.ObserveUserDataCoroutine
import app.store.observers.PagerPageSelectedListener
import app.store.observers.PurchaseResultHandler
import app.store.observers.SocialAuthHandler
import app.store.observers.StoreContainerFragmentArgs
import app.store.observers.HiltStoreContainerFragment
import app.store.observers.StoreLiveDataCollector
import app.store.observers.StorePageScrollListener
import app.ui.binding2.TicketPagerBinding
import bonus2.BonusFragment
import com.synorio.norbevex.core_arch.MainNavigationInverted
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.ui.main.NorbevexMainViewModel
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragment
import kotlinx.coroutines.launch
import pelberia.StoreItemOfferController
import ui.tabs.TabItem

/**
 * The store: a pager of the coin store, the bonus page and the freebie shop under a tab strip,
 * with the ticket counter above. Purchases the pages start come back here as PURCHASE_RESULT_KEY.
 */
class StoreContainerFragment : HiltStoreContainerFragment<TicketPagerBinding, StoreContainerViewModel>() {

    /**
     * Scoped to this fragment, whereas mainViewModel is shared with the activity.
     */
    val storeViewModel: StoreContainerViewModel by viewModels()
    val mainViewModel: NorbevexMainViewModel by activityViewModels()
    private val args by navArgs<StoreContainerFragmentArgs>()
    /**
     * Created once per fragment instance and returned by getPresenter on each call.
     */
    private val presenter = MachineState.Store(true)

    /**
     * Holds the binding only while the view exists; unbindViews clears it so the fragment keeps no
     * reference to a destroyed view.
     */
    var pagerBinding: TicketPagerBinding? = null

    /** Set by a bundle purchase that also made the user VIP. */
    var becomeVip = false

    /** Opens store item details for the pages; set by the host while the store is shown. */
    var storeItemOfferController: StoreItemOfferController? = null

    /**
     * Gives the base class the fragment-scoped storeViewModel, so both names refer to the same
     * instance.
     */
    override val viewModel: StoreContainerViewModel get() = storeViewModel

    override fun getPresenter(): MachineState = presenter

    override fun unbindViews() {
        pagerBinding = null
    }

    fun viewLifecycle(): Lifecycle = viewLifecycleOwner.lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TicketPagerBinding.inflate(inflater, container, false)
        pagerBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early if the binding has already been cleared.
        val binding = pagerBinding ?: return
        // The adapter is given this fragment, so the pages are its child fragments and follow its
        // lifecycle.
        binding.pager.adapter = StorePagesAdapter(this)
        binding.tabLayout.setOnTabClickListener(PagerPageSelectedListener(binding))
        // Each tab's id is the page constant of its pager position, in the same order as the
        // adapter's pages.
        binding.tabLayout.setTabs(
            arrayListOf(
                TabItem.Regular(PAGE_STORE, StringResources.getString("store_coins_store_tab")),
                TabItem.Regular(PAGE_BONUS, StringResources.getString("store_tab_bonus")),
                TabItem.Regular(PAGE_FREEBIE, StringResources.getString("store_tab_freebie"))
            )
        )
        binding.pager.registerOnPageChangeCallback(StorePageScrollListener(binding, this))
        // Only on a fresh view: after recreation ViewPager2 restores its own position, which this
        // call would override. Bonus takes precedence, so with navigateToBonus and
        // navigateToFreebie both true the pager opens at page 1; false skips the scroll animation.
        if (savedInstanceState == null) {
            binding.pager.setCurrentItem(
                when {
                    args.navigateToBonus -> PAGE_BONUS
                    args.navigateToFreebie -> PAGE_FREEBIE
                    else -> PAGE_STORE
                },
                false
            )
        }

        // A null result is ignored; any other is handed to a new PurchaseResultHandler.
        observeSavedStateResult<GeneralPurchaseResult?>(PURCHASE_RESULT_KEY, true, null) { result ->
            result?.let { PurchaseResultHandler(this).invoke(it) }
        }
        observeSavedStateResult("SOCIAL_AUTH_RESULT_KEY", true, null, SocialAuthHandler(this))
        // Each collector runs in its own coroutine so the three run side by side, and all are
        // cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch { StoreLiveDataCollector(this@StoreContainerFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { InvertedNavigationCollector(this@StoreContainerFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { ObserveUserDataCoroutine(this@StoreContainerFragment).run() }
    }

    fun handleStoreContainerNavigation(navigation: StoreContainerNavigation) {
        // A purchase passes only the item, coupon, bundle id and source from the event; every
        // other argument is fixed.
        when (navigation) {
            is StoreContainerNavigation.OpenPurchase -> navigateSafely(
                PurchaseInvisibleOverlayAction(
                    storeItem = navigation.storeItem,
                    isFromDemoRalneZa = false,
                    isDemoModeWasActivatedBeforePurchase = false,
                    coupon = navigation.coupon,
                    bradeRaType = -1,
                    jalmeMexId = null,
                    storeBundleId = navigation.storeBundleId,
                    tlpoId = null,
                    ralneZaItemId = null,
                    skinId = null,
                    timeLimitedPersonalOfferTrigger = null,
                    itemSource = navigation.source,
                    isForBradeRa = false,
                    showZenriRen = false,
                    purchasePoint = null
                )
            )
            StoreContainerNavigation.OpenPrizes -> navigateSafely(ActionStoreContainerFragmentToPrizesContainerFragment())
            StoreContainerNavigation.Close -> close()
        }
    }

    /** The main screen asks the store to give way: it closes. */
    fun handleInvertedNavigation(navigation: MainNavigationInverted) {
        // The value is not inspected: every inverted navigation closes the store.
        close()
    }

    /** Reloads the store's data and refreshes its pages. */
    fun refresh() {
        storeViewModel.sendEffect(StoreEffect.Refresh)
    }

    fun showCoins(coins: Int?) {
        // Only a positive count refreshes: 50 coins reloads the store, while 0 or null does
        // nothing.
        if (coins != null && coins > 0) refresh()
    }

    fun showTickets(binding: TicketPagerBinding, tickets: Int?) {
        // Only a positive count, such as 3, reaches showTicketReward; 0 or null does nothing.
        if (tickets != null && tickets > 0) storeViewModel.showTicketReward(tickets)
    }

    fun showFreeRounds(binding: TicketPagerBinding, freeRounds: Int?) {
        if (freeRounds != null && freeRounds > 0) setFreeRoundCount(freeRounds)
    }

    /** The bonus page shows the free rounds; a new count makes it refresh them. */
    fun setFreeRoundCount(freeRounds: Int) {
        // Sends the same Refresh effect as refresh().
        storeViewModel.sendEffect(StoreEffect.Refresh)
    }

    fun close() {
        // Pops the store off the back stack; if no nav controller is found, nothing happens.
        findNavControllerSafely(false)?.popBackStack()
    }

    private class StorePagesAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Must match the three tabs set in onViewCreated.
         */
        override fun getItemCount(): Int = PAGE_COUNT

        /**
         * Any position other than 1 or 2 gets the coin store, so PAGE_STORE needs no branch of its
         * own.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            PAGE_BONUS -> BonusFragment()
            PAGE_FREEBIE -> FreebieFragment()
            else -> NewStoreFragment()
        }
    }

    companion object {
        const val PAGE_STORE = 0
        const val PAGE_BONUS = 1
        const val PAGE_FREEBIE = 2
        const val PAGE_COUNT = 3
        /**
         * Key under which purchase results for this screen are observed in onViewCreated.
         */
        const val PURCHASE_RESULT_KEY = "PURCHASE_RESULT_KEY"
    }
}
