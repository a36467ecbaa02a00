package app.user.remote

/**
 * The kind value is stored but never read; accept only forwards both arguments to function.
 */
class SimpleConsumer<T1 : Any, T2 : Any>(private val kind: Int, private val function: (T1, T2) -> Unit) : ns.b_2<T1, T2> {
    override fun accept(first: T1, second: T2) {
        return function.invoke(first, second)
    }
}
