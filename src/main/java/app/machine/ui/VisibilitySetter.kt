package app.machine.ui

import android.view.View

/**
 * Sets the given visibility on the target view when invoked.
 */
internal class VisibilitySetter(
    private val targetView: View,
    private val targetVisibility: Int,
) : () -> Unit {
    override fun invoke() {
        // Visibility is fixed at construction, so repeated calls always apply the same value.
        targetView.visibility = targetVisibility
    }
}
