package app.prizes2

import android.view.View

/**
 * Runs the action once, after the next layout pass of the view it is added to, and then removes
 * itself (the claim button's position is only known after layout).
 */
class ConfirmDialogAction(private val action: () -> Unit) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        action()
    }
}
