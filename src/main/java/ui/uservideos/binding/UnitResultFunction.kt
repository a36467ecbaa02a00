package ui.uservideos.binding

/**
 * Adapts a callback to a `Function1` that returns `Unit`.
 */
class UnitResultFunction<P1>(
    private val callback: (P1) -> Unit
) : Function1<P1, Unit> {
    /**
     * Forwards the argument unchanged; the callback's Unit result is the result.
     */
    override fun invoke(p1: P1) = callback(p1)
}
