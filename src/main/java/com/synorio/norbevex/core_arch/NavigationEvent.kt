package com.synorio.norbevex.core_arch

import android.graphics.Rect
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import app.norbevex.viewmodel.ShareDetailsModel

/**
 * Every navigation request from the view model is one of these cases, so a when expression over
 * this type can cover them all without an else branch.
 */
sealed class NavigationEvent {

    object Close : NavigationEvent()

    object Dismiss : NavigationEvent()

    object Idle : NavigationEvent()

    object Empty : NavigationEvent()

    data class MachineFromKeys(val machineModel: MergedMachinePrizeModel) : NavigationEvent()

    /**
     * The last flag is filled with the user's login state at the moment the purchase was
     * requested.
     */
    data class PurchaseSubscriptionOffer(
        val subscriptionOffer: SubscriptionOfferModel,
        val itemSource: ItemSource?,
        val purchasePoint: String?,
        val demoModeActivated: Boolean,
    ) : NavigationEvent()

    data class SendKeyPrize(val rect: Rect) : NavigationEvent()

    data class ShareAction(
        val shareDetailsModel: ShareDetailsModel,
    ) : NavigationEvent()

    data class StartFacebookLogin(val existingUser: Boolean, val fromPromotion: Boolean) : NavigationEvent()

    data class StartGoogleLogin(val existingUser: Boolean, val fromPromotion: Boolean) : NavigationEvent()

    /**
     * onlyToolbar limits the visibility change to the toolbar and leaves the rest of the block as
     * it is.
     */
    data class UpdateGarteRiaBlock(val isVisible: Boolean, val onlyToolbar: Boolean) : NavigationEvent()
}
