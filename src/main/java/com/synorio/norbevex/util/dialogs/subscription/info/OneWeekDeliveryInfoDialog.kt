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
import subscriptioninfo.BaseInfoDialog
import subscription.info.ui.OneWeekPageChangeListener
import subscription.info.ui.OneWeekPurchaseAction
import subscription.info.ui.SubscriptionInfoAdapter
import subscription.info.ui.SubscriptionInfoItem

class OneWeekDeliveryInfoDialog : BaseInfoDialog<ViewPagerTabsBinding>() {

    override fun onDestroyBinding() {
        binding = null
    }

    companion object {
        const val INITIAL_PAGE = 0
    }

    private var binding: ViewPagerTabsBinding? = null
    private var tabMediator: TabLayoutMediator? = null
    private val viewModel by viewModels<SubscriptionViewModel>()

    /**
     * Built once, on first use. The amount stays null when there is no offer or no reward coin
     * count.
     */
    private val infoItems by lazy {
        val offer = viewModel.getOneWeekDeliveryOffer()
        val rewardAmount = offer?.rewardCoins?.toString()
        listOf(
            SubscriptionInfoItem(
                R.drawable.subscription_info_coins,
                amount = rewardAmount,
                textKey = "weekly_special_info_popup_daily_free_round_coins_white",
            ),
            SubscriptionInfoItem(
                R.drawable.subscription_info_daily_free_round,
                textKey = "weekly_special_info_popup_daily_free_round_24_hours_white",
                highlightTextKey = "weekly_special_info_popup_daily_free_round_24_hours_yellow",
                footnoteKey = "weekly_special_info_popup_daily_14_daily_free_rounds",
            ),
            SubscriptionInfoItem(
                R.drawable.subscription_info_free_shipping,
                textKey = "weekly_special_info_popup_get_week_free_shipping_white",
                highlightTextKey = "weekly_special_info_popup_get_week_free_shipping_yellow",
            ),
            SubscriptionInfoItem(
                R.drawable.subscription_info_exchange,
                textKey = "weekly_special_info_popup_keep_fun_white",
                highlightTextKey = "weekly_special_info_popup_keep_fun_yellow",
            ),
            SubscriptionInfoItem(
                R.drawable.subscription_info_ticket,
                textKey = "weekly_special_info_popup_freebie_shop_white",
                highlightTextKey = "weekly_special_info_popup_freebie_shop_yellow",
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
        // Detaching the mediator and clearing the adapter only happens while a binding exists, and
        // must come before super.onDestroyView().
        binding?.let {
            tabMediator?.detach()
            tabMediator = null
            it.oneWeekDeliveryInfoPager.adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a bound view there is nothing to set up, so the whole setup is skipped.
        val binding = binding ?: return

        val offer = viewModel.getOneWeekDeliveryOffer()
        // With no offer, the error is shown and no listeners, pager or tabs are set up, so the
        // dialog has no working close or purchase button.
        if (offer == null) {
            showError(null)
            return
        }

        binding.oneWeekDeliveryInfoClose.setOnClickListener { dismiss() }
        // Each arrow passes the neighbouring index, so the arrows reflect the page one step away.
        binding.oneWeekDeliveryInfoLeftArrow.setOnClickListener { updateArrows(binding, binding.oneWeekDeliveryInfoPager.currentItem - 1) }
        binding.oneWeekDeliveryInfoRightArrow.setOnClickListener { updateArrows(binding, binding.oneWeekDeliveryInfoPager.currentItem + 1) }

        val title = StringResources.getFirebaseString("weekly_special_info_popup_read_more")
        binding.oneWeekDeliveryInfoFAQ.setText(title)
        binding.oneWeekDeliveryInfoCtaButton.setButtonPressableText(offer.priceWithCurrency)
        binding.oneWeekDeliveryInfoCtaButton.setOnButtonPressedListener(OneWeekPurchaseAction(this, offer))

        val adapter = SubscriptionInfoAdapter(requireContext(), infoItems)

        binding.oneWeekDeliveryInfoPager.adapter = adapter

        binding.oneWeekDeliveryInfoPager.registerOnPageChangeCallback(OneWeekPageChangeListener(this, binding))

        // Page indicator dots only make sense with more than one page
        binding.oneWeekDeliveryInfoTabs.isGone = infoItems.size < 2
        // Detaching first keeps an earlier mediator from staying attached to the tabs alongside
        // the new one.
        tabMediator?.detach()

        tabMediator = TabLayoutMediator(
            binding.oneWeekDeliveryInfoTabs,
            binding.oneWeekDeliveryInfoPager
        ) { _, _ ->
        }

        tabMediator?.attach()

        analytics.logItemSource(ItemSource.SUBSCRIPTION_INFO_POPUP.value)
    }

    fun updateArrows(binding: ViewPagerTabsBinding, y: Int) {
        // y is the target page index. With five items lastIndex is 4: at y = 0 the left arrow
        // hides, and at y = 4 the right one is gone.
        binding.oneWeekDeliveryInfoLeftArrow.isVisible = y > 0
        binding.oneWeekDeliveryInfoRightArrow.isGone = y >= infoItems.lastIndex
    }
}
