package app.calls

/** The longest wait between two machine requests is over; the request goes out now. */
object TimeoutActionMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Unit
}
