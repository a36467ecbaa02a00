/*
 * Claims the one-week delivery offer by finding the offer's store item, building purchase
 * parameters from it and navigating to the purchase details screen tagged with the one-week
 * delivery source.
 */
package app.subscription.offer

import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.util.dialogs.subscription.OneWeekDeliveryOfferDialog
import app.debug.fragment.FragmentDebugUtils
import store.AppServices

class OneWeekDeliveryOfferDialogClaimAction(
    private val dialog: OneWeekDeliveryOfferDialog
) : () -> Unit {

    override fun invoke() {
        val args = dialog.args
        val viewModel = dialog.viewModel
        val offer = dialog.args.subscriptionOffer

        val storeItemById = viewModel.storeRepository.findStoreItemById(offer.storeItemId)
        // If no store item matches the offer's id, an empty SKU is used and the purchase still
        // goes ahead.
        val skuAndroid = storeItemById?.skuAndroid ?: ""

        val params = AppServices.toStoreItem(args.subscriptionOffer, skuAndroid)
        val itemSource = ItemSource.ONE_WEEK_DELIVERY_OFFER

        FragmentDebugUtils.navigateCheckedDefault(
            dialog,
            OneWeekDeliveryOfferDialogToNorbevexPurchaseDetailsFragment(params, false, null, null, null, false, null, null, null, null, itemSource, false, -1, null, false)
        )
    }
}
