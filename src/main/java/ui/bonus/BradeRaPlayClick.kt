/*
 * Click handler that sends PlayFreeRound(GOLDEN) when isPaid is true, and PurchaseBradeRa
 * otherwise. A null isPaid counts as unpaid, a null storeItemInfo sends nothing, and a null
 * storeItemId becomes an empty string.
 */
package ui.bonus

import com.synorio.norbevex.model.api.game.FreeRoundType

class BradeRaPlayClick(
    private val state: GoldenFreeRoundHolder,
    private val callback: (BonusAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        val action = if (state.isPaid == true) {
            BonusAction.PlayFreeRound(FreeRoundType.GOLDEN)
        } else {
            val info = state.storeItemInfo
            info?.let { BonusAction.PurchaseBradeRa(it.storeItemId ?: "",
                state.storeItemInfo?.bradeRaPurchaseFromType) }
        }
        action?.let {
            callback(it)
        }
    }
}
