package app.purchase

import app.dialog2.DialogResult

/**
 * Ignores the dialog result and runs the given callback.
 */
class UnitCallbackAdapter(
    private val callback: () -> Unit,
) : (DialogResult) -> Unit {
    /**
     * The dialog result is dropped, so every result runs the same callback.
     */
    override operator fun invoke(p1: DialogResult) {
        callback()
    }
}
