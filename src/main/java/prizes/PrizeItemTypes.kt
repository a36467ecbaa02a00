package prizes

/**
 * View types of the prizes page list.
 */
object PrizeItemTypes {
    const val PRIZE = 0
    const val LOADING = 1
    const val PENDING = 2

    /** The exchange-all header, which spans both columns of the grid. */
    const val EXCHANGE_HEADER = 3
}
