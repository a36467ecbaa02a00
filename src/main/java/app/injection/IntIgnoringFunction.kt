package app.injection

/**
 * No-op result callback for popups whose outcome needs no handling.
 */
object IntIgnoringFunction : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // The value is intentionally ignored.
    }
}
