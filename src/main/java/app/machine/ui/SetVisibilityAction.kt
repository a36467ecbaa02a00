/*
 * Deferred action that applies a fixed visibility value to a view when invoked.
 */
package app.machine.ui

import android.view.View

class SetVisibilityAction(
    private val view: View,
    private val visibility: Int
) : Function0<Unit> {
    override fun invoke() {
        view.visibility = visibility
    }
}
