package app.rx.util

// Action that invokes the callback; every type runs it the same way.
class CallbackRunnable(
    private val type: Int,
    private val callback: () -> Unit,
) : ns.a_2 {

    /**
     * The type only selects a branch; all branches invoke the callback, so the result is the same
     * for any type value.
     */
    override fun run() {
        when (type) {
            0 -> callback()
            1 -> callback()
            else -> callback()
        }
    }

}
