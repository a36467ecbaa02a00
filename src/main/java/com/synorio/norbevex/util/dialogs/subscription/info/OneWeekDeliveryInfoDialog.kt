/*
 * Shows a paged dialog that describes the one-week delivery offer held by SubscriptionViewModel,
 * with a purchase button priced from that offer. onCreateView inflates the layout and keeps its
 * binding. onViewCreated then closes the dialog if there is no offer, or otherwise wires the
 * arrows, the pager adapter, the page-change callback and the tab indicators. The lazy infoItems
 * list supplies the pages and also drives arrow state and tab visibility. onDestroyView detaches
 * the tab mediator and clears the adapter before the base teardown.
 */
package com.synorio.norbevex.util.dialogs.subscription.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.synorio.norbevex.R
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.util.dialogs.subscription.SubscriptionViewModel
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding2.ViewPagerTabsBinding
import app.norbevex.StringResources
import dialogs.BaseBindingDialog
import subscription.info.ui.OneWeekPageChangeListener
import subscription.info.ui.OneWeekPurchaseAction
import subscription.info.ui.SubscriptionInfoAdapter
import subscription.info.ui.SubscriptionInfoItem

class OneWeekDeliveryInfoDialog : BaseBindingDialog<ViewPagerTabsBinding>() {

    override fun clearBinding() {
        binding = null
    }

    companion object {
        const val INITIAL_PAGE = 0
    }

    /**
     * Set in onCreateView and nulled by clearBinding, so code that runs without a bound view finds
     * null and does nothing.
     */
    private var binding: ViewPagerTabsBinding? = null
    /**
     * Kept so that onDestroyView, or a later onViewCreated, can detach the mediator before another
     * one takes over the same tabs.
     */
    private var tabMediator: TabLayoutMediator? = null
    private val viewModel by viewModels<SubscriptionViewModel>()

    /**
     * Built once, on first read, so the pages keep the offer that existed at that moment; its
     * first read is the adapter setup, after the offer has been checked as non-null.
     */
    private val infoItems by lazy {
        val offer = viewModel.oneWeekDeliveryOffer
        // Null when the offer or its rewardCoins is null, which leaves the first page without a
        // title.
        val rewardAmount = offer?.rewardCoins?.toString()
        listOf(
            SubscriptionInfoItem(
                R.drawable.subscription_info_coins,
                title = rewardAmount,
                notes = "weekly_special_info_popup_daily_free_round_coins_white",
            ),
            SubscriptionInfoItem(
                R.drawable.subscription_info_daily_free_round,
                notes = "weekly_special_info_popup_daily_free_round_24_hours_white",
                secondLine = "weekly_special_info_popup_daily_free_round_24_hours_yellow",
                description = "weekly_special_info_popup_daily_14_daily_free_rounds",
            ),
            SubscriptionInfoItem(
                R.drawable.subscription_info_free_shipping,
                notes = "weekly_special_info_popup_get_week_free_shipping_white",
                secondLine = "weekly_special_info_popup_get_week_free_shipping_yellow",
            ),
            SubscriptionInfoItem(
                R.drawable.subscription_info_exchange,
                notes = "weekly_special_info_popup_keep_fun_white",
                secondLine = "weekly_special_info_popup_keep_fun_yellow",
            ),
            SubscriptionInfoItem(
                R.drawable.subscription_info_ticket,
                notes = "weekly_special_info_popup_freebie_shop_white",
                secondLine = "weekly_special_info_popup_freebie_shop_yellow",
            ),

        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.dialog_one_week_delivery_info,
            container,
            false
        ).apply {
            binding = ViewPagerTabsBinding.bind(this)
        }
    }

    override fun onDestroyView() {
        // Skipped when no view was ever bound; otherwise the mediator and adapter let go of the
        // views being destroyed.
        binding?.let {
            tabMediator?.detach()
            tabMediator = null
            it.viewPager.adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a bound view nothing is wired and the screen is not logged.
        val binding = binding ?: return

        val offer = viewModel.oneWeekDeliveryOffer
        // With no offer there is no price or purchase target, so the dialog closes before any
        // listener, pager or tab is set up.
        if (offer == null) {
            closeDialogThroughNavigation(null)
            return
        }

        binding.backButton.setOnClickListener { dismiss() }
        // Each arrow moves the pager one step, and the arrows then reflect the page shown.
        binding.subscriptionInfoLeftArrow.setOnClickListener {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
            updateArrows(binding, binding.viewPager.currentItem)
        }
        binding.subscriptionInfoRightArrow.setOnClickListener {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            updateArrows(binding, binding.viewPager.currentItem)
        }

        val title = StringResources.getFirebaseString("weekly_special_info_popup_read_more")
        binding.subtitleText.setText(title)
        // The button shows the offer's price string, and a press is handled by
        // OneWeekPurchaseAction, which receives this dialog and the offer.
        binding.actionButton.setButtonPressableText(offer.priceWithCurrency)
        binding.actionButton.setOnButtonPressedListener(OneWeekPurchaseAction(this, offer))

        val adapter = SubscriptionInfoAdapter(requireContext(), infoItems)

        binding.viewPager.adapter = adapter

        binding.viewPager.registerOnPageChangeCallback(OneWeekPageChangeListener(this, binding))

        // Page indicator dots only make sense with more than one page
        binding.subscriptionInfoTabs.isGone = infoItems.size < 2
        // Detaches any earlier mediator so that two never drive the same tab layout.
        tabMediator?.detach()

        // The empty configure block leaves the tabs without labels, so they serve only as page
        // dots.
        tabMediator = TabLayoutMediator(
            binding.subscriptionInfoTabs,
            binding.viewPager
        ) { _, _ ->
        }

        tabMediator?.attach()

        // Logged only after full setup, never on the early close for a missing offer.
        navigationState.logScreenName(ItemSource.SUBSCRIPTION_INFO_POPUP.name)
    }

    /**
     * y is a page index. With five items lastIndex is 4, so page 0 hides the left arrow and shows
     * the right one, and page 4 shows the left arrow and hides the right one.
     */
    fun updateArrows(binding: ViewPagerTabsBinding, y: Int) {
        binding.subscriptionInfoLeftArrow.isVisible = y > 0
        binding.subscriptionInfoRightArrow.isGone = y >= infoItems.lastIndex
    }
}
