package app.callbacks3

class CallbackRunnable(
    val kind: Int,
    val action: () -> Unit
) : ns.a_2 {
    override fun run() {
        // Every kind runs the same action, so kind has no effect on behaviour.
        when (kind) {
            0 -> action()
            else -> action()
        }
    }
}
