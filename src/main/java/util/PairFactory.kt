package util

/** Pairs a value with the action or data that goes with it, as the popup queues carry them. */
object PairFactory {

    @JvmStatic
    fun <A, B> create(first: A, second: B): Pair<A, B> = Pair(first, second)

    @JvmStatic
    fun <A, B> of(first: A, second: B): Pair<A, B> = Pair(first, second)

    @JvmStatic
    fun <A, B> withAction(first: A, second: B): Pair<A, B> = Pair(first, second)
}
