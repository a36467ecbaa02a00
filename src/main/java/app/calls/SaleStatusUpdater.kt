/*
 * Copies a sale status response's active flag into the promotion prefs' store sale setting.
 */
package app.calls

import com.synorio.norbevex.model.api.sale.SaleStatusApiModel

class SaleStatusUpdater(
  private val checkoutController: CheckoutController
) : (SaleStatusApiModel) -> Unit {

  override fun invoke(model: SaleStatusApiModel) {
    checkoutController.promotionPrefs.isStoreSaleActive.set(model.isActive)
  }
}
