package machineviews

import android.view.View

/**
 * Once the view has its first size, places it just outside its right edge (translationX = width),
 * ready to slide in; it listens to that one layout only.
 */
class SlideInOnLayoutListener(private val view: View) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        view.translationX = view.width.toFloat()
    }
}
