package z5

/** Pairs a value with the action that goes with it. */
infix fun <A, B> A.pairWith(second: B): Pair<A, B> = Pair(this, second)
