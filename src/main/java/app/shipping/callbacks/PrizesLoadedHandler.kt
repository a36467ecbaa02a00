/*
 * A success callback that sends two navigation events in order: first the exchange-all celebration
 * dialog, then the coins-and-stars animation with a RetryCallback.
 */
package app.shipping.callbacks

import com.synorio.norbevex.model.api.claim.ExchangeablePrizesInfoApiModel
import com.synorio.norbevex.ui.shipping.ShippingNavigation
import com.synorio.norbevex.ui.shipping.RetryCallback
import com.synorio.norbevex.ui.shipping.ShippingViewModel
import kotlin.jvm.internal.Ref

internal class PrizesLoadedHandler(
    private val model: ShippingViewModel,
    private val count: Ref.IntRef
) : (ExchangeablePrizesInfoApiModel) -> Unit {

    override fun invoke(prizesInfo: ExchangeablePrizesInfoApiModel) {
        // count is a shared IntRef, so the dialog gets whatever value it holds when this runs, not
        // when the handler was built.
        model.sendEvent(ShippingNavigation.ShowExchangeAllCelebrationDialog(count.element))
        model.sendEvent(ShippingNavigation.StartCoinsStarsAnimation(RetryCallback(model)))
    }
}
