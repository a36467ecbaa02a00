package app.view

import android.view.View
import com.synorio.norbevex.util.view.UserPlayingView

/**
 * Listener used once to place the playing user view off screen after its first layout.
 */
class PlayingUserSlideListener(
    private val view: UserPlayingView,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first so later layouts do not reset the translation.
        view.removeOnLayoutChangeListener(this)
        // Moves the playing user view off to the right by its own width.
        this.view.translationX = this.view.width.toFloat()
    }
}
