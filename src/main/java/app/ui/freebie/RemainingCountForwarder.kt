/*
 * Passes each remaining count to the wrapped RemainingCountTextUpdater unchanged.
 */
package app.ui.freebie

class RemainingCountForwarder(private val handler: RemainingCountTextUpdater) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        handler(p1)
    }
}
