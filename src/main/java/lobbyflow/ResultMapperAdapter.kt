package lobbyflow

import io.reactivex.rxjava3.functions.Function

// Wraps a Kotlin function as an Rx mapping function; kind tells the call sites apart.
class ResultMapperAdapter(
    val kind: Int,
    val function: Function1<Any?, Any?>,
) : Function<Any, Any> {

    // Every kind maps through the wrapped function; kind carries no behaviour here.
    override fun apply(value: Any): Any = function.invoke(value) ?: Unit
}
