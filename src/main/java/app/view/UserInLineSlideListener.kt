package app.view

import android.view.View
import com.synorio.norbevex.util.view.UserInLineView

/**
 * Listener used once to place the user view off screen after it gets its first layout.
 */
class UserInLineSlideListener(
    private val view: UserInLineView,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first so later layout passes do not reset the translation.
        view.removeOnLayoutChangeListener(this)
        // Moves the user view off to the right by its own width.
        this.view.translationX = this.view.width.toFloat()
    }
}
