package app.selnozo

/** Forwards each value to the overlay visibility toggle. */
internal class CallbackForwarder(
    callback: OverlayVisibilityToggle,
) : (Boolean) -> Unit {

    /**
     * Stored as a plain function type, so the invoke call below is the only tie to the toggle.
     */
    private val callback: (Boolean) -> Unit = callback

    override fun invoke(value: Boolean) {
        callback(value)
    }
}
