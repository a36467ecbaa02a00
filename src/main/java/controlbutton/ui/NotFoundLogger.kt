package controlbutton.ui

class NotFoundLogger(private val name: Any) : (Throwable) -> Unit {
    /**
     * The throwable is ignored; only the name goes into the message.
     */
    override fun invoke(p1: Throwable) {
        // The message is composed but not written anywhere.
        @Suppress("UNUSED_VARIABLE")
        val msg = "$name not found"
    }
}
