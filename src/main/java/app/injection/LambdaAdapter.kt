package app.injection

/**
 * Hands a Kotlin function to a reactive operator as the functional interface the operator takes
 * (a mapper, a consumer, a predicate or an action). [id] only names the call site; every call goes
 * to [function].
 */
class LambdaAdapter(val id: Int, val function: Function<*>) :
    io.reactivex.functions.Function<Any, Any>,
    io.reactivex.functions.Consumer<Any>,
    io.reactivex.functions.Predicate<Any>,
    io.reactivex.functions.Action,
    io.reactivex.rxjava3.functions.Function<Any, Any>,
    io.reactivex.rxjava3.functions.Consumer<Any>,
    io.reactivex.rxjava3.functions.Predicate<Any>,
    io.reactivex.rxjava3.functions.Action {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = (function as (Any?) -> Any).invoke(t)

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        (function as (Any?) -> Any?).invoke(t)
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any): Boolean = (function as (Any?) -> Any?).invoke(t) as Boolean

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (function as () -> Any?).invoke()
    }
}
