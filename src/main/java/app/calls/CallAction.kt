package app.calls

/** One request to an API: apply(source) makes the call (a single or completable) on that API. */
abstract class CallAction<S, R> : (S) -> Any? {
    abstract fun apply(source: S): Any?

    override fun invoke(source: S): Any? = apply(source)
}
