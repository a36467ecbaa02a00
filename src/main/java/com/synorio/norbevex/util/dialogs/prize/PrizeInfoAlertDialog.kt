/*
 * Shows a prize's name, description, image pager with tabs, a freebie or tier background and an
 * optional date. Prize data enters the view model's prizeState in one of two ways. If the
 * navigation args carry a prize id, details are fetched, passed to tier-up handling, mapped and
 * stored through updateFavourite. Otherwise a prize model passed in the args is written into state
 * directly. The view collects prizeState and quantityState only while resumed, and onDestroyView
 * detaches the tab mediator and clears the pager adapter.
 */
package com.synorio.norbevex.util.dialogs.prize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.synorio.norbevex.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.DialogPrizeInfoBinding
import com.google.android.play.core.assetpacks.a1_2
import base.reduceState
import app.glide.ImageLoader
import kotlinx.coroutines.launch
import app.machineinfo.PrizeInfoAdapter
import app.prize.dialog.HiltPrizeInfoDialog
import app.prize.dialog.PrizeInfoAlertDialogArgs
import app.rx.util.subscribeSingleWithError
import app.norbevex.TierUiUtils
import app.injection.ToTierUpAction
import app.navigation.navigateSafely

class PrizeInfoAlertDialog : HiltPrizeInfoDialog<DialogPrizeInfoBinding>() {

    private val viewModel: PrizeInfoAlertDialogViewModel by viewModels()

    private val navArgs: PrizeInfoAlertDialogArgs by navArgs()

    /**
     * Kept in a field so the previous mediator can be detached before a new one is attached, and
     * again when the view is destroyed.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Set in onCreateView and cleared only in clearBinding, so every use goes through a safe call.
     */
    private var binding: DialogPrizeInfoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = DialogPrizeInfoBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        // The mediator and adapter are released only while the binding still exists, and this
        // happens before super.onDestroyView runs.
        binding?.let {
            tabLayoutMediator?.detach()
            tabLayoutMediator = null
            it.prizeInfoPrizesPager.adapter = null
        }
        super.onDestroyView()
    }

    override fun clearBinding() {
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The prize id takes precedence: when both prizeId and prizeInfoModel are present, the
        // model is ignored.
        navArgs.run {
            // handleTierUp sees the raw details before mapPrizeInfo converts them. Errors go to
            // onRequestError, and the subscription is handed over together with the view model's
            // disposables.
            prizeId?.let { id ->
                a1_2.addDisposable(
                    viewModel.prizeRepository.getPrizeDetails(id, activeCategoryId.orEmpty())
                        .doOnSuccess { viewModel.handleTierUp(it) }
                        .map { viewModel.mapPrizeInfo(it) }
                        .subscribeSingleWithError(
                            { viewModel.updateFavourite(it, shouldShowFavourite) },
                            viewModel::onRequestError
                        ),
                    viewModel.disposables
                )
            } ?: run {
                // If both prizeId and prizeInfoModel are null, prizeState is left as it is.
                prizeInfoModel?.let { model ->
                    viewModel.prizeState.reduceState { model }
                }
            }
        }

        binding?.closeImage?.setOnClickListener { dismiss() }
        // Each tierUp value triggers navigation to the tier-up destination with that value.
        viewModel.tierUp.observe(viewLifecycleOwner) { navigateSafely(ToTierUpAction(it)) }

        // The two child coroutines collect concurrently. Each one stops below RESUMED and starts
        // collecting again when the view resumes.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.prizeState
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                    .collect { prize ->
                        prize?.run {
                            binding?.run {
                                prizeNameText.text = prize.name
                                prizeDescriptionText.text = prize.description

                                val images = prize.images
                                val requireContext = requireContext()
                                // A new adapter is built on every emission, so the tab mediator is
                                // rebuilt right after it to match the new pages.
                                prizeInfoPrizesPager.adapter = PrizeInfoAdapter(requireContext, images)
                                // For example, one image hides the tabs and three images show
                                // them.
                                prizeInfoPrizesTabs.isGone = images.size < 2
                                populateTabs(prizeInfoPrizesTabs, prizeInfoPrizesPager)
                                startScrolling(prize.images)

                                // The background's colours and shader are cleared and the view is
                                // redrawn before the freebie resource is loaded into it.
                                if (prize.isFreebie) {
                                    prizeBackgroundImage.colors = null
                                    prizeBackgroundImage.paint.shader = null
                                    prizeBackgroundImage.invalidate()
                                    ImageLoader.loadCircleResource(R.drawable.info_background, prizeBackgroundImage)
                                } else {
                                    // A non-freebie prize with no skillTier leaves both the badge
                                    // and the background unchanged.
                                    prize.skillTier?.let {
                                        ImageLoader.loadCircleResource(TierUiUtils.tierBadgeDrawable(it), tierBadge)
                                        TierUiUtils.applyTierBackground(prizeBackgroundImage, prize.skillTier)
                                    }
                                }

                                // The date is only ever made visible here, never hidden, so a
                                // later prize with a null type keeps the earlier visibility.
                                prize.type?.let {
                                    prizeDate.text = prize.formattedTime
                                    prizeDate.isVisible = true
                                }
                            }
                        }
                    }
            }
            launch {
                viewModel.quantityState
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                    .collect {
                        // The quantity value is used as the pager page index, with an animated
                        // scroll.
                        binding?.prizeInfoPrizesPager?.setCurrentItem(it, true)
                    }
            }
        }
    }

    private fun populateTabs(tabLayout: TabLayout, viewPager: ViewPager2) {
        tabLayoutMediator?.detach()
        val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
        }
        mediator.attach()
        tabLayoutMediator = mediator
    }

    // Auto-scrolls the pager up to the last image when there is more than one
    private fun startScrolling(images: List<String>) {
        // For example, three images start auto-scrolling with last index 2, while zero or one
        // image starts nothing.
        if (images.size > 1) viewModel.run {
            startAutoScrolling(images.lastIndex)
        }
    }
}
