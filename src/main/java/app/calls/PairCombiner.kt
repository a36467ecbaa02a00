package app.calls

import io.reactivex.functions.BiFunction

/** Two values combined by a function, as RxJava's BiFunction. */
class PairCombiner(private val kind: Int, private val combine: (Any?, Any?) -> Any?) : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any = combine(first, second) ?: Unit
}
