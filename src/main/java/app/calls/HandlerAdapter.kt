package app.calls

import io.reactivex.functions.Consumer

/** An error handler as RxJava's Consumer of the error. */
class HandlerAdapter(private val kind: Int, private val handler: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        handler(error)
    }
}
