/*
 * Decides what back navigation does on the shipping screen. When unclaimed prizes and shipping
 * orders both remain, it opens the exchange-offer dialog with the exchangeable prizes' total
 * redeem value and count. Otherwise it pops back to the lobby.
 */
package app.shipping.callbacks

import app.injection.ToMultipleExchangeOfferDialogAction
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.shipping.ShippingFragment
import navutils.getNavController
import navutils.navigateWithOptions

class FragmentBackNavigationHandler(
    private val fragment: ShippingFragment
) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        val model = fragment.content
        // Both counts must be above zero: 2 unclaimed prizes with a shipping count of 0 go to the
        // lobby. Exchangeable prizes worth 10 and 25 open the dialog with 35 and 2.
        if (model.userStore.unclaimedPrizes.value > 0 && model.shippingCount > 0) {
            // The last-chance variant of the exchange offer, for the prizes that can still be
            // exchanged.
            val exchangeable = model.prizeRepository.prizesFlow.value.filter { it.isExchangeable }
            navigateWithOptions(
                fragment,
                ToMultipleExchangeOfferDialogAction(exchangeable.sumOf { it.redeemValue }, exchangeable.size, false)
            )
        } else {
            // A false inclusive flag keeps the lobby on the stack. A null nav controller makes
            // this a no-op.
            getNavController(fragment, false)?.popBackStack(
                R.id.lobbyFragment,
                false
            )
        }
    }
}
