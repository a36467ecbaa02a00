package app.login.handlers

/** Runs a [DismissDialogAction], ignoring the Unit argument. */
class UnitFunction0HandlerAlt(private val callback: DismissDialogAction) : (Unit) -> Unit {
    /**
     * Lets a no-argument action be used where a Unit callback is expected.
     */
    override fun invoke(value: Unit) {
        callback()
    }
}
