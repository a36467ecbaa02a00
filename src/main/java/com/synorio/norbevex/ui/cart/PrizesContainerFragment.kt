/*
 * Hosts three prize tabs, with labels from StringResources, in a ViewPager2 with a tab strip, a
 * banner and a background image. onCreateView builds the PrizeBannerBinding by hand and fails fast
 * if a required view is missing. onViewCreated then wires the pager, tabs and banner, and
 * registers the saved-state, popup-queue and LiveData observers, each through its own handler
 * object that receives this fragment. On every resume, the NEW, EXCHANGED and CLAIMED pages are
 * refreshed through content. onDestroyView detaches listeners and the adapter, and unbindViews
 * drops the binding.
 */
package com.synorio.norbevex.ui.cart

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding2.PrizeBannerBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.tabs.TabLayout
import com.synorio.norbevex.model.api.shopify.PrizePage
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.ui.demo.views.PrizePageDemoBannerView
import app.glide.ImageLoader
import kotlinx.coroutines.launch
import app.norbevex.StringResources
import app.norbevex.viewmodel.FunctionObserver1
import prize.list.PrizeTabsAdapter
import app.prizes.ObserveLiveDataCollector
import app.prizes.PagerPageSelector
import app.prizes.PagerScrollListener
import app.prizes.PrizeInvokeDelegate
import app.prizes.PrizesContainerArgs
import app.prizes.PrizesContainerLaunchHandler
import app.prizes.PrizesContainerNavigateHandler
import app.prizes.PrizesContainerPopupHandler
import app.prizes.PrizesContainerPurchaseHandler
import app.prizes.PrizesFragmentBase
import app.machine.state.MachineState
import ui.tabs.TabItem

class PrizesContainerFragment : PrizesFragmentBase<PrizeBannerBinding, PrizeFragmentViewModel>() {

    private val navArgs: PrizesContainerArgs by navArgs()

    /**
     * Tab items configuration
     */
    private val tabItems = arrayListOf<TabItem>(
        TabItem.Regular(0, StringResources.get("claim_page_new_title")),
        TabItem.Regular(1, StringResources.get("basket_exchanged")),
        TabItem.Regular(2, StringResources.get("basket_claimed"))
    )

    /**
     * Set in onCreateView and cleared in unbindViews; later uses go through binding?., so they do
     * nothing while it is null.
     */
    private var binding: PrizeBannerBinding?  = null

    override fun getPresenter(): MachineState = MachineState.Finished

    /**
     * Scoped to this fragment by viewModels(), so it survives view recreation.
     */
    override val viewModel: PrizeFragmentViewModel by viewModels()

    override fun unbindViews() {
        binding = null
    }

    /**
     * Each lookup stores its id in missingId before searching, so the first null breaks out of the
     * nested ifs and the throw reports that id's resource name. For example, if cart_view_pager is
     * absent, missingId still holds R.id.cart_view_pager when the chain stops.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_prizes_container, container, false)

        // Id of the view that is looked up next, reported if it is missing
        var missingId = R.id.cart_demo_banner
        val cart_demo_banner = view.findViewById<PrizePageDemoBannerView>(R.id.cart_demo_banner)
        if (cart_demo_banner != null) {

        missingId = R.id.cartTabLayout
        val cartTabLayout = view.findViewById<TabLayout>(R.id.cartTabLayout)
        if (cartTabLayout != null) {

        missingId = R.id.cart_view_pager
        val cart_view_pager = view.findViewById<ViewPager2>(R.id.cart_view_pager)
        if (cart_view_pager != null) {

        missingId = R.id.prizesBackgroundImageView
        val prizesBackgroundImageView = view.findViewById<ImageView>(R.id.prizesBackgroundImageView)
        if (prizesBackgroundImageView != null) {

        // The cast requires the layout root to be a FrameLayout, or it throws ClassCastException;
        // the same root fills both the first and last binding fields.
        val frameLayout = view as FrameLayout
        binding = PrizeBannerBinding(frameLayout, cart_demo_banner, cartTabLayout, cart_view_pager, prizesBackgroundImageView, frameLayout)
        return frameLayout
        }
        }
        }
        }
        val name = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    /**
     * Releases the banner click handler, clears the tab listener and removes the pager adapter
     * before super runs, while the binding still exists.
     */
    override fun onDestroyView() {
        binding?.apply {
            banner.clickHandler?.release()
            tabs.onTabClickListener = null
            pager.adapter = null
        }
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // indexOfFirst returns -1 when no entry is PERMISSION_DENIED, so playback starts only if
        // every result was granted; an empty grantResults array also passes this check.
        if (grantResults.indexOfFirst { PackageManager.PERMISSION_DENIED == it } < 0) {
            content.playRecording()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so all three pages reload whenever the user returns to this
        // screen.
        content.refreshExchangeablePrizes(PrizePage.NEW, PrizePage.EXCHANGED, PrizePage.CLAIMED)
        content.checkIfPrizeClaimAvailable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before any of the observers below are registered.
        clearStateObserver()

        binding?.apply {
            // Setup ViewPager with adapter
            pager.adapter = PrizeTabsAdapter(this@PrizesContainerFragment, tabItems)

            // Register page change callback
            pager.registerOnPageChangeCallback(PagerScrollListener(this, this@PrizesContainerFragment))

            // Setup tabs
            val pageSelector = PagerPageSelector(this)
            tabs.apply {
                onTabClickListener = pageSelector
                setTabs(tabItems)
            }

            // Setup banner
            val visibility = if (content.isUserLoggedIn()) View.VISIBLE else View.GONE
            banner.apply {
                setVisibility(visibility)
                val clickHandler = PrizesContainerLaunchHandler(fragment = this@PrizesContainerFragment)
                setupClick(clickHandler)
            }

            ImageLoader.loadCircleResource(R.drawable.prizes_blue_background, image)
        }

        // Jumps to index 2, the third tab, without animation. This runs after the adapter is set,
        // because ViewPager2 ignores setCurrentItem while it has no adapter items.
        if (navArgs.fromClaim) {
            binding?.pager?.apply {
                setCurrentItem(2, false)
            }
        }

        // Observe saved state results
        observeSavedStateResult(
            key = "MULTIPLE_EXCHANGE_CELEBRATION_DIALOG_ACTION",
            clearOnRead = true,
            resetValue = null,
            onResult = PrizesContainerNavigateHandler(fragment = this@PrizesContainerFragment)
        )

        // Unlike the celebration key, this result is not cleared on read, and its reset value is
        // GeneralPurchaseResult.Idle instead of null.
        observeSavedStateResult(
            key = "PURCHASE_RESULT_KEY",
            clearOnRead = false,
            resetValue = GeneralPurchaseResult.Idle,
            onResult = PrizesContainerPurchaseHandler(fragment = this@PrizesContainerFragment)
        )


        val handler = PrizesContainerPopupHandler(fragment = this@PrizesContainerFragment)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view registers a fresh one.
        content.popupQueue
            .observe(viewLifecycleOwner, FunctionObserver1(PrizeInvokeDelegate(handler)))

        // Uses the fragment's lifecycleScope, not the view's, so this coroutine is cancelled only
        // when the fragment itself is destroyed.
        lifecycleScope.launch { ObserveLiveDataCollector(this@PrizesContainerFragment).run() }
    }



}
