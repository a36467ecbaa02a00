package tooltip3

import io.reactivex.rxjava3.functions.Function

// The tag selects the result type of the wrapped function.
class TaggedMapper(val tag: Int, val fn: Function1<Any, Any>) : Function<Any, Any> {
    /**
     * Tag 0 casts the result to Long; any other tag casts it to Unit, so a mismatched result
     * throws ClassCastException.
     */
    override fun apply(o: Any): Any {
        return when (tag) {
            0 -> fn.invoke(o) as Long
            else -> fn.invoke(o) as Unit
        }
    }
}
