package app.rx.util

import io.reactivex.rxjava3.functions.Action

// Action that invokes the callback; every type runs it the same way.
class CallbackRunnable(
    private val type: Int,
    private val callback: () -> Unit,
) : Action {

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
