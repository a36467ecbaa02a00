/*
 * A two-argument failure callback that ignores both the prizes info and the throwable and only
 * asks the view model to hide its no-connection state.
 */
package app.shipping.callbacks

import com.synorio.norbevex.model.api.claim.ExchangeablePrizesInfoApiModel
import com.synorio.norbevex.ui.shipping.ShippingViewModel

internal class ErrorRetryHandler(
    private val model: ShippingViewModel
) : (ExchangeablePrizesInfoApiModel, Throwable) -> Unit {

    override fun invoke(prizesInfo: ExchangeablePrizesInfoApiModel, throwable: Throwable) {
        model.hideNoConnection()
    }
}
