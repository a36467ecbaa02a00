package app.rx

/** Receives two values (a result and its error, or a pair of items). */
fun interface PairConsumer {
    fun accept(t: Any?, u: Any?)
}
