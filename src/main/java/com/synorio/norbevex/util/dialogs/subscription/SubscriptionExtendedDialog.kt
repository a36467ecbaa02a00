/*
 * Shows a dialog with two subscription offers side by side and routes each button to navigation or
 * a purchase. In onCreate a SubscriptionOfferPopupBinder is built whose callbacks hold all the
 * actions. onCreateView binds the inflated layout by hand. onViewCreated fills both items from
 * offers held by SubscriptionViewModel. Every exit path goes through dismissDialog, which posts a
 * Boolean result under a fixed key before closing, so the screen below learns how the dialog
 * ended.
 */
package com.synorio.norbevex.util.dialogs.subscription

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import app.ui.binding2.ButtonOutlineTextBinding
import databinding.DialogSubscriptionExtendedBinding
import app.ui.binding2.SubscriptionBinding
import app.dialog2.NavigationDialogFragment
import app.injection.ToOneWeekDeliveryOfferDialogAction
import common.util.FormatUtils
import app.debug.fragment.navigateSafely as safeNavigate
import app.subscription.offer.SubscriptionExtendedDialogArgs
import app.subscription.offer.SubscriptionExtendedDialogOfferAction
import app.subscription.offer.SubscriptionOfferPopupBinder
import app.norbevex.StringResources

class SubscriptionExtendedDialog : NavigationDialogFragment<DialogSubscriptionExtendedBinding>() {

    val args: SubscriptionExtendedDialogArgs by navArgs()

    private val viewModel: SubscriptionViewModel by viewModels()

    /**
     * Set in onCreateView and cleared by clearBinding, so it is null whenever no view is bound.
     */
    private var binding: DialogSubscriptionExtendedBinding? = null

    /**
     * Built in onCreate and released in onDestroy; while it is null, neither item can be bound and
     * the dialog closes itself.
     */
    private var presenter: SubscriptionOfferPopupBinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = SubscriptionOfferPopupBinder().apply {
            // Tapping outside, pressing back and this callback all lead to the same close logic.
            onDismiss = {
                closeDialogByTapOutsideOrBack()
            }
            onLearnMore = {
                safeNavigate(
                    ActionOnlyNavDirections(R.id.to_subscriptionInfoDialog)
                )
            }
            onPrimaryClick = {
                safeNavigate(
                    ActionOnlyNavDirections(R.id.to_oneWeekDeliveryInfoDialog)
                )
            }
            // The dialog is dismissed with result false before the purchase starts, which tells
            // the listener that the user picked an offer rather than closing the popup.
            onSubscribe = { offer ->
                dismissDialog(false)
                navigationViewModel.purchaseSubscriptionOffer(
                    offer,
                    ItemSource.SUBSCRIPTION_POPUP_TWO_OFFERS,
                    args.purchasePoint?.value
                )
            }
        }
    }

    override fun onBackPressedDismiss() {
        closeDialogByTapOutsideOrBack()
    }

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_subscription_extended, container, false)
        // Children are looked up one by one, and each missing required view throws at once, so a
        // broken layout fails here rather than later in binding.
        val firstItemView = ViewBindings.findChildViewById<View>(view, R.id.dialog_subscription_extended_first_item)
            ?: throw missingViewException(view, R.id.dialog_subscription_extended_first_item)
        val firstItem = SubscriptionBinding.bind(firstItemView)
        val secondItemView = ViewBindings.findChildViewById<View>(view, R.id.dialog_subscription_extended_second_item)
            ?: throw missingViewException(view, R.id.dialog_subscription_extended_second_item)
        // Decorative views are only checked for presence
        (ViewBindings.findChildViewById<View>(secondItemView, R.id.one_week_delivery_bg) as ImageView?)
            ?: throw missingViewException(secondItemView, R.id.one_week_delivery_bg)
        (ViewBindings.findChildViewById<View>(secondItemView, R.id.one_week_delivery_coin) as ImageView?)
            ?: throw missingViewException(secondItemView, R.id.one_week_delivery_coin)
        // Only views that are used later are kept; the other lookups above and below only check
        // that the view exists.
        val button = (ViewBindings.findChildViewById<View>(secondItemView, R.id.one_week_delivery_cta_button) as ButtonPressableView?)
            ?: throw missingViewException(secondItemView, R.id.one_week_delivery_cta_button)
        val closeButton = (ViewBindings.findChildViewById<View>(secondItemView, R.id.one_week_delivery_info) as AppCompatImageButton?)
            ?: throw missingViewException(secondItemView, R.id.one_week_delivery_info)
        (ViewBindings.findChildViewById<View>(secondItemView, R.id.one_week_delivery_items) as ImageView?)
            ?: throw missingViewException(secondItemView, R.id.one_week_delivery_items)
        val learnMore = (ViewBindings.findChildViewById<View>(secondItemView, R.id.one_week_delivery_learn_more) as OutlineTextView?)
            ?: throw missingViewException(secondItemView, R.id.one_week_delivery_learn_more)
        (ViewBindings.findChildViewById<View>(secondItemView, R.id.one_week_delivery_ribbon) as ImageView?)
            ?: throw missingViewException(secondItemView, R.id.one_week_delivery_ribbon)
        (ViewBindings.findChildViewById<View>(secondItemView, R.id.one_week_delivery_title) as ImageView?)
            ?: throw missingViewException(secondItemView, R.id.one_week_delivery_title)
        val welcomeBonusText = (ViewBindings.findChildViewById<View>(secondItemView, R.id.one_week_delivery_welcome_bonus) as OutlineTextView?)
            ?: throw missingViewException(secondItemView, R.id.one_week_delivery_welcome_bonus)
        val coinsCountText = (ViewBindings.findChildViewById<View>(secondItemView, R.id.one_week_delivery_welcome_bonus_coins) as OutlineTextView?)
            ?: throw missingViewException(secondItemView, R.id.one_week_delivery_welcome_bonus_coins)
        // The arguments follow the constructor's order, so reordering them would attach listeners
        // and text to the wrong views.
        val secondItem = ButtonOutlineTextBinding(
            secondItemView as ConstraintLayout,
            button,
            closeButton,
            learnMore,
            welcomeBonusText,
            coinsCountText,
        )
        // The layout root is cast to ConstraintLayout, so changing the root type in the XML throws
        // ClassCastException here.
        val root = view as ConstraintLayout
        binding = DialogSubscriptionExtendedBinding(root, firstItem, secondItem)
        return root
    }

    /**
     * getResourceName returns a "package:type/entry" name, so the message reads like "...:
     * <package>:id/one_week_delivery_learn_more".
     */
    private fun missingViewException(parent: View, id: Int) =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    /**
     * The presenter is cleared before super runs, so any callback that still runs sees null and
     * binds nothing.
     */
    override fun onDestroy() {
        presenter = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        // After clearBinding nothing is bound, but the result observer below is still
        // registered.
        if (binding != null) {
            // The dialog closes when either offer can't be shown
            var shouldClose = false

            // The first item shows the store's subscription offer, and the second shows the
            // one-week delivery offer from the view model.
            val firstOfferModel = viewModel.storeRepository.findSubscriptionOffer()
            if (firstOfferModel != null) {
                // A null result from bind, or a missing presenter, counts as a failure, and the
                // dialog closes.
                shouldClose = presenter?.bind(binding.firstItem, firstOfferModel) == null
            } else {
                shouldClose = true
            }

            val secondOfferModel = viewModel.oneWeekDeliveryOffer
            if (secondOfferModel != null) {
                // The helper's lambda ends with an assignment and so yields Unit; it returns null
                // only when presenter is null.
                if (bindSecondSubscriptionItem(binding.secondItem, secondOfferModel) == null) {
                    shouldClose = true
                }
            } else {
                shouldClose = true
            }

            // The screen name is logged only when both items were bound; otherwise the dialog
            // dismisses itself with result true.
            if (shouldClose) {
                dismissDialog(true)
            } else {
                navigationState.logScreenName(ItemSource.SUBSCRIPTION_POPUP_TWO_OFFERS.name)
            }
        }

        // When the info dialog sends back a non-null offer under this key, that offer is passed to
        // offerAction; a null result does nothing.
        val offerAction = SubscriptionExtendedDialogOfferAction(this@SubscriptionExtendedDialog)
        NavigationDialogFragment.observeResult(
            this,
            "SUBSCRIPTION_INFO_DIALOG_PURCHASE_ACTION_KEY",
            true,
        ) { offer: SubscriptionOfferModel? -> offer?.let(offerAction) }
    }

    /**
     * Runs inside the presenter, so the callbacks called here are the ones set in onCreate.
     */
    private fun bindSecondSubscriptionItem(
        binding: ButtonOutlineTextBinding,
        model: SubscriptionOfferModel,
    ) = presenter?.run {
        binding.textView3.text = model.coinsRewardFormatted

        binding.textView2.text = StringResources.getString("weekly_special_popup_welcome_bonus")

        // Despite its name, this button runs onPrimaryClick, which opens the one-week delivery
        // info dialog.
        binding.closeButton.setOnClickListener {
            onPrimaryClick()
        }

        binding.textView.setOnClickListener {
            onLearnMore()
        }
        binding.textView.apply {
            // Adds the underline flag with OR, so other paint flags already set stay on.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            text = StringResources.getString("weekly_special_popup_learn_about_benefits")
        }

        // The chosen model is captured here and passed to onSubscribe, which starts the purchase
        // for this offer.
        binding.button.setOnButtonPressedListener {
            onSubscribe(model)
        }

        // The button label is the price built from the offer's currency and formatted price.
        binding.button.buttonPressableText = FormatUtils.formatPrice(
            model.currency, model.formattedPrice
        )
    }

    /**
     * The repository is stopped first, on every close path, before the dialog either hands off to
     * another dialog or dismisses itself.
     */
    fun closeDialogByTapOutsideOrBack() {
        viewModel.garteRiaRepository.stop()

        // When the argument asks for it and a pending offer exists, the dialog tries to open the
        // one-week offer dialog instead of only closing.
        if (args.shouldShowOneWeekOfferUponClose) {
            val offer = viewModel.storeRepository.pendingOffer
            val nextDialogIsShown = if (offer != null) {
                safeNavigate(
                    ToOneWeekDeliveryOfferDialogAction(offer)
                )
            } else null

            // Without a pending offer, or when safeNavigate returns null, the dialog falls back to
            // dismissing itself with result true.
            if (nextDialogIsShown == null) {
                dismissDialog(true)
            }
        } else {
            dismissDialog(true)
        }
    }

    /**
     * The result must be set before closing so the caller gets it under the close key; true means
     * a plain close, false means the user chose to subscribe.
     */
    fun dismissDialog(result: Boolean) {
        setResult(result, "SUBSCRIPTION_DIALOG_CLOSE_ACTION_KEY")
        closeDialogThroughNavigation(null)
    }
}
