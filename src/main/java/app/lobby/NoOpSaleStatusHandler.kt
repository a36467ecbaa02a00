/*
 * Receives a sale status model and does nothing with it.
 */
package app.lobby

import com.synorio.norbevex.model.api.sale.SaleStatusApiModel

object NoOpSaleStatusHandler : (SaleStatusApiModel) -> Unit {

    override fun invoke(model: SaleStatusApiModel) {
    }

}
