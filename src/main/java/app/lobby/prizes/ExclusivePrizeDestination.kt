/*
 * Closed set of singleton destinations emitted on the exclusive-prize navigation flow.
 */
package app.lobby.prizes

sealed class ExclusivePrizeDestination {
    object TypeAPrize: ExclusivePrizeDestination()
    object TypeBPrize: ExclusivePrizeDestination()
    object TypeCPrize: ExclusivePrizeDestination()
}
