package app.login.handlers

/** Runs a [SwitchToSignInAction], ignoring the Unit argument. */
class UnitFunction0Handler(private val callback: SwitchToSignInAction) : (Unit) -> Unit {
    /**
     * Lets a no-argument action be used where a Unit callback is expected.
     */
    override fun invoke(value: Unit) {
        callback()
    }
}
