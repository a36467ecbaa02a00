/*
 * Same as FreeRoundPlayClick but attached to the second button; it sends PlayFreeRound with the
 * model's type, or null.
 */
package ui.bonus

class FreeRoundPlaySmallClick(
    private val callback: (BonusAction) -> Unit,
    private val holder: DailyFreeRoundViewHolder
) : () -> Unit {
    override fun invoke() {
        val freeRoundModel = holder.freeRoundModel
        callback(BonusAction.PlayFreeRound(freeRoundModel?.freeRoundType))
    }
}
