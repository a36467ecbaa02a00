/*
 * Shows one subscription offer taken from its view model and handles what the user picks. onCreate
 * builds a popup binder whose dismiss, learn-more and subscribe callbacks call back into this
 * class, and onViewCreated binds it to the inflated layout, or closes at once when the view model
 * has no offer. A dismissal logs a decline and then closes with a close result. A purchase closes
 * without one and passes the offer, a popup item source and the optional purchase point from the
 * navigation arguments to the navigation view model. An offer picked in the info dialog comes back
 * under a result key and goes to an action built on this dialog.
 */
package com.synorio.norbevex.util.dialogs.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.synorio.norbevex.R
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import app.ui.binding2.ConstraintWithNestedBinding
import app.dialog.DialogActionListener
import app.analytics2.OfferAnalytics
import app.debug.fragment.navigateSafely
import app.subscription.offer.SubscriptionDialogArgs
import app.subscription.offer.SubscriptionDialogOfferInfoAction
import app.subscription.offer.SubscriptionOfferPopupBinder
import dialogs.BaseBindingDialog as ViewBindingDialog
import results.observeResult

class SubscriptionDialog :
    ViewBindingDialog<ConstraintWithNestedBinding>(),
    DialogActionListener {
    private val viewModel: SubscriptionViewModel by viewModels()
    private val navArgs: SubscriptionDialogArgs by navArgs()

    private var callbacks: SubscriptionOfferPopupBinder? = null
    private var binding: ConstraintWithNestedBinding? = null

    /**
     * Closes with null first, so no close result is set, then starts the purchase; when
     * purchasePoint is absent, null is passed on.
     */
    internal fun purchaseOffer(offerModel: SubscriptionOfferModel, itemSource: ItemSource) {
        closeDialog(null)

        navigationViewModel.purchaseSubscriptionOffer(
            offerModel,
            itemSource,
            navArgs.purchasePoint?.value,
        )
    }

    override fun onBackPressedDismiss() {
        trackDismiss()
        closeDialog(true)
    }

    /** Reports the offer as declined. */
    private fun trackDismiss() {
        viewModel.subscriptionOffer?.let { offer ->
            navigationState.logOffer(offer.formattedPrice, offer.currency, OfferAnalytics.DECLINE_CTA)
        }
    }

    override fun clearBinding() {
        binding = null
    }

    // Reports the close to the caller only when the dialog was closed explicitly.
    fun closeDialog(closedByUser: Boolean?) {
        // Only true sets the result: false and null both close without one, as closeDialog(null)
        // from a purchase does.
        if (closedByUser == true) {
            setResult(true, "SUBSCRIPTION_DIALOG_CLOSE_ACTION_KEY")
        }

        closeDialogThroughNavigation(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks are built before the view exists so that onViewCreated can bind them;
        // onDestroy clears them.
        val binder = SubscriptionOfferPopupBinder()

        binder.onDismiss = {
            trackDismiss()
            closeDialog(true)
        }

        binder.onLearnMore = {
            navigateSafely(ActionOnlyNavDirections(R.id.to_subscriptionInfoDialog))
        }

        binder.onSubscribe = { offer ->
            purchaseOffer(
                offerModel = offer,
                itemSource = ItemSource.SUBSCRIPTION_POPUP_ONE_OFFER,
            )
        }

        callbacks = binder
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ConstraintWithNestedBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        callbacks = null
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding?.let { binding ->
            val offerModel = viewModel.subscriptionOffer

            // With no offer there is nothing to show, so the dialog closes as a user close would,
            // but no decline is logged.
            if (offerModel == null) {
                closeDialog(true)
            } else {
                callbacks?.bind(binding.nestedBinding, offerModel)

                binding.nestedBinding.itemsImage.setImageResource(R.drawable.subscription_offer_items)

                navigationState.logScreenName(ItemSource.SUBSCRIPTION_POPUP_ONE_OFFER.name)
            }
        }

        val offerInfoAction = SubscriptionDialogOfferInfoAction(this)
        // Results that carry a null offer are ignored.
        observeResult<SubscriptionOfferModel>(
            "SUBSCRIPTION_INFO_DIALOG_PURCHASE_ACTION_KEY",
            true,
        ) { offer -> offer?.let(offerInfoAction) }
    }
}
