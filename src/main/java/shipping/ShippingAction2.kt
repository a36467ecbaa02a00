/*
 * User actions raised from shipping list rows, each carrying the affected user prize id.
 */
package shipping

sealed class ShippingAction2 {
    data class ExchangeClick(val userPrizeId: String) : ShippingAction2()
    data class RemoveClick(val userPrizeId: String) : ShippingAction2()
    data class OnTimerFinished(val userPrizeId: String) : ShippingAction2()
}
