/*
 * A sealed set of singleton prize item states; since every state is an object, its status field is
 * shared by every use of that state.
 */
package prize.list

import prizes.PrizeListItem

sealed class PrizeItemState {

    object ExchangedState : PrizeItemState()
    object ExpiredState : PrizeItemState()
    object LockedState : PrizeItemState()
    object ClaimableState : PrizeItemState()
    object ClaimedState : PrizeItemState()
    object UnavailableState : PrizeItemState()
    object PendingState : PrizeItemState()
    var status: PrizeListItem.Status? = null
}
