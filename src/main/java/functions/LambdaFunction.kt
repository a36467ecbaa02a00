package functions

import io.reactivex.functions.Function

/**
 * A Kotlin function as an Rx mapper. [id] only tells the call sites apart (it is their lambda
 * number) and plays no part in the mapping.
 */
class LambdaFunction<T, R>(@Suppress("unused") val id: Int, private val block: (T) -> R) : Function<T, R> {
    override fun apply(t: T & Any): R = block(t)
}
