/*
 * Shows a swipeable dialog describing a subscription offer, with one page per benefit, arrow and
 * tab navigation, and a price button that starts a purchase. onCreateView inflates the layout,
 * checks that each required view exists, and wraps the views in a ViewPagerTabsBinding.
 * onViewCreated then reads the offer from the shared view model and wires the close button, the
 * arrows, the price button, the pager adapter, the page listener and the tab mediator.
 * onDestroyView detaches the mediator and the adapter. The binding and the mediator are the state
 * shared across these callbacks.
 */
package com.synorio.norbevex.util.dialogs.subscription.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.util.dialogs.subscription.SubscriptionViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding2.ViewPagerTabsBinding
import common.util.FormatUtils
import app.norbevex.StringResources
import dialogs.BaseBindingDialog
import subscription.info.ui.SubscriptionInfoAdapter
import subscription.info.ui.SubscriptionInfoItem
import subscription.info.ui.SubscriptionPageChangeListener
import subscription.info.ui.SubscriptionPurchaseAction

class SubscriptionInfoDialog : BaseBindingDialog<ViewPagerTabsBinding>() {
    /**
     * Set in onCreateView and nulled by clearBinding; the let blocks below skip all work while it
     * is null.
     */
    private var binding: ViewPagerTabsBinding? = null
    private val viewModel by viewModels<SubscriptionViewModel>()
    /**
     * Kept so the same mediator can be detached when the view is destroyed or before a new one is
     * attached.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Lazy, so the offer is read the first time onViewCreated or the arrow logic needs the pages,
     * not when the dialog is built. The first page's title is null if the offer or its rewardCoins
     * is null. The list order sets the page positions, six in all, and the text values are
     * string-resource keys.
     */
    private val pageItems: List<SubscriptionInfoItem> by lazy {
        val data = viewModel.subscriptionOffer
        val coins = data?.rewardCoins?.toString()
        listOf(
            SubscriptionInfoItem(
            imageRes = R.drawable.subscription_info_coins,
            title = coins,
            notes = "norbevex_club_info_popup_daily_free_round_coins_white"
        ),
            SubscriptionInfoItem(
                imageRes = R.drawable.subscription_info_daily_free_round,
                notes = "norbevex_club_info_popup_daily_free_round_24_hours_white",
                secondLine = "norbevex_club_info_popup_daily_free_round_24_hours_yellow",
                description = "norbevex_club_info_popup_daily_14_daily_free_rounds"
            ),
            SubscriptionInfoItem(
                imageRes = R.drawable.subscription_info_free_shipping,
                notes = "norbevex_club_info_popup_eligible_for",
                secondLine = "norbevex_club_info_popup_monthly_free_shipping"
            ),
            SubscriptionInfoItem(
                imageRes = R.drawable.subscription_info_exchange,
                notes = "norbevex_club_info_popup_keep_fun",
                secondLine = "norbevex_club_info_popup_exchange_prizes"
            ),
            SubscriptionInfoItem(
                imageRes = R.drawable.subscription_info_ticket,
                notes = "norbevex_club_info_popup_enjoy",
                secondLine = "norbevex_club_info_popup_access_frebie_shop"
            ),
            SubscriptionInfoItem(
                imageRes = R.drawable.subscription_info_exclusive,
                notes = "norbevex_club_info_popup_norbevex_clubbers",
                secondLine = "norbevex_club_info_popup_early_access_prizes"
            ),
        )
    }

    /**
     * Drops the binding so no views are held after the base dialog releases them.
     */
    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the view is returned to the fragment, which attaches it
        // itself.
        val view = inflater.inflate(R.layout.dialog_subscription_info, container, false)

        // Every view of the layout is required; a missing one aborts with its resource name.
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // The background and title image are only checked for presence; they are not stored in the
        // binding.
        requireChild<ImageView>(R.id.subscription_info_bg)
        val closeButton = requireChild<AppCompatImageButton>(R.id.subscription_info_close)
        val ctaButton = requireChild<ButtonPressableView>(R.id.subscription_info_cta_button)
        val faqText = requireChild<TextView>(R.id.subscription_info_FAQ)
        val leftArrow = requireChild<ImageView>(R.id.subscription_info_left_arrow)
        val pager = requireChild<ViewPager2>(R.id.subscription_info_pager)
        val rightArrow = requireChild<ImageView>(R.id.subscription_info_right_arrow)
        val tabs = requireChild<TabLayout>(R.id.subscription_info_tabs)
        val termsText = requireChild<TextView>(R.id.subscription_info_terms)
        requireChild<ImageView>(R.id.subscription_info_title)

        // The cast requires the layout root to be a ConstraintLayout; any other root throws a
        // ClassCastException here.
        binding = ViewPagerTabsBinding(
            view as ConstraintLayout,
            closeButton,
            ctaButton,
            faqText,
            leftArrow,
            pager,
            rightArrow,
            tabs,
            termsText
        )

        return view
    }

    /**
     * The mediator and adapter are released before super so the pager keeps no references past the
     * view's lifetime.
     */
    override fun onDestroyView() {
        binding?.let {
            tabLayoutMediator?.detach()
            tabLayoutMediator = null
            it.viewPager.adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            val subscriptionInfo = viewModel.subscriptionOffer
            // With no offer there is nothing to show or buy, so the dialog closes through
            // navigation and skips all setup.
            if (subscriptionInfo == null) {
                closeDialogThroughNavigation(null)
                return
            }
            it.titleText.setOnClickListener { }
            it.titleText.text = StringResources.getString("norbevex_club_info_popup_terms")
            it.backButton.setOnClickListener { dismiss() }
            // Each arrow moves one page. ViewPager2 clamps the index to the adapter's range, so a
            // click at either end stays on the same page.
            it.subscriptionInfoLeftArrow.setOnClickListener { _ ->
                it.viewPager.currentItem = it.viewPager.currentItem - 1
            }
            it.subscriptionInfoRightArrow.setOnClickListener { _ ->
                it.viewPager.currentItem = it.viewPager.currentItem + 1
            }
            it.subtitleText.text = StringResources.getString("norbevex_club_info_popup_read_more")
            // The price comes from the offer's currency and formattedPrice and is placed into the
            // per-month string.
            val priceText = StringResources.getFormattedString(
                "norbevex_club_info_popup_price_per_month",
                FormatUtils.formatPrice(subscriptionInfo.currency, subscriptionInfo.formattedPrice)
            )
            it.actionButton.setButtonPressableText(priceText)
            it.actionButton.setOnButtonPressedListener(
                SubscriptionPurchaseAction(
                    this,
                    subscriptionInfo
                )
            )
            // Built after the null check, so pageItems sees a non-null offer at this point.
            val adapter = SubscriptionInfoAdapter(requireContext(), pageItems)
            it.viewPager.adapter = adapter
            // The listener gets this dialog and the binding, so page changes can update the views
            // of this dialog.
            it.viewPager.registerOnPageChangeCallback(
                SubscriptionPageChangeListener(
                    this,
                    it
                )
            )
            // The tabs appear only with at least two pages; with the six fixed items above they
            // are always visible.
            it.subscriptionInfoTabs.visibility =
                if (pageItems.size >= 2) View.VISIBLE else View.GONE
            tabLayoutMediator?.detach()
            // The empty configure lambda leaves tabs without text, so each tab acts only as a
            // position indicator.
            tabLayoutMediator = TabLayoutMediator(it.subscriptionInfoTabs, it.viewPager) { _, _ -> }
            tabLayoutMediator?.attach()
            // Logs the screen only after a successful setup, never when the dialog closed for a
            // missing offer.
            navigationState.logScreenName(ItemSource.SUBSCRIPTION_INFO_POPUP.name)
        }
    }

    /**
     * The arrows are hidden at the ends of the pager. With 6 pages, position 0 hides the left
     * arrow, 5 hides the right one, and 3 shows both. With one page, position 0 hides both arrows.
     */
    fun updateArrowVisibility(binding: ViewPagerTabsBinding, position: Int) {
        binding.subscriptionInfoLeftArrow.visibility = if (position > 0) View.VISIBLE else View.GONE
        binding.subscriptionInfoRightArrow.visibility =
            if (position >= pageItems.size - 1) View.GONE else View.VISIBLE
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
