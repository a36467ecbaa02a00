package app.lobby

/**
 * A finish action that does nothing, for lobby loads and popups that need no follow-up.
 */
object EmptyUnitAction : () -> Unit {
    /** The same action, under the singleton name the purchase result handler uses. */
    val instance: EmptyUnitAction get() = this

    override fun invoke() {}
}
