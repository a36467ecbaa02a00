/*
 * A prize state is either the single EmptyPrizes object or a PrizeList of items.
 */
package prizes

sealed class PrizesState {
    object EmptyPrizes : PrizesState()
    data class PrizeList(val prizes: List<PrizeListItem>) : PrizesState()
}
