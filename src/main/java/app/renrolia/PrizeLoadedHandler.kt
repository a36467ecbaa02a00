/*
 * Applies a loaded prize to the dialog's view model: it stores the prize, logs its shipping price
 * as a user property, then fills the screen state with the prize's id, image, name and formatted
 * prices.
 */
package app.renrolia

import com.synorio.norbevex.R
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoRenroLiaDialogViewModel
import app.norbevex.StringResources
import common.util.FormatUtils
import viewmodel.reduce

class PrizeLoadedHandler(
    private val vm: DemoRenroLiaDialogViewModel
) : (ReceivedPrizeModel?) -> Unit {
    override fun invoke(prize: ReceivedPrizeModel?) {
        vm.receivedPrize = prize

        prize?.let {
            // The logged price prefers the discounted shipping cost, then the full cost, then
            // zero; for example, a null discount with cost 4.5 logs "4.5".
            vm.eventHandler.logUserProperty(
                packagePrice = (it.shippingDiscountedCost ?: it.shippingCost ?: 0f).toString(),
                prizeId = it.prizeId
            )
        }

        // A null prize stops here, after tracking was skipped and before the screen state
        // changes.
        if (prize == null) return
        // retailPrice stays null when the prize has none, while price always gets text, with a
        // formatted zero as the fallback.
        vm.screenState.reduce {
            it.copy(
                prizeId = prize.userPrizeId,
                prizeImageUrl = prize.photo,
                prizeName = prize.prizeShortName,
                retailPrice = prize.retailPrice
                    ?.let { p -> StringResources.getString(R.string.store_price_limited, p) },
                price = StringResources.getString(
                    R.string.store_price,
                    FormatUtils.formatDecimal(prize.shippingDiscountedCost ?: prize.shippingCost ?: 0f)
                )
            )
        }
    }
}
