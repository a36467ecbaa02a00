/*
 * Routes each billing purchase outcome to the overlay view model. Completed, restored and verified
 * purchases go to the event controller with welcome-offer accept and decline handlers. Errors and
 * repeated-subscription failures publish a popup, while cancels and interaction errors log
 * analytics and post Dismissed. Any other outcome is ignored.
 */
package com.synorio.norbevex.util.purchase.inapp

import com.synorio.norbevex.ui.store.CoinStoreTitleProvider
import com.synorio.norbevex.ui.store.PurchaseEventController
import com.synorio.norbevex.ui.store.UnknownSourceProvider
import com.synorio.norbevex.util.purchase.billing.BillingHelper
import common.util.ConsumableValue
import viewmodel.setLiveDataValue
import util.PairFactory
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import firebase.FirebasePopupProvider as PopupProvider
import store.AppServices
import app.norbevex.StringResources

internal class PurchaseResultHandler(private val viewModel: PurchaseInvisibleOverlayViewModel) : (BillingHelper.PurchaseOutcome) -> Unit {
    override fun invoke(purchaseOutcome: BillingHelper.PurchaseOutcome) {
        // The three success outcomes share one branch, so all are treated as a finished purchase.
        when (purchaseOutcome) {
            is BillingHelper.PurchaseOutcome.PurchaseCompletedOutcome,
            is BillingHelper.PurchaseOutcome.PurchaseRestoredOutcome,
            is BillingHelper.PurchaseOutcome.PurchaseVerifiedOutcome -> {
                val purchaseData = PurchaseEventController.PurchaseEventParams(
                        viewModel.storeItemModel,
                        viewModel.purchaseCount,
                        viewModel.isVip
                )
                // Both offer handlers wrap this same view model, so the controller's offer choice
                // returns to it as a PurchaseEnded event.
                viewModel.eventController.handlePurchaseEvents(
                        purchaseData,
                        viewModel.timeLimitedOfferTrigger,
                        ActivateOfferHandler(viewModel),
                        DeclineOfferHandler(viewModel),
                        CoinStoreTitleProvider,
                        UnknownSourceProvider,
                        viewModel.bradeRaIndex,
                        viewModel.isBradeRa,
                        viewModel.ralneZaReason
                )
                // Set only after the controller call returns, and only in the success branch.
                viewModel.purchaseCompleted = true
            }
            is BillingHelper.PurchaseOutcome.Error -> {
                val errorMessage = purchaseOutcome.message
                // The popup text comes from StringResources, with the outcome message passed as
                // both arguments.
                val popupModel = PairFactory.create<PopupModel, (Int) -> Unit>(
                        StringResources.getString(errorMessage, errorMessage),
                        DismissClickListener(viewModel)
                )
                val event = ConsumableValue(popupModel)
                viewModel.popupEvent.setLiveDataValue(event)
                // Failure analytics carry the item parameters; the interaction-error branch logs
                // none.
                val itemData = AppServices.buildItemParams(viewModel.storeItemModel)
                viewModel.analytics.logItemPurchase("inapp_purchase_failure", itemData)
            }
            is BillingHelper.PurchaseOutcome.PurchaseInteractionErrorOutcome -> {
                viewModel.analytics.logItemPurchase("inapp_purchase_interaction_error", null)
                // Dismisses through dismissEvent rather than popupEvent, so no popup is shown.
                viewModel.updateValue(viewModel.dismissEvent, InAppPurchaseEvent.Dismissed)
            }
            is BillingHelper.PurchaseOutcome.PurchaseCancelledOutcome -> {
                // A user cancel logs item parameters, then takes the same dismiss path as an
                // interaction error.
                val itemData = AppServices.buildItemParams(viewModel.storeItemModel)
                viewModel.analytics.logItemPurchase("inapp_purchase_cancel", itemData)
                viewModel.updateValue(viewModel.dismissEvent, InAppPurchaseEvent.Dismissed)
            }
            is BillingHelper.PurchaseOutcome.SubscriptionErrorOutcome -> {
                // Uses a fixed popup fetched by key instead of the outcome's message, and logs no
                // analytics.
                val popupModel = PairFactory.create<PopupModel, (Int) -> Unit>(
                        PopupProvider.getPopup("repeated_subscription_error"),
                        DismissCallback(viewModel)
                )
                val event = ConsumableValue(popupModel)
                viewModel.popupEvent.setLiveDataValue(event)
            }
            // other outcomes need no handling here
            else -> Unit
        }
    }
}
